/*
 * Represents a mutable complex number with real and imaginary parts, cached modulus and argument,
 * and a flag saying whether angles are read and reported in degrees or radians. Arithmetic, power,
 * logarithms and the direct trig functions return new instances, and every new instance starts in
 * radians. conjugate changes this object's imaginary part, and in degree mode the inverse trig
 * functions overwrite its real part. Trig functions convert both parts through the degree flag,
 * and getArgument reports in it. getAsForm zeroes tiny parts, picks a notation by mode and builds
 * the text through ResultFormatter.
 */
package com.garvera.zcomplexcalulator.numbers;

import com.garvera.utils.ResultFormatter;

import java.io.IOException;
import java.util.ArrayList;

public class ComplexNumber {

    /**
     * modulus and argument are caches. They hold values only after getModulus/setModulus or
     * getArgument/setArgument run, and setRe or setIm do not refresh them.
     */
    double real, imaginary, modulus, argument;
    ArrayList<ComplexNumber> roots = new ArrayList<ComplexNumber>();
    /**
     * Every constructor leaves this at RADIANS, so callers must apply their own setting again to
     * results of operations.
     */
    MathConstants.DEGREES degrees = MathConstants.DEGREES.RADIANS;    
    
    
    public ComplexNumber() {
        real = 0;
        imaginary = 0;
        argument = 0;
    }
    
    public ComplexNumber(double re, double im) {
        real = re;
        imaginary = im;
    }
    
    public void setRe(double re) {
        real = re;
    }
    
    public double getRe() {
        return real;
    }
    
    public void setIm(double im) {
        imaginary = im;
    }
    
    public double getIm() {
        return imaginary;
    }
    
    public void setDegrees(MathConstants.DEGREES deg) {
        degrees = deg;
    }
    
    public MathConstants.DEGREES getDegrees() {
        return degrees;
    }
    
    /**
     * Recomputes from the current parts; for example, 3+4i gives 5.
     */
    public void setModulus() {
        modulus = Math.sqrt(real * real + imaginary * imaginary);
    }
    
    /**
     * Recalculates on every call, so the value follows any change to the parts.
     */
    public double getModulus() {
        setModulus();
        return modulus;
    }
    
    /**
     * Negates the imaginary part of this object and returns the same object, so any other
     * reference to it also sees the change.
     */
    public ComplexNumber conjugate() {
        imaginary = -1.0 * imaginary;
        return this;
    }
    
    public boolean isRealPartNaNOrInfinite() {
        return Double.isInfinite(real) || Double.isNaN(real);
    }
    
    /**
     * A null operand raises "Syntax Error." as an IOException; the same check guards minus,
     * multiply and divide.
     */
    public ComplexNumber plus(ComplexNumber other) throws IOException {
        if(other == null) {
            throw new IOException("Syntax Error.");
        }
        return new ComplexNumber(real + other.real, imaginary + other.imaginary);
    }
    
    public ComplexNumber minus(ComplexNumber other) throws IOException {
        if(other == null) {
            throw new IOException("Syntax Error.");
        }
        return new ComplexNumber(real - other.real, imaginary - other.imaginary);
    }
    
    public ComplexNumber multiply(ComplexNumber other) throws IOException {
        if(other == null) {
            throw new IOException("Syntax Error.");
        }
        double re = real * other.real - imaginary * other.imaginary; 
        double im = imaginary * other.real + real * other.imaginary; 
        return new ComplexNumber(re, im);
    }  
    
    /**
     * Multiplies by the conjugate of the divisor and divides by its squared modulus: (1+2i)÷(3+4i)
     * = (11+2i)/25 = 0.44+0.08i. Only a divisor of exactly zero is rejected.
     */
    public ComplexNumber divide(ComplexNumber other) throws IOException {
        if(other == null) {
            throw new IOException("Syntax Error.");
        }
        double denominator = (other.real * other.real + other.imaginary * other.imaginary);
        if(denominator == 0) {
            throw new IOException("Math error: Division by 0.");
        }
        
        double re = (real * other.real + imaginary * other.imaginary) / denominator; 
        double im = (imaginary * other.real - real * other.imaginary) / denominator; 
        return new ComplexNumber(re, im);
    }  
    
    /**
     * Recomputes with Math.atan2, so the result lies between −π and π, or between −180 and 180
     * when the degree flag is set.
     */
    public double getArgument() throws IOException {
        setArgument(degrees);
        return argument;
    }
    
