/*
 * Answer of the whiteboard to a drawing redo: on success (200) the board is repainted through the
 * presenter; a failure is logged and the board stays as it is.
 */
package app.core;

import com.yuntongxun.wbsssdk.ECWBSSDocumentManager;
import com.yuntongxun.wbsssdk.ECWBSSError;

public final class RedoDrawCallback implements ECWBSSDocumentManager.OnDrawRedoListener {
    private static final String TAG = "RedoDrawCallback";

    final MainDisplayPresenter presenter;

    public RedoDrawCallback(MainDisplayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDrawRedo(ECWBSSError error) {
        if (error != null && error.getErrorCode() == 200) {
            presenter.refreshView();
        } else {
            LogUtil.logErrorTagged(TAG, "draw redo failed: " + error);
        }
    }
}
