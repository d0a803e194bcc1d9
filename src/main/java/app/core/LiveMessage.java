/*
 * Describes a live-session message as a type, a user id, an optional name and a LiveMessageData
 * payload. The payload holds string fields for leave, live info, muted, suspend, text and
 * video-frame values. Its fields are only settable through the methods shown.
 */
package app.core;

public final class LiveMessage {
    private LiveMessageData data;
    private String name;
    private int type;
    private String userId;

    public LiveMessage(LiveMessageData data, int type, String userId) {
        this.data = data;
        this.name = name;
        this.type = type;
        this.userId = userId;
    }

    /**
     * Delegates data, type and user id to the three-argument constructor, then stores name
     * afterwards.
     */
    public LiveMessage(LiveMessageData data, String name, int type, String userId) {
        this(data, type, userId);
        this.name = name;
    }

    /**
     * Every field stays null until its setter runs, so an untouched payload carries nothing.
     */
    public static class LiveMessageData {
        private String leave;
        private String liveInfo;
        private String muted;
        private String suspend;
        private String text;
        private String videoFrame;

        /**
         * The only value leave can get here is "1", and nothing shown clears it again.
         */
        public final void markLeave() {
            this.leave = "1";
        }

        public final void setLiveInfo(String liveInfo) {
            this.liveInfo = liveInfo;
        }

        public final void setMuted(String muted) {
            this.muted = muted;
        }

        public final void setSuspend(String suspend) {
            this.suspend = suspend;
        }

        public final void setText(String text) {
            this.text = text;
        }

        public final void setVideoFrame(String videoFrame) {
            this.videoFrame = videoFrame;
        }
    }
}
