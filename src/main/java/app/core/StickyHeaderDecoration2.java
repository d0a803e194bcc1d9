/*
 * Decides where sticky section headers start and end in a RecyclerView list of group members, and
 * which on-screen child lies below a drawn header. isSectionEdge compares a row's member id with
 * its neighbour's to find the first or last row of a section. findChildUnderHeader walks the
 * attached children in order and returns the first one the given header does not cover.
 * headerBounds is shared scratch state that each call refills.
 */
package app.core;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

@SuppressWarnings("all")
public final class StickyHeaderDecoration2 {

    public final AdapterWrapper adapter;
    public final StickyHeaderProvider headerViewProvider;
    public final StickyHeaderHelper orientationProvider;
    public final HeaderRectCalculator headerRects;
    public final Rect headerBounds = new Rect();
    public final Rect childBounds = new Rect();

    public StickyHeaderDecoration2(
            AdapterWrapper adapter,
            StickyHeaderProvider headerViewProvider,
            StickyHeaderHelper orientationProvider,
            HeaderRectCalculator headerRects) {
        this.adapter = adapter;
        this.headerViewProvider = headerViewProvider;
        this.orientationProvider = orientationProvider;
        this.headerRects = headerRects;
    }

    /**
     * True when position is the last row of its section (forward true) or the first (forward
     * false): it sits at that end of the list, or its neighbour in that direction has a different
     * member id; negative ids and out-of-range positions give false.
     */
    public final boolean isSectionEdge(int position, boolean forward) {
        if (position >= 0) {
            AdapterWrapper adapter = this.adapter;

            // The adapter is cast to GroupMemberAdapter, so any other wrapper type throws
            // ClassCastException.
            if (position < ((GroupMemberAdapter) adapter).members.size()) {
                long headerId = ((GroupMemberAdapter) adapter).getMemberId(position);
                if (headerId < 0L) {
                    return false;
                } else {
                    int step = forward ? 1 : -1;
                    int neighbour = position + step;
                    long neighbourId;
                    if (neighbour >= 0) {
                        if (position + step < ((GroupMemberAdapter) adapter).members.size()) {
                            neighbourId = ((GroupMemberAdapter) adapter).getMemberId(position + step);
                            return position == (forward ? ((GroupMemberAdapter) this.adapter).members.size() - 1 : 0) || headerId != neighbourId;
                        }
                    }

                    // A neighbour outside the list gets id -1, which differs from every
                    // non-negative id. Example: size 3, position 0, forward false: neighbour is
                    // -1, and position equals 0, so the result is true.
                    neighbourId = -1L;
                    return position == (forward ? ((GroupMemberAdapter) this.adapter).members.size() - 1 : 0) || headerId != neighbourId;
                }
            }
        }

        return false;
    }

    public final View findChildUnderHeader(RecyclerView parent, View header) {
        StickyHeaderHelper orientationProvider = this.orientationProvider;
        if (!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
            throw new IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
        }

        // Children are scanned in attachment order, so the first one meeting the test below wins.
        for (int i = 0; i >= 0 && i <= parent.getChildCount() - 1; ++i) {
            View child = parent.getChildAt(i);
            int orientation = orientationProvider.getOrientation(parent);
            ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The header's margins are loaded into headerBounds and used as extra padding in the
            // overlap test.
            HeaderRectCalculator.initMargins(header, this.headerBounds);
            RecyclerView.ViewHolder holder = parent.getChildViewHolder(child);
            int position;
            if (holder != null) {
                position = holder.getAdapterPosition();
            } else {
                position = -1;
            }

            // A child qualifies if its adapter position is unknown, if its header is a different
            // view, or if its leading edge minus its own margin lies past the header's far edge
            // plus the header's margins; orientation 1 compares top and bottom, any other value
            // left and right.
            if (position == -1 || this.headerViewProvider.getHeaderView(parent, position) != header || (orientation == 1
                    ? child.getTop() - layoutParams.topMargin > header.getBottom() + this.headerBounds.bottom + this.headerBounds.top
                    : child.getLeft() - layoutParams.leftMargin > header.getRight() + this.headerBounds.right + this.headerBounds.left)) {
                return child;
            }
        }

        return null;
    }
}
