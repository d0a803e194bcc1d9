/*
 * Collects a recharge amount, checks it against a stored per-transaction limit and sends the
 * recharge request, then drives the payment dialogs that follow. initView takes the target
 * fragment as the refresh callback, sets the hint from the limit and filters typed input; onClick
 * checks the amount and starts the request. The SDK callbacks then show a password pay dialog or a
 * pay-method chooser, or finish, in which case onRedPacketReceived closes the screen and tells the
 * target fragment to refresh. payDialog is kept so later results can dismiss it, or refresh and
 * reshow it.
 */
package app.core;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.ralnebex.redpacketsdk.bean.PayInfo;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;
import com.ralnebex.redpacketui.R;

import java.util.HashMap;
import java.util.Map;

public class RechargeFragment extends BaseFragment4 implements View.OnClickListener, RechargeCallback, RedPacketCallback2, PayChooseDialog.PayChooseDialogCallback {

    public VoidCallback callback;
    public EditText amountEdit;
    public Button rechargeButton;
    public RedPacketPayDialog payDialog;

    @Override
    public final View getTargetLayout() {
        return getView().findViewById(R.id.target_layout);
    }

    @Override
    public final void initView(View view, Bundle savedInstanceState) {
        try {
            // The target fragment must implement RefreshChangeCallback; a failed cast is rethrown
            // with a message naming that rule.
            callback = (VoidCallback) getTargetFragment();
        } catch (ClassCastException e) {
            throw new ClassCastException(
                    "Calling Fragment must implement RefreshChangeCallback");
        }

        amountEdit = view.findViewById(R.id.et_recharge_amount);
        String singleLimit = getString(R.string.single_limit);
        ConfigManager.getInstance();
        // The limit is stored as a string, defaults to 200, and goes into the hint through the
        // single_limit format.
        String money = ConfigManager.preferences.getString("SHARED_KEY_JD_CHARGE_MAX_MONEY", "200");
        amountEdit.setHint(String.format(singleLimit, money));
        rechargeButton = view.findViewById(R.id.btn_recharge);
        // Stays disabled until the watcher sees the first character.
        rechargeButton.setEnabled(false);
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Edits made in this method fire afterTextChanged again, so each pass trims one
                // problem; "05" becomes "5", while "0.5" is kept.
                String temp = editable.toString();
                int posDot = temp.indexOf(".");
                // Drop a leading zero unless it starts a decimal fraction
                if (temp.length() >= 2 && temp.charAt(0) == '0' && temp.charAt(1) != '.') {
                    editable.delete(0, 1);
                }
                // Text that starts with a dot is wiped entirely.
                if (posDot == 0) {
                    editable.clear();
                    return;
                }
                // Nothing in this class disables the button again once text has appeared.
                if (editable.length() >= 1 && !rechargeButton.isEnabled()) {
                    rechargeButton.setEnabled(true);
                }
                if (posDot <= 0) {
                    return;
                }
                // Keep at most two decimal places
                if (temp.length() - posDot - 1 > 2) {
                    // Removes only the third decimal digit: for "1.234", posDot is 1, 5 - 1 - 1 =
                    // 3 exceeds 2, and delete(4, 5) leaves "1.23".
                    editable.delete(posDot + 3, posDot + 4);
                }
            }
        });
        view.findViewById(R.id.btn_recharge).setOnClickListener(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.rp_fragment_recharge;
    }

    @Override
    public void onClick(View view) {
		// Repeated taps inside ClickGuard's window are ignored.
		if (ClickGuard.isFastClick()) return;

        ConfigManager.getInstance();
        String money = ConfigManager.preferences.getString("SHARED_KEY_JD_CHARGE_MAX_MONEY", "200");
        // The same limit as the hint, read again on each click so a changed preference takes
        // effect.
        double config = Double.valueOf(money);
        if (view.getId() == R.id.btn_recharge) {
            if (TextUtils.isEmpty(amountEdit.getText().toString())) {
                showToast(mContext.getString(R.string.recharge_money_not_null));
                return;
            } else {
                double trans = Double.parseDouble(amountEdit.getText().toString());
                // Inputs such as "0" or "0.00" parse to zero and are rejected.
                if (trans == 0) {
                    showToast(mContext.getString(R.string.recharge_money_not_zero));
                    return;
                } else if (trans > config) {
                    // With the default limit, 250 exceeds 200 and the toast shows the limit
                    // through formatMoney.
                    String format = String.format(mContext.getString(R.string.recharge_money_limit), formatMoney(config));
                    showToast(format);
                    return;
                }
            }
            String url = ApiEndpoints.rechargeUrl;
            Map<String, Object> params = new HashMap<String, Object>();
            params.put("amount", amountEdit.getText().toString());
            new HttpRequest2() {
                @Override
                protected void onAnswer(String path, JSONObject answer) {
                    // A paid answer finishes the recharge; any other (or none) takes the loading
                    // down and shows the service's message.
                    JSONObject data = answer == null ? null : answer.getJSONObject("data");
                    if (data != null && data.getBooleanValue("paid") && "000000".equals(answer.getString("statusCode"))) {
                        onRedPacketReceived(null);
                    } else {
                        showLoading(false);
                        showToast(answer == null ? "网络错误" : answer.getString("statusMsg"));
                    }
                }
            }.requestWithParams(params, url);
            // The loading indicator stays on until the answer or showPwdPayDialog turns it off.
            showLoading(true);
            onRequestStarted();
        }
    }

    /** The amount is sent: the keyboard goes away so the loading state and the pay dialogs show. */
    public final void onRequestStarted() {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                mContext.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(amountEdit.getWindowToken(), 0);
        }
    }

    @Override
    public final void onRedPacketReceived(RedPacketInfo redPacket) {
        // Success closes this screen, shows a toast and asks the target fragment to refresh.
        getActivity().onBackPressed();
        showToast(mContext.getString(R.string.recharge_success));
        callback.onComplete();
    }

    @Override
    public final void onPwdPayRequested(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        showPwdPayDialog(redPacketInfo, payInfo);
    }

    public final void handlePayResult(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        // Only payType values 2 and 1 are handled. 2 dismisses any open pay dialog; 1 reshows the live
        // dialog with the new pay info, or builds one if none is live. Other values do nothing.
        if (payInfo.payType == 2) {
            if (payDialog != null) {
                payDialog.dismiss();
            }
        } else if (payInfo.payType == 1) {
            if (payDialog != null && payDialog.getDialog() != null) {
                payDialog.getDialog().show();
                payDialog.refreshPayInfo(payInfo);
            } else {
                showPwdPayDialog(redPacketInfo, payInfo);
            }
        }
    }

    public final void showPwdPayDialog(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        showLoading(false);
        // A new dialog replaces the field each time, with this fragment as its target so its
        // results come back here.
        payDialog = RedPacketPayDialog.newInstance(redPacketInfo, payInfo, 102);
        payDialog.setTargetFragment(RechargeFragment.this, 0);
        // When the fragment is detached, the dialog is built but not shown.
        if (getActivity() != null) {
            payDialog.show(getActivity().getSupportFragmentManager(), "pwdPayDialog");
        }
    }

    @Override
    public final void onPayConfirmed(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        handlePayResult(redPacketInfo, payInfo);
    }

    @Override
    public final void onPaymentConfirmed(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        // These three flags are cleared on the same PayInfo object before the chooser is built
        // from it.
        payInfo.isChangeSupported = false;
        payInfo.isAliPaySupported = false;
        payInfo.isWxPaySupported = false;
        PayChooseDialog mPayChooseDialog = PayChooseDialog.newInstance(redPacketInfo, payInfo);
        mPayChooseDialog.setTargetFragment(this, 0);
        if (getActivity() != null) {
            mPayChooseDialog.show(getActivity().getSupportFragmentManager(), "choosePayDialog");
        }
    }

    @Override
    public final void onPayBack(RedPacketInfo redPacketInfo, PayInfo payInfo) {
        handlePayResult(redPacketInfo, payInfo);
    }

    @Override
    public final void onDialogCancel() {

    }
}
