/*
 * Vertical picker wheel of the conference date and time dialogs. The adapter's item views are
 * stacked in one vertical LinearLayout that onDraw shifts so the current item sits in the middle of
 * the visible items, with a centre band and fading edges drawn over it. A drag moves the items by
 * pixels: once the offset passes half an item the current item steps on (change listeners are told
 * at each step). A fling keeps turning through a Scroller, and when the wheel stops it snaps to the
 * nearest item and tells the scrolling listeners. In cyclic mode indexes wrap around the item
 * count; otherwise the wheel stops at the first and last item.
 */
package com.yuntongxun.plugin.conference.util.dialog;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import app.core.AbstractWheelAdapter;
import app.core.WheelConfigurator;
import app.core.WheelListener;

public class WheelView extends View {

    private static final int DEF_VISIBLE_ITEMS = 5;
    private static final int[] SHADOWS_COLORS = new int[]{0xEEFFFFFF, 0x00FFFFFF};

    private AbstractWheelAdapter viewAdapter;
    private int currentItem = 0;
    private int visibleItems = DEF_VISIBLE_ITEMS;
    private boolean isCyclic = false;
    private int itemHeight = 0;
    /** Pixels the items are moved from the resting place of the current item. */
    private int scrollingOffset;
    private boolean isScrollingPerformed;
    private LinearLayout itemsLayout;
    private final List<WheelListener> changingListeners = new ArrayList<>();
    private final List<WheelConfigurator> scrollingListeners = new ArrayList<>();
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private int lastScrollY;
    private GradientDrawable topShadow;
    private GradientDrawable bottomShadow;

