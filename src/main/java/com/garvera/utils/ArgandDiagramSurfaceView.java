package com.garvera.utils;

import android.content.Context;
import android.opengl.GLSurfaceView;

/**
 *  A view container where Activity using ArgandDiagram.
 */
public class ArgandDiagramSurfaceView extends GLSurfaceView {

    ArgandDiagramRenderer argandDiagramRenderer;

    /**
     * real and imaginary are passed through to the renderer; nothing here stores them.
     */
    public ArgandDiagramSurfaceView(Context context, double real, double imaginary) {
        super(context);

        // Create an OpenGL ES 2.0 context.
        setEGLContextClientVersion(2);

        // Set the Renderer for drawing on the GLSurfaceView
        argandDiagramRenderer = new ArgandDiagramRenderer(real, imaginary);
        // setEGLContextClientVersion must come before setRenderer, because the version is fixed
        // when the renderer's context is created.
        setRenderer(argandDiagramRenderer);

        // Render the view only when there is a change in the drawing data
        setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
    }
}
