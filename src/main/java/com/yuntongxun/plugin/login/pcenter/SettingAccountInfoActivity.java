/*
 * Shows the signed-in user's account profile and lets the user change the avatar or background
 * image, gender, nickname, username and signature. onCreate fills the SettingItem rows from the
 * view model's cached client info, then calls loadUserInfo, whose result reaches bindUserInfo,
 * which fills the rows, the avatar and the department list. Listener classes outside this class
 * reach the private views and fields through the static accessors and call back into
 * showSexPicker, showContentMenu and openImagePicker. Edits return through onActivityResult or the
 * sex dialog. They are sent with AccountRequests.setUserInfo or LoginApi, and on success the
 * cached copies are patched and the profile is reloaded.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.view.SettingItem;
import com.yuntongxun.plugin.common.view.drawable.CustomImageView;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.login.dao.bean.RXVoipUserInfo;
import com.yuntongxun.plugin.login.net.model.SetUserInfo;
import com.yuntongxun.plugin.login.net.model.UpdateClientInfo;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.core.AccountInfoClickListener;
import app.core.AccountMenuCallback;
import app.core.AccountNameLongClickListener;
import app.core.AccountNameLongClickListener2;
import app.core.AccountNameLongClickListener3;
import app.core.AccountRequests;
import app.core.StatusBarUtil;
import app.core.ApiCallback;
import app.core.ApiResponse3;
import app.core.AppConfig;
import app.core.Base64Util;
import app.core.BackwardSupportUtil;
import app.core.BuildDialog;
import app.core.CheckTextLongClickListener;
import app.core.ClickDispatcher;
import app.core.ClientInfoManager;
import app.core.CommonUtils2;
import app.core.DemoUtils;
import app.core.DepartmentAdapter;
import app.core.Envelope;
import app.core.GlideImageHelper;
import app.core.ImagePickUtils;
import app.core.InviteUserManager;
import app.core.Logger6;
import app.core.LoginApi;
import app.core.MenuHelper;
import app.core.ModifyNickClickListener;
import app.core.NickClickListener;
import app.core.NickEditConfirmListener;
import app.core.NickSaveClickListener;
import app.core.OpenModifyPasswordListener;
import app.core.PhoneCopyMenuListener;
import app.core.PickerOptions;
import app.core.RenameSyncPrefs;
import app.core.RequestWrapper;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.core.SettingAccountClickListener;
import app.core.SettingAccountInfoClickListener;
import app.core.SettingAccountLongClickListener;
import app.core.SettingAccountLongClickListener2;
import app.core.SignatureEditClickListener;
import app.core.ToastUtil2;
import app.core.UserInfoUpdateCallback;
import app.core.VoipUserInfoListCallback;
import app.core.VoipUserViewModel;

/**
 * Description:账号信息
 */
public class SettingAccountInfoActivity extends ECSuperActivity {


    /**
     * Gender code as shown in the row: "1" displays as female and any other value as male. It
     * starts at "0" until bindUserInfo or updateSex replaces it.
     */
    private String sex = "0";

    public static String REGISTER = "register";
    public static String FIND_PASSWORD = "find_password";
    public static String SET_NEW_PASSWORD = "set_new_password";
    public static String FORCED_MODIFY_PASSWORD = "force_modify_password";
    public static String MODIFY_PASSWORD = "modify_password";
    public static String MODIFY_MOBILE = "modify_mobile";
    public static String MODIFY_NICK = "modify_nick";
    public static String MODIFY_USERNAME = "modify_username";
    public static String MODIFY_SIGNATURE = "modify_signature";
    /**
     * Set by openImagePicker. It tells uploadPhoto whether the picked image goes to the photo
     * field or the background field, and it gates the reload in handleReceiver.
     */
    private boolean isHeaderPickerView;
    private String mEditMode;
    private DepartmentAdapter departmentAdapter;

    private RecyclerView departmentRecycleView;

    private SettingItem mobile;
    private SettingItem nickname;
    private SettingItem nick;
    private SettingItem account;
    private SettingItem mLoginAccountItem;
    private SettingItem signature;
    private SettingItem staffNo;
    private SettingItem modifyPassword;
    private SettingItem backgroundItem;
    private CustomImageView avatar;
    private SettingItem sexView;

