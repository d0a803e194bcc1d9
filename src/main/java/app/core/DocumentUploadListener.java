/*
 * Receives ECWBSSDocumentManager document callbacks for the meeting activity. Conversion and
 * download progress are passed on as local broadcasts, and upload progress is only logged. Upload
 * completion closes the activity's dialog, then either leaves the state alone, resets sharing, or
 * shows an error with the code.
 */
package app.core;

import android.content.Intent;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.threeTee.view.refactor.MemberInMeetingActivity;
import com.yuntongxun.wbsssdk.ECWBSSDocumentManager;
import com.yuntongxun.wbsssdk.ECWBSSError;
import com.yuntongxun.wbsssdk.document.ECWBSSDocument;

public final class DocumentUploadListener implements ECWBSSDocumentManager.OnUpLoadDocumentListener {

    final MemberInMeetingActivity activity;

    public DocumentUploadListener(MemberInMeetingActivity activity) {
        this.activity = activity;

    }

    @Override
    public final void onDocConvertProcess(float process, ECWBSSDocument ecwbssDocument) {
        Logger6.logDebugTagged(MemberInMeetingActivity.getTag(activity), ecwbssDocument.toString());
        Intent intent = new Intent();
        intent.setAction("com.yuntongxun.action.intent.doc_convert_process");
        // Receivers of this action read the progress float from the convert_process extra.
        intent.putExtra("convert_process", process);
        AppContextHolder.sendLocalBroadcast(intent);
    }

    @Override
    public final void onDocDownloadProcess(float process, ECWBSSDocument ecwbssDocument) {
        Logger6.logDebugTagged(MemberInMeetingActivity.getTag(activity), "onDocDownloadProcess" + ecwbssDocument);
        Intent intent = new Intent();
        intent.setAction("com.yuntongxun.action.intent.doc_down_load_process");
        intent.putExtra("down_load_process", process);
        AppContextHolder.sendLocalBroadcast(intent);
    }

    @Override
    public final void onDocUploadProcess(long l, long l1, ECWBSSDocument ecwbssDocument) {
        Logger6.logDebugTagged(MemberInMeetingActivity.getTag(activity), ecwbssDocument.toString());
    }

    @Override
    public final void onUploadDocument(ECWBSSError ecwbssError, ECWBSSDocument ecwbssDocument) {

        Logger6.logDebugTagged(MemberInMeetingActivity.getTag(activity), "onUploadDocument" + ecwbssDocument);
        // The dialog is dismissed before any branch, so it closes on success and failure alike.
        activity.dismissDialog();
        // Code 200 without PC sharing returns here, leaving the share state untouched.
        if (ecwbssError.getErrorCode() == 200 && !ConferenceService.isPcSharing()) {
            return;
        }
        // While PC sharing, the share state is reset whatever the code, and no error toast is
        // shown.
        if (ConferenceService.isPcSharing()) {
            activity.resetShareState();
            return;
        }
        // In every remaining case the failure text is shown with the error code appended, then the
        // share state is reset.
        ToastUtil.showError(activity.getString(R.string.yhc_conf_upload_failed) + ecwbssError.getErrorCode(), 0);
        activity.resetShareState();
    }
}
