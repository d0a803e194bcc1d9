/*
 * Pull-to-refresh container around one scrolling child (a list). When the child reports that it
 * is scrolled to the top (OnViewScrollTopListener) and the finger drags down past the threshold,
 * the top bar shows "refreshing" and OnStartTopRefreshListener runs; when the child is at its
 * bottom (OnViewScrollBottomListener) and the finger drags up, the bottom bar shows loading and
 * OnStartBottomRefreshListener runs. The owner ends a refresh with setTopViewRefreshing(false) /
 * setLoading(false). setIsTopShowAll / setIsBottomShowAll mark that everything is loaded, so that
 * end does not refresh; the bars can be hidden altogether.
 */
package com.yuntongxun.plugin.common.common.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yuntongxun.plugin.common.R;

public class RXPullDownView extends LinearLayout {

    public interface OnStartTopRefreshListener {
        void onStartTopRefresh();
    }

    public interface OnStartBottomRefreshListener {
        /** Starts loading more; false when there was nothing to load. */
        boolean onStartBottomRefresh();
    }

    public interface OnViewScrollTopListener {
        boolean isViewTop();
    }

    public interface OnViewScrollBottomListener {
        boolean isViewBottom();
    }

    public OnStartTopRefreshListener mOnStartTopRefreshListener;
    public OnStartBottomRefreshListener mOnStartBottomRefreshListener;
    public OnViewScrollTopListener mOnViewScrollTopListener;
    public OnViewScrollBottomListener mOnViewScrollBottomListener;
    /** When true, touches also reach the child while a pull is tracked. */
    public boolean dispatchTouchEvent;

    private final LinearLayout mTopView;
    private final LinearLayout mBottomView;
    private final TextView mTopText;
    private final ProgressBar mTopProgress;
    private final ProgressBar mBottomProgress;
    private final int mTouchSlop;
    private boolean mTopVisible = true;
    private boolean mBottomVisible = true;
    private boolean mTopShowAll;
    private boolean mBottomShowAll;
    private boolean mTopRefreshing;
    private boolean mLoading;
    private float mDownY;
    private boolean mPulling;

    public RXPullDownView(Context context) {
        this(context, null);
    }

    public RXPullDownView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        mTopView = bar(context, pad);
        mTopProgress = new ProgressBar(context);
        mTopText = new TextView(context);
        mTopText.setText(R.string.loading_press);
        mTopView.addView(mTopProgress);
        mTopView.addView(mTopText);
        mBottomView = bar(context, pad);
        mBottomProgress = new ProgressBar(context);
        mBottomView.addView(mBottomProgress);
        mTopView.setVisibility(GONE);
        mBottomView.setVisibility(GONE);
    }

    private static LinearLayout bar(Context context, int pad) {
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER);
        bar.setPadding(pad, pad, pad, pad);
        return bar;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        addView(mTopView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mBottomView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnStartTopRefreshListener(OnStartTopRefreshListener listener) {
        mOnStartTopRefreshListener = listener;
    }

    public void setOnStartBottomRefreshListener(OnStartBottomRefreshListener listener) {
        mOnStartBottomRefreshListener = listener;
    }

    public void setOnViewScrollTopListener(OnViewScrollTopListener listener) {
        mOnViewScrollTopListener = listener;
    }

    public void setOnViewScrollBottomListener(OnViewScrollBottomListener listener) {
        mOnViewScrollBottomListener = listener;
    }

    /** Whether the top refresh exists at all. */
    public void setTopViewVisibility(boolean visible) {
        mTopVisible = visible;
        if (!visible) {
            mTopView.setVisibility(GONE);
        }
    }

    /** Whether the bottom bar is shown. */
    public void setBottomViewVisibility(boolean visible) {
        mBottomVisible = visible;
        mBottomView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setIsTopShowAll(boolean showAll) {
        mTopShowAll = showAll;
    }

    public void setIsBottomShowAll(boolean showAll) {
        mBottomShowAll = showAll;
        if (showAll) {
            setLoading(false);
        }
    }

    public void setTopViewRefreshing(boolean refreshing) {
        mTopRefreshing = refreshing;
        mTopView.setVisibility(refreshing && mTopVisible ? VISIBLE : GONE);
    }

    public boolean isTopViewRefreshing() {
        return mTopRefreshing;
    }

    /** Height of the top bar as laid out, 0 while it is hidden. */
    public int getTopViewHeight() {
        return mTopView.getVisibility() == VISIBLE ? mTopView.getHeight() : 0;
    }

    public void setLoading(boolean loading) {
        mLoading = loading;
        mBottomProgress.setVisibility(loading ? VISIBLE : INVISIBLE);
    }

    public boolean isLoading() {
        return mLoading;
    }

    private boolean atTop() {
        return mOnViewScrollTopListener != null && mOnViewScrollTopListener.isViewTop();
    }

    private boolean atBottom() {
        return mOnViewScrollBottomListener != null && mOnViewScrollBottomListener.isViewBottom();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (dy > mTouchSlop && mTopVisible && !mTopShowAll && !mTopRefreshing && atTop()) {
                    mPulling = true;
                } else if (-dy > mTouchSlop && mBottomVisible && !mBottomShowAll && !mLoading && atBottom()) {
                    mPulling = true;
                }
                return mPulling && !dispatchTouchEvent;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mPulling) {
            return super.onTouchEvent(ev);
        }
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            release(ev.getY() - mDownY);
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        boolean handled = super.dispatchTouchEvent(ev);
        if (dispatchTouchEvent && mPulling && ev.getActionMasked() == MotionEvent.ACTION_UP) {
            release(ev.getY() - mDownY);
        }
        return handled;
    }

    /** The finger left after a pull of dy pixels: starts the refresh of that end. */
    private void release(float dy) {
        mPulling = false;
        float threshold = 3 * mTouchSlop;
        if (dy > threshold) {
            setTopViewRefreshing(true);
            if (mOnStartTopRefreshListener != null) {
                mOnStartTopRefreshListener.onStartTopRefresh();
            }
        } else if (-dy > threshold) {
            setBottomViewVisibility(true);
            setLoading(true);
            if (mOnStartBottomRefreshListener == null || !mOnStartBottomRefreshListener.onStartBottomRefresh()) {
                setLoading(false);
            }
        }
    }

    /** A child view of the content; kept for callers that look it up through the container. */
    public View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mTopView && child != mBottomView) {
                return child;
            }
        }
        return null;
    }
}
