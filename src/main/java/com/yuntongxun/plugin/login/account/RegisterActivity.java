/*
 * Runs the sign-up screen. The user enters a mobile number, an image captcha, an SMS code, a
 * password twice and an optional invite code. The SMS request sends the captcha key from
 * refreshVerifyCode along with the typed image code. The register request runs only after local
 * checks pass. The ConnectionListener callbacks close the posting dialog: onFinish returns to
 * LoginActivity, and onError shows the message and fetches a new captcha. Helper classes from
 * app.core are built with this activity and reach its private state through the static accessors.
 * Those accessors include the SMS flag, the countdown timer and the register button state.
 */
package com.yuntongxun.plugin.login.account;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.common.view.YtxCustomizedButton;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.baseview.VerifyCodeView;
import com.yuntongxun.plugin.login.common.LoginCheckUtils;
import com.yuntongxun.plugin.login.net.model.GetRegisterSMS;
import com.yuntongxun.plugin.login.net.model.RegisterRequest;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import java.util.regex.Pattern;

import app.core.BasePresenter;
import app.core.ConnectionListener;
import app.core.Envelope;
import app.core.InviteUserManager;
import app.core.LoginApi;
import app.core.PasswordConfirmShowListener;
import app.core.PasswordShowListener;
import app.core.RegisterCallback;
import app.core.RegisterClickListener;
import app.core.RegisterPresenter;
import app.core.RegisterTextWatcher;
import app.core.RequestWrapper;
import app.core.ResendCountDownTimer;
import app.core.SendSmsCallback;
import app.core.ToastUtil2;
import app.core.WebUrlHelper;

public class RegisterActivity extends SuperPresenterActivity implements View.OnClickListener, ConnectionListener {

    /**
     * Passed as the second argument of every ToastUtil2 call in this class.
     */
    public final static int DEFAULT_VALUE = 0;


    private static final String TAG = "RegisterActivity";

    private EditText mMobileEt;
    private EditText mImgCodeEt;
    private VerifyCodeView mVerifyCodeView;
    /**
     * Key paired with the captcha image now on screen. It is sent together with the typed image
     * code, so it must come from the same refreshVerifyCode call as that image. It is empty until
     * onCreate fetches the first captcha.
     */
    private String mCodeKey = "";

    private EditText mSmsCodeEt;

    private EditText mPwdEt;
    private EditText mPwdConfirmEt;

    private EditText mInviteCodeEt;

    private View mMobileClear;
    private View mInviteClear;

    private CheckBox mPwdShowCb;
    private CheckBox mPwdConfirmShowCb;
    private AppCompatButton mGetSmsBtn;

    private YtxCustomizedButton mRegisterBtn;


    private static final long SMS_COUNT_DOWN_INTERVAL = 1000;
    private static final int SMS_COUNT_DOWN_TIME = 60;
    /**
     * Set only through markSmsSent and read through hasGetSms; nothing in this class clears it
     * again.
     */
    private boolean mHasGetSMS = false;
    private CountDownTimer mSMSCountDownTimer;
    /**
     * True from startSmsCountDown until resetCounting or onDestroy.
     */
    private boolean mIsCounting = false;


