/*
 * Turns a single-finger touch stream into panning and flinging of an image held by a
 * PhotoViewAttacher. Each call to onTouchEvent reads the active pointer's position. Once the
 * finger has moved past the touch slop, it post-translates the attacher's transformMatrix, applies
 * it, and decides whether the view's parent may intercept later events. On lift, the velocity
 * gathered since the press decides whether a FlingRunnable is posted, with scroll limits taken
 * from the image's displayed rectangle. lastX, lastY, isDragging, the tracker and the pointer
 * fields carry state between calls, and activePointerIndex is recomputed after every event for the
 * next one.
 */
package app.core;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

/**
 * 触碰手势处理器
 * Creates an instance given the {@link Context} and {@link PhotoViewAttacher}
 * that this class will depend on during event handling. 
 * This instance reads the system default values for touch slop as well as the minimum velocity required to perform a fling.
 *
 */
public final class TouchGestureHandler {

    /**
     * Marks that no pointer is tracked; after UP or CANCEL the index lookup at the end of
     * onTouchEvent falls back to pointer ID 0.
     */
    private static final int INVALID_POINTER_ID = -1;

    /**
     * 最小投掷速度
     */
    public final float minFlingVelocity;
    /**
     * 触摸斜率
     */
    public final float      touchSlop;
    /**
     * 控制器
     */
    public final PhotoViewAttacher attacher;
    /**
     * 缩放手势检测器
     */
    public final ScaleGestureDetector scaleDetector;
    /**
     * 速度跟踪器
     */
    public       VelocityTracker      velocityTracker;
    /**
     * 正在拖拽的标志
     */
    public       boolean              isDragging;
    /**
     * 上一次的X坐标
     */
    public       float                lastX;
    /**
     * 上一次的Y坐标
     */
    public       float                lastY;
    /**
     * 指针ID
     */
    public       int                  activePointerId    = INVALID_POINTER_ID;
    /**
     * 指针的索引
     */
    public       int                  activePointerIndex = 0;

    /**
     * 构造函数
     *
     * @param attacher 控制器实例
     */
    public TouchGestureHandler(Context context, PhotoViewAttacher attacher) {
        // Slop and fling thresholds come already scaled to screen density, so they are in pixels
        // like the event coordinates.
        final ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        this.attacher = attacher;
        ScaleGestureListener scaleListener = new ScaleGestureListener(this);
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
    }
    
