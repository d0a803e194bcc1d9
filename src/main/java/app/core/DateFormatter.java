/*
 * Contract for turning a Calendar into display text: a required date format, an optional weekday
 * format that defaults to empty, and weekday names looked up by index.
 */
package app.core;

import java.util.Calendar;

public interface DateFormatter {
    /**
     * 格式化日期为字符串
     *
     * @param date 日历对象
     * @return 格式化后的日期字符串
     */
    String formatDate(Calendar date);

    /**
     * 格式化星期为字符串，默认返回空字符串
     *
     * @param date 日历对象
     * @return 格式化后的星期字符串
     */
    default String formatWeekday(Calendar date) {
        return "";
    }

    /**
     * 获取指定索引的星期名称
     */
    String getWeekdayName(int index);
}
