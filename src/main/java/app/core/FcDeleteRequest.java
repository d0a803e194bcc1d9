/*
 * Body of the friend-circle comment delete request: the acting account, the moment's message id
 * and the id of the comment to remove.
 */
package app.core;

public final class FcDeleteRequest {
    private String account;
    private long msgId;
    private long commentId;

    public FcDeleteRequest(String account, long msgId, long commentId) {
        this.account = account;
        this.msgId = msgId;
        this.commentId = commentId;
    }

    public String getAccount() {
        return account;
    }

    public long getMsgId() {
        return msgId;
    }

    public long getCommentId() {
        return commentId;
    }
}
