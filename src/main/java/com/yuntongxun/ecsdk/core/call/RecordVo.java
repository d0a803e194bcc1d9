/*
 * The id of a P2P recording event (events 1100-1104): the request number and the call id, read
 * from the event's JSON by NativeVoIPServiceImpl.getRecordVo.
 */
package com.yuntongxun.ecsdk.core.call;

public class RecordVo {

    private int num;
    private String callid;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getCallid() {
        return callid;
    }

    public void setCallid(String callid) {
        this.callid = callid;
    }
}
