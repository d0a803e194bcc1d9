/*
 * First step of binding a bank card: the holder's name and ID number, the card number and the
 * card's phone number. The card number is typed in blocks of four through PhoneInputWatcher, which
 * also looks up the card's bank from its first six digits (shown in prefixInfoView). The camera
 * button asks the app to scan an ID card, whose result comes back through IdScanResultHandler.
 * Next is enabled once every field is filled; it checks the values and goes on to the SMS code
 * step (CaptchaFragment) with the card's BankInfo and the bind_from_tag it was given.
 */
package app.core;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnebex.redpacketsdk.bean.BankInfo;
import com.ralnebex.redpacketui.R;

public class PhoneInputView extends BaseFragment4 implements View.OnClickListener {
    public EditText nameInput;
    public EditText idNumberInput;
    /** The card number, the field that follows the ID number. */
    public EditText nextInput;
    public EditText phoneInput;
    public TextView prefixInfoView;
    public Button nextButton;
    /** The bank found for the card's first six digits; empty until one is found. */
    public String prefixInfo = "";
    public int bindFrom;
    public String chargeAmount;

    /**
     * Regroups the card number and reports its length milestones back to the form.
     */
    public static final class PhoneInputWatcher extends SpacedNumberWatcher {
        public final PhoneInputView phoneInputView;

        public PhoneInputWatcher(PhoneInputView phoneInputView, EditText editText) {
            this.phoneInputView = phoneInputView;
            this.editText = editText;
            this.buffer = new StringBuffer();
            this.maxLength = 21;
        }

        @Override
        public void onLengthChanged(boolean atLimit) {
            limitReached = atLimit;
            phoneInputView.onInputChanged();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.rp_fragment_bind_bankcard;
    }

    @Override
    public View getTargetLayout() {
        return getView().findViewById(R.id.target_layout);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        if (getArguments() != null) {
            bindFrom = getArguments().getInt("bind_from_tag");
            chargeAmount = getArguments().getString("extra_charge_amount");
        }
        nameInput = (EditText) view.findViewById(R.id.ed_real_name);
        idNumberInput = (EditText) view.findViewById(R.id.ed_id_card_number);
        nextInput = (EditText) view.findViewById(R.id.ed_bankcard_number);
        phoneInput = (EditText) view.findViewById(R.id.ed_phone_number);
        prefixInfoView = (TextView) view.findViewById(R.id.tv_bank_name);
        nextButton = (Button) view.findViewById(R.id.bind_bankcard_next_step);
        nextInput.addTextChangedListener(new PhoneInputWatcher(this, nextInput));
        TextWatcher fieldWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                onInputChanged();
            }
        };
        nameInput.addTextChangedListener(fieldWatcher);
        idNumberInput.addTextChangedListener(fieldWatcher);
        phoneInput.addTextChangedListener(fieldWatcher);
        nextButton.setOnClickListener(this);
        view.findViewById(R.id.ib_id_camera).setOnClickListener(this);
    }

    /**
     * Next is enabled only while all four fields hold text.
     */
    public void onInputChanged() {
        if (nextButton == null) {
            return;
        }
        nextButton.setEnabled(!TextUtils.isEmpty(nameInput.getText()) && !TextUtils.isEmpty(idNumberInput.getText())
                && !TextUtils.isEmpty(nextInput.getText()) && !TextUtils.isEmpty(phoneInput.getText()));
    }

    public void showTip(String tip) {
        showToast(tip);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ib_id_camera) {
            ScanCallback scanCallback = ContextHolder2.getInstance().scanCallback;
            if (scanCallback != null) {
                scanCallback.onOpenIDScan(new IdScanResultHandler(this));
            }
        } else if (v.getId() == R.id.bind_bankcard_next_step) {
            goNext();
        }
    }

    /**
     * An ID number has 15 or 18 characters, a card number 16 to 19 digits and the phone number 11
     * digits; the first value that fails shows its tip and nothing is sent.
     */
    public void goNext() {
        String name = nameInput.getText().toString().trim();
        String idNumber = idNumberInput.getText().toString().trim();
        String cardNo = nextInput.getText().toString().replace(" ", "");
        String phone = phoneInput.getText().toString().trim();
        if (name.isEmpty()) {
            showTip(getString(R.string.error_name_isnull));
            return;
        }
        if (idNumber.length() != 15 && idNumber.length() != 18) {
            showTip(getString(R.string.error_is_id_card_number));
            return;
        }
        if (!cardNo.matches("\\d{16,19}")) {
            showTip(getString(R.string.error_is_bankcard_number));
            return;
        }
        if (!phone.matches("\\d{11}")) {
            showTip(getString(R.string.error_is_bankcard_number));
            return;
        }
        BankInfo bankInfo = new BankInfo();
        bankInfo.realName = name;
        bankInfo.idNo = idNumber;
        bankInfo.cardNo = cardNo;
        bankInfo.cardSuffix = cardNo.substring(cardNo.length() - 4);
        bankInfo.phoneNo = phone;
        bankInfo.bankName = prefixInfo;
        CaptchaFragment captcha = new CaptchaFragment();
        Bundle args = new Bundle();
        args.putParcelable("bank_card_info", bankInfo);
        args.putInt("bind_from_tag", bindFrom);
        captcha.setArguments(args);
        if (getFragmentManager() != null) {
            getFragmentManager().beginTransaction()
                    .replace(((View) getView().getParent()).getId(), captcha, "bind_bank_card_captcha")
                    .addToBackStack(null)
                    .commit();
        }
    }
}
