/*
 * Builds the screen for starting an instant conference: subject, password, member selection, and
 * switches for voice, video and auto-record, all kept in instance fields. initView wires the views
 * and asks the SDK conference manager for app settings, and applyConferenceSettings applies the
 * reply by setting the member cap and the recording row's visibility. The add-member click hands
 * allList and the cap to ConferenceManager's member picker. The result returns through
 * onMembersSelected, which updates the count label and up to five avatars. startConference checks
 * the password, builds a YHCConfInfo from the fields and passes it to createConfWithListener. The
 * static helpers take the fragment as a parameter so code outside it can set its private fields.
 */
package com.yuntongxun.plugin.conference.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.ecsdk.ECConferenceAppSettingInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.arouter.CalendarService;
import com.yuntongxun.plugin.conference.bean.YHCConfInfo;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.manager.inter.RETURN_TYPE;
import com.yuntongxun.plugin.conference.view.activity.YtxCreateOrAppointActivity;
import com.yuntongxun.plugin.conference.view.widget.SwitchButton;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import app.core.ConfMemberListener;
import app.core.ClickDispatcher;
import app.core.BasePresenter;
import app.core.DelegatingClickListener;
import app.core.ToastUtil;
import app.core.StringUtils2;
import app.core.ListenerAdapter;
import app.core.AppSettingCallback;
import app.core.ConferenceManager;
import app.core.CommonUtils2;
import app.core.BaseMvpActivity2;
import app.core.AppLog;
import app.core.MemberAvatarAdapter;
import app.core.JsonHelper;
import app.core.ConfMemberCallback;
import app.core.RouterHelper;
import app.core.VideoSwitchListener;
import app.core.ConfDetailBean;
import app.core.ConferenceSwitchListener;
import app.core.MeetingPresenter;
import app.core.TitleBar;

public class CreateConferenceFragment extends BaseMvpActivity2 implements View.OnClickListener, YtxCreateOrAppointActivity.ContactMemberCallback {

    @Autowired(name = "/plugin_im/calendarService")
    CalendarService mCalendarService;

    private TextView confContactMember;
    private static final String TAG = "创建会议";

    private String conferenceName;
    /**
     * Stays at 50 until applyConferenceSettings replaces it with the server value; it is used both
     * as the picker limit and as the base for the max-member count sent on creation.
     */
    private int maxMembers = 50;// 最大成员数限制

    private EditText conferenceMeetingPwd;
    private EditText mConfSubjectEt;
    private RelativeLayout conferenceRecord;

