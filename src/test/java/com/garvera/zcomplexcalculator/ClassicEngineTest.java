/*
 * Tests the expression engine without any activity. Each input is passed through MathParser and
 * MathLogic and the result string is compared. Every call chooses an angle unit (0 radians, 1
 * degrees) and an output form index.
 */
package com.garvera.zcomplexcalculator;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The rules of MathParser and MathLogic, which evaluate MainActivity's input. */
public class ClassicEngineTest {

    private static String evaluate(String input, int degOrRad, int form) {
        // Runs the parser's three passes in this order, then hands both the raw and the parsed
        // text to MathLogic with an empty third argument.
        MathParser parser = new MathParser(input);
        parser.translateSymbolOperators();
        parser.improvise();
        parser.parse();
        MathLogic logic = new MathLogic(parser.input, parser.parsedTxt, "");
        logic.calculate(degOrRad);
        return logic.getresult(form);
    }

    private static String evaluate(String input) {
        return evaluate(input, 0, 0);
    }

    @Test
    public void signsImplicitProductsAndPrecedence() {
        assertEquals("-1", evaluate("−3+2"));
        assertEquals("6+2i", evaluate("2(3+i)"));
        // Power binds tighter than the leading minus, so −2^(2) is −(2²) = −4, while (−2)^(2)
        // below is 4.
        assertEquals("-4", evaluate("−2^(2)"));
        assertEquals("5", evaluate("2−−3"));
        assertEquals("7", evaluate("1+2×3"));
        assertEquals("2", evaluate("8÷2÷2"));
        assertEquals("i", evaluate("√(−1)"));
        assertEquals("5", evaluate("Abs(3+4i)"));
        assertEquals("0", evaluate("0^(2)"));
        assertEquals("1", evaluate("3 − 2"));
        assertEquals("-2", evaluate("2×−sin(π÷2)"));
        assertEquals("-4", evaluate("2×−√4"));
        assertEquals("2", evaluate("√√(16)"));
        // cis(π) is −1, so 2+cis(π) is 1.
        assertEquals("1", evaluate("2+cis(π)"));
        assertEquals("-1-i", evaluate("(1+i)∠(π)"));
    }

    @Test
    public void powersOfNegativeBases() {
        assertEquals("4", evaluate("(−2)^(2)"));
        // A fractional power of a negative base gives the principal complex root: 16^0.25 is 2 at
        // angle π/4, so √2 ≈ 1.414213562 on each axis. By contrast, (−8)^(1÷3) gives the real root
        // −2.
        assertEquals("1.414213562+1.414213562i", evaluate("(−16)^(0.25)"));
        assertEquals("-2", evaluate("(−8)^(1÷3)"));
    }

    @Test
    public void anglesFollowTheDegreeSetting() {
        assertEquals("1", evaluate("sin(π÷2)", 0, 0));
        assertEquals("0", evaluate("cos(90)", 1, 0));
        assertEquals("Math Error: Invalid input", evaluate("tan(90)", 1, 0));
        assertEquals("90", evaluate("asin(1)", 1, 0));
        assertEquals("90", evaluate("acos(0)", 1, 0));
        assertEquals("45", evaluate("atan(1)", 1, 0));
        assertEquals("2(cos90°+isin90°)", evaluate("2i", 1, 1));
        assertEquals("2cis1.570796327", evaluate("2i", 0, 3));
        assertEquals("r=2,arg=-90°", evaluate("−2i", 1, 7));
        assertEquals("2∠180°", evaluate("−2", 1, 4));
    }

    @Test
    public void malformedInputIsReported() {
        assertEquals("Syntax Error", evaluate("(2"));
        assertEquals("Syntax Error", evaluate("2+"));
        assertEquals("Math Error: / by 0", evaluate("1÷0"));
        assertEquals("Math Error: Invalid input", evaluate("ln(0)"));
    }
}
