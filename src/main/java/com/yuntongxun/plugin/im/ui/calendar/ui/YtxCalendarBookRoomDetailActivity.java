/*
 * Shows the details of one booked meeting room schedule. onCreate reads scheduleId from the
 * launching intent and requests the schedule detail with the current user id, through a callback
 * that holds the shared view model. It then observes that view model's detail LiveData with a
 * second callback built around this activity. bindScheduleDetail fills the text views and the
 * member strip, and records the booking id and room name. requestBookDetail later reuses that
 * booking id to send a delete request. The static helpers take the activity as a parameter and
 * read or write its private fields directly.
 */
package com.yuntongxun.plugin.im.ui.calendar.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.net.model.CalendarScheduleDetailResponse;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.core.BasePresenter;
import app.core.CalendarDetailCallback;
import app.core.CalendarDetailCallback2;
import app.core.CalendarServiceHolder;
import app.core.BookRequest;
import app.core.CalendarViewModel;
import app.core.CircleEvent;
import app.core.ConferenceMemberAdapter;
import app.core.ConferenceRoomBookHelper;
import app.core.DeleteRoomBookListener;
import org.greenrobot.eventbus.EventBus;
import app.core.RouterHelper;
import app.core.StringUtils2;

/**
 * The activity is opened by this route path, and it opens the member list screen the same way.
 */
@Route(path = "/plugin_im/ytxCalendarBookRoomDetailActivity")
public class YtxCalendarBookRoomDetailActivity extends SuperPresenterActivity implements View.OnClickListener {

    private ConferenceMemberAdapter adapter;
    /**
     * Holds every attendee from the detail response. bindScheduleDetail only appends to it, and
     * onClick posts the whole list.
     */
    private List<CircleEvent> memberCountList = new ArrayList<>();
    /**
     * Holds at most SHOW_MEMBERS_MAX_LENGTH leading entries of memberCountList. It is a subList
     * view, so it shares storage with that list.
     */
    List<CircleEvent> adapterList = new ArrayList<>();
    public static final int UNSET_VALUE = 0;
    /**
     * Times are cut at the last occurrence of this separator, which drops the seconds part.
     */
    private static final String CONFERENCE_END_SYMBOL = ":";
    private static final int SHOW_MEMBERS_MAX_LENGTH = 5;

    /**
     * Filled from the intent extra of the same name when RouterHelper.inject runs. If the extra is
     * absent it keeps the default 0.
     */
    @Autowired(name = "scheduleId")
    int scheduleId;

    private CalendarViewModel calendarViewModel;

    private TextView tv_schedule_name;
    private TextView tv_start_time;
    private TextView tv_start_date;
    private TextView tv_duration;
    private TextView tv_end_time;
    private TextView tv_end_date;
    private TextView tv_schedule_type;
    private TextView tv_schedule_creator;
    private TextView tv_schedule_room;
    private TextView tv_join_numbers;
    private RecyclerView rv_member_list;

