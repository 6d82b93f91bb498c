package com.garvera.utils;

/**
 * Vertex data shared by the OpenGL shapes of the Argand diagram.
 */
public class DrawingConstants {

    /**
     * The origin, then the ends of the four half axes (x, y, z each): ArgandDiagram draws a line
     * from vertex 0 to each of vertices 1 to 4.
     */
    public static final float[] argandAxesCoordinates = {
            0.0f, 0.0f, 0.0f,
            1.0f, 0.0f, 0.0f,
            0.0f, 1.0f, 0.0f,
            -1.0f, 0.0f, 0.0f,
            0.0f, -1.0f, 0.0f
    };
}
