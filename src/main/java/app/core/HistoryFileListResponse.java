/*
 * Reply to the history-file search: status code ("000000" on success), the host prefix that
 * file paths are downloaded from, and one ResultBean per file: message id, sender, receiver and
 * session, file id, name, folder, server path and size, the send time in milliseconds, and the
 * server's creation-time text, which the next page's request carries as its position
 * (getPagePosition()).
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class HistoryFileListResponse {
    private String statusCode;
    private String statusMsg;
    private String downloadUrl;
    private List<ResultBean> result;

    public final String getStatusCode() {
        return statusCode;
    }

    public final String getStatusMsg() {
        return statusMsg;
    }

    public final String getDownloadUrl() {
        return downloadUrl;
    }

    /** The files of this page; empty, never null. */
    public final List<ResultBean> getResult() {
        return result != null ? result : new ArrayList<ResultBean>();
    }

    public static class ResultBean {
        private String msgId;
        private String sender;
        private String receiver;
        private String sessionId;
        private String fileId;
        private String fileName;
        private String folderName;
        private String filePath;
        private long fileSize;
        private long time;
        private String createTime;

        public final String getMsgId() {
            return msgId;
        }

        public final String getSender() {
            return sender;
        }

        public final String getReceiver() {
            return receiver;
        }

        public final String getSessionId() {
            return sessionId;
        }

        public final String getFileId() {
            return fileId;
        }

        public final String getFileName() {
            return fileName;
        }

        public final String getFolderName() {
            return folderName;
        }

        public final String getFilePath() {
            return filePath;
        }

        public final long getFileSize() {
            return fileSize;
        }

        public final long getTime() {
            return time;
        }

        public final String getCreateTime() {
            return createTime;
        }

        /** The creation-time text, sent as the position of the next page. */
        public final String getPagePosition() {
            return createTime;
        }
    }
}
