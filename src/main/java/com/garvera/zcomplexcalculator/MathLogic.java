/*
 * Evaluates an expression already rewritten as space-separated postfix tokens, using a stack of
 * complex values, and formats the one value left on the stack in a chosen notation. Callers
 * construct it with the raw and parsed text, call calculate with an angle-unit flag, then call
 * getresult. evaluateComplexRPN tokenizes the text, lookup maps each token to an operator code,
 * numbers are pushed, and evaluate pops operands and pushes each result. Failures are kept in two
 * fields: hasErrors for error values or unknown tokens, and err for thrown exceptions; getresult
 * turns either one into an error message.
 */
package com.garvera.zcomplexcalculator;

import android.annotation.TargetApi;
import android.os.Build;

import java.util.LinkedList;
import java.util.StringTokenizer;

@TargetApi(Build.VERSION_CODES.GINGERBREAD)
public class MathLogic{

	// Lexical tokens
	static final int number 	= 0;
	/**
	 * Operator codes returned by lookup and dispatched in evaluateComplexRPN and evaluate; lookup
	 * returns -1 for any token it does not know.
	 */
	static final int plus 		= 3;
	static final int minus 		= 4;
	static final int multiply	= 5;
	static final int divide 	= 6;
	static final int unary 		= 7;
	static final int power 		= 8;
	static final int sqroot		= 9;
	static final int arg 		= 10;
	static final int sin 		= 11;
	static final int cos 		= 12;
	static final int tan 		= 13;
	static final int arcsin 	= 14;
	static final int arccos 	= 15;
	static final int arctan 	= 16;
	static final int ln 		= 17;
	static final int log 		= 18;
	
	static final int realz	 		= 19;
	static final int imz		 	= 20;
	
	static final int abs 			= 21;
	static final int conjugate 		= 22;
	static final int angle 			= 23;
	static final int cis 			= 24;
	
	/**
	 * Shared static operands: unary multiplies by -1+0i and sqroot raises to 0.5+0i.
	 */
	static final errExp syntaxErr 		= new errExp("Syntax Error");
	static final advancedComplex unaryexp 		= new advancedComplex(-1, 0);
	static final advancedComplex sqrootexp 		= new advancedComplex(.5, 0);
	static final advancedComplex zero 			= new advancedComplex(0, 0);

	
	//Instance fields
	String inputExpression = "";
	String parsedExpression = "";
	String result = "";
	String formattedResult = "";
	String err = "";
	String stepbystep = "";
	Exp resultExp;
	/**
	 * Angle-unit flag stored by calculate and forwarded to every trig, cis and polar-format call.
	 */
	int rad = 0;
	/**
	 * Used as a stack: push and pop both act on the head, so pop returns the most recently pushed
	 * value.
	 */
	LinkedList<Exp> expressionList = new LinkedList<Exp>();
	/**
	 * Once set, the token loop stops and getresult reports "Math Error" whatever else is on the
	 * stack.
	 */
	boolean hasErrors = false;

	//constructor
	public MathLogic(){
		this.inputExpression = "";
		this.parsedExpression = "";

	}
	/**
	 * A non-empty aErr makes getresult report "Syntax Error" even after a successful calculation.
	 */
	public MathLogic(String input, String parsed, String aErr){
		this.inputExpression = input;
		this.parsedExpression = parsed;
		err = aErr;

	}
	/**
	 * Checks run in order: hasErrors gives "Math Error", then an empty stack or non-empty err
	 * gives "Syntax Error", then exactly one value is formatted; for "2 3" two values remain,
	 * which also gives "Syntax Error".
	 */
	public String getresult(int form){
		String output;

		if(hasErrors){
			output = "Math Error";
		}
		else if(this.expressionList.size()==0 || !err.isEmpty()){
			output = "Syntax Error";
		}
		else if(this.expressionList.size()==1) {
			// The result is popped, so a second getresult call on the same instance finds an empty
			// stack and returns "Syntax Error".
			Exp result = this.expressionList.pop();
			if(result instanceof errExp) {
				output = result+ "";
			}else {
				advancedComplex exp = (advancedComplex) result;
				// Form codes: 0 plain text, 1 polarForm(0), 2 exponential, 3 polarForm(1), 7 polar
				// coordinates, and any other code polarForm(2).
				output = (form == 0) ? exp+"" : 
							(form == 1) ? exp.polarForm(0, rad) : 
							(form == 2) ? exp.exponentialForm(rad) : 
							(form == 3) ? exp.polarForm(1, rad) :
							(form == 7) ? exp.polarCoordinates(rad) : exp.polarForm(2, rad);
			}
		}
		else {
			output = "Syntax Error";
		}
		return output;
	}

