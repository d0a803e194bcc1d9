/*
 * Receives document events from the whiteboard SDK on behalf of the conference activity.
 * Conversion and download progress are logged and sent on as local broadcasts carrying the
 * progress float. Upload progress is only logged. The upload result closes the activity's dialog
 * and decides whether to finish the upload flow and show an error.
 */
package app.core;

import android.content.Intent;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.threeTee.view.activity.AVDConfActivity;
import com.yuntongxun.wbsssdk.ECWBSSDocumentManager;
import com.yuntongxun.wbsssdk.ECWBSSError;
import com.yuntongxun.wbsssdk.document.ECWBSSDocument;

public final class DocUploadListener implements ECWBSSDocumentManager.OnUpLoadDocumentListener {
    final AVDConfActivity activity;

    public DocUploadListener(AVDConfActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDocConvertProcess(float process, ECWBSSDocument document) {
        Logger6.logDebugTagged(AVDConfActivity.getLogTag(this.activity), document.toString());
        Intent intent = new Intent();
        // Receivers match on this action and read the value under "convert_process", so both
        // strings must stay in step with them.
        intent.setAction("com.yuntongxun.action.intent.doc_convert_process");
        intent.putExtra("convert_process", process);
        AppContextHolder.sendLocalBroadcast(intent);
    }

    @Override
    public final void onDocDownloadProcess(float process, ECWBSSDocument document) {
        Logger6.logDebugTagged(AVDConfActivity.getLogTag(this.activity), "onDocDownloadProcess" + document);
        Intent intent = new Intent();
        // Same pattern as conversion, with its own action and the "down_load_process" extra key.
        intent.setAction("com.yuntongxun.action.intent.doc_down_load_process");
        intent.putExtra("down_load_process", process);
        AppContextHolder.sendLocalBroadcast(intent);
    }

    @Override
    public final void onDocUploadProcess(long progress, long total, ECWBSSDocument document) {
        Logger6.logDebugTagged(AVDConfActivity.getLogTag(this.activity), document.toString());
    }

    @Override
    public final void onUploadDocument(ECWBSSError error, ECWBSSDocument document) {
        Logger6.logDebugTagged(AVDConfActivity.getLogTag(this.activity), "onUploadDocument" + document);
        this.activity.dismissDialog();
        // Code 200 with no PC share running is the plain success path, and it ends here once the
        // dialog is closed.
        if (error.getErrorCode() == 200 && !ConferenceService.isPcSharing()) {
            return;
        }
        // During PC sharing, handleUploadFinished runs whatever the code and no toast appears.
        // Otherwise the code was not 200, so the failure text is shown with the code appended
        // (code 500 gives that text followed by 500) and the flow is finished.
        if (ConferenceService.isPcSharing()) {
            this.activity.handleUploadFinished();
        } else {
            ToastUtil.showError(activity.getString(R.string.yhc_conf_upload_failed) + error.getErrorCode(), 0);
            this.activity.handleUploadFinished();
        }
    }
}
