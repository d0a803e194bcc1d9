/*
 * Lets the user pick a date, a place and building, and a floor, then loads and shows matching
 * conference rooms and turns the chosen time slots into a room booking. initView reads the launch
 * arguments, builds the list and calls loadData, whose SDK callbacks receive this fragment.
 * Picking a date or a place reloads rooms through loadConferenceRooms, while picking a floor only
 * filters the already loaded mConfRoomsList. The adapter hands selected slots back through accept.
 * From there the slots are either checked against the meeting time passed in and then booked into
 * the shared ConferenceConstants.confRoomListCacheList, or passed on to WorkConfRoomAddActivity.
 */
package com.yuntongxun.plugin.conference.view.activity.workconforder;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.view.work_conf.dialog.BuildDialogItem;
import com.yuntongxun.plugin.conference.bean.ConfRoomBookListBean;
import com.yuntongxun.plugin.conference.bean.ConfRoomCustomTime;
import com.yuntongxun.plugin.conference.bean.ConfRoomsBean;
import com.yuntongxun.plugin.conference.bean.PlacesBuildBean;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.core.AppLog;
import app.core.BaseListFragment;
import app.core.BasePresenter;
import app.core.CityInfo;
import app.core.CompositeHelper;
import app.core.ConfDatePicker;
import app.core.ConfDialogs;
import app.core.ConfOrderConfirmListener;
import app.core.ConfPickerDialogs;
import app.core.ConfRoomBookingForm;
import app.core.ConfRoomListCallback;
import app.core.ConferenceConstants;
import app.core.ContextColors;
import app.core.DateUtil;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import app.core.EmptyClickListener4;
import app.core.ListPickerDialog;
import app.core.ConfDebugLog;
import app.core.MeetingPresenter;
import app.core.ResultCallback6;
import app.core.RoomBookSettingCallback;
import app.core.RoomListAdapter;
import app.core.RoomPlaceCallback;
import app.core.StringUtils;
import app.core.ToastUtil;
import app.core.ToastUtil2;

/**
 * Passed as owner to RoomListAdapter and to the SDK callbacks, so their results come back through
 * accept, onResultReturned and the fields below.
 */
public class AppointConferenceRoomFragment extends BaseListFragment implements View.OnClickListener, ResultCallback6 {
    private TextView mConfChooseTime;
    private TextView mConfChooseRoom;
    private TextView mConfChooseFloor;


    private RecyclerView mConfChooseTimeRv;
    // 更多
    private ArrayList<BuildDialogItem> mMoreDialogList = new ArrayList<>();
    //是否是工作台预定会议室
    private String mIsFromWork;
    private String mConfTopic;
    private String mConfRoomId;
    /**
     * Milliseconds from the launch arguments, 0 when absent, used only in accept to check the
     * chosen slots.
     */
    private long mConferenceStartTime;
    private long mConferenceEndTime;


    //会议室所属地点、楼栋，楼层
    private List<PlacesBuildBean> mPlacesBuildDialogList = new ArrayList<>();
    private List<String> mFloorDialogList = new ArrayList<>();
    /**
     * The full room list, handed to mAdapter at construction; floor filtering works on copies so
     * this list stays whole.
     */
    private List<ConfRoomsBean> mConfRoomsList = new ArrayList<>();


    //地点集合
    private List<CityInfo> mPlacesList;
    //楼栋集合
    private List<CityInfo.BuildingInfo> mBuildingsList;
    //地点ID
    private int mCid = -1;
    //楼栋ID
    private int mBuildId = -1;
    //楼层
    private String mFloor = "全部楼层";
    //选择的日期
    private String mSelectTime;
    //可预定天数
    private String mShowDays;


