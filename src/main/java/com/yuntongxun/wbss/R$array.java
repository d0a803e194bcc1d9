/*
 * Integer ids of two array resources, used in resource lookups.
 */
package com.yuntongxun.wbss;

public final class R$array {
    public static int error_code = 2130903072;
    public static int text_bottom_bar = 2130903094;

    private R$array() {
    }
}
