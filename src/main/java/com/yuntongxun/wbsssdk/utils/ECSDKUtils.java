/*
 * Helpers of the whiteboard SDK: ECWBSSError from engine codes (200 is success), null-safe
 * strings, number parsing with a default, external storage and unique ids for uploads.
 */
package com.yuntongxun.wbsssdk.utils;

import android.os.Environment;

import com.yuntongxun.wbsssdk.ECWBSSError;

import java.util.UUID;

public class ECSDKUtils {

    /** Code of a request that the engine carried out. */
    public static final int SUCCESS = 200;

    public static ECWBSSError buildError(int code) {
        return new ECWBSSError(code, code == SUCCESS ? "success" : "error " + code);
    }

    public static boolean isTrue(int code) {
        return code == SUCCESS;
    }

    public static boolean isNullOrNil(String s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNullOrNil(byte[] b) {
        return b == null || b.length == 0;
    }

    public static String nullAsNil(String s) {
        return s == null ? "" : s;
    }

    public static long getLong(String s, long def) {
        try {
            return s == null ? def : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public static boolean isExistExternalStore() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static String getUUID() {
        return UUID.randomUUID().toString();
    }
}
