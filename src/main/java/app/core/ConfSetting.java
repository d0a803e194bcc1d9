/*
 * Conference limits the host app gives ConferenceManager through ConferenceConfig: a value above 0
 * overrides the default member count, duration and member cap of new conferences.
 */
package app.core;

public interface ConfSetting {
    int getCount();

    int getDuration();

    int getMaxMember();

    /**
     * Collects the settings the start-up steps give: the audio, video and chat features and the
     * three limits (0 leaves the conference's own default). build() copies them into a fixed
     * ConfSetting, so later builder calls don't change a built one.
     */
    final class Builder {
        private int count;
        private int duration;
        private int maxMember;
        private boolean audio;
        private boolean video;
        private boolean chat;

        public Builder enableAudio() {
            this.audio = true;
            return this;
        }

        public Builder enableVideo() {
            this.video = true;
            return this;
        }

        public Builder enableChat() {
            this.chat = true;
            return this;
        }

        public Builder setCount(int count) {
            this.count = count;
            return this;
        }

        public Builder setDuration(int duration) {
            this.duration = duration;
            return this;
        }

        public Builder setMaxMember(int maxMember) {
            this.maxMember = maxMember;
            return this;
        }

        /** Back to the start: no limits of its own (conference defaults) and no feature on. */
        public Builder initDefaults() {
            this.count = 0;
            this.duration = 0;
            this.maxMember = 0;
            this.audio = false;
            this.video = false;
            this.chat = false;
            return this;
        }

        /** Switches on the default features of a conference: audio, video and chat. */
        public Builder enableDefaults() {
            return enableAudio().enableVideo().enableChat();
        }

        /** A negative limit reads as "no limit of its own", so the conference default applies. */
        public Builder applyDefaults() {
            this.count = Math.max(this.count, 0);
            this.duration = Math.max(this.duration, 0);
            this.maxMember = Math.max(this.maxMember, 0);
            return this;
        }

        public ConfSetting build() {
            return new Values(count, duration, maxMember, audio, video, chat);
        }
    }

    /** The fixed settings build() returns. */
    final class Values implements ConfSetting {
        private final int count;
        private final int duration;
        private final int maxMember;
        public final boolean audio;
        public final boolean video;
        public final boolean chat;

        Values(int count, int duration, int maxMember, boolean audio, boolean video, boolean chat) {
            this.count = count;
            this.duration = duration;
            this.maxMember = maxMember;
            this.audio = audio;
            this.video = video;
            this.chat = chat;
        }

        @Override
        public int getCount() {
            return count;
        }

        @Override
        public int getDuration() {
            return duration;
        }

        @Override
        public int getMaxMember() {
            return maxMember;
        }
    }
}
