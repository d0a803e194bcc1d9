/*
 * Receives every conference notification from the SDK listener and turns it into app-side effects:
 * local broadcasts, rows in the meeting-news table, system notifications, calls into
 * ConferenceService and calls to an outside listener. The entry handler runs under a class-wide
 * lock and drops everything while ConferenceManager reports an active call. It then picks a branch
 * by the notification's runtime type. The create, room, delete and update branches build a
 * MeetingNewsInfo and pass it to showNotification, which chooses the wording from the type code
 * the branch set. notifyExternalListener and resetContactSyncState are helpers that the branches
 * call.
 */
package app.core;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.util.Log;

import com.yuntongxun.ecsdk.ECConfRoomInfo;
import com.yuntongxun.ecsdk.ECConferenceEnums;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECConferenceProfile;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.OnConferenceListener;
import com.yuntongxun.ecsdk.conference.ECConferenceCreateNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceDeleteNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceInviteNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceNotification;
import com.yuntongxun.ecsdk.conference.ECConferencePersonInfoChangeNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceRecomContactNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceRemindBeforeNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceRoomNotification;
import com.yuntongxun.ecsdk.conference.ECConferenceUpdateNotification;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.conference.bean.ConfRoomBookListBean;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import java.util.List;

/**
 * Registered with the SDK as its conference listener. A single shared instance is created eagerly
 * and reached through getMeetingCallback, so requestCode and TAG are shared by all callers.
 */
public class MeetingCallback2 implements OnConferenceListener {
    /**
     * Tag used by both the error log in the update branch and the verbose log in
     * onHandleThreeNotification.
     */
    private String TAG = "MeetingCallback";

    /**
     * Eager singleton. It is built when the class loads, so requestCode is fixed at that moment
     * for the life of the process.
     */
    private static MeetingCallback2 meetingCallback = new MeetingCallback2();

    public static MeetingCallback2 getMeetingCallback() {
        return meetingCallback;
    }
    /**
     * Request code for every PendingIntent this instance builds. Because it never changes, each
     * new notification's PendingIntent matches the previous one. With FLAG_UPDATE_CURRENT, the
     * older intent's extras are replaced by the newest conference id and send time.
     */
    private int requestCode = (int) SystemClock.uptimeMillis();

