/*
 * What an engine request returns at once: "retvalue:R, serialNum:N". R is 0 when the request was
 * sent (its result arrives later, tagged with serial number N) and an error code otherwise. The
 * static from(int ...) methods build such strings for requests that fail or finish in Java.
 */
package com.yuntongxun.ecsdk.core;

import com.yuntongxun.ecsdk.core.debug.ECLogger;

public class RetValueSerialNumber {

    public static final int UN_SERIAL_NUMBER = -1;
    private static final String TAG = ECLogger.getLogger(RetValueSerialNumber.class);

    private int retvalue = -1;
    private int serialNum = UN_SERIAL_NUMBER;
    private String content;

    private RetValueSerialNumber() {
    }

    public static RetValueSerialNumber from(String retValueSerialNumber) {
        RetValueSerialNumber ret = new RetValueSerialNumber();
        ret.parse(retValueSerialNumber);
        return ret;
    }

    public static String from(int ret, int serialNumber) {
        return String.format("retvalue:%d, serialNum:%d", ret, serialNumber);
    }

    /** The string of a request that failed with code ret before it had a serial number. */
    public static String from(int ret) {
        return from(ret, 0);
    }

    /** The string of a request that was sent under serialNumber. */
    public static String fromSerialNum(int serialNumber) {
        return from(0, serialNumber);
    }

    public String from() {
        return content;
    }

    private void parse(String value) {
        this.content = value;
        try {
            String[] parts = value.split(",");
            this.retvalue = Integer.parseInt(parts[0].split(":")[1].trim());
            this.serialNum = Integer.parseInt(parts[1].split(":")[1].trim());
        } catch (Exception e) {
            ECLogger.e(TAG, "can't parse RetValueSerialNumber \"%s\": %s", value, e.getMessage());
        }
    }

    public int getRetvalue() {
        return retvalue;
    }

    public int getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(int serialNum) {
        this.serialNum = serialNum;
    }

    public boolean isRetTrue() {
        return retvalue == 0;
    }

    @Override
    public String toString() {
        return content;
    }
}