    /**
     * Both bounds are inclusive: lengths 8 through 16 pass, while 7 or 17 characters get the
     * format-error toast.
     */
    private static final int PWD_MIN_LENGTH = 8;
    private static final int PWD_MAX_LENGTH = 16;
    // 密码格式：字母 + 数字 + 特殊符号，各至少 1 个
    private static final Pattern PWD_PATTERN = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)(?=.*[^A-Za-z0-9]).+$");

    /**
     * These static accessors and mutators let the app.core listeners, watcher and timer, which
     * hold only this activity, read and change its private fields. They are valid only after
     * onCreate has assigned the views.
     */
    public static AppCompatButton getGetSmsBtn(RegisterActivity activity) {
        return activity.mGetSmsBtn;
    }

    public static boolean hasGetSms(RegisterActivity activity) {
        return activity.mHasGetSMS;
    }

    public static EditText getPwdConfirmEt(RegisterActivity activity) {
        return activity.mPwdConfirmEt;
    }

    public static EditText getPwdEt(RegisterActivity activity) {
        return activity.mPwdEt;
    }

    public static void markSmsSent(RegisterActivity activity) {
        activity.mHasGetSMS = true;
    }

    public static void resetCounting(RegisterActivity activity) {
        activity.mIsCounting = false;
    }

    // 手机号、短信验证码、密码、确认密码都不为空时才可注册
    public static void updateRegisterBtnState(RegisterActivity activity) {
        // The image code and invite code are not part of this check, so the button can be enabled
        // while they are empty. Format rules are checked only on submit in onClick.
        boolean mobileEmpty = TextUtils.isEmpty(activity.mMobileEt.getText());
        boolean smsCodeEmpty = TextUtils.isEmpty(activity.mSmsCodeEt.getText());
        boolean pwdEmpty = TextUtils.isEmpty(activity.mPwdEt.getText());
        boolean pwdConfirmEmpty = TextUtils.isEmpty(activity.mPwdConfirmEt.getText());
        activity.mRegisterBtn.setEnabled(!mobileEmpty && !smsCodeEmpty && !pwdEmpty && !pwdConfirmEmpty);
    }

    public static void startSmsCountDown(RegisterActivity activity) {
        // Any running timer is cancelled first, so two timers never drive the same button at once.
        if (activity.mSMSCountDownTimer != null) {
            activity.mSMSCountDownTimer.cancel();
            activity.mSMSCountDownTimer = null;
        }
        activity.mIsCounting = true;
        // The send button is disabled here before the new timer starts.
        activity.mGetSmsBtn.setEnabled(false);
        activity.mSMSCountDownTimer = new ResendCountDownTimer(activity);
        activity.mSMSCountDownTimer.start();
    }

    // 切换密码明文/密文显示，并把光标移到末尾
    public static void setPasswordVisible(RegisterActivity activity, EditText et, boolean visible) {
        // A null field makes the call do nothing.
        if (et == null) {
            return;
        }
        if (visible) {
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
        } else {
            et.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        }
        // An empty Editable gives a length of 0, so the caret goes to position 0.
        et.setSelection(et.getText() == null ? 0 : et.getText().length());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }


    @Override
    public BasePresenter getPresenter() {
        // Returns the existing presenter cast to RegisterPresenter. While mPresenter is null,
        // every call builds a new instance.
        return mPresenter != null ? (RegisterPresenter) mPresenter : new RegisterPresenter();
    }


    @Override
    public void onClick(View v) {
        // Three branches are chosen by view id: send SMS, submit registration, and open the
        // usage/privacy page.
        int id = v.getId();
        if (id == R.id.register_get_sms_btn) {
            hideSoftKeyboard();
            String mobile = EntityUtils.getTrimmedText(mMobileEt);
            String imgCode = EntityUtils.getTrimmedText(mImgCodeEt);
            // Checks run in order and stop at the first failure: empty mobile, invalid mobile,
            // then empty image code.
            if (TextUtils.isEmpty(mobile)) {
                ToastUtil2.showToastRes(R.string.input_mobile, DEFAULT_VALUE);
                return;
            }
            // When checkMobileInvalid returns true, this branch returns without showing its own
            // toast.
            if (LoginCheckUtils.checkMobileInvalid(mobile)) {
                return;
            }
            if (TextUtils.isEmpty(imgCode)) {
                ToastUtil2.showToastRes(R.string.str_write_pic_verify_code, DEFAULT_VALUE);
                return;
            }
            // The posting dialog stays up until a callback dismisses it; onError calls
            // dismissDialog.
            showPostingDialog(R.string.str_sending_sms);
            SendSmsCallback callback = new SendSmsCallback(this);
            LoginApi loginApi = BaseRequestService.getRetrofit().create(LoginApi.class);
            // The request carries mCodeKey, so an image code typed against an older captcha will
            // not pair with the current key.
            GetRegisterSMS request = new GetRegisterSMS(mobile, mCodeKey, imgCode);
            // The request is wrapped in an Envelope inside a RequestWrapper and sent
            // asynchronously; SendSmsCallback receives this activity.
            loginApi.getRegisterSMS(new RequestWrapper<>(new Envelope<>(request))).enqueue(callback);
        } else if (id == R.id.register_submit_btn) {
            hideSoftKeyboard();
            String mobile = EntityUtils.getTrimmedText(mMobileEt);
            String smsCode = EntityUtils.getTrimmedText(mSmsCodeEt);
            // The two password fields are not trimmed, unlike the other fields. Leading or
            // trailing spaces count toward the 8–16 length, and they must match in the
            // confirmation.
            String pwd = mPwdEt.getText().toString();
            String pwdConfirm = mPwdConfirmEt.getText().toString();
            String inviteCode = EntityUtils.getTrimmedText(mInviteCodeEt);
            if (TextUtils.isEmpty(mobile)) {
                ToastUtil2.showToastRes(R.string.input_mobile, DEFAULT_VALUE);
                return;
            }
            if (LoginCheckUtils.checkMobileInvalid(mobile)) {
                return;
            }
            if (TextUtils.isEmpty(smsCode)) {
                ToastUtil2.showToastRes(R.string.str_input_sms_code, DEFAULT_VALUE);
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                ToastUtil2.showToastRes(R.string.str_input_pwd_hint, DEFAULT_VALUE);
                return;
            }
            // Length is checked before the pattern, but both failures show the same format-error
            // toast.
            if (pwd.length() < PWD_MIN_LENGTH || pwd.length() > PWD_MAX_LENGTH) {
                ToastUtil2.showToastRes(R.string.str_pwd_format_error, DEFAULT_VALUE);
                return;
            }
            if (!PWD_PATTERN.matcher(pwd).matches()) {
                ToastUtil2.showToastRes(R.string.str_pwd_format_error, DEFAULT_VALUE);
                return;
            }
            if (TextUtils.isEmpty(pwdConfirm)) {
                ToastUtil2.showToastRes(R.string.str_input_confirm_pwd_hint, DEFAULT_VALUE);
                return;
            }
            // The comparison is exact and case-sensitive, so "Abc12345!" and "abc12345!" do not
            // match.
            if (!pwd.equals(pwdConfirm)) {
                ToastUtil2.showToastRes(R.string.str_pwd_not_match, DEFAULT_VALUE);
                return;
            }
            showPostingDialog(R.string.str_register_posting);
            // The register request is sent only when a presenter exists. Its callback is handed
            // the presenter, not the activity.
            if (mPresenter != null) {
                RegisterPresenter presenter = (RegisterPresenter) mPresenter;
                RegisterCallback callback = new RegisterCallback(presenter);
                BaseRequestService.getRetrofit().create(LoginApi.class)
                        .register(new RequestWrapper<>(new Envelope<>(new RegisterRequest(mobile, pwd, smsCode, inviteCode))))
                        .enqueue(callback);
            }
        }else if(id == R.id.tv_rongxin_useinfo){
            // Opens the privacy policy URL from the app config. A fixed URL is used when the
            // config or its privacy setting is null.
            WebUrlHelper.openWebView(this,
                    (AppMgr.getAppConfig() == null || AppMgr.getAppConfig().getPrivacysetting() == null) ? "https://privacy.example/privacy.html" : AppMgr.getAppConfig().getPrivacysetting().getPrivacypolicy(),
                    getString(R.string.str_rongxin_use),
                    false,
                    "",
                    false);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The fields assigned below are what the static helpers read, so those helpers rely on
        // onCreate having run.
        super.onCreate(savedInstanceState);
        setActionBarTitle(R.string.str_new_user_register);
        mMobileEt = findViewById(R.id.register_mobile_et);
        mImgCodeEt = findViewById(R.id.register_img_code_et);
        mVerifyCodeView = findViewById(R.id.register_verify_code_view);
        mSmsCodeEt = findViewById(R.id.register_sms_code_et);
        mPwdEt = findViewById(R.id.register_pwd_et);
        mPwdConfirmEt = findViewById(R.id.register_pwd_confirm_et);
        mInviteCodeEt = findViewById(R.id.register_invite_code_et);

        mMobileClear = findViewById(R.id.register_mobile_clear);
        mInviteClear = findViewById(R.id.register_invite_clear);

        mPwdShowCb = findViewById(R.id.register_pwd_show_cb);
        mPwdConfirmShowCb = findViewById(R.id.register_pwd_confirm_show_cb);
        mGetSmsBtn = findViewById(R.id.register_get_sms_btn);
        mRegisterBtn = findViewById(R.id.register_submit_btn);

        mRegisterBtn.setOnClickListener(this);
        mGetSmsBtn.setOnClickListener(this);
        findViewById(R.id.tv_rongxin_useinfo).setOnClickListener(this);

        // Only the mobile and invite fields get clear buttons.
        bindClearButton(mMobileEt, mMobileClear);
        bindClearButton(mInviteCodeEt, mInviteClear);

        mPwdShowCb.setOnCheckedChangeListener(new PasswordShowListener(this));
        mPwdConfirmShowCb.setOnCheckedChangeListener(new PasswordConfirmShowListener(this));

        mVerifyCodeView.setOnClickListener(new RegisterClickListener(this));

        // One watcher is shared by five fields. The invite field is not watched, which matches
        // updateRegisterBtnState ignoring it.
        RegisterTextWatcher textWatcher = new RegisterTextWatcher(this);
        mMobileEt.addTextChangedListener(textWatcher);
        mImgCodeEt.addTextChangedListener(textWatcher);
        mSmsCodeEt.addTextChangedListener(textWatcher);
        mPwdEt.addTextChangedListener(textWatcher);
        mPwdConfirmEt.addTextChangedListener(textWatcher);

        // The first captcha and its key are fetched here, so an SMS request can carry a key from
        // the start.
        refreshVerifyCode();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops ticks from reaching the views after the activity is
        // destroyed.
        if (mSMSCountDownTimer != null) {
            mSMSCountDownTimer.cancel();
            mSMSCountDownTimer = null;
        }
        mIsCounting = false;
        super.onDestroy();
    }


    @Override
    public void onError(String message) {
        // Dismisses the dialog, shows the server message, then refreshes the captcha. The refresh
        // also clears the typed image code, so the next SMS request needs a new image code.
        dismissDialog();
        ToastUtil2.showToastMessage(message, DEFAULT_VALUE);
        refreshVerifyCode();
    }

    @Override
    public void onFinish() {
        dismissDialog();
        ToastUtil2.showToastRes(R.string.str_register_success, DEFAULT_VALUE);
        Intent intent = new Intent(this, LoginActivity.class);
        // With CLEAR_TOP, if a LoginActivity is already in the task, the activities above it are
        // removed and it is brought forward. This screen is then finished as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    public void bindClearButton(final EditText et, final View clearBtn) {
        // If either view is null, nothing is bound.
        if (et == null || clearBtn == null) return;
        clearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et.setText("");
            }
        });
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear button shows only while the field is focused and non-empty. For
                // example, typing "1" into the focused field shows it, and deleting that character
                // hides it.
                clearBtn.setVisibility(et.hasFocus() && s.length() > 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Covers focus changes, which the text watcher misses. Leaving a non-empty field
                // hides the button, and returning to it shows the button again.
                clearBtn.setVisibility(hasFocus && et.getText().length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void refreshVerifyCode() {
        // Clears the old image code before the new captcha arrives, so a stale code is never sent
        // with the new key.
        mImgCodeEt.setText("");
        // Stores the key returned with the new image in mCodeKey, replacing the previous one.
        mCodeKey = InviteUserManager.fetchImageCaptcha(mVerifyCodeView, mVerifyCodeView.getVerifyCodePic());
    }


}
