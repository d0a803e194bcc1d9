/*
 * For each month holder in the activity's calendar list, it collects the days that have at least
 * one stored message for the activity's sid. It emits the holder with that day list and then
 * completes. Each day is checked with a COUNT query on the ServerTime column, run directly on the
 * raw database behind the DAO. A missing DAO counts as zero.
 */
package app.core;

import android.database.Cursor;
import io.reactivex.Emitter;

import com.tencent.wcdb.database.SQLiteDatabase;
import com.yuntongxun.plugin.common.common.utils.DateStyle;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.im.dao.bean.RXMessageDao;
import com.yuntongxun.plugin.im.ui.history.MessageCalendarActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public final class DayMessageCounter implements ListSubscriber<CalendarDayHolder> {
    final MessageCalendarActivity activity;

    public DayMessageCounter(MessageCalendarActivity messageCalendarActivity) {
        this.activity = messageCalendarActivity;
    }

    @Override
    public final void subscribe(Emitter<CalendarDayHolder> emitter) throws Exception {
        for (CalendarDayHolder calendarDayHolder : MessageCalendarActivity.getCalendarList(activity)) {
            Calendar calendar = calendarDayHolder.getCalendar();
            this.activity.getClass();
            // Setting field 5 to 1 and rolling it by -1 wraps it to its maximum without changing
            // larger fields, so get(5) gives the loop's day count. This leaves the holder's own
            // calendar on that last value.
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.roll(Calendar.DAY_OF_MONTH, -1);
            int daysInMonth = calendar.get(Calendar.DAY_OF_MONTH);
            ArrayList arrayList = new ArrayList();
            for (int day = 1; day <= daysInMonth; day++) {
                // Each day works on a fresh copy, so the window starts at the holder's time of day
                // on that day and ends one day later.
                Calendar instance = Calendar.getInstance();
                instance.setTime(calendar.getTime());
                instance.set(Calendar.DAY_OF_MONTH, day);
                long dayStart = instance.getTime().getTime();
                Logger6.logVerboseTagged(MessageCalendarActivity.TAG, DateUtils2.format(new Date(dayStart), DateStyle.YYYY_MM_DD_HH_MM_CN));
                // Past the month end this relies on lenient rollover: with 30 days, day 30's
                // window ends on day 1 of the next month.
                instance.set(Calendar.DAY_OF_MONTH, day + 1);
                long time = instance.getTime().getTime();
                Logger6.logVerboseTagged(MessageCalendarActivity.TAG, DateUtils2.format(new Date(time), DateStyle.YYYY_MM_DD_HH_MM_CN));
                DaoHelper rXMessageManager = RXMessageManager.getInstance();
                long sid = MessageCalendarActivity.getSid(this.activity);
                int messageCount;
                if (rXMessageManager.getDao2() == null) {
                    messageCount = 0;
                } else {
                    String sidColumn = RXMessageDao.Properties.Sid.columnName;
                    org.greenrobot.greendao.Property property2 = RXMessageDao.Properties.ServerTime;
                    String sql = "SELECT COUNT(*) FROM " + "RXMESSAGE" + " WHERE " + sidColumn + " = " + sid + " AND " + property2.columnName + " >= " + dayStart + " AND " + property2.columnName + " < " + time;
                    SQLiteDatabase database = ((DatabaseHolder) rXMessageManager.getDao2().getDatabase()).database;
                    Cursor rawQuery = database.rawQuery(sql, null);
                    if (rawQuery != null && rawQuery.moveToFirst()) {
                        messageCount = rawQuery.getInt(0);
                    } else {
                        messageCount = 0;
                    }
                    if (rawQuery != null) {
                        rawQuery.close();
                    }
                }
                MiscUtils.logWithValue(messageCount, "messageCount ", MessageCalendarActivity.TAG);
                // Only days with messages are kept, as Integer day numbers; a month with none gets
                // an empty list, not null.
                if (messageCount > 0) {
                    arrayList.add(Integer.valueOf(day));
                }
            }
            calendarDayHolder.setDayList(arrayList);
            emitter.onNext(calendarDayHolder);
        }
        emitter.onComplete();
    }
}
