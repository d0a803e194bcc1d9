/*
 * Dialog button listener that carries an activity, an RXAlertDialog and a second activity
 * reference, and passes all three to YHCConfDetailActivity.startReStartConf together with the
 * clicked dialog. The button index is ignored, so any button attached to this listener triggers
 * the same call.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.conference.view.activity.YHCConfDetailActivity;

public final class ConfDetailDialogClickListener2 implements DialogInterface.OnClickListener {

    public ConfDetailDialogClickListener2(YHCConfDetailActivity activity, RXAlertDialog dlg, YHCConfDetailActivity thisApply) {
        this.$activity = activity;
        this.$dlg = dlg;
        this.$this_apply = thisApply;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        RXAlertDialog dlg = this.$dlg;
        YHCConfDetailActivity thisApply = this.$this_apply;
        YHCConfDetailActivity.startReStartConf(this.$activity, dlg, thisApply, dialogInterface);
    }

    public final YHCConfDetailActivity $activity;
    public final RXAlertDialog $dlg;
    public final YHCConfDetailActivity $this_apply;
}
