/*
 * A view that shows the video of a call or conference member: the engine renders the member's
 * frames into it once it is bound with setRemoteView / setConferenceView.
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
    }

    public ECOpenGlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
