/*
 * Renders on the GLSurfaceView's GL thread. onSurfaceCreated sets a white clear colour and builds
 * the axes and the number's line. onSurfaceChanged fits the viewport and a perspective projection
 * to the surface. onDrawFrame combines that projection with a fixed camera and draws both shapes.
 * The shapes are built in onSurfaceCreated because they need a current GL context, which the
 * constructor does not have.
 */
package com.garvera.utils;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the axes of an Argand diagram and the line of one complex number with OpenGL ES 2.0.
 */
public class ArgandDiagramRenderer implements GLSurfaceView.Renderer {

    private final double real;
    private final double imaginary;
    private ArgandDiagram argandDiagram;
    private ComplexLine complexLine;

    private final float[] projectionMatrix = new float[16];
    private final float[] viewMatrix = new float[16];
    private final float[] mvpMatrix = new float[16];

    public ArgandDiagramRenderer(double real, double imaginary) {
        this.real = real;
        this.imaginary = imaginary;
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        GLES20.glClearColor(1.0f, 1.0f, 1.0f, 1.0f);
        argandDiagram = new ArgandDiagram();
        complexLine = new ComplexLine(NumberHelper.getArgandDiagramCoordinates(real, imaginary));
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        float ratio = (float) width / height;
        // The near plane at distance 2 spans ±ratio by ±1. The diagram plane lies 3 units from the
        // camera, where the view spans ±1.5×ratio by ±1.5; a 1:2 portrait surface shows ±0.75 by
        // ±1.5.
        Matrix.frustumM(projectionMatrix, 0, -ratio, ratio, -1, 1, 2, 7);
    }

    @Override
    public void onDrawFrame(GL10 unused) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
        // The eye looks from negative z, which mirrors x back: getArgandDiagramCoordinates
        // negates the real part, so the line lands in its own quadrant.
        Matrix.setLookAtM(viewMatrix, 0, 0, 0, -3, 0f, 0f, 0f, 0f, 1.0f, 0.0f);
        // The product is projection times view, so vertices move into camera space before they are
        // projected.
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);
        argandDiagram.draw(mvpMatrix);
        complexLine.draw(mvpMatrix);
    }

    public static int loadShader(int type, String shaderCode) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, shaderCode);
        GLES20.glCompileShader(shader);
        return shader;
    }

    public static void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != GLES20.GL_NO_ERROR) {
            throw new RuntimeException(op + ": glError " + error);
        }
    }
}