    /**
     * Rows for the department list. bindUserInfo clears and rebuilds this list on each bind, so
     * repeated loads do not stack duplicates.
     */
    private List<RXVoipUserInfo.DepartsDto> departsDtoList = new ArrayList<>();

    private SettingItem enterpriseName;
    /**
     * Kept so that a second tap does not open a second dialog, and so that onDestroy and applySkin
     * can dismiss it.
     */
    private BuildDialog mSexDialog;

    /**
     * Created lazily on the first long-press menu and reused afterwards.
     */
    private MenuHelper mContentMenuHelper;

    private VoipUserViewModel centerViewModel;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view model is fetched first because clientInfo is read from it below, and both
        // observers are attached to its live data.
        centerViewModel = new ViewModelProvider(this).get(VoipUserViewModel.class);
        int color = getResources().getColor(CommonUtils2.isNightSkin()
                ? com.yuntongxun.plugin.common.R.color.c_121518 : com.yuntongxun.plugin.common.R.color.white);
        Window window = getWindow();
        // Android draws the setStatusBarColor colour only when translucent status is cleared and
        // system bar backgrounds are enabled. The colour follows the night skin setting.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);

        StatusBarUtil.init(this);
        departmentAdapter = new DepartmentAdapter();
        nick = findViewById(R.id.nick);
        nickname = findViewById(R.id.nickname);
        account = findViewById(R.id.account);
        mobile = findViewById(R.id.mobile);
        sexView = findViewById(R.id.gender);
        mLoginAccountItem = findViewById(R.id.login_account_item);
        signature = findViewById(R.id.signature);
        staffNo = findViewById(R.id.staffNo);
        modifyPassword = findViewById(R.id.modifyPassword);
        backgroundItem = findViewById(R.id.background);
        // The signature row shows its divider only when AppConfig.USER_UNIFIED_CERTIFICATION is
        // off.
        signature.setDividerVisible(!AppConfig.USER_UNIFIED_CERTIFICATION);
        departmentRecycleView = findViewById(R.id.department_recyclerview);
        departmentRecycleView.setLayoutManager(new LinearLayoutManager(this));
        departmentRecycleView.setAdapter(departmentAdapter);

        enterpriseName = findViewById(R.id.enterprise_name);

        avatar = (CustomImageView) findViewById(R.id.avatar);

        // Each listener gets this activity and works through the static accessors and public
        // methods below.
        avatar.setOnClickListener(new AvatarClickListener(this));
        signature.setOnClickListener(new SignatureEditClickListener(this));
        modifyPassword.setOnClickListener(new OpenModifyPasswordListener(SettingAccountInfoActivity.this));
        backgroundItem.setOnClickListener(new SettingAccountClickListener(this));
        findViewById(R.id.avatarLayout).setOnClickListener(new AccountInfoClickListener(this));

        nickname.setOnClickListener(new ModifyNickClickListener(this));

        nick.setOnClickListener(new NickClickListener(this));

        sexView.setOnClickListener(new SettingAccountInfoClickListener(this));

        // The long-press listeners sit on rows whose text can be copied. showContentMenu takes the
        // text to copy.
        nick.setOnLongClickListener(new AccountNameLongClickListener(this));
        account.setOnLongClickListener(new SettingAccountLongClickListener(this));
        mobile.setOnLongClickListener(new CheckTextLongClickListener(this));
        sexView.setOnLongClickListener(new AccountNameLongClickListener2(this));
        signature.setOnLongClickListener(new AccountNameLongClickListener3(this));

        enterpriseName.setOnLongClickListener(new SettingAccountLongClickListener2(this));
        setActionBarTitle(R.string.str_account_info);

        // The cached client info fills the rows at once, before the server reply arrives. If it is
        // null, the rows stay empty until bindUserInfo runs.
        clientInfo = centerViewModel.clientInfo;

