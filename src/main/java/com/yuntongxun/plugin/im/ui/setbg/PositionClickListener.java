/*
 * Click handler bound to one adapter position. It forwards the tap to the adapter's
 * OnItemClickListener, if one is set.
 */
package com.yuntongxun.plugin.im.ui.setbg;

import android.view.View;

public final class PositionClickListener
implements View.OnClickListener {
    final ServerImageAdapter adapter;
    final int position;

    public PositionClickListener(ServerImageAdapter serverImageAdapter, int n) {
        this.adapter = serverImageAdapter;
        this.position = n;
    }

    @Override
    public void onClick(View view) {
        // The listener is read through the adapter's static accessor each time, so a null listener
        // makes the tap a no-op.
        if (ServerImageAdapter.getOnItemClickListener(this.adapter) != null) {
            ServerImageAdapter.getOnItemClickListener(this.adapter).onClickItem(this.position);
        }
    }
}
