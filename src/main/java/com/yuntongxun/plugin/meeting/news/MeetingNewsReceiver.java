/*
 * Turns a conference notification delivered by broadcast into a MeetingNewsInfo record and
 * publishes it. onReceive reads the parcelable extra and picks a branch by the notification's
 * concrete class. Each branch fills type, title, dates and, for most kinds, names, times and a
 * room address built from the first entry of a JSON room list. If a conference id ends up set, it
 * sends a local refresh broadcast and hands the record to the listener held by
 * MeetingListenerHolder.
 */
package com.yuntongxun.plugin.meeting.news;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.conference.ECConferenceCreateNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceDeleteNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceInviteNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceUpdateNotification;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.meeting.bean.RoomInfoBean;

import java.util.List;

import app.core.AppContextHolder;
import app.core.BackwardSupportUtil;
import app.core.AppLog;
import app.core.ConfBaseListener;
import app.core.EmployeeManager;
import app.core.JsonSerializer;
import app.core.MeetingListenerHolder;
import app.core.MeetingNewsInfo;
import app.core.StringUtils2;

public class MeetingNewsReceiver extends BroadcastReceiver {
    private int requestCode = ((int) SystemClock.uptimeMillis());

    @Override
    public final void onReceive(Context ctx, Intent intent) {
        List<RoomInfoBean> beans;
        ECConferenceNotification conferenceNotification = intent.getParcelableExtra("ECConferenceNotification");
        AppLog.log("MeetingNewsReceiver===>" + conferenceNotification.type);
        // Starts blank; fields such as the conference id are filled only by a branch that matches,
        // and that id decides at the end whether anything is published.
        MeetingNewsInfo newsInfo = new MeetingNewsInfo();
        // This is a plain if rather than part of the else-if chain below, so the update, delete
        // and invite checks still run afterwards; type 3 is shared with invitations.
        if (conferenceNotification instanceof ECConferenceCreateNotification) {
            ECConferenceCreateNotification notification = (ECConferenceCreateNotification) conferenceNotification;
            newsInfo.setType(3);
            newsInfo.setConfId(notification.conferenceId);
            newsInfo.setConfTitle(notification.getConfName());
            newsInfo.setConfTime(DateUtils2.formatDisplayTime(notification.sendTime));
            newsInfo.setConfIssue(notification.getCreatorName());
            newsInfo.setNotifyTime(notification.sendTime);
            newsInfo.setConfState(1);
            newsInfo.setIsConferenceType(1);
            newsInfo.setConfName(notification.getConfName());
            newsInfo.setCreatorName(notification.getCreatorName());
            newsInfo.setStartTime(notification.getStartTime());
            newsInfo.setEndTime(notification.getEndTime());
            // room location is built from the first room entry: city, building, floor, room name
            StringBuffer buffer = new StringBuffer();
            // An empty room list skips parsing and leaves the address as an empty string.
            if (!BackwardSupportUtil.isEmpty(notification.getConfRoomInfoList())) {
                String jsonRoomList = notification.getConfRoomInfoList();
                JsonSerializer serializer = new JsonSerializer();
                // The anonymous ConfBaseListener subclass only supplies, through getType, the List
                // of RoomInfoBean target type for fromJson.
                beans = (List) serializer.fromJson(jsonRoomList, new ConfBaseListener<List<RoomInfoBean>>() {
                }.getType());
                // Only the first room counts, and its parts are joined with no separator: city
                // "C", building "B", floor "3" and room "R1" give "CB3R1". A null part is appended
                // as an empty string.
                if (beans != null && beans.size() > 0) {
                    buffer.append(orEmpty(beans.get(0).getCityName()));
                    buffer.append(orEmpty(beans.get(0).getBuildingName()));
                    buffer.append(orEmpty(beans.get(0).getFloor()));
                    buffer.append(orEmpty(beans.get(0).getConfRoomName()));
                }
            }
            newsInfo.setConfRoomDetailInfo(buffer.toString());
            newsInfo.setComment(notification.getComment());
            newsInfo.setPhone(notification.getUserPhone());
        }
        // Action 55 gives type 0, and action 54 gives type 1 with the topic. For any other action,
        // type, conference id, title and dates are left untouched while the shared fields below
        // are still filled.
        if (conferenceNotification instanceof ECConferenceUpdateNotification) {
            ECConferenceUpdateNotification updateNotification = (ECConferenceUpdateNotification) conferenceNotification;
            if (updateNotification.getAction() == 55) {
                newsInfo.setType(0);
                newsInfo.setConfId(updateNotification.conferenceId);
                newsInfo.setConfTitle(updateNotification.getConfName());
                newsInfo.setConfTime(DateUtils2.formatDisplayTime(updateNotification.sendTime));
                newsInfo.setNotifyTime(updateNotification.sendTime);
            } else if (updateNotification.getAction() == 54) {
                newsInfo.setType(1);
                newsInfo.setConfId(updateNotification.conferenceId);
                newsInfo.setConfTitle(updateNotification.getConfName());
                newsInfo.setConfTime(DateUtils2.formatDisplayTime(updateNotification.sendTime));
                newsInfo.setNotifyTime(updateNotification.sendTime);
                newsInfo.setSummary(updateNotification.getConfTopic());
            }
            // Set for every update, whatever its action.
            newsInfo.setConfState(1);
            newsInfo.setIsConferenceType(1);
            newsInfo.setConfName(updateNotification.getConfName());
            newsInfo.setCreatorName(updateNotification.getCreatorName());
            newsInfo.setStartTime(updateNotification.getStartTime());
            newsInfo.setEndTime(updateNotification.getEndTime());
            // Same first-room address rule as for creation.
            StringBuffer buffer2 = new StringBuffer();
            if (!BackwardSupportUtil.isEmpty(updateNotification.getConfRoomInfoList())) {
                String jsonRoomList2 = updateNotification.getConfRoomInfoList();
                JsonSerializer serializer2 = new JsonSerializer();
                beans = (List) serializer2.fromJson(jsonRoomList2, new ConfBaseListener<List<RoomInfoBean>>() {
                }.getType());
                if (beans != null && beans.size() > 0) {
                    buffer2.append(orEmpty(beans.get(0).getCityName()));
                    buffer2.append(orEmpty(beans.get(0).getBuildingName()));
                    buffer2.append(orEmpty(beans.get(0).getFloor()));
                    buffer2.append(orEmpty(beans.get(0).getConfRoomName()));
                }
            }
            newsInfo.setConfRoomDetailInfo(buffer2.toString());
            newsInfo.setComment(updateNotification.getComment());
            newsInfo.setPhone(updateNotification.getUserPhone());
        } else if (conferenceNotification instanceof ECConferenceDeleteNotification) {
            ECConferenceDeleteNotification deleteNotification = (ECConferenceDeleteNotification) conferenceNotification;
            newsInfo.setConfAction(deleteNotification.getAction().getValue());
            newsInfo.setConferenceStateType(deleteNotification.getState());
            newsInfo.setType(2);
            newsInfo.setConfId(deleteNotification.conferenceId);
            newsInfo.setConfTitle(deleteNotification.getConfName());
            newsInfo.setConfTime(DateUtils2.formatDisplayTime(deleteNotification.sendTime));
            newsInfo.setNotifyTime(deleteNotification.sendTime);
            newsInfo.setConfState(1);
            newsInfo.setIsConferenceType(1);
            newsInfo.setConfName(deleteNotification.getConfName());
            newsInfo.setCreatorName(deleteNotification.getCreatorName());
            newsInfo.setStartTime(deleteNotification.getStartTime());
            newsInfo.setEndTime(deleteNotification.getEndTime());
            StringBuffer buffer3 = new StringBuffer();
            if (!BackwardSupportUtil.isEmpty(deleteNotification.getConfRoomInfoList())) {
                String jsonRoomList3 = deleteNotification.getConfRoomInfoList();
                JsonSerializer serializer3 = new JsonSerializer();
                beans = (List) serializer3.fromJson(jsonRoomList3, new ConfBaseListener<List<RoomInfoBean>>() {
                }.getType());
                if (beans != null && beans.size() > 0) {
                    buffer3.append(orEmpty(beans.get(0).getCityName()));
                    buffer3.append(orEmpty(beans.get(0).getBuildingName()));
                    buffer3.append(orEmpty(beans.get(0).getFloor()));
                    buffer3.append(orEmpty(beans.get(0).getConfRoomName()));
                }
            }
            newsInfo.setConfRoomDetailInfo(buffer3.toString());
            newsInfo.setComment(deleteNotification.getComment());
            newsInfo.setPhone(deleteNotification.getUserPhone());
        } else if (conferenceNotification instanceof ECConferenceInviteNotification) {
            ECConferenceInviteNotification inviteNotification = (ECConferenceInviteNotification) conferenceNotification;
            newsInfo.setType(3);
            newsInfo.setConfId(inviteNotification.conferenceId);
            newsInfo.setConfTitle(inviteNotification.getConfName());
            newsInfo.setConfTime(DateUtils2.formatDisplayTime(inviteNotification.sendTime));
            newsInfo.setNotifyTime(inviteNotification.sendTime);
            // A null inviter leaves the sender name unset.
            ECAccountInfo inviter = inviteNotification.getInviter();
            if (inviter != null) {
                // A null or empty user name becomes "", which then triggers the fallback to the
                // name EmployeeManager finds for the inviter's account id.
                newsInfo.setConfIssue(StringUtils2.isEmpty(inviter.getUserName()) ? "" : inviter.getUserName());
                if (StringUtils2.isEmpty(newsInfo.getConfIssue())) {
                    newsInfo.setConfIssue(EmployeeManager.getInstance().getNameByAccount(inviter.getAccountId()));
                }
            }
        }
        // A branch that never set the conference id leaves whatever default MeetingNewsInfo holds,
        // and the record is published only if that value is non-empty.
        if (!StringUtils2.isEmpty(newsInfo.getConfId())) {
            // The refresh broadcast carries no extras, so its receivers must reload news
            // themselves; it goes out even when no listener is registered.
            AppContextHolder.sendLocalBroadcast(new Intent("com.yuntongxun.action.intent.UPDATE_MEETING_NEWS"));
            // The listener is optional; when it is null, the record is only announced by the
            // broadcast above and then discarded.
            if (!(MeetingListenerHolder.getInstance().onMeetingNotificationListener == null)) {
                MeetingListenerHolder.getInstance().onMeetingNotificationListener.onMeetingNotification(newsInfo);
            }
        }
    }

    private static String orEmpty(Object value) {
        return value == null ? "" : String.valueOf(value);
    }
}
