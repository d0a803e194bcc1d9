/*
 * Talkback (interphone) screen. Opened with the members picked in GroupSelectContacts
 * (EXTRA_MEMBERS, account ids) it starts a new talkback conference (media type 4), invites them
 * and joins it; opened with a conference number from the talkback list (EXTRA_MEETING_NO) it
 * joins that conference. While in the talkback the screen stays awake and shows the conference
 * number and who takes part (refreshed on every notification of that conference); leaving the
 * screen quits the conference.
 */
package com.yuntongxun.rongxin.lite.ui.interphone;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConferenceEnums;
import com.yuntongxun.ecsdk.ECConferenceFilterInfo;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceJoinInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.conference.ECConferenceNotification;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.rongxin.lite.R;

import java.util.ArrayList;
import java.util.List;

import app.core.ToastUtil2;

public class InterPhoneChatActivity extends InterPhoneBaseActivity {
    public static final String EXTRA_MEETING_NO = "com.ccp.phone.meeting_no";
    public static final String EXTRA_MEMBERS = "com.yuntongxun.Meeting.meetingMembers";
    private static final int SUCCESS = 200;

    private TextView mConfNoView;
    private TextView mMembersView;
    private String mConferenceId;
    private boolean mJoined;
    private boolean mDestroyed;

