/*
 * Turns real and imaginary parts into display strings through one shared instance and static
 * DecimalFormat patterns. Each format method throws IOException on infinity and writes magnitudes
 * above MathConstants.MAX as a mantissa times a power of ten. It blanks nonzero magnitudes below
 * MIN10 and formats the rest with grouping and at most two decimals.
 */
package com.garvera.utils;

import java.io.IOException;
import java.text.DecimalFormat;

public class ResultFormatter {

	static ResultFormatter formatter;

	public static String realNumberFormat = "#,###,###.##";
	public static String imaginaryNumberFormat = "#,###,###.##i";

	public static String largeRealNumberFormat = "#.##";
	public static String largeImaginaryNumberFormat = "#.##";

	public static DecimalFormat realNumberFormatter = new DecimalFormat(
			realNumberFormat);

	public static DecimalFormat largeRealNumberFormatter = new DecimalFormat(
			largeRealNumberFormat);

	public static DecimalFormat imaginaryNumberFormatter = new DecimalFormat(
			imaginaryNumberFormat);

	public static DecimalFormat largeImaginaryNumberFormatter = new DecimalFormat(
			largeImaginaryNumberFormat);

	/**
	 * Created on the first call; later calls return the same instance.
	 */
	public static ResultFormatter getInstance() {
		if (formatter == null) {
			formatter = new ResultFormatter();
		}
		return formatter;
	}

	public String formatRealNumber(Double number) throws IOException {

		// The string form of the absolute value is parsed below for an exponent; the sign is put
		// back on the mantissa.
		String tmp = Math.abs(number) + "";

		String s = "";

		// check if number contains infinity

		if (tmp.contains("Infinity")) {
			throw new IOException("Math error: Infinity.");
		}

		else if (Math.abs(number) > com.garvera.zcomplexcalulator.numbers.MathConstants.MAX) {

			double result = 0.0;

			int powersoften = 0;
			// Double.toString uses E notation from 10^7 up, so the exponent follows the E;
			// otherwise it is the digit count before the point minus one, e.g. 123456.0 gives 5.
			if (tmp.contains("E")) {
				powersoften = Integer.parseInt(tmp.substring(tmp
						.lastIndexOf("E") + 1));
			} else {

				// get position of the decimal point in the String
				if (tmp.contains("."))
					powersoften = tmp.lastIndexOf(".") - 1;
				else
					powersoften = tmp.length() - 1;
			}

			// The mantissa is read from the text of the absolute value, so signum restores the
			// sign, e.g. -1.5E20 gives -1.5.
			if (tmp.contains("E")) {
				result = Math.signum(number) * Double.parseDouble(tmp.substring(0,
						tmp.lastIndexOf("E")));
			} else
				result = number / Math.pow(10, powersoften);

			// A mantissa of exactly 1 drops the multiplier, giving 10^(20) or −10^(20); otherwise
			// 1.5 gives 1.5×10^(20).
			s = ((Math.abs(result) == 1.0 ? (result < 0 ? "\u221210^(" : "10^(")
					: largeRealNumberFormatter.format(result) + "\u00D7"
					+ "10^("))
					+ powersoften
					+ ")";

		} else if (Math.abs(number) > 0
				&& Math.abs(number) < com.garvera.zcomplexcalulator.numbers.MathConstants.MIN10) {
			// Nonzero values too small to show are blanked; zero itself falls through and formats
			// as 0.
			s = "";
		} else {
			// Groups thousands and keeps at most two decimals, e.g. 1234.567 becomes 1,234.57.
			s = realNumberFormatter.format(number);
		}

		return s;
	}

	public String formatImaginaryNumber(double number) throws IOException {

		String tmp = Math.abs(number) + "";

		// check whether the number contains infinity
		if (tmp.contains("Infinity")) {
			throw new IOException("Math error: Infinity.");
		} else if (Math.abs(number) > com.garvera.zcomplexcalulator.numbers.MathConstants.MAX) {

			double result = 0.0;

			int powersoften = 0;
			if (tmp.contains("E")) {
				powersoften = Integer.parseInt(tmp.substring(tmp
						.lastIndexOf("E") + 1));

			} else {

				// get position of the decimal point in the String
				if (tmp.contains("."))
					powersoften = tmp.lastIndexOf(".") - 1;
				else
					powersoften = tmp.length() - 1;
			}

			if (tmp.contains("E")) {
				result = Math.signum(number) * Double.parseDouble(tmp.substring(0,
						tmp.lastIndexOf("E")));
			} else
				result = number / Math.pow(10, powersoften);

			// Uses the real large-number pattern with i after the mantissa, e.g. 1.5i×10^(20), or
			// i×10^(20) for a mantissa of 1.
			String s = ((Math.abs(result) == 1.0 ? (result < 0 ? "\u2212i"
					: "i") : largeRealNumberFormatter.format(result) + "i")
					+ "\u00D7" + "10^(")
					+ powersoften
					+ ")";

			return s;

		} else if (Math.abs(number) > 0
				&& Math.abs(number) < com.garvera.zcomplexcalulator.numbers.MathConstants.MIN10) {
			return "";
		} else {
			// The pattern appends a literal i, so -2.5 becomes -2.5i.
			return imaginaryNumberFormatter.format(number);
		}
	}
}
