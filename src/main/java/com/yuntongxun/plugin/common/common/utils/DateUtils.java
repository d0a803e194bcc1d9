/*
 * The date helpers under the name the meeting screens use: the same as DateUtils2.
 */
package com.yuntongxun.plugin.common.common.utils;

public class DateUtils extends DateUtils2 {

    protected DateUtils() {
    }
}
