/*
 * Shows the signed-in user's profile header and settings entries, and keeps the shared client
 * record in step with the server. onActivityCreated binds the views and sets entry visibility from
 * auth and invite checks. It also wires click listeners, draws the profile from the
 * activity-scoped view model's client record and registers for two broadcasts. onStart asks the
 * server for the account's user info, and the reply arrives through the view model's LiveData.
 * onVoipUserInfoListChanged copies that reply into the client record, stores it and rebroadcasts
 * it as an employee. showUserInfo redraws from the record and runs again after either broadcast
 * and after request code 1 returns.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.view.SettingItem;
import com.yuntongxun.plugin.common.view.drawable.CustomImageView;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.login.dao.bean.RXVoipUserInfo;
import com.yuntongxun.plugin.login.net.model.VoipUserInfoList;

import app.core.AboutUsClickListener;
import app.core.AccountRequests;
import app.core.AppConfig;
import app.core.AppContextHolder;
import app.core.AuthTagChecker;
import app.core.BackwardSupportUtil;
import app.core.BasePresenter;
import app.core.BaseFragment5;
import app.core.BindInviteClickListener;
import app.core.ConfDebugLog;
import app.core.EmotionListClickListener2;
import app.core.FavoriteClickListener;
import app.core.FeedbackClickListener;
import app.core.GlideImageHelper;
import com.bumptech.glide.RequestBuilder;
import app.core.IntentActions;
import app.core.InviteUserManager;
import app.core.Logger6;
import app.core.PersonCenterAvatarClickListener;
import app.core.PersonCenterClickListener;
import app.core.PersonCenterSettingsListener;
import app.core.QrCodeClickListener;
import app.core.RenameSyncPrefs;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.core.SettingsClickListener;
import app.core.StringUtils2;
import app.core.VoipUserInfoListCallback;
import app.core.VoipUserViewModel;
import app.core.ClientInfoManager;
import app.core.TextAvatarDrawable;

import skin.support.content.res.SkinCompatResources;

public class PersonCenterFragment extends BaseFragment5 {

    private static final boolean SHOW_EMOTION_STATE = false;


    private TextView mCompanyTv;
    private SettingItem commonSettingItem;
    private TextView nameTv;
    private TextView tvJobPosition;
    private CustomImageView avatar;
    private RelativeLayout rlEmotionState;
    private ConstraintLayout rlPersonInfo;
    private TextView tvAddEmotionState;
    private TextView tvEmotionState;
    private ImageView imgEmotion, imgSex;
    private SettingItem qrcode_si;
    private ImageView ivQrCode;
    private SettingItem postItem;
    private SettingItem favoriteItem;
    private SettingItem aboutUsItem;

    /**
     * Refers to the object the view model held when onActivityCreated ran, so the setters in
     * onVoipUserInfoListChanged change that shared record rather than a copy.
     */
    private RXClientInfo clientInfo;
    private VoipUserViewModel personCenterViewModel;
    /**
     * Nothing in this class assigns it after the initializer, so getEmotionId hands listeners 0
     * unless it is changed elsewhere.
     */
    private int emotionId = 0;
    private SettingItem passwordLockItem;
    private SettingItem feedbackItem;
    private SettingItem bindInviteCodeItem;
    /**
     * Null until the first non-empty server reply, then the first entry of that reply; listeners
     * read it through getRxVoipUserInfo.
     */
    private RXVoipUserInfo rxVoipUserInfo;

    // 供点击监听器读取当前心情 ID
    public static int getEmotionId(PersonCenterFragment fragment) {
        return fragment.emotionId;
    }

    // 供点击监听器读取服务端返回的用户信息
    public static RXVoipUserInfo getRxVoipUserInfo(PersonCenterFragment fragment) {
        return fragment.rxVoipUserInfo;
    }

    @Override
    public void onReleaseTabUI() {
    }

    @Override
    public void onTabFragmentClick() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pcenter;
    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();

        if (rxVoipUserInfo == null) {
            Logger6.logVerboseTagged("PersonCenterFragment", "[liveDateObserver] rxVoipUserInfo is null");
        }
        // onActivityCreated runs before onStart, so the view model field is already set here; the
        // request is skipped when the view model holds no client record.
        VoipUserViewModel personCenterViewModel = this.personCenterViewModel;
        if (personCenterViewModel.clientInfo != null) {
            // 请求当前账号的用户信息
            AccountRequests.loadUserInfoByAccount(StringUtils2.isNullOrNil("") ? personCenterViewModel.clientInfo.getAccount() : "",
                    new VoipUserInfoListCallback(personCenterViewModel));
        }
        Logger6.logVerboseTagged("PersonCenterFragment", "[liveDateObserver]");
    }

    /**
     * A reply with a null or empty entry list is ignored. Otherwise the first entry always becomes
     * rxVoipUserInfo, but the local record is overwritten only when that entry's account equals
     * the record's account. A reply for another account is therefore kept for the listeners but
     * never persisted.
     */
    public static void onVoipUserInfoListChanged(PersonCenterFragment fragment, VoipUserInfoList list) {
        if (list == null || list.getVoipinfo() == null || list.getVoipinfo().size() <= 0) {
            return;
        }

        fragment.rxVoipUserInfo = list.getVoipinfo().get(0);

        // 修改LOCAL
        if (fragment.clientInfo.getAccount().equals(fragment.rxVoipUserInfo.getAccount())) {
            fragment.clientInfo.setBackgroundUrl(fragment.rxVoipUserInfo.getBackgroundUrl());
            fragment.clientInfo.setCompanyid(String.valueOf(fragment.rxVoipUserInfo.getCompId()));
            fragment.clientInfo.setUid(fragment.rxVoipUserInfo.getUid());
            fragment.clientInfo.setPhonenum(fragment.rxVoipUserInfo.getMobileNum());
            fragment.clientInfo.setSignature(fragment.rxVoipUserInfo.getSignature());
            fragment.clientInfo.setDuty(fragment.rxVoipUserInfo.getDuty());
            fragment.clientInfo.setUsername(fragment.rxVoipUserInfo.getUsername());
            // The username is also written to the rename preferences here, alongside the record
            // field, so both hold the same value.
            RenameSyncPrefs.recordUsernameChange(fragment.getContext(), null, fragment.rxVoipUserInfo.getUsername(), true);
            fragment.clientInfo.setDepart_name(fragment.rxVoipUserInfo.getDepart_name());
            fragment.clientInfo.setPhotomd5(fragment.rxVoipUserInfo.getUrlmd5());
            fragment.clientInfo.setPhotourl(fragment.rxVoipUserInfo.getPhotourl());
            fragment.clientInfo.setSex(fragment.rxVoipUserInfo.getSex());
            fragment.clientInfo.setStaffNo(fragment.rxVoipUserInfo.getStaffNo());
            fragment.clientInfo.setUserEmotionDto(fragment.rxVoipUserInfo.getUserEmotionDto());
            fragment.clientInfo.setDeparts(fragment.rxVoipUserInfo.getDeparts());
            fragment.clientInfo.setIsAttention(fragment.rxVoipUserInfo.getIsAttention());
            fragment.clientInfo.setIsFriend(fragment.rxVoipUserInfo.getIsFriend());
            // The user type is saved per account and the person level is set before the record is
            // stored. Only then is the invite-code entry's visibility recomputed.
            InviteUserManager.saveUserType(fragment.clientInfo.getAccount(), fragment.rxVoipUserInfo.getUserType());
            AppMgr.setPersonLevel(fragment.rxVoipUserInfo.getPersonLevel());
            ClientInfoManager.getInstance().updateClientInfo(fragment.clientInfo);
            fragment.updateBindInviteCodeVisibility();
            // Route ID and route name are joined with "##", e.g. ID 12 and name Sales are stored
            // as "12##Sales".
            AppMgr.putPreference(ECPreferenceSettings.SETTINGS_LOGINED_USER_DEPART_ROUTEID, fragment.rxVoipUserInfo.getDepartRouteID() + "##" + fragment.rxVoipUserInfo.getDepartRouteName());

            // 广播 数据更新
            RXEmployee currentEmployee = new RXEmployee();
            // toEmployee fills the fresh RXEmployee from the reply; it is sent as the "employee"
            // extra of a local broadcast to receivers of that action.
            RXEmployee employee = fragment.rxVoipUserInfo.toEmployee(currentEmployee);
            Intent intent = new Intent("com.yuntongxun.laidian.intent.ACTION_UPDATE_CURRENT_ACCOUNT_INFO");
            intent.putExtra("employee", employee);
            AppContextHolder.sendLocalBroadcast(intent);
        }
    }

    /**
     * 更新数据显示
     */
    public void showUserInfo() {
        Logger6.logVerboseTagged("PersonCenterFragment", "[showUserInfo]");
        // Returns early when the fragment is not attached, since the context and view calls below
        // need it. It also returns when there is no client record to draw.
        if (!isAdded()) return;

        if (clientInfo == null) {
            Logger6.logDebugTagged("PersonCenterFragment", "[showUserInfo] clientInfo is null");
            return;
        }

        clientInfo.getUserEmotionDto();

        // 配置用户信息
        // 设置企业名称
        String company_name = clientInfo.getCompanyname();
        if (!StringUtils2.isEmpty(company_name)) {
            mCompanyTv.setText(company_name);
            mCompanyTv.setVisibility(View.VISIBLE);
        } else {
            mCompanyTv.setVisibility(View.GONE);
        }

        // 设置职务
        String duty = clientInfo.getDuty();
        if (!StringUtils2.isEmpty(duty)) {
            tvJobPosition.setText(duty);
            tvJobPosition.setVisibility(View.VISIBLE);
        } else {
            tvJobPosition.setVisibility(View.GONE);
        }

        // 设置姓名
        String name = "";
        // Falls back to the phone number when the username is empty, so the name line is blank
        // only when both are empty.
        if (!TextUtils.isEmpty(clientInfo.getUsername())) {
            name = clientInfo.getUsername();
        } else {
            name = clientInfo.getPhonenum();
        }

        nameTv.setText(name);

        // Sex "1" selects the female icon and header background, and any other non-empty value
        // selects the male ones. An empty value leaves the views as they were.
        if (!TextUtils.isEmpty(clientInfo.getSex())) {
            if (isAdded()) {
                if ("1".equals(clientInfo.getSex())) { // 女
                    imgSex.setImageDrawable(SkinCompatResources.getDrawable(getContext(), com.yuntongxun.plugin.common.R.drawable.woman_icon));
                    rlPersonInfo.setBackground(SkinCompatResources.getDrawable(getContext(), com.yuntongxun.plugin.login.R.drawable.bg_person_female));
                } else {
                    imgSex.setImageDrawable(SkinCompatResources.getDrawable(getContext(), com.yuntongxun.plugin.common.R.drawable.man_icon));
                    rlPersonInfo.setBackground(SkinCompatResources.getDrawable(getContext(), com.yuntongxun.plugin.login.R.drawable.bg_person_male));
                }
            }
        }

        // 配置头像
        if (!StringUtils2.isNullOrNil(clientInfo.getPhotourl()) && !StringUtils2.isNullOrNil(clientInfo.getPhotomd5())) {
            // 验证网络头像
            ((RequestBuilder) Glide.with(this).load(clientInfo.getPhotourl()).transform(new RoundedCorners(16)).dontAnimate()).into(avatar);
        } else {
            TextAvatarDrawable drawable;

            // Placeholders are sized at 18dp and built from the display name and account: the
            // orange variant for sex "1", otherwise the default variant with Color.WHITE.
            if ("1".equals(clientInfo.getSex())) {
                // 女性
                drawable = GlideImageHelper.createOrangePlaceholder(BackwardSupportUtil.dipToPx(18, getActivity()), name, clientInfo.getAccount());
            } else {
                drawable = GlideImageHelper.createPlaceholder(BackwardSupportUtil.dipToPx(18, getActivity()), -1, name, Color.WHITE, clientInfo.getAccount());
            }

            avatar.setImageDrawable(drawable);
        }
    }


    @Override
    public void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);

        // Either action dismisses any open dialog and redraws from the current client record.
        if (IntentActions.DOWNLOAD_ENTERPRISE_SUCCESS.equals(intent.getAction()) || "com.yuntongxun.laidian.intent.ACTION_INIT_CLIENT_USER_INFO".equals(intent.getAction())) {
            dismissDialog();
            showUserInfo();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to the host activity, so every fragment of that activity gets this same
        // VoipUserViewModel instance.
        personCenterViewModel = new androidx.lifecycle.ViewModelProvider(requireActivity()).get(VoipUserViewModel.class);
        clientInfo = personCenterViewModel.clientInfo;
        mCompanyTv = (TextView) findViewById(R.id.ytx_company_tv);
        imgSex = (ImageView) findViewById(R.id.img_sex);
        avatar = (CustomImageView) findViewById(R.id.ytx_avatar_iv);
        rlEmotionState = (RelativeLayout) findViewById(R.id.rl_emotion_state);
        rlPersonInfo = (ConstraintLayout) findViewById(R.id.person_info_layout);
        tvAddEmotionState = (TextView) findViewById(R.id.tv_add_emotion_state);
        tvJobPosition = (TextView) findViewById(R.id.text_job_position);
        imgEmotion = (ImageView) findViewById(R.id.img_emotion);
        ivQrCode = (ImageView) findViewById(R.id.iv_qr_code);
        tvEmotionState = (TextView) findViewById(R.id.tv_emotion_state);
        nameTv = (TextView) findViewById(R.id.ytx_name_tv);
        commonSettingItem = (SettingItem) findViewById(R.id.common_setting);
        postItem = (SettingItem) findViewById(R.id.photo);
        favoriteItem = (SettingItem) findViewById(R.id.favorite);
        aboutUsItem = (SettingItem) findViewById(R.id.about_us);
        passwordLockItem = (SettingItem) findViewById(R.id.password_lock);
        feedbackItem = (SettingItem) findViewById(R.id.feedback);
        bindInviteCodeItem = (SettingItem) findViewById(R.id.bind_invite_code);
        // Runs here only after bindInviteCodeItem has been found; before that the method returns
        // without effect.
        updateBindInviteCodeVisibility();

        AppConfig.load();

        AuthTagChecker.getInstance();
        if (!AuthTagChecker.hasTag40()) {
            postItem.setVisibility(View.GONE);
        } else {
            postItem.setVisibility(View.VISIBLE);
        }

        // Favorites are hidden only when tag "25" is held without tag "1"; every other combination
        // shows them.
        if (!InviteUserManager.hasAuthtag("1") && InviteUserManager.hasAuthtag("25")) {
            favoriteItem.setVisibility(View.GONE);
        } else {
            favoriteItem.setVisibility(View.VISIBLE);
        }

        // Each listener receives this fragment; the static getters above expose emotionId and
        // rxVoipUserInfo to such callers.
        commonSettingItem.setOnClickListener(new PersonCenterSettingsListener(this));
        postItem.setOnClickListener(new PersonCenterAvatarClickListener(this));
        favoriteItem.setOnClickListener(new FavoriteClickListener(this));
        // The change (wallet) row: the user listener opens the red-packet change screen.
        findViewById(R.id.change).setOnClickListener(v -> com.yuntongxun.rongxin.lite.impl.UserImpl.getInstance().onMoneyClicked(getActivity()));
        aboutUsItem.setOnClickListener(new AboutUsClickListener(this));
        rlPersonInfo.setOnClickListener(new SettingsClickListener(this));
        rlEmotionState.setOnClickListener(new EmotionListClickListener2(this));
        ivQrCode.setOnClickListener(new QrCodeClickListener(this));
        passwordLockItem.setOnClickListener(new PersonCenterClickListener(this));
        feedbackItem.setOnClickListener(new FeedbackClickListener(this));

        bindInviteCodeItem.setOnClickListener(new BindInviteClickListener(this));

        // The first draw uses the record the view model already holds, before the request made in
        // onStart has replied.
        showUserInfo();

        registerReceiver(new String[]{
                IntentActions.DOWNLOAD_ENTERPRISE_SUCCESS,
                "com.yuntongxun.laidian.intent.ACTION_INIT_CLIENT_USER_INFO"
        });

        // The reply is delivered through LiveData bound to this fragment's view lifecycle, so
        // onVoipUserInfoListChanged only runs while the fragment is at least started.
        this.personCenterViewModel.voipUserInfoListMutableLiveData.observe(getViewLifecycleOwner(), pair -> onVoipUserInfoListChanged(this, pair == null ? null : pair.getBody()));
    }

    /**
     * Does nothing until onActivityCreated has found the item, which guards calls made before the
     * views are bound.
     */
    public void updateBindInviteCodeVisibility() {
        if (bindInviteCodeItem == null) {
            return;
        }
        boolean canBind = InviteUserManager.canBindInviteCode();
        ConfDebugLog.logFlag("[PersonCenter] bind invite entry visible = ", "RXINVITE", canBind);
        bindInviteCodeItem.setVisibility(canBind ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 triggers a redraw; other results pass through to super only.
        switch (requestCode) {
            case 1:
                showUserInfo();
                break;
        }
    }
}
