/*
 * The date helpers under the name the chat's location sharing uses: the same as DateUtils2.
 */
package com.yuntongxun.plugin.common.common.utils;

public class DateUtil extends DateUtils2 {

    protected DateUtil() {
    }
}
