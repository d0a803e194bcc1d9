/*
 * Click handler that returns the capture layout to its starting state. When the listener's camera
 * view has capture type 48, it stops and releases any playing media player and restarts the
 * preview. It then resets the capture state and shows the capture and return buttons in place of
 * cancel and confirm.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin_smallvideo.view.CaptureLayout;
import com.yuntongxun.plugin_smallvideo.view.JCameraView;

public final class CaptureLayoutClickListener implements View.OnClickListener {
    final CaptureLayout layout;

    public CaptureLayoutClickListener(CaptureLayout captureLayout) {
        layout = captureLayout;
    }

    @Override
    public void onClick(View view) {
        if (CaptureLayout.getCaptureListener(layout) != null) {
            // The cast assumes the listener set on the layout is a JCameraCaptureListener, and any
            // other type throws ClassCastException.
            JCameraCaptureListener cameraViewObserver2 = (JCameraCaptureListener) CaptureLayout.getCaptureListener(layout);
            if (JCameraView.getCaptureType(cameraViewObserver2.outer) == 48) {
                if (JCameraView.getMediaPlayer(cameraViewObserver2.outer) != null
                        && JCameraView.getMediaPlayer(cameraViewObserver2.outer).isPlaying()) {
                    JCameraView.getMediaPlayer(cameraViewObserver2.outer).stop();
                    JCameraView.getMediaPlayer(cameraViewObserver2.outer).release();
                    // Clearing the reference after release stops later checks from reaching the
                    // released player.
                    JCameraView.setMediaPlayer(cameraViewObserver2.outer, null);
                }
                JCameraView cameraView = cameraViewObserver2.outer;
                JCameraView.restartPreview(cameraView, JCameraView.getPreviewTarget(cameraView), false);
            }
        }
        layout.resetCaptureState();
        CaptureLayout.getCancelButton(layout).setVisibility(View.INVISIBLE);
        CaptureLayout.getConfirmButton(layout).setVisibility(View.INVISIBLE);
        CaptureLayout.getCaptureButton(layout).setVisibility(View.VISIBLE);
        CaptureLayout.getReturnButton(layout).setVisibility(View.VISIBLE);
    }
}
