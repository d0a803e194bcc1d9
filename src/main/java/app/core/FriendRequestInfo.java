/*
 * Holds a friend request message: its message id, an account, the content and, when known, an
 * accepter.
 */
package app.core;

public final class FriendRequestInfo {
    private String account;
    private String accepter;
    private long msgId;
    private String content;

    /**
     * This constructor leaves the accepter null.
     */
    public FriendRequestInfo(long msgId, String account, String content) {
        this.account = account;
        this.msgId = msgId;
        this.content = content;
    }

    public FriendRequestInfo(String account, String accepter, long msgId, String content) {
        this.account = account;
        this.accepter = accepter;
        this.msgId = msgId;
        this.content = content;
    }
}
