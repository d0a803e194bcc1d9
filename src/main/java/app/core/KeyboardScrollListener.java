/*
 * When the soft keyboard appears, scrolls the moment details list so the row at the stored
 * position ends just above the keyboard; hiding the keyboard does nothing.
 */
package app.core;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.yuntongxun.plugin.circle.MomentDetailsActivity;
import com.yuntongxun.plugin.circle.view.keybodyview.SoftKeyboardSizeWatchLayout;

public final class KeyboardScrollListener implements SoftKeyboardSizeWatchLayout.OnResizeListener {
    final MomentDetailsActivity activity;
    final int position;

    public KeyboardScrollListener(MomentDetailsActivity momentDetailsActivity, int position) {
        this.activity = momentDetailsActivity;
        this.position = position;
    }

    @Override
    public final void onSoftClose() {
    }

    @Override
    public final void onSoftPop(int keyHeight) {
        // -1 means no target row, so nothing scrolls.
        if (this.position != -1) {
            // After jumping to the row, the next row's top is placed keyHeight above the list
            // bottom, e.g. list height 1800 and keyboard 700 put row position+1 at offset 1100, at
            // the keyboard's upper edge.
            MomentDetailsActivity.getRecyclerView(this.activity).scrollToPosition(this.position);
            ((LinearLayoutManager) MomentDetailsActivity.getRecyclerView(this.activity).getLayoutManager()).scrollToPositionWithOffset(this.position + 1, MomentDetailsActivity.getRecyclerView(this.activity).getHeight() - keyHeight);
        }
    }
}
