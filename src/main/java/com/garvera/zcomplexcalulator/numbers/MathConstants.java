/*
 * Holds the calculator's shared numeric limits, complex constants, operator symbols and regex
 * patterns for sorting expression tokens into kinds, plus an operator precedence ranking. Each
 * is... predicate runs a whole-string match of one precompiled pattern against a token. The static
 * block builds operatorList from the symbol constants and the single-letter short names, so it is
 * filled only once the class has been initialized. operatorPrecedence maps a token to an integer
 * rank, where higher binds tighter.
 */
package com.garvera.zcomplexcalulator.numbers;

import java.util.Arrays;
import java.util.regex.Pattern;

public class MathConstants {
    public static String operatorList;

    /**
     * Because matches() must cover the whole token, this accepts strings made only of digits, 'e',
     * 'i', π and '.', e.g. "3.5i", but rejects "-2" since no minus sign is in the set.
     */
    public static boolean isNumber(String str) {
        return complexNumberRegex.matcher(str).matches();
    }

    public static boolean isBasicOperator(String str) {
        return basicComplexNumbersOperatorRegex.matcher(str).matches();
    }

    public static boolean isParentheses(String str) {
        return parenthesesOperatorRegex.matcher(str).matches();
    }

    public static boolean isExponentOperator(String str) {
        return exponentialOperatorRegex.matcher(str).matches();
    }

    public static boolean isRootOperator(String str) {
        return rootOperatorRegex.matcher(str).matches();
    }

    public static boolean isTrigOperator(String str) {
        return trigOperatorRegex.matcher(str).matches();
    }

    public static boolean isComplexNumberOperator(String str) {
        return complexNumberOperator.matcher(str).matches();
    }

    /**
     * True for digits followed by ".0", e.g. "42.0", but false for "-42.0" or "4.50".
     */
    public static boolean displayAsInteger(String str) {
        return isInteger.matcher(str).matches();
    }

    public final static double MAX = (Math.pow(10, 6));
    public final static double MIN = (Math.pow(10, -12));
    public final static double MIN10 = (Math.pow(10, -4));
    public final static double PI = Math.PI;
    public final static double BASE_E = Math.E;
    public final static double BASE_LOG = Math.log(10);
    /**
     * PI / 180 ≈ 0.01745 turns a degree count into radians, and 180 / PI ≈ 57.2958 turns radians
     * into degrees.
     */
    public final static double ONE_RADIAN = PI / 180;
    public final static double ONE_DEGREE = 180 / PI;

    public static final Pattern complexNumberRegex = Pattern.compile("([\\dei\\u03C0\\.])+$");
    /**
     * The minus here is U+2212, not the ASCII hyphen, so a typed "-" fails this check.
     */
    public static final Pattern basicComplexNumbersOperatorRegex = Pattern.compile("\\u00D7$|\\u00F7$|\\u002B$|\\u2212$");
    public static final Pattern exponentialOperatorRegex = Pattern.compile("z2$|zw$|10w$|ez$");
    /**
     * w and z are both optional, so "√", "w√", "√z" and "w√z" all match.
     */
    public static final Pattern rootOperatorRegex = Pattern.compile("w?\\u221az?$");
    public static final Pattern parenthesesOperatorRegex = Pattern.compile("\\(|\\)");
    /**
     * The start is anchored, so "sin(30)" matches but "asin" does not.
     */
    public static final Pattern trigOperatorRegex = Pattern.compile("sin.*|cos.*|tan.*");
    /**
     * Every letter in most alternatives is optional, so whole-string matching also accepts
     * fragments such as "s", "n" or the empty string.
     */
    public static final Pattern complexNumberOperator = Pattern.compile("(A?n?s|a?s?i?n|a?c?o?s|a?t?a?n|A?b?s|C?o?n?j|R?e?|I?m?|l?o?g?|l?n?|c?i?s?|\\u221a|\\u2220|\\u03C6)$");
    public static final Pattern isInteger = Pattern.compile("[0-9]+\\.0$");

