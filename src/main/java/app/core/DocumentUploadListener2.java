/*
 * Relays the document SDK's upload, conversion and download callbacks to the presenter's
 * mainDisplayView. Each progress event becomes the matching view call, and the final upload result
 * becomes either success or failure.
 */
package app.core;

import com.yuntongxun.wbsssdk.ECWBSSDocumentManager;
import com.yuntongxun.wbsssdk.ECWBSSError;
import com.yuntongxun.wbsssdk.document.ECWBSSDocument;

public final class DocumentUploadListener2
    implements ECWBSSDocumentManager.OnUpLoadDocumentListener
{

    /**
     * Presenter whose mainDisplayView receives every callback; it must be non-null by the time the
     * SDK fires events.
     */
    final MainDisplayPresenter outer;

    public DocumentUploadListener2(MainDisplayPresenter maindisplaypresenter)
    {
        outer = maindisplaypresenter;
    }

    @Override
    public final void onDocConvertProcess(float f, ECWBSSDocument ecwbssdocument)
    {
        ecwbssdocument.getDocumentId();
        outer.mainDisplayView.onConvertProgress(f);
    }

    @Override
    public final void onDocDownloadProcess(float f, ECWBSSDocument ecwbssdocument)
    {
        ecwbssdocument.getDocumentId();
        outer.mainDisplayView.onDownloadProgress(f);
    }

    @Override
    public final void onDocUploadProcess(long l, long l1, ECWBSSDocument ecwbssdocument)
    {
        ecwbssdocument.getDocumentId();
        outer.mainDisplayView.onUploadProgress(l, l1);
    }

    @Override
    public final void onUploadDocument(ECWBSSError ecwbsserror, ECWBSSDocument ecwbssdocument)
    {
        // Only error code 200 counts as success; any other code is passed unchanged to
        // onUploadFailed.
        if (ecwbsserror.getErrorCode() == 200)
        {
            outer.mainDisplayView.onUploadDocSuccess();
            return;
        } else
        {
            outer.mainDisplayView.onUploadFailed(ecwbsserror.getErrorCode());
            return;
        }
    }
}
