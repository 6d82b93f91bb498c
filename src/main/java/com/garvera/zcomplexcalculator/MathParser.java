/*
 * Turns a calculator expression typed with symbols and function names into a postfix string with
 * its tokens separated by spaces. The text in input goes through three stages, and each stage
 * rewrites it. translateSymbolOperators swaps names and symbols for one-letter codes. improvise
 * makes implicit multiplication, unary minus and constants explicit. parse then runs a
 * shunting-yard pass that fills parsedTxt or Err. The stages expect to run in that order, because
 * improvise works on the codes and parse cannot split letters such as p or e, which improvise
 * expands into digits.
 */
package com.garvera.zcomplexcalculator;

import java.util.Stack;
import java.util.StringTokenizer;
import java.util.regex.Pattern;

public class MathParser {


	/**
	 * Expression text. Each rewriting stage replaces it with its own result, so calling a stage a
	 * second time works on text that has already been rewritten.
	 */
	String input="";
	/**
	 * Postfix result of parse, with tokens separated by single spaces; it is emptied when the
	 * parentheses do not balance.
	 */
	String parsedTxt="";
	/**
	 * Set to a message by parse; parse never resets it, so text from an earlier call stays.
	 */
	String Err="";

	/**
	 * Parallel to replacements by index. Longer names come before the names they contain, so
	 * "asin" becomes "f" before the "sin" rule could turn it into "as".
	 */
	static final String[] removeables={"cis","∠","−","×","÷","Conj","√","²","π","log","asin","acos","atan","sin","cos","tan","ln","Arg","Abs","Re","Im"};
	static final String[] replacements={"q","q","-","*","/","j","r","^2","p","l","f","g","h","s","c","t","n","a","b","x","y"};
	
	static final int lenofreplacements=replacements.length;
	
    /**
     * Matches a lone i, text that starts with i followed by digits, or digits with an optional
     * fraction and trailing i at the end of the text.
     */
    public static final Pattern complexNumberRegex = Pattern.compile("((^i$)|(^i[0-9]+(.[0-9]+)?)|[0-9]+(.[0-9]+)?i?$)");  

	
	public MathParser(){
		input="";
	}
	public MathParser(String inputText){
		input=inputText;
	}
	/**
	 * Uses ops to hold pending operators and '(' markers. For example, "2+3*4" gives "2 3 4 * + ":
	 * '*' outranks the '+' on the stack, so both wait until the end and then pop in reverse order.
	 */
	void parse(){
		String exp=input.replaceAll(" ","");

		int parentheses=0;
		String tok;
		Stack<String> ops=new Stack<String>();
		String output="";

		exp=exp.trim();
		// Delimiters come back as tokens of their own, so each operator code and parenthesis is
		// separate, while digits, '.' and 'i' group into operand tokens; any other letter stays
		// inside an operand and then fails isNumber.
		StringTokenizer tokens=new StringTokenizer(exp,"+-/*()^urnacstfghlbxyjwq",true);
		while( tokens.hasMoreTokens() )
		{
			tok=tokens.nextToken();

			if( isNumber(tok) ){
				if(tok.equals("i")){
					output+="1"+tok+" ";//to add the 1 when i is the only string
				}
				else{
					output+=tok+" ";
				}
			}

			else if( isParen(tok) ){
				if( tok.equals("(") ){
					ops.push(tok);
					parentheses++;
				}
				else{
					// Pops up to the matching '(' and discards it; if no '(' is stacked, the loop
					// simply empties ops.
					parentheses--;
					while( !ops.isEmpty() ){
						String tmp=ops.pop();
						if( tmp.equals("(") )
							break;
						output+=tmp+" ";
					}
				}
			}

			else if( isOp(tok) ){
				// A prefix code (root or function) has no left operand yet, so it pops nothing.
				if( ops.isEmpty() || "rnacstfghlbxyj".contains(tok) ){
					ops.push(tok);
				}
				else{
					boolean added=false;
					// Equal precedence also pops, so "8/2/2" gives "8 2 / 2 /" and groups from
					// left to right.
					while( !ops.isEmpty() ){
						String tmp=ops.pop();
						if( precedence(tmp)>precedence(tok) )
						{
							output+=tmp+" ";
						}
						else if( precedence(tmp)==precedence(tok))
						{
							output+=tmp+" ";
						}
						else{
							ops.push(tmp);
							ops.push(tok);
							added=true;
							break;
						}
					}
					// Reached when the loop emptied the stack without meeting a lower-ranked
					// operator.
					if( !added )
						ops.push(tok);
				}
			}

			else
				Err="Syntax Error";
		}
		if( parentheses!=0 ){
			Err="Syntax Error: Missing ( or )";
			parsedTxt="";
		}
		else{
			while( !ops.isEmpty() )
				output+=ops.pop()+" ";
			parsedTxt=output;
		}
	}

