/*
 * Reports a failed conference action with an error toast and stays silent when resultCode is 200.
 * The message depends on operationType: 6 selects the failed-lift-hands text, and any other value
 * selects the closing-statement-failed text.
 */
package app.core;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class ConfActionResultListener implements ActionResultCallback {
    public final int operationType;

    public ConfActionResultListener(int operationType) {
        this.operationType = operationType;
    }

    @Override
    public final void onActionResult(int resultCode) {
        String deleteConfNo = ConferenceService.DELETE_CONF_NO;
        if (resultCode != 200) {
            String message = AppContextHolder.getLocalizedContext()
                    .getString(this.operationType == 6
                            ? R.string.yhc_str_failed_lift_hands
                            : R.string.yhc_str_closing_statement_failed);
            ToastUtil.showError(message, 0);
        }
    }
}
