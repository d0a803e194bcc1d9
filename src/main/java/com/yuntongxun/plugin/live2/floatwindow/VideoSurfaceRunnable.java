/*
 * Posted with a delay by FloatingVideoService. When run, it hands the service's current texture
 * view to LiveManager to start pulling the stream.
 */
package com.yuntongxun.plugin.live2.floatwindow;

import app.core.LiveManager;

public final class VideoSurfaceRunnable implements Runnable {
    final FloatingVideoService service;

    public VideoSurfaceRunnable(FloatingVideoService service) {
        this.service = service;
    }

    @Override
    public final void run() {

        LiveManager.getInstance().startPullStream(service.mTextureView);
    }

}
