/*
 * Tap on a page of the conference member pager (ConfMemberAdapter4, every page layout): handed to
 * the adapter's frame-click listener, the NewAVDConfFragment that shows the pager. Nothing happens
 * while no listener is set.
 */
package app.core;

import android.view.View;

public final class DefaultPageClickListener implements View.OnClickListener {
    final ConfMemberAdapter4 adapter;

    public DefaultPageClickListener(ConfMemberAdapter4 adapter) {
        this.adapter = adapter;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (this.adapter.mFrameClickListener instanceof NewAVDConfFragment) {
            ((NewAVDConfFragment) this.adapter.mFrameClickListener).onFrameClick();
        }
    }
}
