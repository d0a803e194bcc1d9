/*
 * Edits an already booked conference and sends the changes back through
 * ConferenceService.createConference2 under the same conference id. initView builds the form with
 * the current time and registers with EventBus, and a sticky ConferenceInfoHolder event then fills
 * it from the stored conference. Pickers and sub-screens return their results by EventBus events,
 * by the ConfMemberListener callback, by the static time setters, and through the static
 * ConferenceConstants.confRoomListCacheList room cache. The title bar's right button validates the
 * form and submits it. Submission stops early until the detail event has set modifyConferenceId,
 * and onDestroy clears the shared room cache.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yuntongxun.ecsdk.ECConferenceEnums;
import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceMemberInfo;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.base.ConferenceBasePresenterActivity;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.conference.bean.ConfRoomBookListBean;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.bean.eventdata.EventRemindNoteBean;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.RETURN_TYPE;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.BasePresenter;
import app.core.BackwardSupportUtil;
import app.core.ConferenceConstants;
import app.core.ConferenceInfoHolder;
import app.core.ConferenceManager;
import app.core.ConferenceUpdateCallback;
import app.core.ConferenceUtils;
import app.core.ConfDetailBean;
import app.core.ConfMemberListener;
import app.core.DescriptionText;
import org.greenrobot.eventbus.EventBus;
import app.core.JsonSerializer;
import app.core.MeetingPresenter;
import app.core.MemberAvatarAdapter;
import app.core.RouterHelper;
import app.core.StringUtils2;
import org.greenrobot.eventbus.Subscribe;
import app.core.TimePickerCallback;
import app.core.TitleBar;
import app.core.ToastUtil;
import app.core.WheelPicker;

import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

@Route(path = "/plugin_conference/ytxConferenceModifyActivity")
public class YtxModifyConferenceInfoActivity extends ConferenceBasePresenterActivity implements View.OnClickListener, ConfMemberListener {


    private static final String TAG = "修改会议信息";
    private RelativeLayout rlConferenceLocation;
    private RelativeLayout rlConfAddRoomView;
    private TextView tvSelectNumber;
    private RecyclerView recyclerViewHeadImg;
    private RelativeLayout rlAddConferneceDescription;
    private TextView tvConferenceDescription;
    private AppCompatEditText etConferenecePassword;
    private AppCompatEditText etConferenceLocation;
    private TextView tvConferenceBookRoom;
    private TextView mConfAlarmMember;
    private TextView mConfStartTime;
    private TextView mConfStartDate;
    private TextView mConfEndTime;
    private TextView mConfEndDate;
    private AppCompatEditText mConfSubjectEt;
    /**
     * Reminder lead in minutes for the alarm row, where 0 shows the no-notice text. The loaded
     * conference's remindBefore and each EventRemindNoteBean overwrite it.
     */
    public int noticeRemindTime = 15;
    public String noticeRemindTimeStr = "15分钟前";
    /**
     * List position handed to the remind-notice screen so it can mark the current choice. Only
     * getRemindNoticeInfo changes it, so loading a conference leaves it at 3.
     */
    public int remindNoticePosition = 3;
    private TextView confContactMember;
    private TitleBar.Builder mNavigationbuilder;
    /*会议成员*/
    private MemberAvatarAdapter memberAdapter;
    /**
     * Full member list shown by the count label and sent to the member picker and to the submit
     * call. getConferenceMembers adds the current user to it, and entries are only appended when
     * contains reports no match.
     */
    List<YHCConfMember> allList = new ArrayList<YHCConfMember>();
    private boolean isConferenceRoomBtnClick;
    /**
     * Member limit passed to the member picker and to the submit call. It starts at 50 and is
     * replaced by the loaded conference's getMaxMember.
     */
    private int maxMembers = 50;
    private int noticeType = 3;
    /**
     * Start and end times in epoch milliseconds, defaulting to construction time. They are
     * replaced by the parsed conference times and by the time picker through the static setters
     * below. submitModifyConference rejects a start at or before now, so a start left at its
     * default always fails.
     */
    private long appointmentStartTime = System.currentTimeMillis();
    private long appointmentEndTime = System.currentTimeMillis();
    private String modifyConferenceId;
    /**
     * 0 while the start picker is open and 1 while the end picker is open, read back through
     * getSelectTimeFlag.
     */
    private int selectTimeFlag = DEFAULT_FLAG;
    public static final int DEFAULT_FLAG = 0;
    /**
     * Avatar preview data; this same list instance is given to memberAdapter, and each fill adds
     * at most five entries.
     */
    private List<ConfDetailBean> memberBeanList = new ArrayList<>();
    /**
     * Set by the detail event so that the next onResume decides the room row's visibility once and
     * then clears the flag.
     */
    private boolean isFirstOnResume = false;

    // Accessors for the time picker state.
    public static int getSelectTimeFlag(YtxModifyConferenceInfoActivity activity) {
        return activity.selectTimeFlag;
    }

    /**
     * The setters write the values that submitModifyConference validates and turns into a duration
     * in minutes. They are static and take the activity, so a caller outside it can update the
     * form's state.
     */
    public static void setAppointmentEndTime(YtxModifyConferenceInfoActivity activity, long appointmentEndTime) {
        activity.appointmentEndTime = appointmentEndTime;
    }

    public static void setAppointmentStartTime(YtxModifyConferenceInfoActivity activity, long appointmentStartTime) {
        activity.appointmentStartTime = appointmentStartTime;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_appoint_conference;
    }

    @Override
    public final void initView() {
        mConfSubjectEt = (AppCompatEditText) findViewById(R.id.conf_subject_et);
        confContactMember = (TextView) findViewById(R.id.conf_add_member);
        tvSelectNumber = (TextView) findViewById(R.id.tv_select_member);
        recyclerViewHeadImg = (RecyclerView) findViewById(R.id.rv_head_img);
        rlAddConferneceDescription = (RelativeLayout) findViewById(R.id.rl_add_description);
        tvConferenceDescription = (TextView) findViewById(R.id.tv_conference_description);
        etConferenecePassword = (AppCompatEditText) findViewById(R.id.et_conf_password);
        etConferenceLocation = (AppCompatEditText) findViewById(R.id.et_conf_location);
        tvConferenceBookRoom = (TextView) findViewById(R.id.tv_conf_book_room);
        mConfAlarmMember = (TextView) findViewById(R.id.conf_alarm_member);
        mConfStartTime = (TextView) findViewById(R.id.conf_start_time);
        mConfStartDate = (TextView) findViewById(R.id.conf_start_date);
        mConfEndTime = (TextView) findViewById(R.id.conf_end_time);
        mConfEndDate = (TextView) findViewById(R.id.conf_end_date);
        rlConferenceLocation = (RelativeLayout) findViewById(R.id.rl_conference_location);
        rlConfAddRoomView = (RelativeLayout) findViewById(R.id.conf_add_room_view);
        memberAdapter = new MemberAvatarAdapter(R.layout.item_conference_join, this, memberBeanList);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewHeadImg.setLayoutManager(manager);
        recyclerViewHeadImg.setAdapter(memberAdapter);
        findViewById(R.id.conf_appoint_start_time_parent).setOnClickListener(this);
        findViewById(R.id.conf_appoint_end_time_parent).setOnClickListener(this);
        findViewById(R.id.conf_add_member_view).setOnClickListener(this);
        findViewById(R.id.conf_add_room_view).setOnClickListener(this);
        findViewById(R.id.conf_appoint_view).setOnClickListener(this);
        rlAddConferneceDescription.setOnClickListener(this);
        rlConfAddRoomView.setOnClickListener(this);
        // The pattern yields three space-separated tokens: the date, the day name in the default
        // locale, and HH:mm. The date and day name fill the date rows and the time fills both time
        // rows, so start and end both show the current minute until a conference is loaded.
        SimpleDateFormat matter1 = new SimpleDateFormat("yyyy-MM-dd EEEE HH:mm");
        Calendar calendar = Calendar.getInstance();
        String time = matter1.format(calendar.getTime());
        String[] times = time.split(" ");
        // If the locale's day name matches none of the day-name resources, the week part comes
        // back empty and only the date is shown.
        String week2 = getChineseWeekName(times[1]);
        mConfStartTime.setText(times[2]);
        mConfEndTime.setText(times[2]);
        mConfStartDate.setText(MessageFormat.format("{0}{1}", times[0], week2));
        mConfEndDate.setText(MessageFormat.format("{0}{1}", times[0], week2));
        // noticeRemindTime is still its initial 15 here, so the reminder text with the default
        // string is shown.
        if (noticeRemindTime == 0) {
            mConfAlarmMember.setText(getString(R.string.conf_no_notice));
        } else {
            mConfAlarmMember.setText(getString(R.string.ytx_reverser_conference_remind, noticeRemindTimeStr));
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public final void setupNavigationBar() {
        // The builder is kept so getConferenceDetailEvent can set the title again once data
        // arrives.
        ViewGroup parent = findViewById(R.id.content);
        TitleBar.Builder builder = new TitleBar.Builder(this, parent);
        mNavigationbuilder = builder;
        // title
        builder.setTitle(getString(com.yuntongxun.plugin.common.R.string.conf_modify_info));
        builder.showTitle();
        // title color
        builder.setTitleColor(com.yuntongxun.plugin.common.R.color.text_black_color);
        builder.enableBoldTitle();
        // Back arrow on the left, "complete" text on the right and no right icons.
        builder.setLeftIconRes(com.yuntongxun.plugin.common.R.drawable.ic_arrow_back);
        builder.showLeftIcon();
        builder.setRightTextVisibility(View.VISIBLE);
        builder.setRightText(getString(R.string.conf_complete));
        builder.setRightTextColor(R.color.conf_3377FF);

        builder.setLeftTextVisibility(View.GONE);
        builder.setSubTitleVisibility(View.GONE);
        builder.setFirstRightIconVisibility(View.GONE);
        builder.setSecondRightIconVisibility(View.GONE);

        // Only the right text triggers a save; back closes the screen and discards all edits.
        builder.setRightTextOnClickListener(v -> submitModifyConference());
        builder.setLeftOnClickListener(view -> finish());
        builder.build();
    }

    @Override
    public final BasePresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new MeetingPresenter();
        }
        return (MeetingPresenter) mPresenter;
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.conf_appoint_view) {
            // The chosen reminder comes back as an EventRemindNoteBean handled by
            // getRemindNoticeInfo.
            RouterHelper.getInstance().build("/plugin_conference/ytxConferenceRemindNoticeActivity")
                    .withInt("remindNoticePosition", remindNoticePosition)
                    .navigation();
        } else if (id == R.id.conf_appoint_start_time_parent) {
            // The flag is set before the picker is built so the callback can tell which end of the
            // range it is editing. The callback gets the matching time and date TextViews to write
            // into.
            selectTimeFlag = 0;
            WheelPicker picker = new WheelPicker(this, R.style.BottomFullDialog, new TimePickerCallback(this, mConfStartTime, mConfStartDate));
            if (!picker.isShowing()) {
                picker.setCanceledOnTouchOutside(false);
                picker.showPicker();
            }
        } else if (id == R.id.conf_appoint_end_time_parent) {
            selectTimeFlag = 1;
            WheelPicker picker = new WheelPicker(this, R.style.BottomFullDialog, new TimePickerCallback(this, mConfEndTime, mConfEndDate));
            if (!picker.isShowing()) {
                picker.setCanceledOnTouchOutside(false);
                picker.showPicker();
            }
        } else if (id == R.id.conf_add_member_view) {
            // Passes this activity as the listener, so the picker's result arrives in
            // onMembersSelected. The list passed is allList itself, with the current user already
            // added.
            ConferenceManager.getInstance().onGetMemberListener.onGetConfMember(YtxModifyConferenceInfoActivity.this, RETURN_TYPE.APPOINTMENT_CONFERENCE, YtxModifyConferenceInfoActivity.this, getConferenceMembers(), maxMembers);
        } else if (id == R.id.conf_add_room_view) {
            isConferenceRoomBtnClick = true;
            // With no rooms cached, this opens the room search screen and passes the subject as
            // topic. Otherwise it opens the screen for the rooms already selected. Either screen
            // works on the static cache that onResume and submit read later.
            if (ConferenceConstants.confRoomListCacheList.size() == 0) {
                RouterHelper.getInstance().build("/plugin_conference/WorkConfHoomActivity")
                        .withString("isFromWork", 0 + "")
                        .withString("confTopic", mConfSubjectEt.getText().toString())
                        .navigation();
            } else {
                RouterHelper.getInstance().build("/plugin_conference/ytxConferenceSelectBookRoomActivity").navigation();
            }
            isConferenceRoomBtnClick = false;
        } else if (id == R.id.rl_add_description) {
            // The current description is handed over for editing, and the edited text returns as a
            // DescriptionText event.
            RouterHelper.getInstance().build("/plugin_conference/ytxConferenceAddDescriptionActivity")
                    .withString("description", tvConferenceDescription.getText().toString())
                    .navigation();
        }


    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The room cache is static, so clearing it keeps the next booking screen from starting
        // with this screen's rooms. Unregistering pairs with the register call in initView.
        ConferenceConstants.confRoomListCacheList.clear();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void getConferenceDetailEvent(ConferenceInfoHolder event) {
        isFirstOnResume = true;
        // The sticky event is consumed here: removed when it is still the one stored for its class.
        EventBus.getDefault().removeStickyEvent(event);
        if (mNavigationbuilder != null) {
            mNavigationbuilder.setTitle(getString(com.yuntongxun.plugin.common.R.string.conf_modify_info));
        }
        if (event.getConferenceInfo() != null) {
            ECConferenceInfo conferenceInfo = event.getConferenceInfo();
            modifyConferenceId = conferenceInfo.getConferenceId();
            maxMembers = conferenceInfo.getMaxMember();
            String subject = conferenceInfo.getConfName();
            if (mConfSubjectEt != null) {
                mConfSubjectEt.setText(subject);
            }
            String startTime = conferenceInfo.getReserveStartTime();
            String endTime = conferenceInfo.getEndTime();
            // A parse or format failure is caught here and the rest of the method continues. For
            // example, if the start time parses but the end time throws, the end rows keep the
            // current time set by initView.
            try {
                if (!StringUtils2.isEmpty(startTime)) {
                    appointmentStartTime = DateUtils2.parseToMillis(startTime);
                    Date date = new Date(appointmentStartTime);
                    if (mConfStartTime != null) {
                        mConfStartTime.setText(DateUtils2.formatTime(date));
                    }
                    if (mConfStartDate != null) {
                        mConfStartDate.setText(DateUtils2.formatDate(date) + DateUtils2.formatWeek(date));
                    }
                }
                if (!StringUtils2.isEmpty(endTime)) {
                    appointmentEndTime = DateUtils2.parseToMillis(endTime);
                    Date d0 = new Date(appointmentEndTime);
                    if (mConfEndTime != null) {
                        mConfEndTime.setText(DateUtils2.formatTime(d0));
                    }
                    if (mConfEndDate != null) {
                        mConfEndDate.setText(DateUtils2.formatDate(d0) + DateUtils2.formatWeek(d0));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A member is skipped if it has no member data, if isVideoStatus returns true for its
            // role, or if its version is 13. The first entry with an empty account id ends the
            // loop, so members after it are not read.
            List<ECConferenceMemberInfo> list = conferenceInfo.getInviteMembers();
            if (confContactMember != null && recyclerViewHeadImg != null) {
                // A null list shows the add-member prompt. Any non-null list, even an empty one,
                // shows the avatar row.
                if (list == null) {
                    confContactMember.setVisibility(View.VISIBLE);
                    recyclerViewHeadImg.setVisibility(View.GONE);
                } else {
                    if (list.size() > 0) {
                        for (ECConferenceMemberInfo memberInfo : list) {
                            if (memberInfo.getMember() != null && !ConferenceService.isVideoStatus(memberInfo.getMember().getRoleId())) {
                                if (memberInfo.version == 13) {
                                    continue;
                                }
                                if (memberInfo.getMember() != null) {
                                    if (StringUtils2.isEmpty(memberInfo.getMember().getAccountId())) {
                                        break;
                                    }

                                    boolean isAppNumber = (memberInfo.getMember().getEcAccountType() == ECConferenceEnums.ECAccountType.ECAccountType_AppNumber);
                                    YHCConfMember conferenceMember = new YHCConfMember();
                                    conferenceMember.setAccount(memberInfo.getMember().getAccountId());
                                    conferenceMember.setPhoneNum(memberInfo.getMember().getPhoneNumber());
                                    String name;
                                    // The stored user name is used unless it is empty or just
                                    // repeats the account id. In that case a display name is
                                    // looked up from the account, as an app number or a phone
                                    // number according to the account type.
                                    if (!StringUtils2.isEmpty(memberInfo.getUserName())
                                            && !memberInfo.getUserName().equals(memberInfo.getMember().getAccountId())) {
                                        name = memberInfo.getUserName();
                                    } else {
                                        name = ConferenceUtils.getMemberDisplayName(YtxModifyConferenceInfoActivity.this, conferenceMember.getAccount(), conferenceMember.getAccount(), isAppNumber ? MEMBER_TYPE.MEMBER_APP_NUM : MEMBER_TYPE.MEMBER_PHONE_NUM);
                                    }
                                    conferenceMember.setName(name);
                                    conferenceMember.setRoleId(memberInfo.getMember().getRoleId());
                                    // Any account that is not an app number is marked as an
                                    // outside call.
                                    conferenceMember.setOutCall(!isAppNumber);
                                    conferenceMember.setJoinTime(memberInfo.getJoinTime());
                                    conferenceMember.setLeaveTime(memberInfo.getLeaveTime());
                                    if (!allList.contains(conferenceMember)) {
                                        allList.add(conferenceMember);
                                    }
                                }
                            }
                        }
                    }
                    confContactMember.setVisibility(View.GONE);
                    recyclerViewHeadImg.setVisibility(View.VISIBLE);
                    // The label shows the full count but the preview holds at most five. For
                    // example, eight members give the label 8人 and five avatars. Entries are
                    // appended to memberBeanList without clearing it first.
                    if (allList != null && allList.size() > 0) {
                        int contactMemberSize = allList.size();
                        if (tvSelectNumber != null) {
                            tvSelectNumber.setText(MessageFormat.format("{0}人", contactMemberSize));
                        }
                        if (contactMemberSize > 5) {
                            contactMemberSize = 5;
                        } else {
                            contactMemberSize = allList.size();
                        }
                        for (int j = 0; j < contactMemberSize; j++) {
                            ConfDetailBean confDetailBean = new ConfDetailBean();
                            confDetailBean.name = allList.get(j).getName();
                            confDetailBean.accountId = allList.get(j).getAccount();
                            memberBeanList.add(confDetailBean);
                        }
                    }
                    memberAdapter.setNewData(memberBeanList);
                }
            }

            // An empty place hides the whole location row. submit still reads the hidden field,
            // which then sends an empty place.
            String location = conferenceInfo.getConfPlace();
            if (StringUtils2.isEmpty(location)) {
                rlConferenceLocation.setVisibility(View.GONE);
            } else {
                rlConferenceLocation.setVisibility(View.VISIBLE);
                etConferenceLocation.setText(location);
            }

            String passWord = conferenceInfo.getPassword();
            if (etConferenecePassword != null) {
                etConferenecePassword.setText(passWord);
            }

            String desc = conferenceInfo.getConfComment();
            if (tvConferenceDescription != null) {
                tvConferenceDescription.setText(desc);
            }


            // Minute values outside the switch, such as 20, keep the starting text 1天前. A value of
            // 0 never reaches the switch because the outer check already shows the no-notice text.
            int remindBefore = conferenceInfo.getRemindBefore();
            if (mConfAlarmMember != null) {
                noticeRemindTime = remindBefore;
                if (noticeRemindTime == 0) {
                    mConfAlarmMember.setText(getString(R.string.conf_no_notice));
                } else {
                    String remindTest = "1天前";
                    switch (remindBefore) {
                        case 0:
                            remindTest = "无提醒";
                            break;
                        case 1:
                            remindTest = "开始时";
                            break;
                        case 5:
                            remindTest = "5分钟前";
                            break;
                        case 10:
                            remindTest = "10分钟前";
                            break;
                        case 15:
                            remindTest = "15分钟前";
                            break;
                        case 30:
                            remindTest = "30分钟前";
                            break;
                        case 60:
                            remindTest = "1小时前";
                            break;
                    }
                    mConfAlarmMember.setText(getString(R.string.ytx_reverser_conference_remind, remindTest));
                }
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRemindNoticeInfo(EventRemindNoteBean eventRemindNoteBean) {
        // Stores both the list position and the lead time. Position 9999 selects the no-notice
        // text; any other position shows the hint text the event carries.
        if (eventRemindNoteBean != null && mConfAlarmMember != null) {
            remindNoticePosition = eventRemindNoteBean.getRemindPosition();
            noticeRemindTime = eventRemindNoteBean.getRemindDuration();
            if (eventRemindNoteBean.getRemindPosition() == 9999) {
                mConfAlarmMember.setText(getString(R.string.conf_no_notice));
            } else {
                mConfAlarmMember.setText(getString(R.string.ytx_reverser_conference_remind, eventRemindNoteBean.getRemindHintText()));
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getConferenceDescriptionInfo(DescriptionText description) {
        // Replaces the description text that submitModifyConference reads as the comment field.
        if (description != null) {
            if (tvConferenceDescription != null) {
                tvConferenceDescription.setText(description.getDescription());
            }
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        int size = ConferenceConstants.confRoomListCacheList.size();
        // The room row's visibility is decided only on the first resume after conference data
        // arrives; later resumes leave it as set.
        if (isFirstOnResume) {
            if (size == 0) {
                rlConfAddRoomView.setVisibility(View.GONE);
            } else {
                rlConfAddRoomView.setVisibility(View.VISIBLE);
            }
            isFirstOnResume = false;
        }
        if (tvConferenceBookRoom != null) {
            // For example, two cached rooms show 已选会议室2个 in grey1, while an empty cache shows the
            // add-room prompt in grey5.
            if (size > 0) {
                tvConferenceBookRoom.setTextColor(SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.text_grey_grey1));
                tvConferenceBookRoom.setText(String.format("已选会议室%d个", size));
            } else {
                tvConferenceBookRoom.setTextColor(SkinCompatResources.getColor(this, com.yuntongxun.plugin.common.R.color.text_grey_grey5));
                tvConferenceBookRoom.setText(R.string.conf_add_room);
            }
        }

    }


    /**
     * Adds the current user, built from AppMgr's id and name, to allList if contains finds no
     * match, then returns allList itself rather than a copy. Callers therefore share and can
     * change the activity's member state, and both the member picker and submit go through here.
     */
    public final List<YHCConfMember> getConferenceMembers() {
        YHCConfMember conferenceMember = new YHCConfMember();
        conferenceMember.setAccount(AppMgr.getUserId());
        conferenceMember.setName(AppMgr.getUserName());
        if (!allList.contains(conferenceMember)) {
            allList.add(conferenceMember);
        }
        return allList;
    }

    @Override
    public void onReturnMembers(List<YHCConfMember> members, int level) {
        Log.i("创建会议","选中的结果:"+new JsonSerializer().toJson(members));
        if (confContactMember == null) {
            return;
        }
        allList.clear();
        getConferenceMembers();
        allList.addAll(members);
        if (allList.size() > 0) {
            confContactMember.setVisibility(View.INVISIBLE);
            recyclerViewHeadImg.setVisibility(View.VISIBLE);
            // Unlike the detail event, this path clears the preview before refilling it, so the
            // avatar row never holds more than five entries after a selection.
            memberBeanList.clear();
            if (allList == null) {
                confContactMember.setVisibility(View.VISIBLE);
                recyclerViewHeadImg.setVisibility(View.GONE);
            } else {
                confContactMember.setVisibility(View.GONE);
                recyclerViewHeadImg.setVisibility(View.VISIBLE);

                if (allList != null && allList.size() > 0) {
                    int contactMemberSize = allList.size();
                    if (contactMemberSize > 5) {
                        contactMemberSize = 5;
                    } else {
                        contactMemberSize = allList.size();
                    }
                    for (int j = 0; j < contactMemberSize; j++) {
                        ConfDetailBean confDetailBean = new ConfDetailBean();
                        confDetailBean.name = allList.get(j).getName();
                        confDetailBean.accountId = allList.get(j).getAccount();
                        memberBeanList.add(confDetailBean);
                    }
                }
                tvSelectNumber.setText(MessageFormat.format("{0}人", allList.size()));
                memberAdapter.setNewData(memberBeanList);
            }
        } else {
            tvSelectNumber.setText("");
            confContactMember.setVisibility(View.INVISIBLE);
            recyclerViewHeadImg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 提交修改会议信息
     */
    private void submitModifyConference() {
        if (StringUtils2.isEmpty(modifyConferenceId)) {
            ToastUtil.showInfo("会议号ID不存在");
            return;
        }
        String passWord = etConferenecePassword.getText().toString().trim();
        String location = etConferenceLocation.getText().toString();
        String description = tvConferenceDescription.getText().toString();

        JsonSerializer serializer = new JsonSerializer();
        Map<String, Object> mAppointmentMapList = new HashMap<>();
        List<ConfRoomBookListBean> mConfRoomBookListBeans = ConferenceConstants.confRoomListCacheList;
        for (int j = 0; j < mConfRoomBookListBeans.size(); j++) {
            ConfRoomBookListBean matchedRoom = mConfRoomBookListBeans.get(j);
            if (BackwardSupportUtil.isEmpty(matchedRoom.getBookResourceId())) {
                String resourceId = matchedRoom.getResourceId();
                mConfRoomBookListBeans.get(j).setBookResourceId(resourceId);
            }
        }
        // The rooms are wrapped as a map under bookInfos and serialized. That JSON string then
        // becomes one value of extMap, which is serialized again, so the bookInfos value is a JSON
        // string inside the outer JSON.
        mAppointmentMapList.put("bookInfos", mConfRoomBookListBeans);
        Map<String/*会议属性的key*/, Object> extMap = new HashMap<>();
        extMap.put("bookInfos", serializer.toJson(mAppointmentMapList));
        extMap.put("comment", description);
        extMap.put("place", location);

        if (appointmentStartTime <= System.currentTimeMillis()) {
            ToastUtil.showInfo("开始时间不能早于当前时间");
            return;
        }
        if ((appointmentEndTime - appointmentStartTime) <= 0) {
            ToastUtil.showInfo("结束时间应大于开始时间");
            return;
        }
        // An empty password is allowed. Otherwise the trimmed text must be exactly 6 characters
        // long; only the length is checked, not the kind of characters.
        if (!StringUtils2.isEmpty(passWord) && passWord.length() != 6) {
            ToastUtil.showError(getString(com.yuntongxun.plugin.common.R.string.please_enter_6_digst_password), Toast.LENGTH_SHORT);
            return;
        }
        String subject = mConfSubjectEt.getText().toString().trim();
        // A range from 10:00 to 11:30 gives 5,400,000 ms, which becomes a duration of 90.
        int duration = (int) DateUtils2.toMinutes(appointmentEndTime - appointmentStartTime);

        // The existing conference id is passed along with the member list including the current
        // user, and 196 is passed as it stands. The outcome is handled by
        // ConferenceUpdateCallback, not here.
        ConferenceService.updateConference(this, modifyConferenceId, getConferenceMembers(), subject, 196,
                appointmentStartTime, duration, maxMembers, passWord, serializer.toJson(extMap), new ConferenceUpdateCallback(this));

    }

    /**
     * 将周几转化为对应的星期文本
     */
    public final String getChineseWeekName(String week) {
        String week2;
        if (StringUtils2.isEmpty(week)) {
            week2 = "";
        } else if (week.equals(getString(R.string.conf_monday))) {
            week2 = getString(R.string.conf_monday_week);
        } else if (week.equals(getString(R.string.conf_tuesday))) {
            week2 = getString(R.string.conf_tuesday_week);
        } else if (week.equals(getString(R.string.conf_wednesday))) {
            week2 = getString(R.string.conf_wednesday_week);
        } else if (week.equals(getString(R.string.conf_thursday))) {
            week2 = getString(R.string.conf_thursday_week);
        } else if (week.equals(getString(R.string.conf_friday))) {
            week2 = getString(R.string.conf_friday_week);
        } else if (week.equals(getString(R.string.conf_saturday))) {
            week2 = getString(R.string.conf_saturday_week);
        } else if (week.equals(getString(R.string.conf_sunday))) {
            week2 = getString(R.string.conf_sunday_week);
        } else {
            week2 = "";
        }
        return week2;
    }
}
