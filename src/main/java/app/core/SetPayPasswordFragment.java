/*
 * Collects a payment password twice on a grid input. When both entries match, it encrypts the
 * password and sends it, with the SMS captcha from the arguments, to open the account.
 * isFirstInput and firstPassword carry state between the two entries, and each switch updates the
 * hint and tells RPBankCardActivity which step is shown. A mismatch resets everything to the first
 * entry.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.ralnebex.redpacketsdk.bean.BankInfo;
import com.ralnebex.redpacketui.R;
import com.ralnebex.redpacketui.gridpasswordview.GridPasswordView;
import com.ralnebex.redpacketui.ui.activity.RPBankCardActivity;

import java.util.HashMap;
import java.util.Map;

public class SetPayPasswordFragment extends BaseFragment4 {

    //界面元素
    public TextView pwdHintTv;
    public TextView errorHintTv;
    public GridPasswordView passwordView;

    //参数相关元素
    public BankInfo bankInfo;
    //第一次设置的支付密码
    public String firstPassword = "";
    /**
     * True while waiting for the first entry; flipped after it and reset on a mismatch.
     */
    public boolean isFirstInput = true;

    @Override
    public final View getTargetView() {
        return getView().findViewById(R.id.target_layout);
    }

    @Override
    public final void initViews(View view, Bundle savedInstanceState) {
        if(getArguments() != null) {
            bankInfo = new BankInfo();
            bankInfo.smsCode = getArguments().getString("args_phone_captcha");
        }
        pwdHintTv = (TextView) view.findViewById(R.id.tv_pay_password_hint);
        errorHintTv = (TextView) view.findViewById(R.id.tv_set_pay_error_hint);
        passwordView = (GridPasswordView) view.findViewById(R.id.gpv_pay_inputView);
        // Focus plus toggleSoftInput bring up the keyboard so typing can start at once.
        passwordView.requestFocus();
        ((InputMethodManager)context
                .getSystemService("input_method")).toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        passwordView.setOnPasswordChangedListener(new GridPasswordView.OnPasswordChangedListener() {
            @Override
            public final void onTextChanged(String psw) {
                // The first digit of a new first entry hides an error left over from a mismatch.
                if (isFirstInput && psw.length() == 1) {
                    if (errorHintTv.getVisibility() == View.VISIBLE) {
                        errorHintTv.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public final void onInputFinish(String str) {
                if (isFirstInput) {
                    isFirstInput = false;
                    firstPassword = str;
                    pwdHintTv.setText(getString(R.string.tv_password_hint_two));
                    // Cleared so the same grid takes the confirmation entry.
                    passwordView.clearPassword();
                    ((RPBankCardActivity) getActivity()).setStep(2);
                    return;
                }
                // Only the confirmed value is encrypted; firstPassword itself stays as typed.
                if(firstPassword.equals(str)) {
                    //两次比较之后加密密码
                    getActivity();
                    bankInfo.payPassword = AesEncryptor.encrypt(str);
                    requestOpenAccount(bankInfo);
                } else {
                    //两次密码不一致
                    errorHintTv.setVisibility(View.VISIBLE);
                    pwdHintTv.setText(getString(R.string.tv_password_hint_one));
                    ((RPBankCardActivity) getActivity()).setStep(1);
                    // All three fields return to their first-entry values, so the next finished
                    // entry is treated as new.
                    isFirstInput = true;
                    passwordView.clearPassword();
                    firstPassword = "";
                }
            }

        });
    }

    /**
     * 开通支付绑卡流程
     * @param bankInfo
     */
    private void requestOpenAccount(BankInfo bankInfo) {
        HttpRequest2 requestSender = new CardRequestSender();
        Map<String, String> params = new HashMap<>();
        // The captcha and the encrypted password are the only parameters sent to
        // ApiEndpoints.openAccount.
        params.put("Captcha", bankInfo.smsCode);
        params.put("PayPwd", bankInfo.payPassword);
        requestSender.requestWithParams(params, ApiEndpoints.openAccount);

        // Loading is shown after the request is handed off; no response is handled in this class.
        showLoading(true);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.rp_fragment_set_pay_password;
    }
}