	///////////////////////////////////////////////////////////////////
	private int lookup(String token){
		// Numbers are tested first, so a token of digits, dots and "i" is never read as an
		// operator letter.
		if(isNumber(token))
			return number;
		else if(token.equals("+"))
			return plus;
		else if(token.equals("-"))
			return minus;
		else if(token.equals("*"))
			return multiply;
		else if(token.equals("/"))
			return divide;
		else if(token.equals("u"))	//unary
			return unary;
		else if(token.equals("^"))
			return power;
		else if(token.equals("r"))
			return sqroot;
		else if(token.equals("a")) //arg
			return arg;
		else if(token.equals("s"))//sin
			return sin; //Sine
		else if(token.equals("c"))//cos
			return cos; //Cosine
		else if(token.equals("t"))//tan
			return tan; //Tangent
		else if(token.equals("f")) //arcsin
			return arcsin;
		else if(token.equals("g"))//arccos
			return arccos;
		else if(token.equals("h"))//arctan
			return arctan;
		else if(token.equals("n"))//ln
			return ln;
		else if(token.equals("l"))//log
			return log;
		else if(token.equals("x"))//real
			return realz;
		else if(token.equals("y"))//imag
			return imz;
		else if(token.equals("b"))//abs/magnitude
			return abs;
		else if(token.equals("j"))//conjugate
			return conjugate;
		else if(token.equals("w"))//angle
			return angle;
		else if(token.equals("q"))//cis
			return cis;
		else 
			return -1;
	}

	/**
	 * True only if every character is a digit, "i" or "."; for example "3.5i" and "12" pass, "3x"
	 * fails, and an empty string returns false because the loop never runs.
	 */
	private boolean isNumber(String temp){
		boolean res = false;
		for(int i = 0; i < temp.length(); i++) {
			if(!Character.isDigit(temp.charAt(i))){
				if(temp.charAt(i) == 'i' 
					|| temp.charAt(i) == '.'){
					res = true; 
				}
				else{
					res = false;
					break;
				}
			}
			else{
				res = true;
			}
		}
		return res;
	}
	
	/**
	 * Any token containing "i" is treated as imaginary, with its trailing character stripped
	 * before parsing.
	 */
	private boolean isComplex(String temp){
		return temp.contains("i");
	}
		

