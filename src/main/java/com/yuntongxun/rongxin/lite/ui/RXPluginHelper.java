/*
 * The main screen's plugin set-up (folders, the call plugin, call-back from the call log) and the
 * entry points from the shell's menus and work bench into the plugins: the QR scanner, the
 * contact pickers that start a group chat or a meeting (video, voice, phone, whiteboard), the
 * intercom, adding a friend, sharing a link, attendance (the attendance web page, once or with its button bar),
 * posting a moment, and setting up the red-packet plugin. Each opens the plugin's screen with the
 * extras that screen reads.
 */
package com.yuntongxun.rongxin.lite.ui;

import com.yuntongxun.rongxin.lite.group.GroupSelectContacts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.yuntongxun.plugin.circle.PublishMomentActivity;
import com.yuntongxun.plugin.linkshare.activity.ShareUrlActivity;
import com.yuntongxun.plugin.rxcontacts.myfriend.MyFriendsActivity;
import com.yuntongxun.plugin.workattendance.webview.AttenDanceWebviewUI;
import com.yuntongxun.plugin.zxing.CustomScannerActivity;
import com.yuntongxun.rongxin.lite.ui.interphone.InterPhoneListActivity;
import com.yuntongxun.rongxin.lite.ui.meeting.MeetingSelectContacts;

import com.yuntongxun.ecsdk.ECVoIPCallManager;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.voip.VoipManager;

import app.core.AppStorage;
import app.core.CallLogClickListener;
import app.core.RedPacketUtil;

public final class RXPluginHelper {
    /** The main screen the plugins are set up for. */
    private final Activity mActivity;

    public RXPluginHelper(Activity activity) {
        this.mActivity = activity;
    }

    /** The plugins' folders (files, pictures, voice, video) of the signed-in user. */
    public void init() {
        AppStorage.initDirs(mActivity);
    }

    /** Sets up the voice and video call plugin (its SDK call listeners). */
    public void initVoIP() {
        VoipManager.getInstance();
    }

    /** Taps on call log entries call the contact back, by voice or by video. */
    public void initCallLogClick() {
        ImChatManager.getInstance().setOnCallLogClickListener(new CallLogClickListener() {
            @Override
            public void onVoiceCallLogClick(Context context, String name) {
                VoipManager.startCall(context, ECVoIPCallManager.CallType.VOICE, name, name, null, "calllog", false, null);
            }

            @Override
            public void onVideoCallLogClick(Context context, String name) {
                VoipManager.startCall(context, ECVoIPCallManager.CallType.VIDEO, name, name, null, "calllog", false, null);
            }
        });
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** The QR / bar code scanner. */
    public static void startZXing(Context context) {
        start(context, new Intent(context, CustomScannerActivity.class));
    }

    /** Contact picker (several at once) whose confirmed selection becomes a group and opens its chat. */
    public static void startGroupSelectContacts(Context context) {
        // The group picker (type 0) has the server make the group of the picks and opens its chat.
        Intent intent = new Intent(context, GroupSelectContacts.class);
        intent.putExtra(GroupSelectContacts.FLAG_GROUP_TYPE, 0);
        start(context, intent);
    }

    /** Friends, where a friend is found and added. */
    public static void startFriend(Context context) {
        start(context, new Intent(context, MyFriendsActivity.class));
    }

    /**
     * The meeting contact picker: type 1 a video meeting, 2 a voice meeting (conf) or a phone
     * meeting, 4 a meeting with whiteboard.
     */
    private static void startMeeting(Context context, int type, boolean conf) {
        Intent intent = new Intent(context, MeetingSelectContacts.class);
        intent.putExtra(MeetingSelectContacts.FLAG_MEETING_TYPE, type);
        intent.putExtra(MeetingSelectContacts.FLAG_MEETING_CONF, conf);
        intent.putExtra("enterprise_multi_select", true);
        start(context, intent);
    }

    public static void startVideoMeetingContacts(Context context) {
        startMeeting(context, 1, true);
    }

    public static void startVoiceMeetingContacts(Context context) {
        startMeeting(context, 2, true);
    }

    public static void startPhoneMeetingContacts(Context context) {
        startMeeting(context, 2, false);
    }

    /** A meeting with whiteboard sharing. */
    public static void startWbssContacts(Context context) {
        startMeeting(context, 4, true);
    }

    /** Sharing a link into a chat. */
    public static void startShareUrl(Context context) {
        start(context, new Intent(context, ShareUrlActivity.class));
    }

    /** The intercom (talk-back) rooms. */
    public static void startIntercom(Context context) {
        start(context, new Intent(context, InterPhoneListActivity.class));
    }

    /** The attendance page with its buttons. */
    public static void startAttendance(Context context, String url) {
        Intent intent = new Intent(context, AttenDanceWebviewUI.class);
        intent.putExtra("com.yuntongxun.rongxin_rawUrl", url);
        intent.putExtra(AttenDanceWebviewUI.EXTRA_IS_SHOW_BUTTON, true);
        start(context, intent);
    }

    /** The attendance page for a single check-in. */
    public static void startAttendanceOnce(Context context, String url) {
        Intent intent = new Intent(context, AttenDanceWebviewUI.class);
        intent.putExtra("com.yuntongxun.rongxin_rawUrl", url);
        intent.putExtra(AttenDanceWebviewUI.EXTRA_IS_SHOW_BUTTON, false);
        start(context, intent);
    }

    /** Posting a new moment. */
    public static void openContextMenu(Context context) {
        start(context, new Intent(context, PublishMomentActivity.class));
    }

    /** Sets up the red-packet plugin (its bridge is registered at start). */
    public static void initRedPacket(Activity activity) {
        RedPacketUtil.init();
    }
}
