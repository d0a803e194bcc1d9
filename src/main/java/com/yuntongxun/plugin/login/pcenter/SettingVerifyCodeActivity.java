/*
 * Screen where the user types the SMS code sent to the mobile number passed in the intent.
 * onCreate reads the flag, mobile and compId extras and starts a 60-second countdown that keeps
 * the resend view disabled. The flag picks the title and the request verifyCode sends: a code
 * check for the find-password flow, or client auth carrying the password extra for registration.
 * requestVerifyCode asks the server for a new code, with a purpose also chosen from the flag.
 * Static accessors that take the activity as $this give this package's listener classes access to
 * its private views and fields.
 */
package com.yuntongxun.plugin.login.pcenter;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.common.view.YtxCustomizedButton;
import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.common.LoginCheckUtils;
import com.yuntongxun.plugin.login.net.model.CheckSMSCode;
import com.yuntongxun.plugin.login.net.model.GetVerifyCodeResp;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;

import app.core.AccountRequests;
import app.core.ApiResponse3;
import app.core.BasePresenter;
import app.core.CallResponse;
import app.core.DialogHelper;
import app.core.Envelope;
import app.core.LoginApi;
import app.core.RegisterCallback;
import app.core.RequestWrapper;
import app.core.NextClickListener;
import app.core.ToastUtil2;
import app.core.VerifyCodeResultCallback;
import app.core.VerifyCodeWatcher;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import skin.support.content.res.SkinCompatResources;

/**
 * 输入验证码的时候需要先校验你输入的验证码是否一致，这里不是调用发送的接口，而是调用校验的接口
 */
public class SettingVerifyCodeActivity extends SuperPresenterActivity implements View.OnClickListener {

    public static final String TAG = "SettingVerifyCodeActivity";
    private String mFlag;
    private String mobile;
    private TextView mPhoneTv;
    private EditText mVerificationEt;
    private TextView mSeondTv;
    private YtxCustomizedButton mNextTv;
    private ResendCountDownTimer mTimeCount;
    private String mCompId;
    /**
     * Both fields start empty and are sent unchanged as the code key and the code in
     * requestVerifyCode.
     */
    private String mCodeKey = "";
    private String mVerifyCode = "";
    private TextView tryAudioVerify;


    @Override
    public final BasePresenter getPresenter() {
        // Returns no presenter; requests go out directly through AccountRequests and LoginApi.
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_verify_code;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flag extra must be present, because equals is called on it below; its value picks
        // the title and which request verifyCode sends.
        mFlag = getIntent().getStringExtra("flag");
        mobile = getIntent().getStringExtra("mobile");
        mCompId = getIntent().getStringExtra("compId");
        tryAudioVerify = (TextView) findViewById(R.id.try_audio_verify);
        tryAudioVerify.setVisibility(View.GONE);
        mPhoneTv = (TextView) findViewById(R.id.phone_tv);
        mPhoneTv.setText(getString(R.string.ytx_text_send_verify_code, mobile));
        mVerificationEt = (EditText) findViewById(R.id.verification_et);
        mSeondTv = (TextView) findViewById(R.id.second_tv);
        mNextTv = (YtxCustomizedButton) findViewById(R.id.next_tv);
        // Started as soon as the screen opens, and only after mSeondTv is found, because every
        // tick writes to that view.
        mTimeCount = new ResendCountDownTimer();
        mTimeCount.start();

        if (mFlag.equals(SettingAccountInfoActivity.FIND_PASSWORD)) {
            setActionBarTitle(R.string.str_find_pwd);
        } else if (mFlag.equals(SettingAccountInfoActivity.REGISTER)) {
            setActionBarTitle(R.string.str_write_verify_code);
            mNextTv.setText(getString(R.string.login_complete_registration));
        }

        mVerificationEt.addTextChangedListener(new VerifyCodeWatcher(this));
        mSeondTv.setOnClickListener(new ResendVerifyCodeClickListener(this));
        mNextTv.setOnClickListener(new NextClickListener(this));
        tryAudioVerify.setOnClickListener(new VoiceCodeDialogClickListener(this));
    }

    @Override
    public void onDestroy() {
        if (mTimeCount != null) {
            mTimeCount.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.yuntongxun.plugin.common.R.id.btn_left) {
            hideSoftKeyboard();
            finish();
        } else if (v.getId() == R.id.verify_code) {

        } else if (v.getId() == R.id.no_receive_verify) {
            // Confirming the dialog asks for a new SMS code. showHtmlDialog may return null, hence
            // the check before show.
            RXAlertDialog dialog = DialogHelper.showHtmlDialog(this, getString(com.yuntongxun.plugin.common.R.string.app_tip), getString(R.string.re_get_verify_code), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    requestVerifyCode(LoginCheckUtils.VerifyCodeType.SmsValicode);
                }
            }, null);

