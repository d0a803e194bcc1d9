/*
 * Displays an enterprise contact's profile: avatar, gender, mood, signature, remark, staff number,
 * email, mobile and department routes, plus message, call, video and add/remove-friend actions.
 * onCreate binds the views and wires the listeners, then starts observing the view model's
 * user-info LiveData through ProfileInfoCallback. If an RXEmployee is available it fills the
 * screen from that employee first, then loadProfile asks the server for full user info, and the
 * result comes back through that LiveData. Static helpers take the activity as an argument so
 * outside listener and callback classes can read and change its private state. The permission
 * flags stay false until checkEmployeeLevel runs, so email and mobile show "******" and no actions
 * are disabled before that.
 */
package com.yuntongxun.plugin.rxcontacts.contact;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.common.view.InfoSettingItem;
import com.yuntongxun.plugin.common.view.MyScrollView;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.login.dao.bean.RXVoipUserInfo;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;
import com.yuntongxun.plugin.rxcontacts.R;
import com.yuntongxun.plugin.rxcontacts.myfriend.FriendHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.DemoUtils;
import app.core.EmployeeManager;
import app.core.AccountFriends;
import app.core.AccountRequests;
import app.core.AnotherNameClickListener;
import app.core.ApiConfig;
import app.core.ApiService;
import app.core.AppConfig;
import app.core.BackwardSupportUtil;
import app.core.BasePresenter;
import app.core.CloseActivityClickListener;
import app.core.CommonUtils2;
import app.core.ContactProfilePictureClickListener;
import app.core.ContextColors;
import app.core.DepartmentAdapter;
import app.core.DialogFactory;
import app.core.EmailClickListener;
import app.core.EmailLongClickListener;
import app.core.EmployeeDbManager;
import app.core.EnterpriseManager;
import app.core.Envelope;
import app.core.FinishClickListener2;
import app.core.FriendContactManager;
import app.core.GlideImageHelper;
import app.core.InsertContactClickListener;
import app.core.Logger6;
import app.core.MobileLongClickListener;
import app.core.NameFormatter;
import app.core.PermissionUtils;
import app.core.ProfileClickListener;
import app.core.RequestWrapper;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.core.SkinResourceResolver;
import app.core.StatusBarUtil;
import app.core.StringUtils2;
import app.core.TabModeClickListener;
import app.core.ToastUtil;
import app.core.ToastUtil2;
import app.core.VoipUserInfoListCallback;
import app.core.VoipUserViewModel;

import skin.support.content.res.SkinCompatResources;

public class EnterpriseContactProfileDetailActivity extends SuperPresenterActivity implements FriendHelper.OnFriendDeleteListener, MyScrollView.ScrollChangeListener {
    /**
     * Log tag for the verbose logging in the click handler and in updateSendMsgButtons.
     */
    private final static String TAG = "EnterpriseContactProfileDetailActivity";
    private ImageView img_focus;
    private ImageView imgSex;
    private ImageView avatar;
    private InfoSettingItem mAnotherNameItem;

    private TextView nameTv;
    private TextView positionTv;
    private TextView signatureTv;
    private DepartmentAdapter departmentAdapter;
    private RecyclerView departmentRecycleView;
    private TextView tvJobPosition;

    private ImageView imgEmotion;
    private RelativeLayout rlEmotionState;
    private TextView tvEmotionState;
    private TextView tvAddEmotionState;

    private TextView phoneCapability;
    private TextView sendMsgbility;
    private TextView videoCapability;
    private TextView friendCapability;

    private InfoSettingItem mobileView;
    private InfoSettingItem leaderView;
    private InfoSettingItem departmentView;
    private InfoSettingItem emailView;
    private InfoSettingItem nameView;
    private InfoSettingItem positionView;
    private InfoSettingItem mNamePinYinItem;
    private TextView tv_comp;
    private View contactInfo;

    private View llSendSms;
    private View llPhoneCapability;
    private View llVideoCapability;
    private View llFriendCapability;
    private View rlPersonInfo;
    private View tabModeImg;
    private View capabilities;

    /**
     * Set from the "account" extra on every loadProfile; used as the request target when no
     * employee extra is present.
     */
    private String account;
    /**
     * When non-empty, bindUserInfo shows this text in the signature row in place of the user's own
     * signature.
     */
    private String valMessage;
    /**
     * Null-checked by every capability click branch, so when it is null those buttons do nothing.
     */
    private RXEmployee employee;
    RXClientInfo clientInfo;
    RXVoipUserInfo rxVoipUserInfo;
    /**
     * Drives the send/call/video visibility, the tab-mode button, the friend button text and icon,
     * and whether a remark is fetched from the server.
     */
    boolean isFriendFlag;
    /**
     * When true, updateCapabilities disables the call action; it is also passed to
     * MoreFunctionActivity as "isEncode".
     */
    boolean isEnCode;
    private LinearLayout tipPhoneContact;

