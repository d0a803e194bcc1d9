/*
 * Answer of the whiteboard to a drawing undo: on success (200) the board is repainted through the
 * presenter; a failure is logged and the board stays as it is.
 */
package app.core;

import com.yuntongxun.wbsssdk.ECWBSSDocumentManager;
import com.yuntongxun.wbsssdk.ECWBSSError;

public final class UndoDrawCallback implements ECWBSSDocumentManager.OnDrawUndoListener {
    private static final String TAG = "UndoDrawCallback";

    final MainDisplayPresenter presenter;

    public UndoDrawCallback(MainDisplayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDrawUndo(ECWBSSError error) {
        if (error != null && error.getErrorCode() == 200) {
            presenter.refreshView();
        } else {
            LogUtil.logErrorTagged(TAG, "draw undo failed: " + error);
        }
    }
}
