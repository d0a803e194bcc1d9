/*
 * A form screen that creates a new calendar schedule or edits an existing one, kept in step with
 * picker screens through EventBus events delivered on the main thread. onCreate reads the optional
 * start/end times and the existing schedule from the arguments, and initView binds the views and,
 * in edit mode, fills them from that schedule. Picker screens post time ranges, addresses,
 * descriptions and reminder choices back to the @Subscribe handlers, which update fields and
 * toggle panels. A FinishEvent uploads local attachments, then submitCalendar validates the form
 * and sends a create or update request. The bFinishCanClick flag blocks a second submit until one
 * of those paths ends.
 */
package app.core;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.common.ui.PermissionActivity;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.bean.eventdata.EventRemindNoteBean;
import com.yuntongxun.plugin.conference.manager.inter.RETURN_TYPE;
import com.yuntongxun.plugin.conference.response.CalendarDetailResponse;
import com.yuntongxun.plugin.conference.view.activity.YtxCalendarAddressActivity;
import com.yuntongxun.plugin.conference.view.activity.YtxCalendarSelectDateActivity;
import com.yuntongxun.plugin.gallery.picture.PictureInfo;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import java.io.File;
import java.text.DateFormat;
import java.text.MessageFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CreateCalendarFragment extends BaseMvpActivity2 implements View.OnClickListener {
    private String TAG = CreateCalendarFragment.class.getSimpleName();
    public static final int REQUEST_CODE_LOAD_IMAGE = 4;
    public static final int REQUEST_CODE_TAKE_LOCATION = 17;
    /**
     * Upper limit passed to the member picker in onClick; it is not checked again when the
     * picker's result arrives.
     */
    private int maxMembers =100;

    private AppCompatEditText mCalendarSubjectEt;

    private TextView confContactMember;
    private AppCompatImageView mChooseIconIv;
    private TextView tvSelectNumber;
    private TextView mConfStartTimeTv;
    private TextView mConfStartDateTv;
    private TextView mConfEndTimeTv;
    private TextView mConfEndDateTv;

    private TextView mTipsTimeTv;

    private LinearLayout mAddressParentLl;
    private TextView mAddressContentTv;
    private RelativeLayout mAddressDelRl;

    private LinearLayout mAppendixParentLl;
    private RecyclerView mAppendixRecycleView;
    private RelativeLayout mAddressAddRl;
    private AppendixAdapter mCalendarAppendixAdapter;
    public final int MAX_APPENDIX_NUM = 9;
    /**
     * Attachments shown in the appendix list, both server files loaded in edit mode and locally
     * picked files whose file key is a local path. initView passes it to AppendixAdapter, and
     * every change is followed by notifyDataSetChanged.
     */
    private List<CalendarDetailResponse.FileDtoDTO> mAppendixArr = new ArrayList<>();
    //上传附件，通过name和url加载图片
    private List<String> mUploadImageArr = new ArrayList<>();

    private LinearLayout mDescriptionParentLl;
    private TextView mDescriptionContentTv;
    private RelativeLayout mDescriptionDelRl;

    private LinearLayout mBottomParentLl;
    private TextView mBottomAddressTv;
    private TextView mBottomAppendixTv;
    private TextView mBottomDescriptionTv;

    /**
     * Cleared when a finish event starts a submit, set back on any validation failure, upload
     * failure or network reply, so a repeated finish event is ignored while one submit is in
     * flight.
     */
    private boolean bFinishCanClick = true;
    private LocationInfo3  mEventLocationBean;
    private MemberAvatarAdapter memberAdapter;
    private List<ConfDetailBean> memberBeanList = new ArrayList<>();
    private RecyclerView recyclerViewHeadImg;
    public static String KEY_CALENDAR_BEAN = "key_calendar_bean";
    private CalendarDetailResponse mCalendarDetailResponse;

    /**
     * Both times start as "now" and "now plus one hour" (60 * 60 * 1000 = 3,600,000 ms), but
     * onCreate overwrites them with 0 whenever arguments exist and hold no times.
     */
    private long mStartTimeMillis  = System.currentTimeMillis();
    private long mEndTimeMillis = System.currentTimeMillis() + 60 * 60 * 1000;

    public static String KEY_START_TIME = "startTimeKey";
    public static String KEY_END_TIME = "endTimeKey";

    private String noticeRemindTimeStr = "15分钟前";
    /**
     * Index of the chosen reminder, sent back to the reminder picker as key_select_pos; initView
     * sets it to 9999 when an edited schedule's reminder text matches no entry in the reminder
     * array.
     */
    private int remindNoticePosition =3;

    /**
     * 判断是否是当年，当年的不需要加年
     */
    private String mCurYear;

    /**
     * Set only from a DateRange event and sent with the schedule in submitCalendar.
     */
    private boolean bWholeDay = false;

    /**
     * 通讯录选人时带上自己
     *
     * @return 包含自己的已选人员列表
     */
    public final List<YHCConfMember> getMemberListWithSelf () {
        // Builds a member from the current user's id, name and photo; the contains check relies on
        // YHCConfMember.equals, so whether a second call adds a duplicate depends on that method.
        // The shared allList itself is returned, not a copy.
        YHCConfMember self = new YHCConfMember();
        self.setAccount(AppMgr.getUserId());
        self.setName(AppMgr.getUserName());
        self.setMemberId(AppMgr.getUserId());
        self.setHeadUrl(AppMgr.getUserPhotoUrl());
        if (!allList.contains(self)) {
            allList.add(self);
        }
        return allList;
    }

    /**
     *   通讯录里面已选人员
     * */
    List<YHCConfMember> allList = new ArrayList<>();
    /**
     * Receives the picker's result started in onClick; the type argument is ignored.
     */
    private ConfMemberListener callback = new ConfMemberListener() {
        @Override
        public void onReturnMembers(List<YHCConfMember> checkMembers, int type) {
            updateMemberViews(checkMembers);
        }
    };

    /**
     * 更新成员布局
     */
    public final void updateMemberViews(List<YHCConfMember> checkMembers) {
        // Returns early if the views are not bound yet, since everything below writes to them.
        if (confContactMember == null) {
            return;
        }
        // The list is rebuilt on each call: emptied, then self added first, so the count and
        // avatars below always include the current user.
        allList.clear();
        allList = getMemberListWithSelf();
        // Removes only the first entry whose account equals the current user id, so self is not
        // listed twice; this mutates the caller's list.
        for (int i = 0; i < checkMembers.size(); i++) {//剔除自己
            if (checkMembers.get(i).getAccount().equals(AppMgr.getUserId())) {
                checkMembers.remove(checkMembers.get(i));
                break;
            }
        }
        allList.addAll(checkMembers);
        if (allList.size() > 0) {
            mChooseIconIv.setImageResource(R.drawable.icon_collect);
                // The count includes self; with two picked members plus self the format gets 3.
                tvSelectNumber.setText(MessageFormat.format(getString(R.string.create_calendar_parter), allList.size()));
            confContactMember.setVisibility(View.INVISIBLE);
            recyclerViewHeadImg.setVisibility(View.VISIBLE);

            memberBeanList.clear();
            if (allList == null) {
                confContactMember.setVisibility(View.VISIBLE);
                recyclerViewHeadImg.setVisibility(View.GONE);
                return;
            }
            confContactMember.setVisibility(View.GONE);
            recyclerViewHeadImg.setVisibility(View.VISIBLE);
            if (allList != null && allList.size() > 0) {
                int maxShowSize = 6;
                // At most six avatars are shown; with 10 members the loop copies only indexes 0 to
                // 5 into memberBeanList.
                int maxSize = (allList.size() > maxShowSize) ? maxShowSize : allList.size();
                for (int i = 0; i < maxSize; i++) {
                    ConfDetailBean confDetailBean = new ConfDetailBean();
                    confDetailBean.name = allList.get(i).getName();
                    confDetailBean.accountId = allList.get(i).getAccount();
                    confDetailBean.url = allList.get(i).getHeadUrl();
                    memberBeanList.add(confDetailBean);
                }
            }
            memberAdapter.setNewData(memberBeanList);
        } else {
            mChooseIconIv.setImageResource(R.drawable.icon_member);
            tvSelectNumber.setText("");
            confContactMember.setVisibility(View.INVISIBLE);
            recyclerViewHeadImg.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void clickFinishBtnEvent(FinishEvent event) {
        // Only one submit may run; the flag is reset by submitCalendar's failure paths or
        // callbacks, or by upload failure.
        if (bFinishCanClick) {
            bFinishCanClick =false;
            //如果有附件，传服务器的key，存本地的url

            if (mAppendixArr != null && mAppendixArr.size() > 0) {
                if (mAppendixArr != null && mAppendixArr.size() > 0) {
                    mUploadImageArr.clear();

                    // Each attachment either counts at once or after an async upload;
                    // submitCalendar runs when mUploadImageArr reaches the attachment count.
                    // Example: 3 attachments, one http and two local, give count 1 in the loop and
                    // 3 after both uploads succeed.
                    for (int i = 0; i < mAppendixArr.size(); i++) {
                        String image = mAppendixArr.get(i).getFileKey();
                        // Keys starting with http are treated as already on the server and are
                        // reused as they are; if every attachment is such a key, the last loop
                        // pass triggers the submit.
                        if (image != null && image.startsWith("http")) {
                            mUploadImageArr.add(image);
                            if (mUploadImageArr.size() >= mAppendixArr.size()) {
                                submitCalendar();
                            }
                        } else {
                            try {
                                // Local paths are uploaded; the callbacks hop to the main thread
                                // so mUploadImageArr and the count check are touched only there.
                                MomentImageUploader2.uploadImage(image,new UploadCallback2() {
                                    @Override
                                    public void onUploadFail() {
                                        com.yuntongxun.ecsdk.platformtools.ECHandlerHelper.postRunnOnUI(new Runnable() {
                                            @Override
                                            public void run() {
                                                // A failed upload only re-enables the finish action;
                                                // keys already gathered stay in mUploadImageArr
                                                // until the next attempt clears it.
                                                bFinishCanClick = true;
                                            }
                                        });
                                    }

                                    @Override
                                    public void onUploadSuccess( final String key, final String fileUrl, final String fileName) {
                                        com.yuntongxun.ecsdk.platformtools.ECHandlerHelper.postRunnOnUI(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The server key, not fileUrl, is what
                                                // submitCalendar sends as the file key.
                                                mUploadImageArr.add(key);
                                                if(mUploadImageArr.size() >= mAppendixArr.size()) {
                                                    submitCalendar();
                                                }
                                            }
                                        });
                                    }
                                });
                            } catch (Exception e) {
                                // A synchronous throw from the uploader re-enables finishing, but
                                // the loop still goes on with the other attachments.
                                e.printStackTrace();
                                bFinishCanClick = true;
                            }
                        }
                    }
                }
            } else {
                // Without attachments the schedule is sent at once, and mUploadImageArr keeps
                // whatever an earlier attempt left in it.
                submitCalendar();
            }
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_create_calendar;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishSelectTimeEvent(DateRange dateRange){
        // Applies a range chosen on the date screen; a null event changes nothing.
        if (dateRange== null) {
            return;
        }
        bWholeDay = dateRange.isWholeDay();
        String start = dateRange.getFormatStartData();
        String end  = dateRange.getFormatEndData();
        try {
            // If either string fails to parse, the fields keep their old values and the view is
            // refreshed with them.
            mStartTimeMillis = DateUtils2.parseToMillis(start);
            mEndTimeMillis = DateUtils2.parseToMillis(end);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        updateTimeViews();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getAddressStr(LocationInfo3 locationinfo2){
        // The location is stored even when it is null or has no city, in which case the address
        // panel is hidden and the bottom address entry is shown instead.
        mEventLocationBean = locationinfo2;
        if (locationinfo2 == null || StringUtils2.isEmpty(locationinfo2.getCityName()) || mAddressContentTv == null ) {
            if(mAddressParentLl != null){
                mAddressParentLl.setVisibility(View.GONE);
            }
            if(mBottomParentLl != null){
                mBottomParentLl.setVisibility(View.VISIBLE);
            }
            if(mBottomAddressTv != null){
                mBottomAddressTv.setVisibility(View.VISIBLE);
            }
            return;
        }
        showAddress(locationinfo2.getCityName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCalendarAddressInfo(AddressEvent addressInfo){

        // An empty address or unbound views hide the panel; the text view keeps its old text, and
        // submitCalendar reads that text.
        if(addressInfo == null || StringUtils2.isEmpty(addressInfo.getAddress()) || mAddressContentTv == null){
            if(mAddressParentLl != null){
                mAddressParentLl.setVisibility(View.GONE);
            }
            if(mBottomParentLl != null){
                mBottomParentLl.setVisibility(View.VISIBLE);
            }
            if(mBottomAddressTv != null){
                mBottomAddressTv.setVisibility(View.VISIBLE);
            }
            return;
        }

        showAddress(addressInfo.getAddress());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getCalendarDescriptionInfo(DescriptionText descText){

        // A null event or unbound views change nothing; an empty description hides its panel and
        // shows the bottom entry.
        if(descText == null || mDescriptionContentTv == null){
            return;
        }

        String desc = descText.getDescription();

        // The text is set in both branches, so an empty description also clears the shown text
        // that submitCalendar reads.
        if(StringUtils2.isEmpty(desc)){
            mDescriptionParentLl.setVisibility(View.GONE);
            mBottomDescriptionTv.setVisibility(View.VISIBLE);
            updateBottomBarVisibility();
        }else{
            mDescriptionParentLl.setVisibility(View.VISIBLE);
            mBottomDescriptionTv.setVisibility(View.GONE);
            updateBottomBarVisibility();
        }

        mDescriptionContentTv.setText(desc);
    }

    @Override
    public final BasePresenter getPresenter() {
        // Created lazily on first call and cached in mPresenter, so later calls return the same
        // instance.
        if(mPresenter ==null){
            mPresenter = new MeetingPresenter();
        }
        return (MeetingPresenter)mPresenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRemindNoticeInfo(EventRemindNoteBean eventRemindNoteBean){
        if(eventRemindNoteBean == null || mTipsTimeTv == null){
            return;
        }
        // Position and hint text come from the reminder picker; the hint shown in mTipsTimeTv is
        // what submitCalendar sends.
        remindNoticePosition = eventRemindNoteBean.getRemindPosition();
        noticeRemindTimeStr = eventRemindNoteBean.getRemindHintText();
        mTipsTimeTv.setText(eventRemindNoteBean.getRemindHintText());
    }

     @Override
     public final void initView() {
        RouterHelper.getInstance().extraInject(this);
        mCalendarSubjectEt  = (AppCompatEditText)findViewById(R.id.create_calendar_subject_et);
        mChooseIconIv  = (AppCompatImageView)findViewById(R.id.create_calendar_member_icon_iv);
        confContactMember = (TextView) findViewById(R.id.create_calendar_add_member_tv);
        tvSelectNumber = (TextView) findViewById(R.id.tv_select_member);
        recyclerViewHeadImg = (RecyclerView) findViewById(R.id.rv_head_img);
        // memberBeanList is filled by updateMemberViews, which hands it to the adapter with
        // setNewData; the layout manager shows the avatars in one horizontal row.
        memberAdapter = new MemberAvatarAdapter(R.layout.item_conference_join, getActivity(), memberBeanList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewHeadImg.setLayoutManager(layoutManager);
        recyclerViewHeadImg.setAdapter(memberAdapter);

        mConfStartTimeTv = (TextView)findViewById(R.id.create_calendar_start_time);
        mConfStartDateTv = (TextView)findViewById(R.id.create_calendar_start_date);
        mConfEndTimeTv = (TextView)findViewById(R.id.create_calendar_end_time);
        mConfEndDateTv = (TextView)findViewById(R.id.create_calendar_end_date);

        mTipsTimeTv = (TextView)findViewById(R.id.create_calendar_tips_time_tv);
        mTipsTimeTv.setOnClickListener(this);

        mAddressParentLl =  (LinearLayout)findViewById(R.id.create_calendar_address_parent_ll);
        mAddressParentLl.setOnClickListener(this);
        mAddressContentTv =  (TextView)findViewById(R.id.create_calendar_address_content_tv);
        mAddressDelRl = (RelativeLayout)findViewById(R.id.create_calendar_address_del_rl);
        mAddressDelRl.setOnClickListener(this);

        mAppendixParentLl = (LinearLayout)findViewById(R.id.create_calendar_appendix_parent_ll);
        mAppendixRecycleView = (RecyclerView) findViewById(R.id.create_calendar_appendix_recycle);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(getActivity());
        layoutManager2.setOrientation(RecyclerView.VERTICAL);
        mAppendixRecycleView.setLayoutManager(layoutManager2);
        mAddressAddRl = (RelativeLayout)findViewById(R.id.create_calendar_appendix_add_rl);
        mAddressAddRl.setOnClickListener(this);
        // The attachment list is shared with the adapter; the true argument and the delete
        // listener are passed through as they stand.
        mCalendarAppendixAdapter = new AppendixAdapter(getActivity(), mAppendixArr, R.layout.item_calendar_appendix, mCalendarDelAppendixListener,true);
        mAppendixRecycleView.setAdapter(mCalendarAppendixAdapter);
         mCalendarAppendixAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
             @Override
             public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                 // Guards against a stale position after the list shrank.
                 if (mAppendixArr == null || mAppendixArr.size() <= position) {
                     return;
                 }
                 String url = mAppendixArr.get(position).getFileKey();
                 // Type is judged by the lowercased key with _thum removed, so a thumbnail key
                 // still opens as the full image, with that suffix stripped from the URL too.
                 String lowUrl = url.toLowerCase(Locale.ROOT).replace("_thum", "");
                 if (lowUrl.endsWith("jpg") || lowUrl.endsWith("jpeg") || lowUrl.endsWith("png") || lowUrl.endsWith("gif")) {//图片点击放大
                     String imgUrl = mAppendixArr.get(position).getFileKey().replace("_thum", "");
                     ArrayList<PictureInfo> imageInfoList = new ArrayList<>();
                     // The viewer gets a one-item list and starts at index 0.
                     imageInfoList.add(new PictureInfo(imgUrl, imgUrl, "localImage", 0, ""));
                     RouterHelper.getInstance().build("/1_plugin_gallery/ViewPictureActivity")
                             .withParcelableArrayList("extra_selected_pictures", imageInfoList)
                             .withInt("extra_position", 0)
                             .navigation();
                 } else {//其它文件点击下载
                     String fileName = mAppendixArr.get(position).getFileName();
                     // Non-image files are looked up by name in the app's download directory;
                     // requireNonNull throws if that directory is unavailable.
                     File file = AppStorage.getFileDownloadDir();
                     Objects.requireNonNull(file);
                     String downLoadPath = file.getAbsolutePath() + "/" + fileName;
                     // The MIME type registered for the file name's extension, such as zip.
                     String lowPath = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                             fileName.substring(fileName.lastIndexOf(".") + 1).toLowerCase(Locale.ROOT));
                     File localFile = new File(downLoadPath);
                     //如果本地存在该文件
                     if (localFile.exists()&&localFile.length()>0) {
                         //可预览的文档在应用内打开，其它交给系统处理
                         String lowerPath = downLoadPath.toLowerCase();
                         // A file that already exists with non-zero length opens in the in-app
                         // preview when its extension is one of these document types.
                         if (!TextUtils.isEmpty(downLoadPath) && (lowerPath.endsWith(".doc")
                                 || lowerPath.endsWith(".docx") || lowerPath.endsWith(".ppt")
                                 || lowerPath.endsWith(".pptx") || lowerPath.endsWith(".xls")
                                 || lowerPath.endsWith(".xlsx") || lowerPath.endsWith(".pdf")
                                 || lowerPath.endsWith(".txt") || lowerPath.endsWith(".log")
                                 || lowerPath.endsWith(".html") || lowerPath.endsWith(".htm")
                                 || lowerPath.endsWith(".epub"))) {
                             RouterHelper.getInstance().build("/1_plugin_im/FilePreviewActivity")
                                     .withString("file_path", downLoadPath)
                                     .withString("file_name", fileName)
                                     .navigation();
                         } else {
                             // Other existing files are handed to the system with a view intent
                             // on the app's file provider URI of the local file.
                             Intent intent = new Intent(Intent.ACTION_VIEW);
                             intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                             intent.setDataAndType(FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", localFile), lowPath);
                             startActivity(intent);
                         }
                     }else{//点击重新下载
                         //开始下载
                         RouterHelper.getInstance().build("/1_plugin_im/FileDownLoadActivity")
                                 .withString("url", url.replace("_thum",""))
                                 .withString("fileName", fileName)
                                 .navigation();
                     }
                 }
             }
         });
        mDescriptionParentLl = (LinearLayout)findViewById(R.id.create_calendar_description_parent_ll);
        mDescriptionParentLl.setOnClickListener(this);
        mDescriptionContentTv = (TextView)findViewById(R.id.create_calendar_description_content_tv);
        mDescriptionDelRl = (RelativeLayout)findViewById(R.id.create_calendar_description_del_rl);
        mDescriptionDelRl.setOnClickListener(this);

        mBottomParentLl =  (LinearLayout)findViewById(R.id.create_calendar_bottom_parent_ll);
        mBottomAddressTv =  (TextView)findViewById(R.id.create_calendar_bottom_address_tv);
        mBottomAddressTv.setOnClickListener(this);
        mBottomAppendixTv =  (TextView)findViewById(R.id.create_calendar_bottom_appendix_tv);
        mBottomAppendixTv.setOnClickListener(this);
        mBottomDescriptionTv =  (TextView)findViewById(R.id.create_calendar_bottom_description_tv);
        mBottomDescriptionTv.setOnClickListener(this);

        View selectDateRl =  findViewById(R.id.create_calendar_select_date_parent_rl);
        selectDateRl.setOnClickListener(this);

        View chooseMember =  findViewById(R.id.create_calendar_add_member_parent_ll);
        chooseMember.setOnClickListener(this);

        // Edit mode: each form part is filled from the schedule passed in the arguments; otherwise
        // only the times and the default reminder are shown.
        if(mCalendarDetailResponse != null){
            mCalendarSubjectEt.setText(mCalendarDetailResponse.getScheduleName());
            try {
                // On a parse failure updateTimeViews is skipped here, leaving the time views
                // unfilled by this branch.
                mStartTimeMillis = DateUtils2.parseToMillis(mCalendarDetailResponse.getStartTime());
                mEndTimeMillis = DateUtils2.parseToMillis(mCalendarDetailResponse.getEndTime());
                updateTimeViews();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Server members are converted to YHCConfMember, with the user id as both account and
            // member id, and go through updateMemberViews, which adds self and drops a duplicate
            // self.
            if(mCalendarDetailResponse.getMembers() != null && mCalendarDetailResponse.getMembers().size()>0){
                List<YHCConfMember> members = new ArrayList<>();
                for (int i = 0; i < mCalendarDetailResponse.getMembers().size(); i++) {
                    CalendarDetailResponse.MembersDTO dto = mCalendarDetailResponse.getMembers().get(i);
                    YHCConfMember member = new YHCConfMember();
                    member.setAccount(dto.getUserId());
                    member.setName(dto.getUserName());
                    member.setMemberId(dto.getUserId());
                    member.setHeadUrl(dto.getPhotoUrl());

                    members.add(member);
                }
                updateMemberViews(members);
            }
            noticeRemindTimeStr = mCalendarDetailResponse.getReminder();
            mTipsTimeTv.setText(noticeRemindTimeStr);

            // Finds the reminder text's index in the string array; the loop index survives the
            // loop so the check below can tell a match from no match.
            String array[] = this.getResources().getStringArray(R.array.calendar_appoint_notice_time_array);
            int i;
            for(i=0;i<array.length;i++){
                if(array[i].equals(noticeRemindTimeStr)){
                    remindNoticePosition = i;

                    this.getResources().getIntArray(R.array.calendar_appoint_notice_time_int_array);
                    break;
                }
            }
            // No matching entry: the position becomes 9999 and the stored string is replaced,
            // while mTipsTimeTv keeps the server text set above.
            if(i >= array.length){
                //未设置
                noticeRemindTimeStr = getString(R.string.conf_no_notice);
                remindNoticePosition = 9999;
            }

           if( mCalendarDetailResponse.getAddressDto() != null ){
               showAddress(mCalendarDetailResponse.getAddressDto().getAddress());
            }

            // Server attachments replace any current ones; their keys are normally http URLs, so
            // the finish event reuses them without uploading.
            mAppendixArr.clear();
            if(mCalendarDetailResponse.getFileDto() != null){
                mAppendixArr.addAll(mCalendarDetailResponse.getFileDto());
            }
            updateAppendixViews();
            mCalendarAppendixAdapter.notifyDataSetChanged();

            // Same panel switching as getCalendarDescriptionInfo, applied to the stored
            // description.
            String description = mCalendarDetailResponse.getScheduleDescribe();
            if(StringUtils2.isEmpty(description)){
                mDescriptionParentLl.setVisibility(View.GONE);
                mBottomDescriptionTv.setVisibility(View.VISIBLE);
            }else{
                mDescriptionParentLl.setVisibility(View.VISIBLE);
                mBottomDescriptionTv.setVisibility(View.GONE);
                updateBottomBarVisibility();
            }
            mDescriptionContentTv.setText(description);
        }else {
            // New schedule: times come from the arguments or the defaults, and the reminder shows
            // the default text.
            updateTimeViews();
            mTipsTimeTv.setText(noticeRemindTimeStr);
        }
    }


    /**
     * Validates in a fixed order (subject, start before end, reminder, description length) and
     * stops at the first failure with a toast, setting info to null. A null info re-enables
     * finishing and returns without a request.
     */
    public final void submitCalendar(){
        ScheduleInfo info = new ScheduleInfo();
        // The id is set only in edit mode, and that id later decides between update and create.
        if(mCalendarDetailResponse != null){
            info.setId(mCalendarDetailResponse.getId());
        }
        // An empty subject stops the submit with a toast.
        if(StringUtils2.isEmpty(mCalendarSubjectEt.getText())){
            ToastUtil2.showToastRes(R.string.yhc_schedule_subject_empty,Toast.LENGTH_SHORT);
            info = null;
        }else {
            info.setScheduleName(mCalendarSubjectEt.getText().toString());
            info.resetScheduleType();

            // Equal times also fail, so a zero-length schedule is rejected; 0 start and 0 end from
            // empty arguments fail here too.
            if (mStartTimeMillis >= mEndTimeMillis) {
                ToastUtil2.showToastMessage(getString(R.string.calendar_date_end_small_than_start), Toast.LENGTH_SHORT);
                info = null;
            } else {
                info.setStartTime(mStartTimeMillis);
                info.setEndTime(mEndTimeMillis);

                // If the member list was never built (picker unused, not edit mode), only the
                // current user is sent; otherwise allList already contains self.
                ArrayList<ScheduleInfo.MemberReq> userList = new ArrayList<>();
                // 当没有添加参会成员时，默认当前用户自己参会
                if (allList == null ||allList.size() == 0) {
                    ScheduleInfo.MemberReq memberReq = new ScheduleInfo.MemberReq();
                    memberReq.setUserId(AppMgr.getUserId());
                    memberReq.setUserName(AppMgr.getUserName());
                    userList.add(memberReq);
                }else {
                    for (int i = 0; i < allList.size() ; i++) {
                        ScheduleInfo.MemberReq memberReq = new ScheduleInfo.MemberReq();
                        memberReq.setUserId(allList.get(i).getAccount());
                        memberReq.setUserName(allList.get(i).getName());
                        userList.add(memberReq);
                    }
                }
                info.setMemberReqs(userList);
                info.setCreateUser(AppMgr.getUserId());
                info.setCreatorName(AppMgr.getUserName());
                // An empty reminder text stops the submit; attachments, address and description
                // are processed only when it is set.
                if(!StringUtils2.isEmpty(mTipsTimeTv.getText())){
                    info.setReminder(mTipsTimeTv.getText().toString());

                    //必须同时操作两个List
                    if(mUploadImageArr != null && mUploadImageArr.size()>0 ){
                        // Keys and names are paired by index, key i from mUploadImageArr with the
                        // name of attachment i; files are sent only when there are at least as
                        // many attachments as keys.
                        if (mAppendixArr.size() >= mUploadImageArr.size()){
                            ArrayList<ScheduleInfo.FileInfo> fileInfoArr = new ArrayList<>();
                            for(int i=0;i<mUploadImageArr.size();i++){
                                ScheduleInfo.FileInfo fileInfo = new ScheduleInfo.FileInfo();
                                fileInfo.setFileKey(mUploadImageArr.get(i));
                                fileInfo.setFileName(mAppendixArr.get(i).getFileName());
                                fileInfoArr.add(fileInfo);
                            }
                            info.setFiles(fileInfoArr);
                        }
                    }
                    // The address is read from the shown text, so a hidden panel whose text was
                    // not cleared still sends its address.
                    if(!StringUtils2.isEmpty(mAddressContentTv.getText())){
                        ScheduleInfo.Address2 address = new ScheduleInfo.Address2();
                        address.setAddress(mAddressContentTv.getText().toString());
                        info.setAddress(address);
                    }
                    // Descriptions over 500 characters stop the submit; whole-day is set in both
                    // other branches, so the too-long path never reaches it.
                    if(!StringUtils2.isEmpty(mDescriptionContentTv.getText())){
                        //描述限制500最大
                        if(mDescriptionContentTv.getText().length() >500){
                            ToastUtil2.showToastRes(R.string.yhc_schedule_desc_too_long,Toast.LENGTH_SHORT);
                            info = null;
                        }else{
                            info.setScheduleDescribe(mDescriptionContentTv.getText().toString());
                            info.setWholeDay(bWholeDay);
                        }
                    }else{
                        info.setScheduleDescribe("");
                        info.setWholeDay(bWholeDay);
                    }
                }else{
                    ToastUtil2.showToastRes(R.string.yhc_schedule_set_remind,Toast.LENGTH_SHORT);
                    info = null;
                }
            }
        }
        // Every validation failure ends here, re-enabling the finish action.
        if(info == null){
            bFinishCanClick = true;
            return;
        }
        // Update when an id was set from the edited schedule, otherwise create; both calls are
        // asynchronous through Retrofit's enqueue.
        if(info.getId() != 0){
            //更新
            Callback<ApiResponse2<Integer>> callback = new Callback<ApiResponse2<Integer>>() {
                @Override
                public void onResponse(Call<ApiResponse2<Integer>> call, Response<ApiResponse2<Integer>> response) {
                    // Re-enabled before checking the result, so a failed reply lets the user
                    // submit again.
                    enableFinishClick(CreateCalendarFragment.this);
                    // Success needs a body, HTTP 200 and isSuccess() on that body; any other reply
                    // shows the response message.
                    if (response.body() != null && 200 == response.code() && response.body().isSuccess()) {
                        ToastUtil2.showToastRes(R.string.yhc_schedule_update_success,Toast.LENGTH_SHORT);
                        //更新日历表相关信息
                        EventBus.getDefault().post(new CalendarRefreshEvent());
                        // 触发日历主页刷新
                        AppContextHolder.sendLocalActionByName("com.yuntongxun.rongxin.calendar.ACTION_CALENDAR_REFRESH");
                        // On success an update also posts RefreshEvent before the local refresh
                        // action, then the screen closes; the create path only sends the refresh
                        // action.
                        requireActivity().finish();
                    } else {
                        String msg = AppContextHolder.getLocalizedContext().getString(R.string.yhc_schedule_update_failed_reason,response.message());
                        ToastUtil2.showToastMessage(msg,Toast.LENGTH_SHORT);
                    }
                }


                @Override
                public void onFailure(Call<ApiResponse2<Integer>> call, Throwable t) {
                    // Network failure keeps the screen open with the form intact.
                    ToastUtil2.showToastRes(R.string.yhc_schedule_update_failed,Toast.LENGTH_SHORT);
                    enableFinishClick(CreateCalendarFragment.this);
                }
            };
            int sID = AppConstants.NONE;
            BaseRequestService.getRetrofit().create(CalendarApi.class).updateSchedule(info).enqueue(callback);
        }else{
            //创建
            Callback<ApiResponse2<Integer>> callback = new Callback<ApiResponse2<Integer>>() {
                @Override
                public void onResponse(Call<ApiResponse2<Integer>> call, Response<ApiResponse2<Integer>> response) {
                    enableFinishClick(CreateCalendarFragment.this);

                    // Same success test as the update path.
                    if (response.body() != null && 200 == response.code() && response.body().isSuccess()) {
                        ToastUtil2.showToastRes(R.string.yhc_schedule_create_success,Toast.LENGTH_SHORT);
                        // 触发日历主页刷新
                        AppContextHolder.sendLocalActionByName("com.yuntongxun.rongxin.calendar.ACTION_CALENDAR_REFRESH");
                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    } else {
                        String msg = AppContextHolder.getLocalizedContext().getString(R.string.yhc_schedule_create_failed_reason,response.message());
                        ToastUtil2.showToastMessage(msg,Toast.LENGTH_SHORT);
                    }
                }
                @Override
                public void onFailure(Call<ApiResponse2<Integer>> call, Throwable t) {
                    ToastUtil2.showToastRes(R.string.yhc_schedule_create_failed,Toast.LENGTH_SHORT);
                    enableFinishClick(CreateCalendarFragment.this);
                }
            };
            int sID = AppConstants.NONE;
            BaseRequestService.getRetrofit().create(CalendarApi.class).createSchedule(info).enqueue(callback);
        }
    }
    /**
     * Static helper taking the fragment explicitly, used by the anonymous callbacks.
     */
    private static void enableFinishClick(CreateCalendarFragment createCalendarFragment) {
        createCalendarFragment.bFinishCanClick = true;
    }

    /**
     * Formats both times with the Chinese locale; the substrings below assume a three-character
     * weekday such as 星期一, which puts HH:mm at index 15: 0 to 9 hold yyyy-MM-dd, 10 a space, 11 to
     * 13 the weekday, 14 a space. mCurYear must be set by onCreate before this runs or equals
     * throws on null.
     */
    public final void updateTimeViews(){
       DateFormat df = new SimpleDateFormat("yyyy-MM-dd EEEE HH:mm", Locale.CHINA);
       long startTimeMillis = mStartTimeMillis;
       Calendar calendarSTime = Calendar.getInstance();
        // A value of 0 is shown as the next whole hour; the fields themselves stay 0.
        if (startTimeMillis != 0) {//默认从控件跳转过来时已经加了 所以只需要判断有无时间
            calendarSTime.setTimeInMillis(startTimeMillis);
        } else {
            //没值时从当前整点加一个小时算
            calendarSTime.add(Calendar.HOUR_OF_DAY, 1);
            calendarSTime.set(Calendar.MINUTE,0);
        }
        String startTime = df.format(calendarSTime.getTime());

        long endTimeMillis = mEndTimeMillis;
        Calendar calendarETime = Calendar.getInstance();
        if (endTimeMillis != 0) {//默认从控件跳转过来时已经加了 所以只需要判断有无时间
            calendarETime.setTimeInMillis(endTimeMillis);
        } else {
            calendarETime.add(Calendar.HOUR_OF_DAY, 2);
            calendarETime.set(Calendar.MINUTE,0);
        }
        // The end time falls back to two hours ahead with minutes set to 0, one hour after the
        // start fallback.
        String endTime = df.format(calendarETime.getTime());
       //开始、结束时间
       mConfStartTimeTv.setText(startTime.substring(15));
       mConfEndTimeTv.setText(endTime.substring(15));
       //开始、结束日期
       if(mCurYear.equals(startTime.substring(0, 4)) && mCurYear.equals(endTime.substring(0, 4))){
           // Reached only when both years equal the current year, so the year is left out: "MM-dd
           // 星期X" becomes "MM月dd日 周X", and a leading zero of the month is dropped.
           String start = startTime.substring(5, 14).replace("-", "月").replace(" ", "日 ").replace("星期", "周");
           if(start.startsWith("0")) {
               start = start.substring(1);
           }
           mConfStartDateTv.setText(start);

           String end = endTime.substring(5, 14).replace("-", "月").replace(" ", "日 ").replace("星期", "周");
           if(end.startsWith("0")) {
               end = end.substring(1);
           }
           mConfEndDateTv.setText(end);
       }else {
           // A date in another year keeps the year and drops the weekday: "yyyy-MM-dd" becomes
           // "yyyy年MM月dd日".
           String start = startTime.substring(0, 10).replaceFirst("-","年").replace("-","月")+"日";
           mConfStartDateTv.setText(start);

           String end = endTime.substring(0, 10).replaceFirst("-","年").replace("-","月")+"日";
           mConfEndDateTv.setText(end);
       }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 4 is the request code used when starting the picker in onClick, equal to
        // REQUEST_CODE_LOAD_IMAGE.
        if (requestCode == REQUEST_CODE_LOAD_IMAGE) {
            if (data == null) {
                return;
            }
            // The picker may return a list of URIs or a single one under OUT_PUT; both end up in
            // uriSet.
            ArrayList<Uri> uriSet = data.getParcelableArrayListExtra("OUT_PUT_IMAGES");
            if (uriSet == null) {
                Uri uri = data.getParcelableExtra("OUT_PUT");
                if (uri == null) {
                    return;
                }
                 uriSet = new ArrayList();
                uriSet.add(uri);
            }
            if(!uriSet.isEmpty()){
                for (int i = 0; i < uriSet.size(); i++) {
                    CalendarDetailResponse.FileDtoDTO dto = new CalendarDetailResponse.FileDtoDTO();
                    // The local path becomes the file key, so the finish event uploads it because
                    // it does not start with http.
                    String realPath = ImagePickUtils.getFilePathFromUri(getActivity(), uriSet.get(i));
                    dto.setFileKey(realPath);
                    String name = ImagePickUtils.getMediaInfoPath(getActivity(), uriSet.get(i));
                    // Without a media name, the file name without extension is used: a path ending
                    // in "/photo.png" gives "photo"; a name with no dot after the last slash gets
                    // the generic picture string.
                    if(StringUtils2.isEmpty(name) && realPath != null){
                        int head = realPath.lastIndexOf("/") + 1;
                        int last = realPath.lastIndexOf(".");
                        if (head < last) {
                            name = realPath.substring(head, last);
                        }else{
                            name = getString(R.string.create_calendar_picture);
                        }
                    }
                    dto.setFileName(name);

                    // Stops at MAX_APPENDIX_NUM: with 7 attachments and 4 picked, only 2 are
                    // added.
                    if(mAppendixArr.size() >= MAX_APPENDIX_NUM) {
                        break;
                    }
                    mAppendixArr.add(dto);
                }

                updateAppendixViews();
                mCalendarAppendixAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Shows the address panel and hides the bottom entry; the views must already be bound by
     * initView.
     */
    public final void showAddress(String address){
        mAddressContentTv.setText(address);
        mAddressParentLl.setVisibility(View.VISIBLE);
        mBottomAddressTv.setVisibility(View.GONE);
        updateBottomBarVisibility();
    }

    /**
     * 根据附件数量切换附件区域和底部入口的显示
     */
    public final void updateAppendixViews(){
        // A non-empty list shows the panel and hides the bottom entry; an empty one does the
        // reverse without recomputing the bottom bar.
        if(mAppendixArr != null && mAppendixArr .size()>0){
            mAppendixParentLl.setVisibility(View.VISIBLE);
            mBottomAppendixTv.setVisibility(View.GONE);
            updateBottomBarVisibility();
        }else{
            mAppendixParentLl.setVisibility(View.GONE);
            mBottomAppendixTv.setVisibility(View.VISIBLE);
        }
    }

    public final void updateBottomBarVisibility(){
        // The bottom bar is hidden only when address, attachment and description panels are all
        // visible, because then it has no entries left to offer.
        if(mAddressParentLl.getVisibility() ==View.VISIBLE && mAppendixParentLl.getVisibility() ==View.VISIBLE  && mDescriptionParentLl.getVisibility() ==View.VISIBLE){
            mBottomParentLl.setVisibility(View.GONE);
        }else{
            mBottomParentLl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 附件添加删除监听
     * */
    private AppendixDeleteListener2 mCalendarDelAppendixListener = new AppendixDeleteHandler(this);

    /**
     * The appendix adapter's delete listener: DeleteClickListener removes the row from this
     * fragment's list through it, then refreshes the adapter and the appendix views.
     */
    public static final class AppendixDeleteHandler implements AppendixDeleteListener2 {
        public final CreateCalendarFragment fragment;

        AppendixDeleteHandler(CreateCalendarFragment fragment) {
            this.fragment = fragment;
        }
    }

    public static List<CalendarDetailResponse.FileDtoDTO> getAppendixList(CreateCalendarFragment fragment) {
        return fragment.mAppendixArr;
    }

    public static AppendixAdapter getCalendarAppendixAdapter(CreateCalendarFragment fragment) {
        return fragment.mCalendarAppendixAdapter;
    }
    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The date screen gets the current millis and replies through a DateRange event, not
        // through onActivityResult.
        if (id == R.id.create_calendar_select_date_parent_rl) {
                Intent intent = new Intent(getActivity(), YtxCalendarSelectDateActivity.class);
                intent.putExtra("key_start_time_millis", mStartTimeMillis);
                intent.putExtra("key_end_time_millis", mEndTimeMillis);
                startActivity(intent);

        } else if (id == R.id.create_calendar_tips_time_tv) {
            // The current reminder index preselects the row; the choice returns as an
            // EventRemindNoteBean event.
            RouterHelper.getInstance().build("/1_plugin_conference/ytxCalendarRemindNoticeActivity")
                    .withInt("key_select_pos", remindNoticePosition)
                    .navigation();

        } else if (id == R.id.create_calendar_add_member_parent_ll) {
            // The picker starts with the current selection including self; its result comes back
            // through callback into updateMemberViews.
            ConferenceManager.getInstance().onGetMemberListener.onGetConfMember(getActivity(), RETURN_TYPE.APPOINTMENT_CONFERENCE, callback, getMemberListWithSelf(), maxMembers);

        } else if (id == R.id.create_calendar_bottom_address_tv ||
                id == R.id.create_calendar_address_parent_ll) {//设置地址
            // The current address text is passed so the address screen can prefill it; the result
            // returns as an AddressEvent.
            Intent intent = new Intent(getActivity(), YtxCalendarAddressActivity.class);
            String addressContent = "";
            if(mAddressContentTv.getText() != null){
                addressContent = mAddressContentTv.getText().toString();
            }
                intent.putExtra(YtxCalendarAddressActivity.KEY_CONTENT_STR, addressContent);
                startActivity(intent);

        } else if (id == R.id.create_calendar_address_del_rl) {
            // Deleting clears the text too, so submitCalendar sends no address.
            mAddressParentLl.setVisibility(View.GONE);
            mAddressContentTv.setText("");
            mBottomAddressTv.setVisibility(View.VISIBLE);
            updateBottomBarVisibility();

        } else if (id == R.id.create_calendar_bottom_appendix_tv ||
                id == R.id.create_calendar_appendix_add_rl) {//添加附件
            int appendixListSize = 0;
            if(mAppendixArr != null){
                appendixListSize = mAppendixArr .size();
            }
            // The limit is checked before the permission prompt: at 9 attachments only a toast is
            // shown.
            if(appendixListSize >= MAX_APPENDIX_NUM){
                ToastUtil2.showToastMessage(getString(R.string.create_calendar_max_appendix_num_tips),Toast.LENGTH_SHORT);
                return ;
            }
            // Without storage permission only a rationale toast is shown; no permission request is
            // started here.
            if (PermissionUtils.hasPermissions(getContext(), PermissionActivity.needPermissionsReadExternalStorage)) {
                PickerOptions options = new PickerOptions();
                options.setCamera(false);
                options.setOriginal(true);
                // The picker may return only the remaining slots, e.g. 9 - 7 = 2, and
                // onActivityResult still caps the list at 9.
                options.setImageSize(MAX_APPENDIX_NUM-appendixListSize);
                options.startFromFragment(getActivity(), this, REQUEST_CODE_LOAD_IMAGE);
            } else {
                String format = getString(com.yuntongxun.plugin.common.R.string.rationaleSDCard);
                ToastUtil2.showToastMessage(format,Toast.LENGTH_SHORT);
            }

        }else if (id == R.id.create_calendar_bottom_description_tv ||
                id == R.id.create_calendar_description_parent_ll) {//备注
            String description = "";
            if(mDescriptionContentTv.getText() != null){
                description = mDescriptionContentTv.getText().toString();
            }
            // The current text is passed for editing; the result returns as a DescriptionText
            // event.
            RouterHelper.getInstance().build("/plugin_conference/ytxConferenceAddDescriptionActivity")
                    .withString("description", description)
                    .navigation();

        }else if (id == R.id.create_calendar_description_del_rl) {
            mDescriptionParentLl.setVisibility(View.GONE);
            mDescriptionContentTv.setText("");
            mBottomDescriptionTv.setVisibility(View.VISIBLE);
            updateBottomBarVisibility();

        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // First four characters of the current date, the year compared against in updateTimeViews.
        mCurYear = DateUtils2.formatCurrentTime("yyyy-MM-dd").substring(0,4);

        Bundle bundle = getArguments();
        if (bundle !=null ) {
            // Missing keys read as 0, which replaces the field defaults; updateTimeViews then
            // shows fallback hours while submitCalendar rejects the 0 times.
            mStartTimeMillis = bundle.getLong(KEY_START_TIME,0);
            mEndTimeMillis = bundle.getLong(KEY_END_TIME,0);
            mCalendarDetailResponse = (CalendarDetailResponse)bundle.getSerializable(KEY_CALENDAR_BEAN);
        }
        // Registration here matches the unregister in onDestroy, so events can arrive only while
        // the screen exists.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching views after the screen is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
