/*
 * Confirm action for the clear dialog: it empties every cached VoIP record through VoipDaoCache
 * and then reloads the activity's list.
 */
package app.core;

import android.content.DialogInterface;

/**
 * 清理提示弹框确定按钮点击
 */
public final class ClearConfirmListener implements DialogInterface.OnClickListener {
    final ClearCallRecordListener parent;

    public ClearConfirmListener(ClearCallRecordListener clearCallRecordListener) {
        this.parent = clearCallRecordListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        VoipDaoCache.getInstance().deleteAll();
        // The reload must follow deleteAll so the list reads the emptied data.
        parent.activity.loadCallRecords();
    }
}
