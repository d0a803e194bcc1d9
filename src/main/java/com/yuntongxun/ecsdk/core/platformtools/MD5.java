/*
 * MD5 digest of bytes as 32 lower-case hex digits (the SDK signs requests and names log files with it).
 */
package com.yuntongxun.ecsdk.core.platformtools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    public static String getMessageDigest(byte[] buffer) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(buffer);
            StringBuilder sb = new StringBuilder(d.length * 2);
            for (byte b : d) {
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
