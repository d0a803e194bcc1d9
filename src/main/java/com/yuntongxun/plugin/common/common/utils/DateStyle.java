/*
 * Date patterns by name, for DateUtils2's stringToDate, dateToString and format.
 */
package com.yuntongxun.plugin.common.common.utils;

public enum DateStyle {
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss"),
    YYYY_MM_DD_HH_MM("yyyy-MM-dd HH:mm"),
    YYYY_MM_DD("yyyy-MM-dd"),
    YYYY_MM_DD_HH_MM_CN("yyyy年MM月dd日 HH:mm"),
    MM_DD_HH_MM("MM-dd HH:mm"),
    MM_DD_HH_MM_CN("MM月dd日 HH:mm"),
    HH_MM("HH:mm");

    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
