/*
 * Draws a vertical picker wheel. Adapter views for the items around currentItem sit in an
 * off-screen vertical LinearLayout, which onDraw shifts so the current item lands at the view's
 * centre, then overlays a centre highlight and fading top and bottom shadows. Touch events go to a
 * WheelScroller, whose onScroll callback feeds pixel deltas into applyScrollDelta. That method
 * accumulates scrollingOffset, moves currentItem once the offset passes half an item, and keeps
 * the leftover pixels. ViewRecycler holds views for reuse as the visible range moves, and adapter
 * changes return through a DataSetObserver that rebuilds the items. In cyclic mode indexes wrap
 * around the adapter count; otherwise movement stops at the first and last item.
 */
package com.yuntongxun.plugin.im.ui.calendar.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;

import com.yuntongxun.plugin.im.R;

import java.util.LinkedList;
import java.util.List;

import app.core.BaseWheelAdapter;
import app.core.IndexRange;
import app.core.ItemViewFactory;
import app.core.OnWheelChangedListener;
import app.core.OnWheelScrollListener;
import app.core.SimpleAction;

public class WheelView extends View {
    private static final int DEF_VISIBLE_ITEMS = 7;
    private static final int ITEM_OFFSET_PERCENT = 6;
    private static final int PADDING = 10;
    /**
     * Gradient stops run from nearly opaque white at the edge to mostly transparent toward the
     * centre; both shadows share this array with opposite orientations.
     */
    private static final int SHADOWS_COLORS[] = {0xeeffffff, 0xeaffffff, 0x33ffffff};
    private GradientDrawable bottomShadow;
    private List<SimpleAction> clickingListeners = new LinkedList<>();
    private List<OnWheelChangedListener> changingListeners = new LinkedList<>();
    private List<OnWheelScrollListener> scrollingListeners = new LinkedList<>();


    /**
     * Keeps scrollingOffset within plus or minus the view height: with a height of 350, an offset
     * that reaches 400 is cut back to 350 and the scroller is stopped, so a fling cannot run past
     * it.
     */
    WheelScroller.ScrollingListener scrollingListener = new WheelScroller.ScrollingListener() {
        public final void onScroll(int x) {
            applyScrollDelta(WheelView.this, x);
            int height = getHeight();
            if (getScrollingOffset(WheelView.this) > height) {
                setScrollingOffset(WheelView.this, height);
                getScroller(WheelView.this).stopScrolling();
                return;
            } else if (getScrollingOffset(WheelView.this) < -height) {
                setScrollingOffset(WheelView.this, -height);
                getScroller(WheelView.this).stopScrolling();
                return;
            } else {
                return;
            }
        }
    };
    private Drawable centerDrawable;
    /**
     * onChanged only returns the current views to the recycler and keeps the offset; onInvalidated
     * discards every view and resets the offset to 0.
     */
    private DataSetObserver dataObserver = new DataSetObserver() {
        @Override
        public final void onChanged() {
            rebuildItems(false);
        }

        @Override
        public final void onInvalidated() {
            rebuildItems(true);
        }
    };
    private int currentItem = 0;
    /**
     * Adapter index of the first child in itemsLayout, used to map children back to items.
     */
    private int firstItem;
    private boolean isScrollingPerformed;
    boolean isCyclic = false;
    private LinearLayout itemsLayout;
    /**
     * Cached item height in pixels; 0 means not yet known, and getItemHeight fills it from the
     * first laid-out child.
     */
    private int itemHeight = 0;
    private ItemViewFactory viewAdapter;
    private ViewRecycler recycle = new ViewRecycler(this);
    private WheelScroller scroller = new WheelScroller(getContext(), scrollingListener);
    /**
     * Pixel offset of the wheel from the resting position of currentItem; positive values move
     * toward earlier items.
     */
    private int scrollingOffset;
    private GradientDrawable topShadow;
    private int visibleItems = 7;