            if (dialog != null) {
                dialog.show();
            }
        }
    }

    /**
     * 自定义计时器
     */
    public final class ResendCountDownTimer extends CountDownTimer {
        public ResendCountDownTimer() {
            // Runs 60 s and ticks once a second; while it runs, the resend view stays disabled.
            super(60000L, 1000L);
        }

        @Override
        public final void onTick(long millisUntilFinished) {
            mSeondTv.setClickable(false);
            mSeondTv.setEnabled(false);
            // Whole seconds come from integer division, so 59400 ms left shows 59.
            mSeondTv.setText((millisUntilFinished / 1000L) + "s后重发");
            mSeondTv.setTextColor(SkinCompatResources.getColor(SettingVerifyCodeActivity.this, com.yuntongxun.plugin.common.R.color.ytx_dm_text_secondary));
        }

        @Override
        public final void onFinish() {
            // Re-enables the resend view and restores its label and highlight colour so the user
            // can ask again.
            mSeondTv.setClickable(true);
            mSeondTv.setEnabled(true);
            mSeondTv.setText(getString(R.string.login_resend));
            mSeondTv.setTextColor(SkinCompatResources.getColor(SettingVerifyCodeActivity.this, com.yuntongxun.plugin.common.R.color.ytx_dm_tab_selected));
        }

    }

    public final void requestVerifyCode(final LoginCheckUtils.VerifyCodeType verifyCodeType) {
        // REGISTER.equals(mFlag) does not throw on a null flag. Any flag other than REGISTER,
        // including FIND_PASSWORD, requests with the login purpose.
        final LoginCheckUtils.PurposeType purposeType = SettingAccountInfoActivity.REGISTER.equals(mFlag)
                ? LoginCheckUtils.PurposeType.RegType : LoginCheckUtils.PurposeType.LoginType;
        AccountRequests.verifyCode(mCompId, purposeType.getValue(), verifyCodeType.getValue(), mobile, mCodeKey, mVerifyCode, new Callback<CallResponse<GetVerifyCodeResp>>() {
            @Override
            public void onFailure(Call<CallResponse<GetVerifyCodeResp>> call, Throwable t) {
                // A failed call shows the generic server error toast.
                ToastUtil2.showToastRes(com.yuntongxun.plugin.common.R.string.errormsg_server, 0);
            }

            @Override
            public void onResponse(Call<CallResponse<GetVerifyCodeResp>> call, Response<CallResponse<GetVerifyCodeResp>> response) {
                // A missing body, response or status, or any status code other than "000000", ends
                // silently with no toast. Only the success path confirms and hides the voice-code
                // link.
                if (response.body() == null || response.body().getResponse() == null || response.body().getResponse().getStatus() == null)
                    return;
                ApiResponse3 baseResp = response.body().getResponse().getStatus();

                //请求验证码成功
                if (!"000000".equals(baseResp.getStatusCode()))
                    return;
                ToastUtil2.showToastRes(R.string.tip_get_sms_verification_code_success, 0);
                getTryAudioVerify(SettingVerifyCodeActivity.this).setVisibility(View.GONE);
            }
        });
    }

    /**
     * Static accessors that take the activity as $this let this package's listener classes read
     * its private views and state.
     */
    public static YtxCustomizedButton getNextTv(SettingVerifyCodeActivity $this) {
        return $this.mNextTv;
    }

    public static EditText getVerificationEt(SettingVerifyCodeActivity $this) {
        return $this.mVerificationEt;
    }


    public static String getMobile(SettingVerifyCodeActivity $this) {
        return $this.mobile;
    }

    /**
     * Submits the typed code; an empty field only shows a toast and sends nothing.
     */
    public static void verifyCode(SettingVerifyCodeActivity $this) {
        String verifyCode = $this.mVerificationEt.getText().toString();

        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtil2.showToastRes(R.string.tip_enter_verify_code, Toast.LENGTH_SHORT);
            return;
        }
        //隐藏键盘
        $this.hideSoftKeyboard();
        // Find-password flow: the mobile fills both of CheckSMSCode's first two arguments, and the
        // request is wrapped in Envelope and RequestWrapper, then run asynchronously with
        // VerifyCodeResultCallback handling the reply. A flag matching neither branch sends
        // nothing once the keyboard is hidden.
        if ($this.mFlag.equals(SettingAccountInfoActivity.FIND_PASSWORD)) {
            String mobile = $this.mobile;
            String code = $this.mVerificationEt.getText().toString();
            VerifyCodeResultCallback callback = new VerifyCodeResultCallback($this);
            LoginApi api = BaseRequestService.getRetrofit().create(LoginApi.class);
            CheckSMSCode checkSMSCode = new CheckSMSCode(mobile, mobile, code);
            api.checkSMSCode(new RequestWrapper<>(new Envelope<>(checkSMSCode))).enqueue(callback);
        } else if ($this.mFlag.equals(SettingAccountInfoActivity.REGISTER)) {
            // Register flow: mobile and password are read straight from the intent extras and sent
            // with the code under the registration purpose; RegisterCallback handles the reply.
            String mobile = $this.getIntent().getStringExtra("mobile");
            String pwd = $this.getIntent().getStringExtra("password");
            AccountRequests.clientAuth("", mobile, LoginCheckUtils.PurposeType.RegType, "", verifyCode, pwd, new RegisterCallback($this));
        }
    }

    public static SettingVerifyCodeActivity.ResendCountDownTimer getTimeCount(SettingVerifyCodeActivity $this) {
        return $this.mTimeCount;
    }

    public static TextView getTryAudioVerify(SettingVerifyCodeActivity $this) {
        return $this.tryAudioVerify;
    }

    public static TextView getSecondTv(SettingVerifyCodeActivity $this) {
        return $this.mSeondTv;
    }

}
