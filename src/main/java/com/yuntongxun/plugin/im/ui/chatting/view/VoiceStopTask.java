/*
 * Stops the footer's voice recording as a Runnable: run asks the footer's chat manager to stop and
 * passes a listener, and when stopping completes the listener reports to the footer, then releases
 * the shared RecordingManager.
 */
package com.yuntongxun.plugin.im.ui.chatting.view;

import com.yuntongxun.ecsdk.ECChatManager;

import app.core.RecordingManager;

/**
 * 停止录音任务
 *
 */
public final class VoiceStopTask implements Runnable {

    final CCPChattingFooter2 footer;
	final boolean cancel;
	final boolean isSend;

	public VoiceStopTask(CCPChattingFooter2 footer, boolean cancel, boolean isSend) {
		this.footer = footer;
		this.cancel = cancel;
		this.isSend = isSend;
	}

	private final class StopRecordingListener implements ECChatManager.OnStopVoiceRecordingListener {

		final VoiceStopTask task;

		public StopRecordingListener(VoiceStopTask task) {
			this.task = task;
		}

		@Override
		public void onRecordingComplete() {
			VoiceStopTask task = this.task;
            // Passes on the cancel and isSend values fixed in the constructor, so each task
            // reports the choice made when it was created.
            task.footer.onVoiceRecordingStopped(task.cancel, task.isSend, false);
			RecordingManager.getInstance().release();
        }

	}

    @Override
    public void run() {
        CCPChattingFooter2.getChatManager(this.footer).stopVoiceRecording(new StopRecordingListener(this));
    }
}
