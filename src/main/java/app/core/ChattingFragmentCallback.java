/*
 * Connects the chat footer to its ChattingFragment by forwarding footer events to the fragment,
 * its presenters and the footer view. The conversation id given at construction is used as the
 * recipient.
 */
package app.core;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.im.presentercore.presenter.ChattingPresenter;
import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;
import com.yuntongxun.plugin.im.ui.chatting.view.CCPChattingFooter2;
import com.yuntongxun.plugin.im.ui.chatting.view.ChattingFooterCallbacks;

public final class ChattingFragmentCallback implements ChattingFooterCallbacks.FooterListener {
    final String recipients;
    final ChattingFragment fragment;
    final CCPChattingFooter2 chattingFooter;

    public ChattingFragmentCallback(ChattingFragment cl, String conversaionId, CCPChattingFooter2 footer) {
        fragment = cl;
        this.recipients = conversaionId;
        chattingFooter =footer;
    }

    @Override
    public final void setProgress(double percent) {
        chattingFooter.setProgress(percent);
    }

    @Override
    public final String getRecipients() {
        return recipients;
    }

    @Override
    public final boolean hasPendingInput() {
        // The footer bar's state is read on each call rather than cached.
        return fragment.mChattingFooter.getChattingFooterBar().hasPendingInput();
    }

    /**
     * The state enum's ordinal is sent as a string to the recipients through the presenter
     * obtained from getPresenterForDraft.
     */
    @Override
    public final void onUserStateChanged(ChattingPresenter.ImUserState imUserState) {
        ChattingFragment.getPresenterForDraft(fragment).notifyUserState(
                String.valueOf(imUserState.ordinal()), recipients);
    }

    @Override
    public final void onFooterModeChanged(int mode) {
        // Footer modes 2 and 3 count as voice recording. The flag must be stored before the checks
        // below, which read it back from the fragment.
        boolean isVoiceRecording = (mode == 2 || mode == 3);
        ChattingFragment.setVoiceRecording(fragment, isVoiceRecording);
        fragment.setDisplayHomeActionMenuEnabled(!ChattingFragment.isVoiceRecording(fragment));
        fragment.setSingleActionMenuItemEnabled(0, !ChattingFragment.isVoiceRecording(fragment));
        // While recording, menu item 1 is disabled. Otherwise an editing fragment recomputes its
        // group menu instead of re-enabling item 1. Only after that is the footer told the new
        // mode.
        if (ChattingFragment.isVoiceRecording(fragment)) {
            fragment.setSingleActionMenuItemEnabled(1, false);
        } else if (fragment.isEditing()) {
            fragment.updateGroupMenuVisibility();
        } else {
            fragment.setSingleActionMenuItemEnabled(1, true);
        }
        chattingFooter.updateMode(mode);
    }

    @Override
    public final void onRefresh() {
        ChattingFragment fragment = this.fragment;
        fragment.refreshChattingList();
        // The adapter is notified only when the fragment has one; the screen-on call runs either
        // way.
        if (ChattingFragment.getChattingAdapter(this.fragment) != null) {
            ChattingFragment.getChattingAdapter(this.fragment).notifyDataSetChanged();
        }
        ChattingFragment.keepListScreenOn(this.fragment);
    }

    /**
     * The send also passes whether the footer still holds pending input and whether the fragment
     * is in file-transfer mode.
     */
    @Override
    public final void onMessageSend(ECMessage msg) {
        ChattingFragment.getMessagePresenter(fragment)
                .sendMessage(msg, recipients, fragment.mChattingFooter.getChattingFooterBar().hasPendingInput(),
                ChattingFragment.isFileTransfer(fragment));
    }
}
