package com.garvera.utils;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class Triangle {

	private final String vertexShaderCode = "uniform mat4 uMVPMatrix;"
			+ "attribute vec4 vPosition;" + "void main() {"
			+ "  gl_Position = uMVPMatrix * vPosition;" + "}";

	// Defines the precision of the float types in the fragment shader
	private final String fragmentShaderCode = "precision mediump float;" +
			"uniform vec4 vColor;" + // color variable - fragment shader variable
			"void main() {" + "  gl_FragColor = vColor;" + "}";

	private final FloatBuffer vertexBuffer;

	private int mPositionHandle;
	private int mColorHandle;
	private int mMVPMatrixHandle;

	private final int mProgram;

	/**
	 * Each Triangle keeps its own array, which getX and getY read.
	 */
	float triangleCoords[];

	// Set color with red, green, blue and alpha (opacity) values
	float color[] = { 0, 0, 0, 0 };

	// number of coordinates per vertex in the buffer list
	static final int COORDS_PER_VERTEX = 3;

	private final int vertexCount;

	private final int vertexStride = COORDS_PER_VERTEX * 4; // 4 bytes per
															// coordinate

	/*
	 * Class constructor
	 */
	public Triangle(float coord[]) {
		// set the triangle coordinates
		triangleCoords = coord;
		// Trailing values past a multiple of three are left out of the draw count.
		vertexCount = triangleCoords.length / COORDS_PER_VERTEX;
		// initialize vertex byte buffer for shape co-ordinates
		ByteBuffer bb = ByteBuffer.allocateDirect( // (number of coordinates X 4
													// bytes one float)
				triangleCoords.length * 4);
		// use the devices hardware's native byte order
		bb.order(ByteOrder.nativeOrder());
		// create a floating point byte buffer and use it to hold our vertex
		// coordinate data
		vertexBuffer = bb.asFloatBuffer();
		// add the coordinates to the FloatBuffer
		vertexBuffer.put(triangleCoords);
		// set the buffer to read the first coordinate
		vertexBuffer.position(0);
		// These shaders have to be compiled first
		int vertexShader = ArgandDiagramRenderer.loadShader(
				GLES20.GL_VERTEX_SHADER, vertexShaderCode);
		// Both shaders need a current GL context, so this constructor must run on the GL thread.
		int fragmentShader = ArgandDiagramRenderer.loadShader(
				GLES20.GL_FRAGMENT_SHADER, fragmentShaderCode);
		// create empty OpenGL program to hold our shaders
		mProgram = GLES20.glCreateProgram();
		// add vertex shader to program
		GLES20.glAttachShader(mProgram, vertexShader);
		// add fragment shader to program
		GLES20.glAttachShader(mProgram, fragmentShader);
		// creates OpenGL program executables
		GLES20.glLinkProgram(mProgram);
	}

	/*
	 * Encapsulates the OpenGL ES instructions for drawing this shape.
	 */
	public void draw(float[] mvpMatrix) {
		// Tell OpenGL to use this program when rendering.
		GLES20.glUseProgram(mProgram);
		// get handle to vertex shader's vPosition member
		mPositionHandle = GLES20.glGetAttribLocation(mProgram, "vPosition");
		// Enable a handle to the triangle coordinates.
		GLES20.glEnableVertexAttribArray(mPositionHandle);
		// Prepare the triangle coordinate data
		GLES20.glVertexAttribPointer(mPositionHandle, COORDS_PER_VERTEX,
				GLES20.GL_FLOAT, false, vertexStride, vertexBuffer);

		// get handle to fragment shaders vColor member
		mColorHandle = GLES20.glGetUniformLocation(mProgram, "vColor");
		// Set color for drawing the triangle
		GLES20.glUniform4fv(mColorHandle, 1, color, 0);
		// get handle to shape's transformation matrix
		mMVPMatrixHandle = GLES20.glGetUniformLocation(mProgram, "uMVPMatrix");
		ArgandDiagramRenderer.checkGlError("glGetUniformLocation");
		// Apply the projection and view transformation
		GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, mvpMatrix, 0);
		ArgandDiagramRenderer.checkGlError("glUniformMatrix4fv");
		// Draw the triangle
		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, vertexCount);
		// Disable vertex array
		GLES20.glDisableVertexAttribArray(mPositionHandle);
	}

	public float getX(int i) {
		// i is a vertex index, turned into an offset by the three floats per vertex.
		return triangleCoords[i * COORDS_PER_VERTEX];
	}

	public float getY(int i) {
		return triangleCoords[i * COORDS_PER_VERTEX + 1];
	}
}
