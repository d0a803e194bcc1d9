/*
 * Joins two texts, e.g. a cookie name and its value; a null part is written as "null".
 */
package com.brivatia.sunlogin.entity;

public final class TextUtil {

    private TextUtil() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