    /**
     * Holds every selected member; onMembersSelected replaces its contents wholesale, and
     * startConference passes this same list to the conference info.
     */
    List<YHCConfMember> allList = new ArrayList<>();
    private RecyclerView recyclerViewHeadImg;
    private MemberAvatarAdapter memberAdapter;
    /**
     * Backs the avatar adapter, which receives this list instance in its constructor; it holds at
     * most MEMBER_LIST_ADAPTER_MAX_SIZE entries.
     */
    private List<ConfDetailBean> memberBeanList = new ArrayList<>();
    /**
     * Set to 1 or 0 by setAutoRecordState and passed unchanged as the record argument of
     * createConfWithListener.
     */
    private int autoRecord = 0;                            // 是否自动录制，1：自动录制，0：手动录制
    /**
     * Caps only how many avatars are shown, not how many members are sent; allList keeps the full
     * selection.
     */
    private static final int MEMBER_LIST_ADAPTER_MAX_SIZE = 5;
    private boolean isOpenVoice = false;
    private boolean isOpenVideo = false;
    private TextView tvSelectNumber;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_create_conference;
    }

    @Override
    public final BasePresenter getPresenter() {
        // Created lazily here and again in initView, whichever runs first, so the cast in
        // startConference always finds a MeetingPresenter.
        if (mPresenter == null) {
            mPresenter = new MeetingPresenter();
        }
        return (MeetingPresenter) mPresenter;
    }

    @Override
    public final void onNetworkRetry() {

    }

    @Override
    public final void initView() {
        // The base fragment has no title-bar hook, so the bar is built with the views.
        initTitleBar();
        ((YtxCreateOrAppointActivity) getActivity()).setContactMemberInterface(this);
        mConfSubjectEt = (EditText) findViewById(R.id.conf_subject_et);//会议主题
        conferenceRecord = (RelativeLayout) findViewById(R.id.rl_conference_record);
        conferenceMeetingPwd = (EditText) findViewById(R.id.conf_password_member);//会议密码
        confContactMember = (TextView) findViewById(R.id.conf_add_member);//添加成员
        tvSelectNumber = (TextView) findViewById(R.id.tv_select_member);//选择成员添加到列表后的选择几人
        recyclerViewHeadImg = (RecyclerView) findViewById(R.id.rv_head_img);//头像列表
        memberAdapter = new MemberAvatarAdapter(R.layout.item_conference_join, getActivity(), memberBeanList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Lays the avatars out as a single horizontal row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerViewHeadImg.setLayoutManager(linearLayoutManager);
        recyclerViewHeadImg.setAdapter(memberAdapter);
        SwitchButton button = (SwitchButton) findViewById(R.id.conf_recording_btn);//是否入会自动录制
        AppLog.log("默认状态:"+ button.isChecked());
        button.setOnCheckedChangeListener(new ListenerAdapter(this, 5));

        SwitchButton conferenceVideoBtn = (SwitchButton) findViewById(R.id.conf_video_btn);
        conferenceVideoBtn.setOnCheckedChangeListener(new VideoSwitchListener(this));
        SwitchButton conferenceVoiceBtn = (SwitchButton) findViewById(R.id.conf_voice_btn);
        conferenceVoiceBtn.setOnCheckedChangeListener(new ConferenceSwitchListener(this));

        findViewById(R.id.conf_add_member_view).setOnClickListener(this);
        findViewById(R.id.conf_add_room_view).setOnClickListener(this);

        // 获取会议应用配置信息
        if (mPresenter == null) {
            mPresenter = new MeetingPresenter();
        }

        MeetingPresenter meetingPresenter = (MeetingPresenter) mPresenter;
        AppSettingCallback appSettingCallback = new AppSettingCallback(this, 1);
        meetingPresenter.getClass();
        // The settings request is sent only when the SDK returns a manager; otherwise maxMembers
        // keeps its default of 50 and the recording row keeps its layout visibility.
        ECConferenceManager ecConferenceManager = ECDevice.getECConferenceManager();
        if (ecConferenceManager != null) {
            ecConferenceManager.conferenceGetAppSetting(appSettingCallback);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.conf_add_member_view) {
            //添加成员,这里要判断是否已经添加了成员，如果列表不为空，则默认选择中这些成员
            ConfMemberCallback onGetMemberListener = ConferenceManager.getInstance().onGetMemberListener;
            FragmentActivity activity = getActivity();
            RETURN_TYPE return_type = RETURN_TYPE.APPOINTMENT_CONFERENCE;
            // The host activity must also implement ConfMemberListener, since it receives the
            // picker result.
            ConfMemberListener confMemberListener = (ConfMemberListener) getActivity();
            YHCConfMember yhcConfMember = new YHCConfMember();
            yhcConfMember.setAccount(AppMgr.getUserId());
            yhcConfMember.setName(AppMgr.getUserName());
            // contains relies on YHCConfMember.equals, so whether the current user is added only
            // once depends on how that class compares instances.
            if (!allList.contains(yhcConfMember)) {
                allList.add(yhcConfMember);
            }
            // Opens the picker with the current selection, including the current user, so those
            // members start out preselected, limited to maxMembers.
            onGetMemberListener.onGetConfMember(activity, return_type, confMemberListener, allList, maxMembers);
        }
    }

    public static void setAutoRecordState(CreateConferenceFragment createConferenceFragment, boolean isChecked) {
        AppLog.log("状态:"+isChecked);
        if (isChecked) {
            createConferenceFragment.autoRecord = 1;
        } else {
            createConferenceFragment.autoRecord = 0;
        }
    }

    @Override
    public final void onMembersSelected(List<YHCConfMember> list) {
        // Returns early if initView has not yet bound the views, since the label and list below
        // would be null.
        if (confContactMember == null) {
            return;
        }
        // Replaces the whole selection rather than merging, so a member dropped in the picker
        // disappears here too.
        allList.clear();
        allList.addAll(list);
        if (allList.size() > 0) {
            // For example, 8 members selected gives the label "8人".
            tvSelectNumber.setText(MessageFormat.format("{0}人", allList.size()));
            confContactMember.setVisibility(View.INVISIBLE);
        } else {
            tvSelectNumber.setText("");
            memberBeanList.clear();
            memberAdapter.setNewData(memberBeanList);
            confContactMember.setVisibility(View.VISIBLE);
            recyclerViewHeadImg.setVisibility(View.GONE);
            return;
        }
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
            // Shows at most five avatars: with 8 members, items is 5, and with 3 members it is 3.
            int items = allList.size() > MEMBER_LIST_ADAPTER_MAX_SIZE
                    ? MEMBER_LIST_ADAPTER_MAX_SIZE : allList.size();
            for (int i = 0; i < items; i++) {
                ConfDetailBean confDetailBean = new ConfDetailBean();
                confDetailBean.name = allList.get(i).getName();
                confDetailBean.accountId = allList.get(i).getAccount();
                memberBeanList.add(confDetailBean);
            }
        }
        // The adapter gets the refilled list, which is the same instance it was built with.
        memberAdapter.setNewData(memberBeanList);
    }

    public final void initTitleBar() {
        TitleBar.Builder builder = new TitleBar.Builder(getActivity(), (ViewGroup) getRootView().findViewById(R.id.conf_create_root));
        builder.setTitle(getString(R.string.yhc_str_create_meeting_open));
        builder.enableBoldTitle();
        builder.setRightTextVisibility(View.VISIBLE);
        builder.setRightText(getString(R.string.yhc_start_conf));
        // Chooses the night or day colour resource for the "start" text according to the current
        // skin.
        builder.setRightTextColor(CommonUtils2.isNightSkin() ? com.yuntongxun.plugin.common.R.color.text_imblue_blue1_night : com.yuntongxun.plugin.common.R.color.text_imblue_blue1);
        builder.showTitle();
        builder.setFirstRightIconVisibility(View.GONE);
        builder.setSecondRightIconVisibility(View.GONE);
        builder.setLeftOnClickListener(new ClickDispatcher(this, 4));
        // The right text is the start-conference action, and the left control is the title bar's
        // left button; each gets its own listener instance tied to this fragment.
        builder.setRightTextOnClickListener(new DelegatingClickListener(this, 7));
        builder.build();
    }

    public static void startConference(CreateConferenceFragment createConferenceFragment) {
        String trimmedText = EntityUtils.getTrimmedText(createConferenceFragment.conferenceMeetingPwd);
        // Accepts an empty password or exactly six characters after trimming; for example "1234"
        // shows the error toast and nothing is created. Only the length is checked here.
        if (StringUtils2.isEmpty(trimmedText) || trimmedText.length() == 6) {
            // 调用创建会议的主方式
            MeetingPresenter meetingPresenter = (MeetingPresenter) createConferenceFragment.mPresenter;
            FragmentActivity activity = createConferenceFragment.getActivity();
            YHCConfInfo yhcConfInfo = new YHCConfInfo();
            // A blank subject falls back to the user's name followed by "的视频会议".
            if (TextUtils.isEmpty(createConferenceFragment.mConfSubjectEt.getText().toString().trim())) {
                createConferenceFragment.conferenceName = AppMgr.getUserName() + "的视频会议";
            } else {
                createConferenceFragment.conferenceName = EntityUtils.getTrimmedText(createConferenceFragment.mConfSubjectEt);
            }
            yhcConfInfo.setConfName(createConferenceFragment.conferenceName);
            yhcConfInfo.setOpenVoice(createConferenceFragment.isOpenVoice);
            yhcConfInfo.setOpenVideo(createConferenceFragment.isOpenVideo);
            yhcConfInfo.setMemberList(createConferenceFragment.allList);
            // Subtracts the number of selected members, not the number of avatars shown: with a
            // cap of 50 and 8 members, 42 is sent.
            yhcConfInfo.setMaxMember(createConferenceFragment.maxMembers - createConferenceFragment.allList.size());
            int i = createConferenceFragment.autoRecord;
            CreateResultCallback createResultCallback = new CreateResultCallback(createConferenceFragment);
            meetingPresenter.getClass();
            // The trimmed password and the auto-record flag travel as separate arguments rather
            // than inside yhcConfInfo; CreateResultCallback receives the creation result.
            ConferenceManager.getInstance().createConfWithListener(activity, yhcConfInfo, trimmedText, i, createResultCallback);
        } else {
            ToastUtil.showError(createConferenceFragment.getString(com.yuntongxun.plugin.common.R.string.please_enter_6_digst_password), 0);
        }
    }

    public static void applyConferenceSettings(CreateConferenceFragment createConferenceFragment, ECConferenceAppSettingInfo eCConferenceAppSettingInfo) {
        // The settings are logged as JSON before the null check.
        Log.i(TAG, JsonHelper.getInstance().toJson(eCConferenceAppSettingInfo));
        if (eCConferenceAppSettingInfo != null) {
            // Overwrites the cap used by later picker launches and by startConference; a member
            // selection made earlier keeps the limit it was made with.
            createConferenceFragment.maxMembers = eCConferenceAppSettingInfo.getMaxMember();//最大成员
            // A value of 0 hides the auto-record row; any other value shows it.
            if (eCConferenceAppSettingInfo.getIsShowRecord() == 0) {
                createConferenceFragment.conferenceRecord.setVisibility(View.GONE);
            } else {
                createConferenceFragment.conferenceRecord.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Stores the flag that startConference copies into the conference info.
     */
    public static void setOpenVideo(CreateConferenceFragment createConferenceFragment, boolean isChecked) {
        createConferenceFragment.isOpenVideo = isChecked;
    }

    /**
     * Stores the flag that startConference copies into the conference info.
     */
    public static void setOpenVoice(CreateConferenceFragment createConferenceFragment, boolean isChecked) {
        createConferenceFragment.isOpenVoice = isChecked;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RouterHelper.getInstance().getClass();
        // Processes the @Autowired field on this fragment; it runs in onCreate, before initView
        // binds the views.
        RouterHelper.inject(this);
        getArguments();

    }
}