    /**
     * Stays false until checkEmployeeLevel sets it; while false, bindUserInfo masks email and
     * mobile with ENCODE_STR.
     */
    private boolean canDataLv;
    /**
     * Set by checkEmployeeLevel; when false, updateCapabilities disables message, video and call.
     */
    private boolean canChatLv;
    private LinearLayout llSign;
    private LinearLayout llTitleBar;
    private VoipUserViewModel centerViewModel;
    private LinearLayout llMultiDepartment;
    /**
     * Cleared and rebuilt on every bindUserInfo, then handed to departmentAdapter when the user
     * has more than one department.
     */
    private List<RXVoipUserInfo.DepartsDto> departsDtoList = new ArrayList<>();
    private MyScrollView scroll_view;
    private TextView scrollTvTile;
    private LinearLayout scrollShowTitleBar;

    /**
     * Once onFriendDeleted sets this, checkIsFriend returns false for the rest of this activity's
     * life, whatever the server flag or the local friend store says.
     */
    private boolean mFriendRemovedLocally = false;

    /**
     * Mask shown in place of email or mobile when data-view permission is missing or the employee
     * status is "3".
     */
    private static final String ENCODE_STR = "******";
    private TextView smsIconTv;
    private TextView phoneIconTv;
    private TextView videoIconTv;
    private TextView friendIconTv;

    /**
     * Saved when dialing so onRequestPermissionsResult can pass the same number and name to the
     * phone callback later.
     */
    private String call_phoneNum;
    private String call_phoneName;
   @Override
    public int getLayoutId() {
        return R.layout.act_enterprise_contact_detail_new;
    }

   @Override
    public BasePresenter getPresenter() {
        return null;
    }

    /**
     * Both broadcasts lead to the same full reload in handleReceiver.
     */
    @Override
    public String[] getReceiverAction() {
        return new String[] {
                "com.yuntongxun.laidian.intent.ACTION_FRIEND_INIT",
                "com.yuntongxun.laidian.intent.ACTION_SPECIAL_FOCUS_CONTACT_INIT"
        };
    }

