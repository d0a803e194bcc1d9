/*
 * View side of the favorite detail screens that play media (voice and video): the presenter and
 * the download callbacks report through it. A screen answers the calls of its own medium; the
 * others keep their default, which ignores them.
 */
package app.core;

import com.yuntongxun.ecsdk.ECMessage;

public interface VoiceDetailView {
    /** A message built from the favorite (forwarding), or null when there is none. */
    void onMessageReceived(ECMessage message);

    /** The voice file is on disk at this path and can be played. */
    default void setVoiceUrl(String localPath) {
    }

    /** Playback of the voice clip ended. */
    default void onVoiceStopped() {
    }

    /** The video file is on disk at this path. */
    default void onDownloadUrl(String localUrl) {
    }

    /** Loading the media failed. */
    default void onLoadFailed() {
    }
}