    private final Runnable flingStep = new Runnable() {
        @Override
        public void run() {
            if (!scroller.computeScrollOffset()) {
                justify();
                return;
            }
            int y = scroller.getCurrY();
            int delta = lastScrollY - y;
            lastScrollY = y;
            if (delta != 0) {
                scrollBy(delta);
            }
            if (scroller.isFinished()) {
                justify();
            } else {
                postOnAnimation(this);
            }
        }
    };

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                removeCallbacks(flingStep);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                startScrolling();
                scrollBy((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                startScrolling();
                lastScrollY = 0;
                int maxY = 0x7FFFFFFF;
                scroller.fling(0, 0, 0, (int) -velocityY, 0, 0, -maxY, maxY);
                postOnAnimation(flingStep);
                return true;
            }
        });
    }

    public void setViewAdapter(AbstractWheelAdapter adapter) {
        this.viewAdapter = adapter;
        rebuildItems();
    }

    public AbstractWheelAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setVisibleItems(int count) {
        this.visibleItems = count;
        requestLayout();
    }

    public int getVisibleItems() {
        return visibleItems;
    }

    public void setCyclic(boolean cyclic) {
        this.isCyclic = cyclic;
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Ignored without items. An index outside the items is dropped, unless the wheel is cyclic,
     * where it wraps around. Only a real change tells the change listeners.
     */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!isCyclic) {
                return;
            }
            index = ((index % count) + count) % count;
        }
        if (index != currentItem) {
            scrollingOffset = 0;
            currentItem = index;
            for (WheelListener listener : changingListeners) {
                listener.onChanged(this);
            }
            invalidate();
        }
    }

    public void addChangingListener(WheelListener listener) {
        changingListeners.add(listener);
    }

    public void removeChangingListener(WheelListener listener) {
        changingListeners.remove(listener);
    }

    public void addScrollingListener(WheelConfigurator listener) {
        scrollingListeners.add(listener);
    }

    public void removeScrollingListener(WheelConfigurator listener) {
        scrollingListeners.remove(listener);
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /** Builds a view for every item of the adapter into the items layout. */
    private void rebuildItems() {
        itemsLayout = new LinearLayout(getContext());
        itemsLayout.setOrientation(LinearLayout.VERTICAL);
        int count = itemsCount();
        for (int i = 0; i < count; i++) {
            View view = viewAdapter.getItemView(i, null, itemsLayout);
            if (view != null) {
                itemsLayout.addView(view);
            }
        }
        itemHeight = 0;
        if (currentItem >= count) {
            currentItem = Math.max(0, count - 1);
        }
        scrollingOffset = 0;
        requestLayout();
        invalidate();
    }

    private int getItemHeight() {
        if (itemHeight != 0) {
            return itemHeight;
        }
        if (itemsLayout != null && itemsLayout.getChildCount() > 0 && itemsLayout.getChildAt(0).getMeasuredHeight() > 0) {
            itemHeight = itemsLayout.getChildAt(0).getMeasuredHeight();
            return itemHeight;
        }
        return getHeight() > 0 && visibleItems > 0 ? getHeight() / visibleItems : 0;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int width = widthSize;
        if (itemsLayout != null) {
            itemsLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            int childWidthSpec = widthMode == MeasureSpec.UNSPECIFIED
                    ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                    : MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.EXACTLY);
            itemsLayout.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            itemHeight = 0;
            if (widthMode != MeasureSpec.EXACTLY) {
                width = widthMode == MeasureSpec.AT_MOST ? Math.min(widthSize, itemsLayout.getMeasuredWidth())
                        : itemsLayout.getMeasuredWidth();
            }
        }
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int height = getItemHeight() * visibleItems;
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSize);
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (itemsLayout != null) {
            itemsLayout.layout(0, 0, right - left, itemsLayout.getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (itemsLayout == null || itemsCount() == 0) {
            return;
        }
        int height = getItemHeight();
        int centre = (getHeight() - height) / 2;
        int count = itemsCount();
        canvas.save();
        canvas.translate(0, centre - currentItem * height + scrollingOffset);
        itemsLayout.draw(canvas);
        if (isCyclic) {
            // The copies above and below make the wrap-around seamless.
            canvas.translate(0, -count * height);
            itemsLayout.draw(canvas);
            canvas.translate(0, 2 * count * height);
            itemsLayout.draw(canvas);
        }
        canvas.restore();
        drawShadows(canvas, height);
    }

    private void drawShadows(Canvas canvas, int height) {
        if (topShadow == null) {
            topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, SHADOWS_COLORS);
            bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, SHADOWS_COLORS);
        }
        int shadowHeight = (int) (1.5 * height);
        topShadow.setBounds(0, 0, getWidth(), shadowHeight);
        topShadow.draw(canvas);
        bottomShadow.setBounds(0, getHeight() - shadowHeight, getWidth(), getHeight());
        bottomShadow.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || itemsCount() == 0) {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_MOVE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        // A release without a fling snaps at once; a fling snaps when it ends.
        if (event.getAction() == MotionEvent.ACTION_UP && scroller.isFinished()) {
            justify();
        }
        return true;
    }

    private void startScrolling() {
        isScrollingPerformed = true;
    }

    /**
     * Adds delta pixels to the offset; each full half item moves the current item by one step,
     * upwards for a positive offset (items dragged down show earlier entries).
     */
    private void scrollBy(int delta) {
        int height = getItemHeight();
        if (height == 0) {
            return;
        }
        scrollingOffset += delta;
        int count = itemsCount();
        int steps = scrollingOffset / height;
        int pos = currentItem - steps;
        int rest = scrollingOffset % height;
        if (Math.abs(rest) > height / 2) {
            pos += rest > 0 ? -1 : 1;
            rest += rest > 0 ? -height : height;
        }
        if (isCyclic && count > 0) {
            pos = ((pos % count) + count) % count;
        } else if (pos < 0 || pos >= count) {
            // The first and last items stop the wheel.
            pos = pos < 0 ? 0 : count - 1;
            rest = 0;
            scroller.forceFinished(true);
        }
        int offset = rest;
        if (pos != currentItem) {
            setCurrentItem(pos);
        }
        scrollingOffset = offset;
        invalidate();
    }

    /** Snaps the items back to rest on the current item and ends the scroll. */
    private void justify() {
        removeCallbacks(flingStep);
        scrollingOffset = 0;
        invalidate();
        if (isScrollingPerformed) {
            isScrollingPerformed = false;
            for (WheelConfigurator listener : scrollingListeners) {
                listener.configureWheel(this);
            }
        }
    }
}
