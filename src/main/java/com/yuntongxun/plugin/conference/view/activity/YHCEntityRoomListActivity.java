/*
 * Shows the physical meeting rooms with a timeline of each room's occupancy for one chosen day.
 * onCreate wires a horizontal week-day strip and a vertical room list, then loadRoomList asks
 * ConferenceService for occupancy between startTime and endTime on an io thread. setOccupies turns
 * each room's occupancy records into a grid of display cells, and a main-thread observer then
 * shows the list, the empty view or the error view. The startTime and endTime fields are shared
 * state: queryByDate replaces them when a day is picked, and resume refreshes and broadcast
 * reloads reuse them. The static accessors at the end let the listener classes read and change
 * this activity's private fields.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.trello.rxlifecycle3.android.ActivityEvent;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.CommonUtils;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.conference.bean.ConEntityfRoomBean;
import com.yuntongxun.plugin.conference.bean.ConfOccupiesBean;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.view.adapter.WrapContentLinearLayoutManager;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.core.ConfRoomItemClickListener;
import app.core.DateUtils3;
import app.core.DayNavigationClickListener;
import app.core.ListResultCallback;
import app.core.MeetingRoomAdapter;
import app.core.MiscUtils;
import app.core.NetworkUtils;
import app.core.RoomDayItemClickListener;
import app.core.RoomListDateClickListener;
import app.core.StringUtils2;
import app.core.ToastUtil;
import app.core.WeekDayAdapter;
import app.core.WeekDayListBuilder;

import org.joda.time.LocalDateTime;

/**
 * 实体会议室列表
 */
public class YHCEntityRoomListActivity extends ECSuperActivity {


    /**
     * Log tag passed to MiscUtils.logError when the query stream fails.
     */
    private  static  final  String  TAG  =  "YHCEntityRoomListActivity";

    private ImageView lastMonth;
    private TextView thisMonth;
    private ImageView nextMonth;
    private RecyclerView weekView;
    /**
     * Set to the current time in onCreate and later replaced through setLocalDate; the week strip
     * and the month label are built from it.
     */
    private LocalDateTime localDate=null;

    private MeetingRoomAdapter roomViewAdapter;
    /**
     * Read and written only through the static accessors; nothing else in this class uses it.
     */
    private int plusMonths = 0;

    /**
     * One list instance is passed to the adapter constructor and to setNewData. loadRoomList takes
     * it from the adapter and clears it before every query, and setOccupies appends to it.
     */
    private List<ConEntityfRoomBean>                         conEntityfRoomBeanList= new ArrayList<ConEntityfRoomBean>();
    private View yhcEntityEmpty;
    private LinearLayout emptyView;
    /**
     * Default query window: from the current minute to the start of the next day (tomorrow's
     * "yyyy-MM-dd 00:00:00" in the zone format). Field initializers run at construction, before
     * onCreate.
     */
    private String startTime=  CommonUtils.formatZoneTime(CommonUtils.currentMinuteTime());
    private String endTime = CommonUtils.toZoneTime(CommonUtils.getDateByOffset(1));

    /**
     * Shown when the network is unavailable or the stream errors. yhcEntityEmpty is used for empty
     * or failed results instead.
     */
    private View errorView;
    @Override
    public final int getLayoutId() {
        return com.yuntongxun.plugin.R.layout.activity_selete_conf_entity_list_room;
    }

