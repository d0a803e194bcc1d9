/*
 * EGL renderer of a video view's surface: the library renderer, plus resetNotifyFirstFrameRendered,
 * which makes the next drawn frame report onFirstFrameRendered again (for a view that shows a new
 * stream without a new init).
 */
package com.yuntongxun.ecsdk.core.gl;

import org.webrtc.EglBase;
import org.webrtc.RendererCommon;
import org.webrtc.VideoFrame;

public class SurfaceEglRenderer extends org.webrtc.SurfaceEglRenderer {

    private RendererCommon.RendererEvents rendererEvents;
    private volatile boolean notifyFirstFrameAgain;

    public SurfaceEglRenderer(String name) {
        super(name);
    }

    @Override
    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents events, int[] configAttributes,
                     RendererCommon.GlDrawer drawer) {
        this.rendererEvents = events;
        this.notifyFirstFrameAgain = false;
        super.init(sharedContext, events, configAttributes, drawer);
    }

    /** The next frame handed to onFrame reports onFirstFrameRendered to the renderer events again. */
    public void resetNotifyFirstFrameRendered() {
        notifyFirstFrameAgain = true;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        super.onFrame(frame);
        if (notifyFirstFrameAgain) {
            notifyFirstFrameAgain = false;
            RendererCommon.RendererEvents events = rendererEvents;
            if (events != null) {
                events.onFirstFrameRendered();
            }
        }
    }
}
