/*
 * Handles a day tapped in the message calendar: it stores the chosen day on the activity, looks up
 * the earliest message of the current session whose server time falls within that day, and opens
 * the chat screen positioned at that message. The session id, session name and selected calendar
 * come from the activity through static accessors. The selected calendar must be stored first,
 * because both ends of the time range are built from it.
 */
package com.yuntongxun.plugin.im.ui.history;

import org.greenrobot.greendao.query.WhereCondition;

import android.content.Intent;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.dao.bean.RXMessageDao;
import com.yuntongxun.plugin.im.ui.chatting.ChattingActivity;

import java.util.ArrayList;
import java.util.Calendar;

import app.core.DaoHelper;
import app.core.RXMessageManager;
import app.core.SharedHelpers;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.query.QueryBuilder;

public final class MessageDateListener implements CalendarMonthView.OnDateSelectedListener {

    /**
     * Owning activity; every value read here and the final startActivity call go through it.
     */
    final MessageCalendarActivity calendarActivity;

    public MessageDateListener(MessageCalendarActivity activity) {
        this.calendarActivity = activity;
    }

    @Override
    public final void onDateSelected(Calendar selectedDate) {
        MessageCalendarActivity.setSelectedCalendar(calendarActivity, selectedDate);
        Object[] timeRange = new Object[2];

        // Cloned because add changes a Calendar in place; without the copy the stored selection
        // itself would move to the next day. The end is the same clock time one calendar day after
        // the start, so the range spans one day from whatever time the selection carries.
        Calendar endDate = (Calendar) MessageCalendarActivity.getSelectedCalendar(calendarActivity).clone();
        endDate.add(Calendar.DAY_OF_MONTH, 1);
        long startMillis = MessageCalendarActivity.getSelectedCalendar(calendarActivity).getTime().getTime();
        long endMillis = endDate.getTime().getTime();

        // first message of this session on the selected day, ordered by creation time
        RXMessageManager messageManager = RXMessageManager.getInstance();
        long sid = MessageCalendarActivity.getSid(calendarActivity);
        WhereCondition sidCondition = RXMessageDao.Properties.Sid.eq(sid);
        Property serverTime = RXMessageDao.Properties.ServerTime;
        timeRange[0] = startMillis;
        timeRange[1] = endMillis;
        // The condition text uses BETWEEN with two placeholders filled from timeRange in order,
        // start then end; in SQL both bounds are inclusive.
        WhereCondition timeCondition = new WhereCondition.PropertyCondition(serverTime, " BETWEEN ? AND ?", timeRange);
        AbstractDao messageDao = messageManager.getDao2();
        QueryBuilder queryBuilder = SharedHelpers.newQueryBuilder(messageDao, messageDao);
        queryBuilder.where(sidCondition, timeCondition);
        queryBuilder.orderAsc(RXMessageDao.Properties.CreatedTime);
        queryBuilder.limit(1);
        ArrayList<RXMessage> result = new ArrayList<RXMessage>(queryBuilder.list());
        String locateMsgId = "";
        if (result.size() > 0) {
            RXMessage rxMessage = result.get(0);
            locateMsgId = rxMessage.getMsgid();
        }
        String sessionId
                = MessageCalendarActivity.getSessionId(calendarActivity);
        String sessionName = MessageCalendarActivity.getSessionName(calendarActivity);
        RXMessage message = RXMessageManager.getInstance().findByMsgId(locateMsgId);
        // When the lookup yields null the tap does nothing and no chat screen is opened.
        if (message == null) return;
        Intent intent = new Intent(calendarActivity, ChattingActivity.class);
        intent.putExtra("recipients", sessionId);
        intent.putExtra("contact_user", sessionName);
        // Calling equals on the literal gives false rather than an exception when sessionId is
        // null.
        intent.putExtra("is_file_transfer",
                "~ytxfa".equals(sessionId));
        intent.putExtra("locate_msg_id", message.getMsgid());
        calendarActivity.startActivity(intent);
    }
}
