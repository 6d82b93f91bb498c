package com.garvera.utils;

public class NumberHelper {

	// Range of the Argand diagram
	public static double argandDiagramRange[] = { 0.0, 0.5 };

	/**
	 * This method is used to scale different sized real and imaginary
	 * coordinates to fit the range of an Argand diagram
	 */
	public static float scale(double number, double[] input) {

		// determine the proportion of the coordinate in relation to the range
		// of the Argand diagram
		double sum = Math.abs(input[0]) + Math.abs(input[1]);
		// Dividing by |re| + |im| keeps the result's magnitude at most 1 whatever the size of the
		// input, e.g. re = 3, im = -1 gives 3 / 4 = 0.75. If both are zero the sum is 0 and the
		// result is NaN.
		double unscaled = number / sum;
		// get the scaled value of the coordinate
		float scaled = (float) unscaled * 0.5f;
		return scaled;
	}

	/**
	 * This method is used to obtain the coordinates to be used to draw a point
	 * on the Argand diagram
	 */
	public static float[] getArgandDiagramCoordinates(double re, double im) {

		// Real and imaginary coordinates in an array
		double[] coord = { re, im };

		// scaled coordinates
		float real = NumberHelper.scale(re, coord);
		// Both parts share one divisor, so the ratio between them is kept, e.g. 2 + 3i gives 0.2
		// and 0.3.
		float imaginary = NumberHelper.scale(im, coord);

		// Two vertices of three floats each (x, y, z), one at the origin and one at the scaled
		// point with x mirrored.
		float[] points = new float[6];

		// point a - top left (e.g. +2 + 3i)
		if ((real > 0 || real == 0) && (imaginary > 0 || imaginary == 0)) {
			points[0] = 0f; // x1
			points[1] = 0f; // y1
			points[2] = 0f; // z1

			points[3] = -1 * real; // x2
			points[4] = imaginary; // y2
			points[5] = 0f; // z2
		}
		// point b - top right (e.g. -2 + 3i)
		else if (real < 0 && (imaginary > 0 || imaginary == 0)) {
			points[0] = 0f; // x1
			points[1] = 0f; // y1
			points[2] = 0f; // z1

			points[3] = -1 * real; // x2
			points[4] = imaginary; // y2
			points[5] = 0f; // z2
		}
		// point c - bottom right (e.g. -2 - 3i)
		else if (real < 0 && imaginary < 0) {
			points[0] = 0f; // x1
			points[1] = 0f; // y1
			points[2] = 0f; // z1

			points[3] = -1 * real; // x2
			points[4] = imaginary; // y2
			points[5] = 0f; // z2
		}
		// point d - bottom left (e.g. 2 - 3i)
		else {
			// NaN fails every comparison above, so a zero input lands here with the point stored
			// first and the origin second.
			points[0] = -1 * real; // x1
			points[1] = imaginary; // y1
			points[2] = 0f; // z1

			points[3] = 0f; // x2
			points[4] = 0f; // y2
			points[5] = 0f; // z2
		}

		return points;
	}

	/**
	 * This method is used to generate coordinates to draw the text in the
	 * Argand diagram
	 */
	public static double[] generateTextCoordinates(float screenCoordinateScale,
			int start, int desiredLength) {

		// One slot more than desiredLength, so the middle index desiredLength / 2 gets the 0
		// label.
		double coord[] = new double[desiredLength + 1];
		float x = screenCoordinateScale * 2;

		for (int i = start; i < coord.length; i++) {

			if (i == desiredLength / 2) {
				coord[i] = 0;
			} else if (i < (desiredLength / 2)) {

				coord[i] = x;
				x -= screenCoordinateScale;

			} else {
				// Mirrors the slot at the same distance from the middle, e.g. desiredLength 4 and
				// scale 1 give 2, 1, 0, -1, -2. This reads slots below the middle, so start must
				// not pass desiredLength / 2 or those stay 0.
				coord[i] = (coord[desiredLength - i]) * -1;
			}

		}

		return coord;
	}
}
