/*
 * Listener for the result of setting a document's background colour. It keeps the presenter, and
 * its callback body is empty.
 */
package app.core;

import com.yuntongxun.wbsssdk.ECWBSSDocumentManager;
import com.yuntongxun.wbsssdk.ECWBSSError;

public final class BackgroundColorCallback implements ECWBSSDocumentManager.OnSetDocBackgroundColorListener {
    final MainDisplayPresenter presenter;

    public BackgroundColorCallback(MainDisplayPresenter mainDisplayPresenter) {
        this.presenter = mainDisplayPresenter;
    }

    @Override
    public final void onSetDocBackgroundColor(ECWBSSError eCWBSSError) {
    }
}
