/*
 * Screen for changing or setting the account password, with the mode taken from the "flag" extra.
 * In modify mode the user gives the old and new passwords. Forced modify also sends an SMS code.
 * Set new takes a mobile, an SMS code and a new password, checks them here and sends a direct
 * request. onCreate hides the fields that the mode and AppConfig.USER_UNIFIED_CERTIFICATION do not
 * use and, in unified mode, starts a resend countdown on the handler. onClick sends the inputs to
 * UpdatePwdPresenter or AccountRequests, and the results come back through the CardView2
 * callbacks, which toast, clean up and move to another screen.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.yuntongxun.ecsdk.ECDevice;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.base.CCPClearEditText;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.common.view.YtxCustomizedButton;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.account.pro.PasswordInputActivity;
import com.yuntongxun.plugin.login.baseview.YtxLoginSetNewPasswordView;

import app.core.AccountRequests;
import app.core.ActivityCleaner;
import app.core.AppConfig;
import app.core.AppContextHolder;
import app.core.BasePresenter;
import app.core.CardView2;
import app.core.InviteUserManager;
import app.core.Logger6;
import app.core.TextHelper;
import app.core.SetNewPasswordCallback;
import app.core.SettingMenuClickListener;
import app.core.StringUtils2;
import app.core.ToastUtil2;
import app.core.UpdatePwdPresenter;

public class SettingModifyOrSetPwdActivity extends SuperPresenterActivity<CardView2, UpdatePwdPresenter> implements View.OnClickListener, CardView2 {
    public static final String TAG;
    /**
     * Length of the resend countdown in seconds; restSecond starts from this value, and the
     * handler never resets it, so a restart needs setRestSecond.
     */
    private static final int CODETIME = 120;

    static {
        Logger6 logger = Logger6.INSTANCE;
        TAG = "SettingModifyOrSetPwdActivity";
    }

    private String operateMode;
    private YtxLoginSetNewPasswordView oldPwd;
    private YtxLoginSetNewPasswordView newPwd;
    private YtxLoginSetNewPasswordView confirmPwd;
    private YtxCustomizedButton okBtn;

    private TextView forgetPwd;

    private String oldPwdStr;
    private CCPClearEditText confirmSms;
    private TextView reSendSms;
    private LinearLayout llSms;
    /**
     * Seconds left before resend is allowed; each handler tick lowers it by one.
     */
    private int restSecond = CODETIME;
    /**
     * Account type from the "type" extra, default 1; showLoading turns 2 into
     * PasswordInputActivity type 4 and any other value into type 1.
     */
    private int psdType;

    /**
     * The no-argument Handler constructor binds it to the looper of the thread that builds the
     * activity, so ticks run on that thread and can update reSendSms directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Message 0 is one countdown tick. Example: the first tick shows 120s, and ticks
            // repeat every 1000 ms. On the tick that shows 0s, restSecond drops to -1 and the
            // plain resend label replaces that text at once. The button is enabled again about 120
            // seconds after the first tick.
            switch (msg.what) {
                case 0:
                    reSendSms.setText(restSecond + "s" + getString(R.string.login_resend));
                    reSendSms.setTextSize(18);
                    restSecond--;
                    if (restSecond < 0) {
                        reSendSms.setText(getString(R.string.login_resend));
                        reSendSms.setTextSize(18);
                        reSendSms.setEnabled(true);
                    } else {
                        handler.sendEmptyMessageDelayed(0, 1000);
                    }
                    break;
            }
        }
    };

    /**
     * Static accessors give code holding an activity reference access to the private handler,
     * button, counter and psdType.
     */
    public static Handler getHandler(SettingModifyOrSetPwdActivity activity) {
        return activity.handler;
    }

    public static int getPsdType(SettingModifyOrSetPwdActivity activity) {
        return activity.psdType;
    }

    public static TextView getReSendSms(SettingModifyOrSetPwdActivity activity) {
        return activity.reSendSms;
    }

    public static int getRestSecond(SettingModifyOrSetPwdActivity activity) {
        return activity.restSecond;
    }

    public static void setRestSecond(SettingModifyOrSetPwdActivity activity, int restSecond) {
        activity.restSecond = restSecond;
    }

    /**
     * Presenter callback after a password change. It toasts success, then logs out of ECDevice
     * without notification, and all further cleanup waits inside the logout callback.
     */
    @Override
    public final void onComplete() {
        ToastUtil2.showToastMessage(getString(R.string.tip_update_password_success), Toast.LENGTH_SHORT);
        hideSoftKeyboard();
        ECDevice.logout(ECDevice.NotifyMode.NOT_NOTIFY, new ECDevice.OnLogoutListener() {
            @Override
            public void onLogout() {
                // Cancels every notification of the app through the application context, clears
                // the tracked activities, calls AppMgr.putSetting and restarts LauncherUI by class name.
                NotificationManager nm = (NotificationManager) AppContextHolder.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
                if (null != nm) {
                    nm.cancelAll();
                }
                ActivityCleaner.clear();
                AppMgr.putSetting(ECPreferenceSettings.SETTINGS_REGIST_ISACTIVE, false);

                Intent intent = new Intent();
                intent.setClassName(AppContextHolder.getContext(), "com.yuntongxun.rongxin.lite.ui.LauncherUI");
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // NEW_TASK is needed because the start goes through the application context rather
                // than an activity; CLEAR_TOP drops anything above an existing LauncherUI.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AppContextHolder.getContext().startActivity(intent);
                SettingModifyOrSetPwdActivity.this.finish();
            }
        });
    }

    /**
     * Called by the presenter through CardView2. It shows no progress at all: it opens
     * PasswordInputActivity with the OA account from InviteUserManager, plus a type and title
     * chosen by psdType, then closes this screen.
     */
    @Override
    public final void showLoading() {
        AppMgr.putSetting(ECPreferenceSettings.SETTINGS_REGIST_ISACTIVE, false);

        Intent intent = new Intent(this, PasswordInputActivity.class);
        intent.putExtra("account", "" + InviteUserManager.getClientInfo(true).getOaAccount());
        intent.putExtra("type", psdType == 2 ? 4 : 1);
        intent.putExtra("title", getString(psdType == 2 ? R.string.login_face_registration : R.string.login_passwordlogin));
        startActivity(intent);
        finish();

    }

    /**
     * Success path for setting a new password. It does the same cleanup and LauncherUI restart as
     * onComplete but without an ECDevice logout, so it all runs at once.
     */
    @Override
    public final void hideLoading() {
        ToastUtil2.showToastMessage(getString(R.string.tip_set_new_password_success), Toast.LENGTH_SHORT);
        hideSoftKeyboard();
        NotificationManager nm = (NotificationManager) AppContextHolder.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (null != nm) {
            nm.cancelAll();
        }
        ActivityCleaner.clear();
        AppMgr.putSetting(ECPreferenceSettings.SETTINGS_REGIST_ISACTIVE, false);

        Intent intent = new Intent();
        intent.setClassName(AppContextHolder.getContext(), "com.yuntongxun.rongxin.lite.ui.LauncherUI");
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        AppContextHolder.getContext().startActivity(intent);
        finish();
    }

    @Override
    public final void onError(String message) {
        ToastUtil2.showToastMessage(message, Toast.LENGTH_SHORT);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_modify_password;
    }

    /**
     * Creates the UpdatePwdPresenter lazily and keeps it in the inherited mPresenter, which
     * onClick casts directly.
     */
    @Override
    public final UpdatePwdPresenter getPresenter() {
        if (null == mPresenter) {
            mPresenter = new UpdatePwdPresenter();
        }
        return mPresenter;
    }

    @Override
    public void onClick(View v) {
        // Every input is read before dispatch, whichever view was clicked, and oldPwdStr is
        // overwritten with the field's current value.
        hideSoftKeyboard();

        oldPwdStr = oldPwd.getPassword();
        String newPwdStr = newPwd.getPassword();
        String confPwdStr = confirmPwd.getPassword();
        String smsStr = confirmSms.getText().toString().trim();
        // An empty SMS field falls back to the "verifyCode" extra, which is null when the caller
        // did not pass one.
        if (StringUtils2.isEmpty(smsStr)) {
            smsStr = getIntent().getStringExtra("verifyCode");
        }

        if (v.getId() == R.id.forget_pwd) {
            hideSoftKeyboard();
            startActivity(new Intent(this, SettingPhoneNumInputActivity.class));
        } else if (v.getId() == R.id.modifypwd_button) {
            // Modify and forced-modify leave all checking to the presenter; only the
            // set-new-password branch validates here.
            if (operateMode.equals(SettingAccountInfoActivity.MODIFY_PASSWORD)) {
                mPresenter.resetPassword(AppMgr.getUserId(), oldPwdStr, newPwdStr, confPwdStr);
            } else if (operateMode.equals(SettingAccountInfoActivity.SET_NEW_PASSWORD)) {
                UpdatePwdPresenter presenter = mPresenter;
                String compId = getIntent().getStringExtra("compId");
                String mobile = getIntent().getStringExtra("mobile");
                // Checks run in a fixed order, and only the first failure is toasted: mobile, both
                // passwords, SMS code, match, PasswordChecker length, then format.
                if (StringUtils2.isEmpty(mobile)) {
                    ToastUtil2.showToastRes(R.string.tip_input_your_account, Toast.LENGTH_SHORT);
                } else if (StringUtils2.isEmpty(newPwdStr) || StringUtils2.isEmpty(confPwdStr)) {
                    ToastUtil2.showToastRes(R.string.tip_input_password, Toast.LENGTH_SHORT);
                } else if (StringUtils2.isEmpty(smsStr)) {
                    ToastUtil2.showToastRes(R.string.input_sms_limit, Toast.LENGTH_SHORT);
                } else if (!newPwdStr.equals(confPwdStr)) {
                    ToastUtil2.showToastRes(R.string.tip_confirm_password_wrong, Toast.LENGTH_SHORT);
                } else if (!TextHelper.isPasswordLengthValid(newPwdStr)) {
                    ToastUtil2.showToastRes(R.string.input_psw_length, Toast.LENGTH_SHORT);
                } else if (!TextHelper.isPasswordCharsValid(newPwdStr)) {
                    ToastUtil2.showToastRes(R.string.input_psw_limit, Toast.LENGTH_SHORT);
                } else {
                    // The request carries compId, mobile, the code and the new password;
                    // SetNewPasswordCallback receives the presenter and mobile to report the
                    // outcome.
                    AccountRequests.updatePassword(compId, mobile, "0", smsStr, newPwdStr, "",
                            new SetNewPasswordCallback(presenter, mobile));
                }
            } else if (operateMode.equals(SettingAccountInfoActivity.FORCED_MODIFY_PASSWORD)) {
                mPresenter.changePassword(AppMgr.getUserId(), oldPwdStr, newPwdStr, confPwdStr, smsStr);
            }
        } else if (v.getId() == R.id.re_send_sms) {
            // Passes AppMgr.getPhoneNumber() to a VerifyCodeHelper with ModifyPwdOperateListener for the
            // result, then raises the keyboard so the new code can be typed.
            new VerifyCodeHelper(this, AppMgr.getPhoneNumber(), new ModifyPwdOperateListener(this)).requestVerifyCodeFocus();
            showSoftKeyboard();
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        oldPwd = findViewById(R.id.old_pwd);
        newPwd = findViewById(R.id.new_pwd);
        confirmPwd = findViewById(R.id.confirm_pwd);
        confirmSms = findViewById(R.id.confirm_sms);
        forgetPwd = findViewById(R.id.forget_pwd);
        reSendSms = findViewById(R.id.re_send_sms);
        llSms = findViewById(R.id.ll_sms);
        okBtn = findViewById(R.id.modifypwd_button);
        oldPwd.setHint(getString(R.string.str_input_old_pwd));
        newPwd.setHint(getString(R.string.str_input_new_pwd_hx));
        confirmPwd.setHint(getString(R.string.str_input_confirm_pwd));
        forgetPwd.setOnClickListener(this);
        okBtn.setOnClickListener(this);
        reSendSms.setOnClickListener(this);
        reSendSms.setEnabled(false);
        operateMode = getIntent().getStringExtra("flag");
        psdType = getIntent().getIntExtra("type", 1);
        // A password passed in by the caller fills the old-password field and moves focus to the
        // new one.
        oldPwdStr = getIntent().getStringExtra("oldPwdStr");
        if (!StringUtils2.isEmpty(oldPwdStr)) {
            oldPwd.setPassword(oldPwdStr);
            newPwd.requestFocus();
        }
        // Without a "flag" extra there is no mode, so the screen finishes straight away.
        if (StringUtils2.isEmpty(operateMode)) {
            finish();
        } else {
            if (operateMode.equals(SettingAccountInfoActivity.MODIFY_PASSWORD) || operateMode.equals(SettingAccountInfoActivity.FORCED_MODIFY_PASSWORD)) {
                setActionBarTitle(R.string.str_modify_pwd);
            } else if (operateMode.equals(SettingAccountInfoActivity.SET_NEW_PASSWORD)) {
                oldPwd.setVisibility(View.GONE);
                forgetPwd.setVisibility(View.GONE);
                setActionBarTitle(R.string.str_set_new_pwd);
            }

            // In unified mode the old password and the forgot link are hidden and the SMS row
            // stays; otherwise only the SMS row is hidden.
            if (AppConfig.USER_UNIFIED_CERTIFICATION) {
                oldPwd.setVisibility(View.GONE);
                forgetPwd.setVisibility(View.GONE);
            } else {
                llSms.setVisibility(View.GONE);
            }
            setNavigationOnClickListener(new SettingMenuClickListener(this));
        }
        // The resend button starts disabled, and only in unified mode does the countdown start
        // here, so the first resend is possible about 120 seconds after opening.
        if (AppConfig.USER_UNIFIED_CERTIFICATION) {
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
