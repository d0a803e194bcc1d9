/*
 * Body of the friend-circle requests that name one moment: the acting account and the moment's
 * message id (detail, delete, praise and cancel praise).
 */
package app.core;

public final class FcRequest {
    private String account;
    private long msgId;

    public FcRequest(String account, long msgId) {
        this.account = account;
        this.msgId = msgId;
    }

    public String getAccount() {
        return account;
    }

    public long getMsgId() {
        return msgId;
    }
}
