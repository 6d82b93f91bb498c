/*
 * Carries an error message as an Exp; toString returns that text.
 */
package com.garvera.zcomplexcalculator;

class errExp extends Exp{
	String errmsg;
	public errExp(String msg){
	errmsg=msg;
	}
	public String toString(){
		return errmsg;
	}
}
