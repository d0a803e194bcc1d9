/*
 * Shows the details of one schedule entry, whose id arrives as the intent extra "scheduleId_jump",
 * and lets the current user delete it or answer it as accepted, refused or pending. initView binds
 * the views, registers with EventBus and starts loadCalendarDetail, which sends an asynchronous
 * request with a CalendarDetailCallback3 built around this activity. The static
 * setCalendarDetailResponseData and bindCalendarDetail take the activity as an argument, so the
 * stored response must be set before bindCalendarDetail fills the screen from it. Title bar icons,
 * the bottom answer buttons and the participant row all read that stored response. A
 * SelectTimeEvent triggers a fresh load.
 */
package com.yuntongxun.plugin.im.ui.calendar.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.common.ui.base.ConferenceBaseActivity;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.calendar.response.CalendarDetailResponse;

import java.io.Serializable;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

import app.core.AppContextHolder;
import app.core.CalendarAppendixAdapter;
import app.core.CalendarDeleteCallback;
import app.core.CalendarDetailCallback3;
import app.core.CalendarFileClickListener;
import app.core.CalendarMembersAdapter;
import app.core.CalendarRespondCallback;
import app.core.CalendarServiceHolder;
import app.core.DialogUtils;
import app.core.ExecutableTask;
import app.core.ScheduleDetailRequest;
import app.core.ScheduleUserParams;
import app.core.SelectTimeEvent;
import app.core.SkinResourceResolver;
import app.core.StringUtils2;
import app.core.TitleBar;
import app.core.ToastUtil2;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The route path lets ARouter open this screen by its path string.
 */
@Route(path = "/1_plugin_im/YtxCalendarDetailActivity")
public class YtxCalendarDetailActivity extends ConferenceBaseActivity implements View.OnClickListener {

    /**
     * Public so the static helpers can compare the schedule status with it; status 0 is the to-do
     * state in bindCalendarDetail.
     */
    public static final int DEFAULT_INT = 0;
    private LinearLayout mCalendarPartnerParentLl,mBottomStatusParentLl,mCalendarAddressParentLl,mCalendarAppendixParentLl,mDescriptionParentLl;
    private RecyclerView mAppendixRecycleView, mPartnerRecycleView;
    private TextView mCalendarAddressTv, mBottomAcceptTv, mBottomRefuseTv, mBottomWaitTv, mCalendarTitleTv, mCalendarStartDateTv, mCalendarEndDateTv, mCalendarStartTimeTv, mCalendarEndTimeTv, mCalendarStatusTv, mCalendarOrganizerTv, mCalendarTipsTv, mCalendarPartnerNumTv, mCalendarLengthTv, mDescriptionContentTv, mBottomOverTv,mCalendarPartnerStatusTv;

    private TitleBar.Builder mTitleBuild;
    /**
     * These values match the participationStatus codes counted in bindCalendarDetail and are sent
     * as strings by respondToCalendar.
     */
    private final int CALENDAR_STATUS_DEFAULT_0 = 0;
    private final int CALENDAR_STATUS_ACCEPT_1 = 1;
    private final int CALENDAR_STATUS_REFUSE_2 = 2;
    private final int CALENDAR_STATUS_WAIT_3 = 3;
    /**
     * Holds the current user's own participation status, set in bindCalendarDetail when the user
     * is found among the members; while it stays 0, each of the three answer buttons sends a
     * request.
     */
    private int mCalendarStatus = CALENDAR_STATUS_DEFAULT_0;

    /**
     * At most six members shown in the horizontal row; cleared and refilled on each bind.
     */
    private List<CalendarDetailResponse.MembersDTO> mMemberArr = new ArrayList<>();
    /**
     * Copy of the response's file list, cleared and refilled on each bind and exposed through
     * getAppendixArr.
     */
    private List<CalendarDetailResponse.FileDtoDTO> mAppendixArr = new ArrayList<>();

    private CalendarMembersAdapter mAdapter;
    private CalendarAppendixAdapter mAppendixAdapter;
    /**
     * loadCalendarDetail and deleteCalendar run Integer.parseInt on the id, so a missing extra
     * (null) or a non-numeric value throws NumberFormatException there.
     */
    private String mCalendarId = "", mCreateUserId = "";//日程 id

