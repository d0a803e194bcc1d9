/*
 * Handles the result of stopping video publishing in a conference. On code 200 it turns local
 * preview off, resets the service's retry count and reports the camera as closed. On failure it
 * logs only when the retry count is 1. In both cases it then reports the frame change with the
 * error code.
 */
package app.core;

import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.conf.ConferenceService;

public final class CancelVideoListener implements ECConferenceManager.OnCancelPublishVideoInConferenceListener {
	/**
	 * Passed unchanged to onSelfVideoFrameChanged as its last argument.
	 */
	final boolean isSelf;

    public CancelVideoListener(boolean isSelf) {
        this.isSelf = isSelf;
    }

	@Override
	public final void onCancelPublishVideoInConference(ECError error) {
      AppLog.log("关闭相机  cancelVideo");
		if(error.errorCode == 200) {
         ConferenceService.setLocalPreview(false);
			ConferenceService.resetRetryCounts(ConferenceService.peekInstance());
			ConferenceService.peekInstance().onLocalCameraClosed();
      } else if(ConferenceService.getRetryCounts(ConferenceService.peekInstance()) == 1) {
			LogUtil.logDebugTagged("ConferenceService", AppContextHolder.getLocalizedContext().getString(R.string.close_camera_failure));
		}

		ConferenceService.onSelfVideoFrameChanged(error.errorCode, false, isSelf);
	}
}
