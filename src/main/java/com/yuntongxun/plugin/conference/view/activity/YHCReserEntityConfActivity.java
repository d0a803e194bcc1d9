/*
 * Shows one meeting room's day as a horizontal grid of quarter-hour slots and lets the user book a
 * range in it, either as a new reservation or as an edit of the conference passed in the intent.
 * onCreate reads the extras, works out the room id and query window, wires the views and starts a
 * background load whose result is delivered on the main thread. buildOccupiesList turns the room's
 * occupancy records into the flat slot list the TimeSlotAdapter shows, and bindRoomData fills the
 * header views and scrolls the grid. The activity and adapter share occupiesList and currentHour,
 * so getSelectedStartMillis only gives a correct time after that list is built.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.CommonUtils;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.conference.bean.ConEntityfRoomBean;
import com.yuntongxun.plugin.conference.bean.ConfOccupiesBean;
import com.yuntongxun.plugin.conference.bean.NetConference;
import com.yuntongxun.plugin.conference.bean.YHCConfInfo;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import app.core.CallbackDispatcher;
import app.core.ConfCreateCallback;
import app.core.ConfLoadCallback;
import app.core.ConfNameLengthWatcher;
import app.core.ConfThemeInputFilter;
import app.core.ConferenceManager;
import app.core.DateUtils3;
import app.core.GlideImageHelper;
import app.core.MiscUtils;
import io.reactivex.Observable;
import app.core.SchedulerHolder;
import app.core.StringUtils2;
import app.core.TimeSlotAdapter;
import app.core.ToastUtil;

import org.joda.time.LocalDateTime;

/**
 *  会议室预订界面
 */