    /**
     * Friend-list and special-focus broadcasts both call loadProfile, so the friend and focus
     * state shown here follows changes made elsewhere.
     */
    @Override
    public void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if ("com.yuntongxun.laidian.intent.ACTION_FRIEND_INIT".equals(intent.getAction())) {
            loadProfile();
        }else if ("com.yuntongxun.laidian.intent.ACTION_SPECIAL_FOCUS_CONTACT_INIT".equals(intent.getAction())) {
            loadProfile();
        }
    }

    @Override
    public boolean hasActionBar() {
        return false;
    }

    /**
     * Sets hasLoadedOnCreate at the end so the first onStart does not send a second, duplicate
     * profile request.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.init(this);
        // The provider is tied to this activity, so the same VoipUserViewModel instance survives
        // configuration changes.
        centerViewModel = new ViewModelProvider(this).get(VoipUserViewModel.class);
        clientInfo = centerViewModel.clientInfo;
        // Defaults to false; updateSendMsgButtons shows the action row when this or isFriendFlag
        // is true.
        isShowSendMsgBtn = getIntent().getBooleanExtra("isShowSendMsgBtn", false);
        // 头部
        llTitleBar = findViewById(R.id.ll_title_bar);
        llTitleBar.setVisibility(View.VISIBLE);
        img_focus = findViewById(R.id.img_focus);
        imgSex = findViewById(R.id.img_sex);
        avatar = findViewById(R.id.ytx_avatar_iv);
        rlEmotionState = findViewById(R.id.rl_emotion_state);
        imgEmotion = findViewById(R.id.img_emotion);
        tvEmotionState = findViewById(R.id.tv_emotion_state);
        nameTv = findViewById(R.id.ytx_name_tv);
        llSign = findViewById(R.id.ll_sign);
        tv_comp = findViewById(R.id.ytx_company_tv);
        signatureTv = findViewById(R.id.signatureTv);
        departmentAdapter = new DepartmentAdapter();
        departmentRecycleView = findViewById(R.id.recycle_view_department);

        positionTv = findViewById(R.id.positionTv);
        capabilities = findViewById(R.id.capabilities);
        smsIconTv = (TextView) findViewById(R.id.tv_icon_sms);
        phoneIconTv = (TextView) findViewById(R.id.tv_icon_phone);
        videoIconTv = (TextView) findViewById(R.id.tv_icon_video);
        friendIconTv = (TextView) findViewById(R.id.tv_icon_friend);
        phoneCapability = (TextView) findViewById(R.id.phoneCapability);
        sendMsgbility = (TextView) findViewById(R.id.send_sms);
        friendCapability = (TextView) findViewById(R.id.friendCapability);
        videoCapability = (TextView) findViewById(R.id.videoCapability);
        // This finds the same ll_title_bar view as llTitleBar, so the GONE below overrides the
        // VISIBLE above, and only onScrollChange shows the bar again.
        scrollShowTitleBar = findViewById(R.id.ll_title_bar);
        scrollShowTitleBar.setVisibility(View.GONE);
        mAnotherNameItem = findViewById(R.id.other_detail_another_name_item);

        mobileView = findViewById(R.id.mobileView);
        // Selectable text lets the user copy the mobile and email values directly, in addition to
        // the long-click copy listeners.
        mobileView.getContentTv().setTextIsSelectable(true);
        leaderView = findViewById(R.id.leaderView);
        leaderView.setVisibility(View.GONE);
        departmentView = findViewById(R.id.departmentView);
        departmentView.setVisibility(View.GONE);
        emailView = findViewById(R.id.emailView);
        emailView.getContentTv().setTextIsSelectable(true);
        mNamePinYinItem = findViewById(R.id.other_name_pinyin_item);
        nameView = findViewById(R.id.nameView);
        positionView = findViewById(R.id.positionView);
        positionView.setVisibility(View.GONE);
        llSendSms = findViewById(R.id.ll_send_sms);
        tabModeImg = findViewById(R.id.tabMode_img);
        tabModeImg.setVisibility(View.GONE);
        llPhoneCapability = findViewById(R.id.ll_phoneCapability);
        llVideoCapability = findViewById(R.id.ll_videoCapability);
        llFriendCapability = findViewById(R.id.ll_friendCapability);
        contactInfo = findViewById(R.id.contact_info);

        // All four action rows share one listener that dispatches on the clicked view's id.
        llVideoCapability.setOnClickListener(capabilityClickListener);
        llPhoneCapability.setOnClickListener(capabilityClickListener);
        llSendSms.setOnClickListener(capabilityClickListener);
        llFriendCapability.setOnClickListener(capabilityClickListener);
        tipPhoneContact = findViewById(R.id.tip_phone_contact);
        llMultiDepartment = findViewById(R.id.ll_multi_department);
        departmentRecycleView.setLayoutManager(new LinearLayoutManager(this));
        departmentRecycleView.setAdapter(departmentAdapter);
        scrollTvTile = findViewById(R.id.profile_tv_title);
        scroll_view = findViewById(R.id.scroll_view);
        tvJobPosition = findViewById(R.id.text_job_position);
        rlPersonInfo = findViewById(R.id.ll_header_person_info);
        findViewById(R.id.iv_nav).setOnClickListener(new CloseActivityClickListener(this));
        findViewById(R.id.iv_prifle_back).setOnClickListener(new FinishClickListener2(this));
        tabModeImg.setOnClickListener(new TabModeClickListener(this));
        findViewById(R.id.iv_profile_more).setOnClickListener(new ProfileClickListener(this));
        avatar.setOnClickListener(new ContactProfilePictureClickListener(this));
        scroll_view.setOnScrollChanged(this);
        emailView.setOnClickListener(new EmailClickListener(this));
        emailView.setOnLongClickListener(new EmailLongClickListener(this));
        mobileView.setOnClickListener(new InsertContactClickListener(this));
        mobileView.setOnLongClickListener(new MobileLongClickListener(this));
        mAnotherNameItem.setOnClickListener(new AnotherNameClickListener(this));
        // Server results from loadProfile arrive through this observer; LiveData delivers them
        // only while the activity is at least started.
        centerViewModel.voipUserInfoListMutableLiveData.observe(this, new ProfileInfoCallback(this));

        RXEmployee tempEmployee = getIntent().getParcelableExtra("employee");
        String tempAccount = getIntent().getStringExtra("account");
        valMessage = getIntent().getStringExtra("valMessage");
        // 只传了 account 时从本地数据库查询
        if (tempEmployee == null && !BackwardSupportUtil.isEmpty(tempAccount)) {
            EmployeeDbManager dbManager = EmployeeDbManager.getInstance();
            tempEmployee = dbManager.getEmployeeCached(tempAccount);
        }
        // Copies the employee's fields into an RXVoipUserInfo so bindUserInfo can draw the screen
        // at once from local data.
        if (tempEmployee != null) {
            this.employee = tempEmployee;

            updateCapabilityVisibility(tempEmployee.getAccount());
            RXEmployee employee = this.employee;
            final RXVoipUserInfo rxVoipUserInfo = new RXVoipUserInfo();
            rxVoipUserInfo.setAccount(employee.getAccount());
            rxVoipUserInfo.setUsername(employee.getUnm());
            rxVoipUserInfo.setPhotourl(employee.getUrl());
            rxVoipUserInfo.setUrlmd5(employee.getMd5());
            rxVoipUserInfo.setMobilenum(employee.getMtel());
            rxVoipUserInfo.setEmail(employee.getMail());
            rxVoipUserInfo.setSignature(employee.getSign());
            rxVoipUserInfo.setSex(employee.getSex());
            rxVoipUserInfo.setDuty(employee.getUp());
            rxVoipUserInfo.setStaffNo(employee.getStaffNo());
            rxVoipUserInfo.setUser_pinyin(employee.getPy());
            rxVoipUserInfo.setUser_initial(employee.getFnm());
            rxVoipUserInfo.setDepart_name(employee.getDepartmentName());
            rxVoipUserInfo.setPersonLevel(employee.getPersonLevel());
            bindUserInfo(rxVoipUserInfo);
            // The friend button stays hidden until updateFriendCapability makes it visible.
            llFriendCapability.setVisibility(View.GONE);
        }
        loadProfile();
        hasLoadedOnCreate = true;
    }

    /**
     * Re-resolves the friend icon after a skin change; the null check covers calls made before
     * friendIconTv has been bound.
     */
    @Override
    public void applySkin() {
        super.applySkin();
        if (friendIconTv != null) {
            updateFriendIcon();
        }
    }

    // 好友删除成功回调
    @Override
    public void onFriendDeleted() {
        dismissDialog();
        mFriendRemovedLocally = true;
        isFriendFlag = false;
        updateSendMsgButtons();
        updateFriendCapability();
    }

    /**
     * Always makes the friend row visible; its label reads "delete" when isFriendFlag is true and
     * "add friend" otherwise.
     */
    public void updateFriendCapability() {
        llFriendCapability.setVisibility(View.VISIBLE);
        friendCapability.setText(isFriendFlag ? getString(R.string.main_del_contact)
                : getString(com.yuntongxun.plugin.rxcontacts.R.string.add_friend));
        updateFriendIcon(); // 更新icon
    }

    /**
     * Message and video hand off to the EnterpriseManager callback and do nothing when no callback
     * is registered or employee is null.
     */
    private View.OnClickListener capabilityClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.ll_send_sms) {
                if (EnterpriseManager.getCallback() != null && employee != null) {
                    EnterpriseManager.getCallback().onIMClick(getActivity(), employee.getAccount(), employee.getUnm());
                }
            } else if (id == R.id.ll_phoneCapability) {
                Logger6.logVerboseTagged(TAG, "onClick: ll_phoneCapability " + employee);
                if (employee != null) {
                    String phoneNum = employee.getMtel();
                    String name = StringUtils2.isEmpty(employee.getUnm()) ? employee.getMtel() : employee.getUnm();
                    Logger6.logVerboseTagged(TAG, "onClick: " + phoneNum);
                    // An empty mobile number ends the click without opening the dialer or storing
                    // anything.
                    if (TextUtils.isEmpty(phoneNum) || R.id.ll_phoneCapability != v.getId()) {
                        return;
                    }
                    // The number and name are stored after the dial intent starts, for use by the
                    // permission flow below.
                    EnterpriseContactProfileDetailActivity.this.dialCallPhone(phoneNum);
                    EnterpriseContactProfileDetailActivity.this.call_phoneNum = phoneNum;
                    EnterpriseContactProfileDetailActivity.this.call_phoneName = name;
                }
            } else if (id == R.id.ll_videoCapability) {
                if (EnterpriseManager.getCallback() != null && employee != null) {
                    EnterpriseManager.getCallback().onVideoClick(getActivity(), employee.getAccount(), employee.getUnm());
                }
            } else if (id == R.id.ll_friendCapability) {
                if (employee != null) {
                    // Removal needs confirmation: the positive button calls removeFriend and the
                    // negative button only closes the dialog.
                    if (isFriendFlag) {
                        DialogFactory.showConfirmDialog(EnterpriseContactProfileDetailActivity.this,
                                getString(com.yuntongxun.plugin.common.R.string.conf_tips),
                                getString(R.string.text_remove_friend_tips),
                                ContextColors.getString(EnterpriseContactProfileDetailActivity.this, com.yuntongxun.plugin.common.R.string.app_ok),
                                ContextColors.getString(EnterpriseContactProfileDetailActivity.this, com.yuntongxun.plugin.common.R.string.app_cancel),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        removeFriend();
                                    }
                                },
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                    } else {
                        if (employee != null && EnterpriseManager.getCallback() != null) {
                            EnterpriseManager.getCallback().onClickAddFriend(EnterpriseContactProfileDetailActivity.this, employee.getAccount());
                        }
                    }
                }
            }
        }
    };

    /**
     * Passes this activity as the delete listener, so a successful deletion comes back through
     * onFriendDeleted.
     */
    public void removeFriend() {
        FriendHelper.getInstance().requestDeleteFriends(this, employee.getAccount(), this);
    }

    /**
     * Reacts only to request code 32 with a first grant result; if CALL_PHONE is still not held it
     * asks again with the same code and returns, so the phone callback runs only once that
     * permission is held.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 32
                && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (!PermissionUtils.hasPermission(this, Manifest.permission.CALL_PHONE)){
                PermissionUtils.requestPermission(this, getString(com.yuntongxun.plugin.common.R.string.rationalePhoneState), 32,
                        Manifest.permission.CALL_PHONE);
                return;
            }
            EnterpriseManager.getCallback().onPhoneClick(getActivity(), true, call_phoneNum, call_phoneName, employee.getAccount());
        }
    }

    // 滚动超过头像时显示顶部标题栏
    @Override
    public void onScrollChange(int scrollY) {
        int threshold = avatar.getBottom() + 75;
        if (avatar != null && threshold > 0) {
            if (scrollY > threshold) {
                scrollShowTitleBar.setVisibility(View.VISIBLE);
            } else {
                scrollShowTitleBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Set true at the end of onCreate and cleared by the first onStart, so that first onStart
     * skips its reload.
     */
    private boolean hasLoadedOnCreate;

    /**
     * Every start after the first one reloads the profile, so changes made on screens opened from
     * here appear when the user returns.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (hasLoadedOnCreate) {
            hasLoadedOnCreate = false;
            return;
        }
        loadProfile();
    }

    /**
     * Reads the extras again on every call and ends with a toast when neither employee nor account
     * is present. The target is the employee's account, or the account extra when there is no
     * employee, and the user's own account when that target is empty. The request is sent only
     * when clientInfo is set, and its result goes to the view model.
     */
    public void loadProfile() {
        RXEmployee extraEmployee = getIntent().getParcelableExtra("employee");
        if (extraEmployee != null) employee = extraEmployee;
        account = getIntent().getStringExtra("account");
        valMessage = getIntent().getStringExtra("valMessage");
        if (employee == null && BackwardSupportUtil.isEmpty(account)) {
            ToastUtil.showSuccess("未获取到用户信息");
            return;
        }

        String targetId = employee != null ? employee.getAccount() : account;
        VoipUserViewModel centerViewModel = this.centerViewModel;
        if (centerViewModel.clientInfo != null) {
            AccountRequests.loadUserInfoByAccount(BackwardSupportUtil.isEmpty(targetId) ? centerViewModel.clientInfo.getAccount() : targetId,
                    new VoipUserInfoListCallback(centerViewModel));
        }
        updateCapabilityVisibility(targetId);
    }

    /**
     * The "more" button shows only for another person's profile and only when
     * AppConfig.isContractPlugin is false; the capability row depends only on the profile not
     * being the user's own. A null accountId counts as another person.
     */
    public void updateCapabilityVisibility(String accountId) {
        if (!AppConfig.isContractPlugin && !AppMgr.getUserId().equals(accountId)) {
            findViewById(R.id.iv_profile_more).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.iv_profile_more).setVisibility(View.GONE);
        }
        // 只要不是自己都可以显示能力项
        if (!AppMgr.getUserId().equals(accountId)) {
            capabilities.setVisibility(View.VISIBLE);
        } else {
            capabilities.setVisibility(View.GONE);
        }
    }

    private boolean isShowSendMsgBtn; // 是否显示发送按钮

    /**
     * The message, call and video rows and the contact-info block share one visibility rule; tab
     * mode shows only for friends, whatever isShowSendMsgBtn says.
     */
    public void updateSendMsgButtons() {
        Logger6.logVerboseFormatted(TAG, "[setBtnMsg]: isShowSendMsgBtn = %b, isFriendFlag = %b", isShowSendMsgBtn, isFriendFlag);
        if (isShowSendMsgBtn || isFriendFlag) {
            llSendSms.setVisibility(View.VISIBLE);
            llPhoneCapability.setVisibility(View.VISIBLE);
            llVideoCapability.setVisibility(View.VISIBLE);
            contactInfo.setVisibility(View.VISIBLE);
        } else {
            llSendSms.setVisibility(View.GONE);
            llPhoneCapability.setVisibility(View.GONE);
            llVideoCapability.setVisibility(View.GONE);
            contactInfo.setVisibility(View.GONE);
        }
        tabModeImg.setVisibility(isFriendFlag ? View.VISIBLE : View.GONE);
    }

    /**
     * Runs once with local employee data and again with server data, so every branch sets its
     * views explicitly. Returns at once on null input.
     */
    public void bindUserInfo(RXVoipUserInfo rxVoipUserInfo) {
        if (rxVoipUserInfo == null) return;
        findViewById(R.id.ll_title_header).setVisibility(View.VISIBLE);
        //初始化用户信息
        nameTv.setText(rxVoipUserInfo.getUsername());

        scrollTvTile.setText(rxVoipUserInfo.getUsername());
        tv_comp.setText(rxVoipUserInfo.getCompName());
        String url = rxVoipUserInfo.getPhotourl();
        // A non-empty photo URL is loaded through Glide with a 16-pixel
        // RoundedCorners; otherwise a generated placeholder is used.
        if ( !BackwardSupportUtil.isEmpty(url)) {
            int cornerRadiusInPixels = 16;

            Glide.with(this)
                    .load(url)
                    .transform(new RoundedCorners(cornerRadiusInPixels)) // 圆角变换
                    .dontAnimate()
                    .into(avatar);
        }else {
            // 没有头像地址时按性别生成默认头像
            avatar.setImageDrawable(
                    "1".equals(rxVoipUserInfo.getSex()) ?
                    GlideImageHelper.createOrangePlaceholder(
                            BackwardSupportUtil.dipToPx(17, this.getActivity()),
                            rxVoipUserInfo.getUsername(),
                            rxVoipUserInfo.getAccount()
                    ) :
                    GlideImageHelper.createPlaceholder(
                            BackwardSupportUtil.dipToPx(17, this.getActivity()),
                            Color.WHITE,
                            rxVoipUserInfo.getUsername(),
                            Color.WHITE,
                            rxVoipUserInfo.getAccount()
                    )
            );
        }
        // An empty sex leaves the gender icon and header background as they were.
        if (!BackwardSupportUtil.isEmpty(rxVoipUserInfo.getSex())) {
            if ("1".equals(rxVoipUserInfo.getSex())) {
                imgSex.setImageResource(SkinResourceResolver.Holder.getInstance().resolveSkinResId(this, com.yuntongxun.plugin.common.R.drawable.woman_icon));
                rlPersonInfo.setBackgroundResource(com.yuntongxun.plugin.login.R.drawable.bg_person_female);
            } else {
                imgSex.setImageResource(SkinResourceResolver.Holder.getInstance().resolveSkinResId(this, com.yuntongxun.plugin.common.R.drawable.man_icon));
                rlPersonInfo.setBackgroundResource(com.yuntongxun.plugin.login.R.drawable.bg_person_male);
            }
        }
        if (!StringUtils2.isEmpty(rxVoipUserInfo.getDuty())) {
            tvJobPosition.setText(rxVoipUserInfo.getDuty());
            tvJobPosition.setVisibility(View.GONE);
        }else {
            tvJobPosition.setVisibility(View.GONE);
        }
        // isAttention 0 hides the focus marker; any other value shows it.
        img_focus.setVisibility(rxVoipUserInfo.getIsAttention() == 0 ? View.GONE : View.VISIBLE);
        // valMessage has priority over the signature, with the "not yet filled in" string as the
        // last fallback; the sign row is made visible in every case.
        if (!BackwardSupportUtil.isEmpty(valMessage)) {
            llSign.setVisibility(View.VISIBLE);
            signatureTv.setText(valMessage);
        }else {
            llSign.setVisibility(View.VISIBLE);
            if (!BackwardSupportUtil.isEmpty(rxVoipUserInfo.getSignature())) {
                signatureTv.setText(rxVoipUserInfo.getSignature());
            }else {
                signatureTv.setText(getString(com.yuntongxun.plugin.common.R.string.comm_not_yet_filled_in));
            }
        }
        // 这里处理心情信息的展示
        RXVoipUserInfo.UserEmotionDto moodVo = rxVoipUserInfo.getUserEmotionDto();
        // The mood text shows when either the emotion image or the name is present, and the image
        // view shows only when the emotion URL is non-empty.
        if (moodVo == null) {
            rlEmotionState.setVisibility(View.GONE);
        } else {
            if (!StringUtils2.isEmpty(moodVo.getEmotion()) || !StringUtils2.isEmpty(moodVo.getName())) {
                rlEmotionState.setVisibility(View.VISIBLE);
                tvEmotionState.setVisibility(View.VISIBLE);
                tvEmotionState.setText(moodVo.getName());
                if (TextUtils.isEmpty(moodVo.getEmotion())) {
                    imgEmotion.setVisibility(View.GONE);
                } else {
                    imgEmotion.setVisibility(View.VISIBLE);
                    GlideImageHelper.displayWithPlaceholder(this,
                            moodVo.getEmotion(), imgEmotion, 0);
                }
            } else {
                rlEmotionState.setVisibility(View.GONE);
                imgEmotion.setVisibility(View.GONE);
                tvEmotionState.setVisibility(View.GONE);
            }
        }
        // 工号，离职人员显示离职
        nameView.setCheckText(this.employee != null && "3".equals(this.employee.getUserStatus()) ?
                getString(R.string.departure_contact) : rxVoipUserInfo.getStaffNo());
        // Email resolves in order: no data permission gives "******", then employee status "3"
        // gives "******", and only otherwise the real email is shown.
        emailView.setCheckText(this.canDataLv ? this.employee != null && "3".equals(this.employee.getUserStatus()) ?
                ENCODE_STR : rxVoipUserInfo.getEmail() : ENCODE_STR);
        mNamePinYinItem.setCheckText(rxVoipUserInfo.getUser_pinyin());
        // The same masking rule as email; the value shown in the mobile row is the user's account.
        mobileView.setCheckText(this.canDataLv ? this.employee != null && "3".equals(this.employee.getUserStatus()) ?
                ENCODE_STR : rxVoipUserInfo.getAccount() : ENCODE_STR);

        // 显示设置的备注信息
        String targetId = rxVoipUserInfo.getAccount();
        // A locally stored remark is shown when present; otherwise the "not set" string appears.
        String remark = NameFormatter.getRemarkName(this, targetId);
        mAnotherNameItem.setCheckText(StringUtils2.isEmpty(remark) ? getString(com.yuntongxun.plugin.common.R.string.comm_not_set) : remark);

        // 好友没有本地备注时向服务端拉取
        if (isFriendFlag && StringUtils2.isEmpty(NameFormatter.getRemarkName(this, targetId))) {
            List<String> accountList = Collections.singletonList(targetId);
            ContactSyncResultCallback callback = new ContactSyncResultCallback(this, targetId);
            int apiVersion = ApiConfig.API_VERSION;
            BaseRequestService.getRetrofit().create(ApiService.class)
                    .getRemark(
                            new RequestWrapper<>(
                                    new Envelope<>(
                                            new AccountFriends(
                                                AppMgr.getUserId(),
                                                accountList
                                            )
                                    )
                            )
                    )
                    .enqueue(callback);
        }
        // 处理多组织多部门多组
        departsDtoList.clear();
        if ((rxVoipUserInfo.getDeparts() != null && rxVoipUserInfo.getDeparts().size() != 0)) {
            List<RXVoipUserInfo.DepartsDto> departList = rxVoipUserInfo.getDeparts();
            // With more than one department, entries are built for the adapter, and each gets an
            // organization label numbered by its 1-based position in the list.
            if (departList.size() > 1) {
                llMultiDepartment.setVisibility(View.GONE);
                for (RXVoipUserInfo.DepartsDto info : departList) {
                    RXVoipUserInfo.DepartsDto newDepartsDto = new RXVoipUserInfo.DepartsDto();
                    newDepartsDto.setMultiOrganization("组织" + CommonUtils2.toChineseNumber(departsDtoList.size() + 1)); // 组织一、组织二、...
                    String departRouteName = info.getDepartRouteName();
                    if (!BackwardSupportUtil.isEmpty(departRouteName)) {
                        String[] departRoutArray = departRouteName.split("/");
                        // Routes with more than routerNameMaxLength segments are shortened to
                        // first/.../last; "A/B/C/D" becomes "A/.../D", while "A/B/C" is left as it
                        // is.
                        if (departRoutArray.length > this.routerNameMaxLength) {
                            departRouteName = departRoutArray[0] + "/" + "..." + "/" + departRoutArray[departRoutArray.length - 1];
                        }
                    }
                    newDepartsDto.setDepartRouteName(departRouteName); // 部门
                    newDepartsDto.setUserName(info.getUserName()); // 姓名
                    newDepartsDto.setUserId(Integer.parseInt(rxVoipUserInfo.getUid())); // userid
                    newDepartsDto.setDepartId(info.getDepartId()); // departid
                    // Duty and user id come from the user record, not from each department, so
                    // every entry shows the same duty.
                    newDepartsDto.setDuty(rxVoipUserInfo.getDuty()); // 职责
                    RXVoipUserInfo.DepartLeaderDto departLeaderDto = info.getDepartLeaderDto(); // 上级
                    if (departLeaderDto != null) {
                        newDepartsDto.setLeaderUserName(departLeaderDto.getUserName());
                        newDepartsDto.setLeaderAccount(departLeaderDto.getLeaderAccount());
                    }
                    departsDtoList.add(newDepartsDto);
                }
                departmentAdapter.setData(departsDtoList);
                departmentAdapter.notifyDataSetChanged();
            } else {
                // 只有一个组织
                llMultiDepartment.setVisibility(View.VISIBLE);
                positionView.setCheckText(rxVoipUserInfo.getDuty());

                // A single department fills the position and department rows directly, shortening
                // its route the same way.
                RXVoipUserInfo.DepartsDto info = departList.get(0);
                String departRouteName = info.getDepartRouteName();
                if (!StringUtils2.isEmpty(info.getDepartRouteName())) {
                    String[] departRoutArray = departRouteName.split("/");
                    if (departRoutArray.length > this.routerNameMaxLength) {
                        departRouteName = departRoutArray[0] + "/" + "..." + "/" + departRoutArray[departRoutArray.length - 1];
                    }
                }
                departmentView.setCheckText(departRouteName);
                info.getDepartLeaderDto();
            }
        }
        // Runs last so the button visibility matches the isFriendFlag value in effect when this
        // bind happens.
        updateSendMsgButtons();
    }

    /**
     * Largest number of "/"-separated route segments shown in full before the middle is replaced
     * with "...".
     */
    private int routerNameMaxLength = 3;

    /**
     * Resolves both skin-aware icons and applies the delete icon when isFriendFlag is true and the
     * add icon otherwise.
     */
    public void updateFriendIcon() {
        int deleteResId = SkinResourceResolver.Holder.getInstance().resolveSkinResId(
                this, com.yuntongxun.plugin.login.R.drawable.icon_contract_delete_friend);
        int addResId = SkinResourceResolver.Holder.getInstance().resolveSkinResId(
                this, R.drawable.contact_detaile_add_change);
        Drawable drawable = ContextColors.getDrawable(this, isFriendFlag ? deleteResId : addResId);
        friendIconTv.setBackground(drawable);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in and needs no CALL_PHONE
     * permission; any failure to start it shows an error toast.
     */
    private void dialCallPhone(String phone) {
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.toast_call_phone_error, 0);
        }
    }

    // 查看更多
    public static void openMoreFunction(EnterpriseContactProfileDetailActivity activity) {
        Intent intent = new Intent(activity, MoreFunctionActivity.class);
        intent.putExtra("employee", activity.employee);
        intent.putExtra("isAttentions", activity.isAttentions);
        intent.putExtra("isEncode", activity.isEnCode);
        activity.startActivity(intent);
    }

    /**
     * Zero unless an outside class sets it through setIsAttentions; read only by openMoreFunction.
     */
    private int isAttentions = 0;

    public static void setIsAttentions(EnterpriseContactProfileDetailActivity activity, int isAttentions) {
        activity.isAttentions = isAttentions;
    }

    /**
     * This accessor and the ones that follow let listener classes outside the activity reach its
     * private views and state.
     */
    public static InfoSettingItem getEmailView(EnterpriseContactProfileDetailActivity activity) {
        return activity.emailView;
    }

    public static InfoSettingItem getMobileView(EnterpriseContactProfileDetailActivity activity) {
        return activity.mobileView;
    }

    public static TextView getNameTv(EnterpriseContactProfileDetailActivity activity) {
        return activity.nameTv;
    }

    public static RXEmployee getEmployee(EnterpriseContactProfileDetailActivity activity) {
        return activity.employee;
    }

    public static void setEmployee(EnterpriseContactProfileDetailActivity activity, RXEmployee employee) {
        activity.employee = employee;
    }

    public static String getAccount(EnterpriseContactProfileDetailActivity activity) {
        return activity.account;
    }

    /**
     * Lets outside listeners set the number and name that onRequestPermissionsResult will pass to
     * the phone callback.
     */
    public static void setCallPhoneNum(EnterpriseContactProfileDetailActivity activity, String call_phoneNum) {
        activity.call_phoneNum = call_phoneNum;
    }

    public static void setCallPhoneName(EnterpriseContactProfileDetailActivity activity, String call_phoneName) {
        activity.call_phoneName = call_phoneName;
    }

    public static InfoSettingItem getAnotherNameItem(EnterpriseContactProfileDetailActivity activity) {
        return activity.mAnotherNameItem;
    }

    // 好友列表已同步过时以本地好友库为准，否则使用接口返回的好友标记
    public static boolean checkIsFriend(EnterpriseContactProfileDetailActivity activity, RXVoipUserInfo info) {
        if (info == null) {
            return false;
        }
        if (activity.mFriendRemovedLocally) {
            return false;
        }
        String account = info.getAccount();
        boolean hasSynced = false;
        try {
            hasSynced = !BackwardSupportUtil.isEmpty(AppMgr.getSharedPreferences().getString("FRIEND_SYNCTIME_" + AppMgr.getUserId(), ""));
        } catch (Exception e) {
        }
        if (hasSynced && !BackwardSupportUtil.isEmpty(account)) {
            return FriendContactManager.getInstance().hasFriend(account);
        }
        return info.getIsFriend() == 1;
    }

    // 冻结账号直接退出，否则按人员级别计算聊天和查看资料权限
    public static void checkEmployeeLevel(EnterpriseContactProfileDetailActivity activity) {
        RXEmployee employee = activity.employee;
        if (employee != null && "4".equals(employee.getUserStatus())) {
            ToastUtil2.showToastRes(R.string.chatting_already_isFreeze, 0);
            activity.finish();
            return;
        }
        activity.canChatLv = EmployeeManager.getInstance()
                .hasPermission(DemoUtils.replaceSubstring(AppMgr.getCompanyId(), activity.employee.getPersonLevel(), "chat"),
                        activity.employee.getPersonLevel() + "&&" + AppMgr.getUserLevel(4),
                        activity.employee.getAccount());
        activity.canDataLv = EmployeeManager.getInstance()
                .hasPermission(DemoUtils.replaceSubstring(AppMgr.getCompanyId(), activity.employee.getPersonLevel(), "viewData"),
                        activity.employee.getPersonLevel() + "&&" + AppMgr.getUserLevel(4),
                        activity.employee.getAccount());
    }

    // 没有权限时禁用对应的能力项
    public static void updateCapabilities(EnterpriseContactProfileDetailActivity activity) {
        Drawable callDisabledDrawable = SkinCompatResources.getDrawable(activity, R.drawable.icon_call_disabled);
        if (activity.isEnCode || !activity.canChatLv) {
            activity.phoneIconTv.setBackground(callDisabledDrawable);
            activity.phoneCapability.setTextColor(SkinCompatResources.getColor(activity, com.yuntongxun.plugin.common.R.color.text_imblue_blue3));
            activity.llPhoneCapability.setOnClickListener(null);
            activity.phoneCapability.setEnabled(false);
        }
        if (!activity.canChatLv) {
            Drawable smsDisabledDrawable = activity.getResources()
                    .getDrawable(com.yuntongxun.plugin.login.R.drawable.icon_sms_change_disable);
            activity.smsIconTv.setBackground(smsDisabledDrawable);
            activity.llSendSms.setOnClickListener(null);
            activity.sendMsgbility.setEnabled(false);
        }
        if (!activity.canChatLv) {
            Drawable videoDisabledDrawable = activity.getResources()
                    .getDrawable(com.yuntongxun.plugin.login.R.drawable.icon_voicevideo_change_disable);
            activity.videoIconTv.setBackground(videoDisabledDrawable);
            activity.llVideoCapability.setOnClickListener(null);
            activity.videoCapability.setEnabled(false);
        }
        activity.updateFriendCapability();
    }

    /**
     * Copies the text as an unlabelled plain-text clip and shows a success toast; if the clipboard
     * service is missing, or setting the clip throws, nothing is shown.
     */
    public static void copyToClipboard(EnterpriseContactProfileDetailActivity that, String text) {
        ClipboardManager clipboard = (ClipboardManager) that.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            try {
                ClipData clip = ClipData.newPlainText(null, text);
                clipboard.setPrimaryClip(clip);
                ToastUtil2.showToastRes(R.string.contact_copy_success, 0);
            } catch (Exception e) {
                // 复制失败时忽略
            }
        }
    }
}
