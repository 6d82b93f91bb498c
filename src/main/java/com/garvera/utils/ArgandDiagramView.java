package com.garvera.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.widget.Toast;

/**
 * A view that plots a complex number as a line on an Argand diagram.
 */
public class ArgandDiagramView extends View {

    private Paint mAxisPaint, labelPaint, mComplexLinePaint;
    private Paint mAxisTrianglePaint,  mPlanePaint;
    private Paint mLineSeparatorPaint;

    private Path mImaginaryAxisTrianglePath, mRealAxisTrianglePath;
    private float mRealCoordinate, mImaginaryCoordinate;

    private boolean mShowText;
    private float mPointerRadius;

    private Matrix mTransform;
    /**
     * centerX and centerY stay 0 until onSizeChanged runs; numbering stays 0 when both parts are
     * zero.
     */
    private float xAxis =0, yAxis=0, centerX, centerY, numbering=0 ;
    private float average;
    private float mOffset = 18;
    private  float real;
    private float imaginary;

    private RectF mDiagramBounds = new RectF();

    public ArgandDiagramView(Context context, double real, double imaginary) {
        super(context);
        mShowText = false;
        mPointerRadius = 2f;
        mTransform = new Matrix();
        init(real, imaginary);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {

            // The horizontal axis runs across the full drawn width, 2 * centerX, which is the
            // width minus mOffset.
            canvas.drawLine(0, centerY, centerX*2, centerY, mAxisPaint);
            canvas.drawText("Im", centerX - 48, 32 , labelPaint );

            // The arrow is built anew on every draw, at the current size.
            mImaginaryAxisTrianglePath.reset();
            mImaginaryAxisTrianglePath.moveTo(centerX - 5, mOffset);
            mImaginaryAxisTrianglePath.lineTo(centerX +5, mOffset);
            mImaginaryAxisTrianglePath.lineTo(centerX, 0);
            mImaginaryAxisTrianglePath.lineTo(centerX - 5, mOffset);
            mImaginaryAxisTrianglePath.close();

            canvas.drawPath(mImaginaryAxisTrianglePath, mAxisTrianglePaint);

            // The horizontal span is split into six steps, so ticks 1 to 5 sit at one sixth to
            // five sixths of the width, with tick 3 on the centre.
            float divY = (centerX/3);
            int startPosNumber = 1;//Start from 1 for unit radius. And count upwards to max. modulus.

            // Six values are requested; tick i is labelled numbers[6 - i] on this axis and
            // numbers[i] on the vertical one.
            double [] numbers = NumberHelper.generateTextCoordinates(numbering, startPosNumber, 6);

            for (float i = 1; i < 6; i=i+1) {

                canvas.drawLine(i * divY, centerY - 10, i * divY,  10 + centerY , mAxisPaint);//Draw tick marks on the real axis
                // Labels are shifted 20 px left of each tick so the text sits under it.
                canvas.drawText(ResultFormatter.getInstance().formatRealNumber(numbers[6-(int)i]), divY*i - 20, centerY + 32, labelPaint);
            }

            canvas.drawLine(centerX, mOffset, centerX, 2*centerY, mAxisPaint);
            canvas.drawText("Re", xAxis-48, centerY - 32, labelPaint);
            // z is the right edge of the horizontal axis, where the arrow tip goes.
            float z = 2*centerX;
            //Draw the arrow of the real axis

            mRealAxisTrianglePath.reset();
            mRealAxisTrianglePath.moveTo(z, (centerY ));

            mRealAxisTrianglePath.lineTo(z-mOffset, (centerY)+5);
            mRealAxisTrianglePath.lineTo(z-mOffset, (centerY)-5);

            mRealAxisTrianglePath.lineTo(z, (centerY ));
            mRealAxisTrianglePath.close();

            canvas.drawPath(mRealAxisTrianglePath, mAxisTrianglePaint );


            // divX is the vertical unit and divY the horizontal one, so a non-square area scales
            // the two parts differently.
            float divX = centerY/3;

            for (float i = 1; i < 6; i=i+1) {
                canvas.drawLine(centerX-10, i*divY,  10 + centerX, i*divY, mAxisPaint);
                // Skips the label on a tick that lands exactly on the horizontal axis, so it does
                // not overlap the real-axis labels.
                if(i*divY != centerY) {
                    canvas.drawText(ResultFormatter.getInstance().formatRealNumber(numbers[(int) i]), centerX + 18, (divY * i) + 10, labelPaint);
                }
            }

            if((real>0|| real==0)&&(imaginary>0&&imaginary==0)) {
                canvas.drawLine(centerX, centerY, centerX + (real * divY), imaginary * divX, mComplexLinePaint);//Draw complex line
            }else if(real<0 && imaginary>0){
                canvas.drawLine(centerX, centerY, centerX + (real * divY) , centerY - (imaginary * divX), mComplexLinePaint);//Draw complex line
            }else if(real<0 && imaginary<0) {
                canvas.drawLine(centerX, centerY, centerX + (real * divY), centerY + ((-1*imaginary) * divX), mComplexLinePaint);//Draw complex line
            }else
                canvas.drawLine(centerX, centerY, centerX + (real * divY), centerY +((-1*imaginary)*divX), mComplexLinePaint);//Draw complex line

        } catch (Exception e) {
            // Any failure while drawing, such as the null paints left when init skipped its setup,
            // is shown as a toast instead of crashing.
            Toast.makeText(getContext(), "Error: Could not plot complex number.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * When both parts are zero, the paints and paths stay null and onDraw fails into its catch
     * block.
     */
    private void init(double real, double imaginary) {
        if(Math.abs(real) != Math.abs(imaginary) || Math.abs(real) != 0.0) {//Skip setup when both parts are zero
            mAxisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mAxisPaint.setStyle(Paint.Style.STROKE);

            /**Paint for the axes */
            mAxisPaint.setColor(Color.BLACK);
            mAxisPaint.setStrokeWidth(4);


            /* Paint the axis arrows */
            mAxisTrianglePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mAxisTrianglePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            mAxisTrianglePaint.setStrokeWidth(3);
            mAxisTrianglePaint.setColor(Color.BLACK);

            /**Labels for X/Y-axis (Real/Imaginary part) */
            labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            labelPaint.setStyle(Paint.Style.STROKE);
            labelPaint.setColor(Color.BLACK);
            labelPaint.setTextSize(26);

            /**Paint for line plotted for complex numbers */
            mComplexLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mComplexLinePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            mComplexLinePaint.setColor(Color.RED);
            mComplexLinePaint.setStrokeWidth(4);


            /**Path for the arrow of the vertical axis*/
            mImaginaryAxisTrianglePath = new Path();//Axis for Imaginary numbers in triangle form
            mImaginaryAxisTrianglePath.setFillType(Path.FillType.EVEN_ODD);

            /**Path for the arrow of the horizontal axis*/
            mRealAxisTrianglePath = new Path();//Axis for Real numbers in triangle form
            mRealAxisTrianglePath.setFillType(Path.FillType.EVEN_ODD);

            /**Paint for graph seperator lines*/
            mLineSeparatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            mLineSeparatorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            mLineSeparatorPaint.setColor(Color.BLUE);
            mLineSeparatorPaint.setStrokeWidth(4);

            // Scales by the sum of |real| and |imaginary|, so the scaled parts sum to 3 in
            // absolute value; 3 + 4i gives total 7, real 9/7 and imaginary 12/7.
            float total = (float) (Math.abs(real) + Math.abs(imaginary));
            average = total;

            // One third of the total sets the scale that generateTextCoordinates turns into axis
            // labels.
            numbering = (average/3);


            this.real = ((float)real/total)*3;
            this.imaginary = ((float)imaginary/total)*3;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Try for a width based on our minimum
        int minw = getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth();
        // The third argument is the child measured state passed to resolveSizeAndState, not a
        // size.
        int w = resolveSizeAndState(minw, widthMeasureSpec, 1);
        // Whatever the width ends up being, use it as the height so the diagram is square
        int h = w;
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        float xpadding = getPaddingLeft() + getPaddingRight();
        float ypadding = getPaddingTop() + getPaddingBottom();

        float ww = w - xpadding;
        float hh = h - ypadding;

        mDiagramBounds = new RectF(0.0f, 0.0f, ww, hh);
        mDiagramBounds.offsetTo(getPaddingLeft(), getPaddingTop());
        xAxis =  ww;
        yAxis = hh;
        // The mOffset margin leaves room for the arrowheads; a 500 px width gives centerX 241.
        centerX = (xAxis-mOffset)/2;
        centerY = (yAxis-mOffset)/2;
    }

}
