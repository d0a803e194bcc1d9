/*
 * Handles a click in the capture layout. If a capture listener is set and its camera view is in
 * state 48, any playing media player is stopped and released, and the camera view's state is
 * reset. After that it always restores the layout, hiding cancel and confirm and showing capture
 * and return.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin_smallvideo.view.CaptureLayout;
import com.yuntongxun.plugin_smallvideo.view.JCameraView;

public final class CaptureClickListener2 implements View.OnClickListener {
    final CaptureLayout layout;
    
    public CaptureClickListener2(CaptureLayout captureLayout) {
        this.layout = captureLayout;
    }
    
    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        if (CaptureLayout.getCaptureListener(this.layout) != null) {
            // The cast assumes the listener is a CameraCaptureListener; any other type would throw
            // ClassCastException.
            CameraCaptureListener listener = (CameraCaptureListener) CaptureLayout.getCaptureListener(this.layout);
            if (JCameraView.getState(listener.cameraView) == 48) {
                if (JCameraView.getMediaPlayer(listener.cameraView) != null && JCameraView.getMediaPlayer(listener.cameraView).isPlaying()) {
                    JCameraView.getMediaPlayer(listener.cameraView).stop();
                    JCameraView.getMediaPlayer(listener.cameraView).release();
                    // Clearing the reference after release keeps later code from using a released
                    // player.
                    JCameraView.setMediaPlayer(listener.cameraView, null);
                }
                JCameraView.resetState(listener.cameraView, JCameraView.getCaptureType(listener.cameraView), true);
            }
        }
        this.layout.resetLayout();
        // Visibility 4 hides the button but keeps its space; 0 shows it.
        CaptureLayout.getCancelButton(this.layout).setVisibility(4);
        CaptureLayout.getConfirmButton(this.layout).setVisibility(4);
        CaptureLayout.getCaptureButton(this.layout).setVisibility(0);
        CaptureLayout.getReturnButton(this.layout).setVisibility(0);
    }
}
