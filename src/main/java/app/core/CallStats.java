/*
 * Plain holder of call statistics grouped into totals, per-video send and receive stream lists,
 * and audio streams. Only some fields have getters, and every value is boxed, so any of them may
 * be null when unset.
 */
package app.core;

import java.util.List;

public class CallStats {

    /**
     * This field has the same name as the nested type TotalStats. Java keeps them apart because a
     * simple name in a type position resolves to the class.
     */
    private TotalStats TotalStats;

    private List<VideoStats> VideoStats;

    private AudioStreamStats AudioStats;

    public static class TotalStats {
        private Long Rtt_ms;

        private Integer Estimated_send_kbps;

        private Integer Estimated_received_kbps;

        public Long getRttMs() {
            return Rtt_ms;
        }

    }

    public List<VideoStats> getVideoStats() {
        return VideoStats;
    }

    public static class VideoStats {
        private List<SendStreamStats> SendStreams;

        /**
         * getReceiveStreams is the only accessor for this field, and its name is spelled
         * differently from the getter.
         */
        private List<ReceiveStreamStats> ReceicverStreams;

        public List<SendStreamStats> getSendStreams() {
            return SendStreams;
        }

        public List<ReceiveStreamStats> getReceiveStreams() {
            return ReceicverStreams;
        }


        public static class SendStreamStats {
            private Integer channel_id;

            private Integer width;

            private Integer height;

            private Integer framerate;

            private String codec_name;

            private Integer encoded_kbps;

            private Integer total_kbps;

            private Integer fraction_lost;

            /**
             * Returns the boxed value, so a caller unboxing it to int must first handle null.
             */
            public Integer getFractionLost() {
                return fraction_lost;
            }

            public Integer getTotalKbps() {
                return total_kbps;
            }

        }


        public static class ReceiveStreamStats {
            private Integer width;

            private Integer height;

            private Integer framerate;

            private String codec_name;

            private Integer received_kbps;

            private Integer fraction_lost;

            private Integer channel_id;

            public Integer getFractionLost() {
                return fraction_lost;
            }

            /**
             * May be null, like every field here. Unboxing it directly throws a
             * NullPointerException in that case.
             */
            public Integer getReceivedKbps() {
                return received_kbps;
            }
        }
    }


    /**
     * There are no accessors, and the elements are untyped Objects, so this audio data cannot be
     * read through this class.
     */
    public static class AudioStreamStats {
        private List<Object> SendStream;

        private List<Object> Receive;
    }

    public TotalStats getTotalStats() {
        return TotalStats;
    }

}