    public void setArgument(MathConstants.DEGREES type) throws IOException {
        try {
            argument = Math.atan2(imaginary,real);
            argument = type == MathConstants.DEGREES.RADIANS ? (argument) : Math.toDegrees(argument);
        } catch (Exception e) {
            throw new IOException("Math error.");
        }
    }
    
    /**
     * Computes z^w using the polar form: |z|^c · e^(-d·arg) · (cos θ + i sin θ), where θ = c·arg +
     * d·ln|z|. The argument is taken in radians whatever this number's degree setting.
     */
    public ComplexNumber power(ComplexNumber other) throws IOException {
        double a = real;
        double b = imaginary;
        double c = other.real;
        double d = other.imaginary;
        
        // resolveAngle snaps an argument too small to matter to exactly 0.
        double arg = resolveAngle(Math.atan2(b, a));
        // (a²+b²)^(c/2) equals |z|^c.
        double modulusPower = Math.pow(Math.pow(a, 2) + Math.pow(b, 2), c/2.0);
        double factor = modulusPower * Math.pow(Math.E, -1.0*d*arg);                
        // The log term is skipped for a real exponent, so z = 0 does not produce 0 × −∞ = NaN.
        // With that skip, 0^2 gives factor 0 and a result of 0.
        double newArg = c*arg + (d == 0 ? 0 : 1.0/2.0*d*Math.log(Math.pow(a, 2) + Math.pow(b, 2)));
        // Example: (−1)^0.5 has arg π, factor 1 and newArg π/2. cos(π/2) leaves a tiny residue
        // that becomes 0 when it is below MIN10, so the result is i.
        double re_factor = Math.cos(newArg);
        double im_factor = Math.sin(newArg);
        
        double re = 0;
        
        // parts below the threshold are treated as zero
        if(Math.abs(re_factor) < MathConstants.MIN10) {
            re = 0;
        } else {
            re = factor * re_factor;
        }
        
        double im = (Math.abs(im_factor) < MathConstants.MIN10) ? 0 : factor*im_factor;
        return new ComplexNumber(re, im);        
    }
    
    /**
     * Only magnitudes strictly between 0 and MIN10 become 0. Zero, larger values and NaN pass
     * through unchanged.
     */
    public double resolveAngle(double val) {
            return Math.abs(val) > 0 && Math.abs(val) < MathConstants.MIN10 ? 0 : val;
    }
    
    /**
     * Principal natural log: ln|z| plus the atan2 argument in radians, whatever the degree flag,
     * so ln(−1) = πi. For zero the real part is −∞.
     */
    public ComplexNumber ln() throws IOException {      
        return new ComplexNumber(Math.log(getModulus()), Math.atan2(imaginary, real));
    }
    
    /**
     * Computes the argument in radians, rejects zero or a NaN argument, then divides both ln|z|
     * and the argument by MathConstants.BASE_LOG.
     */
    public ComplexNumber logten() throws IOException {        
        setArgument(MathConstants.DEGREES.RADIANS);
        if((Math.abs(real) == 0 && Math.abs(imaginary) == 0) || Double.isNaN(argument)) {
            throw new IOException("Math error.");
        } else {            
            double r = Math.sqrt(real*real+imaginary*imaginary);            
            return new ComplexNumber(Math.log(r)/MathConstants.BASE_LOG, argument/MathConstants.BASE_LOG);
        }
    }
    
    /**
     * Uses only this number's real part as the modulus, and only the real parts of the cosine and
     * sine of other, read through other's degree flag. With degrees set, a modulus of 2 and an
     * angle of 90 give about 0+2i.
     */
    public ComplexNumber angle(ComplexNumber other) throws IOException  {
        ComplexNumber c = other.cosine();
        ComplexNumber is = other.sine();
        return new ComplexNumber(real*c.getRe(),
                                       real*is.getRe());
        
    }
    
