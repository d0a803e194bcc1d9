/*
 * Forwards PlayerControl calls to the host CaptureLayout's capture listener when one is set. It
 * then tells the host that capture ended for seek and play, and that both capture and recording
 * ended for setPosition. Pause, stop and setSpeed only forward.
 */
package app.core;

import com.yuntongxun.plugin_smallvideo.view.CaptureLayout;

public final class CaptureLayoutListener implements PlayerControl {

    public CaptureLayoutListener(CaptureLayout host0) {
        this.host = host0;
    }

    @Override
    public final void setSpeed(float newSpeed) {
        // The listener is looked up on every call, and a null listener means the call is skipped
        // silently.
        if (CaptureLayout.getCaptureListener(this.host) != null) {
            CaptureLayout.getCaptureListener(this.host).setSpeed(newSpeed);
        }
    }

    @Override
    public final void seekTo(long time) {
        if (CaptureLayout.getCaptureListener(this.host) != null) {
            CaptureLayout.getCaptureListener(this.host).seekTo(time);
        }
        // The host is told that capture ended even when no listener is set, so the layout's state
        // changes regardless of forwarding.
        this.host.onCaptureEnd();
        return;
    }

    @Override
    public final void play() {
        if (CaptureLayout.getCaptureListener(this.host) != null) {
            CaptureLayout.getCaptureListener(this.host).play();
        }
        this.host.onCaptureEnd();
        return;
    }

    @Override
    public final void pause() {
        // Pause does not notify the host, so the layout stays in its current capture state.
        if (CaptureLayout.getCaptureListener(this.host) != null) {
            CaptureLayout.getCaptureListener(this.host).pause();
        }
        return;
    }

    @Override
    public final void setPosition(long time) {
        if (CaptureLayout.getCaptureListener(this.host) != null) {
            CaptureLayout.getCaptureListener(this.host).setPosition(time);
        }
        this.host.onCaptureEnd();
        // setPosition is the only call that also ends recording, and it does so after capture end.
        this.host.onRecordEnd();
        return;
    }

    @Override
    public final void stop() {
        if (CaptureLayout.getCaptureListener(this.host) != null) {
            CaptureLayout.getCaptureListener(this.host).stop();
        }
        return;
    }

    final CaptureLayout host;
}
