/*
 * Runs the conference plugin's login screen. In onCreate it restores the last account and account
 * type from AppMgr, then shows or hides rows depending on whether an earlier login exists. It also
 * wires the click, focus and text listeners and loads the first image verify code. doLogin reads
 * the fields and picks a PurposeType from the selector label. It sends the account, password,
 * verify-code key and typed code to LoginPresenter2. The presenter answers through onLoginSuccess,
 * onLoginFailed, onInputSubmit or onLoginMultiEnterprise. State shared across these steps includes
 * codeKey, which every refreshVerifyCode replaces, and psw, which doLogin records for
 * onLoginSuccess. The static getters give helper objects that receive the activity access to its
 * private views.
 */
package com.yuntongxun.plugin.login.account;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.yuntongxun.ecsdk.ECInitParams;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.SDKCoreHelper;
import com.yuntongxun.plugin.common.common.base.CCPClearEditText;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.baseview.ResizeLayout;
import com.yuntongxun.plugin.login.baseview.VerifyCodeView;
import com.yuntongxun.plugin.login.common.LoginCheckUtils;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.plugin.login.net.model.ClientAuthMult;
import com.yuntongxun.plugin.login.pcenter.SettingAccountInfoActivity;
import com.yuntongxun.plugin.login.pcenter.SettingPhoneNumInputActivity;
import com.yuntongxun.plugin.login.serverinfo.SettingServerInfoActivity;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.core.ActionMenu;
import app.core.AppConfig;
import app.core.BackwardSupportUtil;
import app.core.BasePresenter;
import app.core.BusinessMenuCreator;
import app.core.TextHelper;
import app.core.ContactsRetryView;
import app.core.ConfPasswordClearWatcher;
import app.core.DialogHelper;
import app.core.FlymeUtils;
import app.core.IntentActions;
import app.core.InviteUserManager;
import app.core.LoginPluginClickListener;
import app.core.LoginPresenter2;
import app.core.LoginScrollRunnable2;
import app.core.MenuHelper;
import app.core.MiscUtils;
import okhttp3.HttpUrl;
import app.core.ScrollDownTask;
import app.core.ScrollToTopRunnable;
import app.core.SelectAccountTypeCallback;
import app.core.StatusBarCompat;
import app.core.StatusBarUtils;
import app.core.StringUtils2;
import app.core.ToastUtil2;
import app.core.ArrowStateWatcher;

/**
 * 登陆界面
 */
public class LoginActivityOfConfPlugin extends SuperPresenterActivity implements View.OnClickListener, ContactsRetryView {

    private static final String TAG = LoginActivityOfConfPlugin.class.getSimpleName();
    private final static boolean VERIFYCODE_MUST = false;

    public final static int DEFAULT_INDEX = 0;


    private View sign_re;
    private View login_re;
    private ImageView login_iv;
    private TextView password_tv;
    private View verifyCodeLl;
    private View login_num_ll;

    private CCPClearEditText previousNumTv;
    private TextView verify_code;
    private TextView forgetPwdTv;

    private CCPClearEditText passwordEt;
    private CCPClearEditText verifyCodeEt;
    private CCPClearEditText mInviteCodeView;
    private CCPClearEditText imgCodeEt;
    private VerifyCodeView mVerifyCodeView;

    private Button verifyCodeBtn;

    /**
     * Set true in onCreate only when AppMgr has a last login account; it makes the account row and
     * the login controls visible and hides the SMS verify-code row.
     */
    private boolean hasLogin = false;
    /**
     * Decides whether doLogin reads the SMS verify-code field; onCreate clears it when an earlier
     * account exists.
     */
    private boolean needVerify = true;
    /**
     * Last login account from AppMgr, or whatever AppMgr returns when there is none; it is
     * restored into the account field whenever the user reselects historyType in the type menu.
     */
    private String previousPhoneNum = "";
    /**
     * Trimmed password captured by doLogin, so onLoginSuccess checks the password that was
     * submitted.
     */
    private String psw = "";
    private int restTime = 60;