        if (clientInfo != null) {
            mobile.setCheckText(clientInfo.getPhonenum());
            mLoginAccountItem.setCheckText(clientInfo.getOaAccount());
            nick.setCheckText(clientInfo.getUsername());
            nickname.setCheckText(clientInfo.getNickname());
            account.setCheckText(clientInfo.getAccount());
            staffNo.setCheckText(clientInfo.getStaffNo());
            signature.setCheckText(clientInfo.getSignature());
            enterpriseName.setCheckText(clientInfo.getCompanyname());
        }

        // loadUserInfo runs before the observers are attached on the next lines.
        loadUserInfo();

        // The list callback and the update callback are attached through e, each given this
        // activity.
        centerViewModel.voipUserInfoListMutableLiveData.observeValue(this, new UserInfoLoadCallback(SettingAccountInfoActivity.this));

        centerViewModel.setUserInfoLiveData.observeValue(this, new UpdateClientInfoCallback(SettingAccountInfoActivity.this));

    }

    /**
     * Does nothing when the view model has no cached client info. Otherwise it asks for the
     * profile by account through AccountRequests, with a callback that is given the view model.
     * The reply is then expected to flow back through the observers attached in onCreate.
     */
    public final void loadUserInfo() {
        if (centerViewModel.clientInfo == null) {
            return;
        }
        AccountRequests.loadUserInfoByAccount(BackwardSupportUtil.isEmpty("") ? centerViewModel.clientInfo.getAccount() : "", new VoipUserInfoListCallback(centerViewModel));
    }

    /**
     * Cached client record taken from the view model in onCreate. It may be null. updateSex and
     * the username edit patch it after a successful save.
     */
    RXClientInfo clientInfo;

    /**
     * Server profile. uploadPhoto and the nickname edit stop when it is null. updateSex and the
     * username edit fall back to the cached client record or AppMgr.getUserId() instead.
     */
    RXVoipUserInfo voipUserInfo;


    /**
     * Static, so a callback holding the activity can push a freshly loaded profile into every row.
     * A blank username or nickname shows the "unfilled" text, and an empty signature shows the
     * "not yet filled in" text.
     */
    public static void bindUserInfo(SettingAccountInfoActivity activity, RXVoipUserInfo voipUserInfo) {

        activity.mobile.setCheckText(voipUserInfo.getMobilenum());
        activity.mLoginAccountItem.setCheckText(voipUserInfo.getOaAccount());
        activity.nick.setCheckText(TextUtils.isEmpty(BackwardSupportUtil.nullToEmpty(voipUserInfo.getUsername()).trim()) ?
                activity.getString(com.yuntongxun.plugin.common.R.string.comm_unfilled) : voipUserInfo.getUsername());
        activity.nickname.setCheckText(TextUtils.isEmpty(voipUserInfo.getNickname()) ?
                activity.getString(com.yuntongxun.plugin.common.R.string.comm_unfilled) : voipUserInfo.getNickname());
        activity.account.setCheckText(voipUserInfo.getAccount());
        activity.signature.setCheckText(TextUtils.isEmpty(voipUserInfo.getSignature()) ?
                activity.getString(com.yuntongxun.plugin.common.R.string.comm_not_yet_filled_in) : voipUserInfo.getSignature());

        // A null company name and a blank company name get two different texts. Only a non-blank
        // name is shown as is.
        if (voipUserInfo.getCompName() != null) {
            activity.enterpriseName.setCheckText(TextUtils.isEmpty(voipUserInfo.getCompName().trim()) ?
                    activity.getString(R.string.login_not_joined_the_company) : voipUserInfo.getCompName());
        } else {
            activity.enterpriseName.setCheckText(activity.getString(R.string.login_did_not_join_any_company));
        }

        activity.staffNo.setCheckText(voipUserInfo.getStaffNo());

        // Gender comes from the activity's cached clientInfo, not from the profile passed in. The
        // label follows the same rule as the sex field: "1" is female, anything else is male.
        activity.sex = activity.clientInfo.getSex();
        activity.sexView.setCheckText("1".equals(activity.sex) ? activity.getString(R.string.str_female) : activity.getString(R.string.str_male));

        // With a photo URL, the image is loaded into the avatar through Glide with a
        // RoundedCorners of 4. Without one, GlideImageHelper builds a placeholder
        // 20 dip in size from the username and account.
        if (!BackwardSupportUtil.isEmpty(voipUserInfo.getPhotourl())) {
            com.bumptech.glide.Glide.with(activity).load(voipUserInfo.getPhotourl())
                    .transform(new RoundedCorners(4))
                    .dontAnimate().into(activity.avatar);
        } else {
            activity.avatar.setImageDrawable(GlideImageHelper.createPlaceholder(BackwardSupportUtil.dipToPx(20, activity.getActivity()),
                    -1, BackwardSupportUtil.nullToEmpty(voipUserInfo.getUsername()), -1, voipUserInfo.getAccount()));
        }


        activity.departsDtoList.clear();
        if (voipUserInfo.getDeparts() != null && voipUserInfo.getDeparts().size() != 0) {

            String duty = voipUserInfo.getDuty();

            List<RXVoipUserInfo.DepartsDto> departs = voipUserInfo.getDeparts();
            int departmentCount = departs.size();

            // The enterprise row's divider is hidden when there is more than one department and
            // shown for exactly one.
            activity.enterpriseName.setDividerVisible(departmentCount > 1 ? false : true);
            for (int i = 0; i < departmentCount; i++) {
                RXVoipUserInfo.DepartsDto departsDto = new RXVoipUserInfo.DepartsDto();
                // Only multi-department users get a numbered label. For example, with three
                // departments the rows read "组织" plus toChineseNumber of 1, 2 and 3, while a
                // single department has no label.
                if (departmentCount > 1) {
                    departsDto.setMultiOrganization("组织" + CommonUtils2.toChineseNumber(i + 1));
                }
                departsDto.setDepartRouteName(departs.get(i).getDepartRouteName());
                departsDto.setLeaderUserName(departs.get(i).getDepartLeaderDto().getUserName());
                // The user has one duty, and it is copied onto every department row.
                departsDto.setDuty(duty);
                activity.departsDtoList.add(departsDto);
            }
            // The adapter is handed data only when at least one department exists.
            activity.departmentAdapter.setData(activity.departsDtoList);
            activity.departmentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * These static getters and setters expose private views and fields to the listener classes,
     * which hold only the activity.
     */
    public static SettingItem getAccountItem(SettingAccountInfoActivity activity) {
        return activity.account;
    }

    public static CustomImageView getAvatar(SettingAccountInfoActivity activity) {
        return activity.avatar;
    }

    public static SettingItem getEnterpriseNameItem(SettingAccountInfoActivity activity) {
        return activity.enterpriseName;
    }

    public static boolean isHeaderPickerView(SettingAccountInfoActivity activity) {
        return activity.isHeaderPickerView;
    }

    public static String getEditMode(SettingAccountInfoActivity activity) {
        return activity.mEditMode;
    }

    public static SettingItem getMobileItem(SettingAccountInfoActivity activity) {
        return activity.mobile;
    }

    public static SettingItem getNickItem(SettingAccountInfoActivity activity) {
        return activity.nick;
    }

    public static SettingItem getSexView(SettingAccountInfoActivity activity) {
        return activity.sexView;
    }

    public static SettingItem getSignatureItem(SettingAccountInfoActivity activity) {
        return activity.signature;
    }

    public static void setEditMode(SettingAccountInfoActivity activity, String mEditMode) {
        activity.mEditMode = mEditMode;
    }

    public static void setSex(SettingAccountInfoActivity activity, String sex) {
        activity.sex = sex;
    }


    @Override
    public final int getLayoutId() {
        return R.layout.activity_account_info;
    }


    /**
     * The same MenuHelper is reused, but both listeners are replaced on every call, so the copy
     * action always acts on the content of the row just long-pressed.
     */
    public static void showContentMenu(final SettingAccountInfoActivity activity, String content) {
        if (activity.mContentMenuHelper == null) {
            activity.mContentMenuHelper = new MenuHelper(activity);
        }
        activity.mContentMenuHelper.setMenuCallback(new AccountMenuCallback(activity));
        activity.mContentMenuHelper.setMenuListener(new PhoneCopyMenuListener(activity, content));
        activity.mContentMenuHelper.show();
    }

    /**
     * The flag is stored before the picker starts so that the later upload picks the right field.
     * The picker is set to allow the camera, with image size 1 and editing off. The 2 passed here
     * is the same value as the case 2 handled in onActivityResult.
     */
    public static void openImagePicker(SettingAccountInfoActivity activity, boolean isHeaderPickerView) {
        activity.isHeaderPickerView = isHeaderPickerView;
        PickerOptions pickerOptions = new PickerOptions();
        pickerOptions.setCamera(true);
        pickerOptions.setImageSize(1);
        pickerOptions.disableEditImg();
        pickerOptions.startFromActivity(activity, 2);

    }


    /**
     * Nothing happens when the activity is finishing or destroyed, or when the dialog is already
     * on screen. The current gender is read from clientInfo: isFemale is true only for "1", and
     * isSexSet is true only for "1" or "0". Both flags go to the option listeners, and those
     * listeners are expected to call updateSex.
     */
    public final void showSexPicker() {
        if (isFinishing() || this.isDestroyed()) {
            return;
        }
        if (mSexDialog != null && mSexDialog.isShowing()) {
            return;
        }

        String sex = clientInfo != null ? clientInfo.getSex() : null;

        boolean isFemale = "1".equals(sex);
        boolean isSexSet = isFemale || "0".equals(sex);
        View view = View.inflate(SettingAccountInfoActivity.this, R.layout.login_sex_picker_menu_view, null);
        BuildDialog.Builder builder = new BuildDialog.Builder(this);
        // A bottom-anchored dialog that can be cancelled by back or by an outside touch.
        builder.setDialogType(5);
        builder.setContentView(view);
        builder.enableCancelable();
        builder.setCanceledOnTouchOutside(true);
        BuildDialog sexPickerDialog = builder.create();
        sexPickerDialog.adjustWindow(Gravity.BOTTOM);
        View genderMaleView = view.findViewById(R.id.tv_sex_male);
        View genderFemaleView = view.findViewById(R.id.tv_sex_female);
        View cancelView = view.findViewById(R.id.tv_sex_cancel);
        genderMaleView.setOnClickListener(new NickSaveClickListener(SettingAccountInfoActivity .this, sexPickerDialog, isFemale, isSexSet));
        genderFemaleView.setOnClickListener(new NickEditConfirmListener(SettingAccountInfoActivity .this, sexPickerDialog, isFemale));
        cancelView.setOnClickListener(new ClickDispatcher(sexPickerDialog, 13));
        // Kept in mSexDialog so that the guard above, onDestroy and applySkin can find it.
        mSexDialog = sexPickerDialog;
        mSexDialog.show();
    }

    /**
     * Stops when there is no server profile or the image is empty. Otherwise the bytes are Base64
     * encoded and sent with the profile's current account, nickname, signature and mobile number
     * and the format "png". isHeaderPickerView decides whether the string fills photo_content or
     * background_content.
     */
    public final void uploadPhoto(byte[] bytes) {
        if (voipUserInfo == null || bytes.length == 0) {
            dismissDialog();
            return;
        }

        SetUserInfo setUserInfo = new SetUserInfo(voipUserInfo.getAccount(), voipUserInfo.getNickname(),
                voipUserInfo.getSignature(), voipUserInfo.getMobilenum(), "png");

        String imgStr = Base64Util.encode(bytes);

        if (isHeaderPickerView) {
            setUserInfo.setPhoto_content(imgStr);
        } else {
            setUserInfo.setBackground_content(imgStr);
        }

        AccountRequests.setUserInfo(setUserInfo,new UserInfoUpdateCallback(centerViewModel));
    }


    /**
     * Each field is taken from voipUserInfo first, then from the cached client record, then null.
     * The account falls back to AppMgr.getUserId(). The local clientInfo hides the field of the
     * same name, so the callback writes the field through SettingAccountInfoActivity.this.
     */
    public final void updateSex(String sex) {
        final RXClientInfo clientInfo = ClientInfoManager.getInstance().findByAccount(AppMgr.getUserId());
        String account = voipUserInfo != null ? voipUserInfo.getAccount() : AppMgr.getUserId();
        String mobile = voipUserInfo != null ? voipUserInfo.getMobilenum() : clientInfo != null ? clientInfo.getPhonenum() : null;
        String nickname = voipUserInfo != null ? voipUserInfo.getNickname() : clientInfo != null ? clientInfo.getNickname() : null;
        String signature = voipUserInfo != null ? voipUserInfo.getSignature() : clientInfo != null ? clientInfo.getSignature() : null;
        SetUserInfo setUserInfo = new SetUserInfo(account, mobile, nickname, signature, null, null);
        setUserInfo.setSex(sex);

        // The posting dialog is closed in both callbacks, on failure and on any result.
        showPostingDialog();
        AccountRequests.setUserInfo(setUserInfo,new ApiCallback<UpdateClientInfo>() {
            @Override
            public void onFail(Throwable ex) {
                super.onFail(ex);
                dismissDialog();
                ToastUtil2.showToastMessage(getString(R.string.tip_update_sex_failed), Toast.LENGTH_SHORT);
            }
            @Override
            public void onGetResult(ApiResponse3 result, UpdateClientInfo  res) {

                dismissDialog();

                // Only status code "000000" counts as success. A null result or any other code
                // shows the failure toast and changes nothing.
                if(result!=null&&"000000".equals(result.getStatusCode())){
                    ToastUtil2.showToastMessage(getString(R.string.tip_update_success), Toast.LENGTH_SHORT);
                    // On success, every copy is patched so the screen and the shared client record
                    // agree without waiting for a reload: the stored client record through
                    // InviteUserManager, this activity's clientInfo, voipUserInfo, the sex field
                    // and the row label.
                    if (clientInfo != null) {
                        clientInfo.setSex(sex);
                        InviteUserManager.setClientInfo(clientInfo);
                    }

                    if (SettingAccountInfoActivity.this.clientInfo != null) {
                        SettingAccountInfoActivity.this.clientInfo.setSex(sex);

                    }

                    if (voipUserInfo != null) {
                        voipUserInfo.setSex(sex);
                    }

                    SettingAccountInfoActivity.this.sex = sex;
                    sexView.setCheckText("1".equals(sex) ? getString(R.string.str_female) : getString(R.string.str_male));
                }else {
                    ToastUtil2.showToastMessage(getString(R.string.tip_update_sex_failed), Toast.LENGTH_SHORT);
                }
            }

        });

    }

    @Override
    public final void onDestroy() {
        // Dismissing a dialog that is still showing before the activity goes away avoids a leaked
        // window, and clearing the reference drops the dialog.
        if (mSexDialog != null && mSexDialog.isShowing()) {
            mSexDialog.dismiss();
        }
        mSexDialog = null;
        super.onDestroy();
    }

    /**
     * 重新获取皮肤 业务场景  切换皮肤 刷新UI
     */
    @Override
    public final void applySkin() {
        super.applySkin();
        // Only a dialog that is on screen is rebuilt. It is dismissed and nulled first, because
        // showSexPicker returns early while mSexDialog is still showing.
        if (mSexDialog != null && mSexDialog.isShowing()) {
            mSexDialog.dismiss();
            mSexDialog = null;
            showSexPicker();
        }
    }

    @Override
    public final String[] getReceiverAction() {
        // The only broadcast this activity listens for. handleReceiver acts on it.
        return new String[]{
                "com.yuntongxun.laidian.intent.ACTION_INIT_CLIENT_USER_INFO",
        };
    }

    @Override
    public final void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if ("com.yuntongxun.laidian.intent.ACTION_INIT_CLIENT_USER_INFO".equals(intent.getAction())) {
            // A reload happens only after the image picker was last opened with isHeaderPickerView
            // true.
            if (isHeaderPickerView) {
                loadUserInfo();
            }

        }
    }


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // For request codes 10 and 11, only null data stops processing here, and the result code
        // is not checked. Every other request code goes through the resultCode checks below.
        if (requestCode == 10 || requestCode == 11) {
            if (data == null) {
                return;
            }
        } else if (resultCode == 100) {
            ClientInfoManager.getInstance().findByAccount(AppMgr.getUserId());
            showPostingDialog();
            String path = data.getStringExtra("data");
            if (TextUtils.isEmpty(path)) {
                dismissDialog();
                return;
            }
            Bitmap bitmap = DemoUtils.getSuitableBitmap(path);
            if (bitmap == null) {
                dismissDialog();
                return;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.PNG, 70, baos);
            byte[] bytes = baos.toByteArray();
            if (bytes == null) {
                return;
            }
            uploadPhoto(bytes);
            return;
        } else if (resultCode != RESULT_OK) {
            Logger6.logVerbose("onActivityResult: bail due to resultCode=" + resultCode);
            return;
        }

        ClientInfoManager.getInstance().findByAccount(AppMgr.getUserId());
        switch (requestCode) {
            // The picked image's Uri comes from the "OUT_PUT" extra. It is sent on to
            // ImagePickUtils.startClipImage only if the file at its path exists.
            case 2:
                if (data != null) {
                    Uri imageUri = data.getParcelableExtra("OUT_PUT");
                    String path = imageUri.getPath();
                    File targetFile = new File(path);
                    if (targetFile.exists()) {
                        ImagePickUtils.startClipImage(this, targetFile, data);
                    }
                }
                break;
            case 3021: {
                showPostingDialog();
                String path = data.getStringExtra("data");
                if (TextUtils.isEmpty(path)) {
                    dismissDialog();
                    return;
                }
                Bitmap bitmap = DemoUtils.getSuitableBitmap(path);
                if (bitmap == null) {
                    dismissDialog();
                    return;
                }
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 70, baos);
                byte[] bytes = baos.toByteArray();
                if (bytes == null) {
                    return;
                }
                uploadPhoto(bytes);
                break;
            }


            // The edited text from "modify_content" is sent as the nickname, with the other fields
            // taken from voipUserInfo. An empty text or a missing profile stops before any
            // request. On success, only the cached client record is patched, and the screen
            // refreshes through loadUserInfo.
            case 11: {
                final String name = data.getStringExtra("modify_content");
                if (TextUtils.isEmpty(name)) {
                    return;
                }

                if (voipUserInfo == null) {
                    return;
                }
                final RXClientInfo client = ClientInfoManager.getInstance().findByAccount(AppMgr.getUserId());
                SetUserInfo setUserInfo = new SetUserInfo(voipUserInfo.getAccount(), voipUserInfo.getMobilenum(), name,
                        voipUserInfo.getSignature(), null, null);

                showPostingDialog();
                AccountRequests.setUserInfo(setUserInfo, new ApiCallback<UpdateClientInfo>() {
                    @Override
                    public void onFail(Throwable ex) {
                        super.onFail(ex);
                        dismissDialog();
                        ToastUtil2.showToastMessage(getString(R.string.tip_update_nick_failed), Toast.LENGTH_SHORT);
                    }
                    @Override
                    public void onGetResult(ApiResponse3 result, UpdateClientInfo res) {
                        dismissDialog();

                        if ("000000".equals(result.getStatusCode())) {
                            ToastUtil2.showToastMessage(getString(R.string.tip_update_success), Toast.LENGTH_SHORT);
                            if (client != null) {
                                client.setNickname(name);
                                InviteUserManager.setClientInfo(client);
                            }
                            loadUserInfo();
                        }else {
                            ToastUtil2.showToastMessage(getString(R.string.tip_update_nick_failed), Toast.LENGTH_SHORT);
                        }

                    }

                });
                break;


            }

            // The edited username is sent with the other fields chosen by the same fallback chain
            // as in updateSex. The old username is captured before the request so that
            // RenameSyncPrefs.syncUsername can receive both the old and the new name on success.
            case 12: {
                final String username = data.getStringExtra("modify_content");
                if (TextUtils.isEmpty(username)) {
                    return;
                }

                final RXClientInfo client = ClientInfoManager.getInstance().findByAccount(AppMgr.getUserId());
                String account = voipUserInfo != null ? voipUserInfo.getAccount() : AppMgr.getUserId();
                String mobile = voipUserInfo != null ? voipUserInfo.getMobilenum() : client != null ? client.getPhonenum() : null;
                String nickname = voipUserInfo != null ? voipUserInfo.getNickname() : client != null ? client.getNickname() : null;
                String signature = voipUserInfo != null ? voipUserInfo.getSignature() : client != null ? client.getSignature() : null;
                String originUsername = voipUserInfo != null ? voipUserInfo.getUsername() : client != null ? client.getUsername() : null;
                SetUserInfo setUserInfo = new SetUserInfo(account, mobile, nickname,
                        signature, null, null);
                setUserInfo.setUserName(username);
                showPostingDialog();
                AccountRequests.setUserInfo(setUserInfo, new ApiCallback<UpdateClientInfo>() {
                    @Override
                    public void onFail(Throwable ex) {
                        super.onFail(ex);
                        dismissDialog();
                        ToastUtil2.showToastMessage(getString(R.string.tip_update_nick_failed), Toast.LENGTH_SHORT);
                    }
                    @Override
                    public void onGetResult(ApiResponse3 result, UpdateClientInfo res) {
                        dismissDialog();

                        if ("000000".equals(result.getStatusCode())) {
                            ToastUtil2.showToastMessage(getString(R.string.tip_update_success), Toast.LENGTH_SHORT);

                            if (client != null) {
                                client.setUsername(username);
                                InviteUserManager.setClientInfo(client);
                            }
                            // On success, the username is written into every copy and the nick row
                            // is set right away, before the reload replaces the row texts.
                            if (clientInfo != null) {
                                clientInfo.setUsername(username);
                            }
                            if (voipUserInfo != null) {
                                voipUserInfo.setUsername(username);
                            }
                            nick.setCheckText(username);
                            RenameSyncPrefs.recordUsernameChange(SettingAccountInfoActivity.this, originUsername, username, false);

                           loadUserInfo();

                        }else {
                            ToastUtil2.showToastMessage(getString(R.string.tip_update_nick_failed), Toast.LENGTH_SHORT);
                        }

                    }

                });
                break;


            }

            // The signature is sent through LoginApi with Retrofit, wrapped in RequestWrapper and
            // Envelope, instead of through AccountRequests. The other fields come from the cached
            // client record, so nothing is sent when that record is missing. An empty signature is
            // not rejected here.
            case 10: {
                final String signature = data.getStringExtra("modify_content");
                final RXClientInfo client = ClientInfoManager.getInstance().findByAccount(AppMgr.getUserId());
                if (client == null) {
                    break;
                }

                String account = AppMgr.getUserId();

                SetUserInfo setUserInfo = new SetUserInfo(account, client.getPhonenum(), client.getNickname(), signature, null, null);
                LoginApi loginApi = BaseRequestService.getRetrofit().create(LoginApi.class);
                loginApi.setUserInfo(new RequestWrapper<>(new Envelope<>(setUserInfo))).enqueue(new ApiCallback<UpdateClientInfo>() {
                    @Override
                    public void onGetResult(ApiResponse3 result, UpdateClientInfo res) {
                        // Status code "000000" updates the cached signature, stores the record and
                        // reloads. Any other code shows the signature failure toast.
                        if ("000000".equals(result.getStatusCode())) {
                            ToastUtil2.showToastMessage(getString(R.string.tip_update_success), Toast.LENGTH_SHORT);
                            client.setSignature(signature);
                            InviteUserManager.setClientInfo(client);
                            loadUserInfo();
                        }else {
                            ToastUtil2.showToastMessage(getString(R.string.tip_update_signature_failed), Toast.LENGTH_SHORT);
                        }
                    }
                });
                break;
            }

        }
    }



    public static SettingItem getNick(SettingAccountInfoActivity activity) {
        return activity.nick;
    }

    public static SettingItem getSignature(SettingAccountInfoActivity activity) {
        return activity.signature;
    }

    public static SettingItem getMobile(SettingAccountInfoActivity activity) {
        return activity.mobile;
    }
}
