/*
 * Menu handler on the call record screen that asks before clearing the history. It builds an HTML
 * alert dialog with the tip title and the clear-call-record message, wires ClearConfirmListener as
 * the confirm action, and shows the dialog only when the factory returns one.
 */
package app.core;

import android.view.MenuItem;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.dial.ui.CallRecordActivity;

/**
 * 清理通话记录监听器
 */
public final class ClearCallRecordListener implements MenuItem.OnMenuItemClickListener {
    final CallRecordActivity activity;

    public ClearCallRecordListener(CallRecordActivity callRecordActivity) {
        this.activity = callRecordActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        RXAlertDialog showHtmlDialog = DialogFactory.showHtmlDialog(this.activity.getActivity(),
                this.activity.getString(R.string.app_tip),
                this.activity.getString(com.yuntongxun.plugin.rxcontacts.R.string.ytx_clear_call_record), 
                new ClearConfirmListener(this), null);
        if (showHtmlDialog != null) {
            showHtmlDialog.show();
        }
        // Returning false leaves the click unconsumed, so normal menu handling still proceeds.
        return false;
    }
}
