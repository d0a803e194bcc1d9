/*
 * Click handler for a CaptureLayout that, once both its capture and return listeners are set,
 * treats the return listener as a CameraReturnListener and uses its this$0 JCameraView to reach
 * that view's camera listener. onReturn is called only when that listener exists and
 * JCameraView.isBusy reports false.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin_smallvideo.CameraActivity$CameraListener;
import com.yuntongxun.plugin_smallvideo.view.CaptureLayout;
import com.yuntongxun.plugin_smallvideo.view.JCameraView;

public final class CaptureClickListener implements View.OnClickListener{
        final CaptureLayout captureLayout;
        public CaptureClickListener(CaptureLayout captureLayout) {
            this.captureLayout = captureLayout;
        }
        @Override
        public void onClick(View v) {
            if (CaptureLayout.getCaptureListener(captureLayout) != null && CaptureLayout.getReturnListener(captureLayout) != null){
                CameraReturnListener returnListener = (CameraReturnListener) CaptureLayout.getReturnListener(captureLayout);
                if (JCameraView.getCameraListener(returnListener.this$0) != null && !JCameraView.isBusy(returnListener.this$0)) {
                    ((CameraActivity$CameraListener) JCameraView.getCameraListener(returnListener.this$0)).onReturn();
                }
            }
        }
    }
