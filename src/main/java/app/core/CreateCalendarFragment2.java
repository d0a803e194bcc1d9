/*
 * Drives a form for creating or editing a calendar schedule: subject, time range, reminder,
 * members, address, image attachments and description. onCreate reads the start and end millis and
 * an optional existing schedule from the arguments, and onActivityCreated binds the views and, in
 * edit mode, fills them in. Taps open sub-screens whose answers come back through the
 * ThreadMode.MAIN-marked handler methods, onActivityResult or the member callback. A finish event
 * uploads local attachments and then calls submitCalendar. submitCalendar checks the form and
 * enqueues a create or an update. The state shared across these paths is the time millis, allList,
 * the two attachment lists and the bFinishCanClick guard, and every handler that touches views
 * assumes onActivityCreated has already bound them.
 */
package app.core;

import android.content.Intent;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.im.ui.calendar.bean.CalendarSelectMember;
import com.yuntongxun.plugin.im.ui.calendar.event.EventRemindNoteBean;
import com.yuntongxun.plugin.im.ui.calendar.response.CalendarDetailResponse;
import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarAddDescriptionActivity;
import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarAddressActivity;
import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarSelectDateActivity;

import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * All taps go through the single onClick below, which dispatches on the view id.
 */
public class CreateCalendarFragment2 extends ReceiverFragment implements View.OnClickListener {

    /**
     * Argument keys read in onCreate: the start and end times as long millis, and a Serializable
     * CalendarDetailResponse whose presence switches the screen to editing an existing schedule.
     */
    public static String KEY_START_TIME = "startTimeKey";
    public static String KEY_END_TIME = "endTimeKey";
    public static String KEY_CALENDAR_BEAN = "key_calendar_bean";
    private String TAG = CreateCalendarFragment2.class.getSimpleName();
    private TextView mConfStartTimeTv;
    private TextView mConfEndTimeTv;
    private TextView mConfStartDateTv;
    private TextView mConfEndDateTv;
    private TextView mTipsTimeTv;

    private LinearLayout mAddressParentLl;
    private TextView mAddressContentTv;
    private RelativeLayout mAddressDelRl;

    private LinearLayout mAppendixParentLl;
    private RecyclerView mAppendixRecycleView;
    private RelativeLayout mAddressAddRl;
    private CalendarAppendixAdapter mCalendarAppendixAdapter;
    /**
     * Upper bound on attachments, checked before the picker opens and again while adding picked
     * results.
     */
    public final int MAX_APPENDIX_NUM = 9;
    /**
     * Handed to the appendix adapter; a row's remove control (RemoveItemClickListener) reaches
     * this fragment through it.
     */
    private AppendixDeleteListener mCalendarDelAppendixListener = new EventItemHolder(this);
    /**
     * Last location event received; it is stored even when it is null or has no city name.
     */
    private LocationInfo2 mEventLocationBean;
    /**
     * Attachment rows shared by reference with mCalendarAppendixAdapter, so every change must be
     * followed by notifyDataSetChanged. fileKey is a local file path for new picks, or a value
     * starting with "http" for files that are already remote.
     */
    private List<CalendarDetailResponse.FileDtoDTO> mAppendixArr = new ArrayList<>();
    /**
     * Remote keys gathered when finishing; submitCalendar pairs entry i here with the file name of
     * mAppendixArr entry i.
     */
    private List<String> mUploadImageArr = new ArrayList<>();

    private LinearLayout mDescriptionParentLl;
    private TextView mDescriptionContentTv;
    private RelativeLayout mDescriptionDelRl;

    private LinearLayout mBottomParentLl;
    private TextView mBottomAddressTv;
    private TextView mBottomAppendixTv;
    private TextView mBottomDescriptionTv;

    private AppCompatEditText mCalendarSubjectEt;

    /**
     * Reminder text and picker position used for a new schedule; the position is passed to the
     * reminder screen so it opens preselected.
     */
    private String noticeRemindTimeStr = "15分钟前";
    private int remindNoticePosition = 3;

    private AppCompatImageView mChooseIconIv;
    private TextView confContactMember;
    private TextView tvSelectNumber;
    private RecyclerView recyclerViewHeadImg;
    /**
     * Prevents double submission: cleared when finishing starts, and set back on a validation
     * failure, an upload exception or enableFinishClick.
     */
    private boolean bFinishCanClick = true;
    public static final int REQUEST_CODE_TAKE_LOCATION = 17;
    public static final int REQUEST_CODE_LOAD_IMAGE = 4;

    private ConferenceMemberAdapter2 memberAdapter;
    /**
     * Whole-day flag taken from the time picker event and copied into the submitted schedule.
     */
    private boolean bWholeDay = false;
    /**
     * Avatar rows for the horizontal member strip; updateSelectedMembers fills it with at most six
     * entries.
     */
    private List<ConferenceDetail> memberBeanList = new ArrayList<>();

