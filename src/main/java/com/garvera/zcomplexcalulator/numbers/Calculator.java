/*
 * Evaluates a space-separated postfix expression of complex numbers and formats the outcome. The
 * caller stores the expression with setPostfixEquation and then calls calculate. calculate pushes
 * operands onto the input stack and pops them for each operator. The single value left is kept in
 * complexNumber, and its text, rendered in the current mode and degree form, is kept in result.
 * getResult then returns that text without spaces. The mode and degree form can be changed between
 * runs with the setters.
 */
package com.garvera.zcomplexcalulator.numbers;

import java.io.IOException;
import java.util.LinkedList;

public class Calculator {

    private ComplexNumber complexNumber;
    private String errorMessage = "";
    private String result = "";
    private String postfixEquation = "";
    /**
     * Passed to ComplexNumber.getAsForm: 0 gives rectangular text, 1 polar, 2 Euler, 3 the cis
     * notation, and any other value the angle-sign notation.
     */
    private int CALCULATOR_MODE = 0;
    /**
     * Applied to each operand before an operator uses it, because every ComplexNumber built by
     * arithmetic starts in radians. It decides how trig functions read their input and how
     * arguments are reported.
     */
    private MathConstants.DEGREES degreeForm = MathConstants.DEGREES.RADIANS;
    /**
     * Used as a stack: push and pop both work on the head, so the last value pushed is the first
     * one popped.
     */
    private LinkedList<ComplexNumber> input = new LinkedList<ComplexNumber>();
    
    public Calculator(int mode, MathConstants.DEGREES degreeForm) {
        CALCULATOR_MODE = mode;
        this.degreeForm = degreeForm;        
    }
            
    public String getErrorMessage() {
        return errorMessage;
    }
    
    public void setErrorMessage(String error) {
        errorMessage = error;
    }
    
    public void setCALCULATOR_MODE(int mode) {
        CALCULATOR_MODE = mode;
    }
    
    public void setDEGREE_FORM(MathConstants.DEGREES degree_form) {
        degreeForm = degree_form;
    }
    
    public String getPostfixEquation() {
        return postfixEquation;
    }
    
    public void setPostfixEquation(String apostfixEquation) {
        postfixEquation = apostfixEquation;
    }
    
    public void setResult(String aresult) {
        result = aresult;    
    }
    
    /**
     * Until calculate or setResult stores text, result is empty and this throws with the stored
     * expression in the message. Otherwise every space is stripped, so "3 + 4i" comes back as
     * "3+4i".
     */
    public String getResult() throws IOException {
        if (result.isEmpty()) {
            throw new IOException("Syntax error: " + postfixEquation);
        }
        return result.replaceAll(" ", "");
    }
    
    public ComplexNumber getComplexNumber() {
        return complexNumber;
    }
    
