/*
 * Body of the friend-circle timeline request (FriendCircleApi.getList): the account asking, the
 * paging cursor (msgId, the last moment id already shown), the page size, and in domain the ids of
 * the newest moment, praise and comment the device has stored, so the server can send what came
 * after them.
 */
package app.core;

public final class MessageQuery {
    private String account;
    private long msgId;
    private int limit;
    private Domain domain;

    public MessageQuery(String account, long msgId, int limit, Domain domain) {
        this.account = account;
        this.msgId = msgId;
        this.limit = limit;
        this.domain = domain;
    }

    public String getAccount() {
        return account;
    }

    public long getMsgId() {
        return msgId;
    }

    public int getLimit() {
        return limit;
    }

    public Domain getDomain() {
        return domain;
    }

    public static final class Domain {
        private long lMsgId;
        private long lPraiseId;
        private long lCommentId;

        public Domain(long lMsgId, long lPraiseId, long lCommentId) {
            this.lMsgId = lMsgId;
            this.lPraiseId = lPraiseId;
            this.lCommentId = lCommentId;
        }
    }
}
