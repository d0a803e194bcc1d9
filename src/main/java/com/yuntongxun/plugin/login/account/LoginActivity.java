/*
 * Drives the phone-and-password login screen: onCreate restores the last phone and account type,
 * wires input observers and listeners, and styles the status bar, while refreshLoginButton enables
 * the login button only when both fields hold text. doLogin checks the inputs and hands them to
 * the LoginPresenter, which reports back through onLoginSuccess, onLoginFailed or
 * onLoginMultiEnterprise. With several enterprises, a company is picked in
 * LoginPickCompanyActivity and its id comes back through onActivityResult into a second doLogin
 * call. Long presses on two views open server-address settings. The psw field carries the password
 * from doLogin over to onLoginSuccess.
 */
package com.yuntongxun.plugin.login.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.yuntongxun.ecsdk.ECInitParams;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.baseview.YtxLoginPasswordView;
import com.yuntongxun.plugin.login.baseview.YtxLoginPhoneView;
import com.yuntongxun.plugin.login.common.LoginCheckUtils;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.login.net.model.ClientAuthMult;
import com.yuntongxun.plugin.login.pcenter.LoginPickCompanyActivity;
import com.yuntongxun.plugin.login.pcenter.SettingAccountInfoActivity;
import com.yuntongxun.plugin.login.pcenter.SettingPhoneNumInputActivity;
import com.yuntongxun.plugin.login.serverinfo.SettingServerInfoActivity;
import com.yuntongxun.plugin.login.updateapp.AppUpdaterUI;

import java.io.Serializable;
import java.util.List;
import java.util.regex.Pattern;

import app.core.AddressClickListener;
import app.core.AppConfig;
import app.core.BasePresenter;
import app.core.ClickActionListener;
import app.core.ClickHandler;
import app.core.ContactsRetryView;
import app.core.DialogFactory;
import app.core.DialogUtil;
import app.core.InputConfirmListener;
import app.core.FlymeUtils;
import app.core.InputViewRunnable;
import app.core.IntentActions;
import app.core.InviteUserManager;
import app.core.LogHelper;
import app.core.Logger6;
import app.core.LoginClickListener;
import app.core.LoginPresenter;
import app.core.LoginScrollRunnable;
import app.core.PasswordChangeObserver;
import app.core.PhoneChangeObserver;
import app.core.ScrollLayoutChangeListener;
import app.core.ServerFaceImageEvent;
import app.core.StatusBarCompat;
import app.core.StatusBarUtil;
import app.core.StringUtils2;
import app.core.TextHelper;
import app.core.ToastUtil2;

import okhttp3.HttpUrl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 手机登陆UI
 */
public class LoginActivity extends SuperPresenterActivity implements View.OnClickListener, ContactsRetryView {

    private static final String TAG = LoginActivity.class.getSimpleName();

    /**
     * Last phone used to log in, read in onCreate and shown in the phone field; when it is
     * non-empty the single action menu item is made visible.
     */
    private String previousPhoneNum = "";
    /**
     * Password captured when doLogin submits, so onLoginSuccess checks what was actually sent
     * rather than whatever the field holds later.
     */
    private String psw = "";

    public static final int DEFAULT_FLAG = 0;

    private YtxLoginPhoneView mPhonePv;
    private YtxLoginPasswordView mPasswordPv;

    private View mPhoneLoginTv;
    private TextView forgetPwdTv;
    private ScrollView mScrollView;

    private AccountTypeMenuAdapter selectAccoutMenuHelper;
    private String historyType;

    /**
     * The static accessors below hand private views to helper classes that receive this activity,
     * such as the scroll runnable and the layout-change listener.
     */
    public static View getContentView(LoginActivity loginActivity) {
        return loginActivity.mContentView;
    }

    public static YtxLoginPasswordView getPasswordView(LoginActivity loginActivity) {
        return loginActivity.mPasswordPv;
    }

    public static ScrollView getScrollView(LoginActivity loginActivity) {
        return loginActivity.mScrollView;
    }

    /**
     * Posting to the scroll view defers the scroll until after pending layout, so
     * LoginScrollRunnable sees the final view sizes.
     */
    public static void scrollToFocus(LoginActivity loginActivity) {
        loginActivity.mScrollView.post(new LoginScrollRunnable(loginActivity));
    }


