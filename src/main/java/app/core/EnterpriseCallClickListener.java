/*
 * Click handler for the enterprise contact detail screen. Each click passes the screen, its
 * employee flag, its employee and its contacts to the callRecord callback registered with
 * EnterpriseManager.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactDetailUI;

public final class EnterpriseCallClickListener implements View.OnClickListener {

    final EnterpriseContactDetailUI detailUI;

    public EnterpriseCallClickListener(EnterpriseContactDetailUI enterpriseContactDetailUI) {
        this.detailUI = enterpriseContactDetailUI;
    }

    @Override
    public void onClick(View view) {
        // With no callback registered the click does nothing.
        if (EnterpriseManager.getCallback() != null) {
            EnterpriseManager.getCallback().callRecord(this.detailUI, EnterpriseContactDetailUI.isEmployee(this.detailUI), EnterpriseContactDetailUI.getEmployee(this.detailUI), EnterpriseContactDetailUI.getEcContacts(this.detailUI));
        }
    }
}
