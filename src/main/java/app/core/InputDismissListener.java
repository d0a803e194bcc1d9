/*
 * When the input dialog is dismissed, the typed text is saved as the conversation draft and a
 * marker dot is toggled. Non-empty text shows the dot, and empty text hides it. An existing draft
 * conversation is updated through both conversation stores. Otherwise a conversation is fetched or
 * created for the current recipients and inserted with the draft.
 */
package app.core;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;

public final class InputDismissListener implements DialogInterface.OnDismissListener {
    final ChattingFragment this$0;
    final ImageView dot;

    public InputDismissListener(ChattingFragment chatFragment, ImageView imageView) {
        this$0 = chatFragment;
        dot = imageView;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        final String obj = ChattingFragment.getInputEditText(this$0).getText().toString();
        if (!StringUtils2.isEmpty(obj)) {
            dot.setVisibility(View.VISIBLE);
        } else {
            dot.setVisibility(View.GONE);
        }
        // Empty text is saved as well, so clearing the field also clears a stored draft.
        if (ChattingFragment.getDraftConversation(this$0) != null) {
            ChattingFragment.getDraftConversation(this$0).setInsideDraft(obj);
            ConversationDbManager.getInstance().updateAndNotify(ChattingFragment.getDraftConversation(this$0));
            ConversationDbTools.Companion.getInstance().update(ChattingFragment.getDraftConversation(this$0));
        } else {
            // Looking up or creating by session id lets the draft persist even when this chat had
            // no conversation record yet.
            final Conversation orCreateBySessionId = ConversationDbManager.getInstance().getOrCreateBySessionId(ChattingFragment.getRecipients2());
            orCreateBySessionId.setInsideDraft(obj);
            ConversationDbManager.getInstance().insert(orCreateBySessionId);
        }
    }
}
