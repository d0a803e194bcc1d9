/*
 * Joins two texts, e.g. a separator and the name that follows it; a null part is written as
 * "null".
 */
package com.brivatia.sunlogin.entity;

public final class StringConcat {

    private StringConcat() {
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
