/*
 * Holds the integer resource id of the menuWbssArray array resource.
 */
package com.yuntongxun.plugin.voip;

public final class R$array {
    public static int menuWbssArray = 2130903081;

    private R$array() {}
}
