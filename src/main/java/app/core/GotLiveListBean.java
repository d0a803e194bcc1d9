/*
 * Data holder for a live channel list response, with a status code, a message and a nested object
 * wrapping the channel list. It has getters only, and msg appears only in toString, so every field
 * stays null unless something outside sets it.
 */
package app.core;

import com.yuntongxun.plugin.live2.core.model.Channel;

import java.util.List;

public class GotLiveListBean {

    private String statusCode;
    private LiveListData data;
    private String msg;

    public final String getStatusCode() {
        return statusCode;
    }

    public final LiveListData getData() {
        return data;
    }

    /**
     * Nested payload; getLiveList returns null when the list was never set.
     */
    public static class LiveListData {
        private List<Channel> liveList;

        public final List<Channel> getLiveList() {
            return liveList;
        }

        @Override
        public final String toString() {
            // The label printed here is "DataBean", not the class name.
            return "DataBean{" +
                    "liveList=" + liveList +
                    '}';
        }
    }

    @Override
    public final String toString() {
        return "GotLiveListBean{" +
                "msg='" + msg + '\'' +
                ", data=" + data +
                ", statusCode='" + statusCode + '\'' +
                '}';
    }
}
