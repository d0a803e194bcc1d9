/*
 * Body of the friend-circle publish request (FriendCircleApi.send): the publishing account, the
 * subject (area code), the text, the moment type and the uploaded file URLs in display order.
 * RequestType carries the moment type given by the publisher; the body sends it as a plain int.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class PublishRequest {
    private String account;
    private String subject;
    private String content;
    private int type;
    private List<String> urls;

    public PublishRequest(String account, String subject, String content, RequestType requestType, List<String> urls) {
        this.account = account;
        this.subject = subject;
        this.content = content;
        this.type = requestType == null ? 0 : requestType.type;
        this.urls = urls == null ? new ArrayList<String>() : urls;
    }

    public String getAccount() {
        return account;
    }

    public String getSubject() {
        return subject;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public List<String> getUrls() {
        return urls;
    }

    /**
     * The moment type as the publisher passes it (6: a single uploaded video).
     */
    public static final class RequestType {
        final int type;

        public RequestType(int type) {
            this.type = type;
        }
    }
}
