/*
 * Sets up and submits a conference that is started again, either right away or as a reservation,
 * with topics, room settings, file ids, the previous conference id and members taken from the
 * Intent. onCreate builds the form: a default name, a start time rounded up to the next half hour,
 * a duration, speaking switches and a five-column member grid. The grid's adapter list shows at
 * most MAX_SHOW_COUNT members plus add and delete tiles, while moreMembers holds the full list.
 * The confirm button calls createConference directly, or, with the company room switch on, first
 * sends a room order request whose listener continues the flow. Listener classes in another
 * package read and write this activity's private state through the static accessors at the end.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.common.utils.CommonUtils;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.ui.widget.ConfEditText;
import com.yuntongxun.plugin.common.view.ConfSettingItem;
import com.yuntongxun.plugin.conference.bean.YHCConfInfo;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.adapter.MyContentGridLayoutManager;
import com.yuntongxun.plugin.conference.view.ui.DurationSelectorDialog;
import com.yuntongxun.plugin.conference.view.ui.TimeSelector;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

import app.core.AlertDialogBuilder;
import app.core.ApiRequestHelper;
import app.core.ConferenceConstants;
import app.core.ConferenceManager;
import app.core.ConfMemberListener;
import app.core.ConfMemberAdapter2;
import app.core.ConfRestartEditorListener;
import app.core.DateUtil;
import app.core.DialogHelper;
import app.core.FinishActivityTask2;
import app.core.SpeakModeCheckListener;
import app.core.MaxLengthTextWatcher;
import app.core.NetworkUtils;
import app.core.OrderRequestListener;
import app.core.ReStartConfClickListener;
import app.core.ReStartConfEditorListener;
import app.core.ReStartConfListener;
import app.core.ReStartConfMemberClickListener;
import app.core.ReStartConfSettingListener;
import app.core.ReStartConfTouchListener;
import app.core.ReStartTimeSelectorListener;
import app.core.RestartTimeListener;
import app.core.ResultCallback7;
import app.core.StringUtils2;
import app.core.ThemeFocusChangeListener;
import app.core.ConfThemeInputFilter;
import app.core.AppContextHolder;
import app.core.ToastUtil;

public class ReStartConfActivity extends ECSuperActivity implements View.OnClickListener, ConfMemberListener {
    private ConfSettingItem mPutHandSpeak,mFreeSpeak;

    private String nowTheme;

    private ConfEditText theme_tv;
    private Button confirm;
    private LinearLayout matchRooming;
    /**
     * Backing list for the grid adapter: the current user first, then at most MAX_SHOW_COUNT
     * members in total, followed by the add tile and, once there are other members, the delete
     * tile.
     */
    private ArrayList<YHCConfMember> memberList;
    private TextView memberCount;
    private RecyclerView memberRv;
    private ConfMemberAdapter2 memberAdapter;
    private TextView seeMoreMembers;
    private LinearLayout hideView;
    private ConfSettingItem useCompanyRoom, outCall;
    private TextView duration_tv;
    private TextView privateTips;
    private ArrayList<String> topics;
    private ImageView edit_input;

    private String lastConfId;
    private int roomType;

    private int roomAllowCall;
    private ArrayList<String> fileIds;

    private TextView timeTv;

    /**
     * Start time in epoch milliseconds; the -1 is always replaced in onCreate by the rounded
     * default start time, and later by the time picker or resetAppointmentTime.
     */
    private long appointmentTime = -1;

    /**
     * Grid capacity for real members; the adapter list may reach MAX_SHOW_COUNT + 2 entries
     * because the add and delete tiles sit after the members.
     */
    private int MAX_SHOW_COUNT = 13;
    public static final String GROUP_MEDIA_TYPE = "StartGroupConfActivity_group_conf_type";
    public static final String GROUP_ID = "StartGroupConfActivity_group_id";
    private int mediaType;
    private ArrayList<YHCConfMember> confMemberList;

    private int confType; // 1、立即开启会议，2、预约会议
    private int maxMembers; // 最大群成员限制

    @Override
    public final int getLayoutId() {
        return R.layout.yhc_activity_re_start_conf;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle("发起会议");
        Intent intent = getIntent();
        // Any extra may be absent, in which case the ArrayList fields stay null and are passed to
        // YHCConfInfo as they are.
        topics  = intent.getStringArrayListExtra("conf_topic"); // 会议标题分类
        mediaType = intent.getIntExtra(GROUP_MEDIA_TYPE, 0);
        roomType = intent.getIntExtra("conf_room_type", 1);
        roomAllowCall = intent.getIntExtra("conf_room_allowCall", 0);
        fileIds = intent.getStringArrayListExtra("conf_room_fileIds");
        lastConfId = getIntent().getStringExtra("lastConfId");
        // 最大成员数限制
        maxMembers = ConferenceService.getMaxMemberCount();
        theme_tv = (ConfEditText) findViewById(R.id.theme_tv);
        theme_tv.setText(getString(com.yuntongxun.plugin.common.R.string.yhc_str_meeting_name, AppMgr.getUserName()));
        edit_input = (ImageView) findViewById(R.id.edit_input);
        theme_tv.clearFocus();
        theme_tv.addTextChangedListener(new MaxLengthTextWatcher(this));
        // Input filter for the conference name
        theme_tv.setFilters(new InputFilter[]{new ConfThemeInputFilter()});
        theme_tv.setFocusable(true);
        theme_tv.setOnTouchListener(new ReStartConfTouchListener(this));
        theme_tv.setOnEditorActionListener(new ConfRestartEditorListener(this));
        theme_tv.setOnFocusChangeListener(new ThemeFocusChangeListener(this));
        theme_tv.setOnEditorActionListener(new ReStartConfEditorListener(this));
        View timeDividerView = findViewById(R.id.re_time_divider);
        hideView = (LinearLayout) findViewById(R.id.hide_view);
        //时间选择
        duration_tv = (TextView) findViewById(R.id.duration_tv);
        duration_tv.setOnClickListener(this);

        privateTips = (TextView) findViewById(R.id.yhc_private_tips);


        //发起时间
        timeTv = (TextView) findViewById(R.id.time_tv);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Rounds the default start up so there are at least 15 minutes before it. For example, at
        // 10:10 selectMin is 20, giving 10:30; at 10:20 it is 40, giving 11:00; at 10:50 it is 40,
        // giving 11:30.
        int min = calendar.get(Calendar.MINUTE);

        final int selectMin;
        if (min + 15 <= 30) {
            selectMin = 30 - min;
        } else if (min + 15 <= 60) {
            selectMin = 60 - min;
        } else if (min <= 90) {
            selectMin = 90 - min;
        } else {
            selectMin = 30;
        }

        GregorianCalendar baseTime = new GregorianCalendar();
        baseTime.add(Calendar.DATE, 0);
        baseTime.add(Calendar.HOUR_OF_DAY, 0);
        baseTime.add(Calendar.MINUTE, selectMin);
        // Seconds and milliseconds are cleared so the stored time falls exactly on the minute. The
        // label still reads "now" until the user picks a time.
        baseTime.set(Calendar.SECOND, 0);
        baseTime.set(Calendar.MILLISECOND, 0);
        long now = baseTime.getTime().getTime();
        appointmentTime = now;
        timeTv.setText(getString(com.yuntongxun.plugin.common.R.string.str_now));

        //匹配会议室提示框
        matchRooming = (LinearLayout) findViewById(R.id.matching_room);
        //选择时间
        findViewById(R.id.time_view).setOnClickListener(this);
        //确定按钮
        confirm = (Button) findViewById(R.id.conf_reser);
        confirm.setOnClickListener(this);

        useCompanyRoom = (ConfSettingItem) findViewById(R.id.use_company_confroom);
        outCall = (ConfSettingItem) findViewById(R.id.conf_item_out_call);

        mFreeSpeak = (ConfSettingItem) findViewById(R.id.conf_item_free_speaking);
        mPutHandSpeak = (ConfSettingItem) findViewById(R.id.conf_item_put_up_hand_speaking);

        // The company room switch has its own listener, which is also handed the time divider
        // view.
        useCompanyRoom.setDoggleChangeListener(new ReStartConfSwitchListener(this, timeDividerView));
        //设置开关是否允许语音
        if (!ConferenceConstants.USE_FREE_DISCUSS) {
            mFreeSpeak.setVisibility(View.GONE);
        } else {
            mFreeSpeak.setOnCheckBoxChangeListener(new SpeakModeCheckListener(mPutHandSpeak));
        }
        if (!ConferenceConstants.USE_RAISE_HANDS_SPEAK) {
            mPutHandSpeak.setVisibility(View.GONE);
        } else {
            mPutHandSpeak.setOnCheckBoxChangeListener(new ReStartConfSettingListener(this));
        }


        memberCount = (TextView) findViewById(R.id.memebers_count);

        seeMoreMembers = (TextView) findViewById(R.id.see_more_members);
        seeMoreMembers.setOnClickListener(this);

        memberRv = (RecyclerView) findViewById(R.id.choose_members);
        MyContentGridLayoutManager manager = new MyContentGridLayoutManager(this, 5);
        manager.setCanScrollVertically(false);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        memberRv.setLayoutManager(manager);
        // This check is true on every fresh onCreate, because memberList has no initializer.
        if (memberList == null) {
            memberList = new ArrayList<YHCConfMember>();
        }

        YHCConfMember self = new YHCConfMember();
        self.setName(AppMgr.getUserName());
        self.setAccount(AppMgr.getUserId());
        self.setPhoneNum(AppMgr.getPhoneNumber());
        // The current user is put at index 0 of both the grid list and the full list, before any
        // member from the Intent. moreMembers is a field initializer, so it already exists at this
        // point.
        memberList.add(0 , self);
        moreMembers.add(0 , self);
        ArrayList<YHCConfMember> confMembers = getIntent().getParcelableArrayListExtra("conf_members");
        if (confMembers != null && confMembers.size() != 0) {
            for (YHCConfMember c : confMembers) {
                // Skips the current user's own account in the incoming members, because self was
                // already inserted above.
                if (AppMgr.getUserId().equals(c.getAccount())) {
                    continue;
                }
                // Only the grid list is capped; every incoming member still goes into moreMembers,
                // so the count label and the "see more" link reflect the full set.
                if (memberList.size() < MAX_SHOW_COUNT) {
                    memberList.add(c);
                }
                moreMembers.add(c);
            }
        }
        // Runs before the action tiles are added. Those tiles have no account or phone, so
        // isEmptyMember would exclude them from the count anyway.
        updateMemberCount();
        memberList.add(createActionMember(1));
        // After the add tile, a size above 2 means there is at least one member besides self, so
        // only then is the delete tile shown.
        if (memberList.size() > 2) {
            memberList.add(createActionMember(2));
        }
        memberAdapter = new ConfMemberAdapter2(memberList, this);
        memberAdapter.hasDel = memberList.size() > 2;
        memberAdapter.bindToRecyclerView(memberRv);
        memberAdapter.setOnItemChildClickListener(new ReStartConfMemberClickListener(this));

        if (ConferenceConstants.ALLOW_OUT_CALL && ConferenceConstants.SHOW_ENTERPRISE_CONF_ROOM) {
            outCall.setVisibility(View.VISIBLE);
        }

        // The company room option appears only when it is enabled in the constants and AppMgr.getCompanyId()
        // is non-empty. Out-call is pre-checked only if it is visible and the Intent allowed calls
        // (roomAllowCall == 1).
        if (ConferenceConstants.SHOW_ENTERPRISE_CONF_ROOM && !StringUtils2.isEmpty(AppMgr.getCompanyId())) {
            useCompanyRoom.setVisibility(View.VISIBLE);
            if (ConferenceConstants.DEFAULT_USE_ENTERPRISE_CONF_ROOM) {
                if (roomAllowCall == 1) {
                    setItemCheckedIfVisible(outCall, true);
                }
                useCompanyRoom.setCheck(true);
            }
        }

        if(!ConferenceConstants.SHOW_ENTERPRISE_CONF_ROOM){
            useCompanyRoom.setVisibility(View.GONE);
        }

        // The private-room tip is hidden if its flag is off, if the company room is already
        // selected, or if the default timeout is 0. The tip's text is filled in either way, so it
        // is ready when the switch listener shows it.
        privateTips.setVisibility(!ConferenceConstants.SHOW_PRIVATE_ROOMS_TIPS || useCompanyRoom.isSwitchChecked()
                || ConferenceService.getDefaultTimeout() == 0 ? View.GONE : View.VISIBLE);

        privateTips.setText(getString(R.string.yhc_private_meeting_room_tips, ConferenceService.getDefaultTimeout()));

        RelativeLayout durationRoot = (RelativeLayout) findViewById(R.id.yhc_conf_duration_root);
        if(!ConferenceConstants.SHOW_DURATION_ROOT){
            durationRoot.setVisibility(View.GONE);
        }
    }

    /**
     * Used for the refusal messages in createConference. Confirming the dialog puts the adapter
     * into delete mode so the user can remove members, and re-enables the confirm button that
     * onClick disabled.
     */
    public final void showTipDialog(String msg) {
        RXAlertDialog dialog = DialogHelper.showHtmlDialog(this, getString(com.yuntongxun.plugin.common.R.string.app_tip),
                msg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (memberAdapter != null) {
                            memberAdapter.delType = true;
                            memberAdapter.notifyDataSetChanged();
                        }
                        confirm.setEnabled(true);
                    }
                }, null);
        if (dialog != null) {
            dialog.show();
        }
    }

    /**
     * Checks the full member list before creating the conference. The allowed size excludes one
     * list entry, or two when the delete tile is shown. For example, with a limit of 10, 12
     * entries and hasDel set, 12 - 2 = 10 is not above 10, so it passes.
     */
    public final void createConference(String roomId, List<YHCConfMember> confMemberList) {
        boolean moreThanMax = false;
        if (moreMembers.size() - (memberAdapter.hasDel ? 2 : 1) > getMaxAllowedMembers()) {
            moreThanMax = true;
        }
        // Phone contacts among the members while calling out is off
        boolean hasOutCallMember = false;
        if (!outCall.isCheckBoxChecked()) {
            List<YHCConfMember> members = moreMembers;
            for (YHCConfMember member : members) {
                if (member.isOutCall()) {
                    hasOutCallMember = true;
                    break;
                }
            }
        }
        // Order matters here. The combined message must be tested before the two single-cause
        // checks, because either of those would return first and hide the other cause.
        if (moreThanMax && hasOutCallMember && ConferenceConstants.USE_CONF_ROOM) {
            showTipDialog("当前会议室不支持电话参会,但成员中有手机联系人,并且人数超过最大成员限制,请删减");
            return;
        }
        if (moreThanMax) {
            showTipDialog("人数超过最大成员限制,请删减");
            return;
        }
        if (hasOutCallMember && ConferenceConstants.USE_CONF_ROOM) {
            showTipDialog("当前会议室不支持电话参会,但成员中有手机联系人,请删减");
            return;
        }
        YHCConfInfo confInfo = buildConfInfo(roomId, confMemberList);
        // Only confType 2 reserves. Before the time picker reports anything, confType is still 0
        // and takes the immediate branch, as 1 does. The immediate path finishes this activity 100
        // ms after handing off to createConf.
        if (confType == 2) {//预约会议
            ConferenceManager.getInstance().reserveConference(confInfo, "", new ReStartConfCreateListener(this));
        } else {
            ConferenceManager.getInstance().createConf(this, confInfo);
            ECHandlerHelper.postDelayedRunnOnUI(new FinishActivityTask2(this), 100L);
        }
    }

    /**
     * Converts the form state into a YHCConfInfo. roomId is null unless a company room was
     * matched.
     */
    public final YHCConfInfo buildConfInfo(String roomId, List<YHCConfMember> confMemberList) {
        YHCConfInfo confInfo = new YHCConfInfo();
        confInfo.setMemberList(confMemberList);
        confInfo.setConfRoomId(roomId);
        confInfo.setConfTopics(topics);
        confInfo.setConfName(theme_tv.getText().toString().trim());
        int duration = 0;
        // Duration is in minutes. The default 2 h 0 min gives 120, and a 0 h 0 min choice falls
        // back to 30. onClick repeats the same calculation for the room order's end time.
        duration = selectedHour * 60 + selectedMinute;
        if (duration == 0) {
            duration = 30;
        }
        confInfo.setDuration(duration);
        confInfo.setOpenVideo(mediaType == 1 ? true : false);

        // Voice is open exactly when raise-hand speaking is off, so the two flags always disagree.
        confInfo.setOpenVoice(!mPutHandSpeak.isCheckBoxChecked());
        confInfo.setPutHandsSpeaking(mPutHandSpeak.isCheckBoxChecked());

        if (confType == 2) {
            // The start time is sent only for reservations; an immediate conference leaves it
            // unset.
            confInfo.setReserStartTime(appointmentTime);
        }
        confInfo.setConfFileIds(fileIds);
        confInfo.setOldConfId(lastConfId);
        return confInfo;
    }


    /**
     * With the company room switch on, the limit is companyMinMembers, which the room order
     * listener sets through setCompanyMinMembers. If it is still 0, maxMembers is used instead.
     */
    public final int getMaxAllowedMembers() {
        if (useCompanyRoom.isSwitchChecked()) {
            return companyMinMembers == 0 ? maxMembers : companyMinMembers;
        }
        return maxMembers;
    }

    private int companyMinMembers;

    public ArrayList<YHCConfMember> moreMembers = new ArrayList<>();
    public ArrayList<YHCConfMember> copy_moreMembers = new ArrayList<>();

    /**
     * Builds grid placeholders: type 1 is the add tile, and any other value is the delete tile.
     * They are recognised only by these marker names, which onMembersLoaded searches for, and they
     * carry no account or phone.
     */
    public static YHCConfMember createActionMember(int type) {
        YHCConfMember addMember = new YHCConfMember();
        if (type == 1) {
            addMember.setName("@Add_Member&");
        } else {
            addMember.setName("@Del_Member&");
        }
        return addMember;
    }

    /**
     * A member counts as empty when it is null or has neither an account nor a phone number.
     * Action tiles are therefore always empty and never counted.
     */
    public static boolean isEmptyMember(YHCConfMember m) {
        return m == null || StringUtils2.isEmpty(m.getAccount()) && StringUtils2.isEmpty(m.getPhoneNum());
    }

    /**
     * Number of real members in the full list, self included; placeholders and entries with no
     * contact data are left out.
     */
    public final int countValidMoreMembers() {
        if (moreMembers == null) {
            return 0;
        }
        int count = 0;
        for (YHCConfMember m : moreMembers) {
            if (isEmptyMember(m)) {
                continue;
            }
            count++;
        }
        return count;
    }

    /**
     * Duration chosen in the dialog, read and written by ReStartConfListener through the static
     * accessors. The default is two hours.
     */
    private int selectedHour = 2; // 2小时
    private int selectedMinute = 0;


    /**
     * While room matching runs, the progress view is shown and the whole window is dimmed to 60%
     * alpha. Hiding it restores full opacity.
     */
    public final void setMatchRoomingVisible(boolean show) {
        if (matchRooming == null) {
            return;
        }
        int v = show ? View.VISIBLE : View.GONE;
        matchRooming.setVisibility(v);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.alpha = show ? 0.6F : 1.0F;
        this.getWindow().setAttributes(lp);
    }

    /**
     * 企业会议室匹配失败
     */
    public static void showMatchingFailureDialog(ReStartConfActivity activity) {
        AlertDialogBuilder builder = new AlertDialogBuilder(activity).create();
        builder.setTitle(activity.getString(com.yuntongxun.plugin.common.R.string.yhc_str_matching_failure));
        builder.setMessage(activity.getString(com.yuntongxun.plugin.common.R.string.yhc_str_no_select_conference_room_modify_conference_time));
        // The positive button lets the user choose a room by hand, and the negative button cancels
        // the matching. Both listeners are given this activity to act on.
        builder.setPositiveButton(activity.getString(com.yuntongxun.plugin.common.R.string.yhc_str_manual_selection), new ReStartConfClickListener(activity));
        // Cancel only closes the notice.
        builder.setNegativeButton(activity.getString(R.string.app_cancel), null);
        builder.show();
    }

    /**
     * 重新设置预约时间
     */
    public static void resetAppointmentTime(ReStartConfActivity activity) {
        ToastUtil.showError(activity.getString(com.yuntongxun.plugin.common.R.string.yhc_str_selected_time_not_earlier_current_time), 0);
        // Used when the picked time is in the past: the appointment is moved to one minute from
        // now, and the label shows that time.
        Date selectDate = new Date(System.currentTimeMillis() + 60 * 1000);
        activity.appointmentTime = selectDate.getTime();
        activity.timeTv.setText(DateUtil.format("yyyy-MM-dd HH:mm", selectDate));
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(memberAdapter != null) {
            // Refreshes the "see more" link on return to the screen. The adapter is null only if
            // onCreate did not get that far.
            updateSeeMoreVisibility();
        }
    }

    @Override
    public void onReturnMembers(List<YHCConfMember> result, int totalCount) {
        if (result == null || result.size() == 0) {
            return;
        }
        int count = result.size();
        int otherValid = countValidMoreMembers();
        int maxMember = getMaxAllowedMembers();
        if (otherValid + count > maxMember) {
            ToastUtil.showError(getString(R.string.yh_members_all_max_count), 0);
            return;
        }
        int index = 0;
        // New members are inserted just before the add tile, so the action tiles stay at the end.
        // index stays 0 if no add tile is found.
        for (int i = 0; i < memberAdapter.getData().size(); i++) {
            if ("@Add_Member&".equals(((YHCConfMember) memberAdapter.getData().get(i)).getName())) {
                index = i;
                break;
            }
        }
        for (YHCConfMember m : result) {
            // Duplicates, as judged by contains on YHCConfMember, are skipped for the full list
            // only.
            if (moreMembers.contains(m)) {
                continue;
            }
            moreMembers.add(m);
        }


        // Fills the grid only up to MAX_SHOW_COUNT + 2 entries. Example with the delete tile
        // present: size 10 plus 7 new reaches 15, so 15 - 10 = 5 are inserted. Without it, one
        // more slot is held back for the delete tile added below.
        if (this.memberAdapter.getData().size() < MAX_SHOW_COUNT + 2) {
            if (this.memberAdapter.getData().size() + result.size() >= MAX_SHOW_COUNT + 2) {
                if (this.memberAdapter.hasDel) {
                    count = (MAX_SHOW_COUNT + 2) - this.memberAdapter.getData().size();
                    this.memberAdapter.addData(index, new ArrayList(result.subList(0, count)));
                } else {
                    count = (MAX_SHOW_COUNT + 2) - this.memberAdapter.getData().size() - 1;
                    this.memberAdapter.addData(index, new ArrayList(result.subList(0, count)));
                }
            } else {
                this.memberAdapter.addData(index, result);
            }
        }

        updateMemberCount();
        // The delete tile is appended the first time the grid holds more than self and the add
        // tile, and hasDel records that it exists.
        if (this.memberAdapter.getData().size() > 2 && !this.memberAdapter.hasDel) {
            this.memberAdapter.hasDel = true;
            this.memberAdapter.addData(createActionMember(2));
        }
        updateSeeMoreVisibility();
    }


    /**
     * The link to the full member list appears only when there are more real members than the grid
     * can show, so at 14 real members with the limit at 13.
     */
    public final void updateSeeMoreVisibility() {
        int count = 0;
        for (YHCConfMember m : moreMembers) {
            if (isEmptyMember(m)) {
                continue;
            }
            count++;
        }
        if (count > MAX_SHOW_COUNT) {
            seeMoreMembers.setVisibility(View.VISIBLE);
            return;
        }
        seeMoreMembers.setVisibility(View.GONE);
    }


    /**
     * Shows the attendee label followed by the real member count in full-width parentheses, for
     * example 5 for self plus four others.
     */
    public final void updateMemberCount() {
        if (moreMembers == null) {
            return;
        }
        int validCount = 0;
        for (YHCConfMember m : moreMembers) {
            if (isEmptyMember(m)) {
                continue;
            }
            validCount++;
        }
        if (memberCount != null) {
            StringBuilder builder = new StringBuilder();
            builder.append(getString(com.yuntongxun.plugin.common.R.string.yhc_str_attendee));
            builder.append("（" + validCount + "）");
            memberCount.setText(builder.toString());
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Request 32 is the full member screen opened from onClick. Its returned list replaces
        // both the full list and the grid contents.
        if (requestCode == 32) {
            //清除缓存的数据
            ArrayList<YHCConfMember> result = data.getParcelableArrayListExtra("last_group_members");
            if (result != null) {
                moreMembers.clear();
                moreMembers.addAll(result);

                memberList.clear();

                // Rebuilds the grid from the first MAX_SHOW_COUNT returned members, then adds the
                // add tile, plus the delete tile when more than one member remains.
                if (result.size() > MAX_SHOW_COUNT) {
                    List<YHCConfMember> outR = result.subList(0, MAX_SHOW_COUNT);
                    memberList.addAll(outR);
                } else {
                    memberList.addAll(result);
                }

                if (result.size() > 1) {
                    memberList.add(createActionMember(1));
                    memberList.add(createActionMember(2));
                } else {
                    memberList.add(createActionMember(1));
                }
                memberAdapter.setNewData(memberList);
                updateMemberCount();
                updateSeeMoreVisibility();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.conf_reser) {
            // Without a network the tap does nothing, and the button stays enabled.
            if (!NetworkUtils.isNetworkAvailable(this)) {
                return;
            }

            nowTheme = theme_tv.getText().toString();
            if (StringUtils2.isEmpty(nowTheme)) {
                ToastUtil.showError(getString(R.string.yhc_str_conference_name_not_empty), 0);
                return;
            }
            confMemberList = moreMembers;
            // Disabled so the request cannot be sent twice. Only showTipDialog's confirm
            // re-enables it here; the listeners may do so through getConfirm.
            confirm.setEnabled(false);

            // Company room path: show the matching overlay and ask for a room order covering the
            // appointment window. OrderRequestListener then continues, and createConference is not
            // called here.
            if (useCompanyRoom.isSwitchChecked()) {//1.使用企业会议室
                setMatchRoomingVisible(true);
                Integer allowCall = null;
                // allowCall stays null, rather than 0, when out-call is off.
                if (outCall.isCheckBoxChecked()) {
                    allowCall = 1;
                }
                String startDate = CommonUtils.formatZoneTime(appointmentTime);
                int duration = 0;
                duration = selectedHour * 60 + selectedMinute;
                if (duration == 0) {
                    duration = 30;
                }
                // The end is the start plus the duration in milliseconds. The default 120 minutes
                // adds 7,200,000 ms.
                String endDate = CommonUtils.formatZoneTime(appointmentTime + duration * 60 * 1000);
                ApiRequestHelper.requestOrderAction(2, allowCall,
                        startDate, endDate, new ResultCallback7(new OrderRequestListener(this)));
                return;
            }
            createConference(null, confMemberList);
        } else if (id == R.id.time_view) {
            //选择时间
            String curTime = DateUtil.format("yyyy-MM-dd HH:mm", new Date());

            //设置预约最远日期
            Date date = new Date();
            // The picker accepts times from now up to 365 days ahead. ReStartTimeSelectorListener
            // receives the choice, and updateConfTypeButton and setAppointmentTime show how the
            // choice is stored.
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            calendar.add(Calendar.DATE, 365);
            String endTime = DateUtil.format("yyyy-MM-dd HH:mm", calendar.getTime());

            TimeSelector timeSelector = new TimeSelector(this, new RestartTimeListener(this), curTime, endTime);
            timeSelector.setOnTimeSelectedListener(new ReStartTimeSelectorListener(this));
            timeSelector.setMode(TimeSelector.MODE.YMDHM);
            timeSelector.show();
        } else if (id == R.id.duration_tv) {
            //时长选择
            String title = getString(com.yuntongxun.plugin.common.R.string.yhc_str_meeting_time);
            // The dialog opens at the current hour and minute; ReStartConfListener writes the new
            // values back through setSelectedHour and setSelectedMinute.
            DurationSelectorDialog timeSelectorDialog = new DurationSelectorDialog(this, title, selectedHour, selectedMinute,
                    new ReStartConfListener(this));
            timeSelectorDialog.showDialog();
        } else if (id == R.id.see_more_members) {
            //查看多有成员
            Intent intent = new Intent(this, SeeMoreConfMemberUI.class);
            // The full list and the current limit are passed on; the edited list comes back in
            // onActivityResult under request code 32.
            intent.putParcelableArrayListExtra("group_conf_list", moreMembers);
            intent.putExtra("page_type", 2);
            intent.putExtra("group_conf_max_count", getMaxAllowedMembers());
            startActivityForResult(intent, 32);
        }
    }

    /**
     * Called after a conference is created. It broadcasts a refresh of the current conference
     * list, opens the detail screen, and finishes this activity one second later so the switch
     * happens first.
     */
    public static void startConfDetail(ReStartConfActivity activity, ECConferenceInfo conferenceInfo) {
        AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.refresh_conf_now_list");
        Intent detailIntent = new Intent(activity, YHCConfDetailActivity.class);
        detailIntent.putExtra("newConfDetailActivity_conference_id", conferenceInfo.getConferenceId());
        detailIntent.putExtra("newConfDetailActivity_conference_name", conferenceInfo.getCreator()); // 这里存了creator
        activity.startActivity(detailIntent);
        ECHandlerHelper.postDelayedRunnOnUI(new FinishActivityTask2(activity), 1000L);
    }

    /**
     * 更新预约类型按钮状态
     */
    public static void updateConfTypeButton(ReStartConfActivity activity, String confTime) {
        if (activity.confirm == null) {
            return;
        }
        // The time label text decides the mode: the literal "现在" means an immediate start with
        // type 1, and any other text means a reservation with type 2. The button label changes to
        // match.
        if ("现在".equals(confTime)) {
            activity.confType = 1;
            activity.confirm.setText(com.yuntongxun.plugin.common.R.string.str_start_meeting_btn);
        } else {
            activity.confType = 2;
            activity.confirm.setText(com.yuntongxun.plugin.common.R.string.yhc_str_reserve_meeting_btn);
        }
    }

    /**
     * Static accessors from here on give listener classes outside this package access to the
     * activity's private fields. They do no checks and return the live objects.
     */
    public static ConfSettingItem getFreeSpeak(ReStartConfActivity activity) {
        return activity.mFreeSpeak;
    }

    public static Button getConfirm(ReStartConfActivity activity) {
        return activity.confirm;
    }

    public static int getConfType(ReStartConfActivity activity) {
        return activity.confType;
    }

    /**
     * 更新预约时间
     */
    public static void setAppointmentTime(ReStartConfActivity activity, long time) {
        activity.appointmentTime = time;
    }

    /**
     * Room limit set once a company room order answers; a value of 0 means getMaxAllowedMembers
     * falls back to maxMembers.
     */
    public static void setCompanyMinMembers(ReStartConfActivity activity, int min) {
        activity.companyMinMembers = min;
    }

    public static int getSelectedHour(ReStartConfActivity activity) {
        return activity.selectedHour;
    }

    public static void setSelectedHour(ReStartConfActivity activity, int hour) {
        activity.selectedHour = hour;
    }

    public static int getSelectedMinute(ReStartConfActivity activity) {
        return activity.selectedMinute;
    }

    public static void setSelectedMinute(ReStartConfActivity activity, int min) {
        activity.selectedMinute = min;
    }

    public static TextView getPrivateTips(ReStartConfActivity activity) {
        return activity.privateTips;
    }

    public static ConfSettingItem getUseCompanyRoom(ReStartConfActivity activity) {
        return activity.useCompanyRoom;
    }

    public static ConfMemberAdapter2 getMemberAdapter(ReStartConfActivity activity) {
        return activity.memberAdapter;
    }

    public static int getMaxMembers(ReStartConfActivity activity) {
        return activity.maxMembers;
    }

    public static ConfSettingItem getPutHandSpeak(ReStartConfActivity activity) {
        return activity.mPutHandSpeak;
    }

    public static ConfEditText getThemeTv(ReStartConfActivity activity) {
        return activity.theme_tv;
    }

    public static ImageView getEditInput(ReStartConfActivity activity) {
        return activity.edit_input;
    }

    public static LinearLayout getHideView(ReStartConfActivity activity) {
        return activity.hideView;
    }

    public static TextView getDurationTv(ReStartConfActivity activity) {
        return activity.duration_tv;
    }

    public static String getLastConfId(ReStartConfActivity activity) {
        return activity.lastConfId;
    }

    public static TextView getTimeTv(ReStartConfActivity activity) {
        return activity.timeTv;
    }

    public static void setConfType(ReStartConfActivity activity, int confType) {
        activity.confType = confType;
    }

    public static ArrayList getFileIds(ReStartConfActivity activity) {
        return activity.fileIds;
    }

    /**
     * Changes the check state only when the item is visible, so hidden options such as out-call
     * are never turned on from defaults.
     */
    public static void setItemCheckedIfVisible(ConfSettingItem item, boolean check) {
        if (item != null && item.getVisibility() == View.VISIBLE) {
            item.setCheckBoxCheck(check);
        }
    }

    public static int getMaxShowCount(ReStartConfActivity activity) {
        return activity.MAX_SHOW_COUNT;
    }

    /**
     * Same list as moreMembers after confirm is tapped, and null before that.
     */
    public static ArrayList getConfMemberList(ReStartConfActivity activity) {
        return activity.confMemberList;
    }

    public static int getCompanyMinMembers(ReStartConfActivity activity) {
        return activity.companyMinMembers;
    }

}
