/*
 * On click, opens an input dialog on EnterpriseContactProfileDetailActivity for editing a
 * contact's alias. It formats the current name for the activity's account through NameFormatter
 * and loads the dialog title and spec strings from resources. A ContactRemarkEditListener bound to
 * the same activity receives the dialog's result.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.rxcontacts.R;
import com.yuntongxun.plugin.rxcontacts.contact.ContactRemarkEditListener;
import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactProfileDetailActivity;

public final class AnotherNameClickListener implements View.OnClickListener {
    final EnterpriseContactProfileDetailActivity activity;

    public AnotherNameClickListener(EnterpriseContactProfileDetailActivity enterpriseContactProfileDetailActivity) {
        this.activity = enterpriseContactProfileDetailActivity;
    }

    @Override
    public void onClick(View view) {
        EnterpriseContactProfileDetailActivity enterpriseContactProfileDetailActivity = this.activity;
        // The formatted name goes to the dialog as its third argument, alongside the title and
        // spec text.
        String alias = NameFormatter.format(enterpriseContactProfileDetailActivity, EnterpriseContactProfileDetailActivity.getAccount(enterpriseContactProfileDetailActivity));
        EnterpriseContactProfileDetailActivity enterpriseContactProfileDetailActivity2 = this.activity;
        String title = enterpriseContactProfileDetailActivity2.getString(R.string.s_another_name);
        String spec = this.activity.getString(R.string.s_another_name_dialog_spec);
        DialogHelper.showInputDialog(enterpriseContactProfileDetailActivity2, title, alias, spec, null, true, new ContactRemarkEditListener(this.activity));
    }
}