    @Override
    public final boolean isEnableSwipe() {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActionBarTitle(R.string.yhc_str_conference_room_reservation);
        // Without an account only the empty layout is shown and nothing else is wired.
        // roomViewAdapter then stays null, so loadRoomList and handleReceiver later do nothing.
        if(TextUtils.isEmpty(AppMgr.getAccountId())){
            if(emptyView == null){
                emptyView = ((LinearLayout)findViewById(R.id.yhc_entity_empty));
            }
            emptyView.setVisibility(View.VISIBLE);
            return;
        }

            if (StringUtils2.isEmpty(AppMgr.getAccountId())) {
                findViewById(com.yuntongxun.plugin.R.id.conf_entity_room_tip_root).setVisibility(View.GONE);
            }
            localDate = new LocalDateTime();
            weekView   = findViewById(R.id.week_view_recyclerView);
            lastMonth  = findViewById(R.id.lastMonth);
            thisMonth  = findViewById(R.id.thisMonth);
            nextMonth  = findViewById(R.id.nextMonth);
            RecyclerView recyclerView = findViewById(R.id.meeting_room_recyclerView);

            // Both views are inflated against the list's parent so they get its layout params, but
            // they are not attached, because the adapter places whichever one is set as its empty
            // view.
            yhcEntityEmpty = getLayoutInflater().inflate(R.layout.plugin_ytx_entity_conf_room_list_empty_view,(ViewGroup)recyclerView.getParent(),false);
            errorView = getLayoutInflater().inflate(R.layout.plugin_ytx_conf_list_no_net_view, (ViewGroup) recyclerView.getParent(),false);

            recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
            roomViewAdapter = new MeetingRoomAdapter(this, conEntityfRoomBeanList);
            roomViewAdapter.bindToRecyclerView(recyclerView);
            roomViewAdapter.setEmptyView(yhcEntityEmpty);
            // The empty view is registered but hidden, so it does not flash before the first query
            // answers.
            if(roomViewAdapter.getEmptyView() != null){
                roomViewAdapter.getEmptyView().setVisibility(View.GONE);
            }
            //预定会议室
            roomViewAdapter.setItemClickListener(new ConfRoomItemClickListener(YHCEntityRoomListActivity.this));

            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            weekView.setLayoutManager(linearLayoutManager);
            // The first week strip is built from localDate, which was just set to now.
            WeekDayAdapter weekDayAdapter = new WeekDayAdapter(this, WeekDayListBuilder.buildWeekDays(this, localDate));
            weekDayAdapter.bindToRecyclerView(weekView);
            //设置日期的点击事件
            weekDayAdapter.setOnItemClickListener(new RoomDayItemClickListener(YHCEntityRoomListActivity.this,recyclerView));

            thisMonth.setText(localDate.getYear() + "-" + localDate.getMonthOfYear());

            // Both arrows get the week adapter so their listeners can act on the strip.
            lastMonth.setOnClickListener(new DayNavigationClickListener(YHCEntityRoomListActivity.this, weekDayAdapter));
            nextMonth.setOnClickListener(new RoomListDateClickListener( YHCEntityRoomListActivity.this, weekDayAdapter));
            // The first load uses the default window from the field initializers.
            loadRoomList(startTime,endTime);
    }

    /**
     * Set only by markRefresh. onResume reloads once and then clears it, so later resumes do not
     * query again.
     */
    private boolean isRefresh=false;
    @Override
    public final void onResume() {
        super.onResume();
        //刷新日程表
        if(isRefresh){
            loadRoomList(startTime,endTime);
            isRefresh=false;
        }
    }

    /**
     * 查询会议占用
     */
    public final void loadRoomList(final String startTime, final String endTime){

        // Returns when there is no account or when onCreate returned before the adapter was built.
        if(StringUtils2.isEmpty(AppMgr.getAccountId())
                ||roomViewAdapter==null){
            return;
        }
        // Offline: clears the adapter data and shows errorView. No dialog is shown and no request
        // is made.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            roomViewAdapter.setNewData(null);
            roomViewAdapter.setEmptyView(errorView);
            if (roomViewAdapter.getEmptyView() != null) {
                roomViewAdapter.getEmptyView().setVisibility(View.VISIBLE);
            }
            return;
        }
        // This dialog is dismissed only in onError or onComplete.
        showPostingDialog(getString(com.yuntongxun.plugin.R.string.yhc_str_loading));
        // The adapter lets go of the list first, so setOccupies fills it out of the list's sight
        // and onComplete hands it back (setNewData ignores the instance the adapter already
        // holds). Cleared so that setOccupies appends to an empty list; otherwise rooms from the
        // previous day would pile up.
        roomViewAdapter.setNewData(null);
        if(conEntityfRoomBeanList.size()>0) {
            conEntityfRoomBeanList.clear();
        }

