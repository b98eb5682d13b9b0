package shader;

import android.opengl.GLES20;

/**
 * A linked GL ES 2 program made from a vertex and a fragment shader source.
 */
public final class ShaderProgram {
    public final int programId;

    public ShaderProgram(String vertexSource, String fragmentSource) {
        int vertex = compile(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragment = compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        programId = GLES20.glCreateProgram();
        GLES20.glAttachShader(programId, vertex);
        GLES20.glAttachShader(programId, fragment);
        GLES20.glLinkProgram(programId);
        // The shaders stay attached to the program, which keeps them alive until it is deleted.
        GLES20.glDeleteShader(vertex);
        GLES20.glDeleteShader(fragment);
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }

    public void use() {
        GLES20.glUseProgram(programId);
    }

    public int attribute(String name) {
        return GLES20.glGetAttribLocation(programId, name);
    }

    public int uniform(String name) {
        return GLES20.glGetUniformLocation(programId, name);
    }
}