	/**
	 * Exceptions such as a pop on an empty stack or a bad number set err, and getresult then
	 * reports "Syntax Error" whatever remains on the stack.
	 */
	public void calculate(int degOrrad) {
		try {
			// Stored before evaluation so every trig and polar call during the run sees the same
			// unit.
			rad = degOrrad;
			evaluateComplexRPN();
		}catch(Exception e) {
			err = "Syntax Error: Malformed expression.";
		}
	}
	
	
	private void evaluateComplexRPN() throws Exception {
		// Tokens must be separated by single spaces; each one is a number or a single-letter
		// operator code.
		StringTokenizer tokenizer = new StringTokenizer(parsedExpression.trim(), " ");

		// Stops at the first recorded error, leaving later tokens unread.
		while (tokenizer.hasMoreTokens() && !hasErrors) {
			String input = tokenizer.nextToken();
			switch (lookup(input)) {
			case plus:
				evaluate(plus);
				break;
			case minus:
				evaluate(minus);
				break;
			case multiply:
				evaluate(multiply);
				break;
			case divide:
				evaluate(divide);
				break;
			case unary:
				evaluate(unary);
				break;
			case power:
				evaluate(power);
				break;
			case sqroot:
				evaluate(sqroot);
				break;
			case arg: 
				evaluate(arg);
				break;
			case sin: 
				evaluate(sin);
				break;
			case cos: 
				evaluate(cos);
				break;
			case tan: 
				evaluate(tan);
				break;
			case arcsin: 
				evaluate(arcsin);
				break; 
			case arccos:
				evaluate(arccos);
				break;
			case arctan: 
				evaluate(arctan);
				break;
			case ln:
				evaluate(ln);
				break;
			case log:
				evaluate(log);
				break;
			case realz: 
				evaluate(realz);
				break;
			case imz:
				evaluate(imz);
				break;
			case abs: 
				evaluate(abs);
				break;
			case conjugate: 
				evaluate(conjugate);
				break;
			case angle: 
				evaluate(angle);
				break;
			case cis: 
				evaluate(angle);
				break;
			case number: 
				if(isComplex(input)){ 
					// For "2.5i" the last character is dropped and 0+2.5i is pushed; a parse
					// failure throws and calculate turns it into err.
					expressionList.push(new advancedComplex(0, Double.parseDouble(input.substring(0, input.length()-1))));
					stepbystep = stepbystep + ", "+String.valueOf(expressionList.peek());
				}else{
					expressionList.push(new advancedComplex(Double.parseDouble(input),0));
					stepbystep = stepbystep + ", "+String.valueOf(expressionList.peek());
				}
				break;
			default:
				// An unknown token marks the expression as a math error rather than a syntax
				// error.
				hasErrors = true;
			}
		}
	}
		
