/*
 * Lets the user pick a free time slot in one of the enterprise's meeting rooms, then either start
 * a conference at once or reserve one for later. The window runs from the current minute
 * (firstTime) to endTime. onCreate loads the rooms off the main thread through DeleteConferenceEmitter and
 * EnterpriseObserver. buildContentList turns each room's occupied periods into rows of free slots in
 * contentList, and setupPanelList hands those rows and the parallel room list confTypeBeanList to
 * a ConferenceContentPanel. The picked slot lives in chooseItem, and the bottom panel's time,
 * duration and speaking options are copied into confInfo when the reserve button is pressed.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.CommonUtils;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.view.ConfSettingItem;
import com.yuntongxun.plugin.conference.bean.YHCConfInfo;
import com.yuntongxun.plugin.conference.view.panelList.PanelListLayout;
import com.yuntongxun.plugin.conference.view.ui.DurationSelectorDialog;
import com.yuntongxun.plugin.conference.view.ui.TimeSelector;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.core.AppContextHolder;
import app.core.ConfEnterpriseListener;
import app.core.ConfGuideDialogFragment;
import app.core.EnterpriseObserver;
import app.core.ConfTimeSelectListener;
import app.core.ConferenceConstants;
import app.core.ConferenceContentPanel;
import app.core.ConferenceInfo2;
import app.core.ConferenceInfo3;
import app.core.ConferenceItem;
import app.core.ConferenceManager;
import app.core.ConferenceUtils;
import app.core.ContentLayoutListener;
import app.core.DateUtil;
import app.core.DurationSelectListener;
import app.core.SpeakModeCheckListener;
import io.reactivex.Observable;
import app.core.ScrollStateListener;
import app.core.SchedulerHolder;
import app.core.StringUtils2;
import app.core.TimeHelper;
import app.core.ToastUtil;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class ConfEnterpriseActivity extends ECSuperActivity implements View.OnClickListener {
    private PanelListLayout pl_root;
    private ListView lv_content;
    private ConferenceContentPanel adapter;

    private TextView today;
    private TextView tomorrow;
    private TextView acquired;
    private ImageView today_bottom;
    private ImageView tomorrow_bottom;
    private ImageView acquired_bottom;
    private LinearLayout today_ll;
    private LinearLayout tomorrow_ll;
    private LinearLayout acquired_ll;
    /**
     * Reused Calendar for building the three day-tab labels in initViews; afterwards it holds the
     * time two days after firstTime.
     */
    private Calendar date;
    private RelativeLayout top_ll;
    private RelativeLayout noNowRoom;
    /**
     * 上滑按钮
     */
    private ImageView upLoad;
    /**
     * 下滑按钮
     */
    private ImageView downLoad;
    private LinearLayout confInfoView;
    private TextView confRoomName;
    private Button createConf;
    private TextView outcallTip;
    /**
     * Speaking-mode and entry audio/video switches; their checked states are copied into confInfo
     * when the reserve button is pressed.
     */
    private ConfSettingItem mFreeSpeak, mPutHandSpeak, mConfMute, mConfVideo;

    private SimpleDateFormat simpleDateFormat;
    /**
     * Horizontal pixel offset of the next day in the panel: minutes from firstTime to
     * CommonUtils.getDateByOffset(1), times the adapter's scaleWidth, set in setupPanelList.
     * twoDay is the same for two days ahead.
     */
    private int oneDay;
    private int twoDay;
    private TextView duration_tv;
    private TextView timeTv;
    private LinearLayout emptyView;

    /**
     * One list of free-slot items per room, appended in the same loop and order as
     * confTypeBeanList in buildContentList, so index n in both lists refers to the same room.
     */
    private List<List<ConferenceItem>> contentList = new ArrayList<>();

    /**
     * Default meeting length of 2 hours 0 minutes (120 minutes). Together with selectedMinute this
     * is the duration the user picked, and getSelectedDuration falls back to 15 minutes when both
     * are zero.
     */
    private int selectedHour = 2;
    private int selectedMinute = 0;
    private List<ConferenceInfo2> confTypeBeanList = new ArrayList<>();
    /**
     * Conference start in epoch millis. A value equal to firstTime means start now, and the
     * reserve handler creates the conference directly. Any other value means a reservation at that
     * time.
     */
    private long appointmentTime;
    private String TAG = "YHConfEnterpriseActivity";
    /**
     * Conference settings passed in by the caller, or created on the first reserve tap; the
     * reserve handler fills it and hands it to ConferenceManager.
     */
    private YHCConfInfo confInfo;


    public static final String CONF_ENTER_TYPE = "ConfEnterpriseActivity.conf+enter_type";
    /**
     * Overwritten in onCreate from the CONF_ENTER_TYPE extra, which defaults to 0 there; it
     * selects the guide images in showConfGuide and is part of the guide's preference key.
     */
    private int confType = 1;
    /**
     * Free slot the user last picked. It carries room id, slot start and end, chosen start time
     * and duration. Several handlers create an empty one when it is still null.
     */
    private ConferenceItem chooseItem;
    /**
     * Set through markChanger. While true, starting a conference now always sends
     * getSelectedDuration, and that path resets it to false afterwards.
     */
    private boolean isChanger = false;
    /**
     * Current time to the minute, taken once when the activity is constructed. It is the panel's
     * left edge and the value that marks a start-now booking.
     */
    private long firstTime = CommonUtils.currentMinuteTime();
    /**
     * Right edge of the panel window: the string from CommonUtils.getDateByOffset(3) parsed to
     * millis.
     */
    private long endTime = CommonUtils.parseYmdhm(CommonUtils.getDateByOffset(3)).getTime();
    /**
     * Position of the panel's marker line in millis; it starts at firstTime and is changed only
     * through setRedLineLocation.
     */
    private long redLineLocation = firstTime;
    /**
     * 24 × 60 × 60 × 1000 = 86,400,000 ms.
     */
    public static final long ONE_DAY_MILLIS = 24 * 60 * 60 * 1000;

    /**
     * Scratch list reused by buildContentList. It is emptied at the start of each room and filled
     * with that room's occupied periods or one placeholder, then converted into free slots.
     */
    List<ConferenceItem> netList = new ArrayList<>();

    /**
     * The static accessors below take the activity instance and give code outside this class read
     * and write access to its private views and fields.
     */
    public static ListView getLvContent(ConfEnterpriseActivity activity) {
        return activity.lv_content;
    }

    public static ConfSettingItem getConfMute(ConfEnterpriseActivity activity) {
        return activity.mConfMute;
    }

    public static ConfSettingItem getConfVideo(ConfEnterpriseActivity activity) {
        return activity.mConfVideo;
    }

    public static ConfSettingItem getFreeSpeak(ConfEnterpriseActivity activity) {
        return activity.mFreeSpeak;
    }

    public static ConfSettingItem getPutHandSpeak(ConfEnterpriseActivity activity) {
        return activity.mPutHandSpeak;
    }

    public static int getOneDay(ConfEnterpriseActivity activity) {
        return activity.oneDay;
    }

    public static long getRedLineLocation(ConfEnterpriseActivity activity) {
        return activity.redLineLocation;
    }

    public static int getSelectedHour(ConfEnterpriseActivity activity) {
        return activity.selectedHour;
    }

    public static int getSelectedMinute(ConfEnterpriseActivity activity) {
        return activity.selectedMinute;
    }

    public static TextView getToday(ConfEnterpriseActivity activity) {
        return activity.today;
    }

    public static ImageView getTodayBottom(ConfEnterpriseActivity activity) {
        return activity.today_bottom;
    }

    public static TextView getTomorrow(ConfEnterpriseActivity activity) {
        return activity.tomorrow;
    }

    public static ImageView getTomorrowBottom(ConfEnterpriseActivity activity) {
        return activity.tomorrow_bottom;
    }

    public static RelativeLayout getTopLl(ConfEnterpriseActivity activity) {
        return activity.top_ll;
    }

    public static int getTwoDay(ConfEnterpriseActivity activity) {
        return activity.twoDay;
    }

    public static ImageView getUpLoad(ConfEnterpriseActivity activity) {
        return activity.upLoad;
    }

    public static void setAppointmentTime(ConfEnterpriseActivity activity, long appointmentTime) {
        activity.appointmentTime = appointmentTime;
    }

    public static void setChooseItem(ConfEnterpriseActivity activity, ConferenceItem chooseItem) {
        activity.chooseItem = chooseItem;
    }

    public static void markChanger(ConfEnterpriseActivity activity) {
        activity.isChanger = true;
    }

    public static void setRedLineLocation(ConfEnterpriseActivity activity, long redLineLocation) {
        activity.redLineLocation = redLineLocation;
    }

    public static void setSelectedHour(ConfEnterpriseActivity activity, int selectedHour) {
        activity.selectedHour = selectedHour;
    }

    public static void setSelectedMinute(ConfEnterpriseActivity activity, int selectedMinute) {
        activity.selectedMinute = selectedMinute;
    }

    public static String getLogTag(ConfEnterpriseActivity activity) {
        return activity.TAG;
    }

    public static TextView getAcquired(ConfEnterpriseActivity activity) {
        return activity.acquired;
    }

    public static ImageView getAcquiredBottom(ConfEnterpriseActivity activity) {
        return activity.acquired_bottom;
    }

    public static ConferenceContentPanel getAdapter(ConfEnterpriseActivity activity) {
        return activity.adapter;
    }

    public static ConferenceItem getChooseItem(ConfEnterpriseActivity activity) {
        return activity.chooseItem;
    }

    public static YHCConfInfo getConfInfo(ConfEnterpriseActivity activity) {
        return activity.confInfo;
    }

    public static int getConfType(ConfEnterpriseActivity activity) {
        return activity.confType;
    }

    public static List getConfTypeBeanList(ConfEnterpriseActivity activity) {
        return activity.confTypeBeanList;
    }

    public static TextView getDurationTv(ConfEnterpriseActivity activity) {
        return activity.duration_tv;
    }

    public static long getEndTime(ConfEnterpriseActivity activity) {
        return activity.endTime;
    }

    public static long getFirstTime(ConfEnterpriseActivity activity) {
        return activity.firstTime;
    }

    /**
     * 预约成功后刷新列表并打开会议详情
     */
    public static void onConfReserved(ConfEnterpriseActivity activity, ECConferenceInfo info) {
        // Asks receivers to refresh their current-conference list before the detail screen opens.
        // finish() then also broadcasts the create-conference result action, so both broadcasts go
        // out on a successful reservation.
        AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.refresh_conf_now_list");
        activity.setResult(Activity.RESULT_OK);
        Intent intent = new Intent(activity, YHCConfDetailActivity.class);
        intent.putExtra("newConfDetailActivity_conference_id", info.getConferenceId());
        activity.startActivity(intent);
        activity.finish();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_conf_enterprise;
    }

    @Override
    public final boolean isEnableSwipe() {
        return true;
    }

    /**
     * 根据type显示不要的传图
     */
    private void showConfGuide() {

        // The key joins the user id, the literal "confType" and the type number, so the guide is
        // tracked per user and per entry type. It shows while that flag is false or absent, and
        // this method only reads it.
        boolean confEnterpriseIsShowGuid = AppMgr.getPreferences().getBoolean(AppMgr.getUserId() + "confType" + confType, false);
        if (!confEnterpriseIsShowGuid) {
            ConfGuideDialogFragment dialogFragment = new ConfGuideDialogFragment();
            Bundle args = new Bundle();
            args.putInt("confType", confType);

            // Type 1 gets a two-image guide, and types 0 and 2 a three-image guide. Any other type
            // still opens the dialog, with only confType in its arguments.
            switch (confType) {
                case 1: {
                    args.putInt("first", R.drawable.teaching_1);
                    args.putInt("second", R.drawable.teaching_4);

                    break;
                }
                case 2:
                case 0: {
                    args.putInt("first", R.drawable.teaching_1);
                    args.putInt("second", R.drawable.teaching_2);
                    args.putInt("three", R.drawable.teaching_3);

                    break;
                }
            }
            dialogFragment.setArguments(args);
            dialogFragment.show(getSupportFragmentManager(), "");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(R.string.yhc_str_select_enterprise_meeting_room);
        // Without an enterprise id no rooms are loaded. Only the empty view is shown, and the
        // method returns before initViews, so every other view field stays null.
        if (StringUtils2.isEmpty(AppMgr.getEnterpriseId())) {

            if (emptyView == null) {
                emptyView = (LinearLayout) findViewById(R.id.empty_conf_enterprise);

            }
            emptyView.setVisibility(View.VISIBLE);

            return;
        }
        Intent intent = getIntent();
        // Optional settings from the caller. When present they seed the mute, video and put-hand
        // switches in initViews, and they are reused as the conference to create.
        confInfo = intent.getParcelableExtra("conf_info_data");

        confType = intent.getIntExtra(CONF_ENTER_TYPE, 0);
        showConfGuide();

        // setupPanelList dismisses this dialog once the panel has been built.
        showPostingDialog(getString(R.string.yhc_str_loading));

        // Room data is fetched on the io scheduler and delivered to EnterpriseObserver on the main
        // thread; setupPanelList still guards against unbound views with its own initViews call.
        Observable.create(new DeleteConferenceEmitter(this))
                .subscribeOn(SchedulerHolder.ioScheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new EnterpriseObserver(this));


        initViews();
    }

    public final void initViews() {
        pl_root = (PanelListLayout) findViewById(R.id.id_pl_root);
        lv_content = (ListView) findViewById(R.id.id_lv_content);
        upLoad = (ImageView) findViewById(R.id.up_load_tips);
        downLoad = (ImageView) findViewById(R.id.down_load_tips);
        upLoad.setOnClickListener(this);
        downLoad.setOnClickListener(this);

        confInfoView = (LinearLayout) findViewById(R.id.conf_info_view);
        confInfoView.setOnClickListener(this);
        confRoomName = (TextView) findViewById(R.id.conf_info_name);
        confRoomName.setOnClickListener(this);
        outcallTip = (TextView) findViewById(R.id.conf_info_can_outcall);
        outcallTip.setOnClickListener(this);
        createConf = (Button) findViewById(R.id.conf_reser);
        createConf.setOnClickListener(this);
        findViewById(R.id.time_view).setOnClickListener(this);
        duration_tv = (TextView) findViewById(R.id.duration_tv);
        duration_tv.setOnClickListener(this);
        timeTv = (TextView) findViewById(R.id.time_tv);

        mFreeSpeak = (ConfSettingItem) findViewById(R.id.conf_item_free_speaking);
        mPutHandSpeak = (ConfSettingItem) findViewById(R.id.conf_item_put_up_hand_speaking);
        mConfMute = (ConfSettingItem) findViewById(R.id.enter_conf_mute);
        mConfVideo = (ConfSettingItem) findViewById(R.id.enter_conf_video);
        // Each speaking-mode switch is hidden when its feature constant is off, and a hidden
        // switch gets no change listener.
        if (!ConferenceConstants.USE_FREE_DISCUSS) {
            mFreeSpeak.setVisibility(View.GONE);
        } else {
            mFreeSpeak.setOnCheckBoxChangeListener(new SpeakModeCheckListener(mPutHandSpeak));
        }

        if (!ConferenceConstants.USE_RAISE_HANDS_SPEAK) {
            mPutHandSpeak.setVisibility(View.GONE);
        } else {
            mPutHandSpeak.setOnCheckBoxChangeListener(new SpeakModeCheckListener(mFreeSpeak));
        }

        // Without caller settings, the mute and video switches follow the ConferenceUtils
        // defaults. With them, a switch is on when the matching closed flag is false.
        if (confInfo == null) {
            mConfMute.setCheck(ConferenceUtils.isOtherVoiceOn());
            mConfVideo.setCheck(ConferenceUtils.isOtherVideoOpen());
        } else {
            mConfMute.setCheck(confInfo.isOpenVoice());
            mConfVideo.setCheck(confInfo.isOpenVideo());
        }
        // Exactly one speaking mode starts checked: put-hand when the caller's settings ask for
        // it, otherwise free speaking, even if that switch is hidden.
        if (confInfo != null && confInfo.isPutHandsSpeaking()) {
            mPutHandSpeak.setCheckBoxCheck(true);
        } else {
            mFreeSpeak.setCheckBoxCheck(true);
        }
        // Setting appointmentTime to firstTime marks the booking as start now, which is why the
        // time label shows the now string.
        appointmentTime = firstTime;
        timeTv.setText(getString(com.yuntongxun.plugin.common.R.string.str_now));


        today = (TextView) findViewById(R.id.today);
        tomorrow = (TextView) findViewById(R.id.tomorrow);
        acquired = (TextView) findViewById(R.id.acquired);
        today_bottom = (ImageView) findViewById(R.id.today_bottom);
        tomorrow_bottom = (ImageView) findViewById(R.id.tomorrow_bottom);
        acquired_bottom = (ImageView) findViewById(R.id.acquired_bottom);
        today_ll = (LinearLayout) findViewById(R.id.today_ll);
        tomorrow_ll = (LinearLayout) findViewById(R.id.tomorrow_ll);
        acquired_ll = (LinearLayout) findViewById(R.id.acquired_ll);
        today_ll.setOnClickListener(this);
        tomorrow_ll.setOnClickListener(this);
        acquired_ll.setOnClickListener(this);

        top_ll = (RelativeLayout) findViewById(R.id.top_ll);

        // Full timestamp format used by getDateOffset and the tab scroll arithmetic. The label
        // format below gives month, day and weekday, upper-cased.
        simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat dateFormat = new SimpleDateFormat("M月dd EEE ", Locale.getDefault());
        date = Calendar.getInstance();
        today.setText(dateFormat.format(date.getTime()).toUpperCase());
        // The labels for the next two days come from adding one and two whole days of millis to
        // firstTime, not from calendar-day arithmetic.
        long dw = firstTime + ONE_DAY_MILLIS;

        date.setTimeInMillis(dw);
        tomorrow.setText(dateFormat.format(date.getTime()).toUpperCase());
        date.setTimeInMillis(firstTime + 2 * ONE_DAY_MILLIS);
        acquired.setText(dateFormat.format(date.getTime()).toUpperCase());

        if (noNowRoom == null) {
            noNowRoom = (RelativeLayout) findViewById(R.id.no_conf_room);
        }
    }


    /**
     * Builds the panel after contentList and confTypeBeanList have been filled, then stores the
     * pixel offsets of the next two days and attaches the content and scroll listeners.
     */
    public static void setupPanelList(ConfEnterpriseActivity activity) {
        // Binds the views first if they are not yet bound, since every step below uses them.
        if (activity.top_ll == null) {
            activity.initViews();
        }
        // A room counts as available when any of its items has a non-empty start that differs from
        // its end. The inner break stops at the first such item, so count is a number of rooms,
        // not slots.
        int count = 0;
        Iterator<List<ConferenceItem>> it = activity.contentList.iterator();
        while (it.hasNext()) {
            List<ConferenceItem> conferenceItemList = it.next();
            Iterator<ConferenceItem> itRow = conferenceItemList.iterator();
            while (itRow.hasNext()) {
                ConferenceItem conferenceItem = itRow.next();
                if (!StringUtils2.isEmpty(conferenceItem.getStartTime())) {
                    if (!conferenceItem.getStartTime().equals(conferenceItem.getEndTime())) {
                        count = count + 1;
                        break;
                    }
                }
            }

        }
        // With no available room the no-room view replaces the panel, and the method returns
        // before dismissDialog.
        if (count == 0) {
            activity.showNoRoomView();
            return;
        }

        // Length of the whole window, passed to the panel together with the screen width; the
        // panel's scaleWidth is then used below to turn minute counts into pixels.
        final long spanMillis = TimeHelper.diffMinutesMillis(activity.firstTime, activity.endTime);
        activity.adapter = new ConferenceContentPanel(activity, activity.pl_root,
                activity.lv_content, R.layout.yh_item_panel_rv, activity.contentList,
                activity.getWindowManager().getDefaultDisplay().getWidth(), spanMillis);
        activity.adapter.init();
        // The header row gets a single empty-string entry.
        List list1 = new ArrayList<>();
        list1.add("");
        activity.adapter.setHeaderList(list1);
        activity.adapter.listener = new ConfEnterpriseListener(activity);
        activity.adapter.setRoomList(activity.confTypeBeanList);
        activity.pl_root.setAdapter(activity.adapter);
        // Example: with scaleWidth 2 and 600 minutes from firstTime to the next day's marker,
        // oneDay is 1200 pixels. twoDay uses the marker two days ahead.
        activity.oneDay = (int) (TimeHelper.diffMinutes(activity.simpleDateFormat.format(activity.firstTime), CommonUtils.getDateByOffset(1)) * activity.adapter.scaleWidth);
        activity.twoDay = (int) (TimeHelper.diffMinutes(activity.simpleDateFormat.format(activity.firstTime), CommonUtils.getDateByOffset(2)) * activity.adapter.scaleWidth);
        activity.adapter.setContentListener(new ContentLayoutListener(activity));
        activity.adapter.setScrollListener(new ScrollStateListener(activity));
        activity.dismissDialog();

    }

    /**
     * For every ConferenceInfo3, adds a ConferenceInfo2 to confTypeBeanList with canCall true only
     * for invite flag 1. It collects the room's occupied periods into netList as strings in
     * CommonUtils.sequenceFormat. It then emits the free gaps between firstTime, those periods and
     * endTime. Each gap runs from the previous period's end to the next one's start, so the
     * periods must be sorted by start and must not overlap.
     */
    public static void buildContentList(ConfEnterpriseActivity activity, List list) {
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ConferenceInfo3 yhcConfInfo = (ConferenceInfo3) it.next();
            String confRoomName = yhcConfInfo.getConfRoomName();
            int isInvitee = yhcConfInfo.getAllowCallOut();
            boolean canCall = (isInvitee == 1) ? true : false;
            String id = yhcConfInfo.getConfRoomId();
            ConferenceInfo2 conferenceInfo2 = new ConferenceInfo2(confRoomName, id, canCall);
            conferenceInfo2.setRoomId(yhcConfInfo.getConfRoomId());
            activity.confTypeBeanList.add(conferenceInfo2);

            if (activity.netList.size() > 0) {
                activity.netList.clear();
            }
            // 每个会议室下有多个占用时段
            List<ConferenceInfo3.OccupyInfo> occupyInfoList = yhcConfInfo.getOccupies();
            if (occupyInfoList != null && occupyInfoList.size() > 0) {
                for (int i = 0; i < occupyInfoList.size(); i++) {
                    ConferenceInfo3.OccupyInfo occupyInfo = occupyInfoList.get(i);
                    ConferenceItem startTime = new ConferenceItem();
                    String beginTime = occupyInfo.getVStartTimeRFC3339();
                    // A begin or end that CommonUtils.parseZoneTime cannot read becomes an empty
                    // string here instead of stopping the loop.
                    Date stime = CommonUtils.parseZoneTime(beginTime);
                    String startTimeStr = stime == null ? "" : CommonUtils.formatTime(stime.getTime(), CommonUtils.sequenceFormat);

                    startTime.setStartTime(startTimeStr);
                    String endTime = occupyInfo.getVEndTimeRFC3339();
                    Date etime = CommonUtils.parseZoneTime(endTime);
                    String endTimeStr = etime == null ? "" : CommonUtils.formatTime(etime.getTime(), CommonUtils.sequenceFormat);
                    startTime.setEndTime(endTimeStr);
                    activity.netList.add(startTime);
                }
            } else {
                // A room with no occupied periods gets one placeholder pair, which the loop below
                // turns into a single free slot covering the whole window.
                ConferenceItem startTime = new ConferenceItem();
                startTime.setStartTime("no_startTime");
                startTime.setEndTime("no_endTime");
                activity.netList.add(startTime);
            }

            List<ConferenceItem> contentItemList = new ArrayList<>();
            for (int i = 0; i < activity.netList.size(); i++) {
                ConferenceItem conferenceItem = activity.netList.get(i);
                // Placeholder case: one slot from firstTime to endTime, with its length in minutes
                // from TimeHelper.diffMinutes.
                if ("no_startTime".equals(conferenceItem.getStartTime()) || "no_endTime".equals(conferenceItem.getEndTime())) {
                    ConferenceItem item = new ConferenceItem();
                    String firstTimeStr = CommonUtils.formatTime(activity.firstTime, CommonUtils.sequenceFormat);
                    String endTimeStr = CommonUtils.formatTime(activity.endTime, CommonUtils.sequenceFormat);
                    item.setStartTime(firstTimeStr);
                    item.setEndTime(endTimeStr);
                    int intervalMinutes = TimeHelper.diffMinutes(item.getStartTime(), item.getEndTime());
                    item.setInterval(intervalMinutes);
                    contentItemList.add(item);
                    continue;
                }

                final String itemStartTime = conferenceItem.getStartTime();
                final String itemEndTime = conferenceItem.getEndTime();
                long itemStartTimeMillis = CommonUtils.parseYmdhm(itemStartTime).getTime();
                // A period that began before firstTime yields no gap of its own. Only if it is
                // also the last period does it add the trailing gap from its end to endTime. That
                // gap's startOffset is TimeHelper.diffMinutesMillis(firstTime, period end).
                // Example: firstTime 10:00 and a last period 09:00–11:00 give a slot
                // 11:00–endTime, offset over 10:00–11:00.
                if (itemStartTimeMillis < activity.firstTime) {
                    if (i == activity.netList.size() - 1) {
                        ConferenceItem item = new ConferenceItem();
                        item.setStartTime(conferenceItem.getEndTime());
                        item.setEndTime(CommonUtils.formatTime(activity.endTime, CommonUtils.sequenceFormat));
                        item.setInterval(TimeHelper.diffMinutes(item.getStartTime(), item.getEndTime()));
                        long sTime = activity.firstTime;
                        long eTime = CommonUtils.parseYmdhm(conferenceItem.getEndTime()).getTime();
                        item.setLeftMargin((int) TimeHelper.diffMinutesMillis(sTime, eTime));
                        contentItemList.add(item);
                    }
                    continue;
                }
                // The first period, starting at or after firstTime, gives the leading gap from
                // firstTime to its start. If it is also the only period, a trailing gap from its
                // end to endTime is added when its end is before endTime. Otherwise the leading
                // gap gets an endOffset from the period's start to endTime. Example: firstTime 10:00
                // and one period 11:00–12:00 give 10:00–11:00 and 12:00–endTime.
                if (i == 0) {
                    long itemEndTimeMillis = CommonUtils.parseYmdhm(itemEndTime).getTime();
                    ConferenceItem item = new ConferenceItem();
                    item.setStartTime(CommonUtils.formatTime(activity.firstTime, CommonUtils.sequenceFormat));
                    item.setEndTime(CommonUtils.formatTime(itemStartTimeMillis, CommonUtils.sequenceFormat));
                    item.setInterval(TimeHelper.diffMinutes(item.getStartTime(), item.getEndTime()));
                    if (i == activity.netList.size() - 1) {
                        if (itemEndTimeMillis < activity.endTime) {
                            ConferenceItem item2 = new ConferenceItem();
                            item2.setStartTime(conferenceItem.getEndTime());
                            item2.setEndTime(CommonUtils.formatTime(activity.endTime, CommonUtils.sequenceFormat));
                            item2.setInterval(TimeHelper.diffMinutes(item2.getStartTime(), item2.getEndTime()));
                            contentItemList.add(item);
                            contentItemList.add(item2);
                        } else {
                            item.setRightMargin((int) TimeHelper.diffMinutesMillis(itemStartTimeMillis, activity.endTime));
                            contentItemList.add(item);
                        }
                    } else {
                        contentItemList.add(item);
                    }
                    continue;
                }
                // Later periods: the gap runs from the previous period's end to this period's
                // start.
                ConferenceItem preItem = activity.netList.get(i - 1);
                ConferenceItem item = new ConferenceItem();

                // When nothing has been emitted yet because every earlier period began before
                // firstTime, the gap's startOffset records the span from firstTime to the previous
                // period's end.
                if (contentItemList.size() < 1) {
                    String preItemEndTime = preItem.getEndTime();
                    long preItemEndTimeMillis = CommonUtils.parseYmdhm(preItemEndTime).getTime();
                    item.setLeftMargin((int) TimeHelper.diffMinutesMillis(activity.firstTime, preItemEndTimeMillis));
                }

                item.setStartTime(preItem.getEndTime());
                item.setEndTime(conferenceItem.getStartTime());
                item.setInterval(TimeHelper.diffMinutes(item.getStartTime(), item.getEndTime()));
                // For the last period, a trailing gap to endTime is added only when the period
                // ends before endTime; otherwise this gap gets an endOffset from the period's
                // start to endTime. Example: firstTime 10:00 with periods 10:30–11:00 and
                // 13:00–14:00 gives 10:00–10:30, 11:00–13:00 and 14:00–endTime.
                if (i == activity.netList.size() - 1) {
                    long itemEndTimeMillis2 = CommonUtils.parseYmdhm(conferenceItem.getEndTime()).getTime();
                    long itemStartTimeMillis2 = CommonUtils.parseYmdhm(conferenceItem.getStartTime()).getTime();
                    if (itemEndTimeMillis2 < activity.endTime) {
                        ConferenceItem item2 = new ConferenceItem();
                        item2.setStartTime(conferenceItem.getEndTime());
                        item2.setEndTime(CommonUtils.formatTime(activity.endTime, CommonUtils.sequenceFormat));
                        item2.setInterval(TimeHelper.diffMinutes(item2.getStartTime(), item2.getEndTime()));
                        contentItemList.add(item);
                        contentItemList.add(item2);

                    } else {
                        item.setRightMargin((int) TimeHelper.diffMinutesMillis(itemStartTimeMillis2, activity.endTime));
                        contentItemList.add(item);
                    }
                    continue;
                }

                contentItemList.add(item);
            }
            // Appending here keeps contentList index-aligned with confTypeBeanList.
            activity.contentList.add(contentItemList);
        }
    }


    /**
     * Shows the no-room placeholder and hides the date tab bar. top_ll must already be bound,
     * which setupPanelList ensures before it calls here.
     */
    public final void showNoRoomView() {
        if (noNowRoom == null) {
            noNowRoom = (RelativeLayout) findViewById(R.id.no_conf_room);
        }
        noNowRoom.setVisibility(View.VISIBLE);
        top_ll.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The up and down arrows expand and collapse the details panel, which is refreshed from
        // chooseItem each time it opens.
        if (id == R.id.up_load_tips) {
            setConfInfoVisible(true);
        } else if (id == R.id.conf_info_view) {
            // 点击信息面板本身不做处理
        } else if (id == R.id.down_load_tips) {
            setConfInfoVisible(false);
        } else if (id == R.id.time_view) {
            // The picker is bounded by the chosen slot's current start choice and the slot's end;
            // ConfTimeSelectListener receives the picked time.
            TimeSelector timeSelector = new TimeSelector(this, new ConfTimeSelectListener(this), chooseItem.getCheckStartTime(), chooseItem.getEndTime());
            timeSelector.setMode(TimeSelector.MODE.YMDHM);
            timeSelector.show();
        } else if (id == R.id.duration_tv) {
            if (chooseItem == null) {
                chooseItem = new ConferenceItem();
            }
            // The slot's free minutes go to DurationSelectListener, and the current hour and
            // minute seed the dialog.
            int itemSeletedDuration = chooseItem.getInterval();
            DurationSelectorDialog selectorView = new DurationSelectorDialog(this, getString(com.yuntongxun.plugin.common.R.string.yhc_str_meeting_time),
                    selectedHour, selectedMinute,
                    new DurationSelectListener(this, itemSeletedDuration));
            selectorView.showDialog();

        } else if (id == R.id.conf_reser) {
            // Only reservations are checked, so start now passes even though firstTime is slightly
            // in the past by now. A reservation at or before the current minute is rejected and
            // moved to the current minute plus 60,000 ms, which also recomputes the duration
            // through setAppointmentDate.
            if (appointmentTime != firstTime && appointmentTime <= CommonUtils.currentMinuteTime()) {
                ToastUtil.showError(getString(com.yuntongxun.plugin.common.R.string.yhc_str_selected_time_not_earlier_current_time), Toast.LENGTH_SHORT);
                setAppointmentDate(new Date(CommonUtils.currentMinuteTime() + 60 * 1000));
                return;
            }
            // The button is disabled before the request goes out, so a second tap cannot send
            // another one.
            createConf.setEnabled(false);
            showPostingDialog();

            // Start now: a duration is sent only when the user changed it (isChanger) or when the
            // slot's free minutes exceed the selected length; otherwise confInfo keeps its earlier
            // duration. Example: 90 free minutes with the default 120 selected sets no duration.
            // The screen then finishes at once without waiting for createConf.
            if (appointmentTime == firstTime) {
                if (confInfo == null) {
                    confInfo = new YHCConfInfo();
                }
                confInfo.setConfRoomId(chooseItem.getCheckRoomId());
                if (isChanger) {
                    confInfo.setDuration(getSelectedDuration());
                } else {
                    if (chooseItem.getInterval() > (selectedHour * 60 + selectedMinute)) {
                        confInfo.setDuration(getSelectedDuration());
                    }
                }
                confInfo.setOpenVideo(mConfVideo.isSwitchChecked());
                confInfo.setOpenVoice(mConfMute.isSwitchChecked());
                confInfo.setPutHandsSpeaking(mPutHandSpeak.isCheckBoxChecked());
                ConferenceManager.getInstance().createConf(this, confInfo);
                isChanger = false;
                setResult(Activity.RESULT_OK);
                finish();
            } else {
                // Reservation: the start time and getSelectedDuration are always sent, and the
                // outcome arrives through ConfEnterpriseInfoCallback instead of finishing here.
                if (confInfo == null) {
                    confInfo = new YHCConfInfo();
                }
                confInfo.setConfRoomId(chooseItem.getCheckRoomId());
                confInfo.setReserStartTime(appointmentTime);
                confInfo.setDuration(getSelectedDuration());
                confInfo.setOpenVideo(mConfVideo.isSwitchChecked());
                confInfo.setOpenVoice(mConfMute.isSwitchChecked());
                confInfo.setPutHandsSpeaking(mPutHandSpeak.isCheckBoxChecked());
                ConferenceManager.getInstance().reserveConference(confInfo, "", new ConfEnterpriseInfoCallback(this));
            }
        } else if (id == R.id.today_ll) {
            // Each day tab highlights itself, clears the other two and scrolls the panel. The
            // adapter check is needed because the adapter stays null until setupPanelList has run.
            setTabSelected(today_bottom, today, true);
            setTabSelected(tomorrow_bottom, tomorrow, false);
            setTabSelected(acquired_bottom, acquired, false);
            String date = CommonUtils.getDateByOffset(0);
            // Today's scroll position is TimeHelper.diffMinutesMillis from firstTime to
            // CommonUtils.getDateByOffset(0), times scaleWidth.
            final long spanMillis = TimeHelper.diffMinutesMillis(firstTime, CommonUtils.parseYmdhm(date).getTime());
            if (adapter != null) {
                adapter.scrollContentTo((int) (spanMillis * adapter.scaleWidth));
            }
        } else if (id == R.id.tomorrow_ll) {
            setTabSelected(today_bottom, today, false);
            setTabSelected(tomorrow_bottom, tomorrow, true);
            setTabSelected(acquired_bottom, acquired, false);
            // The next-day tab scrolls to 08:00 of the next day: the minute count from firstTime,
            // less 2, times scaleWidth. Example: firstTime at 14:00 gives 1080 minutes, so the
            // panel scrolls to 1078 × scaleWidth.
            long span = TimeHelper.diffMinutes(simpleDateFormat.format(firstTime), getDateOffset(1, simpleDateFormat.format(firstTime)));
            if (adapter != null) {
                adapter.scrollContentTo((int) (adapter.scaleWidth * (span - 2)));
            }
        } else if (id == R.id.acquired_ll) {
            setTabSelected(today_bottom, today, false);
            setTabSelected(tomorrow_bottom, tomorrow, false);
            setTabSelected(acquired_bottom, acquired, true);
            // The day-after tab does the same for 08:00 two days ahead, less 5 minutes.
            long span2 = TimeHelper.diffMinutes(simpleDateFormat.format(firstTime), getDateOffset(2, simpleDateFormat.format(firstTime)));
            if (adapter != null) {
                adapter.scrollContentTo((int) (adapter.scaleWidth * (span2 - 5)));
            }
        }
    }

    /**
     * Selected tab: white text and a visible underline. Unselected: the dimmer colour, and the
     * underline set to GONE so it takes no space.
     */
    public static void setTabSelected(ImageView tab, TextView text, boolean selected) {
        if (selected) {
            text.setTextColor(Color.parseColor("#ffffff"));
            tab.setVisibility(View.VISIBLE);
        } else {
            text.setTextColor(Color.parseColor("#464c77"));
            tab.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the given timestamp by offset calendar days and sets the clock to 08:00 with zero
     * millis, keeping the input's seconds. A day past the month's length rolls into the next month
     * because Calendar is lenient by default. Example: day D at 14:35:20 with offset 1 gives day
     * D+1 at 08:00:20.
     */
    public final String getDateOffset(int offset, String dateString) {
        Calendar calendar = Calendar.getInstance();
        Date parsed;
        try {
            parsed = simpleDateFormat.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
            parsed = null;
        }
        calendar.setTime(parsed);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + offset);
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return simpleDateFormat.format(calendar.getTime());
    }


    /**
     * Applies a picked start time: stores it in millis, shows it, copies the shown text into
     * chooseItem and limits the duration to the minutes left before the slot ends. chooseItem must
     * be set before this call. Example: with 120 minutes selected and the slot ending 90 minutes
     * after the new start, the duration becomes 90, shown as 1 hour 30 minutes.
     */
    public final void setAppointmentDate(Date appointmentDate) {
        appointmentTime = appointmentDate.getTime();
        timeTv.setText(CommonUtils.formatTime(appointmentTime, CommonUtils.sequenceFormat));
        chooseItem.setCheckStartTime(timeTv.getText().toString());
        int diff = TimeHelper.diffMinutes(chooseItem.getCheckStartTime(), chooseItem.getEndTime());
        int selectedMinuteDiff = selectedHour * 60 + selectedMinute;
        int duration = diff > selectedMinuteDiff ? selectedMinuteDiff : diff;
        chooseItem.setCheckInterval(duration);
        duration_tv.setText(formatDuration(chooseItem.getCheckInterval()));
    }

    /**
     * Values under 60, including zero and negatives, print as minutes only. Otherwise whole hours
     * are printed, then the minutes only when non-zero. Example: 75 prints 1 hour 15 minutes, and
     * 120 prints 2 hours.
     */
    public final String formatDuration(int duration) {
        if (duration < 60) {
            return duration + getString(com.yuntongxun.plugin.common.R.string.yhc_str_minute);
        } else {
            StringBuilder builder = new StringBuilder();
            int hour = duration / 60;
            int minute = duration % 60;
            if (hour > 0) {
                builder.append(hour).append(getString(com.yuntongxun.plugin.common.R.string.yhc_str_hour));
            }
            if (minute > 0) {
                builder.append(minute).append(getString(com.yuntongxun.plugin.common.R.string.yhc_str_minute));
            }
            return builder.toString();
        }
    }

    @Override
    public final void finish() {
        AppContextHolder.sendLocalActionByName("com.yuntongxun.action.intent.create_conf_result");
        super.finish();
    }

    /**
     * A slot duration of 120 minutes or less wins over the selected length; otherwise the selected
     * hours and minutes are used, with 0 replaced by 15. Example: a chooseItem duration of 45
     * returns 45, and a duration of 180 with 1 h 30 m selected returns 90.
     */
    public final int getSelectedDuration() {
        int duration = selectedHour * 60 + selectedMinute;
        if (duration == 0) {
            duration = 15;
        }
        if (chooseItem != null && chooseItem.getCheckInterval() <= 120) {
            return chooseItem.getCheckInterval();
        }
        return duration;
    }

    /**
     * Shows or hides the bottom details panel, creating an empty chooseItem if none was picked.
     * When showing, it refreshes the time, duration, room label and outcall tip from that item.
     */
    public final void setConfInfoVisible(boolean visible) {
        if (confInfoView != null) {
            if (chooseItem == null) {
                chooseItem = new ConferenceItem();
            }
            ConferenceItem item = chooseItem;
            confInfoView.setVisibility(visible ? View.VISIBLE : View.GONE);
            if (visible) {

                // The chosen time is parsed at minute precision and compared with firstTime to
                // decide whether to show the now label.
                long litemTime = DateUtil.parse(item.getCheckStartTime(), "yyyy-MM-dd HH:mm").getTime();
                if (litemTime == firstTime) {
                    timeTv.setText(getString(com.yuntongxun.plugin.common.R.string.str_now));
                } else {
                    timeTv.setText(item.getCheckStartTime());
                }
                int itemDuration = item.getCheckInterval();
                // Durations over 120 minutes fall back to getSelectedDuration, which then returns
                // the selected hours and minutes, or 15 when both are zero.
                int selectedDuration = itemDuration > 120 ? getSelectedDuration() : itemDuration;

                duration_tv.setText(formatDuration(selectedDuration));
                // Without a room name, the label falls back to the slot's start time.
                confRoomName.setText(TextUtils.isEmpty(item.getConfRoomName()) ? getString(R.string.yhc_str_have_chosen) + item.getStartTime() : getString(R.string.yhc_str_have_chosen) + item.getConfRoomName());
                outcallTip.setText(!item.isOutcallType() ?
                        getString(R.string.yhc_str_conference_room_not_support_telephone_attendance) :
                        getString(R.string.yhc_str_conference_room_support_telephone_attendance));
            }
        }
    }

}
