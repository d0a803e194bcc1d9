/*
 * Opens MoreFunctionActivity from a contact detail screen on click. It passes that screen's
 * employee, isEmployee flag and contact data as intent extras, each read through static accessors
 * on EnterpriseContactDetailUI.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactDetailUI;
import com.yuntongxun.plugin.rxcontacts.contact.MoreFunctionActivity;

public final class MoreFunctionClickListener implements View.OnClickListener {

    public MoreFunctionClickListener(EnterpriseContactDetailUI detailUi) {
        this.detailUi = detailUi;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(detailUi, MoreFunctionActivity.class);
        intent.putExtra("employee", EnterpriseContactDetailUI.getEmployee(detailUi));
        intent.putExtra("isEmployee", EnterpriseContactDetailUI.isEmployee(detailUi));
        intent.putExtra("ecContacts", EnterpriseContactDetailUI.getEcContacts(detailUi));
        detailUi.startActivity(intent);
    }

    /**
     * Each click reads the screen's values at that moment, not the values from when the listener
     * was built.
     */
    final EnterpriseContactDetailUI detailUi;
}
