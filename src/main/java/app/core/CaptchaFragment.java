/*
 * Runs the SMS code step of binding a bank card. It shows a masked phone number, enables the
 * confirm button only for six-character input, and lets the user resend the code or submit it.
 * Every step reads the BankInfo that initView takes from the arguments. A resend goes through
 * ObjectPool2 with this fragment as callback, and onCaptchaSent stores the returned billRef in
 * bankInfo; the confirm submission then sends that billRef with the card details and the typed
 * code through BindCardSubmitRequest, whose answer comes back to onCardBound or onError. An
 * SmsCountdownTimer posted on the handler is given the resend view and label.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ralnebex.redpacketsdk.bean.BankInfo;
import com.ralnebex.redpacketui.R;

import java.util.HashMap;

public class CaptchaFragment extends BaseFragment4 implements View.OnClickListener, CaptchaCallback {

    /**
     * initView needs the bank_card_info argument: without it bankInfo stays null, and reading
     * phoneNo throws NullPointerException.
     */
    public BankInfo bankInfo;
    public EditText captchaInput;
    public TextView resendView;
    public TextView nameView;
    public Button sendButton;
    public SmsCountdownTimer countDownTask;
    /**
     * This Handler is bound to the looper of the thread that constructs the fragment, and
     * countdown runnables posted on it run there.
     */
    public final Handler handler = new Handler();

    @Override
    public final int getLayoutId() {
        return R.layout.rp_fragment_phone_captcha;
    }

    @Override
    public final View getTargetView() {
        return getView().findViewById(R.id.target_layout);
    }

    @Override
    public final void initView(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            bankInfo = getArguments().getParcelable("bank_card_info");
            getArguments().getInt("bind_from_tag");
        }

        nameView = (TextView) view.findViewById(R.id.tv_captcha_name);
        captchaInput = (EditText) view.findViewById(R.id.ed_input_captcha);
        resendView = (TextView) view.findViewById(R.id.tv_resend_captcha);
        sendButton = (Button) view.findViewById(R.id.btn_captcha_confirm);

        countDownTask = new SmsCountdownTimer(context, resendView,
                getString(R.string.btn_str_resend));

        // The first countdown run is scheduled one second after the view is set up, without
        // waiting for a resend.
        handler.postDelayed(countDownTask, 1000L);

        // Masks the middle digits of the phone number.
        String fullFmt = getString(R.string.captcha_send_phone);
        // For 12345678901 the groups are 123, 4567 and 8901, giving 123****8901; a value shorter
        // than seven characters, or one that does not start with three digits and end with four,
        // does not match and is shown unchanged.
        String rx = "^(\\d{3})(.*)(\\d{4})$";
        String repl = "$1****$3";
        String stringPhoneNo = bankInfo.phoneNo.replaceAll(rx, repl);
        String phoneNo = String.format(fullFmt, stringPhoneNo);
        nameView.setText(phoneNo);

        sendButton.setOnClickListener(this);
        resendView.setOnClickListener(this);
        view.findViewById(R.id.tv_not_receive_msg).setOnClickListener(this);


        sendButton.setEnabled(false);

        captchaInput.addTextChangedListener(new TextWatcher() {
            @Override
            public final void afterTextChanged(Editable s) {
                Button button;
                // Exactly six characters enable confirm; any other length, including more than
                // six, disables it. The button starts disabled until the first edit.
                if (s.toString().length() == 6) {
                    button = sendButton;
                    button.setEnabled(true);
                } else {
                    button = sendButton;
                    button.setEnabled(false);
                }
            }


            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    @Override
    public void onClick(View view) {


        // The three ids are tested with separate ifs; a click matches at most one of them, so
        // their order does not matter.
        if (view.getId() == R.id.tv_not_receive_msg) {
            int cancelBtStr = R.string.msg_no_receive_captcha_hint;

            String hintMsg = getString(cancelBtStr);
            DialogFragment dialog = PermissionHintFragment.newInstance(100, hintMsg);

            if (getActivity() != null) {
                String str = "HintMessageDialog";
                dialog.show(getActivity().getSupportFragmentManager(), str);
            }
        }
        if (view.getId() == R.id.tv_resend_captcha) {
            showLoading(true);

            // Passes this fragment as the CaptchaCallback for the resend request.
            ObjectPool2 captchaRequest = new ObjectPool2(context, 1002, this);

            captchaRequest.sendCaptcha(bankInfo);

        }
        if (view.getId() == R.id.btn_captcha_confirm) {
            showLoading(true);
            // The typed code is stored on bankInfo before the map is built, so the submitted
            // Captcha matches bankInfo. BillRef is the value last set by onCaptchaSent, or the one
            // carried in the argument.
            bankInfo.smsCode = captchaInput.getText().toString();


            HttpRequest2 request = new BindCardSubmitRequest(this);

            HashMap map = new HashMap<String, String>();

            map.put("CardNo", bankInfo.cardNo);
            map.put("IDCard", bankInfo.idNo);
            map.put("Realname", bankInfo.realName);
            map.put("Telephone", bankInfo.phoneNo);
            map.put("BillRef", bankInfo.billRef);
            map.put("Captcha", bankInfo.smsCode);

            request.requestWithParams(map, ApiEndpoints.bindCardSubmit);

        }
    }

    @Override
    public final void onCaptchaSent(String billRef) {
        showLoading(false);
        // The new billRef replaces the old one, so a confirm after a resend submits the latest
        // reference.
        bankInfo.billRef = billRef;
        String string = context.getString(R.string.msg_captcha_has_sent);
        showToast(string);
        // The countdown is reset and any pending run is removed before it is posted again, so only
        // one run sequence is queued after each resend.
        if (countDownTask != null) {
            countDownTask.reset();
            Handler handler = this.handler;
            handler.removeCallbacks(countDownTask);
            handler.postDelayed(countDownTask, 1000L);
        }
    }

    /**
     * The card is bound: the host screen ends with RESULT_OK and the card as extra_bank_info, which
     * the screens that open it for a result (the pay choice, the card list) read.
     */
    public final void onCardBound() {
        showLoading(false);
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("extra_bank_info", bankInfo));
            getActivity().finish();
        }
    }

    @Override
    public final void onTopupKeyReceived(String topupKey) {
    }

    @Override
    public final void onError(String errorMessage) {
        showLoading(false);

        // The toast text is fixed; errorMessage is not shown.
        String msgStr = "sign data is  null";

        showToast(msgStr);
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // A null countDownTask means initView never ran, so there is nothing to reset.
        SmsCountdownTimer countdownTask = countDownTask;
        if (countdownTask != null) {
            countdownTask.reset();
        }
    }
}
