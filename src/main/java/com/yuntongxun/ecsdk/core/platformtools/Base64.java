/*
 * Base64 as the engine writes it in its payloads (standard alphabet, line breaks allowed): decode
 * gives the bytes, decodeToString the UTF-8 text. Bad input throws IllegalArgumentException.
 */
package com.yuntongxun.ecsdk.core.platformtools;

import java.nio.charset.StandardCharsets;

public class Base64 {

    public static byte[] decode(String text) {
        return android.util.Base64.decode(text == null ? "" : text, android.util.Base64.DEFAULT);
    }

    public static String decodeToString(String text) {
        return new String(decode(text), StandardCharsets.UTF_8);
    }
}
