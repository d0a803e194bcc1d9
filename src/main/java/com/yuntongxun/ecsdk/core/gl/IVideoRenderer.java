/*
 * A view that shows video frames of a call or conference member (the media engine hands it the
 * frames as a VideoSink); its Listener hears the first frame and changes of the frame size.
 */
package com.yuntongxun.ecsdk.core.gl;

import org.webrtc.VideoSink;

public interface IVideoRenderer extends VideoSink {

    interface Listener {
        void onFirstFrameRendered();

        void onFrameResolutionChanged(int width, int height, int rotation);
    }
}