    public static final ComplexNumber ONE_I = new ComplexNumber(0, 1);
    public static final ComplexNumber MINUS_ONE_I = new ComplexNumber(0, -1);
    public static final ComplexNumber ONE = new ComplexNumber(1, 0);
    public static final ComplexNumber MINUS_ONE = new ComplexNumber(-1, 0);
    public static final ComplexNumber HALF = new ComplexNumber(0.5, 0);//half = 0.5 + 0i
    public final static ComplexNumber Complex_PI = new ComplexNumber(PI, 0);


    /**
     * Equals the length of the longest entries in longOperatorNames, such as "asin" or "Conj".
     */
    public static final int MAX_OPERATOR_LENGTH = 4;
    public final static String MULTIPLICATION = "×";//\u00D7
    public final static String DIVISION = "÷";//\u00F7
    public final static String ADDITION = "+";//\u002B
    public final static String SUBTRACTION = "−";//\u2212
    public final static String POWER = "^";
    public final static String SQUAREROOT = "√";//\u221A;
    public final static String UNARY = "UNARY";//see OPERATORS
    public final static String ANGLE = "∠";//2220
    public final static String CONJUGATE = "Conj";
    public final static String MODULUS = "Abs";
    public final static String ARGUMENT = "φ";//03C6
    public final static String REAL = "Re";
    public final static String IMAGINARY = "Im";
    public final static String LN = "ln";
    public final static String LOG = "log";
    public final static String SINE = "sin";
    public final static String COSINE = "cos";
    public final static String TAN = "tan";
    public final static String ARCSIN = "asin";
    public final static String ARCCOSINE = "acos";
    public final static String ARCTAN = "atan";
    public final static String CIS = "cis";
    public final static String STRING_NAN = "NaN";
    public final static String STRING_POS_INF = "Infinity";
    public final static String STRING_NEG_INF = "-Infinity";

    public static final String[] degrees = new String[]{"RAD", "DEG"};
    /**
     * Both arrays hold 13 entries in matching positions, e.g. index 0 holds "cis" and "a".
     */
    public static final String[] longOperatorNames = new String[]{CIS, LN, LOG, ARCSIN, ARCCOSINE, ARCTAN, SINE, COSINE, TAN, IMAGINARY, REAL, MODULUS, CONJUGATE};
    public static final String[] shortOperatorNames = new String[]{"a", "b", "c", "d", "f", "g", "h", "k", "l", "m", "n", "o", "p"};

    public enum OPERATORS {
        UNARY, ADDITION, SUBTRACTION, MULTIPLICATION, DIVISION, CONJUGATE, REAL, IMAGINARY,
        SQUAREROOT, SQUARED, POWER
    }

    public enum FORM {
        RECTANGULAR, TRIGONOMETRIC, EXPONENTIAL, CIS, ANGULAR
    }

    public enum DEGREES {
        RADIANS,
        DEGREES
    }

    static {
        operatorList = MULTIPLICATION + ADDITION + DIVISION + SUBTRACTION + POWER + SQUAREROOT + ARGUMENT +
                ANGLE + "ie\u03c0()";
        // Arrays.toString yields "[a, b, c, ...]"; the regex strips spaces, commas and brackets,
        // appending "abcdfghklmnop".
        operatorList += Arrays.toString(shortOperatorNames).replaceAll("[\\s\\,\\[\\]]", "");
    }

    /**
     * Ranks + and − as 0, × and ÷ as 1, ∠ and cis as 2, UNARY as 4 and "(" as 6, and every other
     * token, including ^, √ and function names, as 5. A null str throws NullPointerException on
     * the first equals call.
     */
    public static int operatorPrecedence(String str) {
        int prec;
        if ((str.equals(ADDITION)) || (str.equals(SUBTRACTION)))
            prec = 0;
        else if ((str.equals(MULTIPLICATION)) || (str.equals(DIVISION)))
            prec = 1;
        else if ((str.equals(ANGLE)) || (str.equals(CIS)))
            prec = 2;
        else if ((str.equals("(")))
            prec = 6;
        else if ((str.equals(UNARY)))
            prec = 4;
        else
            prec = 5;// functions > exponent/root > unary: `-Sin(30)^2` is -(sin(30)^2) NOT (-sin(30))^2
        return prec;
    }
}
