/*
 * Handles whiteboard document upload events for the running conference screen. The final upload
 * result either starts whiteboard sharing or leaves the whiteboard room. Conversion and download
 * progress are re-sent as local broadcasts, while upload progress is only logged.
 */
package app.core;

import android.content.Intent;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.wbsssdk.ECWBSSDocumentManager;
import com.yuntongxun.wbsssdk.ECWBSSError;
import com.yuntongxun.wbsssdk.document.ECWBSSDocument;

public final class DocUploadListener2 implements ECWBSSDocumentManager.OnUpLoadDocumentListener {
    final ConferenceRunningFragment fragment;

    public DocUploadListener2(ConferenceRunningFragment fragment) {
        this.fragment = fragment;

    }
    @Override
    public final void onUploadDocument(ECWBSSError eCWBSSError, ECWBSSDocument document) {
        // The progress dialog closes on every outcome, before any branch runs.
        fragment.dismissDialog();
        // Success needs code 200 and no active PC share. A PC share wins even over a successful
        // upload and leaves the room without an error toast.
        if (eCWBSSError.getErrorCode() != 200 || ConferenceService.isPcSharing()) {
            if (ConferenceService.isPcSharing()) {
                ConferenceRunningFragment.leaveWbssRoom();

                return;
            }
            ToastUtil.showError(this.fragment.getString(R.string.yhc_conf_share_failed),0);
            ConferenceRunningFragment.leaveWbssRoom();

            return;
        }
        // Clears the control bar's share state before switching to whiteboard sharing.
        ConferenceRunningFragment.getControlBar(this.fragment).setShareState(false);
        this.fragment.switchWbssShare(true,true,true);
    }

    @Override
    public final void onDocConvertProcess(float f, ECWBSSDocument document) {
        Logger6.logDebug(document.toString());
        Intent intent = new Intent();
        intent.setAction("com.yuntongxun.action.intent.doc_convert_process");
        // Progress goes out as a float extra under convert_process, so receivers must match this
        // exact action string.
        intent.putExtra("convert_process", f);
        AppContextHolder.sendLocalBroadcast(intent);
    }

    @Override
    public final void onDocUploadProcess(long current, long total, ECWBSSDocument document) {
        Logger6.logDebug(document.toString());
    }

    @Override
    public final void onDocDownloadProcess(float f, ECWBSSDocument document) {
        Logger6.logDebug(document.toString());
        Intent intent = new Intent();
        intent.setAction("com.yuntongxun.action.intent.doc_down_load_process");
        intent.putExtra("down_load_process", f);
        AppContextHolder.sendLocalBroadcast(intent);
    }




}
