/*
 * Holds the custom C2D_MESSAGE permission name as a string constant.
 */
package com.garvera.zcomplexcalculator;

public final class Manifest {
	public static final class permission {

		public static final String C2D_MESSAGE="com.garvera.zcomplexcalculator.permission.C2D_MESSAGE";
	}
}
