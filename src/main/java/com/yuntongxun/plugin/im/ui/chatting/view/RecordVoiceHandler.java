/*
 * Receives the press-to-talk gestures of the chat input bar and drives the footer's voice
 * recorder: start on finger down, then the recording state (60 s countdown) once the recorder
 * runs, send on finger up, cancel when the finger was released over the cancel area.
 */
package com.yuntongxun.plugin.im.ui.chatting.view;

public final class RecordVoiceHandler implements CCPChattingFooterBar.RecordVoiceListener {
    final CCPChattingFooter2 footer;

    public RecordVoiceHandler(CCPChattingFooter2 footer) {
        this.footer = footer;
    }

    public void onRecordStart() {
        footer.startVoiceRecording();
    }

    public void onRecordMonitor() {
        if (footer.isVoiceRecording()) {
            footer.getChattingFooterBar().setVoiceState(2);
        }
    }

    public void onRecordPrepare() {
        footer.onVoiceRecordingPrepared();
    }

    public void onRecordSend() {
        footer.stopVoiceRecording(false);
    }

    public void onRecordCancel() {
        footer.stopVoiceRecording(true);
    }
}
