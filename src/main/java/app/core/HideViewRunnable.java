/*
 * When run, hides the gift center view of a live chat fragment by setting it to GONE.
 */
package app.core;

import android.view.View;

public final class HideViewRunnable implements Runnable {
    final LiveChatFragment fragment;

    public HideViewRunnable(LiveChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        LiveChatFragment.getGiftCenter(fragment).setVisibility(View.GONE);
    }
}
