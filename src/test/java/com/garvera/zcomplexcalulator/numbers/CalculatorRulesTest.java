/*
 * Checks the calculator end to end by feeding infix text through the equation parser into a
 * Calculator and comparing the displayed result string. The tests cover operator precedence,
 * number formatting, the five output forms, the degree/radian switch and error cases. Each check
 * builds a fresh parser and calculator, so no state is shared between them.
 */
package com.garvera.zcomplexcalulator.numbers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.garvera.utils.EquationParser;

import java.io.IOException;

import org.junit.Test;

/** The parsing, evaluation and formatting rules behind the calculator screen. */
public class CalculatorRulesTest {

    /**
     * Runs the whole pipeline. The parser turns infix into postfix, and that postfix goes to a
     * calculator built for this call's form and angle unit. calculate() must run before
     * getResult() reads the formatted string.
     */
    private static String evaluate(String infix, int form, MathConstants.DEGREES unit) throws IOException {
        EquationParser parser = new EquationParser();
        parser.setInfixEquation(infix);
        Calculator calculator = new Calculator(form, unit);
        calculator.setPostfixEquation(parser.getPostfixEquation());
        calculator.calculate();
        return calculator.getResult();
    }

    /**
     * Uses form 0 in radians, which the rectangular expectations such as "6+2i" rely on.
     */
    private static String evaluate(String infix) throws IOException {
        return evaluate(infix, 0, MathConstants.DEGREES.RADIANS);
    }

    @Test
    public void precedenceImplicitProductsAndUnaryMinus() throws IOException {
        assertEquals("6+2i", evaluate("2(3+i)"));
        // Powers are right-associative: 3^2 is taken first, so 2^9 = 512 rather than (2^3)^2 = 64.
        assertEquals("512", evaluate("2^3^2"));
        // The power binds tighter than the leading unary minus, so this is −(2^2).
        assertEquals("−4", evaluate("−2^2"));
        assertEquals("−1", evaluate("2×(−3)+5"));
        assertEquals("−6", evaluate("2×−3"));
        assertEquals("5", evaluate("2−−3"));
        assertEquals("−1", evaluate("2−−−3"));
        assertEquals("7", evaluate("1+2×3"));
        assertEquals("1", evaluate("Abs(i)"));
        assertEquals("3−4i", evaluate("Conj(3+4i)"));
    }

    @Test
    public void largeAndTinyResultsAreFormatted() throws IOException {
        assertEquals("1.5×10^(7)", evaluate("15000000"));
        // When the mantissa is exactly 1, the "1×" is dropped and only 10^(8) is shown.
        assertEquals("10^(8)", evaluate("100000000"));
        assertEquals("−1.5×10^(7)", evaluate("−15000000"));
        assertEquals("3−1.5i×10^(7)", evaluate("3−15000000i"));
        // Shows the thousands separator and rounding to two decimals, so 1234.567 becomes
        // 1,234.57.
        assertEquals("1,234.57", evaluate("1234.567"));
    }

    @Test
    public void formsFollowTheAngleUnit() throws IOException {
        assertEquals("2(cos(0.5π)+isin(0.5π))", evaluate("2i", 1, MathConstants.DEGREES.RADIANS));
        assertEquals("2(cos(90)+isin(90))", evaluate("2i", 1, MathConstants.DEGREES.DEGREES));
        assertEquals("e^(πi)", evaluate("−1", 2, MathConstants.DEGREES.RADIANS));
        assertEquals("2cis-0.5π", evaluate("−2i", 3, MathConstants.DEGREES.RADIANS));
        assertEquals("1.41∠45", evaluate("1+i", 4, MathConstants.DEGREES.DEGREES));
        assertEquals("1+1.73i", evaluate("2∠60", 0, MathConstants.DEGREES.DEGREES));
    }

    @Test
    public void degreeModeLeavesPowersAndLogarithmsInRadians() throws IOException {
        // In degree mode the exponent is still not converted: (1+i)^2 = 2i.
        assertEquals("2i", evaluate("(1+i)^2", 0, MathConstants.DEGREES.DEGREES));
        // Base-10 logarithm: ln(−1)/ln(10) = πi/2.3026 ≈ 1.36i.
        assertEquals("1.36i", evaluate("log(−1)", 0, MathConstants.DEGREES.DEGREES));
        assertEquals("1.57i", evaluate("ln(i)", 0, MathConstants.DEGREES.DEGREES));
    }

    @Test
    public void resultsNearZeroAndPowersOfZero() throws IOException {
        assertEquals("0", evaluate("sin(π)"));
        assertEquals("0", evaluate("cos(90)", 0, MathConstants.DEGREES.DEGREES));
        assertEquals("2i", evaluate("2∠90", 0, MathConstants.DEGREES.DEGREES));
        assertEquals("0.52", evaluate("asin(0.5)"));
        assertEquals("0.52×cos(0)", evaluate("asin(0.5)", 1, MathConstants.DEGREES.RADIANS));
        assertEquals("0", evaluate("0^2"));
        assertEquals("0", evaluate("√(0)"));
        assertEquals("1.57", evaluate("asin(1)"));
        assertEquals("0", evaluate("acos(1)"));
        // 0^0 is defined as 1, unlike 0^(−1), which must fail below.
        assertEquals("1", evaluate("0^0"));
    }

    @Test
    public void malformedInputIsAnError() {
        for (String infix : new String[] {"(2", "log(0)", "0^(−1)"}) {
            try {
                // fail throws AssertionError, which the catch does not take, so an input that
                // evaluates without error fails the test.
                fail(infix + " gave " + evaluate(infix));
            } catch (IOException | RuntimeException expected) {
            }
        }
    }
}
