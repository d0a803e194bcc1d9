/*
 * Timer step of a screen recording of the remote desktop: while the view records, draws the
 * current remote picture into the encoder's input surface and moves the encoded output into the
 * muxer. Stops doing anything once recording is off or the encoder is gone.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.Log;

import com.brivatia.sunlogin.view.RemoteDesktopView;

import java.util.TimerTask;

public final class RecordingTimerTask extends TimerTask {
    public final RemoteDesktopView view;

    public RecordingTimerTask(RemoteDesktopView view) {
        this.view = view;
    }

    @Override
    public void run() {
        RemoteDesktopView v = view;
        if (!v.surfaceRecording || v.encoder == null || v.inputSurface == null || v.desktopJni == null) {
            return;
        }
        Bitmap frame = v.desktopJni.getBitmap();
        if (frame == null) {
            return;
        }
        try {
            Canvas canvas = v.inputSurface.lockCanvas(null);
            try {
                canvas.drawBitmap(frame, null, new Rect(0, 0, canvas.getWidth(), canvas.getHeight()), null);
            } finally {
                v.inputSurface.unlockCanvasAndPost(canvas);
            }
            v.drainEncoder2(false);
        } catch (RuntimeException e) {
            Log.e("RemoteDesktopView", "recording frame failed", e);
        }
    }
}