	/**
	 * Rewrites input one character at a time, with prev holding the last character emitted or
	 * stood for, so each choice depends on what came before. Turns a minus that has no left
	 * operand into 'u', merges runs of signs, inserts '*' for implicit products and writes e and p
	 * as their numeric values.
	 */
	public void improvise(){

		char all[]=input.replaceAll(" ","").toCharArray();
		// A space marks the start of the expression, where a leading '-' or '+' becomes "0-" or
		// "0+".
		char prev=' ';
		String output="";
		int len=all.length;
		for(int i=0;i<len;i++){
			if(all[i]=='u'){
				if(prev=='+'){
					output=output.substring(0, output.length()-1);
					output+="u";
					prev='u';
				}else{
					output+="u";
					prev='u';
				}
			}
			else if(all[i]=='-'){
				if(prev=='+'){
					output=output.substring(0, output.length()-1);
					output+="-";
					prev='-';
				} else if(prev=='-'){
					output=output.substring(0, output.length()-1);
					output+="+";
					prev='+';
				}else if(prev=='('){
					output+="u";
					prev='u';
				}
				else if(isNumber(prev)){
					output+="-";
					prev='-';
				}else if(prev==')'){
					output+="-";
					prev='-';
				}
				else if(prev==' '){
					output+="0-";
					prev='-';
				}
				else if(isAdvancedOp(""+prev))//is an advanced operator
				{
					output+="u";
					prev='u';
				}
				else {//generally for unary operators
					output+="u";
					prev='u';
				}

			}
			else if(all[i]=='+'){
				// A '+' after another sign adds nothing, so "2-+3" stays "2-3".
				if(prev=='-'){
					prev='-';
				}
				else if(prev=='u'){
					prev='u';
				}
				else if(prev=='+'){
					prev='+';
				}else if(prev==' '){
					output+="0+";
					prev='+';
				}
				else {
					output+="+";
					prev='+';
				}
			}
			else if(isNumber(all[i])){
				// e and p are written as the digits of Math.E and Math.PI, so "2p" becomes
				// "2*3.141592653589793"; prev keeps the letter so that a digit after it still gets
				// a '*'.
				if(all[i]=='e'){
					if(isNumber(prev)||prev==')'){
						output+="*";
						output+=""+Math.E;
						prev='e';
					}
					else{
						output+=Math.E;
						prev='e';
					}
				}
				else if(all[i]=='p'){
					if(isNumber(prev)||prev==')'){
						output+="*";
						output+=""+Math.PI;
						prev='p';
					}
					else{
						output+=Math.PI;
						prev='p';
					}
				}
				else if(all[i]=='i'){
					// An i after an operand becomes "*1i", so "2i" turns into "2*1i".
					if(isNumber(prev)||prev==')'){
						output+="*";
						output+="1";
						output+=all[i];
						prev=all[i];
					}
					else{
						output+=all[i];
						prev=all[i];
					}
				}
				else{
					if(prev=='e'||prev=='p'){
						output+="*";
						output+=all[i];
						prev=all[i];
					}
					else if(prev=='i'){
						output+="*";
						output+=all[i];
						prev=all[i];
					}
					else if(prev==')'){
						output+="*";
						output+=all[i];
						prev=all[i];
					}
					else{
						output+=all[i];
						prev=all[i];
					}
				}
			}
			else if(all[i]=='('){
				// "2(3)" becomes "2*(3)", and ")(" becomes ")*(".
				if(isNumber(prev)){
					output+="*(";
					prev=all[i];
				}
				else if(prev==')'){
					output+="*(";
					prev=all[i];
				}
				else{
					output+="(";
					prev=all[i];
				}
			}
			else if(all[i]=='j'||all[i]=='x'||all[i]=='y'||all[i]=='l'||all[i]=='n'||all[i]=='c'||all[i]=='t'||all[i]=='s'||all[i]=='f'||all[i]=='g'
					||all[i]=='h'||all[i]=='a'){
				if(prev=='u'){
					output=output.substring(0, output.length()-1);
					// A unary minus before a function code becomes a multiplication by (0-1), so
					// "us3" becomes "(0-1)*s3".
					output+="(0-1)*"+all[i];
					prev=all[i];
				}
				else if(isNumber(prev)){
					output+="*"+all[i];
					prev=all[i];
				}
				else if(prev==')'){
					output+="*"+all[i];
					prev=all[i];
				}
				else{
					output+=all[i];
					prev=all[i];
				}


			}
			else if(all[i]=='r'){
				if(prev=='u'){
					output=output.substring(0, output.length()-1);
					output+="(0-1)*r";
					prev='r';
				}
				else if(prev=='i'||isNumber(prev)){
					output+="*r";
					prev='r';
				}
				else{
					output+=all[i];
					prev=all[i];
				}
			}
			else if(all[i]=='q' && !isNumber(prev) && prev!=')'){
				// A cis or angle with nothing on its left gets a modulus of 1, so "2+q(p)" is
				// "2+1q(p)" and does not take the 2 as its modulus.
				output+="1q";
				prev='q';
			}
			else{
				output+=all[i];
				prev=all[i];
			}
		}
		input=output;
	}

	
	/**
	 * Rules apply in array order, so each one sees the output of the rules before it.
	 */
	public void translateSymbolOperators(){
		String exp=input.trim();

		for(int i=0;i<lenofreplacements;i++){
			if(exp.contains(removeables[i])){
				exp=exp.replaceAll(removeables[i],replacements[i]);
			}
		}
		input=exp;
	}

