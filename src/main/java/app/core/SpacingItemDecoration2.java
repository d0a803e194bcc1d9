/*
 * Adds vertical gaps of a fixed size between RecyclerView items; left and right offsets stay 0
 * because leftRight is always 0.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration2 extends RecyclerView.ItemDecoration {
    private final int topBottom;
    private final int leftRight;

    public SpacingItemDecoration2(int t) {
        leftRight = 0;
        topBottom = t;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView rv, RecyclerView.State s) {
        // The cast assumes a LinearLayoutManager is attached; any other layout manager throws
        // ClassCastException.
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) rv.getLayoutManager();
        if (linearLayoutManager.getOrientation() == LinearLayoutManager.VERTICAL) {
            // With t = 8 and three items, each item gets 8 above it, and only the third also gets
            // 8 below.
            if (rv.getChildAdapterPosition(view) == (linearLayoutManager.getItemCount() - 1))
                outRect.bottom = topBottom;
            outRect.top = topBottom;
            outRect.right = outRect.left = leftRight;
        } else {
            // Horizontal lists get t above and below every item; the right offset of the last item
            // is set to 0.
            if (rv.getChildAdapterPosition(view) == (linearLayoutManager.getItemCount() - 1))
                outRect.right = leftRight;
            outRect.top = topBottom;
            outRect.left = leftRight;
            outRect.bottom = topBottom;
        }
    }
}
