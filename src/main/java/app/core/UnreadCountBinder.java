/*
 * Shows an unread count on a TextView: zero hides it, 1 to 99 show the number, and larger counts
 * show 99+.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import com.yuntongxun.plugin.im.ui.chatting.fragment.ConversationClassifyMainFragment;

public final class UnreadCountBinder implements ResultCallback5 {
    final ConversationClassifyMainFragment this$0;
    final TextView val$tvUnreadCount;

    public UnreadCountBinder(ConversationClassifyMainFragment conversationClassifyMainFragment, TextView textView) {
        this.this$0 = conversationClassifyMainFragment;
        this.val$tvUnreadCount = textView;
    }

    @Override // app.core.ResultCallback5
    public final void onResult(Object obj) {
        // The result must be a non-null Integer, and 8 and 0 are View.GONE and View.VISIBLE. A
        // negative count takes the middle branch and is shown as it is, e.g. -3.
        if (((Integer) obj).intValue() == 0) {
            this.val$tvUnreadCount.setVisibility(View.GONE);
        } else if (((Integer) obj).intValue() <= 99) {
            this.val$tvUnreadCount.setVisibility(View.VISIBLE);
            this.val$tvUnreadCount.setText(String.valueOf(obj));
        } else {
            this.val$tvUnreadCount.setVisibility(View.VISIBLE);
            this.val$tvUnreadCount.setText("99+");
        }
    }
}
