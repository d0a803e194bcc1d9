/*
 * "Send message" on the contact's more-functions page: opens the chat with the contact and asks
 * the contact pages behind it to close (FinishActivityEvent).
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.contact.MoreFunctionActivity;

import org.greenrobot.eventbus.EventBus;

public final class SendMessageClickListener implements View.OnClickListener {
    final MoreFunctionActivity activity;

    public SendMessageClickListener(MoreFunctionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        RXEmployee employee = MoreFunctionActivity.getEmployee(activity);
        String account = MoreFunctionActivity.getAccount(activity);
        if (account == null || EnterpriseManager.getCallback() == null) {
            return;
        }
        String name = employee == null ? account : NameFormatter.format(activity, account, employee.getUnm());
        EnterpriseManager.getCallback().onIMClick(activity, account, name);
        EventBus.getDefault().post(new FinishActivityEvent());
    }
}
