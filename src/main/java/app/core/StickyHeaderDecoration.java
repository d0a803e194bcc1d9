/*
 * Draws section headers for a RecyclerView as an item decoration: it reserves room before each
 * item that starts a section, paints that section's header, keeps a header pinned at the list's
 * leading edge and pushes it out as the next header arrives. The constructor builds one
 * StickyHeaderHelper and hands it to the provider, to StickyHeaderDecoration2 and to TouchState,
 * so offsets, placement and clipping all read the same orientation. Both a and b use
 * StickyHeaderDecoration2.isSectionEdge to find section starts and
 * StickyHeaderProvider.getHeaderView to get the header view. Computed header rectangles are cached
 * per adapter position, and scratch Rects are reused on every call.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public final TouchState clipHelper;
    public final StickyHeaderProvider headerViewFactory;
    public final StickyHeaderHelper orientationHelper;
    public final HeaderRectCalculator insetsHelper;
    public final StickyHeaderDecoration2 headerStateHelper;
    public final AdapterWrapper adapter;
    /**
     * Maps an adapter position to the canvas rectangle where that position's header was last
     * drawn; b creates entries on first use and only ever updates them, so the map grows with the
     * positions drawn.
     */
    public final SparseArray<Rect> headerRects = new SparseArray<>();
    /**
     * Scratch rect that a fills with the header's bounds from HeaderRectCalculator on each call,
     * so its old contents never matter.
     */
    public final Rect headerPadding = new Rect();

    public StickyHeaderDecoration(AdapterWrapper adapters) {
        StickyHeaderHelper orientationHelpers = new StickyHeaderHelper();
        HeaderRectCalculator insetsHelpers = new HeaderRectCalculator();
        // TouchState gets the same orientation helper, so the clip rectangle in b follows the same
        // axis as the offsets.
        TouchState clipHelpers = new TouchState(orientationHelpers);
        StickyHeaderProvider headerViewFactorys = new StickyHeaderProvider(adapters, orientationHelpers);
        // The state helper holds the provider and orientation helper too, because the push-out
        // step in b measures the next section's header through them.
        StickyHeaderDecoration2 headerStateHelpers = new StickyHeaderDecoration2(adapters, headerViewFactorys, orientationHelpers, insetsHelpers);
        this.adapter = adapters;
        this.headerViewFactory = headerViewFactorys;
        this.orientationHelper = orientationHelpers;
        this.clipHelper = clipHelpers;
        this.insetsHelper = insetsHelpers;
        this.headerStateHelper = headerStateHelpers;
    }

    // 计算条目偏移：分组首项为头部视图留出空间
    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        // A view without a holder, or whose holder reports -1, gets no extra offset beyond what
        // the superclass set.
        int position = holder != null ? holder.getAdapterPosition() : -1;
        if(position != -1) {
            StickyHeaderHelper orientation = this.orientationHelper;
            // Any layout manager other than LinearLayoutManager throws here, even for positions
            // that would need no header space.
            if(!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
                throw new IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
            } else {
                // Only the first item of a section gets room; the header view is fetched so its
                // measured size can be read.
                if(this.headerStateHelper.isSectionEdge(position, false)) {
                    View header = this.headerViewFactory.getHeaderView(parent, position);
                    int orientation1 = orientation.getOrientation(parent);
                    Rect headerMargins = this.headerPadding;
                    HeaderRectCalculator.initMargins(header, headerMargins);
                    // When the orientation is 1 the space goes above the item, otherwise to its
                    // left; for example a header 48 high with top and bottom bounds of 4 each
                    // gives outRect.top = 56.
                    if(orientation1 == 1) {
                        outRect.top = header.getHeight() + headerMargins.top + headerMargins.bottom;
                    } else {
                        outRect.left = header.getWidth() + headerMargins.left + headerMargins.right;
                    }

                }
            }
        }
    }

    // 绘制头部：分组首项或贴在顶部的条目绘制其头部，下一个头部靠近时把当前头部推出
    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        // Nothing is drawn when there are no children or the members list is empty; the adapter
        // must be a GroupMemberAdapter or this cast fails.
        if(childCount > 0 && ((GroupMemberAdapter) this.adapter).members.size() > 0) {
            for (int i = 0; i < childCount; ++i) {
                View itemView = parent.getChildAt(i);
                RecyclerView.ViewHolder holder = parent.getChildViewHolder(itemView);
                int position = holder != null ? holder.getAdapterPosition() : -1;
                if(position != -1) {
                    StickyHeaderHelper common = this.orientationHelper;
                    int orientation = common.getOrientation(parent);
                    StickyHeaderDecoration2 factory = this.headerStateHelper;
                    Rect insets = factory.headerBounds;
                    HeaderRectCalculator.initMargins(itemView, insets);
                    // An item is a sticky candidate when its leading edge has reached its own top
                    // (or left) bound, e.g. top -10 with a bound of 0; it also needs a member id
                    // of at least 0.
                    boolean hasStickyHeader = orientation == 1?itemView.getTop() <= insets.top:itemView.getLeft() <= insets.left;
                    hasStickyHeader = hasStickyHeader && ((GroupMemberAdapter) factory.adapter).getMemberId(position) >= 0;
                    // Items that are not sticky are drawn only when they start a section; all
                    // other children are skipped.
                    if(!hasStickyHeader) {
                        if(!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
                            throw new IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
                        }

                        if(!factory.isSectionEdge(position, false)) {
                            continue;
                        }
                    }
                    View header = this.headerViewFactory.getHeaderView(parent, position);
                    SparseArray<Rect> arr = this.headerRects;
                    // One Rect per position is kept and overwritten each frame instead of being
                    // allocated again.
                    Rect headerOffset = arr.get(position);
                    if(headerOffset == null) {
                        headerOffset = new Rect();
                        arr.put(position, headerOffset);
                    }

                    StickyHeaderProvider headerFactory = factory.headerViewProvider;
                    Rect headerInsets = factory.childBounds;
                    StickyHeaderHelper orientationHelper = factory.orientationProvider;
                    orientation = orientationHelper.getOrientation(parent);
                    // From here insets holds the header's bounds, not the item's.
                    HeaderRectCalculator.initMargins(header, insets);
                    int leftMargin = 0;
                    int topMargin = 0;
                    // Item margins count only when the layout params are MarginLayoutParams;
                    // otherwise both stay 0.
                    ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
                    if(layoutParams instanceof ViewGroup.MarginLayoutParams) {
                        ViewGroup.MarginLayoutParams nextChildPosition = (ViewGroup.MarginLayoutParams)layoutParams;
                        leftMargin = nextChildPosition.leftMargin;
                        topMargin = nextChildPosition.topMargin;
                    }

                    int left;
                    int top;
                    if(orientation == 1) {
                        left = itemView.getLeft() - leftMargin + insets.left;
                        // The header's natural spot is just above the item: item top minus its top
                        // margin, the header height and the header's bottom bound.
                        int availableSpace = itemView.getTop() - topMargin - header.getHeight() - insets.bottom;
                        // The top padding counts only when the layout manager's b is non-null and
                        // its m flag is set; otherwise the limit is 0.
                        RecyclerView recyclerView = parent;
                        int padTop = 0;
                        if (recyclerView != null && recyclerView.getClipToPadding()) {
                            padTop = parent.getPaddingTop();
                        }

                        // Clamping keeps a sticky header pinned: item top 20, no margins, header
                        // height 48 gives -28, and with no padding or top bound the header stays
                        // at 0.
                        top = Math.max(availableSpace, padTop + insets.top);
                    } else {
                        // Same placement along the horizontal axis: the header sits just left of
                        // the item and is clamped to the left padding plus the header's left
                        // bound.
                        top = itemView.getTop() - topMargin + insets.top;
                        int availableSpace = itemView.getLeft() - leftMargin - header.getWidth() - insets.right;
                        RecyclerView recyclerView = parent;
                        int padLeft = 0;
                        if (recyclerView != null && recyclerView.getClipToPadding()) {
                            padLeft = parent.getPaddingLeft();
                        }

                        left = Math.max(availableSpace, padLeft + insets.left);
                    }

                    // The rectangle spans the header's measured size from the clamped corner; only
                    // its left and top are used for drawing.
                    headerOffset.set(left, top, header.getWidth() + left, header.getHeight() + top);

                    // The do/while(false) is a block that break leaves early, so any failed check
                    // skips the push-out and goes straight to drawing.
                    do {
                        if(!hasStickyHeader) {
                            break;
                        }

                        // The child under the current header tells whether a new section is about
                        // to reach it.
                        View nextChild = factory.findChildUnderHeader(parent, header);
                        RecyclerView.ViewHolder nextHolder = parent.getChildViewHolder(nextChild);
                        int nextPosition = nextHolder != null ? nextHolder.getAdapterPosition():-1;
                        if(nextPosition == -1) {
                            break;
                        }

                        if(!(parent.getLayoutManager() instanceof LinearLayoutManager)) {
                            throw new IllegalStateException("StickyListHeadersDecoration can only be used with a LinearLayoutManager.");
                        }

                        // Position 0, or a child that does not start a section, means nothing
                        // pushes the current header.
                        if(nextPosition <= 0 || !factory.isSectionEdge(nextPosition, false)) {
                            break;
                        }

                        View nextHeader = headerFactory.getHeaderView(parent, nextPosition);
                        HeaderRectCalculator.initMargins(nextHeader, insets);
                        HeaderRectCalculator.initMargins(header, headerInsets);
                        int margin;
                        int limit;
                        if(orientationHelper.getOrientation(parent) == 1) {
                            // The next header's top edge is the child's top minus that header's
                            // height and bounds; if it is at or beyond the current header's bottom
                            // plus padding and bounds, there is room and no push.
                            margin = nextChild.getTop() - insets.bottom - nextHeader.getHeight() - insets.top;
                            limit = parent.getPaddingTop() + headerInsets.top + headerInsets.bottom;
                            if(margin >= header.getBottom() + limit) {
                                break;
                            }
                        } else {
                            margin = nextChild.getLeft() - insets.right - nextHeader.getWidth() - insets.left;
                            limit = parent.getPaddingLeft() + headerInsets.left + headerInsets.right;
                            if(margin >= header.getRight() + limit) {
                                break;
                            }
                        }

                        // The child under the header is looked up again and its header re-measured
                        // before the offset is computed.
                        View nextHeaderd = factory.findChildUnderHeader(parent, header);
                        RecyclerView.ViewHolder followingHolder = parent.getChildViewHolder(nextHeaderd);
                        int nextPositiond = followingHolder != null? followingHolder.getAdapterPosition() : -1;
                        View nextHeaderView = headerFactory.getHeaderView(parent, nextPositiond);
                        orientation = orientationHelper.getOrientation(parent);
                        HeaderRectCalculator.initMargins(nextHeaderView, insets);
                        HeaderRectCalculator.initMargins(header, headerInsets);
                        int padTop;
                        if(orientation == 1) {
                            padTop = 0;
                            RecyclerView clipParent = parent;
                            if (clipParent != null && clipParent.getClipToPadding()) {
                                padTop = parent.getPaddingTop();
                            }

                            limit = padTop + headerInsets.top + headerInsets.bottom;
                            // Example with no padding or bounds: next child top 60, both headers
                            // 48 high gives offset 60 - 48 - 48 = -36.
                            int offset = nextHeaderd.getTop() - insets.bottom - nextHeaderView.getHeight() - insets.top - header.getHeight() - limit;
                            if(offset < limit) {
                                // arr.get(position) is the same Rect as headerOffset, so moving
                                // top by -36 shifts the header up until its bottom meets the next
                                // header, and the translate below uses the shifted value.
                                Rect stickyRect = arr.get(position);
                                stickyRect.top += offset;
                            }
                        } else {
                            padTop = 0;
                            RecyclerView clipParent = parent;
                            if (clipParent != null && clipParent.getClipToPadding()) {
                                padTop = parent.getPaddingLeft();
                            }

                            limit = padTop + headerInsets.left + headerInsets.right;
                            int offset = nextHeaderd.getLeft() - insets.right - nextHeaderView.getWidth() - insets.left - header.getWidth() - limit;
                            if(offset < limit) {
                                Rect stickyRect = arr.get(position);
                                // Horizontal push works the same way by moving the left edge.
                                stickyRect.left += offset;
                            }
                        }
                    } while(false);

                    TouchState helper = this.clipHelper;
                    Rect iteratorRect = helper.bounds;
                    // save and restore wrap the clip and translate, so each header leaves the
                    // canvas unchanged for the next child.
                    canvas.save();
                    RecyclerView clipView = parent;
                    // Clipping applies only under the same b/m condition used for the padding
                    // above.
                    if (clipView != null && clipView.getClipToPadding()) {
                        HeaderRectCalculator.initMargins(header, iteratorRect);
                        StickyHeaderHelper previous = helper.owner;
                        int toRelease = previous.getOrientation(parent);
                        if(toRelease == 1) {
                            // The clip covers the padded area, with its right edge pulled in by
                            // the right value calculateBounds wrote for the header.
                            iteratorRect.set(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight() - iteratorRect.right, parent.getHeight() - parent.getPaddingBottom());
                        } else {
                            iteratorRect.set(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(), parent.getHeight() - parent.getPaddingBottom() - iteratorRect.bottom);
                        }

                        canvas.clipRect(iteratorRect);
                    }

                    // The header draws at its own origin, so the canvas is moved to the computed
                    // corner first.
                    canvas.translate((float)headerOffset.left, (float)headerOffset.top);
                    header.draw(canvas);
                    canvas.restore();
                }
            }

        }
    }
}
