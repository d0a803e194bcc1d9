/*
 * String building shortcuts that callers use in place of writing out the concatenation: a prefix
 * followed by a number, two texts joined in a new StringBuilder, and a debug log line made of two
 * texts under a tag.
 */
package com.brivatia.sunlogin.entity;

import android.util.Log;

public final class a {

    private a() {
    }

    /**
     * prefix followed by value, e.g. (5, "0") gives "05".
     */
    public static String l(long value, String prefix) {
        return prefix + value;
    }

    /**
     * A new StringBuilder holding first then second, for the caller to append more.
     */
    public static StringBuilder q(String first, String second) {
        StringBuilder sb = new StringBuilder();
        sb.append(first);
        sb.append(second);
        return sb;
    }

    /**
     * Logs first followed by second at debug level under tag.
     */
    public static void u(String first, String second, String tag) {
        Log.d(tag, first + second);
    }
}