    /**
     * Adds one view for itemIndex at the top or bottom of itemsLayout and reports whether anything
     * was added. An index outside a non-cyclic range gets the adapter's header view, filled from
     * the empty-view pool, as a filler. A valid index is first wrapped into range (count 12 and
     * index -3 give 9), then passed to the adapter with a view polled from the recycler.
     */
    public final boolean addItemView(int itemIndex, boolean first) {
        ItemViewFactory adapter = viewAdapter;
        View view;
        if (adapter != null && adapter.getCount() != 0) {
            int count = viewAdapter.getCount();
            if (!isItemValid(itemIndex)) {
                view = viewAdapter.getHeaderView(recycle.pollEmptyView(), itemsLayout);
            } else {
                for (; itemIndex < 0; itemIndex += count) {
                }
                view = viewAdapter.getView(itemIndex % count, recycle.pollView(), itemsLayout);
            }
        } else {
            view = null;
        }
        if (view != null) {
            if (first) {
                itemsLayout.addView(view, 0);
            } else {
                itemsLayout.addView(view);
            }
            return true;
        }
        return false;
    }

    /**
     * Besides measuring, this lazily creates the centre drawable and both shadows that onDraw
     * uses, and sets the background. The items are first measured without limits to find their
     * natural width, and 20 is added for padding. UNSPECIFIED mode uses that width; AT_MOST uses
     * it only when it fits, so a natural 100 with a limit of 90 gives 90, and with a limit of 200
     * gives 120. The items are then measured exactly at the final width minus 20.
     */
    public final int measureWidth(int widthSize, int mode) {
        if (centerDrawable == null) {
            centerDrawable = getContext().getResources().getDrawable(R.drawable.wheel_date_val);
        }
        if (topShadow == null) {
            topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, SHADOWS_COLORS);
        }
        if (bottomShadow == null) {
            bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, SHADOWS_COLORS);
        }
        setBackgroundResource(R.drawable.wheel_date_bg);
        itemsLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int width = itemsLayout.getMeasuredWidth();
        if (mode != MeasureSpec.EXACTLY) {
            width += 20;
            int maxWidth = Math.max(width, getSuggestedMinimumWidth());
            if (mode != MeasureSpec.AT_MOST || widthSize >= maxWidth) {
                widthSize = maxWidth;
            }
        }
        // items get a padding of 10 on each side
        itemsLayout.measure(MeasureSpec.makeMeasureSpec(widthSize - 20, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return widthSize;
    }

    /**
     * true drops all views and the pool and resets the offset; false hands the current views to
     * the recycler against a default IndexRange. Either way, invalidate lets onDraw add fresh
     * views.
     */
    public final void rebuildItems(boolean flag) {
        if (flag) {
            recycle.clearViews();
            if (itemsLayout != null) {
                itemsLayout.removeAllViews();
            }
            scrollingOffset = 0;
        } else if (itemsLayout != null) {
            recycle.recycleViews(itemsLayout, firstItem, new IndexRange());
        }
        invalidate();
    }

    /**
     * Returns null while the item height is unknown. Starting from the current item, it widens the
     * range by one item on each side until the items cover the view height, so the count stays
     * odd: items of 50 in a height of 300 give a count of 7 starting at currentItem - 3. A
     * non-zero offset adds an extra item, steps the start up one more when positive, and moves it
     * back by the number of whole items scrolled.
     */
    private IndexRange getItemsRange() {
        if (getItemHeight() == 0) {
            return null;
        }
        int first = currentItem;
        int count;
        for (count = 1; getItemHeight() * count < getHeight(); count += 2) {
            first--;
        }

        if (scrollingOffset != 0) {
            if (scrollingOffset > 0) {
                first--;
            }
            count++;
            int emptyItems = scrollingOffset / getItemHeight();
            first -= emptyItems;
            count += Math.abs(emptyItems);
        }
        return new IndexRange(first, count);
    }


    /**
     * Until a child exists, it falls back to an even split of the height (350 / 7 = 50) without
     * caching it.
     */
    private int getItemHeight() {
        if (itemHeight != 0) {
            return itemHeight;
        }
        if (itemsLayout != null && itemsLayout.getChildAt(0) != null) {
            itemHeight = itemsLayout.getChildAt(0).getHeight();
            return itemHeight;
        } else {
            return getHeight() / visibleItems;
        }
    }

    /**
     * Tells every scroll listener, in the order added, that scrolling has finished.
     */
    public final void notifyScrollingFinished() {
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onWheelScrolled(this);
        }
    }

    public final void notifyScrollingStarted() {
        for (OnWheelScrollListener listener : scrollingListeners) {
        }
    }

    public final void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public final void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    /**
     * Ignored without a non-empty adapter. An out-of-range index is dropped unless the wheel is
     * cyclic, where it wraps: with 12 items, -1 becomes 11 and 14 becomes 2. Only an actual change
     * resets the offset, notifies the change listeners and redraws.
     */
    public final void updateCurrentItem(int i) {
        ItemViewFactory adapter = viewAdapter;
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        int count = viewAdapter.getCount();
        if (i < 0 || i >= count) {
            if (!isCyclic) {
                return;
            }
            while (i < 0) {
                i += count;
            }
            i %= count;
        }
        if (i != currentItem) {
            scrollingOffset = 0;
            currentItem = i;

            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged(this);
            }
            invalidate();
            return;
        }
    }

    /**
     * In cyclic mode every index is valid as long as the adapter has items.
     */
    public final boolean isItemValid(int i) {
        return viewAdapter != null && viewAdapter.getCount() > 0 && (isCyclic || i >= 0 && i < viewAdapter.getCount());
    }

    /**
     * Adds delta to the offset and turns whole items into a new currentItem, moving to the next
     * item when the remainder is more than half an item. With items of 50, current 5 and 10 items,
     * a delta of 130 gives 2 items plus 30 pixels; 30 exceeds 25, so the item becomes 2 and the
     * offset 130 - 150 = -20. Without cyclic mode the ends clamp: current 1 with offset 130 stops
     * at item 0 and keeps 80 pixels. Needs viewAdapter set, which onTouchEvent ensures before
     * feeding the scroller.
     */
    public static void applyScrollDelta(WheelView wheelview, int delta) {
        wheelview.scrollingOffset = delta + wheelview.scrollingOffset;
        int itemHeight = wheelview.getItemHeight();
        int scrolledItems = wheelview.scrollingOffset / itemHeight;
        int position = wheelview.currentItem - scrolledItems;
        int count = wheelview.viewAdapter.getCount();
        int remainder = wheelview.scrollingOffset % itemHeight;
        if (Math.abs(remainder) <= itemHeight / 2) {
            remainder = 0;
        }
        if (wheelview.isCyclic && count > 0) {
            if (remainder > 0) {
                scrolledItems++;
                position--;
            } else if (remainder < 0) {
                scrolledItems--;
                position++;
            }
            // Cyclic positions wrap, so -1 with 10 items becomes 9.
            for (; position < 0; position += count) {
            }
            position %= count;
        } else if (position < 0) {
            scrolledItems = wheelview.currentItem;
            position = 0;
        } else if (position >= count) {
            scrolledItems = wheelview.currentItem - count + 1;
            position = count - 1;
        } else if (position > 0 && remainder > 0) {
            position--;
            scrolledItems++;
        } else if (position < count - 1 && remainder < 0) {
            position++;
            scrolledItems--;
        }

        // Saved because updateCurrentItem resets scrollingOffset to 0 when the item changes; the
        // leftover is computed from this saved value.
        int offset = wheelview.scrollingOffset;
        if (position != wheelview.currentItem) {
            wheelview.updateCurrentItem(position);
        } else {
            wheelview.invalidate();
        }
        wheelview.scrollingOffset = offset - scrolledItems * itemHeight;
        if (wheelview.scrollingOffset > wheelview.getHeight()) {
            wheelview.scrollingOffset = wheelview.scrollingOffset % wheelview.getHeight() + wheelview.getHeight();
        }
    }




    /**
     * Each frame brings itemsLayout in line with the range from getItemsRange. Views outside it go
     * back to the recycler, missing earlier items are prepended and later ones appended. The
     * layout is re-measured and laid out only when its first item or child count changed.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        ItemViewFactory viewadapter = viewAdapter;
        if (viewadapter != null && viewadapter.getCount() > 0) {
            IndexRange itemsrange = getItemsRange();
            boolean flag;
            if (itemsLayout != null) {
                int recycledFirst = recycle.recycleViews(itemsLayout, firstItem, itemsrange);
                if (firstItem != recycledFirst) {
                    flag = true;
                } else {
                    flag = false;
                }
                firstItem = recycledFirst;
            } else {
                if (itemsLayout == null) {
                    itemsLayout = new LinearLayout(getContext());
                    itemsLayout.setOrientation(LinearLayout.VERTICAL);
                }
                flag = true;
            }
            if (!flag) {
                if (firstItem != itemsrange.getFirst() || itemsLayout.getChildCount() != itemsrange.getCount()) {
                    flag = true;
                } else {
                    flag = false;
                }
            }
            if (firstItem > itemsrange.getFirst() && firstItem <= itemsrange.getLast()) {
                // Prepending works only while the old first item is still inside the range;
                // otherwise the layout restarts at the range's first index.
                for (int index = firstItem - 1; index >= itemsrange.getFirst() && addItemView(index, true); index--) {
                    firstItem = index;
                }

            } else {
                firstItem = itemsrange.getFirst();
            }
            int first = firstItem;
            for (int childCount = itemsLayout.getChildCount(); childCount < itemsrange.getCount(); childCount++) {
                // If nothing could be added and the layout is still empty, the start index is
                // bumped so firstItem ends on the first item that produced a view.
                if (addItemView(firstItem + childCount, false) || itemsLayout.getChildCount() != 0) {
                    continue;
                }
                first++;
            }

            firstItem = first;
            if (flag) {
                // 0x40000000 is MeasureSpec.EXACTLY; the layout is inset by 20 for the 10-pixel
                // padding on each side.
                measureWidth(getWidth(), 0x40000000);
                int width = getWidth();
                int height = getHeight();
                itemsLayout.layout(0, 0, width - 20, height);
            }
            canvas.save();
            // Shifts the layout so the current item is centred, then adds the scroll offset. Items
            // of 50, height 350, current 5 and firstItem 2 place the current child at 150..200
            // with no shift, centred on 175.
            int top = (currentItem - firstItem) * getItemHeight();
            canvas.translate(10F, -(top + (getItemHeight() - getHeight()) / 2) + (float) scrollingOffset);
            itemsLayout.draw(canvas);
            canvas.restore();
            int center = getHeight() / 2;
            // The highlight reaches 1.4 times half an item above and below the centre: items of 50
            // give 35 each way, spanning 140..210 in a height of 350.
            int offset = (int) ((double) (getItemHeight() / 2) * 1.4D);
            centerDrawable.setBounds(0, center - offset, getWidth(), center + offset);
            centerDrawable.draw(canvas);
        }
        // Shadows are drawn even with no adapter items, each 1.4 item heights tall (70 pixels for
        // items of 50); they rely on measureWidth having created the drawables.
        int shadowHeight = (int) ((double) getItemHeight() * 1.4D);
        topShadow.setBounds(0, 0, getWidth(), shadowHeight);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, getHeight() - shadowHeight, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }

    @Override
    public final void onLayout(boolean flag, int l, int t, int r, int b) {
        // Items are laid out 20 narrower than the view, matching the 10-pixel horizontal translate
        // in onDraw.
        itemsLayout.layout(0, 0, r - l - 20, b - t);
    }

    /**
     * Refills itemsLayout with up to visibleItems / 2 items on each side of the current one. They
     * are inserted at the top in descending order, so they end up ascending, with firstItem on the
     * lowest index added. Unless the height is exact, it becomes visibleItems item heights minus
     * 6/50 of one item: 7 items of 50 give 350 - 6 = 344, capped by the limit in AT_MOST
     * (0x80000000) mode.
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        if (itemsLayout != null) {
            recycle.recycleViews(itemsLayout, firstItem, new IndexRange());
        } else if (itemsLayout == null) {
            itemsLayout = new LinearLayout(getContext());
            itemsLayout.setOrientation(LinearLayout.VERTICAL);
        }
        int half = visibleItems / 2;
        for (int index = currentItem + half; index >= currentItem - half; index--) {
            if (addItemView(index, true)) {
                firstItem = index;
            }
        }

        int width = measureWidth(widthSize, widthMode);
        if (heightMode != 0x40000000) {
            if (itemsLayout != null && itemsLayout.getChildAt(0) != null) {
                itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
            }
            int height = visibleItems * itemHeight - (itemHeight * 6) / 50;
            height = Math.max(height, getSuggestedMinimumHeight());
            if (heightMode == 0x80000000) {
                heightSize = Math.min(height, heightSize);
            } else {
                heightSize = height;
            }
        }
        setMeasuredDimension(width, heightSize);
    }

    /**
     * Always consumes the event. On a move (action 2) the parent is told not to intercept, so the
     * wheel keeps the drag. A release (action 1) without scrolling counts as a tap on another
     * item, rounded to the nearest one: items of 50 in a height of 350 and a tap at y 260 give (85
     * + 25) / 50 = 2 items below. Valid taps run the click listeners, and every event then goes to
     * the scroller.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent motionevent) {
        if (!isEnabled() || getViewAdapter() == null) {
            return true;
        }
        int action = motionevent.getAction();
        if (action != MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_MOVE && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        } else if (!isScrollingPerformed) {
            int distance = (int) motionevent.getY() - getHeight() / 2;
            int items = (distance > 0 ? distance + getItemHeight() / 2 : distance - getItemHeight() / 2) / getItemHeight();
            if (items != 0 && isItemValid(currentItem + items)) {
                for (SimpleAction simpleaction : clickingListeners) {
                    simpleaction.execute();
                }
            }
        }

        scroller.onTouchEvent(motionevent);
        return true;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public ItemViewFactory getViewAdapter() {
        return viewAdapter;
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setCurrentItem(int i) {
        updateCurrentItem(i);
    }

    /**
     * Rebuilds so views are fetched again under the new wrapping rule.
     */
    public void setCyclic(boolean flag) {
        isCyclic = flag;
        rebuildItems(false);
    }

    public void setInterpolator(Interpolator interpolator) {
        scroller.setInterpolator(interpolator);
    }

    /**
     * Adapters must be BaseWheelAdapter instances, because observer registration goes through that
     * cast; the observer moves from the old adapter to the new one before all views are discarded.
     */
    public void setViewAdapter(ItemViewFactory viewadapter) {
        if (viewAdapter != null) {
            DataSetObserver datasetobserver = dataObserver;
            ((BaseWheelAdapter) viewAdapter).unregisterDataSetObserver(datasetobserver);
        }
        viewAdapter = viewadapter;
        if (viewAdapter != null) {
            DataSetObserver datasetobserver = dataObserver;
            ((BaseWheelAdapter) viewAdapter).registerDataSetObserver(datasetobserver);
        }
        rebuildItems(true);
    }

    /**
     * Only stores the count; nothing here requests a layout, so it takes effect at the next
     * measure.
     */
    public void setVisibleItems(int i) {
        visibleItems = i;
    }


    /**
     * getScroller, getScrollingOffset and setScrollingOffset serve the scrolling listener above,
     * which reaches the private scroll state through these static accessors.
     */
    public static boolean isScrollingPerformed(WheelView wheel) {
        return wheel.isScrollingPerformed;
    }

    public static WheelScroller getScroller(WheelView wheel) {
        return wheel.scroller;
    }

    public static int getScrollingOffset(WheelView wheel) {
        return wheel.scrollingOffset;
    }

    public static void setScrollingPerformed(WheelView wheelview, boolean flag) {
        wheelview.isScrollingPerformed = flag;
    }


    public static void setScrollingOffset(WheelView wheelview, int i) {
        wheelview.scrollingOffset = i;
    }


    public WheelView(Context context, AttributeSet attributeset, int i) {
        super(context, attributeset, i);
    }

    public WheelView(Context context, AttributeSet attributeset) {
        super(context, attributeset);
    }

    public WheelView(Context context) {
        super(context);
    }
}
