/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.garvera.utils;

public class PieChart {

}