    private int selectTimeFlag = 0;
    /**
     * Four-character year from onCreate; updateTimeDisplay drops the year from the dates only when
     * both ends fall in this year.
     */
    private String mCurYear;//当前年
    /**
     * Non-null means edit mode: fields are prefilled and submitCalendar sends an update carrying
     * its id.
     */
    private CalendarDetailResponse mCalendarDetailResponse;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_create_calendar;
    }

    @Override
    public final BasePresenter getPresenter() {
        // Created lazily once and reused, so later calls return the same presenter.
        if (mPresenter == null) {
            mPresenter = new ConferenceRoomBookHelper();
        }
        return (ConferenceRoomBookHelper) mPresenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickFinishBtnEvent(Placeholder event) {
        if (!bFinishCanClick) {
            return;
        }
        bFinishCanClick = false;
        if (mAppendixArr != null && mAppendixArr.size() > 0) {
            // Rebuilds the remote key list from scratch on each finish so keys from an earlier
            // attempt are not sent twice.
            if (mAppendixArr != null && mAppendixArr.size() > 0) {
                mUploadImageArr.clear();
                for (int i = 0; i < mAppendixArr.size(); i++) {
                    String fileKey = mAppendixArr.get(i).getFileKey();
                    // Already-remote keys are reused without uploading. For example, with three
                    // attachments that all start with "http", the list reaches three on the last
                    // pass and submitCalendar runs once. If any key is local, this loop never
                    // reaches the full count itself.
                    if (fileKey != null && fileKey.startsWith("http")) {
                        mUploadImageArr.add(fileKey);
                        if (mUploadImageArr.size() >= mAppendixArr.size()) {
                            submitCalendar();//提交日程
                        }
                    } else {
                        try {
                            // Local paths are uploaded one per attachment, with a callback that
                            // holds this fragment.
                            MomentImageUploader3.uploadImage(fileKey, new UploadImageCallback(CreateCalendarFragment2.this));
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A failed upload start re-enables the finish action so the user can
                            // try again.
                            bFinishCanClick = true;  // 点击事件归位
                        }
                    }
                }
            }
        } else {
            // With no attachments there is nothing to upload, so submission is immediate.
            submitCalendar();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishSelectTimeEvent(DateRangeFormat event) {
        if (event == null) {
            return;
        }
        bWholeDay = event.isWholeDay();
        String startDate = event.getStartDate();
        String endDate = event.getEndDate();
        try {
            mStartTimeMillis = DateUtils2.dateStrToMillis(startDate);
            mEndTimeMillis = DateUtils2.dateStrToMillis(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Refreshes the labels even after a parse failure, so they always reflect the stored
        // millis.
        updateTimeDisplay();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddressStr(LocationInfo2 event) {
        mEventLocationBean = event;
        if (event == null || StringUtils2.isEmpty(event.getCityName()) || mAddressContentTv == null) {
            if (mAddressParentLl != null) {
                mAddressParentLl.setVisibility(View.GONE);
            }
            if (mBottomParentLl != null) {
                mBottomParentLl.setVisibility(View.VISIBLE);
            }
            if (mBottomAddressTv != null) {
                mBottomAddressTv.setVisibility(View.VISIBLE);
            }
            return;
        }
        showAddress(event.getCityName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCalendarAddressInfo(AddressHolder addressHolder) {
        if (addressHolder == null || StringUtils2.isEmpty(addressHolder.getAddress()) || mAddressContentTv == null) {
            if (mAddressParentLl != null) {
                mAddressParentLl.setVisibility(View.GONE);
            }
            if (mBottomParentLl != null) {
                mBottomParentLl.setVisibility(View.VISIBLE);
            }
            if (mBottomAddressTv != null) {
                mBottomAddressTv.setVisibility(View.VISIBLE);
            }
            return;
        }
        showAddress(addressHolder.getAddress());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCalendarDescriptionInfo(DescriptionHolder descriptionHolder) {
        if (descriptionHolder == null || mDescriptionContentTv == null) {
            return;
        }
        String desc = descriptionHolder.getDescription();
        if (StringUtils2.isEmpty(desc)) {
            mDescriptionParentLl.setVisibility(View.GONE);
            mBottomDescriptionTv.setVisibility(View.VISIBLE);
            updateBottomBarVisibility();
        } else {
            mDescriptionParentLl.setVisibility(View.VISIBLE);
            mBottomDescriptionTv.setVisibility(View.GONE);
            updateBottomBarVisibility();
        }
        mDescriptionContentTv.setText(desc);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRemindNoticeInfo(EventRemindNoteBean event) {
        if (event == null || mTipsTimeTv == null) {
            return;
        }
        remindNoticePosition = event.getRemindPosition();
        mTipsTimeTv.setText(event.getRemindHintText());
        noticeRemindTimeStr = event.getRemindHintText();
    }

    /**
     * Shows the address block and hides its bottom shortcut, then rechecks whether the bottom bar
     * still has any shortcut left. The address views must already be bound.
     */
    public final void showAddress(String addressStr) {
        mAddressContentTv.setText(addressStr);
        mAddressParentLl.setVisibility(View.VISIBLE);
        mBottomAddressTv.setVisibility(View.GONE);
        updateBottomBarVisibility();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.create_calendar_select_date_parent_rl) {
            // Both times are passed as millis so the picker opens on the current range; the answer
            // comes back through finishSelectTimeEvent.
            selectTimeFlag = 0;
            Intent intent = new Intent(getActivity(), YtxCalendarSelectDateActivity.class);
            // 用毫秒形式传递时间
            intent.putExtra("key_start_time_millis", mStartTimeMillis);
            intent.putExtra("key_end_time_millis", mEndTimeMillis);
            startActivity(intent);
        } else if (vId == R.id.create_calendar_tips_time_tv) {
            ARouter.getInstance()
                    .build("/1_plugin_im/ytxCalendarRemindNoticeActivity")
                    .withInt("key_select_pos", remindNoticePosition)
                    .navigation();
        } else if (vId == R.id.create_calendar_add_member_parent_ll) {
            //选择日程联溪人
            ImChatManager.getInstance().onReturnIdsClickListener.onGetCalendarMember(getActivity(), callback, addSelfToMembers(), maxMembers);
        } else if (vId == R.id.create_calendar_bottom_address_tv || vId == R.id.create_calendar_address_parent_ll) {
            Intent intent = new Intent(getActivity(), YtxCalendarAddressActivity.class);
            // The current address text is passed so the address screen opens for editing; its
            // result arrives as an AddressHolder or LocationInfo2 event.
            String oldAddressStr = "";
            if (mAddressContentTv.getText() != null) {
                oldAddressStr = mAddressContentTv.getText().toString();
            }
            intent.putExtra(YtxCalendarAddressActivity.KEY_CONTENT_STR, oldAddressStr);
            startActivity(intent);
        } else if (vId == R.id.create_calendar_address_del_rl) {
            // Removing the address empties the label, which is also what submitCalendar checks, so
            // no location is sent.
            mAddressParentLl.setVisibility(View.GONE);
            mAddressContentTv.setText("");
            mBottomAddressTv.setVisibility(View.VISIBLE);
            updateBottomBarVisibility();
        } else if (vId == R.id.create_calendar_bottom_appendix_tv || vId == R.id.create_calendar_appendix_add_rl) {
            // Only the remaining slots are offered. For example, with 4 attachments the picker
            // allows 9 - 4 = 5 images, returned under REQUEST_CODE_LOAD_IMAGE.
            int size = mAppendixArr != null ? mAppendixArr.size() : 0;
            if (size >= MAX_APPENDIX_NUM) {
                ToastUtil2.showToastMessage(getString(R.string.create_calendar_max_appendix_num_tips), Toast.LENGTH_SHORT);
                return;
            }
            // Without read-storage permission the picker is not opened and only a rationale toast
            // is shown.
            boolean hasPermission = PermissionUtils.hasPermissions(getContext(), PermissionActivity.needPermissionsReadExternalStorage);
            if (hasPermission) {
                PickerOptions options = new PickerOptions();
                options.setCamera(false);
                options.setOriginal(true);
                options.setImageSize(MAX_APPENDIX_NUM - size);
                options.startFromFragment(this.getActivity(), this, REQUEST_CODE_LOAD_IMAGE);
            } else {
                ToastUtil2.showToastMessage(getString(com.yuntongxun.plugin.common.R.string.rationaleSDCard), Toast.LENGTH_SHORT);
            }
        } else if (vId == R.id.create_calendar_bottom_description_tv || vId == R.id.create_calendar_description_parent_ll) {
            // The existing text is passed so the description screen edits it; the result returns
            // as a DescriptionHolder event.
            String oldDescriptionStr = "";
            if (mDescriptionContentTv.getText() != null) {
                oldDescriptionStr = mDescriptionContentTv.getText().toString();
            }
            Intent intent = new Intent(getActivity(), YtxCalendarAddDescriptionActivity.class);
            intent.putExtra(YtxCalendarAddDescriptionActivity.KEY_DESCRIPTION_STR, oldDescriptionStr);
            startActivity(intent);
        } else if (vId == R.id.create_calendar_description_del_rl) {
            // Clearing the label also means submitCalendar sends an empty description.
            mDescriptionParentLl.setVisibility(View.GONE);
            mDescriptionContentTv.setText("");
            mBottomDescriptionTv.setVisibility(View.VISIBLE);
            updateBottomBarVisibility();
        }
    }


    /**
     * Default range of now to one hour later, used when no arguments are given. onCreate
     * overwrites both values with 0 when arguments exist but lack the keys.
     */
    private long mStartTimeMillis = System.currentTimeMillis();
    private long mEndTimeMillis = System.currentTimeMillis() + 60 * 60 * 1000;


    /**
     * Shows the attachment list when it has entries and the bottom "add attachment" shortcut when
     * it is empty. Requires the views bound in onActivityCreated.
     */
    public final void updateAppendixVisibility() {
        //附件
        if (mAppendixArr != null && mAppendixArr.size() > 0) {
            mAppendixParentLl.setVisibility(View.VISIBLE);
            mBottomAppendixTv.setVisibility(View.GONE);
            updateBottomBarVisibility();
        } else {
            mAppendixParentLl.setVisibility(View.GONE);
            mBottomAppendixTv.setVisibility(View.VISIBLE);
        }
    }

    public final void updateBottomBarVisibility() {
        // The bottom bar is hidden only when address, attachments and description are all visible,
        // because then it holds no shortcut.
        if (mAddressParentLl.getVisibility() == View.VISIBLE &&
                mAppendixParentLl.getVisibility() == View.VISIBLE &&
                mDescriptionParentLl.getVisibility() == View.VISIBLE) {
            mBottomParentLl.setVisibility(View.GONE);
        } else {
            mBottomParentLl.setVisibility(View.VISIBLE);
        }
    }

    public final void updateTimeDisplay() {
        // The pattern uses the Chinese locale. The substring offsets below assume it renders as
        // "yyyy-MM-dd 星期X HH:mm", with a three-character weekday at indices 11 to 13 and the time
        // starting at index 15.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd EEEE HH:mm", Locale.CHINA);
        // 开始时间显示
        Calendar c = Calendar.getInstance();
        // A 0 value comes from arguments without the key. The start then defaults to the next
        // whole hour, and the end below to the whole hour two hours ahead.
        if (mStartTimeMillis != 0) {
            c.setTimeInMillis(mStartTimeMillis);
        } else {
            c.add(Calendar.HOUR_OF_DAY, 1);
            c.set(Calendar.MINUTE, 0);
        }
        String start = dateFormat.format(c.getTime());

        // 结束时间显示
        c = Calendar.getInstance();
        if (mEndTimeMillis != 0) {
            c.setTimeInMillis(mEndTimeMillis);
        } else {
            c.add(Calendar.HOUR_OF_DAY, 2);
            c.set(Calendar.MINUTE, 0);
        }

        String end = dateFormat.format(c.getTime());

        // The time labels take index 15 to the end, which is the "HH:mm" part.
        mConfStartTimeTv.setText(start.substring(15));
        mConfEndTimeTv.setText(end.substring(15));
        String startYear = start.substring(0, 4);
        String endYear = end.substring(0, 4);
        if (mCurYear.equals(startYear) && mCurYear.equals(endYear)) {//显示格式以当前年为基准
            // Indices 5 to 13 give "MM-dd 星期X". After the replacements this becomes "MM月dd日 周X",
            // and a leading 0 in the month is then dropped, so "0M月" becomes "M月".
            String startDateStr = start.substring(5, 14).replace("-", "月").replace(" ", "日 ").replace("星期", "周");
            if (startDateStr.startsWith("0")) {
                startDateStr = startDateStr.substring(1);
            }
            mConfStartDateTv.setText(startDateStr);
            String endDateStr = end.substring(5, 14).replace("-", "月").replace(" ", "日 ").replace("星期", "周");
            if (endDateStr.startsWith("0")) {
                endDateStr = endDateStr.substring(1);
            }
            mConfEndDateTv.setText(endDateStr);
        } else {
            // Here the year is kept and the weekday dropped: "yyyy-MM-dd" becomes "yyyy年MM-dd"
            // after replaceFirst, then "yyyy年MM月dd日". Leading zeros are kept.
            String startDateStr = start.substring(0, 10).replaceFirst("-", "年");
            startDateStr = startDateStr.replace("-", "月") + "日";
            mConfStartDateTv.setText(startDateStr);
            String endDateStr = end.substring(0, 10).replaceFirst("-", "年");
            endDateStr = endDateStr.replace("-", "月") + "日";
            mConfEndDateTv.setText(endDateStr);
        }
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs before any view is bound.
        ARouter.getInstance().inject(this);
        mCalendarSubjectEt = findViewById(R.id.create_calendar_subject_et);

        mChooseIconIv = findViewById(R.id.create_calendar_member_icon_iv);
        confContactMember = findViewById(R.id.create_calendar_add_member_tv);
        tvSelectNumber = findViewById(R.id.tv_select_member);
        recyclerViewHeadImg = findViewById(R.id.rv_head_img);
        // The adapter wraps memberBeanList, and updateSelectedMembers later refills that same list
        // and passes it to setNewData.
        memberAdapter = new ConferenceMemberAdapter2(R.layout.item_conference_join, getActivity(), memberBeanList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewHeadImg.setLayoutManager(layoutManager);
        recyclerViewHeadImg.setAdapter(memberAdapter);//初始化recyclerViewHeadImg的adapter

        mConfStartTimeTv = findViewById(R.id.create_calendar_start_time);
        mConfStartDateTv = findViewById(R.id.create_calendar_start_date);
        mConfEndTimeTv = findViewById(R.id.create_calendar_end_time);
        mConfEndDateTv = findViewById(R.id.create_calendar_end_date);

        mTipsTimeTv = findViewById(R.id.create_calendar_tips_time_tv);
        mTipsTimeTv.setOnClickListener(this);

        mAddressParentLl = findViewById(R.id.create_calendar_address_parent_ll);
        mAddressParentLl.setOnClickListener(this);
        mAddressContentTv = findViewById(R.id.create_calendar_address_content_tv);
        mAddressDelRl = findViewById(R.id.create_calendar_address_del_rl);
        mAddressDelRl.setOnClickListener(this);

        mAppendixParentLl = findViewById(R.id.create_calendar_appendix_parent_ll);
        mAppendixRecycleView = findViewById(R.id.create_calendar_appendix_recycle);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mAppendixRecycleView.setLayoutManager(manager);
        mAddressAddRl = findViewById(R.id.create_calendar_appendix_add_rl);
        mAddressAddRl.setOnClickListener(this);
        // The adapter gets mAppendixArr by reference, which is why every later change to that list
        // is followed by notifyDataSetChanged.
        mCalendarAppendixAdapter = new CalendarAppendixAdapter(getActivity(), mAppendixArr, R.layout.item_calendar_appendix, mCalendarDelAppendixListener, true);
        mAppendixRecycleView.setAdapter(mCalendarAppendixAdapter);
        mCalendarAppendixAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onClick(int position) {
                // Only entries with a URL are opened, so freshly picked local files, which have no
                // URL set here, ignore taps.
                CalendarDetailResponse.FileDtoDTO fileDtoDTO = mAppendixArr.get(position);
                if (fileDtoDTO != null && fileDtoDTO.getUrl() != null) {
                    TrackBotSkipUtils.TrackPdfFiles(fileDtoDTO, getActivity());
                }
            }
        });

        mDescriptionParentLl = findViewById(R.id.create_calendar_description_parent_ll);
        mDescriptionParentLl.setOnClickListener(this);
        mDescriptionContentTv = findViewById(R.id.create_calendar_description_content_tv);
        mDescriptionDelRl = findViewById(R.id.create_calendar_description_del_rl);
        mDescriptionDelRl.setOnClickListener(this);

        mBottomParentLl = findViewById(R.id.create_calendar_bottom_parent_ll);
        mBottomAddressTv = findViewById(R.id.create_calendar_bottom_address_tv);
        mBottomAddressTv.setOnClickListener(this);
        mBottomAppendixTv = findViewById(R.id.create_calendar_bottom_appendix_tv);
        mBottomAppendixTv.setOnClickListener(this);
        mBottomDescriptionTv = findViewById(R.id.create_calendar_bottom_description_tv);
        mBottomDescriptionTv.setOnClickListener(this);

        findViewById(R.id.create_calendar_select_date_parent_rl).setOnClickListener(this);
        findViewById(R.id.create_calendar_add_member_parent_ll).setOnClickListener(this);

        // Edit mode: fills every field from the existing schedule. If the time strings fail to
        // parse, updateTimeDisplay is skipped and the labels keep their layout text.
        if (mCalendarDetailResponse != null) {
            mCalendarSubjectEt.setText(mCalendarDetailResponse.getScheduleName());
            try {
                mStartTimeMillis = DateUtils2.dateStrToMillis(mCalendarDetailResponse.getStartTime());
                mEndTimeMillis = DateUtils2.dateStrToMillis(mCalendarDetailResponse.getEndTime());
                updateTimeDisplay();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            //成员
            if (mCalendarDetailResponse.getMembers() != null && mCalendarDetailResponse.getMembers().size() > 0) {
                List<CalendarSelectMember> members = new ArrayList<>();
                // Server members are converted for the selector, with userId used as both the
                // accountId and the userId. updateSelectedMembers then puts the current user
                // first.
                for (int position = 0; position < mCalendarDetailResponse.getMembers().size(); position++) {
                    CalendarDetailResponse.MembersDTO memberBean = mCalendarDetailResponse.getMembers().get(position);
                    CalendarSelectMember calendarSelectMemberBean = new CalendarSelectMember();
                    calendarSelectMemberBean.setAccount(memberBean.getUserId());
                    calendarSelectMemberBean.setName(memberBean.getUserName());
                    calendarSelectMemberBean.setMemberId(memberBean.getUserId());
                    calendarSelectMemberBean.setHeadUrl(memberBean.getPhotoUrl());
                    members.add(calendarSelectMemberBean);
                }
                updateSelectedMembers(members);
            }
            //提醒
            noticeRemindTimeStr = mCalendarDetailResponse.getReminder();
            mTipsTimeTv.setText(noticeRemindTimeStr);
            // Finds the server reminder text in the reminder string array to recover the picker
            // position. For example, a match at index 2 sets position 2.
            String[] appointNoticeArray = getResources().getStringArray(com.yuntongxun.plugin.common.R.array.calendar_appoint_notice_time_array_new);
            int i = 0;
            for (; i < appointNoticeArray.length; i++) {
                if (appointNoticeArray[i].equals(noticeRemindTimeStr)) {
                    remindNoticePosition = i;
                    getResources().getIntArray(com.yuntongxun.plugin.common.R.array.calendar_appoint_notice_time_int_array_new);
                    break;
                }
            }
            // No match: the stored text switches to the "no notice" string with position 9999,
            // while mTipsTimeTv still shows the server text set above.
            if (i >= appointNoticeArray.length) {
                noticeRemindTimeStr = getString(R.string.conf_no_notice);
                remindNoticePosition = 9999;
            }
            //地址
            if (mCalendarDetailResponse.getAddressDto() != null) {
                showAddress(mCalendarDetailResponse.getAddressDto().getAddress());
            }
            //附件
            mAppendixArr.clear();
            if (mCalendarDetailResponse.getFileDto() != null) {
                mAppendixArr.addAll(mCalendarDetailResponse.getFileDto());
            }
            updateAppendixVisibility();
            mCalendarAppendixAdapter.notifyDataSetChanged();
            //说明
            String description = mCalendarDetailResponse.getScheduleDescribe();
            if (StringUtils2.isEmpty(description)) {
                mDescriptionParentLl.setVisibility(View.GONE);
                mBottomDescriptionTv.setVisibility(View.VISIBLE);
            } else {
                mDescriptionParentLl.setVisibility(View.VISIBLE);
                mBottomDescriptionTv.setVisibility(View.GONE);
                updateBottomBarVisibility();
            }
            mDescriptionContentTv.setText(description);
        } else {
            updateTimeDisplay();
            mTipsTimeTv.setText(noticeRemindTimeStr);
        }
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first four characters of the current "yyyy-MM-dd" string, which is the year.
        mCurYear = DateUtils2.getCurrentDateStr("yyyy-MM-dd").substring(0,4);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key yields 0, which updateTimeDisplay turns into its whole-hour defaults.
            // submitCalendar, however, still compares the raw millis.
            mStartTimeMillis = bundle.getLong(KEY_START_TIME, 0L);
            mEndTimeMillis = bundle.getLong(KEY_END_TIME, 0L);
            mCalendarDetailResponse = (CalendarDetailResponse) bundle.getSerializable(KEY_CALENDAR_BEAN);
        }
        // Paired with the matching call in onDestroy, which takes this same fragment.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_LOAD_IMAGE && data != null) {

            // Multiple picks arrive as "OUT_PUT_IMAGES". A single pick arrives as "OUT_PUT" and is
            // wrapped in a one-element list, and if both are missing nothing changes.
            List<Uri> uris = data.getParcelableArrayListExtra("OUT_PUT_IMAGES");

            if (uris == null) {
                Uri uri = data.getParcelableExtra("OUT_PUT");
                if (uri == null) {
                    return;
                }
                uris = new ArrayList<>();
                uris.add(uri);
            }

            if (uris.isEmpty()) {
                return;
            }
            for (int i = 0; i < uris.size(); i++) {
                CalendarDetailResponse.FileDtoDTO fileDtoDTO = new CalendarDetailResponse.FileDtoDTO();
                String filePath = ImagePickUtils.getFilePathFromUri(getActivity(), uris.get(i));
                // The local path becomes the fileKey. Because it does not start with "http", it
                // will be uploaded when finishing.
                fileDtoDTO.setFileKey(filePath);
                String fileName = ImagePickUtils.getMediaInfoPath(getActivity(), uris.get(i));
                if (StringUtils2.isEmpty(fileName) && filePath != null) {
                    // Fallback name is the part between the last '/' and the last '.', so
                    // "/dir/photo.jpg" gives "photo". A path with no dot, or with its dot before
                    // the last slash, gets the generic picture string instead.
                    int startIndex = filePath.lastIndexOf("/") + 1;
                    int endIndex = filePath.lastIndexOf(".");
                    if (startIndex < endIndex) {
                        fileName = filePath.substring(startIndex, endIndex);
                    } else {
                        fileName = getString(R.string.create_calendar_picture);
                    }
                }
                fileDtoDTO.setFileName(fileName);
                // Stops adding once the cap is reached, so extra picks beyond 9 are discarded.
                if (mAppendixArr.size() >= MAX_APPENDIX_NUM) {
                    break;
                } else {
                    mAppendixArr.add(fileDtoDTO);
                }
            }
            updateAppendixVisibility();
            mCalendarAppendixAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Limit passed to the member picker.
     */
    private final int maxMembers = 100;
    /**
     * Members chosen for the schedule, with the current user added by addSelfToMembers.
     * submitCalendar builds the member list from it.
     */
    List<CalendarSelectMember> allList = new ArrayList<>();
    private CalendarMemberCallback callback = new CalendarMemberCallback() {
        @Override
        public void onMembersSelected(ArrayList<CalendarSelectMember> datas) {
            updateSelectedMembers(datas);
        }
    };

    /**
     * Rebuilds allList as the current user followed by the given members, then updates the count
     * text and up to six avatars. It does nothing until onActivityCreated has bound the views.
     */
    public final void updateSelectedMembers(List<CalendarSelectMember> datas) {
        if (confContactMember != null) {
            allList.clear();
            // allList was just cleared, so this always adds the current user and allList holds at
            // least one entry from here on.
            addSelfToMembers();
            for (CalendarSelectMember calendarSelectMember : datas) {
                // Removes the first entry matching the current user from the caller's list so that
                // person is not counted twice. The loop breaks right after remove, so the list is
                // never iterated after it changes.
                if (calendarSelectMember.getAccount().equals(AppMgr.getUserId())) {
                    datas.remove(calendarSelectMember);
                    break;
                }
            }
            allList.addAll(datas);
            if (allList.size() > 0) {
                mChooseIconIv.setImageResource(R.drawable.icon_collect);
                tvSelectNumber.setText(MessageFormat.format(getString(R.string.create_calendar_parter), allList.size()));
                confContactMember.setVisibility(View.INVISIBLE);
                recyclerViewHeadImg.setVisibility(View.VISIBLE);
                memberBeanList.clear();
                if (allList != null) {
                    confContactMember.setVisibility(View.GONE);
                    recyclerViewHeadImg.setVisibility(View.VISIBLE);
                    if (allList != null && allList.size() > 0) {
                        // Only the first six members get avatars. For example, 10 selected members
                        // show a count of 10 and six avatars.
                        int length = allList.size() > 6 ? 6 : allList.size();
                        for (int i = 0; i < length; i++) {
                            ConferenceDetail memberBean = new ConferenceDetail();
                            memberBean.name = allList.get(i).getName();
                            memberBean.accountId = allList.get(i).getAccount();
                            memberBean.url = allList.get(i).getHeadUrl();
                            memberBeanList.add(memberBean);
                        }
                    }
                    memberAdapter.setNewData(memberBeanList);
                } else {
                    confContactMember.setVisibility(View.VISIBLE);
                    recyclerViewHeadImg.setVisibility(View.GONE);
                }
            } else {
                mChooseIconIv.setImageResource(R.drawable.icon_member);
                tvSelectNumber.setText("");
                confContactMember.setVisibility(View.INVISIBLE);
                recyclerViewHeadImg.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Validates in order: subject not empty, start strictly before end, reminder text present,
     * description at most 500 characters. The first failure shows a toast and discards the
     * schedule. A nonzero id leads to an update and zero leads to a create.
     */
    public final void submitCalendar() {
        Schedule schedule = new Schedule();
        if (mCalendarDetailResponse != null) {
            schedule.setId(mCalendarDetailResponse.getId());
        }
        if (StringUtils2.isEmpty(mCalendarSubjectEt.getText())) {
            ToastUtil2.showToastRes(R.string.im_schedule_subject_empty, 0);
            schedule = null;
        } else {
            schedule.setScheduleName(mCalendarSubjectEt.getText().toString());
            schedule.clearScheduleType();
            if (mStartTimeMillis >= mEndTimeMillis) {
                ToastUtil2.showToastMessage(getString(R.string.calendar_date_end_small_than_start), Toast.LENGTH_SHORT);
                schedule = null;
            } else {
                schedule.setStartTime(mStartTimeMillis);
                schedule.setEndTime(mEndTimeMillis);
                ArrayList<Schedule.Member> memberReqs = new ArrayList<>();
                // With no selection, the current user alone is the member.
                if (allList == null || allList.size() == 0) {
                    Schedule.Member memberReq = new Schedule.Member();
                    memberReq.setUserId(AppMgr.getUserId());
                    memberReq.setUserName(AppMgr.getUserName());
                    memberReqs.add(memberReq);
                } else {
                    for (int i = 0; i < allList.size(); i++) {
                        Schedule.Member memberReq = new Schedule.Member();
                        memberReq.setUserId(allList.get(i).getAccount());
                        memberReq.setUserName(allList.get(i).getName());
                        memberReqs.add(memberReq);
                    }
                }
                schedule.setMemberReqs(memberReqs);
                schedule.setCreateUser(AppMgr.getUserId());
                schedule.setCreatorName(AppMgr.getUserName());
                //提前提醒时间设置
                if (!StringUtils2.isEmpty(mTipsTimeTv.getText())) {
                    schedule.setReminder(mTipsTimeTv.getText().toString());
                    //附件添加
                    if (mUploadImageArr != null && mUploadImageArr.size() > 0 && (mAppendixArr.size() >= mUploadImageArr.size())) {
                        ArrayList<Schedule.ScheduleFile> files = new ArrayList<>();
                        for (int i = 0; i < mUploadImageArr.size(); i++) {
                            Schedule.ScheduleFile fileInfo = new Schedule.ScheduleFile();
                            fileInfo.setFileKey(mUploadImageArr.get(i));
                            fileInfo.setFileName(mAppendixArr.get(i).getFileName());
                            files.add(fileInfo);
                        }
                        schedule.setFiles(files);
                    }
                    //地址添加
                    if (!StringUtils2.isEmpty(mAddressContentTv.getText())) {
                        Schedule.Location2 location = new Schedule.Location2();
                        location.setAddress(mAddressContentTv.getText().toString());
                        schedule.setAddress(location);
                    }
                    //说明
                    if (!StringUtils2.isEmpty(mDescriptionContentTv.getText())) {
                        if (mDescriptionContentTv.getText().length() > 500) {
                            ToastUtil2.showToastRes(R.string.im_schedule_desc_too_long, 0);
                            schedule = null;
                        } else {
                            schedule.setScheduleDescribe(mDescriptionContentTv.getText().toString());
                            schedule.setWholeDay(bWholeDay);
                        }
                    } else {
                        schedule.setScheduleDescribe("");
                        schedule.setWholeDay(bWholeDay);
                    }
                } else {
                    ToastUtil2.showToastRes(R.string.im_schedule_set_remind, 0);
                    schedule = null;
                }
            }
        }

        // Any validation failure lands here and re-enables the finish action.
        if (schedule == null) {
            bFinishCanClick = true;
            return;
        }

        if (schedule.getId() != 0) {   //编辑的情况
            ScheduleUpdateCallback scheduleUpdateCallback = new ScheduleUpdateCallback(this);
            // The request is only enqueued when a calendar service is available. The callbacks
            // receive this fragment.
            if (CalendarServiceHolder.getCalendarService() != null) {
                CalendarServiceHolder.getCalendarService().updateSchedule(schedule).enqueue(scheduleUpdateCallback);
            }
        } else {   //新建的情况
            ScheduleCreateCallback scheduleCreateCallback = new ScheduleCreateCallback(this);
            if (CalendarServiceHolder.getCalendarService() != null) {
                CalendarServiceHolder.getCalendarService().addSchedule(schedule).enqueue(scheduleCreateCallback);
            }
        }
    }

    /**
     * Lets code holding a fragment reference, such as the request and upload callbacks created
     * here, re-enable the finish action.
     */
    public static void enableFinishClick(CreateCalendarFragment2 fragment) {
        fragment.bFinishCanClick = true;
    }

    /**
     * Returns allList itself rather than a copy. Whether an existing entry for the current user is
     * recognised depends on CalendarSelectMember's equality.
     */
    public final List<CalendarSelectMember> addSelfToMembers() {
        CalendarSelectMember calendarSelectMemberBean = new CalendarSelectMember();
        calendarSelectMemberBean.setAccount(AppMgr.getUserId());
        calendarSelectMemberBean.setName(AppMgr.getUserName());
        calendarSelectMemberBean.setMemberId(AppMgr.getUserId());
        calendarSelectMemberBean.setHeadUrl(AppMgr.getUserAvatar());
        if (!allList.contains(calendarSelectMemberBean)) {
            allList.add(calendarSelectMemberBean);
        }
        return allList;
    }

    /**
     * Static accessors give the upload callbacks reach to the attachment list, its adapter and the
     * remote key list.
     */
    public static List getAppendixArr(CreateCalendarFragment2 fragment) {
        return fragment.mAppendixArr;
    }

    public static CalendarAppendixAdapter getCalendarAppendixAdapter(CreateCalendarFragment2 fragment) {
        return fragment.mCalendarAppendixAdapter;
    }

    public static List getUploadImageArr(CreateCalendarFragment2 fragment) {
        return fragment.mUploadImageArr;
    }
}
