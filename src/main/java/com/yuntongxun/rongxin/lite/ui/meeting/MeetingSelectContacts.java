/*
 * Contact picker that turns the chosen account ids into meeting participants and, depending on
 * intent flags, either returns them to an existing meeting or starts a new one. onCreate reads the
 * meeting type and the invite and conference flags, then writes list attributes into the intent
 * before the parent's onCreate runs. When selection ends, handle builds members per type. Types 1
 * and 4 give deduplicated app members for a video conference, optionally expanded with whole
 * departments fetched from the server. Type 2 gives phone-call members for a voice conference or a
 * phone meeting. isHandleHasDepId stores the department ids that the invite path later expands.
 */
package com.yuntongxun.rongxin.lite.ui.meeting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.bean.YHCConfInfo;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.manager.inter.CONF_TYPE;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.phonemeeting.bean.Phone;
import com.yuntongxun.plugin.phonemeeting.conf.PhoneMeetingService;
import com.yuntongxun.plugin.rxcontacts.HFContactSelectUI;
import com.yuntongxun.rongxin.lite.R;
import com.yuntongxun.rongxin.lite.impl.ChattingImpl;
import com.yuntongxun.rongxin.lite.impl.ConfImpl;
import com.yuntongxun.rongxin.lite.impl.MeetingCallBackImpl;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import app.core.ApiConfig;
import app.core.AppContextHolder;
import app.core.CallResponse;
import app.core.ConferenceManager;
import app.core.EmployeeManager;
import app.core.GroupCreateRequest;
import app.core.Logger6;
import app.core.MiscUtils;
import app.core.SelectTypeFlags;
import app.core.SharedHelpers;
import app.core.StringUtils2;
import app.core.ToastUtil2;
import app.core.UserListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MeetingSelectContacts extends HFContactSelectUI {

    /**
     * Intent extra keys read in onCreate; callers put the meeting type, the invite flag and the
     * conference flag under these names.
     */
    public static final String FLAG_MEETING_TYPE = "flag_meeting_type";
    public static final String FLAG_MEETING_INVITE = "flag_meeting_invite";
    public static final String FLAG_MEETING_CONF = "flag_meeting_conf";

    private static final String TAG = MeetingSelectContacts.class.getSimpleName();

    /**
     * Selects the branch in handle: 0 does nothing, 1 and 4 build video conference members, 2
     * builds phone members; any other value matches no case and handle just returns true.
     */
    private int meetingType = 0;

    //选中的部门ID，邀请时用于按部门拉取成员
    private List<String> departsId = null;

    /**
     * Called with the picked account ids; every path returns true, including a null list, except
     * the invite with departments, which returns false so the picker stays open until the
     * department request's callback closes it.
     */
    @Override
    public boolean handle(Context parentActivity, List<String> selectContactIds) {
        if (selectContactIds != null) {
            StringBuilder sb = new StringBuilder("会议联系人选择完毕-");
            sb.append(selectContactIds.size()).append("--");
            SharedHelpers.appendAndLog(meetingType, TAG, sb);


            switch (meetingType) {
                case 0:

                    break;
                case 1:
                case 4:
                    // Types 1 and 4 act only when the conference flag is set; otherwise the break
                    // leaves handle returning true without finishing the picker.
                    if (isConfMeeting) {
                        // 按账号去重
                        Set<YHCConfMember> memberSet = new TreeSet<YHCConfMember>(new CompareSet());
                        ArrayList<YHCConfMember> memberList = new ArrayList<YHCConfMember>();
                        // Each picked id becomes an app member rather than an outside call; with
                        // no employee record the id itself becomes the name, and member id and
                        // head url are empty strings. TreeSet.add ignores a later member with an
                        // account already present, so ids a, b, a yield two members, a and b.
                        for (int i = 0; i < selectContactIds.size(); i++) {
                            YHCConfMember member = new YHCConfMember();
                            RXEmployee employee = EmployeeManager.getInstance().getEmployee(selectContactIds.get(i));
                            member.setAccount(selectContactIds.get(i));
                            member.setOutCall(false);
                            member.setMemberId(employee == null ? "" : employee.getAccount());
                            member.setName(employee == null || StringUtils2.isEmpty(employee.getName()) ? selectContactIds.get(i) : employee.getName());
                            member.setHeadUrl(employee == null ? "" : employee.getUrl());
                            memberSet.add(member);
                        }
                        if (isInvite) {
                            // Departments were picked, so their string ids are turned into
                            // integers and the server is asked for their users, which are merged
                            // into the same set so a person chosen both directly and through a
                            // department appears once.
                            if (departsId != null && departsId.size() > 0) {
                                ArrayList<Integer> mDepartIds = new ArrayList<Integer>();
                                if (departsId == null || departsId.isEmpty()) {
                                } else {
                                    for (String id : departsId) {
                                        mDepartIds.add(Integer.parseInt(id));
                                    }
                                }
                                GroupCreateRequest request = new GroupCreateRequest();
                                request.setDepartIds(mDepartIds);
                                // The progress dialog shown here is closed at the start of
                                // onResponse or inside onFailure.
                                showPostingDialog();
                                ApiConfig.createGroupByDepartId(request, new Callback<CallResponse<UserListResponse>>() {
                                    @Override
                                    public void onResponse(Call<CallResponse<UserListResponse>> call, Response<CallResponse<UserListResponse>> response) {
                                        dismissDialog();
                                        Logger6.logDebug("createGroupByDepartID :" + response.body() + " code:" + response.code() + " msg:" + response.message());
                                        // Any status other than 200 hands back only the directly
                                        // picked members and closes the picker.
                                        if (response.code() != 200) {
                                            ToastUtil2.showToastRes(R.string.rx_add_dept_failed, Toast.LENGTH_SHORT);
                                            memberList.addAll(memberSet);
                                            ConfImpl.returnMembers(memberList, meetingType);
                                            goBack();
                                            return;
                                        }
                                        try {
                                            // A null body, response or data along this chain
                                            // throws into the catch below, which still delivers
                                            // the directly picked members.
                                            UserListResponse userListResponse = response.body().getResponse().getData();
                                            if (userListResponse != null) {
                                                if (userListResponse.getData().size() > 0) {
                                                    // Members added from the server get no head url,
                                                    // unlike those built from the picked ids.
                                                    for (UserListResponse.UserInfo userInfo : userListResponse.getData()) {
                                                        YHCConfMember member = new YHCConfMember();
                                                        RXEmployee employee = EmployeeManager.getInstance().getEmployee(userInfo.getAccount());
                                                        member.setAccount(userInfo.getAccount());
                                                        member.setOutCall(false);
                                                        member.setMemberId(employee == null ? "" : employee.getAccount());
                                                        member.setName(employee == null || StringUtils2.isEmpty(employee.getName()) ? userInfo.getAccount() : employee.getName());
                                                        memberSet.add(member);
                                                    }
                                                }
                                            }
                                            // On success the merged, account-sorted list goes to
                                            // both the conference and chat sides together with the
                                            // meeting type.
                                            memberList.addAll(memberSet);
                                            ConfImpl.returnMembers(memberList, meetingType);
                                            ChattingImpl.returnMembers(memberList, meetingType);
                                            finish();
                                        } catch (Exception e) {
                                            ToastUtil2.showToastRes(R.string.rx_add_dept_failed, Toast.LENGTH_SHORT);
                                            dismissDialog();
                                            memberList.addAll(memberSet);
                                            ConfImpl.returnMembers(memberList,meetingType);
                                            goBack();
                                            return;
                                        }
                                    }

                                    @Override
                                    public void onFailure(Call call, Throwable t) {
                                        Logger6.logDebug("createGroupByDepartID error:" + call.toString() + "error");
                                        ToastUtil2.showToastRes(R.string.rx_add_dept_failed, Toast.LENGTH_SHORT);
                                        memberList.addAll(memberSet);
                                        ConfImpl.returnMembers(memberList, meetingType);
                                        dismissDialog();
                                        goBack();
                                    }
                                });
                                return false;
                            } else {
                                // Invite with no departments picked: the deduplicated members go
                                // straight back to both the conference and chat sides.
                                memberList.addAll(memberSet);
                                ConfImpl.returnMembers(memberList, meetingType);
                                ChattingImpl.returnMembers(memberList, meetingType);
                            }

                        } else {
                            // Not an invite: a new video conference is created, named by filling
                            // the localized template with the current user name and capped at 50
                            // members; an empty selection creates nothing.
                            memberList.addAll(memberSet);
                            if (memberList.size() != 0) {
                                YHCConfInfo confInfo = new YHCConfInfo();
                                confInfo.setConfName(String.format(AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.common.R.string
                                        .yhc_str_meeting_name), AppMgr.getUserName()));
                                    confInfo.setConfType(CONF_TYPE.CONF_VIDEO);
                                confInfo.setMemberList(memberList);
                                confInfo.setMaxMember(50);
                                ConferenceManager.getInstance().createConf(parentActivity, confInfo);
                            }
                        }
                        // Reached by the create path and the invite path without departments; the
                        // picker closes and reports the selection handled.
                        finish();
                        return true;
                    }

                    break;
                // Type 2 members are outside calls with the id used as both account and phone
                // number; no dedup set is used, so a repeated id yields repeated members.
                case 2:
                    if (isConfMeeting) {
                        ArrayList<YHCConfMember> memberList = new ArrayList<YHCConfMember>();
                        for (int i = 0; i < selectContactIds.size(); i++) {
                            YHCConfMember member = new YHCConfMember();
                            RXEmployee employee = EmployeeManager.getInstance().getEmployee(selectContactIds.get(i));
                            member.setAccount(selectContactIds.get(i));
                            member.setPhoneNum(selectContactIds.get(i));
                            member.setMemberId(employee == null ? "" : employee.getAccount());
                            member.setOutCall(true);
                            member.setName(employee == null || StringUtils2.isEmpty(employee.getName()) ? selectContactIds.get(i) : employee.getName());
                            memberList.add(member);
                        }
                        // Invites go through the one-argument returnMembers, without the meeting
                        // type and without notifying the chat side.
                        if (isInvite) {
                            ConfImpl.returnMembers(memberList);
                        } else {
                            if (memberList.size() != 0) {
                                YHCConfInfo confInfo = new YHCConfInfo();
                                confInfo.setConfName(String.format(AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.common.R.string
                                        .yhc_str_meeting_name), AppMgr.getUserName()));
                                // Same creation steps as the video path, but the conference type
                                // is voice.
                                confInfo.setConfType(CONF_TYPE.CONF_VOICE);
                                confInfo.setMemberList(memberList);
                                confInfo.setMaxMember(50);
                                ConferenceManager.getInstance().createConf(parentActivity, confInfo);
                            }
                        }
                        finish();
                        return true;
                    } else {
                        // Without the conference flag the ids become Phone entries for the phone
                        // meeting service, each marked as not an outside call.
                        ArrayList<Phone> phoneList = new ArrayList<Phone>();
                        for (int i = 0; i < selectContactIds.size(); i++) {
                            RXEmployee employee = EmployeeManager.getInstance().findEmployee(selectContactIds.get(i),true);
                            Phone phone = new Phone();
                            phone.setAccount(selectContactIds.get(i));
                            phone.setName(employee == null || StringUtils2.isEmpty(employee.getName()) ? selectContactIds.get(i) : employee.getName());
                            phone.setOutCall(false);
                            phoneList.add(phone);
                        }
                        // An invite hands the list back as this activity's result under the key
                        // list; otherwise a non-empty list starts a phone meeting with the shared
                        // callback instance.
                        if (isInvite) {
                            Intent intent = new Intent();
                            intent.putParcelableArrayListExtra("list", phoneList);
                            setResult(RESULT_OK, intent);
                        } else {
                            if (phoneList.size() != 0) {
                                PhoneMeetingService.startMeeting(MeetingSelectContacts.this, phoneList, MeetingCallBackImpl.getInstance());
                            }
                        }
                        return true;
                    }
            }
        }
        return true;
    }

    /**
     * True only for type 2; onCreate uses it to pick the land-line list attribute over the network
     * one.
     */
    public boolean filtrateMobile() {
        return this.meetingType == 2;
    }

    @Override
    public boolean showGroupEntrance() {
        // The group entrance is always hidden in this picker.
        return false;
    }

    @Override
    public boolean showMobileContacts() {
        // Logs the meeting type on every call; mobile contacts are shown only for type 2, the same
        // test as filtrateMobile.
        StringBuilder sb = new StringBuilder("showMobileContacts ");
        MiscUtils.appendAndLog(meetingType, TAG, sb);
        return meetingType == 2;
    }

    @Override
    public boolean isHandleHasDepId(List<String> departIds) {
        // Stores the picked department ids for the invite branch of handle, then returns whatever
        // the parent returns.
        this.departsId = departIds;
        return super.isHandleHasDepId(departIds);
    }

    /**
     * Both flags are filled in onCreate from the intent extras and are false when the extras are
     * absent.
     */
    private boolean isInvite = false;
    private boolean isConfMeeting = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These reads and intent writes come before super.onCreate, so the intent already carries
        // list_attr and flag_type when the parent's creation runs.
        this.meetingType = getIntent().getIntExtra(FLAG_MEETING_TYPE, 0);
        this.isInvite = getIntent().getBooleanExtra(FLAG_MEETING_INVITE, false);
        this.isConfMeeting = getIntent().getBooleanExtra(FLAG_MEETING_CONF, false);
        getIntent().putExtra("list_attr", filtrateMobile() ? SelectTypeFlags.TYPE_MEETING_LAND : SelectTypeFlags.TYPE_MEETING_NETWORK);
        getIntent().putExtra("flag_type", 3);
        super.onCreate(savedInstanceState);
        setActionBarShadowVisibility(false);
    }

    /**
     * Orders members by account using String.compareTo, so the TreeSet in handle treats two
     * members with equal accounts as one and keeps the first.
     */
    public class CompareSet implements Comparator<YHCConfMember> {

        @Override
        public int compare(YHCConfMember first, YHCConfMember second) {
            return first.getAccount().compareTo(second.getAccount());
        }
    }
}