	// u is the unary minus; the letters are the single-character operator codes
	boolean isOp( String s ){
		return s.equals("+") || s.equals("-") || s.equals("/") || s.equals("*") || s.equals("u")
				 || s.equals("^") 
				 ||s.equals("r")
				 ||s.equals("n")
				 ||s.equals("a")
				 ||s.equals("s")
				 ||s.equals("c")
				 ||s.equals("t")
				 ||s.equals("f")
				 ||s.equals("g")
				 ||s.equals("h")
				 ||s.equals("l")
				 ||s.equals("b")
				 ||s.equals("x")
				 ||s.equals("y")
				 ||s.equals("j")
				 || s.equals("w")
				 || s.equals("q"); //polar form (cis / angle) operator
	}
	/**
	 * Same set as isOp, without the four arithmetic operators and 'u'.
	 */
	boolean isAdvancedOp( String s ){
		return
				s.equals("^")
				 ||s.equals("r")
				 ||s.equals("n")
				 ||s.equals("a")
				 ||s.equals("s")
				 ||s.equals("c")
				 ||s.equals("t")
				 ||s.equals("f")
				 ||s.equals("g")
				 ||s.equals("h")
				 ||s.equals("l")
				 ||s.equals("b")
				 ||s.equals("x")
				 ||s.equals("y")
				 ||s.equals("j")
				 ||s.equals("w")
				 ||s.equals("q"); //polar form (cis / angle) operator
	}
	boolean isParen( String s ){
		return s.equals("(") || s.equals(")");
	}
	/**
	 * The letters i, e and p count as operands here, so improvise treats them like digits when
	 * deciding on an implicit '*'.
	 */
	boolean isNumber(char c){
		return (c=='i'||c=='e'||c=='p'||c=='.'||Character.isDigit(c));
	}
	/**
	 * Accepts only digits, '.' and 'i', with at most one '.' and one 'i'; where the i sits is not
	 * checked. "3.5i" and "i" pass, while "0i", "00" and "." are rejected.
	 */
	boolean isNumber(String s)
	{
		boolean isNum=false;
		int period_count=0;
		int i_count=0;
		int zero_count=0;
		int num_count=0;
		for(int i=0;i<s.length();i++)
		{
			if(Character.isDigit(s.charAt(i)))
			{
				if (s.charAt(i)=='0')
				{
					zero_count++;
				}
				else
					num_count++;
			}
			else if(s.charAt(i)=='.')
			{
				period_count++;
			}
			else if(s.charAt(i)=='i')//alphabet i
			{
				i_count++;
			}
			else
				return isNum;//false
		}
		if(period_count>1||i_count>1)
			return isNum;
		// a single zero together with i (like "0i") is not a number
		if(num_count>=1||!(i_count==1&&zero_count==1))
		{
			isNum=true;
		}
		if((num_count==0&&zero_count>1&&period_count==0)||(period_count==1&&num_count+zero_count==0))
			isNum=false;
		return isNum;
	}
	/**
	 * Ranks: + and - are 0, * and / are 1, w and q are 2, ^ and the function codes are 5, and u is
	 * 6. Anything else, including '(', gets -1, which stops parse from popping past an open
	 * parenthesis.
	 */
	int precedence( String op ){
		int prec=0;
		switch( op.charAt(0) ){
		case '+':
			prec=0;
			break;
		case '-':
			prec=0;
			break;
		case '*':
			prec=1;
			break;
		case '/':
			prec=1;
			break;
		case '^':
			prec=5;
			break;
		case 'u':
			prec=6;
			break;
		case 'l':
			prec=5;
			break;
		case 'a':
			prec=5;
			break;
		case 's':
			prec=5;
			break;
		case 'c':
			prec=5;
			break;
		case 't':
			prec=5;
			break;
		case 'r':
			prec=5;
			break;
		case 'n':
			prec=5;
			break;
		case 'g':
			prec=5;
			break;
		case 'h':
			prec=5;
			break;
		case 'b':
			prec=5;
			break;
		case 'x':
			prec=5;
			break;
		case 'f':
			prec=5;
			break;
		case 'y':
			prec=5;
			break;
		case 'j':
			prec=5;
			break;
		case 'w':
			prec=2;
			break;
		case 'q':
			prec=2;
			break;
		default:
			prec=-1;
		}
		return prec;

	}

}