    /**
     * Uses sin(x+iy) = sin x·cosh y + i·cos x·sinh y, converting both parts to radians first when
     * the degree flag is set. A purely real input uses Math.sin alone.
     */
    public ComplexNumber sine() {
        ComplexNumber number;
        if (Math.abs(imaginary) == 0) {
            number = new ComplexNumber(Math.sin(degrees == MathConstants.DEGREES.RADIANS ? real : Math.toRadians(real)), 0);
        } else {
            double re = resolveAngle(Math.sin(degrees == MathConstants.DEGREES.RADIANS ? real : Math.toRadians(real)))*
                                         Math.cosh(degrees == MathConstants.DEGREES.RADIANS ? imaginary : Math.toRadians(imaginary));
            double im = Math.cos(degrees == MathConstants.DEGREES.RADIANS ? real : Math.toRadians(real))*
                                         Math.sinh(degrees == MathConstants.DEGREES.RADIANS ? imaginary : Math.toRadians(imaginary));
            number = new ComplexNumber(re,im);
        }
        return number;
    }
    
    /**
     * Uses cos(x+iy) = cos x·cosh y − i·sin x·sinh y, with the same degree conversion and the same
     * real-only shortcut as sine.
     */
    public ComplexNumber cosine() {
        ComplexNumber number;
        if (Math.abs(imaginary) == 0) {
            number = new ComplexNumber(Math.cos(degrees == MathConstants.DEGREES.RADIANS ? real : Math.toRadians(real)), 0);
        } else {
            double re = Math.cos(degrees == MathConstants.DEGREES.RADIANS ? real : Math.toRadians(real))*
                                 Math.cosh(degrees == MathConstants.DEGREES.RADIANS ? imaginary : Math.toRadians(imaginary));
            // Snapping a tiny sin x to 0 makes inputs such as x = π give an exactly real result.
            double sinReal = resolveAngle(Math.sin(degrees == MathConstants.DEGREES.RADIANS ? real : Math.toRadians(real)));
            double im = -1.0*(Math.sinh(degrees == MathConstants.DEGREES.RADIANS ? imaginary : Math.toRadians(imaginary))*sinReal);
            number = new ComplexNumber(re,im);
        }
        return number;
    }
    
    /**
     * A real input goes straight to Math.tan. Otherwise the result is sine over cosine, and a
     * cosine of exactly zero raises the division error.
     */
    public ComplexNumber tangent() throws IOException {
        ComplexNumber number;
        if(Math.abs(imaginary) == 0) {
            number =  new ComplexNumber(Math.tan(degrees == MathConstants.DEGREES.RADIANS ? real : Math.toRadians(real)), 0);
        } else {
            ComplexNumber top = sine();
            ComplexNumber bottom = cosine();            
            number =  top.divide(bottom);
        }
        return number;
    }
    
    // INVERSE TRIG FUNCTIONS
    public ComplexNumber arcsine() throws IOException {
        // In degree mode, this object's real part is overwritten with its radian value and the
        // following lines use the converted value. The imaginary part is left as it is.
        real = degrees == MathConstants.DEGREES.DEGREES ? Math.toRadians(real) : real;
        ComplexNumber iz = MathConstants.ONE_I.multiply(this);
        ComplexNumber z2 = multiply(this);
        ComplexNumber one_minus_zsquared = MathConstants.ONE.minus(z2);
        ComplexNumber sqrt_one_minus_zsquared = one_minus_zsquared.power(MathConstants.HALF);
        ComplexNumber lnarg = iz.plus(sqrt_one_minus_zsquared);
        ComplexNumber ln = lnarg.ln();        
        return MathConstants.MINUS_ONE_I.multiply(ln);
    }

    @Override
    public Object clone() {
        // Returns this same instance rather than a copy, so changes made through either reference
        // affect both.
        return this;
    }
      
    /**
     * Builds HALF×Complex_PI + ONE_I × ln(ONE_I·z + (ONE − z²)^HALF), after the same in-place
     * degree conversion of the real part as arcsine.
     */
    public ComplexNumber arccosine() throws IOException {
        real = degrees == MathConstants.DEGREES.DEGREES ? Math.toRadians(real) : real;
        ComplexNumber halfpi = MathConstants.HALF.multiply(MathConstants.Complex_PI);
        ComplexNumber z2 = multiply(this);
        ComplexNumber iz = MathConstants.ONE_I.multiply(this);
        ComplexNumber oneminusz2 = MathConstants.ONE.minus(z2);
        ComplexNumber lnarg = iz.plus(oneminusz2.power(MathConstants.HALF));
        ComplexNumber iln = MathConstants.ONE_I.multiply(lnarg.ln());
        return halfpi.plus(iln);
    }
        
