/*
 * Appends several texts to a StringBuilder in order, e.g. column names and the SQL between them.
 */
package com.brivatia.sunlogin.entity;

public final class StringBuilderUtils {

    private StringBuilderUtils() {
    }

    public static StringBuilder appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
