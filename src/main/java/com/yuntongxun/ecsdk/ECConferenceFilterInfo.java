/*
 * Paging and filter of a conference list query.
 */
package com.yuntongxun.ecsdk;

public class ECConferenceFilterInfo implements java.io.Serializable {

    private int number;
    private int size;
    private String confRoomId;
    private int reserveEnable;
    private int stateInProcess;
    private int mediaType;
    private int returnDuplicate;
    private String keyWords;

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getConfRoomId() {
        return confRoomId;
    }

    public void setConfRoomId(String confRoomId) {
        this.confRoomId = confRoomId;
    }

    public int getReserveEnable() {
        return reserveEnable;
    }

    public int getStateInProcess() {
        return stateInProcess;
    }

    public int getMediaType() {
        return mediaType;
    }

    public int getReturnDuplicate() {
        return returnDuplicate;
    }

    public void setReturnDuplicate(int returnDuplicate) {
        this.returnDuplicate = returnDuplicate;
    }

    public String getKeyWords() {
        return keyWords;
    }
}
