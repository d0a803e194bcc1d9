/*
 * A view that shows the video of a call or conference member: the engine renders the member's
 * frames into it once it is bound with setRemoteView / setConferenceView; getRenderer draws them.
 */
package com.yuntongxun.ecsdk.voip.video;

import android.view.View;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;

public class ECOpenGlView extends GLSurfaceView {

    /** Tag of the view that shows the remote side of a chat call. */
    public static final String CHATTING_REMOTE_OPENGL_TAG = "chatting_remote_opengl";

    /** How a frame fills the view: cropped to fill it, or fitted inside it. */
    public enum AspectMode {
        CROP, FIT
    }

    private AspectMode aspectMode = AspectMode.CROP;
    private ECOpenGlRender renderer;

    /** True when the view renders through OpenGL ES 2 (is an ECOpenGlView). */
    public static boolean UseOpenGL2(android.view.View view) {
        return view instanceof ECOpenGlView;
    }

    public AspectMode getAspectMode() {
        return aspectMode;
    }

    public void setAspectMode(AspectMode aspectMode) {
        this.aspectMode = aspectMode == null ? AspectMode.CROP : aspectMode;
    }

    public ECOpenGlView(Context context) {
        super(context);
        init();
    }

    public ECOpenGlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /** OpenGL ES 2, drawn only when a new frame arrives. */
    private void init() {
        setEGLContextClientVersion(2);
        renderer = new ECOpenGlRender(this);
        setRenderer(renderer);
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    /** The renderer that draws the frames handed to this view. */
    public ECOpenGlRender getRenderer() {
        return renderer;
    }
}
