/*
 * Books a future conference: the screen gathers subject, members, time range, password, location,
 * description, reminder and switch states, checks them and sends an appointment request. initView
 * wires the views, fills a default one-hour slot starting at the next full hour and asks the SDK
 * for app settings; applyConferenceSettings then caps the member count and hides the location,
 * room and recording rows. Other screens report back through event-bus handlers, the
 * member-selection callback, the shared room cache in ConferenceConstants and static setters that
 * take the fragment explicitly. The title bar's complete text calls saveAppointment, which chooses
 * a ConferenceRequests path and reports the outcome to AppointResultCallback. Event-bus
 * registration starts in showCreateDialog and ends in onDestroy.
 */
package com.yuntongxun.plugin.conference.view.fragment;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.fastjson.JSON;
import com.yuntongxun.ecsdk.ECConferenceAppSettingInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.arouter.CalendarService;
import com.yuntongxun.plugin.common.common.utils.DateUtils;
import com.yuntongxun.plugin.conference.bean.YHCConfInfo;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.bean.eventdata.EventRemindNoteBean;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.manager.inter.RETURN_TYPE;
import com.yuntongxun.plugin.conference.view.activity.YtxCreateOrAppointActivity;
import com.yuntongxun.plugin.conference.view.widget.SwitchButton;

import java.text.MessageFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.AppSettingCallback;
import app.core.BaseMvpActivity2;
import app.core.BasePresenter;
import app.core.CallbackDispatcher;
import app.core.CommonUtils2;
import app.core.ConferenceConstants;
import app.core.ConferenceManager;
import app.core.ConfMemberListener;
import app.core.ConfRoomQueryCallback;
import app.core.ConferenceUtils;
import app.core.DateTimeSelectListener;
import app.core.DescriptionText;
import app.core.DispatchClickListener2;
import org.greenrobot.eventbus.EventBus;
import app.core.MemberAvatarAdapter;
import app.core.MeetingPresenter;
import app.core.MultiTargetListener;
import app.core.AppLog;
import app.core.ConfDetailBean;
import app.core.JsonSerializer;
import app.core.NetworkUtils;
import app.core.RouterHelper;
import app.core.StringUtils2;
import org.greenrobot.eventbus.Subscribe;
import app.core.TitleBar;
import app.core.ToastUtil;
import app.core.ViewCallbackDispatcher;
import app.core.WheelPicker;

import org.greenrobot.eventbus.ThreadMode;

import skin.support.content.res.SkinCompatResources;

public class AppointConferenceFragment extends BaseMvpActivity2 implements View.OnClickListener, YtxCreateOrAppointActivity.ContactMemberCallback {

    private AppCompatEditText mConfSubjectEt;
    private TextView confContactMember;
    /**
     * Shows at most the first five entries of allList as avatars. memberBeanList is the list it
     * draws from.
     */
    private MemberAvatarAdapter memberAdapter;
    private TextView tvSelectNumber;
    private RecyclerView recyclerViewHeadImg;
    private RelativeLayout rlAddConferneceDescription;
    private TextView tvConferenceDescription;
    private AppCompatEditText etConferenecePassword;
    private AppCompatEditText etConferenceLocation;
    private TextView tvConferenceBookRoom;
    private TextView mConfStartDate;
    private TextView mConfEndDate;
    private TextView mConfStartTime;
    private TextView mConfEndTime;
    private TextView mConfAlarmMember;
    private RelativeLayout conferenceRecord;//会议是否开启自动录音
    private RelativeLayout rlConferenceLocation;//会议地点
    private RelativeLayout rlConfAddRoomView;//会议室
    /**
     * Reminder state. getRemindNoticeInfo overwrites these values from the reminder screen's
     * event. The complete button passes noticeRemindTime to saveAppointment. A value of 0 shows
     * the no-notice text when the view is built.
     */
    public int noticeRemindTime = 15;//通知提醒时间段
    public String noticeRemindTimeStr = "15分钟前";//通知提醒时间段
    public int remindNoticePosition = 3;//通知提醒选项位置
    /**
     * Members sent with the appointment. getMemberList keeps the current user in it, so its size
     * counts the user as well as the picked contacts.
     */
    List<YHCConfMember> allList = new ArrayList<>();
    /**
     * Passed to the member picker as the selection cap and copied into the request.
     * applyConferenceSettings replaces it with the server's maximum.
     */
    private int maxMembers = 50;//最大人数
    private int noticeType = 3;//提醒时间
    /**
     * Epoch milliseconds. initView replaces both values with the default slot, the date picker
     * updates them through the static setters, and saveAppointment checks them.
     */
    private long appointmentStartTime = System.currentTimeMillis();//会议开始时间
    private long appointmentEndTime = System.currentTimeMillis() + (60 * 60 * 1000);//会议结束时间
    /**
     * 0 while the start picker is open and 1 while the end picker is open. getSelectTimeFlag reads
     * it.
     */
    private int selectTimeFlag = 0;//选择时间
    private static final String TAG = "预约会议";
    private TitleBar.Builder mNavigationbuilder;