        // Emission codes: 1 means rooms were built, 4 means an empty result, 2 means the request
        // failed. Each callback emits one code and then completes.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(final ObservableEmitter<Integer> subscriber) throws Exception {
                ConferenceService.queryConfMembers(null, startTime,endTime, new ListResultCallback() {
                    @Override
                    public void onResult(final List data, boolean finish) {

                        if (finish) {
                            if (data != null && data.size() != 0 ) {
                                //还原占用信息
                                setOccupies(data);
                                subscriber.onNext(1);
                            }else {
                               subscriber.onNext(4);
                            }
                        }else {
                            //数据请求失败
                            subscriber.onNext(2);
                        }
                        subscriber.onComplete();
                    }
                });
            }
        }).compose(this.<Integer>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                // Code 1 needs nothing here, because onComplete pushes the list.
                if(integer == 4||integer==3||integer==2){
                    //数据为空或请求失败
                    if (roomViewAdapter != null) {
                        roomViewAdapter.setEmptyView(yhcEntityEmpty);
                        roomViewAdapter.getEmptyView().setVisibility(View.VISIBLE);
                    }
                    // Only the failure code adds a toast; an empty result just shows the empty
                    // view.
                    if(integer==2){
                        ToastUtil.showError(getString(com.yuntongxun.plugin.common.R.string.str_get_fail), 0);
                    }
                }
            }
            @Override
            public void onError(Throwable e) {
                dismissDialog();
                if (roomViewAdapter != null) {
                    roomViewAdapter.setEmptyView(errorView);
                    roomViewAdapter.getEmptyView().setVisibility(View.VISIBLE);
                }
                ToastUtil.showError(getString(com.yuntongxun.plugin.common.R.string.str_get_fail), 0);
                MiscUtils.logError(new StringBuilder("query data is error "), e == null ? "" : e.getMessage(), TAG);
            }

            @Override
            public void onComplete() {
                dismissDialog();
                // Only a non-empty list is pushed. After an empty result the list stays cleared
                // and the empty view set in onNext remains visible.
                if(roomViewAdapter!=null&&conEntityfRoomBeanList!=null&& conEntityfRoomBeanList.size()>0){
                    if(roomViewAdapter.getEmptyView()!=null){
                        roomViewAdapter.getEmptyView().setVisibility(View.GONE);
                    }
                    roomViewAdapter.setNewData(conEntityfRoomBeanList);
                }
            }
        });
    }


    /**
     * Builds a cell grid for each room and appends each room to the shared list; it returns null
     * for null data. Every hour gets six cells: a label cell (type 1), a type 3 cell, and four
     * 15-minute quarter cells (type 2). A quarter cell has state 0 when it is occupied or already
     * past and 1 when it is free. The method reads the startTime field, not a parameter.
     */
    private List<ConEntityfRoomBean> setOccupies(List data) {

        if(data==null){
            return  null;
        }

        // Past hours and quarters are blocked only when the query starts today.
        boolean todayString = DateUtils3.isTodayString(startTime);
        Date now = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(now);
        int mCurrentHour = calendar.get(Calendar.HOUR_OF_DAY);
        Date yourDate = CommonUtils.parseDate(startTime,CommonUtils.detectDateStyle(startTime));
        Calendar cal = Calendar.getInstance();
        cal.setTime(yourDate);
        // The timeline's first hour comes from the query start hour.
        int realStartHour = cal.get(Calendar.HOUR_OF_DAY);
        Date yourDate2 = CommonUtils.parseDate(startTime,null);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(yourDate2);
        // The start minute decides how many quarters of the current hour are blocked.
        int mRealStartSectionValue = cal2.get(Calendar.MINUTE);
        //6个占用值对应原来的1个显示值
        for (int i = 0; i < data.size(); i++) {
            if(i<data.size()){
                ConEntityfRoomBean confBean = (ConEntityfRoomBean) data.get(i);
                confBean.setStartTime(startTime);
                confBean.setEndTime(endTime);
                //一个占用设置到一个confBean,一个confBean设置全部占用
                List<ConfOccupiesBean> confOccupiesBeanList = new ArrayList<>();
                // The first hour is capped at 12. A start of 14:37 gives a grid from 12, a start
                // of 09:00 gives one from 9, and a start of 00:00 gives one from 0.
                int mShowStartTime = realStartHour<12?realStartHour:12;

                // Six cells per hour: starting at 12 gives (24-12)*6 = 72 cells.
                int occupiesSize = (24 - mShowStartTime) * 6;
                for (int k = 0; k<occupiesSize; k++) {
                    // Example with the grid starting at 12: k=15 gives time 12+15/6 = 14 and
                    // section 15%6 = 3.
                    int time = k / 6 + mShowStartTime;
                    int section = (k % 6);
                    if (section == 0) {
                        ConfOccupiesBean conBeanItem1 = new ConfOccupiesBean();
                        //当前小时对应的区间段，直接显示
                        conBeanItem1.setItemType(1);
                        conBeanItem1.setTime(time+"  ");
                        confOccupiesBeanList.add(conBeanItem1);
                    } else if (section == 1) {
                        ConfOccupiesBean conBeanItem3 = new ConfOccupiesBean();
                        conBeanItem3.setItemType(3);
                        confOccupiesBeanList.add(conBeanItem3);
                    } else {
                        // Sections 2..5 become quarters 1..4; quarter q covers minutes (q-1)*15 to
                        // q*15.
                        section = section - 1;
                        List<ConfOccupiesBean> occupieItems = ((ConEntityfRoomBean)data.get(i)).getOccupies();
                        ConfOccupiesBean conBeanItem = new ConfOccupiesBean();
                        conBeanItem.setItemType(2);
                        // On today's date, every quarter of an hour that has already passed is
                        // marked occupied, whatever the records say.
                        if (todayString && time < mCurrentHour) {
                            conBeanItem.setItemState(0);
                            confOccupiesBeanList.add(conBeanItem);
                            continue;
                        } else if (todayString && time == mCurrentHour) {
                            //当前小时，区间段+1，跳过
                            if(section<=((mRealStartSectionValue/15) +1)){
                                //当前区间段对应的区间值+1，区间段被占用
                                conBeanItem.setItemState(0);
                                confOccupiesBeanList.add(conBeanItem);
                                continue;
                            }
                        }
                        // A room with no records is free in every remaining quarter.
                        if(occupieItems==null|| occupieItems.size()<=0){
                            conBeanItem.setItemState(1);
                            confOccupiesBeanList.add(conBeanItem);
                            continue;
                        }

                        // Counts matching records; the loop stops at the first match.
                        int isExist = 0;
                        for (int j = 0; j < occupieItems.size(); j++) {
                            ConfOccupiesBean effectiveTimeBean = occupieItems.get(j);
                            int startHour = effectiveTimeBean.getStartHour();
                            int endHour = effectiveTimeBean.getEndHour();

                            //占用开始的区间段
                            int overlayStartMinute = (effectiveTimeBean.getStartMinute() / 15) + 1;
                            int overlayEndMinute = effectiveTimeBean.getEndMinute();

                            // An end minute of 0 means the record ends on the hour, so it is
                            // treated as minute 60 of the hour before. An end hour of 0 becomes
                            // 24. For example, 10:00–12:00 becomes end hour 11, minute 60.
                            if(overlayEndMinute==0){
                                overlayEndMinute = 60;
                                if(endHour==0){
                                    endHour = 24;
                                }
                                if(startHour<endHour){
                                    endHour = endHour - 1;
                                } else {
                                    overlayEndMinute = 60;
                                }

                            }
                            //占用结束的区间段
                            int overlayEndInSection = MiscUtils.roundToStep(overlayEndMinute,1,15,1);

                            // When both the end hour and the end quarter fall before the start,
                            // the end quarter is raised to the start quarter so the range is not
                            // empty.
                            if(overlayEndInSection <overlayStartMinute && endHour < startHour ){
                                overlayEndInSection = overlayStartMinute;
                            }
                            //hour和占用在同一个小时
                            if ((time == startHour) && (endHour == time)) {
                                if (section >= overlayStartMinute && section <= overlayEndInSection) {
                                    isExist = isExist + 1;
                                }
                                //占用在当前小时的后面
                            } else if (time == startHour && time < endHour) {
                                if (section >= overlayStartMinute) {
                                    isExist = isExist + 1;
                                }
                                //占用在当前小时的中间
                            } else if (time > startHour && time < endHour) {
                                isExist = isExist + 1;
                            //占用在当前小时的前面
                            } else if(time > startHour && time == endHour){
                                if (section <= overlayEndInSection) {
                                    isExist = isExist + 1;
                                }
                            }
                            if (isExist > 0) {
                                break;
                            }
                        }
                        // A quarter is occupied if any record matched it.
                        conBeanItem.setItemState(isExist > 0 ? 0 : 1);
                        confOccupiesBeanList.add(conBeanItem);
                    }

                }
                // The room's own records are replaced by the display cells before the room joins
                // the shared list.
                confBean.setOccupies(confOccupiesBeanList);
                conEntityfRoomBeanList.add(confBean);

            }
        }
        return conEntityfRoomBeanList;
    }



    @Override
    public final String[] getReceiverAction() {
        // The only action this screen listens for.
        return new String[] {
                "com.yuntongxun.action.intent.conf_person_info_change"
        };
    }

    @Override
    public final void handleReceiver(Context context, Intent intent) {
        if (intent == null || StringUtils2.isEmpty(intent.getAction())) {
            return;
        }

        if ("com.yuntongxun.action.intent.conf_person_info_change".equals(intent.getAction())) {

            // If the account is gone, the list and its data are emptied and the empty view is
            // shown instead of querying.
            if(StringUtils2.isEmpty(AppMgr.getAccountId())){
                if(roomViewAdapter!=null){
                    roomViewAdapter.getData().clear();
                    roomViewAdapter.notifyDataSetChanged();
                    if(roomViewAdapter.getEmptyView()!=null){
                        roomViewAdapter.getEmptyView().setVisibility(View.VISIBLE);
                    }

                }
                return;
            }

            // Otherwise it reloads using the current query window.
            loadRoomList(startTime,endTime);
            return;
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode){
            // When the screen started with request code 48 returns RESULT_OK, this list closes
            // too.
            case 48:
                if(resultCode==Activity.RESULT_OK){
                    finish();
                }

                break;
        }

    }

    /**
     * 按所选日期重新计算查询区间并查询会议室占用，当天从当前时间开始
     */
    public static void queryByDate(YHCEntityRoomListActivity activity, LocalDateTime time) {
        int hour;
        int minute;
        // For today the query starts at the current hour and minute; for any other day it starts
        // at hour 0 and minute 0.
        if (DateUtils3.isToday(time.toDate())) {
            hour = DateUtils2.getCalendarField(new Date(), Calendar.HOUR_OF_DAY);
            minute = DateUtils2.getCalendarField(new Date(), Calendar.MINUTE);
        } else {
            hour = 0;
            minute = 0;
        }
        Date date = time.withHourOfDay(hour).withMinuteOfHour(minute).withSecondOfMinute(0).withMillisOfSecond(0).toDate();
        DateFormat zoneFormat = CommonUtils.zoneFormat;
        // Both bounds are stored on the activity, not just passed, because setOccupies, onResume
        // and handleReceiver all read the fields.
        activity.startTime = zoneFormat.format(date);
        activity.endTime = zoneFormat.format(time.plusDays(1).withHourOfDay(0).withMinuteOfHour(0).withSecondOfMinute(0).withMillisOfSecond(0).toDate());
        activity.loadRoomList(activity.startTime, activity.endTime);
    }

    /**
     * These accessors change fields only. Setting localDate or plusMonths does not rebuild the
     * week strip or the month label by itself.
     */
    public static void setLocalDate(YHCEntityRoomListActivity activity, LocalDateTime localDate) {
        activity.localDate = localDate;
    }

    public static void setPlusMonths(YHCEntityRoomListActivity activity, int plusMonths) {
        activity.plusMonths = plusMonths;
    }

    /**
     * The next onResume reloads the current window once.
     */
    public static void markRefresh(YHCEntityRoomListActivity activity) {
        activity.isRefresh = true;
    }

    /**
     * Returns the live list field, not a copy.
     */
    public static List<ConEntityfRoomBean> getRoomBeanList(YHCEntityRoomListActivity activity) {
        return activity.conEntityfRoomBeanList;
    }

    public static View getErrorView(YHCEntityRoomListActivity activity) {
        return activity.errorView;
    }

    public static ImageView getLastMonth(YHCEntityRoomListActivity activity) {
        return activity.lastMonth;
    }

    public static LocalDateTime getLocalDate(YHCEntityRoomListActivity activity) {
        return activity.localDate;
    }

    public static ImageView getNextMonth(YHCEntityRoomListActivity activity) {
        return activity.nextMonth;
    }

    public static int getPlusMonths(YHCEntityRoomListActivity activity) {
        return activity.plusMonths;
    }

    public static MeetingRoomAdapter getRoomViewAdapter(YHCEntityRoomListActivity activity) {
        return activity.roomViewAdapter;
    }

    public static TextView getThisMonth(YHCEntityRoomListActivity activity) {
        return activity.thisMonth;
    }

    public static RecyclerView getWeekView(YHCEntityRoomListActivity activity) {
        return activity.weekView;
    }

    public static View getYhcEntityEmpty(YHCEntityRoomListActivity activity) {
        return activity.yhcEntityEmpty;
    }
}
