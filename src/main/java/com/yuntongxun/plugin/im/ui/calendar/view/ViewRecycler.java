/*
 * Caches child views that scroll out of a wheel's visible item range so they can be reused.
 * recycleViews removes the out-of-range children and files each one in one of two FIFO queues:
 * emptyItems for positions outside the adapter's bounds on a non-cyclic wheel, items for real item
 * positions. pollView and pollEmptyView hand back the oldest view of each kind, and clearViews
 * empties both.
 */
package com.yuntongxun.plugin.im.ui.calendar.view;

import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedList;
import java.util.List;

import app.core.IndexRange;

public final class ViewRecycler {
    private List<View> emptyItems;
    private List<View> items;
    private WheelView wheel;

    public ViewRecycler(WheelView wheel) {
        this.wheel = wheel;
    }

    public final void clearViews() {
        if (this.items != null) {
            this.items.clear();
        }
        if (this.emptyItems != null) {
            this.emptyItems.clear();
        }
    }

    public final View pollEmptyView() {
        View result = null;
        List<View> list = this.emptyItems;
        if (list != null && list.size() > 0) {
            result = list.get(0);
            list.remove(0);
        }
        return result;
    }

    /**
     * Returns the oldest view queued by recycleViews as a real item, or null when none is cached;
     * the lists are created lazily, so null also covers never having recycled anything.
     */
    public final View pollView() {
        View result = null;
        List<View> list = this.items;
        if (list != null && list.size() > 0) {
            result = list.get(0);
            list.remove(0);
        }
        return result;
    }

    /**
     * Removes the children whose item index lies outside the range and caches them for reuse.
     * Returns the first item index after the removal.
     */
    public final int recycleViews(LinearLayout layout, int firstItemIndex, IndexRange range) {
        // index is the item index of child i and advances on every pass, while i advances only
        // when a child stays, because removing child i shifts the next child into slot i.
        // firstItemIndex grows only for removals at slot 0. Example: firstItemIndex 3, range 5..7,
        // children for items 3,4,5,6: items 3 and 4 are removed at slot 0 (result 5), and items 5
        // and 6 stay.
        int index = firstItemIndex;
        int i = 0;
        while (i < layout.getChildCount()) {
            if (range.contains(index)) {
                i++;
            } else {
                View view = layout.getChildAt(i);
                int count = this.wheel.getViewAdapter().getCount();
                if ((index < 0 || index >= count) && !this.wheel.isCyclic) {
                    List<View> list = this.emptyItems;
                    if (list == null) {
                        list = new LinkedList<>();
                    }
                    list.add(view);
                    this.emptyItems = list;
                } else {
                    int itemsIndex = index;
                    while (itemsIndex < 0) {
                        itemsIndex += count;
                    }
                    itemsIndex %= count;
                    List<View> list2 = this.items;
                    if (list2 == null) {
                        list2 = new LinkedList<>();
                    }
                    list2.add(view);
                    this.items = list2;
                }
                layout.removeViewAt(i);
                if (i == 0) {
                    firstItemIndex++;
                }
            }
            index++;
        }
        return firstItemIndex;
    }
}
