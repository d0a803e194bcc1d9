/*
 * Callbacks from the chat footer (input bar, voice recorder, panels) to the chat screen. The
 * footer asks for the conversation id and the pending-input state, reports the typing/recording
 * state, footer mode changes (2 and 3 are voice recording), upload progress, refresh requests and
 * each message built from the input (voice, picture, file) for sending.
 */
package com.yuntongxun.plugin.im.ui.chatting.view;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.im.presentercore.presenter.ChattingPresenter;

public final class ChattingFooterCallbacks {
    private ChattingFooterCallbacks() {
    }

    public interface FooterListener {
        void setProgress(double percent);

        String getRecipients();

        boolean hasPendingInput();

        void onUserStateChanged(ChattingPresenter.ImUserState state);

        void onFooterModeChanged(int mode);

        void onRefresh();

        void onMessageSend(ECMessage msg);
    }
}
