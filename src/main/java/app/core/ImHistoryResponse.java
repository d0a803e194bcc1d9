/*
 * Reply to the chat-history request: status code ("000000" on success, "112076" when there is
 * nothing more), status message and one HistoryEntry per message. An entry carries the message
 * id, session, sender, type code (1 and 11 text, 26 command, 4 image, 2 voice, 6 and 7 file, ...),
 * Base64 texts (content, msgDomain, user data, file name), the file URL and size, and the creation
 * time text.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class ImHistoryResponse {
    private String statusCode;
    private String statusMsg;
    private List<HistoryEntry> data;

    public final String getCode() {
        return statusCode;
    }

    public final String getMessage() {
        return statusMsg;
    }

    /** The messages of this page; empty, never null. */
    public final List<HistoryEntry> getData() {
        return data != null ? data : new ArrayList<HistoryEntry>();
    }

    @Override
    public String toString() {
        return "ImHistoryResponse{statusCode='" + statusCode + "', statusMsg='" + statusMsg + "', size=" + getData().size() + "}";
    }

    public static class HistoryEntry {
        private String msgId;
        private String sessionId;
        private String sender;
        private int msgType;
        private String msgContent;
        private String msgDomain;
        private String userData;
        private String fileName;
        private String url;
        private String fileSize;
        private String dateCreated;

        public final String getMsgId() {
            return msgId;
        }

        public final String getSessionId() {
            return sessionId;
        }

        public final String getSender() {
            return sender;
        }

        public final int getMsgType() {
            return msgType;
        }

        public final String getMsgContent() {
            return msgContent;
        }

        public final String getMsgDomain() {
            return msgDomain;
        }

        public final String getUserData() {
            return userData;
        }

        public final String getFileName() {
            return fileName;
        }

        public final String getUrl() {
            return url;
        }

        public final String getFileSize() {
            return fileSize;
        }

        public final String getDateCreated() {
            return dateCreated;
        }
    }
}