    /**
     * Builds HALF×ONE_I × (ln(ONE − ONE_I·z) − ln(ONE + ONE_I·z)), after the same in-place degree
     * conversion of the real part.
     */
    public ComplexNumber arctan() throws IOException {
        real = degrees == MathConstants.DEGREES.DEGREES ? Math.toRadians(real) : real;

        ComplexNumber iz = MathConstants.ONE_I.multiply(this);
        ComplexNumber oneplusiz = MathConstants.ONE.plus(iz);
        ComplexNumber onemisiz = MathConstants.ONE.minus(iz);
        ComplexNumber lnOnePlusIZ = oneplusiz.ln();
        ComplexNumber lnOneMinusIZ = onemisiz.ln();
        ComplexNumber lnfactor = lnOneMinusIZ.minus(lnOnePlusIZ);
        ComplexNumber halfI = MathConstants.HALF.multiply(MathConstants.ONE_I);
        return halfI.multiply(lnfactor);
    }
                
    @Override
    public String toString() {
        // Stays "Math error." when either part is NaN or infinite.
        String aNumber = "Math error.";        
        
        try {
            if(!Double.isInfinite(real) && !Double.isInfinite(imaginary) &&
               !Double.isNaN(real) && !Double.isNaN(imaginary)) {
                if(Math.abs(real) == 0 && Math.abs(imaginary) == 0) {
                    aNumber = "0";
                } else if(Math.abs(real) == 0) {
                    aNumber = formattedAnswer(imaginary,1).replaceAll("-", "\u2212");                
                } else if(Math.abs(imaginary) == 0) {
                    aNumber = formattedAnswer(real,0).replaceAll("-", "\u2212");
                } else {
                    // A "+" is inserted only before a non-negative imaginary part, since a
                    // negative one carries its own sign. Every ASCII hyphen then becomes the
                    // U+2212 minus sign.
                    aNumber = formattedAnswer(real,0)+(imaginary < 0 ? "" : "+")+
                              formattedAnswer(imaginary,1);
                    aNumber = aNumber.replaceAll("-", "\u2212");
                }
            }
        } catch(IOException e) {            
            // A formatter failure is shown as its message instead of being propagated.
            aNumber = e.getMessage();
        }
        
        return aNumber;
    }
    
    /**
     * A zero part gives empty text. Type 0 uses the real-number formatter, and any other type uses
     * the imaginary one.
     */
    public String formattedAnswer(Double number, int type) throws IOException {
        if(Math.abs(number) == 0) {
            return "";
        } else
            return (type == 0 ? ResultFormatter.getInstance().formatRealNumber(number) :
                                ResultFormatter.getInstance().formatImaginaryNumber(number.doubleValue())).replaceAll("-", "\u2212");
    }
    
    public String getAsForm(int calculator_mode) throws IOException {
        // Returned unchanged if a formatter call throws, because the catch below is empty.
        String s = "Syntax error.";
        // Parts below the threshold print as empty text, so they are treated as zero here.
        real = resolveAngle(real);
        imaginary = resolveAngle(imaginary);
        try {
        // NaN or infinite parts give "Math error.".
        if(!Double.isInfinite(real) && !Double.isInfinite(imaginary) &&
           !Double.isNaN(real) && !Double.isNaN(imaginary)) {
    
                // Mode 0 is rectangular text. The other modes need the modulus and argument, with
                // the argument in the unit set by the degree flag.
                if(calculator_mode == 0) {
                    s = this.toString();
                } else if(Math.abs(getIm()) == 0 && Math.abs(getRe()) == 0) {
                    s = "0";
                } else {
                    double mod = getModulus(); //r
                    double arg = getArgument(); //theta                
                    if(Math.abs(mod) == 0) {
                       s = "0";
                    } else {                
                        // Mode 1 gives polar text, 2 Euler, 3 the cis notation, and any other mode
                        // the ∠ notation.
                        s = calculator_mode == 0 ? this.toString() : calculator_mode == 1 ? asPolarForm(arg, mod) : calculator_mode == 2 ? asEulerForm(arg, mod) :
                                asAngularForm(arg, mod, calculator_mode == 3 ? "cis" : "\u2220");                
                    }
                }
            } else {
            s = "Math error.";
        }
        } catch(IOException e) {}
        
        return s;
    }
    