public class YHCReserEntityConfActivity extends ECSuperActivity implements View.OnClickListener,
        TimeSlotAdapter.OnSlotSelectedListener {
    /**
     * Intent extra keys: the room bean, the conference being edited, and the edit flag; at least
     * one of the two parcelables must be present or onCreate closes the screen.
     */
    public static final String MEETING_ROOM_BEAN = "YHCReserEntityConfActivity.meeting_room_bean";
    public static final String CONFERENCE_INSTANCE = "YHCReserEntityConfActivity_conference_instance";
    public static final String CONFERENCE_IS_EDIT = "YHCReserEntityConfActivity_is_edit";
    private static final String TAG = "YHCReserEntityConfActivity";
    private ImageView confDetailImage;
    private TextView meetingRoomName;
    private TextView meetingRoomLocation;
    private TextView meetingRoomType;
    private TextView meetingRoomMembers;
    private TextView meetingRoomYear;
    private TextView meetingRoomWeek;
    private TextView meeetingRoomTime;
    private RecyclerView timeRecyclerview;
    private List<ConfOccupiesBean> occupiesList = new ArrayList<>();
    private TimeSlotAdapter adapter;
    private EditText meetingRoomTheme;

    // For ConfNameLengthWatcher.
    public static EditText getMeetingRoomTheme(YHCReserEntityConfActivity activity) {
        return activity.meetingRoomTheme;
    }
    private RelativeLayout meeetingRoomTitle;
    private ConEntityfRoomBean conEntityfRoomBean;
    private GridLayoutManager layoutManager;
    /**
     * Hour shown in the first column of the timeline; buildOccupiesList sets it to the hour of the
     * room's start time capped at 16, and getSelectedStartMillis counts slot offsets from it.
     */
    private int currentHour;

    /**
     * 查询会议室占用的开始时间
     */
    private String queryStartTime;
    /**
     * 查询会议室占用的结束时间
     */
    private String queryEndTime;
    private String confRoomId;
    /**
     * Start and end of the conference being edited; buildOccupiesList compares them with each
     * occupancy to mark that conference's own slots with status 2.
     */
    private String confStartTime;
    private String confEndTime;
    private boolean isEdit;
    private NetConference netConference;
    /**
     * 回显的时候是否跳到选中页面
     */
    private boolean move = false;
    //要置顶的项在列表中的位置
    private int mIndex = 0;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_meeting_deatil;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(getString(R.string.yhc_str_conference_room_reservation));
        conEntityfRoomBean = getIntent().getParcelableExtra(MEETING_ROOM_BEAN);
        netConference = getIntent().getParcelableExtra(CONFERENCE_INSTANCE);
        isEdit = getIntent().getBooleanExtra(CONFERENCE_IS_EDIT, false);
        if (conEntityfRoomBean == null && netConference == null) {
            ToastUtil.showError(getString(R.string.yhc_str_conference_room_reservation_empty), 0);
            finish();
            return;
        }
        /** 去掉类型为 3 的占用时间段 */
        if (conEntityfRoomBean != null) {
            if (conEntityfRoomBean.getOccupies() != null) {
                // Removal goes through the iterator, so entries leave the bean's own list in place
                // without a ConcurrentModificationException.
                Iterator<ConfOccupiesBean> iterator = conEntityfRoomBean.getOccupies().iterator();
                while ( iterator.hasNext() ) {
                    ConfOccupiesBean bean = iterator.next();
                    if (bean.getItemType() == ConfOccupiesBean.BLANK) {
                        iterator.remove();
                    }
                }
            }
        }
        // The room bean's id wins over the conference's; the empty string fallback is never
        // reached because the check above already returned when both are null.
        confRoomId = conEntityfRoomBean != null ? conEntityfRoomBean.getConfRoomId() :
                (netConference != null ? netConference.getConfRoomId() : "");
        // Query window comes from the room bean by default and is replaced below when a conference
        // is being edited.
        queryStartTime = conEntityfRoomBean != null ? conEntityfRoomBean.getStartTime() : "";
        queryEndTime = (conEntityfRoomBean != null ? conEntityfRoomBean.getEndTime() : "");

        if (netConference != null) {
            // A reserveEnable of 1 means the reserved start time is used, otherwise the plain
            // start time; the create time is the last fallback.
            confStartTime = netConference.getReserveEnable() == 1 ? netConference.getReserveStartTime() : netConference.getStartTime();
            if(StringUtils2.isEmpty(confStartTime)) {
                confStartTime = netConference.getCreateTime();
            }
            confEndTime = netConference.getEndTime();
            // Checked again after the fallback, so a conference with no start, reserve start or
            // create time closes the screen.
            if(StringUtils2.isEmpty(confStartTime)) {
                ToastUtil.showError(getString(R.string.yhc_str_conference_room_reservation_empty), 0);
                finish();
                return ;
            }
            //设置列表查询和视图查询的开始－结束时间区间
            Date date = CommonUtils.parseYmdhm(confStartTime);
            LocalDateTime localDateTime = new LocalDateTime(date);
            int startHour = 0;
            int startMinute = 0;
            // Only when the conference falls on today are the current hour and minute used for the
            // start of the query window; on any other day both stay 0.
            if(DateUtils3.isToday(date)) {
                startHour = DateUtils2.getCalendarField(new Date(), Calendar.HOUR_OF_DAY);
                startMinute = DateUtils2.getCalendarField(new Date(), Calendar.MINUTE);
            }
            queryStartTime = CommonUtils.zoneFormat.format(
                    localDateTime.withHourOfDay(startHour).withMinuteOfHour(startMinute).withSecondOfMinute(0).withMillisOfSecond(0).toDate());
            queryEndTime = CommonUtils.zoneFormat.format(
                    localDateTime.plusDays(1).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0).toDate());
        }
        confDetailImage = findViewById(R.id.conf_detail_image);
        meetingRoomName = findViewById(R.id.meeting_room_name);
        meetingRoomLocation = findViewById(R.id.meeting_room_location);
        meetingRoomType = findViewById(R.id.meeting_room_type);
        meetingRoomMembers = findViewById(R.id.meeting_room_members);
        meetingRoomYear = findViewById(R.id.meeting_room_year);
        meetingRoomWeek = findViewById(R.id.meeting_room_week);
        LinearLayout meetingRoomData = findViewById(R.id.meeting_room_data);
        meeetingRoomTime = findViewById(R.id.meeting_room_time);
        meetingRoomTheme = findViewById(R.id.meeting_room_theme);
        meetingRoomTheme.setFilters(new InputFilter[]{new ConfThemeInputFilter()});
        meetingRoomTheme.addTextChangedListener(new ConfNameLengthWatcher(this));
        meeetingRoomTitle = findViewById(R.id.conf_detail_title);
        Button conOk = findViewById(R.id.conf_ok);
        timeRecyclerview = findViewById(R.id.select_room_time);
        // Nine spans laid out horizontally, so the time axis scrolls sideways and item positions
        // are counted along it.
        layoutManager = new GridLayoutManager(this, 9);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        timeRecyclerview.setLayoutManager(layoutManager);
        // The adapter is built on occupiesList itself, so items that buildOccupiesList appends to
        // that list are the adapter's data.
        adapter = new TimeSlotAdapter(occupiesList);
        adapter.bindToRecyclerView(this.timeRecyclerview);
        // Routes slot selections back to onSlotSelected, which updates the time label and
        // timeChangeTag.
        adapter.listener = this;
        this.timeRecyclerview.addOnScrollListener(mOnScrollListener);
        conOk.setOnClickListener(this);
        meeetingRoomTitle.setVisibility(View.VISIBLE);
        findViewById(R.id.detail_reserve_info).setOnClickListener(this);
        meetingRoomData.setOnClickListener(this);
        if (isEdit) {
            setActionBarTitle(getString(R.string.yhc_conf_edit));
        }

        if (conEntityfRoomBean != null) {
            meeetingRoomTitle.setVisibility(View.VISIBLE);
            bindRoomData(conEntityfRoomBean);
        }

        // 开始加载业务数据
        if (this.conEntityfRoomBean == null) {
            // Gives later code a non-null bean when only a conference was passed in;
            // buildOccupiesList replaces it with the loaded room.
            conEntityfRoomBean = new ConEntityfRoomBean();
        }
        List<String> roomIds = new ArrayList<>();
        roomIds.add(confRoomId);
        showPostingDialog(this.getString(R.string.yhc_str_loading));
        // The list must start empty because buildOccupiesList reads the previous item by the loop
        // index h - 1.
        if (occupiesList.size() > 0) {
            occupiesList.clear();
        }
        // The load runs on the io scheduler and its result reaches ConfLoadCallback on the main
        // thread; the subscription ends when the activity is destroyed.
        Observable.create(new ReserEntityLoader(this, new ArrayList<>(roomIds)))
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(SchedulerHolder.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConfLoadCallback(this));
    }

    /**
     * Fills the header views from the room, sets the adapter data and scrolls the grid to a start
     * item. Does nothing if the theme or name views are not yet bound.
     */
    @SuppressLint("SetTextI18n")
    public final void bindRoomData(ConEntityfRoomBean bean) {
        if(meetingRoomTheme != null && meetingRoomName != null) {
            if(!TextUtils.isEmpty(bean.getConfRoomName())) {
                meetingRoomName.setText(bean.getConfRoomName());
            }
            if (netConference != null && !StringUtils2.isEmpty(netConference.getConfName())) {
                meetingRoomTheme.setText(netConference.getConfName());
            } else {
                meetingRoomTheme.setText(getString(com.yuntongxun.plugin.common.R.string.yhc_str_meeting_name, AppMgr.getUserName()));
            }
            if (!StringUtils2.isEmpty(bean.getPhotoUrl())) {
                GlideImageHelper.displayNormalPhoto(YHCReserEntityConfActivity.this, bean.getPhotoUrl(),
                        confDetailImage, R.drawable.yhc_entity_conf_default_avatar);
            }
            StringBuilder addressInfo = new StringBuilder();
            // A hyphen joins address and detail only when both exist, e.g. "Building A" and "Room
            // 3" give "Building A-Room 3"; either alone is shown unchanged.
            if (!TextUtils.isEmpty(bean.getCity()) && !TextUtils.isEmpty(bean.getPosition())) {
                addressInfo.append(bean.getCity()).append("-");
            } else if (!TextUtils.isEmpty(bean.getCity())) {
                addressInfo.append(bean.getCity());
            }
            if (!TextUtils.isEmpty(bean.getPosition())) {
                addressInfo.append(bean.getPosition());
            }
            meetingRoomLocation.setText(addressInfo.toString());
            meetingRoomType.setVisibility(TextUtils.isEmpty(bean.getRoomType()) ? View.GONE : View.VISIBLE);
            if (bean.getCapacity() > 0) {
                meetingRoomMembers.setVisibility(View.VISIBLE);
                meetingRoomMembers.setText(getString(com.yuntongxun.plugin.common.R.string.str_person_number, bean.getCapacity()));
            }
            if (!TextUtils.isEmpty(bean.getStartTime())) {
                Date date = CommonUtils.parseZoneTime(bean.getStartTime());
                meetingRoomYear.setText(date == null ? "" : CommonUtils.formatTime(
                        date.getTime(), CommonUtils.yearFormat));
                meetingRoomWeek.setText(CommonUtils.getWeekDay(bean.getStartTime()));
            }

            // The bean's occupies list is the one buildOccupiesList filled, so header items and
            // slot items arrive together.
            adapter.setNewData(bean.getOccupies());
            // When editing, the label starts with the conference's existing range as HH:mm-HH:mm
            // until the user picks a new one.
            if (netConference != null && !TextUtils.isEmpty(confStartTime) && !TextUtils.isEmpty(confEndTime)) {
                String strStart = CommonUtils.formatHourMinute(CommonUtils.parseYmdhm(confStartTime).getTime());
                String strEnd = CommonUtils.formatHourMinute(CommonUtils.parseYmdhm(confEndTime).getTime());
                if (!TextUtils.isEmpty(strStart) && !TextUtils.isEmpty(strEnd)) {
                    meeetingRoomTime.setText(strStart + "-" + strEnd);
                }
            }
            // Today the grid stays at item 0; on other days it scrolls to item 40, the header of
            // the ninth hour column, which is 8 o'clock when the timeline begins at hour 0.
            int n = 0;
            if(!DateUtils3.isTodayString(bean.getStartTime())) {
                n = 8 * 5;
            }
            // With fewer than n + 1 items there is nothing to scroll to, so the method logs and
            // stops.
            if( n >= adapter.getItemCount()) {
                MiscUtils.logWarn(n, "超出范围了 n is ", TAG);
                return;
            }
            mIndex = n;
            // The target position is compared with the visible range to pick one of three scroll
            // strategies.
            int firstItem = layoutManager.findFirstVisibleItemPosition();
            int lastItem = layoutManager.findLastVisibleItemPosition();
            //然后区分情况
            if (n <= firstItem) {
                //当要置顶的项在当前显示的第一个项的前面时
                timeRecyclerview.smoothScrollToPosition(n);
            } else if (n <= lastItem) {
                //当要置顶的项已经在屏幕上显示时
                int top = timeRecyclerview.getChildAt(n - firstItem).getLeft();
                // The target is already on screen, so scrolling by its left offset brings it to
                // the left edge.
                timeRecyclerview.smoothScrollBy(top, 0);
            } else {
                //当要置顶的项在当前显示的最后一项的后面时
                timeRecyclerview.smoothScrollToPosition(n);
                //这里这个变量是用在RecyclerView滚动监听里面的
                move = true;
            }
        }
    }

    /**
     * Finishes the scroll started by bindRoomData when the target was off screen:
     * smoothScrollToPosition only brings it into view, so once scrolling stops the item is moved
     * to the left edge.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            //滚动状态改变后如果是停止滚动就判断这个要置顶的项是否在之前显示的第一项之前还是之后
            //再做相应的处理
            if (move && newState == RecyclerView.SCROLL_STATE_IDLE) {
                move = false;
                //获取要置顶的项在当前屏幕的位置，mIndex是记录的要置顶项在RecyclerView中的位置
                int n = mIndex - layoutManager.findFirstVisibleItemPosition();
                if (0 <= n && n < timeRecyclerview.getChildCount()) {
                    //获取要置顶的项左边离RecyclerView左边的距离
                    int top = timeRecyclerview.getChildAt(n).getLeft();
                    //最后的移动
                    timeRecyclerview.smoothScrollBy(top,0);
                }
            }
        }
    };

    // TimeSlotAdapter.OnSlotSelectedListener declares no method yet, so this carries no @Override.
    public void onSlotSelected(int firstSelect) {
        updateSelectedTime(firstSelect);
    }

    /**
     * Updates the time label for a selection starting at adapter index index; 0 or a negative
     * index clears it. Every call counts as a time change for onClick.
     */
    public final void updateSelectedTime(int index) {
        timeChangeTag ++;
        if (index > 0) {
            long selectedStartMillis = getSelectedStartMillis();
            String startTime = CommonUtils.formatHourMinute(selectedStartMillis);
            // The duration is in minutes. Example: start 11:15 with a duration of 45 gives 12:00.
            long endMs = selectedStartMillis + adapter.getSelectedDuration() * 60000;
            String endTime = CommonUtils.formatHourMinute(endMs);
            // A range ending at midnight would read "00:00", so it is shown as "24:00" to keep the
            // end after the start.
            if("00:00".equals(endTime)) endTime = "24:00";
            if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
                meeetingRoomTime.setText(startTime + "-" + endTime);
            }
        } else {
            meeetingRoomTime.setText("");
        }
    }

    private int timeChangeTag;

    public static ConEntityfRoomBean getRoomBean(YHCReserEntityConfActivity activity) {
        return activity.conEntityfRoomBean;
    }

    public static String getQueryStartTime(YHCReserEntityConfActivity activity) {
        return activity.queryStartTime;
    }

    public static String getQueryEndTime(YHCReserEntityConfActivity activity) {
        return activity.queryEndTime;
    }

    /**
     * Builds the slot list for the timeline. For each hour from currentHour to 24 it appends one
     * header item (type 1) and four quarter-hour items (type 2) with status 0 for unavailable, 1
     * for free and 2 for the edited conference's own slots. It also sets the adapter's first
     * selection to the first status 2 slot. Every room appends to act.occupiesList and overwrites
     * act.conEntityfRoomBean.
     */
    public static void buildOccupiesList(YHCReserEntityConfActivity act, List<ConEntityfRoomBean> roomList, String startTime) {
        if (roomList == null) {
            return;
        }
        boolean isToday = DateUtils3.isTodayString(startTime);
        // Hour of the device clock; the today checks below compare against this, while nowHour and
        // nowMinute come from startTime.
        int currentHour = DateUtils2.getCalendarField(new Date(), Calendar.HOUR_OF_DAY);

        Date date1 = CommonUtils.parseDate(startTime , CommonUtils.detectDateStyle(startTime));

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        int nowHour = calendar.get(Calendar.HOUR_OF_DAY);

        int nowMinute = DateUtils2.getCalendarField(DateUtils2.toDate(startTime, null),
                Calendar.MINUTE);
        for (int i = 0; i < roomList.size(); i++) {
            ConEntityfRoomBean bean = roomList.get(i);
            act.conEntityfRoomBean = bean;
            bean.setStartTime(startTime);
            act.currentHour = nowHour;

            // The timeline never starts later than 16, so at least eight hours (40 items) are
            // shown; a start of 10:20 gives (24 - 10) * 5 = 70 items.
            if (nowHour < 16) {
                act.currentHour = nowHour;
            } else {
                act.currentHour = 16;
            }

            for (int h = 0; h < (24 - act.currentHour) * 5; h++) {
                int index = h / 5;
                int select = h % 5;
                int hour = act.currentHour + index;
                // Every fifth item (select 0) is the hour header; select 1 to 4 are the quarters
                // starting at :00, :15, :30 and :45.
                if (select == 0) {
                    ConfOccupiesBean itemBean = new ConfOccupiesBean();
                    itemBean.setItemType(1);
                    itemBean.setTime(hour + "  ");
                    act.occupiesList.add(itemBean);
                    continue;
                }

                List<ConfOccupiesBean> oList = roomList.get(i).getOccupies();
                ConfOccupiesBean itemBean = new ConfOccupiesBean();
                itemBean.setItemType(2);

                // On today, slots in hours before the current hour cannot be chosen.
                if(isToday && hour <  currentHour) {
                    itemBean.setItemState(0);
                    act.occupiesList.add(itemBean);
                    continue;
                } else if (isToday && hour <= currentHour && select <= nowMinute / 15 + 1) {
                    itemBean.setItemState(0);
                    act.occupiesList.add(itemBean);
                    continue;
                }

                // A room with no occupancy records has every remaining slot free.
                if (oList == null || oList.size() <= 0) {
                    itemBean.setItemState(1);
                    act.occupiesList.add(itemBean);
                    continue;
                }

                int count = 0;
                int sameTime = 0;
                for (int j = 0; j < oList.size(); j++) {
                    ConfOccupiesBean bean1 = oList.get(j);
                    String startTime1 = bean1.getVStartTimeRFC3339();
                    String endTime = bean1.getVEndTimeRFC3339();
                    if (StringUtils2.isEmpty(startTime1) || StringUtils2.isEmpty(endTime)) {
                        continue;
                    }
                    int startHour = bean1.getStartHour();
                    int endHour = bean1.getEndHour();
                    // Converts the start minute to a quarter index: 10:30 gives 30 / 15 + 1 = 3,
                    // the 10:30-10:45 slot.
                    int startmint = (bean1.getStartMinute() / 15) + 1;
                    int endMin = bean1.getEndMinute();
                    //修改会议室跟去编辑跟列表传递过来的时间一致
                    sameTime = startTime1.equals(CommonUtils.toZoneTime(act.confStartTime))
                            && endTime.equals(CommonUtils.toZoneTime(act.confEndTime)) ? 1 : 0;
                    //结束分钟为 0 时按上一小时的第 60 分钟处理
                    if (endMin == 0) {
                        // An occupancy ending on the hour is treated as ending at minute 60 of the
                        // hour before. Example: 9:00-11:00 becomes end hour 10, minute 60;
                        // 23:00-0:00 becomes end hour 24 and then 23.
                        if(endHour == 0) {//转换0时为24时
                            endHour = 24;
                        }
                        endMin = 60;
                        if(startHour < endHour) {
                            endHour = endHour-1;
                        }
                    }

                    int endMint = MiscUtils.clamp(endMin, 1, 15, 1);
                    if (endMint < startmint && endHour < startHour) {
                        endMint = startmint;
                    }
                    // Four cases: the occupancy starts and ends in this hour, starts here and ends
                    // later, spans this whole hour, or started earlier and ends here. The quarter
                    // index select is tested against the start and end bounds accordingly.
                    if(hour == startHour && endHour == hour) {
                        if (startmint <= select && select <= endMint) {
                            count++;
                        }
                    } else if(hour == startHour && hour < endHour) {
                        if (select >= startmint) {
                            count++;
                        }
                    } else if((hour > startHour && hour < endHour) ) {
                        count++;
                    } else if(hour > startHour && hour == endHour) {
                        if(select <= endMint) {
                            count++;
                        }
                    }
                    // Stops at the first occupancy that covers the slot, so sameTime still holds
                    // the result for that same occupancy.
                    if (count > 0) {
                        break;
                    }
                }
                // A sameTime result from an occupancy that did not cover this slot must not mark
                // it.
                if (count == 0) {
                    sameTime = 0;
                }

                // A covered slot is 2 when the covering occupancy is exactly the edited
                // conference, otherwise 0; an uncovered slot is 1.
                itemBean.setItemState(sameTime > 0 && count > 0 ? 2  :
                        (count > 0 ? /*占用*/0 : /*可以选择*/1));

                // The first selection is set only once, at the first status 2 slot whose previous
                // item is not status 2; the adapter must already exist, which onCreate ensures
                // before the load starts.
                if (h > 0 && itemBean.getItemState() == 2 && act.adapter.getFirstSelect() < 0) {
                    if (act.occupiesList.get(h - 1).getItemState() != 2) {
                        act.adapter.setFirstSelect(h);
                    }
                } else if ((h == 0 && itemBean.getItemState() == 2)) {
                    act.adapter.setFirstSelect(h);
                }
                act.occupiesList.add(itemBean);
            }
            // The room bean gets the shared list, which bindRoomData later hands to the adapter.
            act.conEntityfRoomBean.setOccupies(act.occupiesList);
        }
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // The confirm button requires a selected duration of at least one minute, then either
        // reserves a new conference or updates the edited one.
        if (i == R.id.conf_ok) {
            /** 会议室会议; 提交之前判断数据是否输入正确 */
            if (adapter == null || adapter.getSelectedDuration() < 1) {
                ToastUtil.showError(getString(R.string.yhc_str_select_meeting_time), 0);
                return;
            }
            // No conference passed in means a new reservation for the room shown.
            if(netConference == null) {
                String meetingRoomId = conEntityfRoomBean.getConfRoomId();
                if (adapter != null && adapter.getFirstSelect() < 0) {
                    ToastUtil.showError(getString(R.string.yhc_str_select_meeting_time), 0);
                    return;
                }

                ConferenceManager instance = ConferenceManager.getInstance();
                YHCConfInfo info = new YHCConfInfo();
                info.setReserStartTime(getSelectedStartMillis());

                info.setConfRoomTypeToThree();
                String themeStr = meetingRoomTheme.getText().toString();
                // A blank theme falls back to the default name built from the user's name, the
                // same text bindRoomData puts in the field.
                info.setConfName(StringUtils2.isEmpty(themeStr) ? getString(com.yuntongxun.plugin.common.R.string.yhc_str_meeting_name, AppMgr.getUserName()) : themeStr);

                if (adapter != null) {
                    int duration = adapter.getSelectedDuration() ;
                    info.setDuration(duration);
                }

                if(!StringUtils2.isEmpty(meetingRoomId)) {
                    info.setConfRoomId(meetingRoomId);
                }

                instance.reserveConference(info, "", new ConfCreateCallback(this));
            } else {
                // When editing, start and duration stay -1 unless the user made a selection since
                // the screen opened; only then is the start checked against the current time.
                long startTime = -1;
                int duration = -1;
                if(timeChangeTag != 0) {
                    startTime = getSelectedStartMillis();
                    duration = adapter.getSelectedDuration();
                }

                if (adapter.getFirstSelect() < 0) {
                    ToastUtil.showError(getString(R.string.yhc_str_select_meeting_time), 0);
                    return;
                }
                if(timeChangeTag != 0 && startTime <= System.currentTimeMillis()) {
                    ToastUtil.showError(getString(com.yuntongxun.plugin.common.R.string.yhc_str_selected_time_not_earlier_current_time), 0);
                    return;
                }

                String conferenceId = netConference.getConferenceId();
                String str = meetingRoomTheme.getText().toString();
                ConferenceService.updateConference(this, conferenceId , null,
                        StringUtils2.isEmpty(str) ? getString(com.yuntongxun.plugin.common.R.string.yhc_str_meeting_name, AppMgr.getUserName()) : str,
                        -1, startTime, duration, -1, "", "", new CallbackDispatcher(this, 23));
            }
        } else if (i == R.id.meeting_room_data) {
        } else if (i == R.id.detail_reserve_info) { //显示更多预定信息
            // Passes the displayed year and weekday text and the room id to the list screen for
            // its query.
            Intent intent = new Intent(this, YHCConfRoomConfListActivity.class);
            intent.putExtra("YHCConfRoomConfListActivity_conf_list_query_time_year", meetingRoomYear.getText().toString());
            intent.putExtra("YHCConfRoomConfListActivity_conf_list_query_time_week", meetingRoomWeek.getText().toString());
            intent.putExtra("YHCConfRoomConfListActivity_conf_list_query_conf_room_id", confRoomId);
            startActivity(intent);
        }
    }

    /**
     * Maps a result reason to a toast: 814015 shows the start-not-earlier-than-now message, 814028
     * the time-conflict message, and any other reason except 200 a failure message. The failure is
     * the create one when cmdType is 1, otherwise the update one with the reason appended.
     */
    public final void showReserveError(int reason, int cmdType) {
        if(reason == 814015) {
            ToastUtil.showError(getString(com.yuntongxun.plugin.common.R.string.yhc_str_selected_time_not_earlier_current_time), 0);
        } else if(reason == 814028) {
            ToastUtil.showError(getString(R.string.yhc_str_conflict_modify_meeting_time), 0);
        } else {
            if (reason != 200) {
                ToastUtil.showError(cmdType == 1 ?
                        getString(R.string.create_conf_fail) : (getString(R.string.yhc_str_update_meeting_fail) + reason), 0);
            }
        }
    }

    /**
     * Start time of the selection in epoch milliseconds. The timeline's first whole hour is the
     * base, and header items are removed from the adapter index to count quarters. Example: first
     * select 7 gives 7 - 7 / 5 = 6, so (6 - 1) * 15 = 75 minutes after the base. That is the :15
     * quarter of the second hour. Without an adapter the result is 0.
     */
    public final long getSelectedStartMillis() {
        String currentDate = conEntityfRoomBean.getStartTime();
        LocalDateTime localDateTime = new LocalDateTime(DateUtils2.toDate(currentDate, null));
        Date temp = localDateTime.withHourOfDay(currentHour)
                .withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0).toDate();
        //时间轴起始整点的时间
        long endTime = temp.getTime();
        long startTime = 0;
        if (adapter != null) {
            int newHour = adapter.getFirstSelect() - (adapter.getFirstSelect() / 5);

            startTime = endTime + (newHour - 1) * 15 * 60 * 1000;
        }
        return startTime;
    }
}
