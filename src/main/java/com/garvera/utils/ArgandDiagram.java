package com.garvera.utils;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

/**
 * The axes of an Argand diagram, drawn as lines with OpenGL ES 2.0.
 */
public class ArgandDiagram {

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
     * This triangle is never read in this class; only argandCoord goes into the vertex buffer.
     */
    static float triangleCoords[] = {   // in counterclockwise order:
            0.0f,  0.622008459f, 0.0f, // top
            -0.5f, -0.311004243f, 0.0f, // bottom left
            0.5f, -0.311004243f, 0.0f  // bottom right
    };

    /**
     * Static, so every instance shares the last array assigned; a later constructor call replaces
     * it for all of them.
     */
    static float[] argandCoord;

    private short pathDrawOrder[] ;// order to draw vertices

    private final int vertexCount ;
    private final int vertexStride ;// 4 bytes per coordinate

    // Set color with red, green, blue and alpha (opacity) values
    float color[] = { 0.0f, 0.0f, 0.0f, 0.0f };

    public ArgandDiagram() {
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

        // Pairs of indices for GL_LINES: each pair draws a segment from vertex 0 out to vertices 1
        // to 4, so argandAxesCoordinates must hold at least five vertices.
        pathDrawOrder = new short[] {
               0, 1, 0, 2, 0, 3, 0, 4 // order to draw vertices
        };
        // A vertex is three floats of 4 bytes each, so the stride is 12 bytes.
        vertexStride = COORDS_PER_VERTEX * 4;

        argandCoord = DrawingConstants.argandAxesCoordinates;


        // Whole vertices only; any coordinates left over past a multiple of three are dropped by
        // the division.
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
        // Indices must be in native order because GL reads this memory directly as unsigned
        // shorts.
        dlb.order(ByteOrder.nativeOrder());
        // The short view of the 8 indices uses only half of the 32 bytes allocated, since a short
        // is 2 bytes and not 4.
        drawListBuffer = dlb.asShortBuffer();
        drawListBuffer.put(pathDrawOrder);
        drawListBuffer.position(0);
        // Shader compilation calls GL, so this constructor must run on the thread that owns the
        // current GL context.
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
     * Called every frame with the combined projection and view matrix; it must run on the GL
     * thread after the constructor.
     */
    public void draw (float[] mvpMatrix) {
        // Add program to OpenGL ES environment
        GLES20.glUseProgram(program);

        // look up the vertex shader's vPosition member
        mPositionHandle = GLES20.glGetAttribLocation(program, "vPosition");

        // Enable a handle to the shape vertices
        GLES20.glEnableVertexAttribArray(mPositionHandle);

        // Prepare the shape coordinate data
        GLES20.glVertexAttribPointer(mPositionHandle, COORDS_PER_VERTEX,
                GLES20.GL_FLOAT, false,
                vertexStride, vertexBuffer);

        // get handle to fragment shader's vColor member
        mColorHandle = GLES20.glGetUniformLocation(program, "vColor");

        // Set color for drawing the shape
        GLES20.glUniform4fv(mColorHandle, 1, color, 0);

        //Set the line width for the shape
        GLES20.glLineWidth(4);

        // get handle to shape's transformation matrix
        mMVPMatrixHandle = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        // Reports a GL error if the uniform lookup failed before the matrix is uploaded.
        ArgandDiagramRenderer.checkGlError("glGetUniformLocation");

        // Apply the projection and view transformation
        GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, mvpMatrix, 0);
        ArgandDiagramRenderer.checkGlError("glUniformMatrix4fv");

        // Draw the axes
        GLES20.glDrawElements(GLES20.GL_LINES, pathDrawOrder.length, GLES20.GL_UNSIGNED_SHORT, drawListBuffer);

        // Disable vertex array
        GLES20.glDisableVertexAttribArray(mPositionHandle);
    }
}