    /**
     * Attached to the password field in onCreate; scrolling happens only when focus is gained, not
     * when it is lost.
     */
    View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (!hasFocus) {
                return;
            }
            scrollToFocus(LoginActivity.this);
        }
    };



    /**
     * Hands back the existing presenter when one is set, otherwise a fresh LoginPresenter; the
     * mPresenter casts later in this class rely on it being a LoginPresenter.
     */
    @Override
    public final BasePresenter getPresenter() {
        if (mPresenter != null) {
            return (LoginPresenter) mPresenter;
        }
        return new LoginPresenter();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_logint;
    }

    @Override
    public final boolean isEnableSwipe() {
        return false;
    }

    private boolean hasLogin = false;

    private View login_re;
    private View mContentView;

    /**
     * Only these two actions reach handleReceiver; the success action is accepted but triggers
     * nothing, while the failure action shows a toast.
     */
    @Override
    public final String[] getReceiverAction() {
        return new String[]{
                IntentActions.DOWNLOAD_ENTERPRISE_SUCCESS,
                IntentActions.DOWNLOAD_ENTERPRISE_FAILURE,
        };
    }

    @Override
    public final void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Null intents or intents without an action are dropped before the action string is
        // compared.
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }

        Logger6.logVerboseTagged(TAG, "handleReceiver " + intent.getAction());
        // 成功
        if (intent.getAction().equals(IntentActions.DOWNLOAD_ENTERPRISE_SUCCESS)) {
        } // 失败
        else if (intent.getAction().equals(IntentActions.DOWNLOAD_ENTERPRISE_FAILURE)) {
            ToastUtil2.showToastMessage(getString(R.string.login_failed_to_download_corporate_address_book), 0);
        }
    }

    @Override
    public final boolean hasActionBar() {
        return false;
    }

    /**
     * Called back through ContactsRetryView and only shows a toast.
     */
    @Override
    public final void onRetry() {
        ToastUtil2.showToastMessage(getString(R.string.login_environment_switch_successfully), 0);
    }

    /**
     * Views are told apart by id: register opens RegisterActivity, and forget-password calls
     * AppMgr.checkInit before opening the phone-number input screen.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_register) {
            Intent i = new Intent(LoginActivity.this, RegisterActivity.class);
            startActivity(i);
        } else if (v.getId() == R.id.tv_forgetPwd) {
            AppMgr.checkInit();
            Intent i = new Intent(LoginActivity.this, SettingPhoneNumInputActivity.class);
            startActivity(i);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the two calls bracket this activity's
        // lifetime.
        EventBus.getDefault().register(this);
        setDisplayHomeAsUpEnabled(false);
        setSingleActionMenuItemVisibility(DEFAULT_FLAG, false);
        // The stored account type is applied first and the intent's "accountType" extra second, so
        // an explicit extra overrides history when both exist.
        previousPhoneNum = AppMgr.getLastLoginPhone();
        historyType = AppMgr.getLastAccountType();
        LogHelper.appendAndLog(new StringBuilder("[onCreate] previousPhoneNum:"), previousPhoneNum, TAG);
        if(!TextUtils.isEmpty(previousPhoneNum)) {
            hasLogin = true;
            setSingleActionMenuItemVisibility(DEFAULT_FLAG, true);
        }
        login_re = findViewById(R.id.login_re);

        mPhonePv = (YtxLoginPhoneView) findViewById(R.id.phone_pv);
        final String lastAccountType = getIntent().getStringExtra("accountType");
        if (!TextUtils.isEmpty(historyType)) {
            mPhonePv.setAccountType(historyType);
        }
        if (!TextUtils.isEmpty(lastAccountType)) {
            mPhonePv.setAccountType(lastAccountType);
        }
        // The phone field is filled even when previousPhoneNum is empty, which leaves it blank on
        // a first login.
        mPhonePv.setPhone(previousPhoneNum);

        mPasswordPv = (YtxLoginPasswordView) findViewById(R.id.password_pv);

        mPhoneLoginTv = findViewById(R.id.phone_login_tv);
        forgetPwdTv = (TextView) findViewById(R.id.tv_forgetPwd);
        forgetPwdTv.setOnClickListener(this);
        View regiserTv = findViewById(R.id.tv_register);
        regiserTv.setOnClickListener(this);
        //输入框变动进行信息校验，动态设置登录按钮是否可点击

        mPasswordPv.mPasswordViewLiveData.observeValue(this, new PasswordChangeObserver(this));

        mPhonePv.mPhoneViewLiveData.observeValue(this, new PhoneChangeObserver(this));

        mPhoneLoginTv.setOnClickListener(new LoginClickListener(this));

        mScrollView = (ScrollView) findViewById(R.id.ytx_scrollView);
        mContentView = findViewById(R.id.login_content);
        mPasswordPv.getPasswordEt().setOnFocusChangeListener(mOnFocusChangeListener);
        // Listening to scroll-view layout changes lets the form react when the visible area
        // changes, as happens when the soft keyboard opens.
        mScrollView.addOnLayoutChangeListener(new ScrollLayoutChangeListener(this));
        // Called once after the fields are filled, so a restored phone with an empty password
        // still starts with the button disabled.
        refreshLoginButton();
        // A long press on the forget-password link opens the server settings screen instead of the
        // reset flow.
        forgetPwdTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Intent intent = new Intent(LoginActivity.this, SettingServerInfoActivity.class);
                startActivity(intent);
                return true;
            }
        });

        // A long press on login_re opens a dialog for entering the server base address, prefilled
        // with the current AppConfig.BASE_URL.
        login_re.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                final Activity activity = LoginActivity.this;
                String title = getString(R.string.ytx_please_enter_pbs_address);
                String message = AppConfig.BASE_URL;
                final String msg = getString(R.string.ytx_please_enter_pbs_address_hint);
                DialogFactory.OnEditClickListener listener = new DialogFactory.OnEditClickListener() {
                    @Override
                    public boolean onEditClick(CharSequence chars) {
                        String url = chars.toString();
                        Pattern pattern = Pattern.compile("(ht|f)tp(s?)\\:\\/\\/[0-9a-zA-Z]([-.\\w]*[0-9a-zA-Z])*(:(0-9)*)*(\\/?)([a-zA-Z0-9\\-\\.\\?\\,\\'\\/\\\\&%\\+\\$#_=]*)?",
                                Pattern.CASE_INSENSITIVE);
                        if (!StringUtils2.isEmpty(url) && pattern.matcher(url).matches()) {
                            HttpUrl httpUrl = null;
                            try {
                                httpUrl = HttpUrl.get(url);
                            } catch (IllegalArgumentException e) {
                                // 地址无法解析
                            }
                            if (httpUrl != null && url.endsWith("/")) {
                                // The new address is saved to preferences before
                                // AppConfig.loadServerSettings runs, so the reload reads the
                                // updated value.
                                AppMgr.setPreference(ECPreferenceSettings.SETTINGS_SERVERIP, url);
                                AppConfig.loadServerSettings();
                                ToastUtil2.showToastRes(R.string.ytx_pbs_address_success, 0);
                                return true;
                            }
                        }
                        ToastUtil2.showToastRes(R.string.ytx_pbs_address_error, 0);
                        return true;
                    }
                };

                // Stops before building the dialog if the activity is already closing, so nothing
                // is shown on a dying window.
                if (activity.isFinishing()) {
                    return false;
                }
                final RXAlertDialog.Builder builder = new RXAlertDialog.Builder(
                        LoginActivity.this);
                // Touches outside the dialog do not close it, but the back key does.
                builder.setCancelable2(false);
                builder.setCancelOnBackKey(true);
                builder.setNegativeButtonRes(com.yuntongxun.plugin.common.R.string.app_cancel, (dialog, which) -> dialog.dismiss());
                builder.setTitle2(title);

                View layout = View.inflate(activity,
                        com.yuntongxun.plugin.common.R.layout.ytx_alert_input_address_list, null);
                final EditText editText = (EditText) layout.findViewById(com.yuntongxun.plugin.common.R.id.ytx_edittext);
                if (!TextUtils.isEmpty(message)) {
                    editText.append(message);
                }
                if(!StringUtils2.isEmpty(msg)) {
                    editText.setHint(msg);
                }

                TextView tipsView = (TextView) layout
                        .findViewById(com.yuntongxun.plugin.common.R.id.ytx_tips_tv);

                if (TextUtils.isEmpty(null)) {
                    tipsView.setVisibility(View.GONE);
                } else {
                    tipsView.setText(null);
                }

                final TextView addressView1 = (TextView) layout.findViewById(com.yuntongxun.plugin.common.R.id.mAddress1);
                final TextView addressView2 = (TextView) layout.findViewById(com.yuntongxun.plugin.common.R.id.mAddress2);
                final TextView addressView3 = (TextView) layout.findViewById(com.yuntongxun.plugin.common.R.id.mAddress3);
                final TextView addressView4 = (TextView) layout.findViewById(com.yuntongxun.plugin.common.R.id.mAddress4);
                // Each of the four preset address views gets its own listener type and integer
                // code, together with the shared edit text.
                addressView1.setOnClickListener(new ClickActionListener(7, editText, addressView1));
                addressView2.setOnClickListener(new ClickHandler(3, editText, addressView2));
                addressView3.setOnClickListener(new ClickActionListener(7, editText, addressView3));
                addressView4.setOnClickListener(new AddressClickListener(7, editText, addressView4));

                builder.setPositiveTextRes(com.yuntongxun.plugin.common.R.string.app_ok);
                // The positive button does not close the dialog by itself; InputConfirmListener
                // passes the typed text to the listener above along with this activity.
                builder.setPositiveButtonNoDismiss(new InputConfirmListener(listener, editText, LoginActivity.this));
                builder.setSubView(layout);

                final RXAlertDialog dialog = builder.create();
                dialog.show();
                // Attaching the dialog to the activity after show ties it to this screen through
                // DialogFactory.
                DialogFactory.attachDialog(activity, dialog);

                // Posted to the layout so InputViewRunnable runs only after the dialog view has
                // been laid out.
                layout.post(new InputViewRunnable(LoginActivity.this));
                return false;
            }
        });

        // Arriving with "update_password" set clears the stored password, posts
        // PasswordResetRunnable after a 500 ms delay, and tells the user to log in again.
        if (getIntent().getBooleanExtra("update_password", false)) {

            mPasswordPv.setPassword("");
            new Handler().postDelayed(new PasswordResetRunnable(this), 500);
            ToastUtil2.showToastMessage(getString(R.string.login_password_has_been_changed_please_log_in_again), 0);
        }
        //状态栏颜色变更
        StatusBarCompat.setLightStatusBar(this, getResources().getColor(com.yuntongxun.plugin.common.R.color.action_bar_color));

        StatusBarUtil.initStatusBar(this);

        Window window = getWindow();
        // MIUI and Flyme each use their own light-status-bar calls. Other systems drop the
        // translucent flag, draw the bar background themselves with a transparent color, and add
        // the light-status-bar flag while keeping the existing visibility bits.
        if(StatusBarUtil.isMiui()) {
            StatusBarUtil.setMiuiLightStatusBar(window, true);
        } else if (StatusBarUtil.isFlyme()) {
            StatusBarUtil.setFlymeLightStatusBar(window, true);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//取消设置Window半透明的Flag
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);//添加Flag把状态栏设为可绘制模式
            window.setStatusBarColor(Color.TRANSPARENT);//设置状态栏颜色为透明，以至于能看见我们的布局
            int systemUiVisibility = window.getDecorView().getSystemUiVisibility();
            systemUiVisibility |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;

            window.getDecorView().setSystemUiVisibility(systemUiVisibility);

        }


        // Flyme builds are detected a second time from Build.DISPLAY, which can apply FlymeUtils
        // setup on top of the branch above.
        if(Build.DISPLAY.startsWith("Flyme")) {
            FlymeUtils.setupStatusBar(this);
        }
        // The placeholder view takes the status bar's height, so content under the transparent bar
        // starts below it.
        View statusBarView = findViewById(R.id.ytx_status_bar_view);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, StatusBarUtil.getStatusBarHeight(statusBarView.getContext()));
        statusBarView.setLayoutParams(layoutParams);

        statusBarView.requestLayout();

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes the call made in onCreate.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 更新登录按钮的状态
     */
    public final void refreshLoginButton() {
        // Both the phone and the password must be non-empty. When enabled, the button is fully
        // opaque with an elevation of 6 dp, for example 18 px at density 3.0. Otherwise alpha
        // drops to 0.4 and elevation to 0.
        boolean isLogin = !TextUtils.isEmpty(mPhonePv.getPhone()) && !TextUtils.isEmpty(mPasswordPv.getPassword());

        mPhoneLoginTv.setEnabled(isLogin);
        mPhoneLoginTv.setAlpha(isLogin ? 1.0f : 0.4f);
        mPhoneLoginTv.setElevation(isLogin ? 6 * getResources().getDisplayMetrics().density : 0);
    }

    /**
     * companyId comes from the login click or from a picked enterprise. Each invalid-input check
     * ends the method before the posting dialog appears, so no progress dialog is left open after
     * a rejected input.
     */
    public final void doLogin(String companyId) {
        hideSoftKeyboard();
        String phone = mPhonePv.getPhone();
        // An empty phone gets its own toast here. The mobile and password format checks return
        // true for invalid input and stop silently at this level.
        if (TextUtils.isEmpty(phone)) {
            ToastUtil2.showToastRes(R.string.input_mobile, 0);
            return;
        }
        if (LoginCheckUtils.checkMobileInvalid(phone)) {
            return;
        }

        if (LoginCheckUtils.checkPasswordInvalid(mPasswordPv.getPassword())) {
            return;
        }

        showPostingDialog(R.string.login_posting);
        // The password is stored in psw only after it passes validation, for the check in
        // onLoginSuccess.
        psw = mPasswordPv.getPassword();
        if (mPresenter != null) {
            ((LoginPresenter) mPresenter).login(companyId, "", true, mPhonePv.getAccountType(), phone,
                    psw, "", "");
        }

    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with request code 2, the company picker, starts a login with the chosen
        // company's id. Other results go to the superclass.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2:
                    ClientAuthMult clientAuthMult = (ClientAuthMult) data.getSerializableExtra("data");
                    doLogin(clientAuthMult.getCompId());
                    break;
                default:
                    break;
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The posting dialog is always dismissed. A null or empty list leaves the user on this screen,
     * while a non-empty list opens the picker under request code 2.
     */
    @Override
    public final void onLoginMultiEnterprise(List<ClientAuthMult> list) {
        dismissDialog();
        if (list != null && list.size() > 0) {
            Intent intent1 = new Intent(this, LoginPickCompanyActivity.class);
            intent1.putExtra("compInfoList", (Serializable) list);
            startActivityForResult(intent1, 2);
        }
    }

    /**
     * Each time the screen returns to the foreground, AppUpdaterUI.finishInstance is called.
     */
    @Override
    public final void onResume() {
        super.onResume();
        AppUpdaterUI.finishInstance();
    }

    @Override
    public final void setSystemStatusBar() {
        StatusBarCompat.applyStatusBar(getWindow(), Color.TRANSPARENT, true);
    }

    /**
     * RESULT_OK is set before any early return, so a caller sees success even when no client info
     * is stored.
     */
    @Override
    public final void onLoginSuccess(RXClientInfo icc) {
        setResult(Activity.RESULT_OK);
        dismissDialog();
        AppMgr.checkInit();
        if (AppMgr.getClientInfo() == null) {
            return;
        }

        // fmpasswd equal to "1" forces the change-password screen and closes this activity. The
        // current field text is passed along as the old password.
        String fmpasswd = AppMgr.getClientInfo().getFmpasswd();
        String password = mPasswordPv.getPassword();
        // 1 表示需要强制修改密码
        if ("1".equals(fmpasswd)) {
            InviteUserManager.openModifyPassword(LoginActivity.this, SettingAccountInfoActivity.MODIFY_PASSWORD, password, -1);
            finish();
            return;
        }

        // A password that passed the login-time check but fails TextHelper.isPasswordValid also
        // forces the change-password screen, after a toast about the password rules.
        if (!TextHelper.isPasswordValid(psw)) {
            ToastUtil2.showToastMessage(getString(R.string.input_psw_limit), Toast.LENGTH_SHORT);
            InviteUserManager.openModifyPassword(LoginActivity.this, SettingAccountInfoActivity.MODIFY_PASSWORD, password, -1);
            finish();
            return;
        }
        // The broadcast is limited to this app's package. It asks for the enterprise contacts
        // download, whose result comes back through the two actions in getReceiverAction.
        Intent intent = new Intent("com.yuntongxun.action.intent.downloadenterprise");
        intent.setData(Uri.parse("download://com.yuntongxun.plugin.contacts/contacts?internal=true"));
        intent.setPackage(getPackageName());
        sendBroadcast(intent);
        // The SDK is started in FORCE_LOGIN mode before the presenter opens the launcher.
        SDKCoreHelper.initWithMode(getApplicationContext(), ECInitParams.LoginMode.FORCE_LOGIN);
        ((LoginPresenter) mPresenter).openLauncher(this);
    }

    /**
     * The server's message is shown in a dialog with an empty title, and the posting dialog is
     * closed.
     */
    @Override
    public final void onLoginFailed(String code, String errorMsg) {
        DialogUtil.showMessageDialog(LoginActivity.this, "", errorMsg);
        dismissDialog();
    }

    @Override
    public final void onInputSubmit(String address) {
        dismissDialog();
        ToastUtil2.showToastMessage(address, 0);
    }



    /**
     * A ServerFaceImageEvent, delivered on the main thread mode, simply closes the login screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onServerFaceImageEvent(ServerFaceImageEvent event) {
        finish();
    }
}
