/*
 * Loads the change screen (RedPacketChangeFragment): execute signs the library in with the
 * fragment's token (ContextHolder2.request, one more try after a fresh sign), refreshes the
 * partner subtitle and then shows the balance; show only fetches the balance again
 * (ApiEndpoints.balance) into the fragment's balance text. Either way the loading state and the
 * host's progress bar end with the answer, and a failure leaves the network error text whose tap
 * (ChangeRedPacketClickListener) loads the balance again.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.ralnebex.redpacketui.ui.activity.RPChangeActivity;

public final class FixedSizePool implements SignInCallback {
    public final Context context;
    public final RedPacketChangeFragment fragment;
    private boolean signRetried;

    public FixedSizePool(Context context, RedPacketChangeFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public void execute() {
        ContextHolder2.getInstance().request(fragment.tokenData, this);
    }

    public void show() {
        new HttpRequest2() {
            @Override
            protected void onAnswer(String path, JSONObject answer) {
                JSONObject data = answer == null ? null : answer.getJSONObject("data");
                if (data == null || !"000000".equals(answer.getString("statusCode"))) {
                    onError(answer == null ? null : answer.getString("statusMsg"));
                    return;
                }
                String balance = data.getString("balance");
                if (fragment.balanceText != null) {
                    fragment.balanceText.setText(TextUtils.isEmpty(balance) ? fragment.formatMoney(0)
                            : fragment.formatMoney(Double.parseDouble(balance)));
                }
                endLoading();
            }
        }.send(ApiEndpoints.balance);
    }

    @Override
    public void onSuccess() {
        if (fragment.listener != null) {
            fragment.listener.onUpdateSubTitle();
        }
        show();
    }

    @Override
    public void onRetryVerification() {
        if (signRetried) {
            onError("sign data is null");
            return;
        }
        signRetried = true;
        execute();
    }

    @Override
    public void onError(String message) {
        endLoading();
        if (!TextUtils.isEmpty(message) && fragment.isAdded()) {
            fragment.showToast(message);
        }
        fragment.showErrorView(new ChangeRedPacketClickListener(fragment));
    }

    private void endLoading() {
        fragment.showLoading(false);
        if (fragment.getActivity() instanceof RPChangeActivity) {
            ((RPChangeActivity) fragment.getActivity()).hideProgress();
        }
    }
}
