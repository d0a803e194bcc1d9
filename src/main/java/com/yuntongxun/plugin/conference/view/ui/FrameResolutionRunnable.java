/*
 * Carries a new video frame size and rotation to a participant view. If the view has a listener,
 * it updates the view's mirroring and forwards the values.
 */
package com.yuntongxun.plugin.conference.view.ui;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class FrameResolutionRunnable implements Runnable {


    public final YHCParticipantView view;
    public final int frameWidth;
    public final int frameHeight;
    public final int rotation;

    public FrameResolutionRunnable(YHCParticipantView view, int frameWidth, int frameHeight, int rotation) {
        this.view = view;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.rotation = rotation;
    }

    @Override
    public final void run() {
        // Without a listener nothing happens, not even the mirror update.
        if (this.view.mListener != null) {
            // While screen sharing, mirroring follows the service's selfShare flag. Otherwise the
            // view is mirrored only when the engine reports that the front camera is not in use.
            if (ConferenceService.isScreenSharing2()) {
                this.view.setMirror(ConferenceService.getInstance().selfShare);
            } else {
                this.view.setMirror(!ECDevice.getECVoIPSetupManager().getV3RtcEngine().isFrontCamera());
            }
            this.view.mListener.onFrameResolutionChanged(frameWidth, frameHeight, rotation);
        }
    }

}
