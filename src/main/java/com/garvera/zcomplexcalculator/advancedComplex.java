/*
 * Represents one complex number as real and imaginary doubles and supplies the calculator's
 * arithmetic, powers, logarithms, circular, inverse and hyperbolic functions, and its text
 * renderings. Each operation builds a new object. Operations that can fail return Exp, which is
 * either an advancedComplex result or one of the shared errExp messages, so callers test
 * instanceof errExp before casting. Most methods first reject NaN or infinite parts. setArgument
 * writes the principal argument into the argument field, and the polar, logarithm and power code
 * calls it before reading that field. An int angle mode of 0 means radians, and any other value
 * means degrees.
 */
package com.garvera.zcomplexcalculator;

import java.text.DecimalFormat;
import java.util.ArrayList;

class advancedComplex extends Exp
{
	/**
	 * argument holds a radian angle only after setArgument has run; the display methods work out
	 * their own local modulus rather than reading this field.
	 */
	double real=0,imaginary=0, argument, modulus;
	ArrayList<advancedComplex> roots=new ArrayList<advancedComplex>();
	static final double pi=Math.PI;
	/**
	 * Magnitudes above max (1e5) or below min10 (1e-5) switch powersOfTen to scientific notation;
	 * min10 is also the snap-to-zero threshold in resolveAngle.
	 */
	static final double max=Math.pow(10, 5);
	static final double min=Math.pow(10, -12);
	static final double min10=Math.pow(10, -5);
	static final String stringNan="NaN";
	static final String stringPosInf="Infinity";
	static final String NegInf = "-Infinity";
	static final double base_e=Math.E;
	static final double base_log=Math.log(10);
	static final advancedComplex base_eExp= new advancedComplex(base_e, 0);
	boolean humongous=false;
	boolean rad=true;
	static final double onedegree=180/pi; // degrees per radian
	static final double oneradian=pi/180; // radians per degree
	static final advancedComplex half=new advancedComplex(0.5,0);
	static final advancedComplex halfi=new advancedComplex(0,0.5);
	static final advancedComplex one=new advancedComplex(1,0);
	static final advancedComplex onei=new advancedComplex(0,1);
	static final advancedComplex minusonei=new advancedComplex(0,-1);
	static final errExp dbyZero=new errExp("Math Error: / by 0");
	static final errExp matherr=new errExp("Math Error: Invalid input");
	static final errExp infinityErr=new errExp("Math Error: +/- \u221e");
	/**
	 * df prints ordinary values with up to nine decimals; df1 prints the four-decimal mantissa of
	 * scientific notation.
	 */
	static final DecimalFormat df=new DecimalFormat("0.#########");
	static final DecimalFormat df1=new DecimalFormat("0.####");
	public advancedComplex(double r, double i)
	{
		real=r;
		imaginary=i;
		argument=0;
		modulus=0;
	}
	public boolean isReal()
	{
		if(Math.abs(imaginary)==0)	
			return true;
		else
			return false;
	}
	public boolean isMalformedExp(){
		// Concatenating a double gives "NaN", "Infinity" or "-Infinity" for those values, so these
		// string tests match NaN and infinite parts.
		String r=real+"";
		String i=imaginary+"";
		if(r.equals(stringNan) || i.equals(stringNan))
			return true;
		return false;
	}
	public boolean isInfinity(){
		String r=real+"";
		String i=imaginary+"";
		if(r.equals(stringPosInf) || r.equals(NegInf) || i.equals(stringPosInf) || i.equals(NegInf))
			return true;
		return false;
	}
	public advancedComplex plus(advancedComplex q)
	{
		return(new advancedComplex(real+q.real, imaginary+q.imaginary));
	}
	public advancedComplex minus(advancedComplex q)
	{
		return(new advancedComplex(real-q.real, imaginary-q.imaginary));
	}
	public advancedComplex multiply(advancedComplex q)
	{
		return(new advancedComplex(real*q.real-imaginary*q.imaginary, imaginary*q.real+real*q.imaginary));
	}
	/**
	 * Multiplies by the conjugate of q over |q|², e.g. (1+2i)/(3+4i): denominator 25, ar=3+8=11,
	 * ai=6-4=2, giving 0.44+0.08i; the NaN/infinity test looks at this operand, while q is only
	 * tested for being exactly zero.
	 */
	public Exp divide(advancedComplex q)
	{
		if(isMalformedExp() || isInfinity())
			return infinityErr;
		double denominator=q.real*q.real+q.imaginary*q.imaginary;
		if(denominator==0)
		return dbyZero;
		double ar=(real*q.real+imaginary*q.imaginary);
		double ai=(imaginary*q.real-real*q.imaginary);
		return(new advancedComplex(ar/denominator, ai/denominator));
	}
	/**
	 * Treats this as a real modulus and q as an angle and returns this·(cos q + i sin q), e.g. 2
	 * with 90 in degree mode gives 0+2i once resolveAngle zeroes cos 90°.
	 */
	public Exp cisOrangle(Exp q, int rad){
		if(isMalformedExp() || isInfinity())
			return infinityErr;
		if(q instanceof errExp)
			return matherr;
		if(imaginary!=0)
			return new errExp("Error: cis or angle function - |z| cannot be complex");
		Exp c=((advancedComplex) q).cosine(rad);
		Exp is=((advancedComplex) q).sine(rad);
		if(c instanceof errExp || is instanceof errExp)
			return matherr;
		else
		return multiply(((advancedComplex) c).plus(onei.multiply((advancedComplex) is)));
	}
	/**
	 * Rebuilds q as mod·(cos arg + i sin arg), so this only serves the error check; setArgument is
	 * run on q itself, and for q=0 the NaN argument makes both parts NaN.
	 */
	public Exp trigEquivalent(Exp q) {
		if(isMalformedExp() || isInfinity())
			return infinityErr;
		if(q instanceof errExp)
			return matherr;
		else {
			advancedComplex c= (advancedComplex) q;
			c.setArgument();
			double mod=Math.sqrt(c.real*c.real+c.imaginary*c.imaginary);
			double arg=c.argument;
			return(new advancedComplex(mod*Math.cos(arg), mod*Math.sin(arg)));
		}
	}
	/**
	 * Snaps results whose magnitude is below 1e-5 to exactly 0, so cos(π/2)≈6.1e-17 prints as 0;
	 * this applies to any value passed in, not only rounding noise.
	 */
	public double resolveAngle(double q) {
		if(Math.abs(q)>0 && Math.abs(q)<min10)
			return 0;
		else
			return q;
	}
	/**
	 * Picks a formula by case: a zero base gives 0, a positive real base with real exponent uses
	 * Math.pow, a negative real base has special roots, other real exponents use the polar form,
	 * and a complex exponent uses the full exponential formula.
	 */
	public Exp power(advancedComplex q)
	{
		if(isMalformedExp() || isInfinity())
			return infinityErr;
		if(Math.abs(real)==0 && Math.abs(imaginary)==0)
			return (new advancedComplex(0,0));
		setArgument();
		String arg=argument+"";
		if(arg.equals(stringNan))
			return matherr;
		if(Math.abs(imaginary)==0 && Math.abs(real)!=0 && Math.abs(q.imaginary)==0){
			if(real>0)
				return(new advancedComplex(Math.pow(real,q.real), 0 ));
			else if(q.real==0){
				return new advancedComplex(1,0);
			}
			else if(Math.abs(q.real)>0 && Math.abs(q.real)<1.0 && (q.real==0.5 || Math.abs(1/q.real)%2==1)){
				double base=Math.pow((-1*real),q.real);
				double rootParity=Math.abs(1/q.real)%2;
				// the square root of a negative number is imaginary, odd roots stay real; other
				// exponents take the polar form below
				if(rootParity==0)
					return(new advancedComplex(0,base));
				else
					return(new advancedComplex((-1.0)*base,0));
			}
			else{
				// The polar form with |x| as modulus and argument π; (-4)^2 gives arg1=2π, cos 1
				// and sin≈-2.4e-16 snapped to 0, so 16.
				double arg1=argument*q.real;
				double mod=Math.sqrt(real*real);
				double modPower=Math.pow(mod,q.real);
				double re=modPower*resolveAngle(Math.cos(arg1));
				double im=modPower*resolveAngle(Math.sin(arg1));
				return(new advancedComplex(re, im));
			}
			}
		if(Math.abs(q.imaginary)==0)
		{
			// exponent is real in this case
			double arg1=argument*q.real;
			// Polar form r^q(cos qθ + i sin qθ), e.g. i^2: r=1, θ=π/2, arg1=π, cos -1, sin≈1.2e-16
			// snapped to 0, result -1.
			double mod=Math.sqrt(real*real+imaginary*imaginary);
			double modPower=Math.pow(mod,q.real);
			double re=modPower*resolveAngle(Math.cos(arg1));
			double im=modPower*resolveAngle(Math.sin(arg1));
			return(new advancedComplex(re,im));
		}
		double a=q.real;
		double b=q.imaginary;
		// From z^(a+bi)=e^((a+bi)(ln|z|+iθ)): modulus |z|^a·e^(-bθ), angle aθ + b·ln|z| with ln|z|
		// written as 0.5·ln|z|²; i^i gives e^(-π/2)≈0.2079 with angle 0.
		double mod=Math.pow((real*real+imaginary*imaginary),a/2)*Math.pow(base_e, -1*b*argument);
		double cos=Math.cos((argument*a+0.5*b*Math.log(this.real*this.real+this.imaginary*this.imaginary)));
		double sin=Math.sin((argument*a+0.5*b*Math.log(this.real*this.real+this.imaginary*this.imaginary)));
		return (new advancedComplex(mod*cos,mod*sin));
	}
	public Exp conjugate()
	{
		if(isMalformedExp() || isInfinity())
			return infinityErr;
		return(new advancedComplex(real,-1*imaginary));
	}
	/**
	 * rad 0 prints the angle in radians, any other value converts it with onedegree and adds °; a
	 * unit modulus is left out, so 1+i as type 1 in degrees gives "1.414213562cis45°".
	 */
	public String polarForm(int type, int rad) // 0 for trig, 1 for cis, 2 for angle
	{ 
		if(isMalformedExp() || isInfinity())
			return "Math Error: +/- \u221e";
		setArgument();
		// function converts argument in radians to degrees in 1 step only
		double modulus=Math.sqrt(real*real+imaginary*imaginary);
		if(argument==Double.NaN)
			return "Math Error";
		else if(argument==0) 
			return (modulus==0)?"0":((modulus==1)?"1":powersOfTen(modulus));
		else if(modulus==0)
			return "0";
		else if(modulus==1){
			if(type==0){
				if(rad==0)
					return "cos"+powersOfTen(argument)+"+isin"+powersOfTen(argument);
				else	
					return "cos("+powersOfTen(argument*onedegree)+"\u00b0)+isin("+powersOfTen(argument*onedegree)+"\u00b0)";}
			else if(type==1){
				if(rad==0) 
					return "cis"+powersOfTen(argument);
				else
					return "cis"+powersOfTen(argument*onedegree)+"\u00b0";}
			else{
				if(rad==0)
					return "\u2220"+powersOfTen(argument);
				else
					return "\u2220"+powersOfTen(argument*onedegree)+"\u00b0";
			}
		}
		else{
			if(type==0) 
				if(rad==0)
					return powersOfTen(modulus)+"(cos"+powersOfTen(argument)+"+isin"+powersOfTen(argument)+")";
				else
					return powersOfTen(modulus)+"(cos"+powersOfTen(argument*onedegree)+"\u00b0+isin"+powersOfTen(argument*onedegree)+"\u00b0)";
			else if(type==1) 
				if(rad==0)
					return powersOfTen(modulus)+"cis"+powersOfTen(argument);
				else
					return powersOfTen(modulus)+"cis"+powersOfTen(argument*onedegree)+"\u00b0";
			else 
				if(rad==0)
					return powersOfTen(modulus)+"\u2220"+powersOfTen(argument);
				else
					return powersOfTen(modulus)+"\u2220"+powersOfTen(argument*onedegree)+"\u00b0";
		}
	}
	/**
	 * Renders "r=…,arg=…"; -2 in degree mode gives "r=2,arg=180°".
	 */
	public String polarCoordinates(int rad){
		if(isMalformedExp() || isInfinity())
			return "Math Error: +/- \u221e";
		setArgument();
		// function converts argument in radians to degrees in 1 step only
		double modulus=Math.sqrt(real*real+imaginary*imaginary);
		// At the origin setArgument leaves NaN, so 0+0i returns "Math Error" here.
		if(Double.isNaN(argument))
			return "Math Error";
		else if(argument==0) 
			return (modulus==0)?"r=0,arg=0":((modulus==1)?"r=1,arg=0":"r="+powersOfTen(modulus)+",arg=0");
		else if(modulus==0)
			if(rad==0)
				return "r=0,arg="+powersOfTen(argument);
			else
				return "r=0,arg="+powersOfTen(argument*onedegree)+"\u00b0";
		else if(modulus==1){
			if(rad==0)
				return "r=1,arg="+powersOfTen(argument);
			else
				return "r=1,arg="+powersOfTen(argument*onedegree)+"\u00b0";}
		else{
			if(rad==0)
				return "r="+powersOfTen(modulus)+",arg="+powersOfTen(argument);
			else
				return "r="+powersOfTen(modulus)+",arg="+powersOfTen(argument*onedegree)+"\u00b0";	
		}
	}
	/**
	 * Emits HTML superscript markup for r·e^(iθ); 2i in radians gives
	 * "2e<sup><small>(1.570796327i)</small></sup>", and in degrees the exponent reads "(i90°)".
	 */
	public String exponentialForm(int rad)
	{
		if(isMalformedExp() || isInfinity())
			return "Math Error: +/-\u221e";
		setArgument();
		double modulus=Math.sqrt(real*real+imaginary*imaginary);
		if(Math.abs(argument)==Double.NaN) 
			return "Math Error";
		else if(Math.abs(argument)==0) 
			return (modulus==0)?"0":((modulus==1)?"1":powersOfTen(modulus));
		else if(modulus==0)
			return "0";
		else if(modulus==1.0){
			if(rad==0)
				return "e<sup><small>("+(powersOfTen(argument)+"i)</small></sup>");
			else
				return "e<sup><small>(i"+(powersOfTen(argument*onedegree)+"\u00b0)</small></sup>");
			}
		else{
			if(rad==0)
				return powersOfTen(modulus)+"e<sup><small>("+(powersOfTen(argument)+"i)</small></sup>");
			else
				return powersOfTen(modulus)+"e<sup><small>(i"+(powersOfTen(argument*onedegree)+"\u00b0)</small></sup>");
		}	
	}
	/**
	 * Principal logarithm ln|z| + iθ with θ in (-π, π], e.g. ln(-1) = 0+πi; zero input returns
	 * matherr.
	 */
	public Exp ln() // radians only	
	{	
		if(isMalformedExp() || isInfinity())
			return infinityErr;
		setArgument();
		if((this.real==0 && this.imaginary==0) || argument==Double.NaN)
		return matherr;
		double r=Math.sqrt(this.real*this.real+this.imaginary*this.imaginary);
	return(new advancedComplex(Math.log(r),this.argument));		
	}
	/**
	 * Divides both parts of the natural logarithm by ln 10, so 100 gives 2+0i.
	 */
	public Exp logten(){
		if(isMalformedExp() || isInfinity())
			return infinityErr;
		setArgument();
		if((this.real==0 && this.imaginary==0) || argument==Double.NaN)
		return matherr;
		double r=Math.sqrt(this.real*this.real+this.imaginary*this.imaginary);
		return(new advancedComplex(Math.log(r)/base_log, this.argument/base_log));
	}
	/**
	 * Corrects atan(imaginary/real) by ±π for a negative real part, so the result lies in (-π, π];
	 * the origin gets NaN.
	 */
	public void setArgument(){
		// conversions to degrees will be handled in other functions
		if(real>0) // quadrants I and IV
			argument=Math.atan(imaginary/real);
		else if(real<0){
			// quadrants II and III
			if(imaginary>=0)	
				// quadrant II
				argument=Math.atan(imaginary/real)+pi; 
			else
				argument=Math.atan(imaginary/real)-pi; // quadrant III
		}
		else{
			if(imaginary>0) // positive imaginary axis
			argument=pi/2;
			else if(imaginary<0) // negative imaginary axis
				argument=(-1)*pi/2;
			else
				argument=Double.NaN;
		}
	}
/**
 * Unit imaginary parts print as a bare i, so 3-1i gives "3-i"; a negative imaginary part carries
 * its own minus sign from powersOfTen, so 2-3i gives "2-3i" without an added "+".
 */
public String toString(){
	if(isMalformedExp() || isInfinity())
		return "Math Error: +/- \u221e";
	else if(this.real==0 && this.imaginary==0)
	return "0";
	else if(this.real==0 && this.imaginary==1.0)
	{
		return("i");
	}
	else if(this.real==0 && this.imaginary==-1.0)
	{
		return("-i");
	}
	else if(this.real!=0 && this.imaginary==-1.0)
		return powersOfTen(this.real)+"-"+"i";
	else if(this.real!=0 && this.imaginary==1.0)
		return powersOfTen(this.real)+"+"+"i";
	else if(this.real==0 && this.imaginary!=0)
		return powersOfTen(this.imaginary)+"i";
	else
	{
	if(this.real!=0 && this.imaginary==0)
		return powersOfTen(this.real);
	if(this.imaginary==-1)
		return powersOfTen(this.real)+"-i";
	if(this.imaginary==1)
		return powersOfTen(this.real)+"+i";
	if(this.imaginary<0)
		return powersOfTen(this.real)+powersOfTen(this.imaginary)+"i";
	else
		return powersOfTen(this.real)+"+"+powersOfTen(this.imaginary)+"i";	
	}
}
/**
 * Large magnitudes are divided by 10 until below 10, counting the exponent, e.g. 123456 gives
 * "1.2346*10<sup><small>5</small></sup>"; tiny ones are multiplied while x≤1, so 2e-6 gives
 * mantissa 2 and exponent -6.
 */
private String powersOfTen(double y){
	// This tests the object's own parts, not y.
	if(isMalformedExp() || isInfinity())
		return "Math Error: +/- \u221e";
	int count=0;
	double x=y;
	if(x>max){	
	while(x/10>=1)
	{
		x/=10;
		count++;
	}
	return df1.format(x)+"*10<sup><small>"+count+"</small></sup>";
    }
	else if(-1*x>max){
		x*=-1;
		while(x/10>=1)
		{
			x/=10;
			count++;
		}
		return "-"+df1.format(x)+"*10<sup><small>"+count+"</small></sup>";
	    }
	else if((x>0 && x<min10)){
	 while(10*x<=10)
	{
		x*=10;
		count++;
	}
	return df1.format(x)+"*10<sup><small>-"+count+"</small></sup>";
    }
	else if (-1*x>0 && -1*x<min10)
	{ 
		x*=-1;
		while(10*x<=10)
		{
			x*=10;
			count++;
		}
		return "-"+df1.format(x)+"*10<sup><small>-"+count+"</small></sup>";
	}
	else{
	return df.format(x);
	}
}
/**
 * sin(a+bi) = sin a·cosh b + i·cos a·sinh b; degree mode scales both parts by oneradian, and only
 * the circular factors are snapped by resolveAngle.
 */
public Exp sine(int r){

	if(isMalformedExp() || isInfinity())
		return infinityErr;
	else if(r==0){
		double re=resolveAngle(Math.sin(this.real))*(Math.cosh(this.imaginary));
			double im=resolveAngle(Math.cos(this.real))*Math.sinh((this.imaginary));
		return (new advancedComplex(re,im));}
	else{ // degree input
		double re=resolveAngle(Math.sin((this.real*oneradian)))*(Math.cosh((this.imaginary*oneradian)));
		double im=resolveAngle(Math.cos((this.real*oneradian)))*Math.sinh((this.imaginary*oneradian));
		return (new advancedComplex(re,im));
	}
	}
/**
 * cos(a+bi) = cos a·cosh b − i·sin a·sinh b, with the same degree scaling and snapping as sine.
 */
public Exp cosine(int r){
	if(isMalformedExp() || isInfinity())
		return infinityErr;
	else if(r==0){
		double re=resolveAngle(Math.cos(this.real))*(Math.cosh(this.imaginary));
		double im=-1*(resolveAngle(Math.sin(this.real))*Math.sinh((this.imaginary)));
	return (new advancedComplex(re,im));}
	else{ // degree input
		double re=resolveAngle(Math.cos((this.real*oneradian)))*(Math.cosh((this.imaginary*oneradian)));
		double im=(-1*(resolveAngle(Math.sin((this.real*oneradian)))*Math.sinh(this.imaginary*oneradian)));
		return (new advancedComplex(re,im));
	}
}
public Exp tangent(int r)
{
	if(isMalformedExp() || isInfinity())
		return infinityErr;
	Exp s=sine(r);
	Exp c=cosine(r);
	
	if(s instanceof errExp || c instanceof errExp)
		return matherr;
	advancedComplex top=(advancedComplex) s;
	advancedComplex bottom=(advancedComplex) c;
	// Catches sine 1 over a cosine snapped to 0, as for tan 90°, and returns matherr without
	// dividing.
	if(top.real==1 && bottom.real==0)
		return matherr;
	return top.divide(bottom);
	} 
/**
 * Real inputs in [-1,1] use Math.asin; others use −i·ln(iz + √(1−z²)), e.g. arcsine(2):
 * √(−3)=1.732i, iz=2i, ln(3.732i)=1.317+1.5708i, times −i gives 1.5708−1.317i.
 */
public Exp arcsine(int r){	
	if(isMalformedExp() || isInfinity())
		return infinityErr;
	if(r!=0){
	// the ratio is not an angle: the result in radians is turned into degrees
	Exp a=arcsine(0);
	return (a instanceof errExp) ? a : ((advancedComplex) a).multiply(new advancedComplex(onedegree,0));
	}
	Exp iz=onei.multiply(this);
	Exp zsqr=multiply(this);
	if(this.imaginary==0 && ((this.real>=0 && this.real<=1 ) || (this.real<=0 && this.real>=-1)))
	{	
		 return(new advancedComplex(Math.asin(this.real),0));	
	}
	if((iz instanceof errExp) || (zsqr instanceof errExp))
		return matherr;
	advancedComplex oneminuszsqr=one.minus((advancedComplex) zsqr);
	advancedComplex ciz=(advancedComplex) iz;
	Exp rootizsqr=oneminuszsqr.power(half);
	if(rootizsqr instanceof errExp)
		return matherr;
	Exp forln=ciz.plus((advancedComplex) rootizsqr);
	if(forln instanceof errExp)
		return matherr;
	Exp lnans=((advancedComplex) forln).ln();
	if(lnans instanceof errExp)
		return matherr;
	else
		return(minusonei.multiply((advancedComplex) lnans));

}	
/**
 * Real inputs in [-1,1] use Math.acos; others use −i·ln(z + i√(1−z²)), e.g. arccosine(2):
 * i·1.732i=−1.732, z plus that is 0.268, ln gives −1.317, so the result is 0+1.317i.
 */
public Exp arccosine(int r)
{ 
	if(isMalformedExp() || isInfinity())
		return infinityErr;
	if(r!=0){
	Exp a=arccosine(0);
	return (a instanceof errExp) ? a : ((advancedComplex) a).multiply(new advancedComplex(onedegree,0));}
	Exp zsqr=multiply(this);
	if(this.imaginary==0 && ((this.real>=0 && this.real<=1 ) || (this.real<=0 && this.real>=-1)))
	 return(new advancedComplex(Math.acos(this.real),0));	
	else{
	if(zsqr instanceof errExp)
		return matherr;
	Exp oneminuszsqr=one.minus((advancedComplex) zsqr);
	if(oneminuszsqr instanceof errExp)
		return matherr;
	Exp rootizsqr=((advancedComplex) oneminuszsqr).power(half);
	if(rootizsqr instanceof errExp)
		return matherr;
	advancedComplex irootizqr=onei.multiply((advancedComplex) rootizsqr);
	advancedComplex forln=plus(irootizqr);
	Exp lnof=forln.ln();
	if(lnof instanceof errExp)
		return matherr;
	return(minusonei.multiply((advancedComplex) lnof));
}
}
public Exp arctangent(int r){
	if(isMalformedExp() || isInfinity())
		return infinityErr;
if(r!=0){
Exp a=arctangent(0);
return (a instanceof errExp) ? a : ((advancedComplex) a).multiply(new advancedComplex(onedegree,0));}
// ±i would need the logarithm of zero, so they are rejected first.
if(this.real==0 && (this.imaginary==1 || this.imaginary==-1))
return matherr;
if(this.imaginary==0)
return(new advancedComplex(Math.atan(this.real),0));
advancedComplex iz=onei.multiply(this);
advancedComplex oneplusiz=iz.plus(one);
advancedComplex oneminusiz=one.minus(iz);
Exp ln1=oneplusiz.ln();
Exp ln2=oneminusiz.ln();
if((ln1 instanceof errExp) || (ln2 instanceof errExp))
	return matherr;
// Uses (i/2)(ln(1−iz) − ln(1+iz)); for 2i, ln 3 − ln(−1) = 1.0986 − πi, and half i times that
// gives π/2 + 0.5493i.
return(halfi.multiply(((advancedComplex) ln2).minus((advancedComplex) ln1)));

}
// base: 1 for sinh, 2 for cosh, otherwise tanh. r: 0 for radians
public Exp hyperbolic(int base, int r) // t=base,r=rad
{
	if(isMalformedExp() || isInfinity())
		return infinityErr;
	Exp partialResult;
	// Uses sinh z = −i·sin(iz), cosh z = cos(iz) and tanh z = −i·tan(iz); r is passed on, so in
	// degree mode iz is read as degrees.
	advancedComplex product=this.multiply(onei);
	    if(base==1){
		partialResult=product.sine(r);
		if(partialResult instanceof errExp)
			return partialResult;
		advancedComplex result=minusonei.multiply((advancedComplex) partialResult);
		return result;
	    }
		else if(base==2)
			partialResult=product.cosine(r);
		else{
			partialResult=product.tangent(r);
			if(partialResult instanceof errExp)
				return partialResult;
			advancedComplex result=minusonei.multiply((advancedComplex) partialResult);
			return result;
		}
		return partialResult;	
}

/**
 * Base 0 is asinh, ln(z+√(z²+1)); base 1 is acosh, ln(z+√(z+1)·√(z−1)); any other base is atanh,
 * ½(ln(1+z) − ln(1−z)), e.g. 0.5 gives ½·ln 3 ≈ 0.5493.
 */
public Exp inverse_hyp(int base, int r) // t=base,r=rad
{
	 if(isMalformedExp() || isInfinity())
	 	return infinityErr;
 Exp partialResult;
	    if(base==0){
		advancedComplex sqr= this.multiply(this);
		advancedComplex sqrplusone=sqr.plus(one);
		partialResult=sqrplusone.power(half);
		if(partialResult instanceof errExp)
			return partialResult;
		advancedComplex sumOf=this.plus((advancedComplex) partialResult);
		partialResult=sumOf.ln();
	}
	else if(base==1){
		advancedComplex plusone=this.plus(one);
		advancedComplex minusone=this.minus(one);
		Exp rootOfplusone=plusone.power(half);
		Exp rootOfminusone=minusone.power(half);
		if((rootOfplusone instanceof errExp) || (rootOfminusone instanceof errExp))
		return matherr;
		advancedComplex partialResult1=this.plus(((advancedComplex) rootOfplusone).multiply((advancedComplex) rootOfminusone));
		Exp result=partialResult1.ln();
		return result;
	}
	    else{
		advancedComplex oneplusthis=one.plus(this);
		advancedComplex oneminusthis=one.minus(this);
		Exp lnOfoneplusthis=oneplusthis.ln();
		Exp lnOfoneminusthis=oneminusthis.ln();
		if(lnOfoneplusthis instanceof errExp || lnOfoneminusthis instanceof errExp)
		return matherr;
		advancedComplex partialResult1=((advancedComplex) lnOfoneplusthis).minus((advancedComplex) lnOfoneminusthis);
		partialResult=half.multiply(partialResult1);
	}
		return partialResult;
}
}