    @Override
    public final void onReceivedConferenceNotification(ECConferenceNotification notification) {
        // Locks on the class object, not on the instance, so notifications arriving on different
        // threads are handled one at a time and shared ConferenceService fields are never written
        // by two branches at once.
        synchronized (MeetingCallback2.class) {
            // While a call is in progress, every notification type is discarded without any
            // storage, broadcast or forwarding, not only invites.
            if (ConferenceManager.getInstance().isCalling()) {
                return;
            }
            // Invite handling has four paths, tried in order: an invite time of zero,
            // callImmediately of zero, a running meeting state with a different conference, and a
            // non-running state with a different conference. An invite for the conference already
            // held in mMeetingNo matches none of the last two and is only recorded through
            // setInviteNotification.
            if (notification instanceof ECConferenceInviteNotification) {
                ECConferenceInviteNotification inviteNotification = (ECConferenceInviteNotification) notification;
                // The invite is stored on ConferenceService before any early return, so even an
                // ignored invite replaces the previously stored one.
                com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().setInviteNotification(inviteNotification);
                // An invite time of zero takes the immediate path. It is skipped entirely when
                // ConferenceService already holds a meeting number.
                if (inviteNotification.getInviteTime() == 0) {
                    if (com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().mMeetingNo != null) {
                        return;
                    }
                    ConferenceUtils.dispatchInviteNotify((ECConferenceInviteNotification) notification);
                    ECConfRoomInfo info = inviteNotification.getInfo();
                    // A room-type-3 invite with entity content only asks the current-conference
                    // list to refresh. It never opens the meeting page.
                    if (info != null && info.getConfRoomType() == 3 && inviteNotification.getContentType() == ECConferenceEnums.ECConferenceContentType.ECConference_ContentTypeEntity) {
                        AppContextHolder.sendLocalAction("com.yuntongxun.action.intent.refresh_conf_now_list");
                        return;
                    }
                    if (inviteNotification.getCreator() != null) {
                        com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().creatorName = inviteNotification.getCreator().getUserName();
                    }
                    // The caller name is the part of confName before the first occurrence of that
                    // character. For example, "AB" followed by the character and then "CD" yields
                    // "AB". A name without the character leaves mCallerName as it was.
                    if (!StringUtil.isEmpty(inviteNotification.confName) && inviteNotification.confName.contains("发")) {
                        com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().mCallerName = inviteNotification.confName.substring(0, inviteNotification.confName.indexOf("发"));
                    }
                    // The conference id is added to mMeetingNos before the page opens, and the
                    // invite is set again right before goToConfMeetingPage.
                    com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().mMeetingNos.add(inviteNotification.getConferenceId());
                    com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().setInviteNotification(inviteNotification);
                    com.yuntongxun.plugin.conference.conf.ConferenceService.goToConfMeetingPage(-100, 0, inviteNotification.getConferenceId(), null, null, false, true, "");

                } else if (inviteNotification.callImmediately == 0) {
                    AppContextHolder.sendLocalAction("com.yuntongxun.action.intent.refresh_conf_now_list");
                    notifyExternalListener(inviteNotification);
                } else if (com.yuntongxun.plugin.conference.conf.ConferenceService.updateMeetingState() && !inviteNotification.getConferenceId().equals(com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().mMeetingNo)) {
                    Intent intent = new Intent();
                    // The self-reserve action is chosen only when reservation is enabled (1), a
                    // creator is present and the creator's account id equals the logged-in user
                    // id. Every other case uses the other-running action.
                    if (inviteNotification.reserveEnable == 1 && inviteNotification.getCreator() != null && AppMgr.getUserId().equals(inviteNotification.getCreator().getAccountId())) {
                        ConferenceUtils.dispatchInviteNotify((ECConferenceInviteNotification) notification);
                        intent.setAction("com.yuntongxun.action.intent.conf_self_reserve_conf_notify");

                    } else {
                        intent.setAction("com.yuntongxun.action.intent.conf_other_running_conf_re_notify");
                    }
                    intent.putExtra("ECConferenceNotification", inviteNotification);
                    AppContextHolder.sendLocalBroadcast(intent);
                } else if (!com.yuntongxun.plugin.conference.conf.ConferenceService.updateMeetingState() && !inviteNotification.getConferenceId().equals(com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().mMeetingNo)) {
                    // The difference between now and the invite time, both in milliseconds, is
                    // divided by 1000, and the result is compared with 24*60*60 = 86,400 seconds.
                    // For example, an invite sent 2,000,000 ms ago gives 2000, which passes the
                    // check.
                    long beginTime = (System.currentTimeMillis() - inviteNotification.getInviteTime()) / 1000;
                    if (beginTime > 24 * 60 * 60) {
                        return;
                    }
                    if (com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().mMeetingNo != null) {
                        return;
                    }
                    ConferenceUtils.dispatchInviteNotify((ECConferenceInviteNotification) notification);
                    ECConfRoomInfo info = inviteNotification.getInfo();
                    if (info != null && info.getConfRoomType() == 3 && inviteNotification.getContentType() == ECConferenceEnums.ECConferenceContentType.ECConference_ContentTypeEntity) {
                        AppContextHolder.sendLocalAction("com.yuntongxun.action.intent.refresh_conf_now_list");
                        return;
                    }
                    // The caller name and id come from the inviter here, not from confName. The
                    // page opens only when a creator is present, and the creator's account id is
                    // passed as the last argument.
                    if (inviteNotification.getCreator() != null) {
                        com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().creatorName = inviteNotification.getCreator().getUserName();
                        String callerId = inviteNotification.getInviter().getAccountId();
                        com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().mCallerName = inviteNotification.getInviter().getUserName();
                        com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().setCallerId(callerId);
                        com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().mMeetingNos.add(inviteNotification.getConferenceId());
                        com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().setInviteNotification(inviteNotification);
                        com.yuntongxun.plugin.conference.conf.ConferenceService.goToConfMeetingPage(-100, 0, inviteNotification.getConferenceId(), null, null, false, true, inviteNotification.getCreator().getAccountId());
                    }
                }
            } else if (notification instanceof ECConferenceRecomContactNotification) {
                // Contact recommendations are dropped unless the UPLOAD_CONTACT flag is on.
                if (!ConferenceFlags.UPLOAD_CONTACT) return;
                Intent intent = new Intent("com.yuntongxun.action.intent.contactRecommendReceiver");
                // The data URI and setPackage target the intent at receivers in this app package
                // that match that scheme and path.
                intent.setData(Uri.parse("download://com.yuntongxun.plugin.contact/recommend?internal=true"));
                intent.setPackage(AppContextHolder.getPackageName());
                intent.putExtra("ECConferenceNotification", notification);
                AppContextHolder.sendLocalBroadcast(intent);
            } else if (notification instanceof ECConferencePersonInfoChangeNotification) {
                ECConferencePersonInfoChangeNotification notifi = (ECConferencePersonInfoChangeNotification) notification;
                // Only inner type 2 is handled. Every other inner type of person-info change is
                // ignored.
                if (notifi.getInnerType() == 2) {
                    // The sync time is read before the check, and a fresh read is passed as the
                    // second argument, so resetContactSyncState compares two reads of
                    // AppMgr.getSyncTime.
                    String synctime = AppMgr.getSyncTime();
                    List<ECConferenceProfile> profiles = notifi.getProfiles();

                    // A null or empty profile list does nothing, not even forwarding or the
                    // broadcast. Only a first profile that belongs to the current user triggers
                    // the contact-sync reset.
                    if (profiles != null && profiles.size() > 0) {
                        if (profiles.get(0).getUserId().equals(AppMgr.getUserId())) {
                            ConferenceManager.getInstance();
                            resetContactSyncState(synctime, AppMgr.getSyncTime());
                        }
                        notifyExternalListener(notifi);
                        AppContextHolder.sendLocalAction("com.yuntongxun.action.intent.conf_person_info_change");
                    }
                }
            } else if (notification instanceof ECConferenceRemindBeforeNotification) {
                // The conference-notify preference, falling back to its declared default, gates
                // the whole reminder. When it is off, the outside listener is not told either.
                if (!AppMgr.getSharedPreferences().getBoolean(ECPreferenceSettings.SETTINGS_CONF_NOTIFY.getId(), (Boolean) ECPreferenceSettings.SETTINGS_CONF_NOTIFY.getDefaultValue()))
                    return;
                ECConferenceRemindBeforeNotification remind = (ECConferenceRemindBeforeNotification) notification;
                // The outside listener is told about every reminder that passes the preference,
                // whether or not the broadcast below is sent.
                notifyExternalListener(remind);

                // The reminder broadcast goes out only when updateMeetingState returns true and
                // the logged-in user created the conference.
                if (com.yuntongxun.plugin.conference.conf.ConferenceService.updateMeetingState()) {
                    if (remind.getCreator() != null && AppMgr.getUserId().equals(remind.getCreator().getAccountId())) {
                        AppContextHolder.sendLocalBroadcast(new Intent("com.yuntongxun.action.intent.conf_remind_before_notify"));
                    }
                }
            } else if (notification instanceof ECConferenceRoomNotification) {
                AppLog.log("会议室相关的通知消息：会议室相关 ECConferenceRoomNotification");

                // Room notifications are stored as type 6 with status 0. Create, delete and update
                // use types 3, 2 and 1 with status 1 and notifyFlag 1, and showNotification
                // chooses its wording from these type codes.
                MeetingNewsInfo info = new MeetingNewsInfo();
                ECConferenceRoomNotification roomNoti = (ECConferenceRoomNotification) notification;
                info.setConfAction(roomNoti.getAction());
                info.setType(6);
                // Concatenated without separators. For example, city "X", building "B", floor "3"
                // and room "301" give "XB3301".
                info.setConfRoomDetailInfo(roomNoti.getCityName() + roomNoti.getBuildingName() + roomNoti.getFloor() + roomNoti.getConfRoomName());
                info.setConfName(roomNoti.getConfRoomTopic());
                info.setConfTime(DateUtils2.formatDisplayTime(roomNoti.sendTime));
                info.setNotifyTime(roomNoti.sendTime);
                info.setConfState(0);
                info.setConfTitle(roomNoti.getConfRoomTopic());
                info.setConfIssue(roomNoti.getModerator());
                info.setStartTime(roomNoti.getConfRoomStartTime());
                info.setEndTime(roomNoti.getConfRoomEndTime());
                info.setComment(roomNoti.getComment());
                info.setPhone(roomNoti.getUserPhone());
                info.setMeetingRoomType(roomNoti.getConfRoomType());
                // insertMeetingNews returns -1 as its failure marker here. A -1 suppresses the
                // system notification, but the UPDATE_MEETING_NEWS broadcast and the in-app
                // listener below still run.
                long flag = DbManager.getInstance().insertMeetingNews(info, true);
                AppLog.log("会议室相关：会议室相关-插入数据库 :"+flag);
                if (flag != -1) {
                    showNotification(AppContextHolder.getContext(), info);
                }
                Intent intent = new Intent("com.yuntongxun.action.intent.UPDATE_MEETING_NEWS");
                AppContextHolder.sendLocalBroadcast(intent);

                // The in-app listener receives the same MeetingNewsInfo that was inserted, so any
                // changes it makes happen after storage.
                if (MeetingListenerHolder.getInstance().onMeetingNotificationListener != null) {
                    MeetingListenerHolder.getInstance().onMeetingNotificationListener.onMeetingNotification(info);
                }
            } else if (notification instanceof ECConferenceCreateNotification) {
                AppLog.log("会议的通知消息：创建会议 ECConferenceCreateNotification");

                MeetingNewsInfo info = new MeetingNewsInfo();
                ECConferenceCreateNotification create = (ECConferenceCreateNotification) notification;
                info.setConfAction(create.getAction());
                info.setType(3);
                // The conference id comes from getConfId here, while delete and update use
                // getConferenceId.
                info.setConfId(create.getConfId());

                info.setConfName(create.getConfName());
                info.setCreatorName(create.getCreatorName());
                info.setConfTime(DateUtils2.formatDisplayTime(create.sendTime));
                info.setNotifyTime(create.sendTime);
                info.setConfState(1);
                info.setIsConferenceType(1);
                info.setConfTitle(create.getConfName());
                info.setConfIssue(create.getCreatorName());
                info.setStartTime(create.getStartTime());
                info.setEndTime(create.getEndTime());
                StringBuffer sb = new StringBuffer();
                // The room list is a JSON string. Only the first room in the parsed list feeds
                // roomInfo. An empty string, an empty list or a null first element leaves roomInfo
                // as an empty string, never null.
                if (!BackwardSupportUtil.isEmpty(create.getConfRoomInfoList())) {
                    // The anonymous ConfBaseListener subclass exists only to capture the generic
                    // List<RoomInfoBean> type through getType for the deserializer.
                    List<ConfRoomBookListBean.RoomInfoBean> roomlist = new JsonSerializer().fromJson(create.getConfRoomInfoList(), new ConfBaseListener<List<ConfRoomBookListBean.RoomInfoBean>>() {
                    }.getType());
                    if (roomlist != null && roomlist.size() > 0) {
                        ConfRoomBookListBean.RoomInfoBean roomBean = roomlist.get(0);
                        if (roomBean != null) {
                            sb.append(BackwardSupportUtil.nullToEmpty(roomBean.getCityName()));
                            sb.append(BackwardSupportUtil.nullToEmpty(roomBean.getBuildingName()));
                            sb.append(BackwardSupportUtil.nullToEmpty(roomBean.getFloor()));
                            sb.append(BackwardSupportUtil.nullToEmpty(roomBean.getConfRoomName()));
                        }
                    }
                }
                info.setConfRoomDetailInfo(sb.toString());
                info.setComment(create.getComment());
                info.setPhone(create.getUserPhone());
                long flag = DbManager.getInstance().insertMeetingNews(info, true);
                AppLog.log("会议的通知消息：创建会议-插入数据库 :"+flag);
                if (flag != -1) {
                    showNotification(AppContextHolder.getContext(), info);
                }
                Intent intent = new Intent("com.yuntongxun.action.intent.UPDATE_MEETING_NEWS");
                AppContextHolder.sendLocalBroadcast(intent);
                if (MeetingListenerHolder.getInstance().onMeetingNotificationListener != null) {
                    MeetingListenerHolder.getInstance().onMeetingNotificationListener.onMeetingNotification(info);
                }
            } else if (notification instanceof ECConferenceDeleteNotification || notification instanceof ECConferenceUpdateNotification) {
                // Delete and update share this branch so that both can fall through to the common
                // refresh-and-forward tail at the end. Delete always reaches that tail, while
                // update can return early.
                if (notification instanceof ECConferenceDeleteNotification) {
                    AppLog.log("会议的通知消息：取消会议ECConferenceDeleteNotification");

                    MeetingNewsInfo info = new MeetingNewsInfo();
                    ECConferenceDeleteNotification delete = (ECConferenceDeleteNotification) notification;
                    // The delete action is an enum, and its getValue is stored as the int action
                    // that showNotification later checks against 60.
                    info.setConfAction(delete.getAction().getValue());
                    info.setType(2);
                    info.setConfId(delete.getConferenceId());
                    info.setConfName(delete.getConfName());
                    info.setConfTime(DateUtils2.formatDisplayTime(delete.sendTime));
                    info.setNotifyTime(delete.sendTime);
                    info.setConfState(1);
                    info.setIsConferenceType(1);
                    info.setConfTitle(delete.getConfName());
                    info.setConfIssue(delete.getCreatorName());
                    info.setStartTime(delete.getStartTime());
                    info.setEndTime(delete.getEndTime());
                    StringBuffer sb = new StringBuffer();
                    if (!BackwardSupportUtil.isEmpty(delete.getConfRoomInfoList())) {
                        List<ConfRoomBookListBean.RoomInfoBean> roomlist = new JsonSerializer().fromJson(delete.getConfRoomInfoList(), new ConfBaseListener<List<ConfRoomBookListBean.RoomInfoBean>>() {
                        }.getType());
                        if (roomlist != null && roomlist.size() > 0) {
                            ConfRoomBookListBean.RoomInfoBean roomBean = roomlist.get(0);
                            if (roomBean != null) {
                                sb.append(BackwardSupportUtil.nullToEmpty(roomBean.getCityName()));
                                sb.append(BackwardSupportUtil.nullToEmpty(roomBean.getBuildingName()));
                                sb.append(BackwardSupportUtil.nullToEmpty(roomBean.getFloor()));
                                sb.append(BackwardSupportUtil.nullToEmpty(roomBean.getConfRoomName()));
                            }
                        }
                    }
                    info.setConfRoomDetailInfo(sb.toString());
                    info.setComment(delete.getComment());
                    info.setPhone(delete.getUserPhone());
                    long flag = DbManager.getInstance().insertMeetingNews(info, true);
                    AppLog.log("会议的通知消息：取消会议-插入数据库 :"+flag);
                    if (flag != -1) {
                        showNotification(AppContextHolder.getContext(), info);
                    }
                    // The deleted conference id is broadcast under the key
                    // "ConferenceService_delete_conf_no". ConferenceService is then given the
                    // notification and has its conf-builder state set to false, in that order,
                    // after the news row is written.
                    Intent intent = new Intent("com.yuntongxun.action.intent.delete_conf_notify");
                    intent.putExtra("ConferenceService_delete_conf_no", notification.conferenceId);
                    AppContextHolder.sendLocalBroadcast(intent);
                    com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().onReceivedConferenceNotification(notification);
                    com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().setConfBuilder(false);
                }
                // The update branch builds its MeetingNewsInfo before deciding whether to use it,
                // because the flag check below can return before storage.
                if (notification instanceof ECConferenceUpdateNotification) {
                    MeetingNewsInfo info = new MeetingNewsInfo();
                    ECConferenceUpdateNotification update = (ECConferenceUpdateNotification) notification;
                    info.setConfAction(update.getAction());
                    info.setConfTime(DateUtils2.formatDisplayTime(update.sendTime));
                    info.setNotifyTime(update.sendTime);
                    info.setConfId(update.getConferenceId());
                    info.setType(1);
                    info.setConfState(1);
                    info.setIsConferenceType(1);
                    info.setConfTitle(update.getConfName());
                    info.setConfName(update.getConfName());
                    info.setConfIssue(update.getCreatorName());
                    info.setStartTime(update.getStartTime());
                    info.setEndTime(update.getEndTime());
                    StringBuffer sb = new StringBuffer();
                    if (!BackwardSupportUtil.isEmpty(update.getConfRoomInfoList())) {
                        List<ConfRoomBookListBean.RoomInfoBean> roomlist = new JsonSerializer().fromJson(update.getConfRoomInfoList(), new ConfBaseListener<List<ConfRoomBookListBean.RoomInfoBean>>() {
                        }.getType());
                        if (roomlist != null && roomlist.size() > 0) {
                            ConfRoomBookListBean.RoomInfoBean roomBean = roomlist.get(0);
                            if (roomBean != null) {
                                sb.append(BackwardSupportUtil.nullToEmpty(roomBean.getCityName()));
                                sb.append(BackwardSupportUtil.nullToEmpty(roomBean.getBuildingName()));
                                sb.append(BackwardSupportUtil.nullToEmpty(roomBean.getFloor()));
                                sb.append(BackwardSupportUtil.nullToEmpty(roomBean.getConfRoomName()));
                            }
                        }
                    }
                    info.setConfRoomDetailInfo(sb.toString());
                    info.setComment(update.getComment());
                    info.setPhone(update.getUserPhone());
                    // When the state carries flag 1, the update goes only to ConferenceService. No
                    // row, no system notification, no broadcast and no external forwarding happen.
                    boolean hasFlag = com.yuntongxun.plugin.conference.conf.ConferenceService.hasFlag(update.getState(), 1);
                    if (hasFlag) {
                        com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().onReceivedConferenceNotification(notification);
                        return;
                    } else {
                        int action = update.getAction();
                        // Action 111 skips storage, but the system notification below is still
                        // shown. Unlike the other branches, it is shown here whatever the insert
                        // result.
                        if (action != 111) {
                            long flag = DbManager.getInstance().insertMeetingNews(info, true);
                            AppLog.log("会议的通知消息：更新会议-插入数据库 :"+flag);
                        }
                        showNotification(AppContextHolder.getContext(), info);
                        Log.e(TAG,"onReceivedConferenceNotification: action = "+action);
                        // For the actions listed, ConferenceService handles the update and the
                        // method returns, skipping the common list refresh. Only 54, 52 and 55 are
                        // also passed to the outside listener. Any other action falls through to
                        // the tail.
                        if (action == 2 || action == 3 || action == 33 || action == 32 || action == 53 || action == 49 || action == 54 || action == 111 || action == 112 || action == 121 || action == 122
								|| action == 123 || action == 52 || action == 55 || action == 92 || action == 58) {
                            com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().onReceivedConferenceNotification(notification);
                            if (action == 54 || action == 52 || action == 55) {
                                notifyExternalListener(notification);
                            }
                            return;
						}
                    }
                }
                // The common tail for delete and unlisted update actions: refresh the conference
                // list and news, then forward externally. For a delete, that forward starts the
                // asynchronous history lookup in notifyExternalListener.
                AppContextHolder.sendLocalAction("com.yuntongxun.action.intent.refresh_conf_list");
                AppContextHolder.sendLocalAction("com.yuntongxun.action.intent.UPDATE_MEETING_NEWS");
                notifyExternalListener(notification);
            } else {
                // Any other notification type goes straight to ConferenceService with no local
                // handling.
                com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().onReceivedConferenceNotification(notification);
            }
        }
    }