    public void calculate() throws IOException {
        // Clears values left by an earlier run, including a run that threw partway through with
        // operands still on the stack.
        input.clear();
        // Splitting on single whitespace characters yields empty tokens for runs of spaces, and
        // the isEmpty check skips them.
        for(String token : getPostfixEquation().split("\\s")) {
            if(!token.isEmpty()) {
                if(MathConstants.isNumber(token)) {
                    // A bare i is handled here because removing the i below would leave an empty
                    // string, which Double.parseDouble rejects.
                    if(token.equals("1i") || token.equals("i")) {
                        input.push(new ComplexNumber(0.0,1.0));
                    } else {
                        if(token.contains("i")) {
                            // An imaginary literal such as 2.5i becomes 0+2.5i.
                            double tmp = Double.parseDouble(token.replace("i", ""));
                            input.push(new ComplexNumber(0.0,tmp));
                        } else {
                            input.push(new ComplexNumber(Double.parseDouble(token),0.0));
                        }
                    }
                } else if(token.equals("+")) {
                    // The first pop is the right-hand operand. An operator with too few operands
                    // makes pop throw NoSuchElementException rather than IOException.
                    ComplexNumber A = input.pop();
                    A.setDegrees(degreeForm);
                    ComplexNumber B = input.pop();
                    B.setDegrees(degreeForm);
                    input.push(A.plus(B));
                } else if(token.equals("\u2212")) {
                    ComplexNumber A = input.pop();
                    A.setDegrees(degreeForm);
                    ComplexNumber B = input.pop();
                    B.setDegrees(degreeForm);                    
                    // Subtracts the top value from the one beneath it, so "5 3 −" gives 2.
                    input.push(B.minus(A));
                } else if(token.equals("UNARY")) {
                    // A negation with nothing on the stack pushes the product MINUS_ONE×ONE
                    // itself; otherwise the top value is multiplied by that product.
                    if(input.isEmpty()) {
                        ComplexNumber A = MathConstants.MINUS_ONE.multiply(MathConstants.ONE);
                        A.setDegrees(degreeForm);
                        input.push(A);
                    } else {
                        ComplexNumber A = input.pop();
                        A.setDegrees(degreeForm);
                        // multiply returns a new object, so setting degrees on tmp leaves the
                        // shared constants untouched.
                        ComplexNumber tmp = MathConstants.MINUS_ONE.multiply(MathConstants.ONE);
                        tmp.setDegrees(degreeForm);                            
                        input.push(A.multiply(tmp));
                    }
                } else if(token.equals("\u00d7")) {
                    ComplexNumber A = input.pop();
                    A.setDegrees(degreeForm);
                    ComplexNumber B = input.pop();
                    B.setDegrees(degreeForm);                        
                    input.push(B.multiply(A));
                } else if(token.equals("\u00f7")) {
                    ComplexNumber A = input.pop();
                    A.setDegrees(degreeForm);
                    ComplexNumber B = input.pop();
                    B.setDegrees(degreeForm);                        
                    // Divides the lower value by the top one, so "6 3 ÷" gives 2. A divisor of
                    // exactly zero raises "Math error: Division by 0.".
                    input.push(B.divide(A));
                } else if(token.equals("\u03c6")) {
                    ComplexNumber A = input.pop();
                    A.setDegrees(degreeForm);
                    // Pushes the argument as a real number, in degrees or radians according to
                    // degreeForm; for example, 0+1i gives 90 in degree form.
                    input.push(new ComplexNumber(A.getArgument(),0.0));
                } else if(token.equals("Abs")) {
                    ComplexNumber A = input.pop();
                    A.setDegrees(degreeForm);
                    input.push(new ComplexNumber(A.getModulus(),0.0));
                } else if(token.equals("Re")) {
                    ComplexNumber A = input.pop();
                    // Re and Im only read a part, so no degree setting is needed.
                    input.push(new ComplexNumber(A.getRe(),0.0));
                } else if(token.equals("Im")) {
                    ComplexNumber A = input.pop();
                    input.push(new ComplexNumber(A.getIm(),0.0));
                } else if(token.equals("Conj")) {
                    ComplexNumber A = input.pop();
                    A.setDegrees(degreeForm);
                    // conjugate flips the sign of the popped object in place and returns that same
                    // object.
                    input.push(A.conjugate());
                } else if(token.equals("^")) {
                    // The exponent is on top: "2 3 ^" pops 3 as B and 2 as A, then pushes 2^3.
                    ComplexNumber B = input.pop();
                    B.setDegrees(degreeForm);
                    ComplexNumber A = input.pop();
                    A.setDegrees(degreeForm);
                    input.push(A.power(B));
                } else if(token.equals("\u221a")) {
                    ComplexNumber A = input.pop();
                    A.setDegrees(degreeForm);
                    // The square root is taken as the power MathConstants.HALF.
                    input.push(A.power(MathConstants.HALF));
                } else if(token.equals("log")) {
                    ComplexNumber A = input.pop();
                    A.setDegrees(degreeForm);
                    input.push(A.logten());                        
                } else if(token.equals("ln")) {
                    ComplexNumber A = input.pop();
                    A.setDegrees(degreeForm);
                    input.push(A.ln());
                } else if(token.equals("sin")) {
                    ComplexNumber A = input.pop();
                    A.setDegrees(degreeForm);
                    input.push(A.sine());
                } else if(token.equals("cos")) {
                    ComplexNumber A = input.pop();
                    A.setDegrees(degreeForm);
                    input.push(A.cosine());
                } else if(token.equals("tan")) {
                    ComplexNumber A = input.pop();
                    A.setDegrees(degreeForm);
                    input.push(A.tangent());
                } else if(token.equals("asin")) {
                    ComplexNumber A = input.pop();
                    A.setDegrees(degreeForm);
                    input.push(A.arcsine());
                } else if(token.equals("acos")) {
                    ComplexNumber A = input.pop();
                    A.setDegrees(degreeForm);
                    input.push(A.arccosine());
                } else if(token.equals("atan")) {
                    ComplexNumber A = input.pop();
                    A.setDegrees(degreeForm);
                    input.push(A.arctan());
                } else if(token.equals("cis") || token.equals("\u2220")) {
                    ComplexNumber A = input.pop();
                    A.setDegrees(degreeForm);                        
                    // With two operands, the lower one is the modulus, as in "2 90 ∠". With only
                    // the angle on the stack, MathConstants.ONE serves as the modulus.
                    if(input.size() > 0) {
                        ComplexNumber B = input.pop();
                        B.setDegrees(degreeForm);
                        input.push(B.angle(A));
                    } else {
                        input.push(MathConstants.ONE.angle(A));
                    }
                } else {
                    // Any token that is neither accepted by MathConstants.isNumber nor a listed
                    // operator stops evaluation.
                    throw new IOException("Syntax error.");
                }
            }
        }  
        // A valid expression leaves exactly one value. Leftover operands, or no tokens at all, are
        // reported as a math error.
        if(input.size() != 1) {
            throw new IOException("Math error.");                
        } else {
            ComplexNumber z = input.pop();
            z.setDegrees(degreeForm);
            complexNumber = z;
            result = z.getAsForm(CALCULATOR_MODE);
            // getAsForm reports problems as text instead of throwing, so its error strings are
            // detected here and rethrown.
            if(result.contains("Syntax") || result.contains("Math")) {
                throw new IOException(result);
            }
        }
    }
}
