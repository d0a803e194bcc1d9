/*
 * Wraps a scrolling list (its first child from the layout) and loads more when the list is at its
 * end: scrolling to the last item or pulling up there shows the footer view at the bottom and asks
 * the OnRefreshListener for the next page. Nothing more is asked until finishLoading hides the
 * footer again; setLoadMoreEnable(false) stops asking (a pull then only shows the footer, in its
 * "no more" state, until the finger lifts).
 */
package com.yuntongxun.plugin.common.common.view.pulltorefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

public class PullRefreshLayout extends FrameLayout {

    /** Asked for the next page. */
    public interface OnRefreshListener {
        void onRefresh();
    }

    private final int mTouchSlop;
    private View mTarget;
    private View mFooterView;
    private OnRefreshListener mOnRefreshListener;
    private boolean mLoadMoreEnable = true;
    private boolean mLoading;
    private float mDownY;

    private final RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                startLoading();
            }
        }
    };

    public PullRefreshLayout(Context context) {
        this(context, null);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            setTarget(getChildAt(0));
        }
    }

    private void setTarget(View target) {
        if (mTarget instanceof RecyclerView) {
            ((RecyclerView) mTarget).removeOnScrollListener(mScrollListener);
        }
        mTarget = target;
        if (target instanceof RecyclerView) {
            ((RecyclerView) target).addOnScrollListener(mScrollListener);
        }
    }

    /**
     * Puts the footer at the bottom, over the list, hidden until loading starts; replaces an
     * earlier footer.
     */
    public void setFooterView(View footerView) {
        if (mFooterView != null) {
            removeView(mFooterView);
        }
        mFooterView = footerView;
        if (footerView != null) {
            footerView.setVisibility(View.GONE);
            addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM));
        }
    }

    public View getFooterView() {
        return mFooterView;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setLoadMoreEnable(boolean enable) {
        mLoadMoreEnable = enable;
        if (mFooterView instanceof NestedFrameLayout) {
            ((NestedFrameLayout) mFooterView).setEnable(enable);
        }
    }

    public boolean isLoading() {
        return mLoading;
    }

    /** Ends a loading: the footer goes away and the next end of the list asks again. */
    public void finishLoading() {
        mLoading = false;
        if (mFooterView != null) {
            mFooterView.setVisibility(View.GONE);
        }
    }

    private void startLoading() {
        if (!mLoadMoreEnable || mLoading || mOnRefreshListener == null) {
            return;
        }
        mLoading = true;
        if (mFooterView != null) {
            mFooterView.setVisibility(View.VISIBLE);
        }
        mOnRefreshListener.onRefresh();
    }

    private boolean atEnd() {
        return mTarget != null && !mTarget.canScrollVertically(1);
    }

    /**
     * Watches every touch (a scrolling child may forbid interception): an upward pull of more than
     * the touch slop while the list is at its end starts loading.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDownY - ev.getY() > mTouchSlop && atEnd()) {
                    if (mLoadMoreEnable) {
                        startLoading();
                    } else if (mFooterView != null) {
                        mFooterView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mLoading && mFooterView != null) {
                    mFooterView.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
