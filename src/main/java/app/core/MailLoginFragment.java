/*
 * Runs the mail tab. On activity creation it stores the app's server setting as the mail and
 * sign-on address. It then either wires up an account/password form (its log-in tap signs in on
 * the mail server and opens the inbox, or shows why it was refused) or, when
 * GroupNameCache reports a logged-in state, hides that form and embeds an EmailFragment through
 * the child fragment manager. Embedding also hands the child helpers that hold this fragment,
 * registers a local socket-status receiver and starts an UpdateNotifier, which onDestroy stops.
 * The fragment field is set only in initMailFragment, and both onNewIntent and handleBackPressed
 * forward to it.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.mail.R;

/**
 * <p>显示Email模块的Fragment对象</p>
 */
public class MailLoginFragment extends BaseFragment5 {

    /**
     * The product is 180000 despite the name; it is the interval given to mUpdateNotify.start in
     * initMailFragment.
     */
    private static final long UPDATE_A_MINUTE = 60 * 3 * 1000;
    private static final String SP_MAIL_LOGIN_SUCCESS = "mail_login_success";

    /** The mail server: the app's own server setting. */
    private static String mailUrl() {
        return com.yuntongxun.plugin.common.AppMgr.getSharedPreferences().getString(
                com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings.SETTINGS_SERVERIP.getId(),
                (String) com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings.SETTINGS_SERVERIP.getDefaultValue());
    }

    public View mLauncherView;
    private EmailFragment fragment;
    private static final String TAG = "MailFragment";

    private AttachListener mAttachListener;
    private UpdateNotifier mUpdateNotify;
    private RXAlertDialog mAppKickDialog;

    private EditText etEmailAccount;
    private EditText etEmailPwd;
    private ImageView ivShowPwd;
    private TextView tvLogin;
    private View flMailLoginView;
    /**
     * Read by the eye-icon listener before it is flipped. It starts false, so the first tap runs
     * the branch that sets the hide icon and masks the password, and each later tap alternates.
     */
    private boolean displayPassword = false;
    /**
     * Created in onActivityCreated holding the activity. It receives the trimmed account and
     * password only when a login tap finds both non-empty.
     */
    private StringTriple loginClient;
    /**
     * Written only by mapLoginError, from extension.file, in the FA_NEED_VERIFY_CODE case and in
     * the FA_NEED_VERIFY_CELL case when a stream value is present.
     */
    private String tempSid;
    /**
     * Written only by mapLoginError, from extension.source, in the FA_NEED_VERIFY_CODE case.
     */
    private String verifyImageUrl;
    private Callback<ActivityHolder> callback = new Callback<ActivityHolder>() {
    };

    /** Type of the callback field above; it declares no method. */
    interface Callback<T> {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.new_main_tab_mail;
    }

    @Override
    public final BasePresenter getPresenter() {
        // Returns the existing presenter cast to MailPresenter. When mPresenter is null it builds
        // a new MailPresenter without storing it, so each such call yields a different instance.
        return mPresenter == null ? new MailPresenter() : (MailPresenter) this.mPresenter;
    }

    @Override
    public final void onReleaseTabUI() {

    }

    @Override
    public final void onTabFragmentClick() {

    }


    @Override
    public final void handleReceiver(Context context, Intent intent) {
        // The base class handles the intent first. The null and empty-action checks then end the
        // method, and no action-specific branch follows.
        super.handleReceiver(context, intent);
        if(null == intent){
            return;
        }
        String action = intent.getAction();
        if(TextUtils.isEmpty(action)){
            return;
        }
    }

