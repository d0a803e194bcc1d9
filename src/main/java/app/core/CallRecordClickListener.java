/*
 * Click handler that asks the registered enterprise callback to open the call record for the
 * employee held by the captured activity. With no callback registered, the click does nothing.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.rxcontacts.contact.MoreFunctionActivity;

public final class CallRecordClickListener implements View.OnClickListener {
    final MoreFunctionActivity activity;

    public CallRecordClickListener(MoreFunctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (EnterpriseManager.getCallback() != null) {
            EnterpriseManager.getCallback().callRecord(this.activity, true, MoreFunctionActivity.getEmployee(this.activity), null);
        }
    }
}