    private RoomListAdapter mAdapter;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_appoint_conference_room;
    }

    /**
     * Creates the MeetingPresenter on first call and returns the same instance afterwards.
     */
    @Override
    public final BasePresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new MeetingPresenter();
        }
        return (MeetingPresenter) mPresenter;
    }

    /**
     * Starts two independent asynchronous SDK requests; neither waits for the other, so their
     * replies may arrive in either order.
     */
    @Override
    public final void loadData() {
        //获取会议室地点信息
        ECDevice.getECConferenceManager().searchConferenceRoomPlace(0, 0, "", 0, 100, new RoomPlaceCallback(this));
        //获取预订设置
        ECDevice.getECConferenceManager().getConferenceRoomBookSetting(new RoomBookSettingCallback(this));
    }

    @Override
    public final void initView() {
        super.initView();

        // Arguments are optional; without a bundle the topic and flag stay null and both times
        // stay 0.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mIsFromWork = bundle.getString("isFromWork");
            mConfTopic = bundle.getString("confTopic");
            mConferenceStartTime = bundle.getLong("conferenceStartTime");
            mConferenceEndTime = bundle.getLong("conferenceEndTime");
        }

        // 更多
        mMoreDialogList.clear();
        mMoreDialogList.add(new BuildDialogItem(getString(com.yuntongxun.plugin.common.R.string.conf_my_reservation), "1"));
        mMoreDialogList.add(new BuildDialogItem(getString(com.yuntongxun.plugin.common.R.string.conf_reservation_video_conference), "2"));

        mConfChooseTime = (TextView) findViewById(R.id.conf_choose_time_value);
        mConfChooseRoom = (TextView) findViewById(R.id.conf_choose_room_value);
        mConfChooseFloor = (TextView) findViewById(R.id.conf_choose_floor_value);
        mConfChooseTimeRv = (RecyclerView) findViewById(R.id.conf_choose_time_rv);


        findViewById(R.id.conf_choose_time_parent).setOnClickListener(this);
        findViewById(R.id.conf_choose_room_parent).setOnClickListener(this);
        findViewById(R.id.conf_choose_floor_parent).setOnClickListener(this);


        mAdapter = new RoomListAdapter(mActivity, mConfRoomsList, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false);
        mConfChooseTimeRv.setLayoutManager(mLayoutManager);
        mConfChooseTimeRv.setAdapter(mAdapter);
        // Shows today as month, day and weekday, while mSelectTime keeps today in the same string
        // form the date picker compares against.
        mConfChooseTime.setText(StringUtils.concat(DateUtils2.formatDateWithPattern("MM月dd日", new Date()), " ", DateUtils2.getWeekdayOf(DateUtils2.getCurrentDate())));
        mSelectTime = DateUtils2.getCurrentDate();
        // Called last so the views and the adapter exist before any reply comes back.
        loadData();
    }

    /**
     * Requires the host activity to be WorkConfHoomActivity; any other host throws
     * ClassCastException here.
     */
    @Override
    public final void onResultReturned() {
        ((WorkConfHoomActivity) mActivity).refreshFragmentsOnResume();
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.conf_choose_time_parent) {
            ConfPickerDialogs.showDatePicker(mActivity, new ConfDatePicker.OnDateSelectedListener() {
                @Override
                public void onDateSelected(Date date) {
                    //把date设置进上面的TextView里面，用指定格式
                    SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                    String selectTime = sdf2.format(date);

                    // Stays 0 if either string is empty or parsing fails, which counts as today
                    // and passes the range check.
                    int daysBetween = 0;
                    String startDate = DateUtils2.getCurrentDate(); //开始时间
                    if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(selectTime)) {
                        SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            Date d1 = sd.parse(startDate);
                            Date d2 = sd.parse(selectTime);
                            // Whole days between today and the pick: the millisecond gap divided
                            // by 86,400,000 and truncated, so a pick three days ahead gives 3.
                            daysBetween = Integer.parseInt(String.valueOf((d2.getTime() - d1.getTime()) / (24 * 3600 * 1000)));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    // Accepts 0 up to mShowDays minus one; with mShowDays "7", today through six
                    // days ahead pass, while past days and later days show a toast and keep the
                    // old selection.
                    if (daysBetween < 0 || daysBetween >= DateUtils2.parseIntSafe(mShowDays)) {
                        ToastUtil2.showToastMessage(getString(com.yuntongxun.plugin.common.R.string.conf_current_time_not_available), Toast.LENGTH_SHORT);
                        return;
                    }
                    //把date设置进上面的TextView里面，用指定格式
                    mSelectTime = selectTime;
                    SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
                    Date date2 = null;
                    try {
                        date2 = sdf1.parse(selectTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Calendar calendar1 = Calendar.getInstance();
                    calendar1.clear();
                    calendar1.setTime(date2);
                    // Calendar months start at 0, so a March date reads 2 and is shown as 3.
                    int month = calendar1.get(Calendar.MONTH) + 1;

                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date date1 = null;
                    try {
                        date1 = sdf.parse(selectTime);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    Calendar calendar = Calendar.getInstance();
                    calendar.clear();
                    calendar.setTime(date1);
                    int date3 = calendar.get(Calendar.DATE);
                    String weekdayOf = DateUtils2.getWeekdayOf(selectTime);
                    // Builds the label as month, then day and weekday, the same layout set in
                    // initView.
                    mConfChooseTime.setText(StringUtils.concat(CompositeHelper.concatIntString(month,"月"),date3 + "日 " + weekdayOf));
                    // mSelectTime is updated before this reload.
                    loadConferenceRooms();
                }
            });
        } else if (id == R.id.conf_choose_room_parent) {
            ConfPickerDialogs.showListPicker(mActivity, mPlacesBuildDialogList, new ListPickerDialog.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    PlacesBuildBean placesBuildBean = mPlacesBuildDialogList.get(position);
                    // Place and building ids arrive as strings and are converted before they
                    // filter the next room query.
                    mCid = DateUtils2.parseIntSafe(placesBuildBean.getCid());
                    mBuildId = DateUtils2.parseIntSafe(placesBuildBean.getBid());
                    // The label is the place name followed directly by the building name, with no
                    // separator.
                    mConfChooseRoom.setText(StringUtils.concat(placesBuildBean.getCityName(), placesBuildBean.getBuildName()));
                    //重新加载会议室列表
                    loadConferenceRooms();
                }
            });
        } else if (id == R.id.conf_choose_floor_parent) {
            ConfPickerDialogs.showListPicker(mActivity, mFloorDialogList, new ListPickerDialog.OnItemSelectedListener() {
                @Override
                public void onItemSelected(int position) {
                    mConfChooseFloor.setText(mFloorDialogList.get(position));
                    mFloor = mFloorDialogList.get(position);
                    //根据楼层筛选会议室
                    ArrayList<ConfRoomsBean> copyList = new ArrayList<>(mConfRoomsList);
                    // Filtering a copy leaves mConfRoomsList whole, so choosing "全部楼层" later shows
                    // every room again without a reload; any other floor keeps only rooms whose
                    // floor string matches exactly.
                    if (!TextUtils.equals(mFloor, "全部楼层")) {
                        Iterator<ConfRoomsBean> iterator = copyList.iterator();
                        while (iterator.hasNext()) {
                            ConfRoomsBean bean = iterator.next();
                            if (!TextUtils.equals(mFloor, bean.getFloor())) {
                                iterator.remove();
                            }
                        }
                    }
                    // The adapter is switched to the filtered copy, not to mConfRoomsList.
                    mAdapter.setConfRoomsList(copyList);
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Place list from RoomPlaceCallback: every building of every place becomes one entry of the
     * place picker (place name + building name, with their ids). The rooms are then loaded for the
     * current place and building, which stay -1 (all) until the user picks one.
     */
    public final void applyPlaces(List<CityInfo> places) {
        mPlacesList = places;
        mPlacesBuildDialogList.clear();
        if (places != null) {
            for (CityInfo city : places) {
                if (city == null || city.getBuildings() == null) {
                    continue;
                }
                for (CityInfo.BuildingInfo building : city.getBuildings()) {
                    mPlacesBuildDialogList.add(new PlacesBuildBean(city.getCityName(), city.getCityId(),
                            building.getBuildName(), building.getBuildingId()));
                }
            }
        }
        loadConferenceRooms();
    }

    /**
     * Booking setting from RoomBookSettingCallback: how many days ahead (from today) rooms can be
     * booked; the date picker checks its choice against it.
     */
    public final void applyShowDays(String showDays) {
        mShowDays = showDays;
    }

    /**
     * Room list from ConfRoomListCallback for the selected date: it replaces the full list, rebuilds
     * the floor picker ("全部楼层" and each distinct floor) and shows every floor again.
     */
    public final void applyConfRooms(List<ConfRoomsBean> rooms) {
        mConfRoomsList.clear();
        if (rooms != null) {
            mConfRoomsList.addAll(rooms);
        }
        mFloorDialogList.clear();
        mFloorDialogList.add("全部楼层");
        for (ConfRoomsBean room : mConfRoomsList) {
            if (!TextUtils.isEmpty(room.getFloor()) && !mFloorDialogList.contains(room.getFloor())) {
                mFloorDialogList.add(room.getFloor());
            }
        }
        mFloor = "全部楼层";
        if (mConfChooseFloor != null) {
            mConfChooseFloor.setText(mFloor);
        }
        if (mAdapter != null) {
            mAdapter.setSelectTime(mSelectTime);
            mAdapter.setConfRoomsList(mConfRoomsList);
            mAdapter.notifyDataSetChanged();
        }
    }

    // 按当前地点和楼栋加载会议室列表
    public void loadConferenceRooms() {
        ConfRoomListCallback callback = new ConfRoomListCallback(this);
        ECConferenceManager manager = ECDevice.getECConferenceManager();
        // Without a manager the call only logs, and the shown rooms stay as they were.
        if (manager == null) {
            AppLog.log("getConferenceRoomList manager is null");
            return;
        }
        // Queries by mCid and mBuildId, both -1 until a place is picked; no floor is sent, so
        // floor filtering happens only locally in onClick.
        manager.getConferenceRoomList(new ECAccountInfo(), "", mCid, mBuildId, -1, "", "", "", 0, 2000, "",
                callback);
    }

    @Override
    public final void accept(Object o) {
        // Unchecked cast: the caller must pass a list of ConfRoomCustomTime in slot order, since
        // the first item gives the start and the last gives the end.
        List<ConfRoomCustomTime> list = (List<ConfRoomCustomTime>) o;
        //没有选择时间段，提示
        if (list.size() == 0) {
            ToastUtil.showInfo(getString(R.string.conf_add_select_one_time_duration));
        } else {
            //获取会议室id
            mConfRoomId = list.get(0).getConfRoomsBean().getConfRoomId();
            if (TextUtils.equals(mIsFromWork, "0")) {
                //获取选择时间
                String timeStart = list.get(0).getVStartTime();
                // Example: slots 09:00 to 09:30 and 09:30 to 10:00 give start 09:00 and end 10:00.
                String timeStop = ConfDebugLog.getItem(1, list).getVEndTime();
                //从预约会议过来的，需要判断选择的会议室时间是否和预约会议时间是否一致
                //获取输入的会议时间
                String strConferenceStartTime = DateUtil.formatDate(mConferenceStartTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
                //获取输入的会议结束时间
                String strConferenceEndTime = DateUtil.formatDate(mConferenceEndTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"));
                // All four times are cut to minutes before comparing, so a meeting from 09:00:00
                // to 10:00:00 matches those slots and skips the dialog.
                String timeStartFormat = DateUtils2.convertDateFormat(timeStart, "yyyy-MM-dd HH:mm");
                String timeStopFormat = DateUtils2.convertDateFormat(timeStop, "yyyy-MM-dd HH:mm");
                String strConferenceStartTimeFormat = DateUtils2.convertDateFormat(strConferenceStartTime, "yyyy-MM-dd HH:mm");
                String strConferenceEndTimeFormat = DateUtils2.convertDateFormat(strConferenceEndTime, "yyyy-MM-dd HH:mm");
                // A mismatch at either end shows a confirm dialog and returns; what follows is
                // left to ConfOrderConfirmListener and EmptyClickListener4.
                if (!TextUtils.equals(timeStartFormat, strConferenceStartTimeFormat) || !TextUtils.equals(timeStopFormat, strConferenceEndTimeFormat)) {
                    Context context = mActivity;
                    ConfDialogs.showConfirmDialog(mActivity, getString(com.yuntongxun.plugin.common.R.string.conf_tips),
                            getString(com.yuntongxun.plugin.common.R.string.conf_room_time_selected_not_match_the_meeting_time),
                            ContextColors.getString(context, com.yuntongxun.plugin.common.R.string.app_ok),
                            ContextColors.getString(context, com.yuntongxun.plugin.common.R.string.app_cancel),
                            new ConfOrderConfirmListener(this, list),
                            new EmptyClickListener4(this));
                    return;
                }
                checkConflictThenSave(list);
            } else {
                Intent intent = new Intent(mActivity, WorkConfRoomAddActivity.class);
                intent.putExtra("list", (Serializable) list);
                // Request code 1; the slots travel as a Serializable list in the "list" extra.
                startActivityForResult(intent, 1);
            }
        }
    }

    private List<Integer> bookIdsArrays = new ArrayList<>();


    /**
     * Keeps one booking per room in the shared cache: if the room already has one, the user is
     * told and the old entry is swapped out only when the dialog button is pressed; otherwise the
     * booking is saved right away.
     */
    public final void checkConflictThenSave(List<ConfRoomCustomTime> list) {
        //获取会议主题默认值
        if (TextUtils.isEmpty(mConfTopic)) {
            // The default topic is the user name plus a fixed suffix, stored in mConfTopic so
            // saveRoomBooking uses it.
            mConfTopic = AppMgr.getUserName() + "的视频会议";
        }
        ConfRoomsBean roomsBean = list.get(0).getConfRoomsBean();
        // A room already in the cache is replaced only after the user confirms.
        List<ConfRoomBookListBean> confRoomBookList = ConferenceConstants.confRoomListCacheList;
        for (final ConfRoomBookListBean bookListBean : confRoomBookList) {
            if (TextUtils.equals(bookListBean.getConfRoomId(), roomsBean.getConfRoomId())) {
                ConfDialogs.showTipDialog(mActivity, getString(com.yuntongxun.plugin.common.R.string.conf_tips),
                        getString(com.yuntongxun.plugin.common.R.string.conf_room_only_one_schedule_can_be_selected),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Removal runs in the dialog callback after the loop has already
                                // returned, so the list is not changed while it is being iterated.
                                ConferenceConstants.confRoomListCacheList.remove(bookListBean);
                                saveRoomBooking(list);
                            }
                        });
                // Returning at the first match means at most one dialog appears and nothing is
                // saved until it is confirmed.
                return;
            }
        }
        saveRoomBooking(list);
    }

    /**
     * Merges all selected slots into one booking running from the first slot's start to the last
     * slot's end, adds it to the shared cache and closes the activity.
     */
    public final void saveRoomBooking(List<ConfRoomCustomTime> list) {
        ConfRoomsBean roomsBean = list.get(0).getConfRoomsBean();
        // Resets the room's selection before the room is stored in the form.
        roomsBean.markVideoConference();
        // 保存选中的会议室信息
        ConfRoomBookingForm form = new ConfRoomBookingForm();
        // init comes before the setters, and build comes last.
        form.markSingleConfRoom();
        form.setStartTime(list.get(0).getVStartTime());
        form.setEndTime(list.get(list.size() - 1).getVEndTime());
        form.setConfRoomTopic(mConfTopic);
        form.setConfRoomsBean(roomsBean);
        ConferenceConstants.confRoomListCacheList.add(form.toBookListBean());
        // Finishing the host activity ends this screen once the new entry is in
        // confRoomListCacheList.
        mActivity.finish();
    }
}
