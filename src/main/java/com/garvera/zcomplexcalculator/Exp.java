/*
 * Declares an empty abstract base class with no members.
 */
package com.garvera.zcomplexcalculator;

public abstract class Exp{
}
