/*
 * Shows the fragment's empty-tips view when the adapter reports that it is empty (0 is
 * View.VISIBLE) and hides it otherwise (8 is View.GONE).
 */
package app.core;

import android.view.View;

public final class VisibilityListener implements EhrMessageAdapter.OnEmptyListener {
    final EhrMessageFragment outer;

    public VisibilityListener(EhrMessageFragment fragment) {
        this.outer = fragment;
    }

    public final void onVisibilityChanged(boolean isEmpty) {
        View emptyTips = EhrMessageFragment.accessEmptyTips(this.outer);
        emptyTips.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
    }
}
