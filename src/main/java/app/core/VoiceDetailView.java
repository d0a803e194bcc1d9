/*
 * View side of the favorite detail screens that play media (voice and video): the presenter and
 * the download callbacks report through it. A screen answers the calls of its own medium; the
 * others keep their default, which ignores them.
 */
package app.core;

import com.yuntongxun.ecsdk.ECMessage;

public interface VoiceDetailView {
    /**
     * A message built from the favorite (forwarding), or null when there is none. The detail
     * screen itself takes it as onMessageReady.
     */
    default void onMessageReceived(ECMessage message) {
        onMessageReady(message);
    }

    /** The detail screen's side of onMessageReceived. */
    default void onMessageReady(ECMessage message) {
    }

    /** A favorite's text content was loaded. */
    default void onContentLoaded(String content) {
    }

    /** Loading a favorite's text content failed. */
    default void onContentFailed() {
    }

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
