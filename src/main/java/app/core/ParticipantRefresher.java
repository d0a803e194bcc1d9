/*
 * Runnable that, when run, asks a YHCParticipantView to request a frame using the audio and video
 * flags captured at construction.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.ui.YHCParticipantView;

public final class ParticipantRefresher implements Runnable {
    public final YHCParticipantView participantView;
    public final boolean audioEnabled;
    public final boolean videoEnabled;

    public ParticipantRefresher(YHCParticipantView participantView, boolean audioEnabled, boolean videoEnabled) {
        this.participantView = participantView;
        this.audioEnabled = audioEnabled;
        this.videoEnabled = videoEnabled;
    }

    @Override
    public final void run() {
        int state = YHCParticipantView.STATE_NONE;
        // The flags are passed in constructor order, audio first and then video.
        participantView.requestFrame(audioEnabled, videoEnabled);
    }
}