    @Override
    public int getLayoutId() {
        return R.layout.ytx_activity_interphone_chat;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(R.string.ytx_intercom_title);
        initProwerManager();
        mConfNoView = (TextView) findViewById(R.id.interphone_conf_no);
        mMembersView = (TextView) findViewById(R.id.interphone_members);
        findViewById(R.id.interphone_exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ECConferenceManager manager = ECDevice.getECConferenceManager();
        if (manager == null) {
            ToastUtil2.showToastRes(R.string.rx_request_error, Toast.LENGTH_SHORT);
            finish();
            return;
        }
        String meetingNo = getIntent().getStringExtra(EXTRA_MEETING_NO);
        String[] members = getIntent().getStringArrayExtra(EXTRA_MEMBERS);
        if (!TextUtils.isEmpty(meetingNo)) {
            join(manager, meetingNo);
        } else if (members != null && members.length > 0) {
            create(manager, members);
        } else {
            finish();
        }
    }

    /** Creates the talkback conference, invites the members and joins it. */
    private void create(final ECConferenceManager manager, final String[] members) {
        ECConferenceInfo info = new ECConferenceInfo();
        info.setMediaType(InterPhoneHelper.MEDIA_TYPE_INTERPHONE);
        info.setConfName(getString(R.string.ytx_intercom_title));
        // A talkback is an ad hoc conference: no voice mode of its own, no live stream.
        info.setConfType(ECConferenceEnums.ECConferenceType.ECConferenceType_Temporary);
        info.setVoiceMode(ECConferenceEnums.ECConferenceVoiceMode.ECConferenceVoiceMode_None);
        info.setAutoLive(ECConferenceEnums.ECConferenceAutoLive.KAutoLiveDisable);
        // Like ConferenceService, the media type goes in the reserveConf slot: the engine keeps it.
        manager.createConference(info, 1, 1, AppMgr.getUserId(), "", "", -1, 0, 0, 0, 0,
                InterPhoneHelper.MEDIA_TYPE_INTERPHONE, 0,
                new ECConferenceManager.OnCreateConferenceListener() {
                    @Override
                    public void onCreateConference(ECError error, ECConferenceInfo conference) {
                        if (error == null || error.errorCode != SUCCESS || conference == null) {
                            onInterPhoneError(error);
                            finish();
                            return;
                        }
                        String conferenceId = conference.getConferenceId();
                        manager.inviteMembers(toMembers(members), conferenceId, 1, "",
                                new ECConferenceManager.OnInviteMemberListener() {
                                    @Override
                                    public void onInviteMembers(ECError inviteError) {
                                        if (inviteError != null && inviteError.errorCode != SUCCESS) {
                                            onInterPhoneError(inviteError);
                                        }
                                    }
                                });
                        join(manager, conferenceId);
                    }
                });
    }

    private List<ECConferenceMemberInfo> toMembers(String[] accounts) {
        List<ECConferenceMemberInfo> list = new ArrayList<>();
        for (String account : accounts) {
            if (TextUtils.isEmpty(account) || account.equals(AppMgr.getUserId())) {
                continue;
            }
            ECAccountInfo accountInfo = new ECAccountInfo();
            accountInfo.setAccountId(account);
            accountInfo.setEcAccountType(ECConferenceEnums.ECAccountType.ECAccountType_AppNumber);
            ECConferenceMemberInfo member = new ECConferenceMemberInfo();
            member.setMember(accountInfo);
            list.add(member);
        }
        return list;
    }

    private void join(final ECConferenceManager manager, final String conferenceId) {
        ECConferenceJoinInfo joinInfo = new ECConferenceJoinInfo();
        joinInfo.setConferenceId(conferenceId);
        joinInfo.setUserName(AppMgr.getUserName());
        manager.joinConference(joinInfo, -1, InterPhoneHelper.MEDIA_TYPE_INTERPHONE,
                new ECConferenceManager.OnJoinOrQuitConferenceListener() {
                    @Override
                    public void onJoinOrQuitConference(ECError error, ECConferenceInfo conference) {
                        if (error == null || error.errorCode != SUCCESS) {
                            onInterPhoneError(error);
                            finish();
                            return;
                        }
                        if (mDestroyed) {
                            manager.quitConference(conferenceId, new ECConferenceManager.OnJoinOrQuitConferenceListener() {
                                @Override
                                public void onJoinOrQuitConference(ECError quitError, ECConferenceInfo quitConference) {
                                }
                            });
                            return;
                        }
                        mConferenceId = conferenceId;
                        mJoined = true;
                        enterIncallMode();
                        mConfNoView.setText(conferenceId);
                        onInterPhoneStart(conferenceId);
                        refreshMembers(manager);
                    }
                });
    }

    private void refreshMembers(ECConferenceManager manager) {
        if (manager == null || mConferenceId == null) {
            return;
        }
        // The first page of up to 100 members (the SDK refuses a query without a filter).
        ECConferenceFilterInfo filter = new ECConferenceFilterInfo();
        filter.setNumber(0);
        filter.setSize(100);
        manager.getMemberListOfConference(mConferenceId, filter, new ECConferenceManager.OnGetMembersListener() {
            @Override
            public void onGetMember(ECError error, List<ECConferenceMemberInfo> list) {
                if (error != null && error.errorCode == SUCCESS) {
                    onInterPhoneMembers(list);
                }
            }
        });
    }

    @Override
    public void onInterPhoneMembers(List<ECConferenceMemberInfo> members) {
        StringBuilder names = new StringBuilder();
        if (members != null) {
            for (ECConferenceMemberInfo member : members) {
                String name = member.getUserName();
                if (TextUtils.isEmpty(name) && member.getMember() != null) {
                    name = member.getMember().getAccountId();
                }
                if (TextUtils.isEmpty(name)) {
                    continue;
                }
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append(name);
            }
        }
        mMembersView.setText(names.toString());
    }

    @Override
    public boolean dispatchNotification(ECConferenceNotification notification) {
        if (notification != null && mConferenceId != null && mConferenceId.equals(notification.getConferenceId())) {
            refreshMembers(ECDevice.getECConferenceManager());
        }
        return true;
    }

    @Override
    public void onDestroy() {
        ECConferenceManager manager = ECDevice.getECConferenceManager();
        if (mJoined && manager != null) {
            manager.quitConference(mConferenceId, new ECConferenceManager.OnJoinOrQuitConferenceListener() {
                @Override
                public void onJoinOrQuitConference(ECError error, ECConferenceInfo conference) {
                }
            });
            releaseWakeLock();
        }
        mJoined = false;
        mDestroyed = true;
        super.onDestroy();
    }
}
