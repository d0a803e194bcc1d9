/*
 * Turns account strings into int ids: numeric strings are parsed and narrowed to int, and anything
 * else is hashed with CRC32. SDKUIN wraps a single int and exposes it through the Number
 * conversions. parseSDKUIN and parseSDKUIN2 construct it from a long only to truncate that value
 * to 32 bits.
 */
package com.yuntongxun.ecsdk.core.algorithm;

import com.yuntongxun.ecsdk.core.debug.ECLogger;

/**
 * 账号ID工具类
 *
 */
public class SDKUIN extends Number {

    private static final long serialVersionUID = 1L;
    private static final String TAG = ECLogger.getLogger(SDKUIN.class);
    private int uin;

    public SDKUIN(int uin) {
        super();
        this.uin = uin;
    }

    public SDKUIN(long value) {
        // The cast keeps the low 32 bits, so 4294967297 becomes 1 and 4294967295 becomes -1.
        this.uin = (int) value;
    }


    /**
     * Parses the string as a number, falling back to crc32
     *
     * @param str 字符串
     * @return int
     */
    public static int parseSDKUIN(String str) {
        ECLogger.d(TAG, "parseSDKUIN = " + str);
        int i = 0;
        try {
            // Long.valueOf throws NumberFormatException for null, non-numeric or out-of-range
            // text, which routes to the CRC32 fallback. parseSDKUIN2 catches its own errors, so
            // null input ends as 0.
            i = new SDKUIN(Long.valueOf(str)).intValue();
        } catch (NumberFormatException e) {
            try {
                i = parseSDKUIN2(str);
            } catch (Exception e2) {
                ECLogger.printErrStackTrace(TAG, e2, "get Exception");
            }

        }
        return i;
    }

    /**
     * crc32
     *
     * @param str 字符串
     * @return result
     */
    public static int parseSDKUIN2(String str) {
        ECLogger.d(TAG, "parseSDKUIN2 = " + str);
        int i = 0;
        try {
            java.util.zip.CRC32 crc32 = new java.util.zip.CRC32();
            // getBytes uses the platform default charset. CRC32 yields 0 to 4294967295; narrowing
            // may make the result negative, and Math.abs flips it to positive.
            crc32.update(str.getBytes());
            long l = crc32.getValue();
            SDKUIN value = new SDKUIN(l);
            i = Math.abs(value.intValue());
        } catch (Exception e) {
            ECLogger.printErrStackTrace(TAG, e, "get Exception parseSDKUIN2");
        }
        return i;
    }

    @Override
    public double doubleValue() {
        return uin + 0.0;
    }

    @Override
    public float floatValue() {
        return uin + 0.0f;
    }

    @Override
    public int intValue() {
        return uin;
    }

    @Override
    public long longValue() {
        return uin;
    }

    @Override
    public String toString() {
        // Prints the signed int value, so a stored -1 reads "-1" rather than "4294967295".
        return String.valueOf(longValue());
    }
}