    /**
     * Passes a notification to ConferenceManager's receiveConfNotifylistener when one is set.
     * Deletes are checked asynchronously first, and all other types are forwarded at once on the
     * calling thread.
     */
    public final void notifyExternalListener(ECConferenceNotification notification) {
        if (notification instanceof ECConferenceDeleteNotification) {
            String confId = notification.conferenceId;
            // The history query asks for offset 0 and size 5, filtered by the deleted conference
            // id. Its result arrives later in the callback, outside the class lock held by the
            // caller.
            com.yuntongxun.plugin.conference.conf.ConferenceService.getHistoryConferenceList(0, 5, new ECConferenceManager.OnGetConferenceListWithCondition() {
                @Override
                public void OnGetConferenceListWithCondition(ECError ecError, List<ECConferenceInfo> list) {
                    // The delete is forwarded only on errorCode 200 with a non-empty list. Any
                    // other code or an empty result drops it silently.
                    if (ecError.errorCode == 200) {
                        if (list != null && list.size() > 0) {
                            String appData = list.get(0).getAppData();
                            // Only the first conference returned is checked. When its app data
                            // parses to the conference type "SafeConf", the delete is not
                            // forwarded.
                            if (!StringUtil.isEmpty(AppDataUtil.parseConfType(appData)) && AppDataUtil.parseConfType(appData).equals("SafeConf")) {
                                return;
                            }
                            if (ConferenceManager.getInstance().receiveConfNotifylistener != null) {
                                ConferenceManager.getInstance().receiveConfNotifylistener.onExternalDealNotify(notification);
                            }
                        }
                    }
                }
            }, confId, "", "", "");
        } else {
            if (ConferenceManager.getInstance().receiveConfNotifylistener != null) {
                ConferenceManager.getInstance().receiveConfNotifylistener.onExternalDealNotify(notification);
            }
        }
    }