    public final void onTouchEvent(MotionEvent event) {
        // Masking strips the pointer index bits, so ACTION_POINTER_UP matches whichever finger
        // lifts. Other actions such as ACTION_POINTER_DOWN match no case and only reach the index
        // update after the switch.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            // 按下第一个点
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                
                // A fresh tracker is taken on each press and released on UP and CANCEL, which is
                // why later uses check it for null.
                velocityTracker = VelocityTracker.obtain();
                if (velocityTracker != null) {
                    velocityTracker.addMovement(event);
                }

                // 取得触摸点的X，Y坐标
                try {
                    // activePointerIndex still holds the value computed after the previous event;
                    // if it is invalid for this event, for example -1, getX(int) throws and the
                    // primary pointer's coordinate is used instead.
                    lastX = event.getX(activePointerIndex);
                } catch (Exception e) {
                    lastX = event.getX();
                }
                try {
                    lastY = event.getY(activePointerIndex);
                } catch (Exception e) {
                    lastY = event.getY();
                }

                // Set the dragging flag to false
                isDragging = false;
                break;

            // 当触碰点移动的时候
            case MotionEvent.ACTION_MOVE:
                // 获取当前触碰点位置的X，Y坐标
                float x, y;
                // lastX and lastY are only overwritten once dragging starts, so until then dx and
                // dy measure the total distance from the press point. With a slop of 8 px, a move
                // of (6, 6) gives about 8.49 and starts the drag, and that whole distance goes
                // into the first translation.
                try {
                    x = event.getX(activePointerIndex);
                } catch (Exception e) {
                    x = event.getX();
                }
                try {
                    y = event.getY(activePointerIndex);
                } catch (Exception e) {
                    y = event.getY();
                }

                // Calculate the distance moved
                final float dx = x - lastX, dy = y - lastY;

                // 判断是否应该拖动
                if (!isDragging) {
                    // 计算移动的距离
                    isDragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                // 判断是否在拖动
                if (isDragging) {
                    // 判断缩放手势识别器是否正在识别
                    if (!attacher.gestureHandler.scaleDetector.isInProgress()) {
                        // 移动图片
                        attacher.transformMatrix.postTranslate(dx, dy);
                        // postTranslate applies the offset after the existing scale, so the image
                        // moves by exactly the finger's screen distance.
                        attacher.applyTransform();

                        // If edge interception is allowed and not blocked, the parent gets the
                        // stream back only when scrollEdge is 0 and dx is at least 1, scrollEdge
                        // is 1 and dx is at most -1, or scrollEdge is 2; otherwise the earlier
                        // request stays in force.
                        ViewParent parent = attacher.imageView.getParent();
                        // 不允许边缘拦截，或者手势正在识别，或者禁止拦截时，禁止父布局事件拦截
                        if (!attacher.allowParentInterceptOnEdge || attacher.gestureHandler.scaleDetector.isInProgress()
                                || attacher.blockParentIntercept) {
                            if (null != parent) {
                                // Keeps an enclosing container from taking over the gesture while
                                // the image is being panned.
                                parent.requestDisallowInterceptTouchEvent(true);
                            }
                        } else if (attacher.scrollEdge == 0 && dx >= 1f || attacher.scrollEdge == 1 && dx <= -1f
                                || attacher.scrollEdge == 2) {

                            if (null != parent) {
                                parent.requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }

                    // 记录本次坐标
                    lastX = x;
                    lastY = y;

                    if (null != velocityTracker) {
                        // Besides the DOWN event, only moves made while dragging are recorded, so
                        // the fling speed excludes the slop phase.
                        velocityTracker.addMovement(event);
                    }
                }
                break;

            // 取消手势
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture never flings; the tracker is released and isDragging keeps
                // its value until the next DOWN resets it.
                activePointerId = INVALID_POINTER_ID;
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            // 松开第一个点
            case MotionEvent.ACTION_UP:
                activePointerId = INVALID_POINTER_ID;
                // 正在拖动，且速度跟踪器不为null
                if (isDragging) {
                    if (null != velocityTracker) {
                        // 记录抬起时的坐标
                        try {
                            lastX = event.getX(activePointerIndex);
                        } catch (Exception e) {
                            lastX = event.getX();
                        }
                        try {
                            lastY = event.getY(activePointerIndex);
                        } catch (Exception e) {
                            lastY = event.getY();
                        }

                        // 做下记录，记录手势移动的距离，用于fling
                        velocityTracker.addMovement(event);
                        // 1000为每个单位，这里我们是每秒移动多少像素
                        velocityTracker.computeCurrentVelocity(1000);

                        // 计算x y方向移动速度
                        final float vX = velocityTracker.getXVelocity(), vY = velocityTracker.getYVelocity();
                        
                        // 取x y移动的最大速度，和最小投掷速度比较
                        if (Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity) {
                            // computeCurrentVelocity(1000) gives pixels per second. A fling starts
                            // when the faster axis reaches minFlingVelocity, so vX = -300 and vY =
                            // 1200 against a minimum of 150 qualify through vY alone.
                            final View imageView = attacher.imageView;
                            final PhotoViewAttacher.FlingRunnable flingRunnable =
                                    new PhotoViewAttacher.FlingRunnable(imageView.getContext(), attacher);
                            attacher.currentFlingRunnable = flingRunnable;
                            final int viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
                            final int viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
                            // Scroller positions are scroll offsets, the negated left and top of
                            // the image, which grow as the image moves left or up, so the finger
                            // velocities are negated.
                            final int velocityX = (int) -vX;
                            final int velocityY = (int) -vY;
                            attacher.cancelFling();
                            final Matrix matrix = attacher.getDrawMatrix();
                            // displayRect is overwritten in place: the drawable's intrinsic bounds
                            // are mapped through the draw matrix to find where the image sits in
                            // the view.
                            RectF rect = attacher.displayRect;
                            final Drawable drawable = attacher.imageView.getDrawable();
                            if (drawable != null) {
                                rect.set(0.0F, 0.0F, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                                matrix.mapRect(rect);
                            } else {
                                // Without a drawable, no limits are computed and the scroller is
                                // not started, though the runnable is still posted.
                                rect = null;
                            }
                            if (rect != null) {
                                // 根据图片显示区域计算滚动范围
                                final int startX = Math.round(-rect.left);
                                final int minX, maxX;
                                // An image wider than the view can scroll from 0 to its overflow.
                                // With a 1000 px view and a 1500 px image whose left edge is at
                                // -200, startX is 200, minX 0 and maxX 500. A narrower image pins
                                // both limits to startX.
                                if (viewWidth < rect.width()) {
                                    minX = 0;
                                    maxX = Math.round(rect.width() - viewWidth);
                                } else {
                                    minX = maxX = startX;
                                }
                                final int startY = Math.round(-rect.top);
                                final int minY, maxY;
                                if (viewHeight < rect.height()) {
                                    minY = 0;
                                    maxY = Math.round(rect.height() - viewHeight);
                                } else {
                                    minY = maxY = startY;
                                }
                                flingRunnable.currentX = startX;
                                flingRunnable.currentY = startY;
                                // The scroller starts only when the start differs from the maximum
                                // on at least one axis; otherwise the runnable keeps just the
                                // start position.
                                if (startX != maxX || startY != maxY) {
                                    flingRunnable.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
                                }
                            }
                            imageView.post(attacher.currentFlingRunnable);
                        }
                    }
                }

                // 松开按键，把取出的速度跟踪器也回收
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;

            // 某个触碰点抬起的时候
            case MotionEvent.ACTION_POINTER_UP:
                final int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                final int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // 抬起的是活动指针，改用另一个指针作为替代。
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                }
                // After the switch, the index is looked up from the active ID, or from ID 0 when
                // none is active; findPointerIndex gives -1 when that ID is absent from the event.
                break;
        }

        // 重置活动指针索引，不管有没有改变
        activePointerIndex = event.findPointerIndex(activePointerId != INVALID_POINTER_ID ? activePointerId : 0);
    }
}
