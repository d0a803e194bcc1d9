/*
 * "Follow" in the confirm dialog of the special focus picker: hands the picked account back to
 * the special focus list (result 43), which asks the server to follow it.
 */
package app.core;

import android.content.DialogInterface;
import android.content.Intent;

import com.yuntongxun.plugin.rxcontacts.specialfocus.SpecialFocusSelectContacts;

public final class FollowConfirmListener implements DialogInterface.OnClickListener {
    static final int RESULT_FOLLOW = 43;

    final SpecialFocusSelectContacts activity;
    final String account;

    public FollowConfirmListener(SpecialFocusSelectContacts activity, String account) {
        this.activity = activity;
        this.account = account;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent data = new Intent();
        data.putExtra(SpecialFocusSelectContacts.SPECIAL_FOCUS_ACCOUNT, account);
        activity.setResult(RESULT_FOLLOW, data);
        activity.finish();
    }
}
