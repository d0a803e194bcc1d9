/*
 * While the comment box of the moments list is open, keeps the commented row in sight: when the
 * keyboard comes up, the list puts the row just above the keyboard's upper edge. A position of -1
 * means no row, and a closing keyboard changes nothing.
 */
package app.core;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.circle.view.keybodyview.SoftKeyboardSizeWatchLayout;

public final class InputResizeListener implements SoftKeyboardSizeWatchLayout.OnResizeListener {
    final MomentFragment fragment;
    final int position;

    public InputResizeListener(MomentFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public void onSoftClose() {
    }

    @Override
    public void onSoftPop(int keyHeight) {
        RecyclerView list = MomentFragment.getRecyclerView(fragment);
        if (position == -1 || list == null) {
            return;
        }
        list.scrollToPosition(position);
        ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(position + 1, list.getHeight() - keyHeight);
    }
}
