/*
 * On every global layout pass, not just the first, passes LiveChatFragment's recycler view to
 * LayoutHelper.handleLayout.
 */
package app.core;

import android.view.ViewTreeObserver;

public final class LayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener {
    final LiveChatFragment outer;

    public LayoutListener2(LiveChatFragment liveChatFragment) {
        this.outer = liveChatFragment;
    }

    @Override
    public final void onGlobalLayout() {
        LayoutHelper.handleLayout(LiveChatFragment.getRecyclerView(this.outer));
    }
}