    /**
     * A zero argument prints only the modulus, and a modulus of magnitude 1 is omitted. In radians
     * the angle is written as a multiple of π, dropping the coefficient when its magnitude is
     * exactly 1. So m = 2, a = π/2 gives formatted 2, then "e^(", formatted 0.5 and "πi)".
     */
    public String asEulerForm(double a, double m) throws IOException {
        String s = "";
        if(Math.abs(a) == 0) {
            s = ResultFormatter.getInstance().formatRealNumber(m);
        } else if(Math.abs(m) == 1) {
            String deg = "";
            if(getDegrees() == MathConstants.DEGREES.DEGREES) {
                deg = ResultFormatter.getInstance().formatRealNumber(a);
            } else {
                deg = (Math.abs(a/Math.PI) == 1 ? "" :
                       ResultFormatter.getInstance().formatRealNumber(a/Math.PI))+
                       "\u03c0";
            }
            s = "e^("+deg+"i)";
        } else {
            String s1 = (getDegrees() == MathConstants.DEGREES.DEGREES ? ResultFormatter.getInstance().formatRealNumber(a) :
                         (Math.abs(a/Math.PI) == 1 ? "" : ResultFormatter.getInstance().formatRealNumber(a/Math.PI))+"\u03c0");
            s = ResultFormatter.getInstance().formatRealNumber(m)+
                "e^("+s1+"i)";
        }
        return s;
    }
    
    /**
     * Same layout as asEulerForm, but the angle marker sits between the modulus and the angle: m =
     * 1 and a = π give "cisπ" for the cis marker.
     */
    public String asAngularForm(double a, double m, String angle) throws IOException {
        String s = "";
        if(Math.abs(a) == 0) {
            s = ResultFormatter.getInstance().formatRealNumber(m);
        } else if(Math.abs(m) == 1) {
            String deg = "";
            if(getDegrees() == MathConstants.DEGREES.DEGREES) {
                deg = ResultFormatter.getInstance().formatRealNumber(a);
            } else {
                deg = (Math.abs(a/Math.PI) == 1 ? "" :
                       ResultFormatter.getInstance().formatRealNumber(a/Math.PI))+
                       "\u03c0";
            }
            s = angle+deg;
        } else {
            String s1 = (getDegrees() == MathConstants.DEGREES.DEGREES ? ResultFormatter.getInstance().formatRealNumber(a) :
                         (Math.abs(a/Math.PI) == 1 ? "" : 
                          ResultFormatter.getInstance().formatRealNumber(a/Math.PI))+"\u03c0");                        
            s = ResultFormatter.getInstance().formatRealNumber(m)+angle+s1;
        }
        return s;
    }
         
    /**
     * Takes the cosine and sine of a as given. If the cosine is exactly zero, only the isin term
     * is printed; if the sine is exactly zero, only the cos term is printed, both with a formatted
     * as is. For example, 5+0i gives formatted 5, "×cos(" and formatted 0. Otherwise both terms
     * use the π-multiple text, or the degree value when the degree flag is set.
     */
    private String asPolarForm(double a, double m) throws IOException {       
        double cos = Math.cos(a);
        double sine = Math.sin(a);
        String mod = "";
        
        // A modulus of magnitude 1 is left out. Any other modulus prefixes the text, joined by ×
        // or by parentheses around both terms.
        if(Math.abs(m) == 1) {
            mod = "";
        } else {
            mod = ResultFormatter.getInstance().formatRealNumber(m);
        }
        String s;
        if(Math.abs(cos) == 0) {
            s = mod+(mod.isEmpty() ? "isin("+ResultFormatter.getInstance().formatRealNumber(a)+")" : "×isin("+ResultFormatter.getInstance().formatRealNumber(a)+")");            
        } else if(Math.abs(sine) == 0) {
            s = mod+(mod.isEmpty() ? "cos("+ResultFormatter.getInstance().formatRealNumber(a)+")" : "×cos("+ResultFormatter.getInstance().formatRealNumber(a)+")");
        } else {
            String deg = "";
            if(getDegrees() == MathConstants.DEGREES.DEGREES) {
                deg = ResultFormatter.getInstance().formatRealNumber(a);
            } else {
                deg = (Math.abs(a/Math.PI) == 1 ? "" : 
                       ResultFormatter.getInstance().formatRealNumber(a/Math.PI))+"\u03c0";
            }
            s = mod+(mod.isEmpty() ? "cos("+deg+")+isin("+deg+")" : "(cos("+deg+")+isin("+deg+"))");
        }
        return s;
    }

}
