/*
 * Watches the chat input box and turns edits into footer updates, mention prompts and typing-state
 * messages. onTextChanged keeps the footer's last content current and can open the mention dialog.
 * afterTextChanged then either refreshes the footer or sends a typing state to the presenter for
 * the recipients. The fragment's input-text flag is shared state between the two states sent.
 */
package app.core;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.yuntongxun.plugin.im.presentercore.presenter.ChattingPresenter;
import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;
import com.yuntongxun.plugin.im.ui.chatting.view.CCPChattingFooter2;

public final class ChattingTextWatcher implements TextWatcher {
    final ChattingFragment fragment;
    final boolean isGroup;
    final CCPChattingFooter2 chattingFooter;
    final String recipients;

    public ChattingTextWatcher(ChattingFragment chattingfragment, boolean isGroup, CCPChattingFooter2 chattingFooter, String recipients) {
        super();
        fragment = chattingfragment;
        this.isGroup = isGroup;
        this.chattingFooter = chattingFooter;
        this.recipients = recipients;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // In editing mode only a footer refresh can happen, and no input state is sent.
        if (fragment.isEditing()) {
            if (!StringUtils2.needsFooterRefresh(editable)) {
                return;
            }
            chattingFooter.refreshInput();
            return;
        }
        // An emptied box sends NONE and clears the flag, so the next non-empty text sends WRITE
        // again.
        if (TextUtils.isEmpty(editable)) {
            String s = String.valueOf(ChattingPresenter.ImUserState.NONE.ordinal());
            ChattingPresenter chattingpresenter = ChattingFragment.getPresenterForFooter(fragment);
            String s1 = recipients;
            chattingpresenter.sendInputState(s, s1);
            ChattingFragment.setInputText(fragment, false);
            return;
        }
        // Only the change from empty to non-empty sends WRITE. Later keystrokes find the flag
        // already set and send nothing.
        if (!ChattingFragment.isInputText(fragment)) {
            ChattingFragment.setInputText(fragment, true);
            String s = String.valueOf(ChattingPresenter.ImUserState.WRITE.ordinal());
            ChattingPresenter chattingpresenter = ChattingFragment.getPresenterForPanel(fragment);
            String s1 = recipients;
            chattingpresenter.sendInputState(s, s1);
            return;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
    }

    @Override
    public void onTextChanged(CharSequence charsequence, int i, int j, int k) {
        Logger6.logVerboseTagged("RongXin.ChattingFragment", "[onTextChanged]");
        String s = String.valueOf(charsequence);
        // Takes the k characters just inserted at i. Typing one "@" yields "@"; a multi-character
        // insert never equals "@".
        String s1 = s.substring(i, i + k);
        // The mention dialog opens only in groups, only for content not already recorded as last
        // content, and not while a mention is being selected.
        if ("@".equals(s1) && isGroup && !s.equals(chattingFooter.getLastContent()) && !chattingFooter.isAtSelecting()) {
            chattingFooter.setLastContent(s);
            // The insert position points just past the "@": typing it at index 4 stores 5.
            chattingFooter.setInsertPos(i + 1);
            if (i >= 0 && s.length() >= i) {
                ChattingFragment.showAtSomeoneDialog(fragment, false);
            }
        } else if (!s.equals(chattingFooter.getLastContent())) {
            chattingFooter.setLastContent(s);
            return;
        }
    }
}
