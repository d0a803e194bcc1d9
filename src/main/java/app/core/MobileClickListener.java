/*
 * A tap on a phone-book contact's number on the contact detail screen calls that number.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactDetailUI;

public final class MobileClickListener implements View.OnClickListener {
    final EnterpriseContactDetailUI ui;
    final String phoneNumber;

    public MobileClickListener(EnterpriseContactDetailUI ui, String phoneNumber) {
        this.ui = ui;
        this.phoneNumber = phoneNumber;
    }

    @Override
    public void onClick(View view) {
        EnterpriseContactDetailUI.setCallPhoneNum(ui, phoneNumber);
        ui.callPhone();
    }
}