    /**
     * Builds a system notification for a stored news item. Tapping it opens the detail activity
     * for that conference id and send time. The short content line and the longer text line are
     * both chosen from the item's type code.
     */
    public final void showNotification(Context context, MeetingNewsInfo meetingNewsInfo) {
        Intent intent;

        intent = new Intent();
        // The activity is named by class-name string. SINGLE_TOP reuses an instance already on top
        // of the stack instead of stacking a new one.
        intent.setClassName(context, "com.yuntongxun.plugin.fullconf.view.activity.NewConfDetailActivity");
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("newConfDetailActivity_conference_id", meetingNewsInfo.getConfId());
        intent.putExtra("conference_sendtime", meetingNewsInfo.getNotifyTime());
        PendingIntent pendingIntent = PendingIntent.getActivity(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        String title = context.getString(R.string.ytx_conference_notification);
        String content = "";
        // The content follows the type code set by the handler: 6 room, 3 create, 2 delete, 1
        // update. An unknown type gives empty content but still shows the notification with its
        // title.
        switch (meetingNewsInfo.getType()) {
            case 6:
                content = AppContextHolder.getLocalizedContext().getString(R.string.ytx_conference_room_notification_new);
                break;
            case 3:
                content = AppContextHolder.getLocalizedContext().getString(R.string.ytx_conference_notification_new);
                break;
            case 2:
                // A delete with action 60 uses the end wording only when confState is 1 or 17.
                // Every other delete uses the cancel wording.
                if (meetingNewsInfo.getConfAction() == 60) {
                    if(meetingNewsInfo.getConfState() == 1 || meetingNewsInfo.getConfState() ==17 ) {
                        content = AppContextHolder.getLocalizedContext().getString(R.string.ytx_conference_notification_end);
                    } else {
                        content = AppContextHolder.getLocalizedContext().getString(R.string.ytx_conference_notification_cancel);
                    }
                } else {
                    content = AppContextHolder.getLocalizedContext().getString(R.string.ytx_conference_notification_cancel);
                }
                break;
            case 1:
                content = AppContextHolder.getLocalizedContext().getString(R.string.ytx_conference_notification_issue_changed);
                break;
            case 0:
                content = AppContextHolder.getLocalizedContext().getString(R.string.ytx_conference_notification_time_changed);
                break;
            case 11:
                content = AppContextHolder.getLocalizedContext().getString(R.string.ytx_conference_live_notification_new);
                break;
            default:
                content = "";
                break;
        }

        // The text always starts with the notification title and ": ". For a type-6 action outside
        // 158 to 161, or an unknown type, the text is just that prefix.
        String text = context.getString(R.string.ytx_conference_notification) + ": ";
        switch (meetingNewsInfo.getType()) {
            case 6:
                switch (meetingNewsInfo.getConfAction()) {
                    case 161: //预订会议室
                        text = text + AppContextHolder.getLocalizedContext().getString(R.string.meeting_room_book_success);
                        break;
                    case 158: //修改预订会议室
                        text = text + AppContextHolder.getLocalizedContext().getString(R.string.meeting_room_update_success);
                        break;
                    case 159://撤销预订会议室
                        text = text + AppContextHolder.getLocalizedContext().getString(R.string.meeting_room_cancel_success);
                        break;
                    case 160: //拒绝预订会议室
                        text = text + AppContextHolder.getLocalizedContext().getString(R.string.meeting_room_forbidden_success);
                        break;
                    default:
                        break;
                }
                break;
            case 3:
                // The format arguments come in the order creator name, conference name, send-time
                // text, which must match the placeholders in that string resource.
                text = text + AppContextHolder.getLocalizedContext().getString(R.string.ytx_conference_news_invite, meetingNewsInfo.getCreatorName(), meetingNewsInfo.getConfName(), meetingNewsInfo.getConfTime());
                break;
            case 2:
                if (meetingNewsInfo.getConfAction() == 60) {
                    if(meetingNewsInfo.getConfState() == 1 || meetingNewsInfo.getConfState() ==17) {
                        text = text + AppContextHolder.getLocalizedContext().getString(R.string.ytx_conference_news_over, meetingNewsInfo.getConfName());
                    } else {
                        text = text + AppContextHolder.getLocalizedContext().getString(R.string.ytx_conference_news_cancel, meetingNewsInfo.getConfName());
                    }
                } else {
                    text = text + AppContextHolder.getLocalizedContext().getString(R.string.ytx_conference_news_cancel, meetingNewsInfo.getConfName());
                }
                break;
            case 1:
                // An empty conference name is swapped for "" before formatting, so the resource
                // never receives null here.
                text = text + AppContextHolder.getLocalizedContext().getString(R.string.ytx_conference_news_issue, StringUtil.isEmpty(meetingNewsInfo.getConfName()) ? "" : meetingNewsInfo.getConfName());
                break;
            case 0:
                text = text + AppContextHolder.getLocalizedContext().getString(R.string.ytx_conference_news_start_time, meetingNewsInfo.getConfName(), meetingNewsInfo.getConfTime());
                break;
            case 11:
                text = text + AppContextHolder.getLocalizedContext().getString(R.string.ytx_conference_live_text);
                break;
            default:
                break;
        }
        // The helper is built with id 1 on the meeting channel. The sound and vibration flags come
        // from the new-message preferences, falling back to their declared defaults.
        NotificationHelper3 notificationHelper = new NotificationHelper3(context, 1, NotificationHelper3.channelId_meeting, AppContextHolder.getLocalizedContext().getString(R.string.comm_notify_conf));
        boolean isPlaySound = AppMgr.getSharedPreferences().getBoolean(ECPreferenceSettings.SETTINGS_NEW_MSG_SOUND.getId(), (Boolean) ECPreferenceSettings.SETTINGS_NEW_MSG_SOUND.getDefaultValue());
        boolean isPlayShake = AppMgr.getSharedPreferences().getBoolean(ECPreferenceSettings.SETTINGS_NEW_MSG_SHAKE.getId(), (Boolean) ECPreferenceSettings.SETTINGS_NEW_MSG_SHAKE.getDefaultValue());
        notificationHelper.showNotification(pendingIntent, title, content, text, isPlaySound, isPlayShake, false);

    }

    /**
     * Compares the two sync-time values it is given. The contact download is triggered when the
     * first is empty and the second is not, or when both are non-empty and differ. Both empty or
     * both equal does nothing.
     */
    public static void resetContactSyncState(String synctime, String hostid) {
        // 前后值变化时，重置同步时间或重新下载企业通讯录
    	if (StringUtil.isEmpty(synctime) && !StringUtil.isEmpty(hostid)) {
            Context context = AppContextHolder.getContext();
            // A missing user info object counts as an empty company id. In that case the stored
            // sync time for this user is cleared and no download is broadcast.
            if (StringUtil.isEmpty(AppMgr.getUserInfo() == null?null:AppMgr.getUserInfo().getCompId())) {
                PreferenceHelper.getEditor()
                        .putString("synctime" + AppMgr.getUserId(), "")
                        .apply();
                return;
            }
            // The enterprise-contacts download is sent as a normal broadcast to this app's
            // package, not a local one. In this path the stored sync time is left unchanged.
            Intent intent = new Intent("com.yuntongxun.action.intent.downloadenterprise");
            intent.setData(Uri.parse("download://com.yuntongxun.plugin.contacts/contacts?internal=true"));
            intent.setPackage(context.getPackageName());
            context.sendBroadcast(intent);
        } else if (!StringUtil.isEmpty(synctime) && StringUtil.isEmpty(hostid)) {
            ConferenceManager.getInstance();
        } else if (!StringUtil.isEmpty(synctime) && !StringUtil.isEmpty(hostid)) {
        	// Values that differ, for example "100" and "200", clear the per-user key "synctime"
        	// plus the user id before the download broadcast goes out. Equal values do nothing.
        	if (!synctime.equals(hostid)) {
                Context context = AppContextHolder.getContext();
                PreferenceHelper.getEditor()
                        .putString("synctime" + AppMgr.getUserId(), "")
                        .apply();

				Intent intent = new Intent("com.yuntongxun.action.intent.downloadenterprise");
				intent.setData(Uri.parse("download://com.yuntongxun.plugin.contacts/contacts?internal=true"));
				intent.setPackage(context.getPackageName());
				context.sendBroadcast(intent);
			}
		}
    }

    @Override
    public final void onReceiveSharePosition(String s) {
    }

    @Override
    public final void onHandleThreeNotification(String who, int callType, int isOpen) {

        Logger6.logVerboseTagged(TAG, "onHandleThreeNotification who is " + who + " callType is " + callType + " isOpen is " + isOpen);

        ConferenceService conferenceService = ConferenceService.getInstance();
        if (null != conferenceService.mUIStub) {
            conferenceService.mUIStub.handlerReceiveShareMsg(callType, isOpen, who);
        }
    }

}
