/*
 * Holder for a live-list response with a message, a status code and a data object wrapping a list
 * of Record. Neither class has setters or constructors, so the getters return null until the
 * fields are assigned.
 */
package app.core;

import com.yuntongxun.plugin.live2.core.model.Record;

import java.util.List;

public class LiveListBean {

    private String msg;
    private LiveListData data;
    private String statusCode;

    public LiveListData getData() {
        return data;
    }

    public String getStatusCode() {
        return statusCode;
    }

    @Override
    public String toString() {
        return "GotLiveListBean{" +
                "msg='" + msg + '\'' +
                ", data=" + data +
                ", statusCode='" + statusCode + '\'' +
                '}';
    }

    public static class LiveListData {

        private List<Record> recordList;

        public List<Record> getRecordList() {
            return recordList;
        }

        /**
         * Prints recordList under the label liveList.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "liveList=" + recordList +
                    '}';
        }

    }
}
