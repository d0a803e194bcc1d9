/*
 * Receives the result of a document-share request. On failure it logs the code and shows an error
 * toast; on success it forwards the document to the presenter.
 */
package app.core;

import android.widget.Toast;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.wbsssdk.ECWBSSDocumentManager;
import com.yuntongxun.wbsssdk.ECWBSSError;
import com.yuntongxun.wbsssdk.document.ECWBSSDocument;

public final class ShareDocumentListener implements ECWBSSDocumentManager.OnShareDocumentListener {
    final MainDisplayPresenter presenter;

    public ShareDocumentListener(MainDisplayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onShareDocument(ECWBSSError error, ECWBSSDocument document) {
        // Any code other than 200 counts as failure and returns before the presenter is notified.
        if (error.getErrorCode() != 200) {
            Logger6.logDebugTagged("YHMainDisplayPresenterImpl", "onShareDocument error, code is " + error.getErrorCode());
            ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(R.string.comm_share_error), Toast.LENGTH_SHORT);
            return;
        }
        this.presenter.onReceiveShareDocNotify(document);
    }
}
