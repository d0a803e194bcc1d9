/*
 * Appends several texts to a StringBuilder in order, e.g. the pieces of an SQL condition.
 */
package com.brivatia.sunlogin.entity;

public final class AppendHelper {

    private AppendHelper() {
    }

    public static StringBuilder appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
