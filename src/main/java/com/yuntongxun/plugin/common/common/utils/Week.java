/*
 * The days of the week with the name shown for them (getWeekDay of CommonUtils).
 */
package com.yuntongxun.plugin.common.common.utils;

public enum Week {
    SUNDAY("星期日"),
    MONDAY("星期一"),
    TUESDAY("星期二"),
    WEDNESDAY("星期三"),
    THURSDAY("星期四"),
    FRIDAY("星期五"),
    SATURDAY("星期六");

    public final String week;

    Week(String week) {
        this.week = week;
    }
}
