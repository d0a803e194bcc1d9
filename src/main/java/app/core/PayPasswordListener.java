/*
 * Handles completion of the password grid in the red packet pay dialog. When the pay type is 1, the
 * entered text is stored as the captcha and a bank card payment request is sent with the bill
 * reference and card details. Otherwise the text is put on the red packet info, hashed with
 * SHA-256 when a stored preference asks for it, and paid through one of two loaders. On both paths
 * the soft keyboard is hidden, and the dialog shows its loading state once a request is sent.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;

import com.ralnebex.redpacketsdk.bean.BankInfo;
import com.ralnebex.redpacketui.R;
import com.ralnebex.redpacketui.gridpasswordview.GridPasswordView;

import java.util.HashMap;

/**
 * 支付密码输入已完成回调。
 */
public final class PayPasswordListener implements GridPasswordView.OnPasswordChangedListener {

    public final RedPacketPayDialog fragment;

    public PayPasswordListener(RedPacketPayDialog fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChanged(String str) {
    }

    @Override
    public final void onInputFinish(String str) {
        if (this.fragment.mPayInfo.payType == 1) {
            this.fragment.mPayInfo.smsCode = str;
            BankInfo _bankInfo = (BankInfo) this.fragment.mPayInfo;
            // Without a bill reference no request is sent; a tips dialog is shown instead, and
            // only while the fragment still has an activity.
            if (TextUtils.isEmpty(this.fragment.mPayInfo.billRef)) {
                androidx.fragment.app.DialogFragment _errorDialog = RPPayTipsDialog.newInstance(7, this.fragment.getString(R.string.msg_biffref_is_null));
                if (this.fragment.getActivity() != null) {
                    _errorDialog.show(this.fragment.getActivity().getSupportFragmentManager(), "tipsDialog");
                }
            } else {
                BaseRequestSender _request = new BankCardPayRequest(this.fragment.smsPresenter);
                HashMap _params = new HashMap<>();
                _params.put("Amount", this.fragment.mAmount);
                _params.put("BillRef", _bankInfo.billRef);
                _params.put("CardId", _bankInfo.bankCardId);
                _params.put("CardNo", _bankInfo.cardNo);
                _params.put("IDCard", _bankInfo.idNo);
                _params.put("Realname", _bankInfo.realName);
                _params.put("Telephone", _bankInfo.phoneNo);
                _params.put("Captcha", _bankInfo.smsCode);
                _request.sendRequest(_params, ApiEndpoints.bankCardPay);
            }
        } else {
            ConfigManager.getInstance();
            // The preference defaults to false, so the raw text is sent unless hashing has been
            // switched on.
            if (ConfigManager.preferences.getBoolean("SHARED_KEY_IS_SHA_256", false)) {
                this.fragment.mRedPacketInfo.o_3 = ConfigKeys.sha256(str);
            } else {
                this.fragment.mRedPacketInfo.o_3 = str;
            }
            // fromTag 101 pays through the second bank loader; any other value uses the balance
            // loader.
            if (this.fragment.fromTag == 101) {
                this.fragment.second.pay(this.fragment.mRedPacketInfo);
            } else {
                this.fragment.balance.pay(this.fragment.mRedPacketInfo);
            }
            // Once payment has started, the user can no longer cancel the dialog.
            if (this.fragment.getDialog() != null) {
                this.fragment.getDialog().setCancelable(false);
            }
        }
        if (this.fragment.mEtPayPwd != null) {
            ((InputMethodManager) this.fragment.mContext.getSystemService(Context.INPUT_METHOD_SERVICE))
              .hideSoftInputFromWindow(this.fragment.mEtPayPwd.getWindowToken(), 0);
        }
        // Runs only when a payment request has been sent, not when only the tips dialog was shown.
        if (this.fragment.mPayInfo.payType != 1 || !TextUtils.isEmpty(this.fragment.mPayInfo.billRef)) {
            this.fragment.setLoadingVisible(true);
        }
    }
}
