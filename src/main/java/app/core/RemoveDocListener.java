/*
 * Callback for document removal that passes the SDK's error and document straight to the
 * presenter's view; it reads the presenter's mainDisplayView field directly, so that view must be
 * set.
 */
package app.core;

import com.yuntongxun.wbsssdk.ECWBSSDocumentManager;
import com.yuntongxun.wbsssdk.ECWBSSError;
import com.yuntongxun.wbsssdk.document.ECWBSSDocument;

public final class RemoveDocListener implements ECWBSSDocumentManager.OnRemoveDocListener {
    final MainDisplayPresenter presenter;

    public RemoveDocListener(MainDisplayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void onRemoveDoc(ECWBSSError ecwbssError, ECWBSSDocument ecwbssDocument) {
        presenter.mainDisplayView.onDocumentDeleted(ecwbssError, ecwbssDocument);
    }
}
