/*
 * One row of the read-status table: the id of a message that has been marked read, keyed by the
 * row id that RXReadStatusDao stores and reads back.
 */
package app.core;

public class RXReadStatus {
    private Long id;
    private String msgId;

    public RXReadStatus() {
    }

    public RXReadStatus(String msgId, Long id) {
        this.msgId = msgId;
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
