/*
 * Holds a read-status reply: total, read and unread counts and a status code, all as strings, plus
 * one ReadResult per entry holding an account and a time. Only getters are defined, and the
 * top-level time and useracc have none.
 */
package app.core;

import java.util.List;

public class ReadStatusResponse {

    private String totalSize;
    private String readCount;
    private String unReadCount;
    private String statusCode;
    private String time;
    private String useracc;

    public final String getTotalSize() {
        return totalSize;
    }


    public final String getReadCount() {
        return readCount;
    }


    public final String getUnReadCount() {
        return unReadCount;
    }


    public final String getStatusCode() {
        return statusCode;
    }

    public final List<ReadResult> getResult() {
        return result;
    }

    private List<ReadResult> result;


    public static class ReadResult {
        private String time;
        private String useracc;

        public final String getTime() {
            return time;
        }


        public final String getUseracc() {
            return useracc;
        }

    }
}
