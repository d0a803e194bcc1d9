/*
 * Touch on the members page's grid outside a tile (the tiles take their own taps): when the touch
 * ends, the status bar that a tile tap opened is closed again. kind is the touch the page binds
 * (0: the member grid). The touch is not consumed.
 */
package app.core;

import android.view.MotionEvent;
import android.view.View;

public final class RecyclerTouchListener implements View.OnTouchListener {
    final ConfMemberFragment fragment;
    final int kind;

    public RecyclerTouchListener(ConfMemberFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(View v, MotionEvent event) {
        MemberVideoAdapter adapter = ConfMemberFragment.getMemberAdapter(this.fragment);
        if (event.getAction() == MotionEvent.ACTION_UP && adapter != null && adapter.isVisibleStatus()) {
            adapter.hideStatusBar();
            MemberVideoAdapter.clearVisibleStatus(adapter);
        }
        return false;
    }
}
