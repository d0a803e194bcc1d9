/*
 * Hands screen frames to native code: transfData gunzips the incoming frame bytes and passes them,
 * with size and angle, to the native ProvideScreeData along with the current object and
 * captureContext fields. GetScreenRect reports a fixed 240 by 320 size, and the main-looper
 * handler draws a View into an RGB_565 bitmap on message 100.
 */
package com.yuntongxun.ecsdk.core.voip;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.yuntongxun.ecsdk.core.VoipUtils;
import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.service.VideoCaptureStub;

public class ScreenCaptureAndroid {
    private static final String TAG = ECLogger.getLogger(ScreenCaptureAndroid.class);

    private ScreenCaptureAndroid screenCaptureAndroid;
    private Object object;
    /**
     * Passed as the context argument of every native call; it is 0 until assigned.
     */
    long captureContext = 0;
    private VideoCaptureStub videoCaptureStub;

    /**
     * Ignores w_view and always returns width 240 and height 320.
     */
    public int[] GetScreenRect(Object w_view) {
    	int[] r = new int[2];
    	r[0] = 240;
    	r[1] = 320;
        return r;
    }

    public void CaptureScreen(Object w_view, long context) {
    }

	public void transfData(byte[] data, int width, int height, int angle) {
		// The frame bytes are expected to be gzip-compressed, and their unpacked length is logged
		// before the native hand-off.
		byte[] bit = VoipUtils.unGZip(data);
		ECLogger.d(TAG, "transfData---" + bit.length);

		ProvideScreeData(object, bit, width, height, angle,
				captureContext);
	}

    public native void ProvideScreeData(Object view, byte[] bit, int width, int height, int angle, long context);

    /**
     * Bound to the main looper, so the View drawing in handleMessage runs on the UI thread.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    View view = (View) msg.obj;
                    Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.RGB_565);
                    view.draw(new Canvas(bitmap));
                break;

                default:
                    break;
            }

        }
    };
}