    /**
     * Set by RouterHelper.inject in initView. AppointResultCallback uses it to sync the calendar
     * after a successful booking.
     */
    @Autowired(name = "/plugin_im/calendarService")
    CalendarService mCalendarService;

    private List<ConfDetailBean> memberBeanList = new ArrayList<>();
    private String conferenceName;//会议主题
    /**
     * 1 when the auto-record switch is on and 0 when it is off. It is sent as is in every request
     * path.
     */
    private int autoRecord = 0;//默认不开启会议自动录音
    /**
     * Feed ConfTypeUtils.getConfType in saveAppointment. The switch handlers store the inverse of
     * the switch state here.
     */
    private boolean isOpenVoice = false;
    private boolean isOpenVideo = false;



    /**
     * Creates the presenter lazily and keeps it. saveAppointment calls this only so that the
     * presenter exists before a request.
     */
    @Override
    public final BasePresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new MeetingPresenter();
        }

        return (MeetingPresenter) mPresenter;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_appoint_conference;
    }

    /**
     * Sets up the views, click targets, switch listeners, default time slot and reminder label,
     * then requests app settings. Injection comes first so that mCalendarService is set before any
     * result callback needs it.
     */
    @Override
    public final void initView() {

        //自动注入路由对象
        RouterHelper.getInstance().inject(this);

        // The host must be a YtxCreateOrAppointActivity, because it forwards picked members to
        // onMembersSelected. Any other host fails on this cast.
        YtxCreateOrAppointActivity createOrAppointActivity = (YtxCreateOrAppointActivity) getActivity();
        createOrAppointActivity.setContactMemberInterface(this);
        mConfSubjectEt = (AppCompatEditText) findViewById(R.id.conf_subject_et);//会议主题
        confContactMember = (TextView) findViewById(R.id.conf_add_member);//添加会议成员
        tvSelectNumber = (TextView) findViewById(R.id.tv_select_member);// 已选成员个数
        recyclerViewHeadImg = (RecyclerView) findViewById(R.id.rv_head_img);//成员头像
        rlAddConferneceDescription = (RelativeLayout) findViewById(R.id.rl_add_description);//添加会议描述
        tvConferenceDescription = (TextView) findViewById(R.id.tv_conference_description);
        etConferenecePassword = (AppCompatEditText) findViewById(R.id.et_conf_password);//会议密码
        etConferenceLocation = (AppCompatEditText) findViewById(R.id.et_conf_location);//会议地点
        tvConferenceBookRoom = (TextView) findViewById(R.id.tv_conf_book_room);//预定会议室
        mConfAlarmMember = (TextView) findViewById(R.id.conf_alarm_member);//会议提醒人
        mConfStartTime = (TextView) findViewById(R.id.conf_start_time);//预约开始时间
        mConfStartDate = (TextView) findViewById(R.id.conf_start_date);
        mConfEndTime = (TextView) findViewById(R.id.conf_end_time);
        mConfEndDate = (TextView) findViewById(R.id.conf_end_date);
        memberAdapter = new MemberAvatarAdapter(R.layout.item_conference_join, getActivity(), memberBeanList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewHeadImg.setLayoutManager(layoutManager);
        recyclerViewHeadImg.setAdapter(memberAdapter);
        conferenceRecord = (RelativeLayout) findViewById(R.id.rl_conference_record);// 是否开启自动录音
        findViewById(R.id.conf_appoint_start_time_parent).setOnClickListener(this);
        findViewById(R.id.conf_appoint_end_time_parent).setOnClickListener(this);
        findViewById(R.id.conf_add_member_view).setOnClickListener(this);
        rlConferenceLocation = (RelativeLayout) findViewById(R.id.rl_conference_location);
        rlConfAddRoomView = (RelativeLayout) findViewById(R.id.conf_add_room_view);
        rlConfAddRoomView.setOnClickListener(this);
        findViewById(R.id.conf_appoint_view).setOnClickListener(this);
        rlAddConferneceDescription.setOnClickListener(this);
        SwitchButton autoRecorderFiles = (SwitchButton) findViewById(R.id.conf_recording_btn);//开启自动录制文件按钮
        AppLog.log("默认状态:" + autoRecorderFiles.isChecked());
        // Each switch gets a listener object that holds this fragment and an index. The static
        // on…Changed and setAutoRecordState methods below accept that same pair.
        autoRecorderFiles.setOnCheckedChangeListener(new CallbackDispatcher(this, 1));
        SwitchButton conf_video_btn = (SwitchButton) findViewById(R.id.conf_video_btn);//开启视频按钮
        conf_video_btn.setOnCheckedChangeListener(new MultiTargetListener(this,1));
        SwitchButton conf_voice_btn = (SwitchButton) findViewById(R.id.conf_voice_btn);//开启语音按钮
        conf_voice_btn.setOnCheckedChangeListener(new ViewCallbackDispatcher(this,1));
        // The pattern yields "date weekday time", so splitting on spaces puts the date at [0] and
        // HH:mm at [2].
        SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("yyyy-MM-dd EEEE HH:mm");
        Calendar mCalendar = Calendar.getInstance();
        // Moves one hour ahead and then zeroes the minutes, so 14:25 becomes a start of 15:00. The
        // end below adds two hours, giving 16:00 and a one-hour default.
        mCalendar.add(Calendar.HOUR_OF_DAY, 1);
        mCalendar.set(Calendar.MINUTE, 0);
        appointmentStartTime = mCalendar.getTimeInMillis();
        String selectStartTime = mSimpleDateFormat.format(mCalendar.getTime());
        String startTimes[] = selectStartTime.split(" ");
        String startWeekTimes = DateUtils.getWeekText(mCalendar);

        Calendar endCalendar = Calendar.getInstance();
        endCalendar.add(Calendar.HOUR_OF_DAY, 2);
        endCalendar.set(Calendar.MINUTE, 0);
        appointmentEndTime = endCalendar.getTimeInMillis();
        String selectEndTime = mSimpleDateFormat.format(endCalendar.getTime());
        String endTimes[] = selectEndTime.split(" ");
        String endWeekTimes = DateUtils.getWeekText(endCalendar);
        mConfStartTime.setText(startTimes[2]);
        mConfEndTime.setText(endTimes[2]);
        // Drops the year and then swaps the remaining dash. "yyyy-MM-dd" becomes "MM-dd", then
        // "MM月dd", and the appended 日 completes the label.
        String confStartDate = (startTimes[0].substring(startTimes[0].indexOf("-") + 1).replace("-", "月")) + "日";//拼装好开始时间
        String confEndDate = endTimes[0].substring(endTimes[0].indexOf("-") + 1).replace("-", "月") + "日";//拼装好结束时间
        mConfStartDate.setText(MessageFormat.format("{0}\t{1}", confStartDate, startWeekTimes));
        mConfEndDate.setText(MessageFormat.format("{0}\t{1}", confEndDate, endWeekTimes));
        if (0 == noticeRemindTime) {
            mConfAlarmMember.setText(getActivity().getString(R.string.conf_no_notice));
        } else {
            mConfAlarmMember.setText(getActivity().getString(R.string.ytx_reverser_conference_remind, noticeRemindTimeStr));//默认提醒15分钟
        }

        // 获取会议设置，决定地点、会议室、录音等选项是否显示
        ECConferenceManager ecConferenceManager = ECDevice.getECConferenceManager();
        // With no conference manager, no settings arrive. maxMembers then stays 50 and all
        // optional rows keep their layout visibility.
        if (ecConferenceManager != null) {
            ecConferenceManager.conferenceGetAppSetting(new AppSettingCallback(this, 0));
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Opens the reminder screen at the current option. The answer comes back as an
        // EventRemindNoteBean.
        if (id == R.id.conf_appoint_view) {
            RouterHelper.getInstance().build("/plugin_conference/ytxConferenceRemindNoticeActivity")
                    .withInt("remindNoticePosition", remindNoticePosition)
                    .navigation();
        } else if (id == R.id.conf_appoint_start_time_parent) {
            // Records which end of the range is being picked before the picker opens. The listener
            // also gets the matching time and date labels to update.
            selectTimeFlag = 0;
            WheelPicker wheelPicker = new WheelPicker(getContext(), R.style.BottomFullDialog, new DateTimeSelectListener( this,mConfStartTime, mConfStartDate));
            if (!wheelPicker.isShowing()) {
                wheelPicker.setCanceledOnTouchOutside(false);
                wheelPicker.showPicker();
            }
        } else if (id == R.id.conf_appoint_end_time_parent) {
            selectTimeFlag = 1;
            WheelPicker wheelPicker = new WheelPicker(getContext(), R.style.BottomFullDialog, new DateTimeSelectListener(this , mConfEndTime, mConfEndDate));
            if (!wheelPicker.isShowing()) {
                wheelPicker.setCanceledOnTouchOutside(false);
                wheelPicker.showPicker();
            }
        } else if (id == R.id.conf_add_member_view) {
            // Passes the current list with the user re-added, the 50-or-server cap, and the host
            // activity as the listener. The picked members return through onMembersSelected.
            ConferenceManager mConferenceManager = ConferenceManager.getInstance();
            mConferenceManager
                    .onGetMemberListener
                    .onGetConfMember(getActivity(), RETURN_TYPE.APPOINTMENT_CONFERENCE, (ConfMemberListener) getActivity(), getMemberList(), maxMembers);

        } else if (id == R.id.conf_add_room_view) {
            // With no rooms cached yet, this opens the booking screen with the topic and the
            // current start and end times. Otherwise it opens the screen for selecting among
            // booked rooms. onResume refreshes the label from the cache.
            if (0 == ConferenceConstants.confRoomListCacheList.size()) {//等于0，需要跳入到预定会议室界面
                RouterHelper.getInstance().build("/plugin_conference/WorkConfHoomActivity").withString("isFromWork", "0").
                        withString("confTopic", mConfSubjectEt.getText().toString()).
                        withLong("startTime", appointmentStartTime).
                        withLong("endTime", appointmentEndTime).
                        navigation();
            } else {
                RouterHelper.getInstance().build("/plugin_conference/ytxConferenceSelectBookRoomActivity").
                        withString("confTopic", mConfSubjectEt.getText().toString())
                        .navigation();

            }

        } else if (id == R.id.rl_add_description) {
            RouterHelper.getInstance().build("/plugin_conference/ytxConferenceAddDescriptionActivity")
                    .withString("description", tvConferenceDescription.getText().toString())
                    .navigation();
        }
    }


    /**
     * 选择会议成员的回调,返回一个集合的数据
     *
     * @param list 会议成员的集合
     */
    @Override
    public final void onMembersSelected(List<YHCConfMember> list) {
        // Does nothing if called before initView has bound the views.
        if (confContactMember == null) return;
        // Rebuilds allList as the current user followed by the picked members. The loop drops the
        // first entry whose account matches the user from the incoming list, so the user is not
        // counted twice. Removing the entry mutates the caller's list, and the break ends the loop
        // right after the removal.
        allList.clear();
        getMemberList();
        for (YHCConfMember yhcConfMember : list) {
            if (yhcConfMember.getAccount().equals(AppMgr.getUserAccount())) {
                list.remove(yhcConfMember);
                break;
            }
        }
        allList.addAll(list);
        // The count shown includes the user. For example, seven picked contacts show "8人", while
        // only five avatars are drawn: the user plus the first four contacts.
        if (list.size() > 0) {
            tvSelectNumber.setText(MessageFormat.format("{0}人", allList.size()));
            confContactMember.setVisibility(View.INVISIBLE);
            recyclerViewHeadImg.setVisibility(View.VISIBLE);
            memberBeanList.clear();
            if (null != allList) {
                confContactMember.setVisibility(View.GONE);
                recyclerViewHeadImg.setVisibility(View.VISIBLE);
                if (allList != null && allList.size() > 0) {
                    int size = allList.size() > 5 ? 5 : allList.size();
                    for (int i = 0; i < size; i++) {
                        ConfDetailBean bean = new ConfDetailBean();
                        bean.name = allList.get(i).getName();
                        bean.accountId = allList.get(i).getAccount();
                        memberBeanList.add(bean);
                    }
                }
                memberAdapter.setNewData(memberBeanList);
            } else {
                confContactMember.setVisibility(View.VISIBLE);
                recyclerViewHeadImg.setVisibility(View.GONE);

            }
        } else {
            // Reached when the only pick was the user, or when nothing was picked. The count is
            // cleared, but allList still holds the user.
            tvSelectNumber.setText("");
            confContactMember.setVisibility(View.VISIBLE);
            recyclerViewHeadImg.setVisibility(View.GONE);
            memberBeanList.clear();
            memberAdapter.setNewData(memberBeanList);
        }

    }

    /**
     * Applies the server's app settings. The member cap is copied, and each flag equal to 0 hides
     * its row: location, room and recording. Any other value shows the row. The info is logged as
     * JSON before the null check.
     */
    public static void applyConferenceSettings(AppointConferenceFragment mFragment, ECConferenceAppSettingInfo info) {
        JsonSerializer
                mJsonSerializer = new JsonSerializer();
        String jsonStr = mJsonSerializer.serialize(info);
        Log.i(TAG, jsonStr);
        if (null != info) {
            mFragment.maxMembers = info.getMaxMember();
            if (null != mFragment.rlConferenceLocation) {
                if (0 == info.getIsShowPlace()) {
                    mFragment.rlConferenceLocation.setVisibility(View.GONE);
                } else {
                    mFragment.rlConferenceLocation.setVisibility(View.VISIBLE);
                }
            }
            if (null != mFragment.rlConfAddRoomView) {
                if (0 == info.getIsShowConfRoom()) {
                    mFragment.rlConfAddRoomView.setVisibility(View.GONE);
                } else {
                    mFragment.rlConfAddRoomView.setVisibility(View.VISIBLE);
                }
            }
            if (0 == info.getIsShowRecord()) {
                mFragment.conferenceRecord.setVisibility(View.GONE);
            } else {
                mFragment.conferenceRecord.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * @param b 视频开关状态
     */
    public static void onVideoSwitchChanged(AppointConferenceFragment mFragment, boolean b) {
        // Stores the opposite of the switch state.
        mFragment.isOpenVideo = !b;
    }

    /**
     * @param b 语音开关状态
     */
    public static void onVoiceSwitchChanged(AppointConferenceFragment mFragment, boolean b) {
        // Stores the opposite of the switch state, as the video handler does.
        mFragment.isOpenVoice = !b;
    }

    /**
     * @param b 自动会议录音状态
     */
    public static void setAutoRecordState(AppointConferenceFragment mFragment, boolean b) {
        AppLog.log("状态:" + b);
        // Maps the switch state to the 0/1 value sent in the request.
        if (b) {
            mFragment.autoRecord = 1;
        } else {
            mFragment.autoRecord = 0;
        }
    }

    public static int getSelectTimeFlag(AppointConferenceFragment mFragment) {
        return mFragment.selectTimeFlag;
    }

    public static void setAppointmentStartTime(AppointConferenceFragment mFragment, long appointmentStartTime) {
        mFragment.appointmentStartTime = appointmentStartTime;
    }

    public static void setAppointmentEndTime(AppointConferenceFragment mFragment, long appointmentEndTime) {
        mFragment.appointmentEndTime = appointmentEndTime;
    }

    /**
     * 保存预约会议
     */
    public static void saveAppointment(AppointConferenceFragment mFragment, int remindNoticePosition) {
        // Checks run in order, and each failure toasts and stops. For example, a start of 15:00
        // with an end of 15:20 passes the end-after-start check but fails the 30-minute check,
        // because 15:20 is earlier than 15:30.
        String confPassword = mFragment.etConferenecePassword.getText().toString().trim();
        if (mFragment.appointmentStartTime <= System.currentTimeMillis()) {
            ToastUtil.showInfo("开始时间不能早于当前时间");
            return;
        }
        if (mFragment.appointmentEndTime - mFragment.appointmentStartTime <= 0) {
            ToastUtil.showInfo("结束时间应大于开始时间");
            return;
        }
        if (mFragment.appointmentEndTime < mFragment.appointmentStartTime + 1800 * 1000) {
            ToastUtil.showInfo("会议时间至少为30分钟");
            return;
        }
        // An empty password is allowed. Any other password must be exactly six characters long.
        if (!StringUtils2.isEmpty(confPassword) && confPassword.length() != 6) {
            ToastUtil.showError(mFragment.getString(com.yuntongxun.plugin.common.R.string.please_enter_6_digst_password), 0);
            return;
        }
        // Wraps the shared room cache as {"bookInfos": [...]}. Only the non-room path sends it.
        Map<String, Object> bookRoomMap = new HashMap<>();
        bookRoomMap.put("bookInfos", ConferenceConstants.confRoomListCacheList);
        String bookInfo = JSON.toJSONString(bookRoomMap);
        mFragment.getPresenter();
        FragmentActivity activity = mFragment.requireActivity();
        YHCConfInfo confInfo = new YHCConfInfo();
        confInfo.setReserStartTime(mFragment.appointmentStartTime);
        // A blank subject is replaced by the user's name followed by a fixed suffix.
        if (!StringUtils2.isEmpty(mFragment.mConfSubjectEt.getText().toString().trim())) {
            confInfo.setConfName(mFragment.mConfSubjectEt.getText().toString().trim());
        } else {
            confInfo.setConfName(AppMgr.getUserName() + "创建的视频会议");
        }
        confInfo.setOpenVoice(mFragment.isOpenVoice);//是否开启语音
        confInfo.setOpenVideo(mFragment.isOpenVideo);//是否开启视频
        //会议时长，单位为分钟
        int duration = (int) DateUtils.getDurationMinutes(mFragment.appointmentEndTime - mFragment.appointmentStartTime);
        if (duration != -1) {
            confInfo.setDuration(duration);
        }
        confInfo.setConfRoomId("");
        confInfo.setDuration((int) DateUtils.getDurationMinutes(mFragment.appointmentEndTime - mFragment.appointmentStartTime));
        confInfo.setMaxMember(mFragment.maxMembers);
        // Sends allList itself, which includes the current user.
        confInfo.setMemberList(mFragment.allList);//会议成员
        String password = confPassword;//会议密码
        String location = mFragment.etConferenceLocation.getText().toString();//会议位置
        String description = mFragment.tvConferenceDescription.getText().toString();//会议描述
        int autoRecord = mFragment.autoRecord;//录音状态
        AppointResultCallback callback = new AppointResultCallback(mFragment);//回调结果
        ConferenceManager conferenceManager = ConferenceManager.getInstance();
        // On failure, the callback receives a fixed code that is not 200. AppointResultCallback
        // acts only on 200, so the screen stays open after the toast.
        if (!NetworkUtils.isNetworkConnected(conferenceManager.ctx)) {
            ToastUtil.showError(conferenceManager.ctx.getString(com.yuntongxun.plugin.common.R.string.yhc_str_network_not_connected), 0);
            callback.onConferenceInfo(171139, null);
            return;
        }
        if (confInfo.getReserStartTime() <= System.currentTimeMillis()) {
            ToastUtil.showError(conferenceManager.ctx.getString(com.yuntongxun.plugin.common.R.string.yhc_str_selected_time_not_earlier_current_time), 0);
            callback.onConferenceInfo(814015, null);
            return;
        }
        List<YHCConfMember> members = confInfo.getMemberList();
        // A null member list is sent as an empty list.
        List<YHCConfMember> memberList = members == null ? new ArrayList<>() : members;
        int confType = ConferenceUtils.getVideoFlags(confInfo.isOpenVideo(), confInfo.isOpenVoice());
        // The room id was set to empty above. When the room feature is off, this path always runs,
        // and it is the only one that sends the reminder, location, description and room booking
        // JSON.
        if (!ConferenceConstants.USE_CONF_ROOM && StringUtils2.isEmpty(confInfo.getConfRoomId())) {
            ConferenceService.createConferenceFromActivity(activity, memberList, confInfo.getConfName(), confInfo.getReserStartTime(),
                    confInfo.getDuration(), confType, confInfo, password, remindNoticePosition, location, description,
                    autoRecord, bookInfo, callback);
            return;
        }
        if (StringUtils2.isEmpty(confInfo.getConfRoomId())) {
            // 未指定会议室时使用本账号缓存的会议室
            String confRoomId = AppMgr.getSharedPreferences().getString(AppMgr.getUserAccount() + "confRoomId", "");
            if (StringUtils2.isEmpty(confRoomId)) {
                ConferenceService.queryConfRooms(new ConfRoomQueryCallback(conferenceManager, memberList, confInfo, confType, password, autoRecord, callback));
                return;
            }
            ConferenceService.createConference4(memberList, confInfo.getConfName(), confRoomId, confInfo.getReserStartTime(),
                    confInfo.getDuration(), confType, confInfo, password, autoRecord, callback);
            return;
        }
        ConferenceService.createConference4(memberList, confInfo.getConfName(), confInfo.getConfRoomId(), confInfo.getReserStartTime(),
                confInfo.getDuration(), confType, confInfo, password, autoRecord, callback);
    }

    /**
     * Receives the description written on the description screen. The null check covers events
     * that arrive before the views are bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getConferenceDescriptionInfo(DescriptionText event) {
        if (null == event) return;
        if (null != tvConferenceDescription) {
            tvConferenceDescription.setText(event.getDescription());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRemindNoticeInfo(EventRemindNoteBean event) {
        if (null == event) return;
        if (null != mConfAlarmMember) {
            remindNoticePosition = event.getRemindPosition();
            noticeRemindTime = event.getRemindDuration();
            if (9999 == event.getRemindPosition()) {
                mConfAlarmMember.setText(getActivity().getString(R.string.conf_no_notice));
            } else {
                mConfAlarmMember.setText(getActivity().getString(R.string.ytx_reverser_conference_remind, event.getRemindHintText()));
            }
        }
    }

    /**
     * Adds the current user to allList once, using the members' own equality, and returns the live
     * list rather than a copy.
     */
    public final List<YHCConfMember> getMemberList() {
        YHCConfMember yhcConfMember = new YHCConfMember();
        yhcConfMember.setAccount(AppMgr.getUserAccount());
        yhcConfMember.setName(AppMgr.getUserName());
        if (!allList.contains(yhcConfMember)) {
            allList.add(yhcConfMember);
        }
        return allList;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Ends the registration made in showCreateDialog.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onNetworkRetry() {

    }

    @Override
    public final void showCreateDialog() {
        // Builds the title bar inside the root's content view. Its right-side "complete" text
        // triggers the save.
        mNavigationbuilder = new TitleBar.Builder(getActivity(), (ViewGroup) (getRootView().findViewById(R.id.content)));
        mNavigationbuilder.setTitle(getString(R.string.yhc_str_reserve_meeting));
        mNavigationbuilder.enableBoldTitle();
        mNavigationbuilder.setRightTextVisibility(View.VISIBLE);
        mNavigationbuilder.setRightText(getString(R.string.conf_complete));
        mNavigationbuilder.setRightTextColor(CommonUtils2.isNightSkin() ? com.yuntongxun.plugin.common.R.color.text_imblue_blue1_night : com.yuntongxun.plugin.common.R.color.text_imblue_blue1);
        mNavigationbuilder.setFirstRightIconVisibility(View.GONE);
        mNavigationbuilder.setSecondRightIconVisibility(View.GONE);
        mNavigationbuilder.setLeftTextVisibility(View.GONE);
        mNavigationbuilder.setRightTextOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes noticeRemindTime, as last set by the reminder event or the default of 15.
                saveAppointment(AppointConferenceFragment.this, noticeRemindTime);//点击完成预约会议
            }
        });
        mNavigationbuilder.setLeftOnClickListener(new DispatchClickListener2(this,0));
        mNavigationbuilder.build();//创建一次
        // Registers for the description and reminder events. These handlers receive nothing until
        // this method has run.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every return from the room screens. The label shows the number of cached rooms,
        // or the add-room prompt in a different color when the cache is empty.
        int confRoomListCacheLen = ConferenceConstants.confRoomListCacheList.size();
        if (null != tvConferenceBookRoom) {
            if (confRoomListCacheLen > 0) {
                tvConferenceBookRoom.setTextColor(SkinCompatResources.getColor(requireActivity(), com.yuntongxun.plugin.common.R.color.text_grey_grey2));
                tvConferenceBookRoom.setText("已选会议室" + confRoomListCacheLen + "个");
            } else {
                tvConferenceBookRoom.setTextColor(SkinCompatResources.getColor(requireActivity(), com.yuntongxun.plugin.common.R.color.text_grey_grey5));
                tvConferenceBookRoom.setText(R.string.conf_add_room);
            }
        }
    }
}
