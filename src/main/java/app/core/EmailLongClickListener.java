/*
 * A long press on a contact's e-mail row: on the contact detail screen it opens the copy/call menu
 * for the address, on the profile screen it copies the address.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactDetailUI;
import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactProfileDetailActivity;

public final class EmailLongClickListener implements View.OnLongClickListener {
    final EnterpriseContactDetailUI detailUi;
    final EnterpriseContactProfileDetailActivity profile;

    public EmailLongClickListener(EnterpriseContactDetailUI detailUi) {
        this.detailUi = detailUi;
        this.profile = null;
    }

    public EmailLongClickListener(EnterpriseContactProfileDetailActivity profile) {
        this.detailUi = null;
        this.profile = profile;
    }

    @Override
    public boolean onLongClick(View view) {
        if (detailUi != null) {
            EnterpriseContactDetailUI.showContactMenu(detailUi, EnterpriseContactDetailUI.getEmailStr(detailUi));
        } else {
            String mail = EnterpriseContactProfileDetailActivity.getEmailView(profile).getCheckTextView().getText().toString();
            EnterpriseContactProfileDetailActivity.copyToClipboard(profile, mail);
        }
        return true;
    }
}