    @Override
    public final boolean isEnableSwipe() {
        return false;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        FragmentActivity activity = getActivity();
        // The same address is written to the three address keys before any view lookup or
        // login-state check.
        String URL_RONGLIAN_MAIL = mailUrl();
        PreferenceStore.putString((Context) activity, "selrovel_sdk_sso_url", URL_RONGLIAN_MAIL);
        PreferenceStore.putString((Context) activity, "selrovel_sdk_sso_default_url", URL_RONGLIAN_MAIL);
        PreferenceStore.putString((Context) activity, "selrovel_sdk_mail_url", URL_RONGLIAN_MAIL);
         loginClient = new StringTriple();
         loginClient.activity = getActivity();

        // Inflates a parentless copy of the tab layout. The lookups below go through findViewById
        // rather than through this view.
        mLauncherView = getLayoutInflater().inflate(R.layout.new_main_tab_mail, null);

        flMailLoginView = findViewById(R.id.fl_mail_login);
        etEmailAccount = (EditText) findViewById(R.id.username);
        etEmailPwd = (EditText) findViewById(R.id.password);
        ivShowPwd = (AppCompatImageView) findViewById(R.id.show_password);
        tvLogin = (TextView) findViewById(R.id.tv_mail_login);

        // A logged-in state skips all form wiring, so on that path the eye icon, login button and
        // password watcher get no listeners.
        if (GroupNameCache.getInstance(getActivity()).isLoggedIn()) {
            initMailFragment();
        } else {

            ivShowPwd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trace: with displayPassword true, the show icon and visible-password input
                    // type are applied, then the flag becomes false, so the next tap masks the
                    // field again.
                    if (displayPassword) {
                        // 显示密码
                        ivShowPwd.setImageResource(R.mipmap.ic_login_pwd_show);
                        etEmailPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    } else {
                        // 隐藏密码
                        ivShowPwd.setImageResource(R.mipmap.ic_login_pwd_hide);
                        etEmailPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    }
                    displayPassword = !displayPassword;
                }
            });

            tvLogin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String account = etEmailAccount.getText().toString().trim();
                    String pwd = etEmailPwd.getText().toString().trim();
                    // Both values are trimmed first. If either is empty after trimming,
                    // loginClient keeps its previous values and the tap changes nothing.
                    if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(pwd)) {
                        loginClient.accountStr = account;
                        loginClient.passwordString = pwd;
                        login(loginClient);
                    }
                }
            });

            // Only the password field is watched, so the button background depends on whether the
            // password is empty, whatever the account field holds.
            etEmailPwd.addTextChangedListener(new EnableButtonWatcher());

        }

        // Registered on both paths; deliveries of these actions arrive in handleReceiver.
        registerReceiver(new String[]{"com.egfbank.imhengxin_action_firstuser", "com.yuntongxun.Intent_Action_SDK_CONNECT", "com.yuntongxun.RongXin_logout"});

    }

    /**
     * Switches tvLogin between the enabled and disabled backgrounds on every text change. It
     * changes only the drawable, so the click listener stays attached either way.
     */
    class EnableButtonWatcher implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            if (!TextUtils.isEmpty(charSequence)) {
                tvLogin.setBackgroundResource(R.drawable.cp_login_btn_enable);
            } else {
                tvLogin.setBackgroundResource(R.drawable.cp_login_btn_disable);
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // The context is kept only when the host implements AttachListener; otherwise
        // mAttachListener stays null.
        if (context instanceof AttachListener) {
            this.mAttachListener = (AttachListener) context;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // mUpdateNotify exists only after initMailFragment has run, which is why it may be null
        // here.
        if(mUpdateNotify != null) {
            mUpdateNotify.stop();
        }
        mAppKickDialog = null;
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // For this action the intent is read into the embedded fragment before its session is
        // validated. Before initMailFragment has assigned this.fragment the intent is ignored.
        if (this.fragment != null && TextUtils.equals(intent.getAction(), "cn.selrovel.library.action.SELROVEL_EMAIL")) {
            EmailFragment fragment = this.fragment;
            Logger5.info("EmailFragment", "onNewIntent()");
            fragment.readMessageFromIntent(intent);
            fragment.validateSession();
        }
    }

    /**
     * 初始化Mail Fragment对象
     */
    public final void initMailFragment() {

        // The login form is hidden once the mail content takes over the tab.
        if (flMailLoginView != null && flMailLoginView.getVisibility() == View.VISIBLE) {
            flMailLoginView.setVisibility(View.GONE);
        }

        // Compares the content view's bottom with the visible window frame to detect an open
        // keyboard. Example: bottom 2000 and visible bottom 1200 give keypadHeight 800; with a
        // view height of 1800 the threshold is 600, and since 800 > 600 the password input type
        // becomes 0, that is, no input type.
        if (etEmailPwd != null) {
            // 检查是否展开 键盘变化
            final View activityRootView = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            Rect r = new Rect();
            activityRootView.getWindowVisibleDisplayFrame(r);
            int screenHeight = activityRootView.getBottom();
            int keypadHeight = screenHeight - r.bottom;
            if (keypadHeight > activityRootView.getHeight() / 3) {
                etEmailPwd.setInputType(InputType.TYPE_NULL);
            }
        }

        // The container is made visible before the transaction places the new fragment into it.
        findViewById(R.id.frameLayout_mail).setVisibility(View.VISIBLE);

        // Each call creates a new EmailFragment and replaces the previous reference.
        this.fragment = new EmailFragment();
        {
            FragmentManager fragmentManager = getChildFragmentManager();
            //使用CompositeHelper对FragmentTransaction进行封装
            androidx.fragment.app.FragmentTransaction transaction = CompositeHelper.beginFragmentTransaction(fragmentManager, fragmentManager);
            transaction.replace(R.id.frameLayout_mail, this.fragment, null);
            transaction.commit();

            // Both helpers receive this outer fragment, not the EmailFragment they are attached
            // to.
            fragment.attachmentHelper = new MailAttachmentHelper(this);

            fragment.mailCallback = new MailPendingLoader(this);

            // 注册广播监听连接状态
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("cn.selrovel.library.action.ACTION_SOCKET_STATUS_CHANGE");
            // The field receiver is registered for this single action; its onReceive only logs.
            AppContextHolder.registerLocalReceiver(receiver, intentFilter);

            // 更新通知监听
            mUpdateNotify = new UpdateNotifier(new TimerExpiredListener(this), true);
            // Started with the 180000 interval; onDestroy calls stop on it.
            mUpdateNotify.start(UPDATE_A_MINUTE);

            if (mPresenter != null) {
                Log.d(TAG, "onLoginSuccess: ---");
            }
        }
    }


    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public final void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive: ------");
        }
    };

    /**
     * Maps the code string in error.d to a string resource id. 0 means no message, and any
     * unlisted code gives failed_login. Some cases also store values from error.e; for example,
     * FA_NEED_VERIFY_CELL with an empty stream returns error_no_support_sms and leaves tempSid
     * untouched. A null code makes the string switch throw a NullPointerException.
     */
    private int mapLoginError(cn.selrovel.library.open.Error error) {
        String code = error.d;
        ProxyCacheFile extension = error.e;
        switch (code) {
            case "FA_PASSWORD_EXPIRY":
                return R.string.expired_password_reset_it;
            case "FA_PASSWORD_MUST_CHANGE":
                return R.string.easy_password_reset_it;
            case "FA_INVALID_VERIFY_CODE":
                return R.string.input_image_verify_code;
            case "FA_NEED_VERIFY_CODE":
                this.verifyImageUrl = (String) extension.source;
                this.tempSid = (String) extension.file;
                return R.string.input_image_verify_code;
            case "FA_INVALID_VERIFY_CELL":
            case "FA_INVALID_DYNAMIC_PWD":
                return R.string.error_verify_code_wrong;
            case "FA_NEED_DYNAMIC_PWD":
                return 0;
            case "FA_NEED_VERIFY_CELL":
                if (TextUtils.isEmpty((String) extension.stream))
                    return R.string.error_no_support_sms;
                this.tempSid = (String) extension.file;
                return 0;
        }
        return R.string.failed_login;
    }

    /**
     * Logs in on the mail server with the typed account (off the main thread): on success the
     * account is stored for the mail client's later sign-ins and the session opens the inbox; a
     * refusal stores nothing and shows its reason.
     */
    private void login(final StringTriple client) {
        final Context app = client.activity.getApplicationContext();
        new Thread(new Runnable() {
            @Override
            public void run() {
                ItemInfo account = new ItemInfo();
                account.enabled = true;
                account.key = client.accountStr;
                account.value = client.passwordString;
                final cn.selrovel.library.core.auth.response.LoginResponse response = LoginHelper.create(app, account).login();
                client.activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (response.isSuccess()) {
                            PreferenceStore.putString(app, "selrovel_hxphone_username", account.key);
                            PreferenceStore.putString(app, "selrovel_hxphone_password", account.value);
                            PreferenceStore.putString(app, "selrovel_sdk_coremail_sid", response.sid);
                            GroupNameCache.getInstance(app).setLogin(true);
                            if (isAdded()) {
                                initMailFragment();
                            }
                            return;
                        }
                        cn.selrovel.library.open.Error error = new cn.selrovel.library.open.Error();
                        error.d = response.code;
                        error.e = new ProxyCacheFile(response.requestUrl, response.sid, null);
                        int message = mapLoginError(error);
                        if (message != 0) {
                            android.widget.Toast.makeText(app, message, android.widget.Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        }).start();
    }

    /** The embedded EmailFragment (null until initMailFragment ran); read by TimerExpiredListener. */
    static EmailFragment getFragment(MailLoginFragment mailLoginFragment) {
        return mailLoginFragment.fragment;
    }

    public final boolean handleBackPressed() {
        // Back is consumed only when the embedded fragment exists and says it can go back.
        // Otherwise false lets the caller handle the press.
        if (this.fragment != null && this.fragment.canNavigateBack()) {
            this.fragment.handleBack();
            return true;
        }
        return false;
    }


    /** Accessors of the password field's state for its show/hide toggle (PasswordToggleListener). */
    public static boolean isDisplayPassword(MailLoginFragment fragment) {
        return fragment.displayPassword;
    }

    public static void setDisplayPassword(MailLoginFragment fragment, boolean display) {
        fragment.displayPassword = display;
    }

    public static EditText getEtEmailPwd(MailLoginFragment fragment) {
        return fragment.etEmailPwd;
    }

    public static ImageView getIvShowPwd(MailLoginFragment fragment) {
        return fragment.ivShowPwd;
    }
}
