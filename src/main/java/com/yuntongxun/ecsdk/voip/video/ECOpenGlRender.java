/*
 * OpenGL ES 2 renderer of an ECOpenGlView: keeps the latest I420 frame handed to renderFrame (a
 * member's decoded video) or renderCapture (the own camera), and draws it on the GL thread as
 * three plane textures converted to RGB, rotated by the frame's rotation and scaled to fill
 * (CROP) or fit (FIT) the view. A non-zero mirror flag flips it horizontally.
 */
package com.yuntongxun.ecsdk.voip.video;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.yuntongxun.ecsdk.core.video.IRender;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class ECOpenGlRender extends IRender implements GLSurfaceView.Renderer {

    private static final String VERTEX_SHADER =
            "attribute vec4 aPos;\nattribute vec2 aTex;\nvarying vec2 vTex;\n"
            + "void main() { gl_Position = aPos; vTex = aTex; }\n";
    private static final String FRAGMENT_SHADER =
            "precision mediump float;\nvarying vec2 vTex;\n"
            + "uniform sampler2D yTex;\nuniform sampler2D uTex;\nuniform sampler2D vTex2;\n"
            + "void main() {\n"
            + "  float y = texture2D(yTex, vTex).r;\n"
            + "  float u = texture2D(uTex, vTex).r - 0.5;\n"
            + "  float v = texture2D(vTex2, vTex).r - 0.5;\n"
            + "  gl_FragColor = vec4(y + 1.403 * v, y - 0.344 * u - 0.714 * v, y + 1.770 * u, 1.0);\n"
            + "}\n";

    private final ECOpenGlView view;
    private final Object frameLock = new Object();
    private byte[] frame;
    private int frameWidth;
    private int frameHeight;
    private int frameRotation;
    private boolean frameMirror;
    private int viewWidth;
    private int viewHeight;
    private int program;
    private final int[] textures = new int[3];
    private boolean released;

    public ECOpenGlRender(ECOpenGlView view) {
        this.view = view;
    }

    public void renderFrame(byte[] data, int width, int height, int length) {
        // A frame of the engine's remote video: length valid bytes of an upright I420 frame.
        renderFrame(data != null && length < data.length ? java.util.Arrays.copyOf(data, length) : data, width, height, 0, 0);
    }

    /**
     * Takes a copy of an I420 frame (width * height luma bytes, then the two quarter-size chroma
     * planes) and asks the view to draw it. rotation is in degrees; mirror non-zero flips it.
     */
    public void renderFrame(byte[] data, int width, int height, int rotation, int mirror) {
        if (data == null || width <= 0 || height <= 0 || data.length < width * height * 3 / 2) {
            return;
        }
        synchronized (frameLock) {
            if (released) {
                return;
            }
            int size = width * height * 3 / 2;
            if (frame == null || frame.length != size) {
                frame = new byte[size];
            }
            System.arraycopy(data, 0, frame, 0, size);
            frameWidth = width;
            frameHeight = height;
            frameRotation = ((rotation % 360) + 360) % 360;
            frameMirror = mirror != 0;
        }
        view.requestRender();
    }

    /** Draws a frame of the own camera; only the first length bytes of data belong to it. */
    public void renderCapture(byte[] data, int width, int height, int length, int rotation) {
        if (data == null || length > data.length) {
            return;
        }
        renderFrame(data, width, height, rotation, 0);
    }

    @Override
    public void delete() {
        synchronized (frameLock) {
            released = true;
            frame = null;
        }
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
        GLES20.glLinkProgram(program);
        GLES20.glGenTextures(3, textures, 0);
        for (int texture : textures) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        viewWidth = width;
        viewHeight = height;
        GLES20.glViewport(0, 0, width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        int w;
        int h;
        int rotation;
        boolean mirror;
        synchronized (frameLock) {
            if (frame == null) {
                return;
            }
            w = frameWidth;
            h = frameHeight;
            rotation = frameRotation;
            mirror = frameMirror;
            GLES20.glUseProgram(program);
            upload(0, ByteBuffer.wrap(frame, 0, w * h), w, h);
            upload(1, ByteBuffer.wrap(frame, w * h, w * h / 4), w / 2, h / 2);
            upload(2, ByteBuffer.wrap(frame, w * h * 5 / 4, w * h / 4), w / 2, h / 2);
        }
        String[] samplers = {"yTex", "uTex", "vTex2"};
        for (int i = 0; i < 3; i++) {
            GLES20.glUniform1i(GLES20.glGetUniformLocation(program, samplers[i]), i);
        }
        // A frame turned by 90 or 270 degrees shows its height across the view.
        boolean turned = rotation == 90 || rotation == 270;
        float frameAspect = turned ? (float) h / w : (float) w / h;
        float viewAspect = viewHeight == 0 ? frameAspect : (float) viewWidth / viewHeight;
        float sx = 1f;
        float sy = 1f;
        boolean crop = view.getAspectMode() == ECOpenGlView.AspectMode.CROP;
        if (frameAspect > viewAspect) {
            if (crop) sx = frameAspect / viewAspect; else sy = viewAspect / frameAspect;
        } else {
            if (crop) sy = viewAspect / frameAspect; else sx = frameAspect / viewAspect;
        }
        float[] pos = {-sx, -sy, sx, -sy, -sx, sy, sx, sy};
        float[] tex = rotatedTexCoords(rotation, mirror);
        draw(pos, tex);
    }

    private void upload(int index, ByteBuffer plane, int width, int height) {
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + index);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[index]);
        GLES20.glPixelStorei(GLES20.GL_UNPACK_ALIGNMENT, 1);
        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height, 0,
                GLES20.GL_LUMINANCE, GLES20.GL_UNSIGNED_BYTE, plane.slice());
    }

    /** Texture corners for the quad (bottom-left, bottom-right, top-left, top-right). */
    private static float[] rotatedTexCoords(int rotation, boolean mirror) {
        float[][] corners = {{0f, 1f}, {1f, 1f}, {0f, 0f}, {1f, 0f}};
        int steps = rotation / 90;
        float[] out = new float[8];
        int[] order = {0, 1, 3, 2};
        for (int i = 0; i < 4; i++) {
            float[] c = corners[order[(indexOf(order, i) + steps) % 4]];
            out[i * 2] = mirror ? 1f - c[0] : c[0];
            out[i * 2 + 1] = c[1];
        }
        return out;
    }

    private static int indexOf(int[] a, int v) {
        for (int i = 0; i < a.length; i++) {
            if (a[i] == v) return i;
        }
        return 0;
    }

    private void draw(float[] pos, float[] tex) {
        int aPos = GLES20.glGetAttribLocation(program, "aPos");
        int aTex = GLES20.glGetAttribLocation(program, "aTex");
        GLES20.glEnableVertexAttribArray(aPos);
        GLES20.glVertexAttribPointer(aPos, 2, GLES20.GL_FLOAT, false, 0, floats(pos));
        GLES20.glEnableVertexAttribArray(aTex);
        GLES20.glVertexAttribPointer(aTex, 2, GLES20.GL_FLOAT, false, 0, floats(tex));
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(aPos);
        GLES20.glDisableVertexAttribArray(aTex);
    }

    private static FloatBuffer floats(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
