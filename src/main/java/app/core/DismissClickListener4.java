/*
 * Dialog button handler that dismisses the dialog, whichever button index was pressed.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.conference.view.activity.YHCConfDetailActivity;

public final class DismissClickListener4 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        String conferenceInstance = YHCConfDetailActivity.CONFERENCE_INSTANCE;
        dialogInterface.dismiss();
    }
}
