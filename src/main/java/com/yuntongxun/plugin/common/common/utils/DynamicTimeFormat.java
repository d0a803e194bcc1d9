/*
 * Turns a Date into a short Chinese relative timestamp. The parent first renders the fixed
 * pattern, whose three space-separated fields are split out by index. A day-period word is put in
 * front of the clock time, and a full fallback form is built. The date's distance from the current
 * time then picks today, yesterday, the day before, a weekday or the full form. Finally the chosen
 * text is substituted into the caller's mFormat, and the same buffer is returned.
 */
package com.yuntongxun.plugin.common.common.utils;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.plugin.common.R;

import java.text.FieldPosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.core.DelimitedStrings;
import app.core.LogUtil;

/**
 * 定义一个时间显示格式化类，继承自SimpleDateFormat<br />
 * 简单封装了父类的format(Date date)方法，输出时间格式定制化<br />
 * ----今天时间内：{时段 时间，例：中午 12:00}---------<br />
 * ----昨天、前天时间内：{昨天/前天 时段 时间}---------------------------<br />
 * ----本周内：{周几 时段 时间}---------------------------------<br />
 * ----更多日期时间内：{M月d日 时段 时间...非今年则显示年份}---<br />
 */
public class DynamicTimeFormat extends SimpleDateFormat {

    /**
     * Used only to look up the localized strings for day periods and weekdays.
     */
    private Context context;
    private static final Locale locale = Locale.CHINA;
    private static final String[] weeks = new String[]{"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    /**
     * The order matters: index 0 is noon, and indexes 1 to 4 are reached by hour / 6 + 1 in
     * format().
     */
    private static final String[] moments = new String[]{"中午", "凌晨", "早上", "下午", "晚上"};
    /**
     * A String.format pattern that receives the chosen relative text as its single argument.
     */
    private String mFormat;

    public DynamicTimeFormat(FragmentActivity context, String format) {
        // format() splits this output on spaces into year, month-day and clock time by position,
        // so the pattern's field and space layout must stay the same.
        super("yyyy年 M月d日 HH:mm", locale);
        mFormat = format;
        this.context = context;
    }

    @Override
    public final StringBuffer format(Date date, StringBuffer toAppendTo, FieldPosition pos) {
        StringBuffer result = super.format(date, toAppendTo, pos);
        // super.format has just set the parent's calendar to the given date, so this object holds
        // that date's fields, not the current time.
        final Calendar todayDate = this.calendar;
        final Calendar nowDate = Calendar.getInstance();
        String after = "";
        int hour = todayDate.get(Calendar.HOUR_OF_DAY);
        String time_str = result.toString().split(" ")[2];
        String moment = null;
        // Hour 12 is noon; every other hour goes through hour / 6 + 1. So 0–5 is dawn, 6–11 is
        // morning, 13–17 is afternoon and 18–23 is evening; for example 14:30 gives 14 / 6 + 1 =
        // 3, afternoon.
        if (hour == 12)
            moment = moments[0];
        else
            moment = moments[hour / 6 + 1];
        // 时段文字
        String momentText;
        if (moment.equals(moments[0])) momentText = context.getString(R.string.fmt_noon);
        else if (moment.equals(moments[1])) momentText = context.getString(R.string.fmt_dawn);
        else if (moment.equals(moments[2])) momentText = context.getString(R.string.fmt_morning);
        else if (moment.equals(moments[3])) momentText = context.getString(R.string.fmt_afternoon);
        else if (moment.equals(moments[4])) momentText = context.getString(R.string.fmt_evening);
        else momentText = "";
        // Puts the period word and a space in front of the clock time; this is the form shown for
        // today.
        time_str = EntityUtils.newBuilderWith(momentText, " ").append(time_str).toString();
        // mTime is the full fallback form, built from the year, the month-day and the prefixed
        // time, and used whenever the date is not close enough to now.
        after = DelimitedStrings.appendThree(new StringBuilder(),
                result.toString().split(" ")[1], " ", time_str);
        String mTime = LogUtil.appendTwoStrings(new StringBuilder(),
                result.toString().split(" ")[0], after);
        // Clears the parent's output so the buffer holds only the form chosen below.
        result.delete(0, result.length());

        if (nowDate.get(Calendar.YEAR) == todayDate.get(Calendar.YEAR)) { //今年
            if (nowDate.get(Calendar.MONTH) == todayDate.get(Calendar.MONTH)) { //同月

                // The day difference is only taken within the same year and month. So the 1st
                // against the previous month's 31st falls back to mTime, and future days (negative
                // differences) go to default.
                switch (nowDate.get(Calendar.DAY_OF_MONTH)
                        - todayDate.get(Calendar.DAY_OF_MONTH)) {
                    case 0: //今天
                        result.append(time_str);

                        break;
                    case 1: // 昨天
                        result.append("昨天 ").append(time_str);
                        break;
                    case 2: // 前天
                        result.append("前天 ").append(time_str);
                        break;
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                        // Dates three to six days back get a weekday label only when they fall in
                        // the same WEEK_OF_MONTH as today. Otherwise they use the full form.
                        if (todayDate.get(Calendar.WEEK_OF_MONTH) == nowDate
                                .get(Calendar.WEEK_OF_MONTH)) {
                            switch (todayDate.get(Calendar.DAY_OF_WEEK)) {
                                case Calendar.SUNDAY:
                                    after = context.getString(R.string.fmt_pre_week_sunday);
                                    break;
                                case Calendar.MONDAY:
                                    after = context.getString(R.string.fmt_pre_week_monday);
                                    break;
                                case Calendar.TUESDAY:
                                    after = context.getString(R.string.fmt_pre_week_tuesday);
                                    break;
                                case Calendar.WEDNESDAY:
                                    after = context.getString(R.string.fmt_pre_week_wednesday);
                                    break;
                                case Calendar.THURSDAY:
                                    after = context.getString(R.string.fmt_pre_week_thursday);
                                    break;
                                case Calendar.FRIDAY:
                                    after = context.getString(R.string.fmt_pre_week_friday);
                                    break;
                                case Calendar.SATURDAY:
                                    after = context.getString(R.string.fmt_pre_week_saturday);
                                    break;
                            }
                            // A Sunday still prints the full form, even though its label was
                            // looked up above.
                            if (Calendar.SUNDAY == todayDate
                                    .get(Calendar.DAY_OF_WEEK)) {
                                result.append(mTime);
                            } else {
                                result.append(after).append(' ').append(time_str);
                            }
                        } else {
                            result.append(mTime);
                        }
                        break;
                    default:
                        result.append(mTime);
                        break;
                }

            } else {
                result.append(mTime);
            }
        } else {
            result.append(mTime);
        }

        // len marks the end of the plain text. The formatted string is appended after it, and then
        // the first len characters are removed. For example, with mFormat "Sent %s" the buffer
        // ends up holding "Sent " followed by the relative text.
        int len = result.length();
        String ret = String.format(locale, mFormat, result.toString());
        result.append(ret);
        result.delete(0, len);
        return result;
    }
}