    private String meetingRoomStr;
    /**
     * Parsed from the schedule's sourceId in bindScheduleDetail. It stays 0 until a detail has
     * been bound.
     */
    private int conferenceBookId;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_calendar_book_detail;
    }

    @Override
    public final BasePresenter getPresenter() {
        // The presenter is created lazily, and requestBookDetail does the same, so both paths
        // share one ConferenceRoomBookHelper.
        if (mPresenter == null)
            mPresenter = new ConferenceRoomBookHelper();
        return (ConferenceRoomBookHelper) mPresenter;
    }

    @Override
    public void onClick(View v) {
        // Only the attendee-count view is wired to this listener.
        if (v.getId() == R.id.tv_join_numbers) {
            //携带成员列表跳转到参会人员列表
            EventBus.getDefault().post(new CircleEvent(memberCountList));
            // The posted list is the full member list, not the capped one shown in the strip.
            RouterHelper.build("/plugin_im/ytxCalendarMemberListActivity")
                    .navigation();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before scheduleId is read for the request below, or the request would
        // carry 0.
        RouterHelper.inject(this);

        // The view model is scoped to this activity, and the request callback and the observer
        // both use this one instance.
        calendarViewModel = new ViewModelProvider(this).get(CalendarViewModel.class);

        tv_schedule_name = findViewById(R.id.tv_schedule_name);
        tv_start_time = findViewById(R.id.tv_start_time);
        tv_start_date = findViewById(R.id.tv_start_date);
        tv_duration = findViewById(R.id.tv_duration);
        tv_end_time = findViewById(R.id.tv_end_time);
        tv_end_date = findViewById(R.id.tv_end_date);
        tv_schedule_type = findViewById(R.id.tv_schedule_type);
        tv_schedule_creator = findViewById(R.id.tv_schedule_creator);
        tv_schedule_room = findViewById(R.id.tv_schedule_room);
        tv_join_numbers = findViewById(R.id.tv_join_numbers);
        rv_member_list = findViewById(R.id.rv_member_list);

        //请求会议室预定详情
        CalendarDetailCallback detailCallback = new CalendarDetailCallback(calendarViewModel);
        BookRequest request = new BookRequest();
        request.setScheduleId(scheduleId);
        request.setUserId(AppMgr.getUserId());
        // When no service is available, no request is sent and the screen stays empty.
        if (CalendarServiceHolder.getCalendarService() != null) {
            CalendarServiceHolder.getCalendarService().getCalendarScheduleDetail(request).enqueue(detailCallback);
        }

        tv_join_numbers.setOnClickListener(this);

        setActionBarTitle("会议室预约详情");

        // The observer is tied to this activity's lifecycle, so detail updates are delivered only
        // while it is active.
        calendarViewModel.getDetailLiveData().observe(this, new CalendarDetailCallback2(this));
    }

    // 供回调读取当前会议室名称
    public static String getMeetingRoomStr(YtxCalendarBookRoomDetailActivity ytxCalendarBookRoomDetailActivity) {
        return ytxCalendarBookRoomDetailActivity.meetingRoomStr;
    }

    public static void requestBookDetail(YtxCalendarBookRoomDetailActivity ytxCalendarBookRoomDetailActivity) {
        //删除预定的会议
        Map<String, Object> hashMap = new HashMap<>(10);
        List<Integer> list = new ArrayList<>();
        list.add(ytxCalendarBookRoomDetailActivity.conferenceBookId);
        hashMap.put("bookIds", list);
        String jsonString = JSON.toJSONString(hashMap);
        if (ytxCalendarBookRoomDetailActivity.mPresenter == null)
            ytxCalendarBookRoomDetailActivity.mPresenter = new ConferenceRoomBookHelper();
        ((ConferenceRoomBookHelper) ytxCalendarBookRoomDetailActivity.mPresenter).deleteConferenceRoomBook(jsonString, new DeleteRoomBookListener(ytxCalendarBookRoomDetailActivity));
    }

    public static void bindScheduleDetail(YtxCalendarBookRoomDetailActivity ytxCalendarBookRoomDetailActivity,
                                          CalendarScheduleDetailResponse.CalendarScheduleDetailBean calendarScheduleDetail) {
        if (calendarScheduleDetail != null) {
            // Integer.parseInt throws NumberFormatException if sourceId is not a decimal integer,
            // and then nothing below is bound.
            ytxCalendarBookRoomDetailActivity.conferenceBookId = Integer.parseInt(calendarScheduleDetail.getSourceId());
            //主题
            ytxCalendarBookRoomDetailActivity.tv_schedule_name.setText(calendarScheduleDetail.getScheduleName());
            //发起人
            ytxCalendarBookRoomDetailActivity.tv_schedule_creator.setText(calendarScheduleDetail.getCreatorName());
            // Room, address and type are set only when room info is present. Otherwise
            // meetingRoomStr keeps its previous value.
            if (calendarScheduleDetail.getMeetingRoomInfo() != null) {
                ytxCalendarBookRoomDetailActivity.meetingRoomStr = calendarScheduleDetail.getMeetingRoomInfo().getMeetingRoom();
                //地点
                ytxCalendarBookRoomDetailActivity.tv_schedule_room.setText(MessageFormat.format("{0}{1}", calendarScheduleDetail.getMeetingRoomInfo().getAddress(), calendarScheduleDetail.getMeetingRoomInfo().getMeetingRoom()));
                //类型
                ytxCalendarBookRoomDetailActivity.tv_schedule_type.setText(calendarScheduleDetail.getMeetingRoomInfo().getRoomType());
            }
            //时间
            if (!StringUtils2.isEmpty(calendarScheduleDetail.getStartTime())) {
                String startTimeStr = calendarScheduleDetail.getStartTime();
                String[] strs = {};
                if (!StringUtils2.isEmpty(startTimeStr)) {
                    // The value is split on a space into a date part and a time part. For example,
                    // a time part of 09:30:00 becomes 09:30, because it is cut at the last colon.
                    strs = startTimeStr.split(" ");
                }
                ytxCalendarBookRoomDetailActivity.tv_start_date.setText(formatDate(strs[0]));
                ytxCalendarBookRoomDetailActivity.tv_start_time.setText(!StringUtils2.isEmpty(strs[1]) && strs[1].contains(CONFERENCE_END_SYMBOL) ? strs[1].substring(0, strs[1].lastIndexOf(CONFERENCE_END_SYMBOL)) : "");
            }
            // An empty end time leaves the end date and end time views unchanged. Otherwise it is
            // parsed exactly like the start time.
            if (StringUtils2.isEmpty(calendarScheduleDetail.getEndTime())) {
            } else {
                String endTimeStr = !StringUtils2.isEmpty(calendarScheduleDetail.getEndTime()) ? calendarScheduleDetail.getEndTime() : "";
                String[] strs2 = {};
                if (!StringUtils2.isEmpty(endTimeStr)) {
                    strs2 = endTimeStr.split(" ");
                }
                ytxCalendarBookRoomDetailActivity.tv_end_date.setText(formatDate(strs2[0]));
                ytxCalendarBookRoomDetailActivity.tv_end_time.setText(!StringUtils2.isEmpty(strs2[1]) && strs2[1].contains(CONFERENCE_END_SYMBOL) ? strs2[1].substring(0, strs2[1].lastIndexOf(CONFERENCE_END_SYMBOL)) : "");
            }
            //时长
            ytxCalendarBookRoomDetailActivity.tv_duration.setText(MessageFormat.format("{0}分钟", calendarScheduleDetail.getDuration()));
            // The count comes from getCountMembers, not from the size of the members list.
            ytxCalendarBookRoomDetailActivity.tv_join_numbers.setText(MessageFormat.format("{0}人 >", calendarScheduleDetail.getCountMembers()));
            if (calendarScheduleDetail.getMembers() != null
                    && calendarScheduleDetail.getMembers().size() > 0) {
                int memberSize = calendarScheduleDetail.getMembers().size();
                // Each member is copied into a CircleEvent carrying id, name and photo. Calling
                // this method again replaces the members bound before.
                ytxCalendarBookRoomDetailActivity.memberCountList.clear();
                for (CalendarScheduleDetailResponse.InviteMemberBean inviteMemberBean : calendarScheduleDetail.getMembers()) {
                    CircleEvent circleEvent = new CircleEvent();
                    circleEvent.setMemberId(inviteMemberBean.getUserId());
                    circleEvent.setUserName(inviteMemberBean.getUserName());
                    circleEvent.photoUrl = inviteMemberBean.getPhotoUrl();
                    ytxCalendarBookRoomDetailActivity.memberCountList.add(circleEvent);
                }
                // Caps the strip at SHOW_MEMBERS_MAX_LENGTH. With 7 members position is 5, and
                // with 3 members it is 3.
                int position = memberSize <= SHOW_MEMBERS_MAX_LENGTH ? calendarScheduleDetail.getMembers().size() : SHOW_MEMBERS_MAX_LENGTH;
                ytxCalendarBookRoomDetailActivity.adapterList = ytxCalendarBookRoomDetailActivity.memberCountList.subList(0, position);
                ytxCalendarBookRoomDetailActivity.adapter = new ConferenceMemberAdapter(ytxCalendarBookRoomDetailActivity, ytxCalendarBookRoomDetailActivity.adapterList);
                // The layout is horizontal, so the capped attendees show as a single row.
                LinearLayoutManager layoutManager = new LinearLayoutManager(ytxCalendarBookRoomDetailActivity, LinearLayoutManager.HORIZONTAL, false);
                ytxCalendarBookRoomDetailActivity.rv_member_list.setLayoutManager(layoutManager);
                ytxCalendarBookRoomDetailActivity.rv_member_list.setAdapter(ytxCalendarBookRoomDetailActivity.adapter);
                ytxCalendarBookRoomDetailActivity.adapter.notifyDataSetChanged();
            }
        }
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDate(String date) {
        Date d;
        String str = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            d = simpleDateFormat.parse(date);
            // The same variable is reused, now holding the output pattern.
            simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
            str = simpleDateFormat.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Returns an empty string when parsing fails.
        return str;
    }
}
