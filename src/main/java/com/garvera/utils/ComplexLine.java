package com.garvera.utils;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * A single line segment between two vertices, drawn with OpenGL ES 2.0.
 */
public class ComplexLine {

    private final String vertexShaderCode;
    private final String fragmentShaderCode;

    private final FloatBuffer vertexBuffer;
    private final ShortBuffer drawListBuffer;

    private int program;
    private int mPositionHandle;
    private int mColorHandle;
    private int mMVPMatrixHandle;

    // number of coordinates per vertex in this array
    static final int COORDS_PER_VERTEX = 3;

    /**
     * Static, so each new ComplexLine replaces the coordinates seen by every instance.
     */
    static float[] argandCoord;

    private short  pathDrawOrder[];// order to draw vertices

    private final int vertexCount ;
    private final int vertexStride;// 4 bytes per coordinate

    // Set color with red, green, blue and alpha (opacity) values
    float color[] = {1.0f, 0.0f, 0.0f, 0.0f };

    /**
     * coordinates needs at least two vertices of three floats each, because the draw order uses
     * indices 0 and 1; it also compiles shaders, so it must run on the GL thread.
     */
    public ComplexLine(float[] coordinates) {
        vertexShaderCode =
                // This matrix member variable provides a hook to manipulate
                // the coordinates of the objects that use this vertex shader
                "uniform mat4 uMVPMatrix;" +
                        "attribute vec4 vPosition;" +
                        "void main() {" +
                        // the matrix must be included as a modifier of gl_Position
                        "  gl_Position = uMVPMatrix * vPosition;" +
                        "}";

        fragmentShaderCode =
                "precision mediump float;" +
                        "uniform vec4 vColor;" +
                        "void main() {" +
                        "  gl_FragColor = vColor;" +
                        "}";

        pathDrawOrder = new short[] {
                0, 1 // order to draw vertices
        };
        vertexStride = COORDS_PER_VERTEX * 4;

        // The caller's array is held directly, so changes made to it later are visible through
        // this static field.
        argandCoord = coordinates;

        vertexCount = argandCoord.length / COORDS_PER_VERTEX;

        // initialize vertex byte buffer for shape coordinates
        ByteBuffer bb = ByteBuffer.allocateDirect(
                // (number of coordinate values * 4 bytes per float)
                argandCoord.length * 4);
        // use the device hardware's native byte order
        bb.order(ByteOrder.nativeOrder());

        // create a floating point buffer from the ByteBuffer
        vertexBuffer = bb.asFloatBuffer();
        // add the coordinates to the FloatBuffer
        vertexBuffer.put(argandCoord);
        // set the buffer to read the first coordinate
        vertexBuffer.position(0);

        // initialize byte buffer for the draw list
        ByteBuffer dlb = ByteBuffer.allocateDirect(
                // (# of draw order indices * 4 bytes)
                pathDrawOrder.length * 4);
        // GL reads these index bytes directly, so native order is required.
        dlb.order(ByteOrder.nativeOrder());
        drawListBuffer = dlb.asShortBuffer();
        drawListBuffer.put(pathDrawOrder);
        drawListBuffer.position(0);
        // loadShader must be called while a GL context is current.
        int vertexShader = ArgandDiagramRenderer.loadShader(GLES20.GL_VERTEX_SHADER,
                vertexShaderCode);
        int fragmentShader = ArgandDiagramRenderer.loadShader(GLES20.GL_FRAGMENT_SHADER,
                fragmentShaderCode);
        // create empty OpenGL ES Program
        program = GLES20.glCreateProgram();

        // add the vertex shader to program
        GLES20.glAttachShader(program, vertexShader);

        // add the fragment shader to program
        GLES20.glAttachShader(program, fragmentShader);

        // creates OpenGL ES program executables
        GLES20.glLinkProgram(program);
    }

    /**
     * Must run on the GL thread with the combined matrix; it draws one segment from vertex 0 to
     * vertex 1.
     */
    public void draw (float[] mvpMatrix) {
        // Add program to OpenGL ES environment
        GLES20.glUseProgram(program);

        // look up the vertex shader's vPosition member
        mPositionHandle = GLES20.glGetAttribLocation(program, "vPosition");

        // Enable a handle to the line vertices
        GLES20.glEnableVertexAttribArray(mPositionHandle);

        // Prepare the line coordinate data
        GLES20.glVertexAttribPointer(mPositionHandle, COORDS_PER_VERTEX,
                GLES20.GL_FLOAT, false,
                vertexStride, vertexBuffer);

        // get handle to fragment shader's vColor member
        mColorHandle = GLES20.glGetUniformLocation(program, "vColor");

        // Set color for drawing the line
        GLES20.glUniform4fv(mColorHandle, 1, color, 0);

        //Set the line width for the shape
        GLES20.glLineWidth(5);

        // get handle to shape's transformation matrix
        mMVPMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        // Reports any GL error from the uniform lookup before the matrix is set.
        ArgandDiagramRenderer.checkGlError("glGetUniformLocation");

        // Apply the projection and view transformation
        GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, mvpMatrix, 0);
        ArgandDiagramRenderer.checkGlError("glUniformMatrix4fv");

        // Draw the line
        GLES20.glDrawElements(GLES20.GL_LINES, pathDrawOrder.length, GLES20.GL_UNSIGNED_SHORT, drawListBuffer);

        // Disable vertex array
        GLES20.glDisableVertexAttribArray(mPositionHandle);
    }
}