    /**
     * Key returned by InviteUserManager.loadVerifyCode for the image currently shown; it is sent
     * with the typed image code and replaced on every refresh, so the two always refer to the
     * latest image.
     */
    private String codeKey = "";
    private ResizeLayout mResizeLayout;
    // Scrolls to the focused input when the layout is resized
    ResizeLayout.OnResizeLayoutSizeChangedListener mOnResizeLayoutSizeChangedListener =
            new ResizeLayout.OnResizeLayoutSizeChangedListener() {
                @Override
                public void onSizeChanged() {
                    // Any size change of the resize layout reruns the same focus-based scroll
                    // choice used by the focus listener.
                    LoginActivityOfConfPlugin.scrollToFocusedField(LoginActivityOfConfPlugin.this);
                }
            };
    private ScrollView mScrollView;
    View.OnFocusChangeListener mOnFocusChangeListener =
            new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // Only gaining focus scrolls, so moving focus between two fields triggers one
                    // scroll rather than two.
                    if (!hasFocus) {
                        return;
                    }
                    LoginActivityOfConfPlugin.scrollToFocusedField(LoginActivityOfConfPlugin.this);
                }
            };


    private Runnable mScrollToBottom = new Runnable() {
        @Override
        public void run() {
        }
    };

    /**
     * These static getters expose private views to helper classes that are handed this activity,
     * such as the scroll runnables and text watchers.
     */
    public static ImageView getLoginIv(LoginActivityOfConfPlugin plugin) {
        return plugin.login_iv;
    }

    public static CCPClearEditText getInviteCodeView(LoginActivityOfConfPlugin plugin) {
        return plugin.mInviteCodeView;
    }

    public static ScrollView getScrollView(LoginActivityOfConfPlugin plugin) {
        return plugin.mScrollView;
    }

    public static CCPClearEditText getPasswordEt(LoginActivityOfConfPlugin plugin) {
        return plugin.passwordEt;
    }

    public static CCPClearEditText getPreviousNumTv(LoginActivityOfConfPlugin plugin) {
        return plugin.previousNumTv;
    }

    public static TextView getSelectAccountTypeView(LoginActivityOfConfPlugin plugin) {
        return plugin.tvSelectAccoutType;
    }

    /**
     * 当弹出输入框时滚动布局
     */
    public static void scrollToFocusedField(LoginActivityOfConfPlugin plugin) {
        // The checks run in a fixed order: image code field, then password, then invite code, else
        // the default runnable. The image-code case posts through the fix_bottom_lv view's queue,
        // while the others go through ECHandlerHelper on the UI thread.
        if (plugin.imgCodeEt.isFocused()) {
            plugin.findViewById(R.id.fix_bottom_lv).post(new ScrollDownTask(plugin));
        } else if (plugin.passwordEt.isFocused()) {
            ECHandlerHelper.postRunnOnUI(new ScrollToTopRunnable(plugin));
        } else if (plugin.mInviteCodeView.isFocused()) {
            ECHandlerHelper.postRunnOnUI(new LoginScrollRunnable2(plugin));
        } else {
            ECHandlerHelper.postRunnOnUI(plugin.mScrollToBottom);
        }
    }

    private String historyType;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDisplayHomeAsUpEnabled(false);
        // Action menu item 0 starts hidden and is shown below only when an earlier account exists.
        setSingleActionMenuItemVisibility(0, false);
        previousPhoneNum = AppMgr.getLastLoginAccount();
        historyType = AppMgr.getLastLoginType();
        MiscUtils.appendAndLogDebug(new StringBuilder("[onCreate] previousPhoneNum:"), this.previousPhoneNum, TAG);

        // On a first login the account is empty, so hasLogin stays false and needVerify stays
        // true.
        if (!TextUtils.isEmpty(previousPhoneNum)) {
            hasLogin = true;
            needVerify = false;
            setSingleActionMenuItemVisibility(0, true);
        }

        sign_re = findViewById(R.id.sign_re);
        login_re = findViewById(R.id.login_re);
        login_iv = (ImageView) findViewById(R.id.login_iv);
        password_tv = (TextView) findViewById(R.id.password_tv);
        verifyCodeLl = findViewById(R.id.verify_code_ll);
        login_num_ll = findViewById(R.id.login_num_ll);

        previousNumTv = (CCPClearEditText) findViewById(R.id.previous_login_num);
        mInviteCodeView = (CCPClearEditText) findViewById(R.id.invite_code);
        tvSelectAccoutType = (TextView) findViewById(R.id.tv_select_accout_type);
        // The label text set here is what doLogin later compares to choose the login type. An
        // empty or unrecognised historyType leaves the label as the layout defines it.
        if (!TextUtils.isEmpty(historyType)) {
            if (historyType.equals(LoginCheckUtils.PurposeType.Account.getValue())) {
                tvSelectAccoutType.setText(getString(R.string.app_accout));
            } else if (historyType.equals(LoginCheckUtils.PurposeType.PhoneNumber.getValue())) {
                tvSelectAccoutType.setText(getString(R.string.app_phone));
            } else if (historyType.equals(LoginCheckUtils.PurposeType.Email.getValue())) {
                tvSelectAccoutType.setText(getString(R.string.app_email));
            } else if (historyType.equals(LoginCheckUtils.PurposeType.JOBNUMBER.getValue())) {
                tvSelectAccoutType.setText(getString(R.string.app_job_number));
            }
        }

        tvSelectAccoutType.setOnClickListener(this);
        // The hint is wrapped in a size span of 14dp converted to pixels for this screen.
        mInviteCodeView.setHint(
                BackwardSupportUtil.createSizedSpan(
                        BackwardSupportUtil.dipToPx(14, this),
                        getString(R.string.login_prompt_invite_code_hint)));
        // The invite-code field appears only when there is no earlier account and
        // AppConfig.INVITE_CODE is on.
        boolean enable = StringUtils2.isEmpty(previousPhoneNum) && AppConfig.INVITE_CODE;
        mInviteCodeView.setVisibility(enable ? View.VISIBLE : View.GONE);

        if (hasLogin) {
            login_num_ll.setVisibility(View.VISIBLE);
            verifyCodeLl.setVisibility(View.GONE);
            sign_re.setVisibility(View.VISIBLE);
            login_re.setVisibility(View.VISIBLE);
        }
        verify_code = (TextView) findViewById(R.id.verify_code);
        passwordEt = (CCPClearEditText) findViewById(R.id.password);

        previousNumTv.setText(previousPhoneNum);
        login_iv.setOnClickListener(this);

        verifyCodeEt = (CCPClearEditText) findViewById(R.id.verify_code);
        verifyCodeBtn = (Button) findViewById(R.id.get_verify_code);
        verifyCodeBtn.setOnClickListener(this);
        forgetPwdTv = (TextView) findViewById(R.id.tv_forgetPwd);
        forgetPwdTv.setOnClickListener(this);

        passwordEt.addTextChangedListener(new ArrowStateWatcher(this));
        previousNumTv.addTextChangedListener(new ConfPasswordClearWatcher(this));
        mVerifyCodeView = (VerifyCodeView) findViewById(R.id.verifyCodeView);
        mVerifyCodeView.setOnClickListener(new LoginPluginClickListener(this));
        imgCodeEt = (CCPClearEditText) findViewById(R.id.verifyCodeEt);
        mScrollView = (ScrollView) findViewById(R.id.ytx_scrollView);
        // All three fields share one listener, which routes through scrollToFocusedField.
        passwordEt.setOnFocusChangeListener(mOnFocusChangeListener);
        mInviteCodeView.setOnFocusChangeListener(mOnFocusChangeListener);
        imgCodeEt.setOnFocusChangeListener(mOnFocusChangeListener);
        
        // The first image code loads here so that codeKey is set before any login attempt.
        refreshVerifyCode();

        forgetPwdTv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                Intent intent = new Intent(LoginActivityOfConfPlugin.this, SettingServerInfoActivity.class);
                startActivity(intent);
                return true;
            }
        });

        login_re.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                DialogHelper.showEditDialog(LoginActivityOfConfPlugin.this, getString(R.string.ytx_please_enter_pbs_address),
                        AppConfig.BASE_URL, null, getString(R.string.ytx_please_enter_pbs_address_hint), false, new DialogHelper.OnEditClickListener() {
                            @Override
                            public boolean onEditClick(CharSequence input) {
                                String url = input.toString();
                                // The scheme must be http, https, ftp or ftps, and the host must
                                // start and end with a letter or digit. It may be followed by a
                                // port and path characters. matches() requires the whole input to
                                // fit, not just a part of it.
                                Pattern pattern = Pattern.compile("(ht|f)tp(s?)\\:\\/\\/[0-9a-zA-Z]([-.\\w]*[0-9a-zA-Z])*(:(0-9)*)*(\\/?)([a-zA-Z0-9\\-\\.\\?\\,\\'\\/\\\\&%\\+\\$#_=]*)?", Pattern.CASE_INSENSITIVE);
                                boolean isUrl = false;
                                // Empty input skips matching and leaves isUrl false, so the error
                                // toast is shown.
                                if (!StringUtils2.isEmpty(url)) {
                                    Matcher mat = pattern.matcher(url);
                                    isUrl = mat.matches();
                                }
                                if (!isUrl) {
                                    ToastUtil2.showToastRes(R.string.ytx_pbs_address_error, Toast.LENGTH_SHORT);
                                    return true;
                                }
                                HttpUrl uri = null;
                                // A parse failure leaves uri null and falls into the same error
                                // toast below.
                                try {
                                    uri = HttpUrl.parse(input.toString());
                                } catch (IllegalArgumentException e) {
                                }
                                // Even an address that passes the pattern and parses is rejected
                                // unless it ends with "/".
                                if (uri == null || !input.toString().endsWith("/")) {
                                    ToastUtil2.showToastRes(R.string.ytx_pbs_address_error, Toast.LENGTH_SHORT);
                                    return true;
                                }
                                // The order is save, then reload the server config, then refresh
                                // the image code, so that a new image and codeKey are fetched
                                // after the address changes.
                                AppMgr.putSetting(ECPreferenceSettings.SETTINGS_SERVERIP, input.toString());
                                AppConfig.reloadServerConfig();
                                refreshVerifyCode();
                                ToastUtil2.showToastRes(R.string.ytx_pbs_address_success, Toast.LENGTH_SHORT);
                                return true;
                            }
                        });
                return false;
            }
        });

        // An "update_password" extra clears the password field and shows a toast. A dialog task
        // then runs 500 ms later on a new Handler.
        if (getIntent().getBooleanExtra("update_password", false)) {
            passwordEt.setText("");
            new Handler().postDelayed(new ConfPluginPwdChangedDialogTask(LoginActivityOfConfPlugin.this), 500);
            ToastUtil2.showToastMessage(getString(R.string.login_password_has_been_changed_please_log_in_again), Toast.LENGTH_SHORT);
        }

        // 沉浸式状态栏
        StatusBarCompat.setLightStatusBar(this, getResources().getColor(com.yuntongxun.plugin.common.R.color.action_bar_color));
        StatusBarUtils.initStatusBar(this);
        // Flyme builds are detected by the Build.DISPLAY prefix and receive their extra status bar
        // handling.
        if (Build.DISPLAY.startsWith("Flyme")) {
            FlymeUtils.setupStatusBar(this);
        }
        // The placeholder view is resized to the status bar height so the content below starts
        // under the bar.
        View statusBarView = findViewById(R.id.ytx_status_bar_view);
        statusBarView.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, StatusBarUtils.getStatusBarHeight(statusBarView.getContext())));
        statusBarView.requestLayout();
    }

    /**
     * The typed image code belonged to the old image, so it is cleared at the same time codeKey is
     * replaced.
     */
    public final void refreshVerifyCode() {
        imgCodeEt.setText("");
        codeKey = InviteUserManager.fetchImageCaptcha(mVerifyCodeView, mVerifyCodeView.getVerifyCodePic());
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public final boolean hasActionBar() {
        return false;
    }

    @Override
    public final boolean isEnableSwipe() {
        return false;
    }

    @Override
    public final BasePresenter getPresenter() {
        // Returns the existing presenter when one is set; otherwise each call builds a new
        // LoginPresenter2.
        if (null != mPresenter) {
            return (LoginPresenter2) mPresenter;
        }
        return new LoginPresenter2();
    }

    @Override
    public final void onLoginSuccess(RXClientInfo loginInfo) {
        // Closes the posting dialog that doLogin opened.
        dismissDialog();
        AppMgr.resetState();
        // With no client info the method stops here, and the screen stays open with nothing
        // further done.
        if (AppMgr.getClientInfo() == null) {
            return;
        }
        String pwd = AppMgr.getClientInfo().getFmpasswd();
        String newPwd = passwordEt.getText().toString().trim();

        // An fmpasswd of "1" sends the user to the forced password change with the typed password
        // and closes this screen. The SDK is not started in that case.
        if ("1".equals(pwd)) {   // 登陆之后需要跳转到强制修改密码的界面
            InviteUserManager.openModifyPassword(this, SettingAccountInfoActivity.MODIFY_PASSWORD, newPwd, -1);
            finish();
            return;
        }

        // 密码不符合要求时提示并跳转修改密码
        if (!TextHelper.isPasswordValid(psw)) {
            ToastUtil2.showToastMessage(getString(R.string.input_psw_limit), Toast.LENGTH_SHORT);
            InviteUserManager.openModifyPassword(this, SettingAccountInfoActivity.MODIFY_PASSWORD, newPwd, -1);
            finish();
            return;
        }

        // Only when both password checks pass is the SDK started in FORCE_LOGIN mode and the app
        // restarted through the presenter.
        SDKCoreHelper.initWithMode(getApplicationContext(), ECInitParams.LoginMode.FORCE_LOGIN);
        ((LoginPresenter2) mPresenter).restartApp(LoginActivityOfConfPlugin.this);
    }


    @Override
    public final void onLoginFailed(String errorMsg, String code) {
        dismissDialog();
        // After a failure, the next attempt gets a new image and codeKey, and the typed code is
        // cleared.
        refreshVerifyCode();
    }

    @Override
    public final void onInputSubmit(String errorMsg) {
        dismissDialog();
        // Presenter-side input errors only close the dialog and show the message; the image code
        // is kept.
        ToastUtil2.showToastMessage(errorMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public final String[] getReceiverAction() {
        return new String[]{IntentActions.DOWNLOAD_ENTERPRISE_SUCCESS,
                IntentActions.DOWNLOAD_ENTERPRISE_FAILURE};
    }

    @Override
    public final void onRetry() {
        ToastUtil2.showToastMessage(getString(R.string.login_environment_switch_successfully), Toast.LENGTH_SHORT);
        // After an environment switch, the invite-code field is disabled.
        mInviteCodeView.setEnabled(false);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The arrow shows as active only when the password has more than 7 characters and the
        // account is non-empty. For example, 8 characters gives arrow_press, while 7 characters or
        // an empty account gives arrow_disable.
        login_iv.setImageDrawable(passwordEt.length() > 7 && previousNumTv.getText().length() > 0 ? getResources().getDrawable(R.mipmap.arrow_press) : getResources().getDrawable(R.mipmap.arrow_disable));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_register) {
            Intent intent = new Intent(LoginActivityOfConfPlugin.this, RegisterActivity.class);
            startActivity(intent);
        } else if (v.getId() == R.id.get_verify_code) {
            // 获取验证码按钮在此不做处理
        } else if (v.getId() == R.id.tv_forgetPwd) {
            AppMgr.resetState();
            startActivity(new Intent(this, SettingPhoneNumInputActivity.class));
        } else if (v.getId() == R.id.login_iv) {
            // The first attempt has no enterprise id; onLoginMultiEnterprise repeats the call with
            // the chosen compId.
            doLogin("");
        } else if (v.getId() == R.id.tv_select_accout_type) {
            try {
                // The keyboard is hidden and the thread pauses 100 ms before the type menu is
                // toggled.
                hideSoftKeyboard();
                Thread.sleep(100);
                controlPlusSubMenu();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

    }

    private TextView tvSelectAccoutType;

    private AccountTypeMenuAdapter selectAccoutMenuHelper;

    public final void controlPlusSubMenu() {
        // The menu adapter is built once and then reused. Its callback restores previousPhoneNum
        // only when the chosen type equals historyType; any other or empty type clears the account
        // field.
        if (selectAccoutMenuHelper == null) {
            selectAccoutMenuHelper = new AccountTypeMenuAdapter(this);
            selectAccoutMenuHelper.setSelectAccountTypeCallback(new SelectAccountTypeCallback() {
                @Override
                public void onSelectedAccountType(String type) {
                    if (!TextUtils.isEmpty(type)) {
                        if (type.equals(historyType)) {
                            previousNumTv.setText(previousPhoneNum);
                        } else {
                            previousNumTv.setText("");
                        }
                    } else {
                        previousNumTv.setText("");
                    }
                }
            });
        }
        // A tap while the menu is showing closes it, so the selector acts as a toggle.
        if (selectAccoutMenuHelper.isShowing()) {
            selectAccoutMenuHelper.dismiss();
            return;
        }
        selectAccoutMenuHelper.setOnDismissListener(null);
        selectAccoutMenuHelper.setLacation(tvSelectAccoutType, 0, 0);
        selectAccoutMenuHelper.tryShow();
    }

    public final void doLogin(String compId) {
        hideSoftKeyboard();

        // The account is taken untrimmed, while the password below is trimmed.
        String pn = previousNumTv.getText().toString();
        if (TextUtils.isEmpty(pn)) {
            ToastUtil2.showToastRes(R.string.input_mobile, Toast.LENGTH_SHORT);
            return;
        }
        // An invalid account or password returns before the posting dialog is shown.
        if (LoginCheckUtils.checkMobileInvalid(pn)
                || LoginCheckUtils.checkPasswordInvalid(passwordEt.getText().toString())) {
            return;
        }

        showPostingDialog(R.string.login_posting);

        psw = passwordEt.getText().toString().trim();

        // When needVerify is false, the SMS code is treated as empty.
        String pwd = needVerify ? verifyCodeEt.getText().toString() : "";

        String imgPwd = imgCodeEt.getText().toString().trim();
        String inviteCode = mInviteCodeView.getText().toString();
        if (mPresenter == null) {
            return;
        }
        // The login type is chosen by matching the label text against the four account-type
        // strings set in onCreate and by the menu.
        String type =  tvSelectAccoutType.getText().toString();
        if(type.equals(getString(R.string.app_accout))){
            ((LoginPresenter2) mPresenter).login(compId, inviteCode, true, LoginCheckUtils.PurposeType.Account, pn, psw, codeKey, imgPwd);
        }else if(type.equals(getString(R.string.app_phone))){
            ((LoginPresenter2) mPresenter).login(compId, inviteCode, true, LoginCheckUtils.PurposeType.PhoneNumber, pn, psw, codeKey, imgPwd);
        }else if(type.equals(getString(R.string.app_email))){
            ((LoginPresenter2) mPresenter).login(compId, inviteCode, true, LoginCheckUtils.PurposeType.Email, pn, psw, codeKey, imgPwd);
        }else if(type.equals(getString(R.string.app_job_number))){
            ((LoginPresenter2) mPresenter).login(compId, inviteCode, true, LoginCheckUtils.PurposeType.JOBNUMBER, pn, psw, codeKey, imgPwd);
        }

    }

    @Override
    public final void onLoginMultiEnterprise(final List<ClientAuthMult> mults) {
        dismissDialog();
        // A null or empty list closes the dialog and shows no menu.
        if (mults != null && mults.size() > 0) {
            ActionMenu.ActionMenuItemSelectedListener selectListener = new ActionMenu.ActionMenuItemSelectedListener() {
                @Override
                public void OnActionMenuSelected(MenuItem item, int position) {
                    // The menu position indexes mults directly. Picking an entry reruns doLogin
                    // with that compId, which rereads all fields, including the current codeKey.
                    ClientAuthMult mult = mults.get(position);
                    doLogin(mult.getCompId());
                }
            };
            MenuHelper menu = new MenuHelper(getActivity());
            BusinessMenuCreator creator = new BusinessMenuCreator(mults);
            menu.setMenuCreator(creator);
            menu.setOnActionMenuSelectedListener(selectListener);
            menu.show();
        }
    }


}