    /**
     * Null until a detail response has been stored through setCalendarDetailResponseData.
     */
    private CalendarDetailResponse mCalendarDetailResponseData;

    /**
     * Makes sure the title icon visibility is decided and build() is called only on the first
     * bind; later reloads leave the icons as they are.
     */
    private boolean bTitleCreated = false;

    /**
     * Runs on the main thread because it ends in a network request whose result updates views; it
     * only fires after the register call in initView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishSelectTimeEvent(SelectTimeEvent event) {
        loadCalendarDetail();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_calendar_detail;
    }

    @Override
    public final void initView() {
        // Paired with the unregister in onDestroy, so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().register(this);
        mCalendarTitleTv = findViewById(R.id.calendar_detail_title_tv);//标题
        mCalendarStartTimeTv = findViewById(R.id.calendar_detail_start_time_tv);//开始时间
        mCalendarStartDateTv = findViewById(R.id.calendar_detail_start_date_tv);//开始日期
        mCalendarStatusTv = findViewById(R.id.calendar_detail_calendar_status_tv);//日程状态
        mCalendarLengthTv = findViewById(R.id.calendar_detail_time_length_tv);//时长
        mCalendarEndTimeTv = findViewById(R.id.calendar_detail_end_time_tv);//结束时间
        mCalendarEndDateTv = findViewById(R.id.calendar_detail_end_date_tv);//结束日期
        mCalendarPartnerParentLl = findViewById(R.id.calendar_detail_member_parent_ll);//参与人父布局
        mCalendarPartnerParentLl.setOnClickListener(this);
        mCalendarPartnerNumTv = findViewById(R.id.calendar_detail_partner_num_tv);//参与人数
        mCalendarPartnerStatusTv = findViewById(R.id.calendar_detail_partner_status_tv);//参与人状态
        mPartnerRecycleView = findViewById(R.id.calendar_detail_partner_recycle);//参与人
        mCalendarOrganizerTv = findViewById(R.id.calendar_detail_organizer_tv);//组织者名称
        mCalendarTipsTv = findViewById(R.id.calendar_detail_tips_tv);//提示
        mCalendarAddressParentLl = findViewById(R.id.calendar_detail_address_parent_ll);//地址父布局
        mCalendarAddressTv = findViewById(R.id.calendar_detail_address_content_tv);//地址内容
        mCalendarAppendixParentLl = findViewById(R.id.calendar_detail_appendix_parent_ll);//附件父布局
        mAppendixRecycleView = findViewById(R.id.calendar_detail_appendix_recycle);//附件Rv
        mDescriptionParentLl = findViewById(R.id.calendar_detail_description_parent_ll);//描述布局
        mDescriptionContentTv = findViewById(R.id.calendar_detail_description_content_tv);//描述内容
        mBottomStatusParentLl = findViewById(R.id.calendar_detail_bottom_status_parent_ll);//底部状态布局
        mBottomAcceptTv = findViewById(R.id.calendar_detail_accept_tv);//接受
        mBottomAcceptTv.setOnClickListener(this);
        mBottomRefuseTv = findViewById(R.id.calendar_detail_refuse_tv);//拒绝
        mBottomRefuseTv.setOnClickListener(this);
        mBottomWaitTv = findViewById(R.id.calendar_detail_wait_tv);//待定
        mBottomWaitTv.setOnClickListener(this);
        mBottomOverTv = findViewById(R.id.calendar_detail_over_tv);//日程已结束

        // The raw string id; the load and delete requests parse it to an int, while
        // respondToCalendar sends it unparsed.
        mCalendarId = getIntent().getStringExtra("scheduleId_jump");//请求详情接口id
        loadCalendarDetail();// 请求接口
    }

    @Override
    public final void setupNavigationBar() {
        super.setupNavigationBar();
        // The builder is attached to the parent layout but not built here; bindCalendarDetail
        // calls build() once data arrives, so the icon visibilities set below are only defaults
        // that it may change.
        mTitleBuild = new TitleBar.Builder(this, ((ViewGroup) findViewById(R.id.calendar_detail_parent_ll)));
        mTitleBuild.setTitle(getString(R.string.calendar_detail_title));
        mTitleBuild.useDefaultTitleSize();
        mTitleBuild.enableBoldTitle();
        mTitleBuild.setLeftTextVisibility(View.GONE);
        mTitleBuild.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mTitleBuild.setRightTextVisibility(View.GONE);

        // The delete icon is resolved through the skin resolver, so a skinned drawable can replace
        // the default one.
        mTitleBuild.setRightFirstIconRes(SkinResourceResolver.Holder.getInstance().resolveSkinResId(this, R.drawable.icon_delete));//删除
        mTitleBuild.setFirstRightIconVisibility(View.VISIBLE);
        mTitleBuild.setFirstRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // deleteCalendar runs only after the user confirms in this popup.
                DialogUtils.showCommonPopup(YtxCalendarDetailActivity.this, getString(R.string.calendar_detail_del_dialog_title), getString(R.string.calendar_detail_del_dialog_content), getString(R.string.dialog_ok_button), new ExecutableTask() {
                    @Override
                    public final void execute() {
                        deleteCalendar(YtxCalendarDetailActivity.this);//删除日程
                    }
                });
            }
        });
        mTitleBuild.setSecondRightIconVisibility(View.VISIBLE);
        mTitleBuild.setRightSecondIconRes(SkinResourceResolver.Holder.getInstance().resolveSkinResId(this, R.drawable.icon_editor));//编辑
        mTitleBuild.setSecondRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Editing is refused with a toast once the loaded schedule has status 2, the
                // status bindCalendarDetail shows as ended; before any detail is loaded the getter
                // returns null and this check is skipped.
                if (getCalendarDetailResponseData(YtxCalendarDetailActivity.this) != null && getCalendarDetailResponseData(YtxCalendarDetailActivity.this).getStatus() == 2) {
                    ToastUtil2.showToastMessage(getString(R.string.calendar_detail_over), Toast.LENGTH_SHORT);//日程已结束
                    return;
                }
                ToastUtil2.showToastMessage(AppContextHolder.getLocalizedContext().getResources().getString(com.yuntongxun.plugin.common.R.string.comm_wait_developer_adapt), Toast.LENGTH_SHORT);
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Passes the full member list, not the six-item mMemberArr, to the participant screen;
        // before a detail is loaded it passes an empty list.
        if (view.getId() == R.id.calendar_detail_member_parent_ll) {//跳转参与人页面
            List<CalendarDetailResponse.MembersDTO> arr = new ArrayList<>();
            if (mCalendarDetailResponseData != null) {
                arr.addAll(mCalendarDetailResponseData.getMembers());
            }
            Intent intent = new Intent(this, YtxCalendarParticipantActivity.class);
            Bundle bundle = new Bundle();
            // The cast is needed because putSerializable takes a Serializable and the variable is
            // typed as List; the ArrayList behind it is Serializable.
            bundle.putSerializable("key_participant_members", (Serializable) arr);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (view.getId() == R.id.calendar_detail_accept_tv) {//接受
            // The request is skipped when the stored status already matches the button;
            // mCalendarStatus changes only when the detail is bound again.
            if (mCalendarStatus != CALENDAR_STATUS_ACCEPT_1) {//状态为接受不用再请求回复接口
                respondToCalendar(CALENDAR_STATUS_ACCEPT_1, mCalendarId, AppMgr.getUserId());
            }
        } else if (view.getId() == R.id.calendar_detail_refuse_tv) {//拒绝
            if (mCalendarStatus != CALENDAR_STATUS_REFUSE_2) {//状态为拒绝不用再请求回复接口
                respondToCalendar(CALENDAR_STATUS_REFUSE_2, mCalendarId, AppMgr.getUserId());
            }
        } else if (view.getId() == R.id.calendar_detail_wait_tv) {//待定
            if (mCalendarStatus != CALENDAR_STATUS_WAIT_3) {//状态为待定不用再请求回复接口
                respondToCalendar(CALENDAR_STATUS_WAIT_3, mCalendarId, AppMgr.getUserId());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // 注销事件订阅
        EventBus.getDefault().unregister(this);
    }

    public final void loadCalendarDetail() {
        // Throws NumberFormatException before any request is built if mCalendarId is null or not a
        // decimal integer.
        ScheduleDetailRequest scheduleDetailRequest = new ScheduleDetailRequest(Integer.parseInt(mCalendarId), AppMgr.getUserId());
        CalendarDetailCallback3 calendarDetailCallback3 = new CalendarDetailCallback3(this);
        // If no calendar service is available, nothing is sent and the screen stays unbound; the
        // result otherwise reaches CalendarDetailCallback3 asynchronously.
        if (CalendarServiceHolder.getCalendarService() != null) {
            CalendarServiceHolder.getCalendarService().getScheduleDetail(scheduleDetailRequest).enqueue(calendarDetailCallback3);
        }
    }

    //删除日程
    public static void deleteCalendar(YtxCalendarDetailActivity ytxCalendarDetailActivity) {
        // Static, so the confirm task can pass the activity in; it reads the activity's
        // mCalendarId, which must parse as an int, and sends it with the current user id to
        // deleteMeetingByCreator, handing the result to a CalendarDeleteCallback built on the same
        // activity.
        ScheduleUserParams scheduleUserParams = new ScheduleUserParams();
        scheduleUserParams.setScheduleId(Integer.parseInt(ytxCalendarDetailActivity.mCalendarId));
        scheduleUserParams.setUserId(AppMgr.getUserId());
        CalendarDeleteCallback calendarDeleteCallback = new CalendarDeleteCallback(ytxCalendarDetailActivity);
        if (CalendarServiceHolder.getCalendarService() != null) {
            CalendarServiceHolder.getCalendarService().deleteMeetingByCreator(scheduleUserParams).enqueue(calendarDeleteCallback);
        }
    }


    //回应日程（接受/拒绝/待定）
    public final void respondToCalendar(int calendarStatus, String id, String uid) {
        // Sends the status as a string, for example 1 becomes "1"; the local mCalendarStatus is
        // not touched here, so the buttons change only when the detail is bound again.
        CalendarRespondCallback calendarRespondCallback = new CalendarRespondCallback(this);
        if (CalendarServiceHolder.getCalendarService() != null) {
            CalendarServiceHolder.getCalendarService().updateScheduleStatus(id, uid, String.valueOf(calendarStatus)).enqueue(calendarRespondCallback);
        }
    }


    //将日程详情绑定到界面
    public static void bindCalendarDetail(YtxCalendarDetailActivity ytxCalendarDetailActivity) {
        // Does nothing when no response is stored. Otherwise it fills the screen in this order:
        // title icons, start time, status, duration, end time, participants, organizer, reminder,
        // address, files, description and finally the user's own answer buttons.
        if (ytxCalendarDetailActivity.mCalendarDetailResponseData != null) {
            ytxCalendarDetailActivity.mCreateUserId = ytxCalendarDetailActivity.mCalendarDetailResponseData.getCreateUser();
            // Icon rules: for status 0 the edit icon is visible only to the creator and delete is
            // always visible; for any other status delete is hidden from the creator, visible to
            // others, and edit is hidden.
            if (ytxCalendarDetailActivity.mTitleBuild != null && !ytxCalendarDetailActivity.bTitleCreated) {
                if (ytxCalendarDetailActivity.mCalendarDetailResponseData.getStatus() == DEFAULT_INT) {//待办
                    // A null creator id counts as someone else's schedule.
                    if (ytxCalendarDetailActivity.mCreateUserId != null && ytxCalendarDetailActivity.mCreateUserId.equals(AppMgr.getUserId())) {
                        ytxCalendarDetailActivity.mTitleBuild.setSecondRightIconVisibility(View.VISIBLE);//显示编辑日程按钮
                    } else {
                        ytxCalendarDetailActivity.mTitleBuild.setSecondRightIconVisibility(View.GONE);//隐藏编辑日程按钮
                    }
                    ytxCalendarDetailActivity.mTitleBuild.setFirstRightIconVisibility(View.VISIBLE);//显示删除日程按钮
                } else {
                    if (ytxCalendarDetailActivity.mCreateUserId != null && ytxCalendarDetailActivity.mCreateUserId.equals(AppMgr.getUserId())) {
                        ytxCalendarDetailActivity.mTitleBuild.setFirstRightIconVisibility(View.GONE);//隐藏删除日程按钮
                    } else {
                        ytxCalendarDetailActivity.mTitleBuild.setFirstRightIconVisibility(View.VISIBLE);//显示删除日程按钮
                    }
                    ytxCalendarDetailActivity.mTitleBuild.setSecondRightIconVisibility(View.GONE);//隐藏编辑日程按钮
                }
                // build() runs once, and the flag set next stops later binds from rebuilding the
                // title bar.
                ytxCalendarDetailActivity.mTitleBuild.build();
                ytxCalendarDetailActivity.bTitleCreated = true;
            }

            //标题
            ytxCalendarDetailActivity.mCalendarTitleTv.setText(ytxCalendarDetailActivity.mCalendarDetailResponseData.getScheduleName());
            // 开始时间，显示时分
            String startTime = ytxCalendarDetailActivity.mCalendarDetailResponseData.getStartTime();
            // substring(11, 16) assumes a layout of year-month-day, a space, then hour:minute, so
            // characters 11 to 15 hold the time; the length check keeps index 16 in range, and a
            // null or shorter value shows empty text.
            String startTimeHM = "";
            if (startTime != null && startTime.length() > 15) {
                startTimeHM = startTime.substring(11, 16);
            }
            ytxCalendarDetailActivity.mCalendarStartTimeTv.setText(startTimeHM);
            //开始日期
            ytxCalendarDetailActivity.mCalendarStartDateTv.setText(formatDate(ytxCalendarDetailActivity.mCalendarDetailResponseData.getStartTime()));

            // A status other than 0, 1 or 2 leaves the status text and both bottom areas as they
            // were.
            int status = ytxCalendarDetailActivity.mCalendarDetailResponseData.getStatus();
            if (status == DEFAULT_INT) {//待办
                ytxCalendarDetailActivity.mCalendarStatusTv.setText(ytxCalendarDetailActivity.getString(R.string.calendar_status_0));
                ytxCalendarDetailActivity.mCalendarStatusTv.setTextColor(ytxCalendarDetailActivity.getResources().getColor(com.yuntongxun.plugin.common.R.color.calendar_FFFFA900));
                // The answer bar is shown for statuses 0 and 1; status 2 swaps it for the ended
                // text.
                ytxCalendarDetailActivity.mBottomStatusParentLl.setVisibility(View.VISIBLE);
                ytxCalendarDetailActivity.mBottomOverTv.setVisibility(View.GONE);
            } else if (status == 1) {//进行中
                ytxCalendarDetailActivity.mCalendarStatusTv.setText(ytxCalendarDetailActivity.getString(R.string.calendar_status_1));
                ytxCalendarDetailActivity.mCalendarStatusTv.setTextColor(ytxCalendarDetailActivity.getResources().getColor(com.yuntongxun.plugin.common.R.color.calendar_FF00CC44));
                ytxCalendarDetailActivity.mBottomStatusParentLl.setVisibility(View.VISIBLE);
                ytxCalendarDetailActivity.mBottomOverTv.setVisibility(View.GONE);
            } else if (status == 2) {//已结束
                ytxCalendarDetailActivity.mCalendarStatusTv.setText(ytxCalendarDetailActivity.getString(R.string.calendar_status_2));
                ytxCalendarDetailActivity.mCalendarStatusTv.setTextColor(ytxCalendarDetailActivity.getResources().getColor(R.color.white));
                ytxCalendarDetailActivity.mBottomStatusParentLl.setVisibility(View.GONE);
                ytxCalendarDetailActivity.mBottomOverTv.setVisibility(View.VISIBLE);
            }

            //时长
            try {
                // The duration is the end minus the start in milliseconds, divided by 60,000 and
                // truncated to whole minutes: a 5,400,000 ms gap gives 90, which formatDuration
                // turns into text. On a ParseException the previous text stays and the stack trace
                // is printed.
                long startTimeLong = DateUtils2.parseToMillis(ytxCalendarDetailActivity.mCalendarDetailResponseData.getStartTime());
                long calendarLength = DateUtils2.parseToMillis(ytxCalendarDetailActivity.mCalendarDetailResponseData.getEndTime()) - startTimeLong;
                long time = calendarLength / (60 * 1000);
                ytxCalendarDetailActivity.mCalendarLengthTv.setText(DateUtils2.formatDuration(time));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // 结束时间，显示时分
            String endTime = ytxCalendarDetailActivity.mCalendarDetailResponseData.getEndTime();
            String endTimeHM = "";
            if (endTime != null && endTime.length() > 15) {
                endTimeHM = endTime.substring(11, 16);
            }
            ytxCalendarDetailActivity.mCalendarEndTimeTv.setText(endTimeHM);
            //结束日期
            ytxCalendarDetailActivity.mCalendarEndDateTv.setText(formatDate(ytxCalendarDetailActivity.mCalendarDetailResponseData.getEndTime()));

            // The section appears only with more than one member, so a schedule with a single
            // member hides it.
            if (ytxCalendarDetailActivity.mCalendarDetailResponseData.getMembers() != null && ytxCalendarDetailActivity.mCalendarDetailResponseData.getMembers().size() > 1) {
                ytxCalendarDetailActivity.mCalendarPartnerParentLl.setVisibility(View.VISIBLE);
                //参与人 赋值
                int allPartnerNum = ytxCalendarDetailActivity.mCalendarDetailResponseData.getMembers().size();
                // The count shown is the full member total, even though the row below shows at
                // most six.
                ytxCalendarDetailActivity.mCalendarPartnerNumTv.setText(String.format(ytxCalendarDetailActivity.getString(R.string.calendar_detail_partner_num), allPartnerNum));
                //参与人状态 赋值
                int acceptUserNum = 0, refuseUserNum = 0, waitUserNum = 0, noAnswerUserNum = 0;
                // Codes 1, 2 and 3 count as accepted, refused and pending; any other code, 0
                // included, counts as no answer. Statuses 1, 1, 0, 3 give 2, 0, 1, 1.
                for (int i = 0; i < allPartnerNum; i++) {
                    int partnerStatus = ytxCalendarDetailActivity.mCalendarDetailResponseData.getMembers().get(i).getParticipationStatus();
                    if (partnerStatus == 1) {
                        acceptUserNum++;
                    } else if (partnerStatus == 2) {
                        refuseUserNum++;
                    } else if (partnerStatus == 3) {
                        waitUserNum++;
                    } else {
                        noAnswerUserNum++;
                    }
                }
                String partnerStatus = String.format(ytxCalendarDetailActivity.getString(R.string.calendar_detail_partner_status), acceptUserNum, refuseUserNum, waitUserNum, noAnswerUserNum);
                ytxCalendarDetailActivity.mCalendarPartnerStatusTv.setText(partnerStatus);
                // 参与人列表 个数少于等于六显示全部，多于六只显示六个
                LinearLayoutManager manager = new LinearLayoutManager(ytxCalendarDetailActivity);
                manager.setOrientation(RecyclerView.HORIZONTAL);
                ytxCalendarDetailActivity.mPartnerRecycleView.setLayoutManager(manager);
                ytxCalendarDetailActivity.mMemberArr.clear();
                // With 9 members only indices 0 to 5 go into the row.
                if (ytxCalendarDetailActivity.mCalendarDetailResponseData.getMembers().size() > 6) {
                    for (int i = 0; i < 6; i++) {
                        ytxCalendarDetailActivity.mMemberArr.add(ytxCalendarDetailActivity.mCalendarDetailResponseData.getMembers().get(i));
                    }
                } else {
                    ytxCalendarDetailActivity.mMemberArr.addAll(ytxCalendarDetailActivity.mCalendarDetailResponseData.getMembers());
                }
                ytxCalendarDetailActivity.mAdapter = new CalendarMembersAdapter(ytxCalendarDetailActivity, ytxCalendarDetailActivity.mMemberArr, R.layout.item_calendar_detail_member);
                ytxCalendarDetailActivity.mPartnerRecycleView.setAdapter(ytxCalendarDetailActivity.mAdapter);
            } else {
                ytxCalendarDetailActivity.mCalendarPartnerParentLl.setVisibility(View.GONE);
            }
            //组织者 赋值
            ytxCalendarDetailActivity.mCalendarOrganizerTv.setText(ytxCalendarDetailActivity.mCalendarDetailResponseData.getCreatorName());
            //提示 赋值
            ytxCalendarDetailActivity.mCalendarTipsTv.setText(ytxCalendarDetailActivity.mCalendarDetailResponseData.getReminder());
            //地址 赋值
            if (ytxCalendarDetailActivity.mCalendarDetailResponseData.getAddressDto() != null) {
                // The text is cleared in the else branch so a reload without an address leaves no
                // old address behind.
                ytxCalendarDetailActivity.mCalendarAddressParentLl.setVisibility(View.VISIBLE);
                ytxCalendarDetailActivity.mCalendarAddressTv.setText(ytxCalendarDetailActivity.mCalendarDetailResponseData.getAddressDto().getAddress());
            } else {
                ytxCalendarDetailActivity.mCalendarAddressParentLl.setVisibility(View.GONE);
                ytxCalendarDetailActivity.mCalendarAddressTv.setText("");
            }

            //附件列表 赋值
            if (ytxCalendarDetailActivity.mCalendarDetailResponseData.getFileDto() != null && ytxCalendarDetailActivity.mCalendarDetailResponseData.getFileDto().size() > 0) {
                // Shown only for a non-empty file list; the click listener gets the activity, so
                // it can reach the list through getAppendixArr.
                ytxCalendarDetailActivity.mCalendarAppendixParentLl.setVisibility(View.VISIBLE);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ytxCalendarDetailActivity);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                ytxCalendarDetailActivity.mAppendixRecycleView.setLayoutManager(linearLayoutManager);
                ytxCalendarDetailActivity.mAppendixArr.clear();
                ytxCalendarDetailActivity.mAppendixArr.addAll(ytxCalendarDetailActivity.mCalendarDetailResponseData.getFileDto());
                ytxCalendarDetailActivity.mAppendixAdapter = new CalendarAppendixAdapter(ytxCalendarDetailActivity, ytxCalendarDetailActivity.mAppendixArr, R.layout.item_calendar_appendix, null, false);
                ytxCalendarDetailActivity.mAppendixRecycleView.setAdapter(ytxCalendarDetailActivity.mAppendixAdapter);
                ytxCalendarDetailActivity.mAppendixAdapter.setOnItemClickListener(new CalendarFileClickListener(ytxCalendarDetailActivity));
            } else {
                ytxCalendarDetailActivity.mCalendarAppendixParentLl.setVisibility(View.GONE);
            }

            //描述 赋值
            if (StringUtils2.isEmpty(ytxCalendarDetailActivity.mCalendarDetailResponseData.getScheduleDescribe())) {
                ytxCalendarDetailActivity.mDescriptionParentLl.setVisibility(View.GONE);
                ytxCalendarDetailActivity.mDescriptionContentTv.setText("");
            } else {
                ytxCalendarDetailActivity.mDescriptionParentLl.setVisibility(View.VISIBLE);
                ytxCalendarDetailActivity.mDescriptionContentTv.setText(ytxCalendarDetailActivity.mCalendarDetailResponseData.getScheduleDescribe());
            }

            //判断我的响应状态
            if (ytxCalendarDetailActivity.mCalendarDetailResponseData.getMembers() != null) {
                for (int i = 0; i < ytxCalendarDetailActivity.mCalendarDetailResponseData.getMembers().size(); i++) {
                    String userId = ytxCalendarDetailActivity.mCalendarDetailResponseData.getMembers().get(i).getUserId();
                    // Called on the current user id, so a member with a null id simply does not
                    // match.
                    if (AppMgr.getUserId().equals(userId)) {
                        ytxCalendarDetailActivity.mCalendarStatus = ytxCalendarDetailActivity.mCalendarDetailResponseData.getMembers().get(i).getParticipationStatus();
                        // All three buttons are first reset to their default text and icons so
                        // that a status change after a reload removes the old highlight.
                        ytxCalendarDetailActivity.mBottomAcceptTv.setText(ytxCalendarDetailActivity.getString(R.string.calendar_detail_go_accept));
                        ytxCalendarDetailActivity.mBottomAcceptTv.setTextColor(ytxCalendarDetailActivity.getResources().getColor(com.yuntongxun.plugin.common.R.color.c_3377ff));
                        ytxCalendarDetailActivity.setStatusDrawable(ytxCalendarDetailActivity.mBottomAcceptTv, R.drawable.icon_go_accept);
                        ytxCalendarDetailActivity.mBottomRefuseTv.setText(ytxCalendarDetailActivity.getString(R.string.calendar_detail_refuse));
                        ytxCalendarDetailActivity.setStatusDrawable(ytxCalendarDetailActivity.mBottomRefuseTv, R.drawable.icon_refuse);
                        ytxCalendarDetailActivity.mBottomWaitTv.setText(ytxCalendarDetailActivity.getString(R.string.calendar_detail_wait));
                        ytxCalendarDetailActivity.setStatusDrawable(ytxCalendarDetailActivity.mBottomWaitTv, R.drawable.icon_wait);
                        // Only the accepted state also changes the text color; refused and pending
                        // change only text and icon.
                        if (ytxCalendarDetailActivity.mCalendarStatus == 1) {
                            ytxCalendarDetailActivity.mBottomAcceptTv.setText(ytxCalendarDetailActivity.getString(R.string.calendar_detail_had_accept));
                            ytxCalendarDetailActivity.mBottomAcceptTv.setTextColor(ytxCalendarDetailActivity.getResources().getColor(com.yuntongxun.plugin.common.R.color.calendar_FF00A336));
                            ytxCalendarDetailActivity.setStatusDrawable(ytxCalendarDetailActivity.mBottomAcceptTv, R.drawable.icon_had_accept);
                        } else if (ytxCalendarDetailActivity.mCalendarStatus == 2) {
                            ytxCalendarDetailActivity.mBottomRefuseTv.setText(ytxCalendarDetailActivity.getString(R.string.calendar_detail_had_refuse));
                            ytxCalendarDetailActivity.setStatusDrawable(ytxCalendarDetailActivity.mBottomRefuseTv, R.drawable.icon_had_refuse);
                        } else if (ytxCalendarDetailActivity.mCalendarStatus == 3) {
                            ytxCalendarDetailActivity.mBottomWaitTv.setText(ytxCalendarDetailActivity.getString(R.string.calendar_detail_had_wait));
                            ytxCalendarDetailActivity.setStatusDrawable(ytxCalendarDetailActivity.mBottomWaitTv, R.drawable.icon_had_wait);
                        }
                        break;
                    }
                }
            }
        }
    }

    /**
     * getDrawable(int) without a theme is what the lint suppression covers.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    public final void setStatusDrawable(TextView textView, int drawableId) {
        Drawable rightDrawable = getResources().getDrawable(drawableId);
        // The drawable goes in the first (left) slot at its own size, and the other three slots
        // are cleared.
        textView.setCompoundDrawablesWithIntrinsicBounds(rightDrawable, null, null, null);
    }

    /**
     * Takes the first ten characters and turns the first '-' into 年 and the others into 月, then
     * appends 日, so "YYYY-MM-DD hh:mm" becomes "YYYY年MM月DD日". The length must be over ten, so a
     * null value or a bare ten-character date gives empty text.
     */
    public static String formatDate(String time) {
        String formatTime = "";
        if (time != null && time.length() > 10) {
            String date = time.substring(0, 10);
            date = date.replaceFirst("-", "年").replace("-", "月");
            formatTime = date + "日";
        }
        return formatTime;
    }

    /**
     * Null until a response has been stored; the edit icon handler reads it to check the status.
     */
    public static CalendarDetailResponse getCalendarDetailResponseData(YtxCalendarDetailActivity ytxCalendarDetailActivity) {
        return ytxCalendarDetailActivity.mCalendarDetailResponseData;
    }

    /**
     * bindCalendarDetail reads what is stored here, so this must be called before it.
     */
    public static void setCalendarDetailResponseData(YtxCalendarDetailActivity ytxCalendarDetailActivity, CalendarDetailResponse calendarDetailResponse) {
        ytxCalendarDetailActivity.mCalendarDetailResponseData = calendarDetailResponse;
    }

    /**
     * Returns the field itself, not a copy, as a raw List; its contents are replaced on each bind.
     */
    public static List getAppendixArr(YtxCalendarDetailActivity ytxCalendarDetailActivity) {
        return ytxCalendarDetailActivity.mAppendixArr;
    }
}
