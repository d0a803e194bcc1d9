/*
 * A vertical LinearLayout that puts a loading header above a list view and turns a downward drag
 * at the top of the list into a refresh. setRefreshableListView installs the list and, if refresh
 * is enabled, creates the header and hides it with a negative top padding. The two touch handlers
 * share the drag state (isBeingDragged, the motion coordinates and state). onInterceptTouchEvent
 * decides when a drag starts, and onTouchEvent turns the finger movement into a scroll offset that
 * moves through the internal states. When the finger is lifted, the view either starts a refresh
 * by scrolling to show the whole header, or animates back to zero through smoothScrollToY.
 */
package com.yuntongxun.plugin.common.common.base;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.yuntongxun.plugin.common.R;

import app.core.DensityUtils;
import app.core.RefreshHandler;

public abstract class CCPPullToRefreshBase<T extends AbsListView> extends
        LinearLayout implements AbsListView.OnScrollListener,
        SmoothScrollRunnable.PullCallback {

    /**
     * Divides the finger distance, so the header moves at half the speed of the finger.
     */
    static final float FRICTION = 2.0F;
    public static final int MODE_PULL_DOWN_TO_REFRESH = 1;
    public static final int MODE_PULL_UP_TO_REFRESH = 2;
    public static final int MODE_BOTH = 3;
    public static final int LOAD_ID = 100;
    /**
     * 下拉刷新的内部状态
     **/
    private static final int PULL_TO_REFRESH = 0;
    /**
     * The internal states move from PULL_TO_REFRESH to RELEASE_TO_REFRESH and back during a drag,
     * then to REFRESHING once the finger is released past the header height.
     */
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;
    private static final int MANUAL_REFRESHING = 3;
    /**
     * 刷新时是否禁止list滚动，默认为true
     **/
    private final boolean disableScrollingWhileRefreshing = true;
    /**
     * 判断是否允许使用下拉刷新
     **/
    private boolean disableScroll = false;
    /**
     * The listener is cast to RefreshHandler when a refresh starts, so any listener set here must
     * also implement that type.
     */
    private RefreshListener onRefreshListener;
    /**
     * Receives every scroll callback forwarded from the list, because this view registers itself
     * as the list's scroll listener.
     */
    private AbsListView.OnScrollListener onScrollListener;
    T refreshableView;//＝adapterview全局的
    /**
     * 记录手指的Y坐标，在拦截事件和触发滚动的时候会使用
     **/
    private float initialMotionY, lastMotionY, lastMotionX;
    /**
     * 是否正在滚动
     **/
    private boolean isBeingDragged;
    /**
     * 当前下拉刷新的内部状态
     **/
    private int state;
    /**
     * 判断是否用的android:Mode进行刷新线性布局
     **/
    private int currentMode;
    /**
     * 当前的刷新模式，分是上拉还是下拉还是两者
     **/
    private int mode;
    /**
     * 顶部刷新的布局的高度
     **/
    private int headerHeight;
    /**
     * 正在刷新的LoadingLayout
     **/
    private CCPLoadingLayout headerLayout;
    /**
     * Set from enableRefresh. While it is true and a refresh is running, both touch handlers
     * consume every event, which freezes the list.
     */
    private boolean control_Refresh_Loading = false;
    /**
     * 控制scrollTo的Handler
     **/
    private Handler handler = new Handler();
    private SmoothScrollRunnable currentSmoothScrollRunnable;
    private Context context;
    /**
     * A vertical move must exceed this distance before a drag can begin, so that small jitters
     * stay with the list.
     */
    private int touchSlop = 0;

    public CCPPullToRefreshBase(Context context) {
        super(context);
        this.mode = MODE_PULL_DOWN_TO_REFRESH;// 下拉刷新
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
        touchSlop = ViewConfiguration.getTouchSlop();
        this.disableScroll = false;
    }

    @Override
    public void setLongClickable(boolean longClickable) {
        // Forwards the call to the list, so setRefreshableListView must have run first.
        getRefreshableView().setLongClickable(longClickable);
    }

    public CCPPullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mode = MODE_PULL_DOWN_TO_REFRESH;// 下拉刷新
        this.context = context;
        this.setOrientation(LinearLayout.VERTICAL);
        touchSlop = ViewConfiguration.getTouchSlop();
        this.disableScroll = false;
    }

    /**
     * Returns true when the list is set and either empty or showing position 0 with its first
     * child not above the list's top. It returns false when no list is set.
     */
    public final boolean isAtTop() {
        if (this.refreshableView != null) {
            if (this.refreshableView.getCount() != 0) {
                if (this.refreshableView.getFirstVisiblePosition() != 0) {
                    return false;
                }
                final View firstChild = this.refreshableView.getChildAt(0);
                if (firstChild == null) {
                    return false;
                }
                if (firstChild.getTop() < this.refreshableView.getTop()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Any earlier list is removed first, so that only one list sits in the layout.
     */
    public final void setRefreshableListView(final ListView listView, boolean enableRefresh) {
        if (this.refreshableView != null) {
            this.removeView(this.refreshableView);
        }
        this.refreshableView = (T) listView;
        // A height of 0 with a weight of 1 makes the list fill whatever space the header leaves.
        this.addView((View) listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1.0F));
        this.refreshableView.setOnScrollListener(this);
        this.control_Refresh_Loading = enableRefresh;
        if (enableRefresh) {
            String pullLabel = this.context
                    .getString(R.string.pull_to_refresh_pull_label);
            String refreshingLabel = this.context
                    .getString(R.string.pull_to_refresh_refreshing_label);
            String releaseLabel = this.context
                    .getString(R.string.pull_to_refresh_release_label);
            // The header is looked up by the fixed ID 100, so repeated calls reuse one header.
            // headerHeight is measured only when the header is first created.
            headerLayout = (CCPLoadingLayout) findViewById(CCPPullToRefreshBase.LOAD_ID);// 特意设置唯一加载id=100
            if (null == headerLayout) {
                headerLayout = new CCPLoadingLayout(this.context, releaseLabel,
                        pullLabel, refreshingLabel);
                headerLayout.setId(CCPPullToRefreshBase.LOAD_ID);
                this.addView(headerLayout, 0, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));

                View headerLayout_1 = this.headerLayout;
                // 这里的动画相关的定位布局
                ViewGroup.LayoutParams p = headerLayout_1.getLayoutParams();
                if (p == null) {
                    p = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                }
                // The header is measured without a parent limit on its height, because
                // WRAP_CONTENT is not positive. headerHeight is therefore its natural height.
                int child = getChildMeasureSpec(0, 0, p.width);
                int lpHeight = p.height;
                int header;
                if (lpHeight > 0) {
                    header = View.MeasureSpec.makeMeasureSpec(lpHeight,
                            View.MeasureSpec.EXACTLY);
                } else {
                    header = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                }
                headerLayout_1.measure(child, header);
                headerHeight = this.headerLayout.getMeasuredHeight();
            }

            // A negative top padding equal to the header height pushes the header just out of
            // view. Later negative scroll offsets reveal it.
            this.setPadding(0, -headerHeight, 0, 0);// 初始设置为负值，是为了隐藏该控件
            currentMode = MODE_PULL_DOWN_TO_REFRESH;// 当前的模式为下拉刷新模式
        }
        // Installing a list always resets the drag state and scrolls back to 0, whether or not
        // refresh is enabled.
        state = PULL_TO_REFRESH;// 当前状态为PULL_TO_REFRESH，最初进入界面状态也加入该状态
        this.isBeingDragged = false;// 是否正在拖拽
        if (headerLayout != null) {
            this.headerLayout.reset();// 重置header,恢复到初始状态
        }
        this.smoothScrollToY(0);
    }

    /**
     * 通过handler.post(a1)；使指定的线程a1可以立即执行
     *
     * @param newScrollValue
     */
    public final void smoothScrollToY(final int newScrollValue) {

        // Any running animation is stopped first, so that two runnables never fight over the
        // scroll.
        if (this.currentSmoothScrollRunnable != null) {
            this.currentSmoothScrollRunnable.stop();
        }
        // A new runnable is posted only when the target differs from the current scrollY.
        if (this.getScrollY() != newScrollValue) {
            SmoothScrollRunnable a1 = new SmoothScrollRunnable(this,
                    this.handler, this.getScrollY(), newScrollValue);
            this.currentSmoothScrollRunnable = a1;
            this.handler.post(a1);
        }
    }

    public final T getAdapterView() {
        return this.refreshableView;
    }

    public final T getRefreshableView() {
        return this.refreshableView;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        // disableScroll turns off all pull handling and leaves events to the list.
        if (this.disableScroll) {
            return false;
        }
        int action = event.getAction();
        if (this.control_Refresh_Loading) {
            if (this.state == REFRESHING || this.state == MANUAL_REFRESHING) {
                return true;
            }
        }
        if (action != MotionEvent.ACTION_CANCEL
                && action != MotionEvent.ACTION_UP) {
            // Once dragging, every later move is taken from the list and the header is put back
            // into its pull state.
            if (action != MotionEvent.ACTION_DOWN && this.isBeingDragged) {
                this.headerLayout.pullToRefresh();
                return true;
            }
            if (action != MotionEvent.ACTION_DOWN) {
                if (action == MotionEvent.ACTION_MOVE && this.isAtTop()) {
                    float y = event.getY();
                    float diff = y - lastMotionY;
                    float negativeDiff = Math.abs(diff);
                    float event_x = event.getX();
                    float diff_x = event_x - lastMotionX;
                    float negativeDiff_x = Math.abs(diff_x);
                    // A drag starts only when the vertical move passes touchSlop, is larger than
                    // the horizontal move and points downward while the list is at the top.
                    if (negativeDiff > touchSlop && negativeDiff > negativeDiff_x) {
                        if (diff >= 0.0001F && this.isAtTop()) {
                            this.lastMotionY = y;// y如果已到达顶部，记录落下Y的位置
                            this.isBeingDragged = true;// 已经在拖拽
                        }
                    }
                }
            } else if (this.isAtTop()) {
                // The start point is recorded only at the top, because a drag cannot begin
                // anywhere else.
                this.lastMotionY = event.getY();
                this.initialMotionY = this.lastMotionY;
                this.lastMotionX = event.getX();
                this.isBeingDragged = false;
            }

            return this.isBeingDragged;
        } else {
            // Up and cancel events always end a drag at the intercept stage.
            this.isBeingDragged = false;
            return false;
        }
    }

    public final void onScroll(AbsListView view, int a, int b, int t) {
        if (null != this.onScrollListener) {
            this.onScrollListener.onScroll(view, a, b, t);
        }
    }

    public final void onScrollStateChanged(AbsListView view, int state) {
        if (null != this.onScrollListener) {
            this.onScrollListener.onScrollStateChanged(view, state);
        }
    }

    public final boolean onTouchEvent(MotionEvent event) {
        if (this.disableScroll) {
            return false;
        }
        if (this.control_Refresh_Loading) {
            if (this.state == REFRESHING || this.state == MANUAL_REFRESHING) {
                return true;
            }
        }
        // A down event that touches a screen edge is refused.
        if (event.getAction() == MotionEvent.ACTION_DOWN
                && event.getEdgeFlags() != 0) {
            return false;
        }
        int action = event.getAction();
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_CANCEL
                    && action != MotionEvent.ACTION_UP) {
                if (action == MotionEvent.ACTION_MOVE) {
                    if (this.isBeingDragged) {
                        float y = this.lastMotionY = event.getY();
                        this.getScrollY();
                        // The offset is half of any downward finger distance and is never
                        // positive. For example, moving from y=200 to y=500 gives round(-300 / 2)
                        // = -150.
                        int scrollValue = Math.round(
                                Math.min(this.initialMotionY - y, 0.0F)
                                        / FRICTION);
                        float inminY = DensityUtils.pxToDp(
                                this.context, -scrollValue);

                        // The offset is converted with DensityUtils.pxToDp. Above 100, it is
                        // replaced by the negation of DensityUtils.dpToPx(100), which caps how far
                        // the header can be pulled.
                        if (inminY > 100.0F) {
                            scrollValue = -DensityUtils.dpToPx(context, 100.0F);
                        }
                        this.setHeaderScroll(scrollValue);
                        if (scrollValue != 0) {
                            // Pulling past headerHeight switches to RELEASE_TO_REFRESH, and
                            // pulling back to within it returns to PULL_TO_REFRESH. For example,
                            // with a header of 120, an offset of -150 arms the release.
                            if (this.state == PULL_TO_REFRESH
                                    && this.headerHeight < Math.abs(scrollValue)) {
                                this.state = RELEASE_TO_REFRESH;
                                if (this.currentMode == MODE_PULL_DOWN_TO_REFRESH) {
                                    this.headerLayout.releaseToRefresh();
                                }
                            } else if (this.state == RELEASE_TO_REFRESH
                                    && this.headerHeight >= Math.abs(scrollValue)) {
                                this.state = PULL_TO_REFRESH;
                                if (this.currentMode == MODE_PULL_DOWN_TO_REFRESH) {
                                    this.headerLayout.pullToRefresh();
                                }
                            }
                        }
                        return true;
                    }
                    return false;
                }
                return false;
            }
            // On release, an armed drag with a listener starts a refresh, and any other drag
            // animates back to 0.
            if (this.isBeingDragged) {
                this.isBeingDragged = false;
                if (this.state == RELEASE_TO_REFRESH
                        && null != this.onRefreshListener) {
                    this.setRefreshingInternal(true);
                    ((RefreshHandler) onRefreshListener).onRefresh();
                    return true;
                } else {
                    this.smoothScrollToY(0);
                    return true;
                }
            }
        } else if (this.isAtTop()) {
            this.lastMotionY = event.getY();
            this.initialMotionY = this.lastMotionY;
            return true;
        }
        return false;
    }

    public void setControl_Refresh_Loading(boolean control_Refresh_Loading) {
        this.control_Refresh_Loading = control_Refresh_Loading;
    }

    public void setDisableScroll(boolean disableScroll) {
        this.disableScroll = disableScroll;
    }

    /**
     * Negative values scroll the content down and expose the header hidden by the negative
     * padding.
     */
    public final void setHeaderScroll(int value) {
        this.scrollTo(0, value);
    }

    public final void setOnRefreshListener(
            RefreshListener onRefreshListener) {
        this.onRefreshListener = onRefreshListener;
    }

    public final void setOnScrollListener(
            AbsListView.OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    public void setRefreshingInternal(boolean doScroll) {
        // Moves to REFRESHING before the scroll starts, so the touch handlers already block the
        // list while the header animates into view.
        state = REFRESHING;

        if (headerLayout != null) {
            headerLayout.refreshing();
        }
        if (doScroll) {
            if (currentMode == MODE_PULL_DOWN_TO_REFRESH) {
                // Scrolling to -headerHeight with the negative padding shows exactly the whole
                // header.
                this.smoothScrollToY(-headerHeight);// 滚到一定的位置
            } else {
                this.smoothScrollToY(headerHeight);
            }

        }

    }

    public void setUpdatetime(CharSequence time) {
        if (headerLayout != null) {
            headerLayout.setUpdatetime(time);
        }
    }

    public interface RefreshListener {
    }
}
