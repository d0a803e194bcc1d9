/*
 * Click handler for a MoreFunctionActivity that opens a contact-selection screen for the
 * activity's employee. It shows an error toast instead when that employee is not yet available.
 */
package app.core;

import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.rxcontacts.contact.MoreFunctionActivity;

public final class SelectContactsClickListener implements View.OnClickListener {
    final MoreFunctionActivity activity;

    public SelectContactsClickListener(MoreFunctionActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Without an employee there is no account to pass as the recipient, so the click ends
        // after the toast.
        if (MoreFunctionActivity.getEmployee(activity) == null) {
            ToastUtil.showError("未获取到信息", 0);
            return;
        }
        Intent intent = new Intent();
        // The target is resolved from a class-name string within the app's own package rather than
        // a class reference; the employee account goes in as the recipient and both flags are set
        // to true.
        intent.setComponent(new ComponentName(activity.getPackageName(), "com.yuntongxun.rongxin.lite.ui.personcard.CardSelectContactsActivity"));
                intent.putExtra("recipients", MoreFunctionActivity.getEmployee(activity).getAccount());
                intent.putExtra("is_cancel_limit", true);
                intent.putExtra("from_profile", true);
        activity.startActivity(intent);
    }
}
