/*
 * Turns an infix expression string into a space-separated postfix string. setInfixEquation
 * normalises the text and calls infixToPostfixEquation, which first runs cleanOperators to rewrite
 * infixEquation as space-separated tokens with implicit × and UNARY markers added. It then runs a
 * shunting-yard pass over those tokens and stores the result through setPostfixEquation. Both
 * passes work on the infixEquation field, so after a conversion getInputEquation returns the
 * tokenised text, not what the caller passed in.
 */
package com.garvera.utils;

import com.garvera.zcomplexcalulator.numbers.MathConstants;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.Stack;
import java.util.StringTokenizer;

/**
 * This class is responsible for parsing input expressions and converting them from infix to
 * postfix notation.
 */
public class EquationParser {

    private static EquationParser equationParser;
    /**
     * postfixEquation starts empty; infixEquation is set by whichever constructor runs.
     */
    String infixEquation, postfixEquation = "";

    public EquationParser(String input) {
        infixEquation = input;
    }

    public EquationParser() {
        infixEquation = "";
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards, so every
     * caller shares its last input and result.
     */
    public static EquationParser getInstance() {
        if(equationParser == null) {
            equationParser = new EquationParser();
        }
        return equationParser;
    }

    public void setInfixEquation(String exp) {
        exp = exp.replaceAll(",","");//Remove comma from the expression before parsing and compute
        // Turning each hyphen into the − sign lets the "−" comparisons in cleanOperators recognise
        // every minus.
        exp = exp.replaceAll("-","\u2212");//Replace all regular minus with subtraction sign;
        infixEquation = exp;
        infixToPostfixEquation();
    }

    public String getInputEquation() {
        return infixEquation;
    }

    public void setPostfixEquation(String exp) {
        postfixEquation = exp;
    }

    public String getPostfixEquation() {
        return postfixEquation;
    }

    private void addTokenSeparator() {

    }

    public void cleanOperators() {
        String exp = infixEquation;
        // Long and short operator names are paired by index; the short form stands in during
        // tokenising and is mapped back at the binarySearch below.
        for(int i = 0; i < MathConstants.longOperatorNames.length; i++){
            if(exp.contains(MathConstants.longOperatorNames[i])) {
                exp = exp.replaceAll(MathConstants.longOperatorNames[i], MathConstants.shortOperatorNames[i]);
            }
        }

        LinkedList<String> tokens = new LinkedList<>();
        String prevToken = "";
        // The true flag makes the delimiters come back as tokens, so operators reach the loop as
        // separate entries.
        StringTokenizer tokenizer = new StringTokenizer(exp, MathConstants.operatorList, true);
        while(tokenizer.hasMoreTokens()) {
            String token = tokenizer.nextToken();
            if(!token.isEmpty()) {
                if (MathConstants.isNumber(token)) {
                  // Two number tokens in a row get an explicit × between them; e and π count as
                  // numbers here, as the postfix pass shows.
                  if(MathConstants.isNumber(prevToken)) {
                        tokens.add("×");
                    }
                    tokens.add(token);
                    prevToken = token;
                }else if(token.equals(")")){
                    tokens.add(token);
                    prevToken = token;
                }else if(token.equals("(")){
                    //After a number or a closing parenthesis an implicit multiplication is needed
                    if(!prevToken.equals(")")
                            && !MathConstants.isNumber(prevToken)) {
                        tokens.add(token);
                    }else {
                        tokens.add("×");
                        tokens.add(token);
                    }
                    prevToken = token;
                }else if(token.equals("−")){
                    // A minus right after a binary minus is unary, so "2−−3" is 2−(−3).
                    if (prevToken.equals(token)){
                        tokens.add("UNARY");
                        prevToken = "UNARY";
                    }else if(prevToken.equals("√")){
                        tokens.add("UNARY");
                        prevToken = "UNARY";
                    }else if(prevToken.equals("UNARY")){
                        // A minus after UNARY cancels it, so "2−−−3" is 2−3.
                        tokens.removeLast();
                        // The previous token is re-read from the list after the removal; for "−−5"
                        // the list empties, prevToken becomes "" and only 5 remains.
                        prevToken = tokens.isEmpty() ? "" : tokens.getLast();
                    }else if(prevToken.equals("(") || prevToken.isEmpty() || MathConstants.isBasicOperator(prevToken)){
                        tokens.add("UNARY");
                        prevToken = "UNARY";
                    }else {
                        tokens.add(token);
                        prevToken = token;
                    }

                }else if(token.equals("√")){
                    if(MathConstants.isNumber(prevToken)) {
                        tokens.add("×");
                    }
                    tokens.add(token);
                    prevToken = token;
                }
                else if(MathConstants.isBasicOperator(token)){//Handle basic operators
                    tokens.add(token);
                    prevToken = token;
                }else{
                    int index = Arrays.binarySearch(MathConstants.shortOperatorNames, token);
                    String operatorName = index > -1 ? MathConstants.longOperatorNames[index] : token;

                    // ^, cis and ∠ sit between two operands, so no implicit × is inserted before
                    // them.
                    if(operatorName.equals("^") || operatorName.equals("cis") || operatorName.equals("∠")){//Handles ^, cis, angles
                        prevToken = operatorName;
                        tokens.add(operatorName);
                    }else {
                        // Any other named operator after a number or ")" is read as a product,
                        // giving × before it.
                        if(!prevToken.equals(")")
                                && !MathConstants.isNumber(prevToken)) {
                            tokens.add(operatorName);

                        }else {
                            tokens.add("×");
                            tokens.add(operatorName);
                        }
                        prevToken = operatorName;
                    }
                }
            }
        }
        StringBuilder stringBuilder = new StringBuilder();
        for(String anItem : tokens){
            stringBuilder.append(anItem).append(" ");
        }

        // Single spaces between tokens are what infixToPostfixEquation splits on.
        infixEquation = stringBuilder.toString().trim();
    }

    /**
     * Helps to convert an infix notation to a postfix notation string.
     */
    public void infixToPostfixEquation(){
        // Must run first: the loop below expects infixEquation in the space-separated form
        // cleanOperators writes.
        cleanOperators();
        String prevToken = "";
        StringBuilder stringBuilder = new StringBuilder();
        Stack<String> operatorStack = new Stack<>();
        String[] tokens = infixEquation.split("\\s");

        for(String token : tokens) {
            if(!token.isEmpty()) {
                if(MathConstants.isNumber(token)) {
                    // The constants e and π are written to the output as their numeric values, so
                    // the postfix string holds only numbers and operators.
                    if(token.equals("e")) {
                        stringBuilder.append(Math.E).append(" ");
                    }else if(token.equals("π")) {
                        stringBuilder.append(Math.PI).append(" ");
                    }else {
                        stringBuilder.append(token).append(" ");
                    }
                }else if(MathConstants.isParentheses(token)) {
                    if(token.equals("(")) {
                        if(prevToken.equals(")")) {
                            operatorStack.push("×");
                            operatorStack.push(token);
                        }else {
                            operatorStack.push(token);
                        }
                    }else {
                        // Pops operators to the output until the matching "(", which is discarded;
                        // with no "(" on the stack every operator is popped.
                        while(!operatorStack.isEmpty()){
                            if(!operatorStack.peek().equals("(")) {
                                stringBuilder.append(operatorStack.pop()).append(" ");
                            } else {
                                operatorStack.pop();
                                break;
                            }
                        }
                    }
                }else {
                    if(!operatorStack.isEmpty()) {
                        int currentOperatorPrecedence = MathConstants.operatorPrecedence(token);
                        while(!operatorStack.isEmpty()) {
                            String topStackItem = operatorStack.peek();
                            int topStackItemPrecedence = MathConstants.operatorPrecedence(topStackItem);
                            // An operator pops stacked operators of higher precedence, and of
                            // equal precedence unless it is ^, which keeps ^ right-associative: "2
                            // ^ 3 ^ 2" becomes "2 3 2 ^ ^". A "(" stops the popping.
                            if(!topStackItem.equals("("))
                                if(topStackItemPrecedence > currentOperatorPrecedence || (topStackItemPrecedence == currentOperatorPrecedence
                                        && !token.equals("^")))
                                    stringBuilder.append(operatorStack.pop()).append(" ");
                                else {
                                    break;
                                }

                            else
                                break;
                        }
                        operatorStack.push(token);
                    } else {
                        operatorStack.push(token);
                    }
                }
                prevToken = token;
            }
        }

        // Leftover operators come out in reverse push order, after all operands.
        while(!operatorStack.isEmpty()){
            stringBuilder.append(operatorStack.pop()).append(" ");
        }

        setPostfixEquation(stringBuilder.toString().trim());
    }
}