	private void evaluate(int operator) throws Exception {
		// The top of the stack is the right-hand operand; popping from an empty stack throws, and
		// calculate records that as a syntax error.
		Exp first = this.expressionList.pop();
		Exp second;
		if(!this.hasErrors){
			if(first instanceof errExp){
				hasErrors = true;
			}
			else if(operator == angle){
				// With no value left below the angle, a modulus of 1 is pushed first, so "30 w" is
				// treated as 1 at an angle of 30.
				if(this.expressionList.isEmpty()){
					this.expressionList.push(new advancedComplex(1, 0));
				}
				second = this.expressionList.pop();
				if(second instanceof errExp){
					this.hasErrors = true;
				}
				else{
					double im = ((advancedComplex)second).imaginary;
					// With a purely real modulus, cisOrangle applies directly. Otherwise the whole
					// complex modulus times a unit cis of the angle is pushed.
					if(im == 0){
						// Reached when the modulus has no imaginary part, so cisOrangle is applied
						// to it directly.
						expressionList.push(((advancedComplex)second).cisOrangle(first,rad));
					}else{
						advancedComplex unit = new advancedComplex(1,0);
						advancedComplex complexModulus = new advancedComplex(((advancedComplex)second).real,im);
						Exp angular = unit.cisOrangle(first,rad);
						if(angular instanceof errExp) hasErrors = true;
						else expressionList.push(complexModulus.multiply((advancedComplex) angular));
					}						
				}
			}
			else if(operator == plus){
				second = this.expressionList.pop();
				if(second instanceof errExp){
					this.hasErrors = true;
				}
				else{
					advancedComplex result = (advancedComplex) first;
					// Addition uses the popped values as first plus second; order makes no
					// difference to the sum.
					this.expressionList.push(result.plus((advancedComplex) second));
				}
			}
			else if(operator == minus){
				second = this.expressionList.pop();
				if(second instanceof errExp){
					this.hasErrors = true;
				}
				else{
					advancedComplex result = (advancedComplex) second;
					// The deeper value is the left operand: for "5 3 -", first is 3 and second is
					// 5, giving 5 - 3 = 2.
					this.expressionList.push(result.minus((advancedComplex) first));
				}
			}
			else if(operator == unary){
				// Negation multiplies the operand by -1+0i.
				this.expressionList.push(unaryexp.multiply((advancedComplex) first));
			}
			else if(operator == sqroot){
				// Square root raises the operand to the power 0.5+0i.
				this.expressionList.push(((advancedComplex) first).power(sqrootexp));
			}
			else if(operator == log){
				this.expressionList.push(((advancedComplex) first).logten());
			}
			else if(operator == ln){
				this.expressionList.push(((advancedComplex) first).ln());
			}
			else if(operator == realz){
				advancedComplex result = (advancedComplex) first;
				this.expressionList.push(new advancedComplex(result.real, 0));
			}
			else if(operator == imz){
				advancedComplex result = (advancedComplex) first;
				this.expressionList.push(new advancedComplex(result.imaginary, 0));
			}
			else if(operator == abs){
				advancedComplex result = (advancedComplex) first;
				// Magnitude is sqrt(re^2 + im^2), pushed as a real value: 3+4i gives sqrt(9+16) =
				// 5.
				double res = Math.sqrt(result.real*result.real + result.imaginary*result.imaginary);
				this.expressionList.push(new advancedComplex(res, 0));
			}
			else if(operator == arg){
				advancedComplex result = (advancedComplex) first;
				// setArgument must run first so that the argument field holds the angle of this
				// value before it is read.
				result.setArgument();
				this.expressionList.push(new advancedComplex(result.argument, 0));
			}
			else if(operator == multiply){
				second = this.expressionList.pop();
				if(second instanceof errExp){
					this.hasErrors = true;
				}
				else{
					advancedComplex result = (advancedComplex) second;
					this.expressionList.push(result.multiply((advancedComplex) first));
				}
			}
			else if(operator == divide){
				second = this.expressionList.pop();
				if(second instanceof errExp){
					this.hasErrors = true;
				}
				else{
					advancedComplex result = (advancedComplex) second;
					// As with subtraction, the deeper value is the dividend: "8 2 /" gives 8 / 2 =
					// 4.
					this.expressionList.push(result.divide((advancedComplex) first));
				}
			}
			else if(operator == power){
				second = this.expressionList.pop();
				if(second instanceof errExp){
					this.hasErrors = true;
				}
				else{
					advancedComplex result = (advancedComplex) second;
					// Base, exponent and result are each appended to stepbystep as ", value"
					// entries.
					stepbystep = stepbystep + ", "+ result;
					stepbystep = stepbystep + ", "+ first;
					this.expressionList.push(result.power((advancedComplex) first));
					stepbystep = stepbystep + ", "+String.valueOf(expressionList.peek());
				}
			}
			else if(operator == sin){
				this.expressionList.push(((advancedComplex) first).sine(rad));
			}
			else if(operator == cos){
				this.expressionList.push(((advancedComplex) first).cosine(rad));
			}
			else if(operator == tan){
				this.expressionList.push(((advancedComplex) first).tangent(rad));
			}
			else if(operator == arcsin){
				this.expressionList.push(((advancedComplex) first).arcsine(rad));
			}
			else if(operator == arccos){
				this.expressionList.push(((advancedComplex) first).arccosine(rad));
			}
			else if(operator == arctan){
				this.expressionList.push(((advancedComplex) first).arctangent(rad));
			}
			else if(operator == conjugate){
				advancedComplex result = (advancedComplex) first;
				// Negates the imaginary part of the popped object in place and pushes that same
				// object back.
				result.imaginary = -1 * result.imaginary;				
				this.expressionList.push(result);
			}
			else{
				// An operator code with no branch here also marks the expression as a math error.
				this.hasErrors = true;
			}
		}
	}
}
