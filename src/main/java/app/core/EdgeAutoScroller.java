/*
 * Drives edge auto-scrolling for a popup list. As a touch listener it turns each touch position
 * near a view's edges into a signed speed per axis and stores it in a shared ScrollState. Once the
 * list can move further, it starts a ScrollRunnable that scrolls the target list on every
 * animation frame. The speed ramps up over rampUpDuration, and after requestStop (on lift or
 * cancel) it ramps down for at most rampDownDuration. The isActive and justStarted flags
 * coordinate onTouch with the runnable, and the instance must be a ListEdgeAutoScroller, because
 * canScrollFurther and the runnable cast this to reach targetList.
 */
package app.core;

import android.content.res.Resources;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

public abstract class EdgeAutoScroller implements View.OnTouchListener {

    public static final int TAP_TIMEOUT;
    /**
     * Wait before the first frame of a gesture's scroll, set to the system tap timeout; a lift
     * inside this window hits requestStop while justStarted is set, so a quick tap near an edge
     * never scrolls.
     */
    public final int delay;
    public final AccelerateInterpolator interpolator;
    public final PopupListView listView;
    public boolean enabled;
    /**
     * Always 1, which selects the branch of computeEdgeRatio that keeps full weight when the
     * pointer leaves the view during an active scroll.
     */
    public final int edgeType;
    /**
     * Fraction of the view's size, per axis (index 0 is x, 1 is y), that forms each edge zone; 0.2
     * on a 1000 px view gives a 200 px zone.
     */
    public final float[] relativeEdges;
    /**
     * Despite its name, this caps the edge-zone size in pixels per axis in computeAxisDelta;
     * Float.MAX_VALUE leaves the zone uncapped.
     */
    public final float[] maxVelocity;
    /**
     * Per-axis factor multiplied by the list's size to get the top speed; 0.001 on a 1000 px list
     * gives 1 before clamping.
     */
    public final float[] acceleration;
    /**
     * Minimum scroll velocity.
     */
    public final float[] minVelocity;
    /**
     * Maximum scroll velocity.
     */
    public final float[] maxVelocityLimit;
    public final ScrollState scrollState;
    public ScrollRunnable scrollRunnable;

    /**
     * Set after the first start in a gesture so that later restarts skip the delay; cleared on
     * ACTION_DOWN.
     */
    public boolean animatingStarted;
    /**
     * True from ACTION_DOWN until the runnable has sent the list one synthetic ACTION_CANCEL.
     */
    public boolean sentCancel;
    /**
     * Set when a scroll is started and cleared by the runnable's first frame, which is where the
     * timing in scrollState gets initialized.
     */
    public boolean justStarted;
    /**
     * True while a scroll is running or pending; the runnable stops reposting itself once this is
     * false.
     */
    public boolean isActive;

    static {
        TAP_TIMEOUT = ViewConfiguration.getTapTimeout();
    }

    public EdgeAutoScroller(PopupListView listView) {
        interpolator = new AccelerateInterpolator();
        relativeEdges = new float[]{0, 0};
        maxVelocity = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        acceleration = new float[]{0, 0};
        minVelocity = new float[]{0, 0};
        maxVelocityLimit = new float[]{Float.MAX_VALUE, Float.MAX_VALUE};
        scrollState = new ScrollState();
        scrollState.startTime = Long.MIN_VALUE;
        scrollState.stopTime = -1L;
        scrollState.lastTime = 0L;

        this.listView = listView;
        // Speed limits scale with screen density. At density 2 the maximum is (int)(3150.5) / 1000
        // = 3.15 and the minimum 630 / 1000 = 0.63, in pixels per elapsed millisecond as the
        // runnable uses them.
        final DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        final float multiplier = metrics.density;
        int defaultValue = (int) (1575 * multiplier + 0.5f);
        float value = (float) defaultValue / 1000f;
        maxVelocityLimit[0] = value;
        maxVelocityLimit[1] = value;
        defaultValue = (int) (315 * multiplier + 0.5f);
        value = (float) defaultValue / 1000f;
        minVelocity[0] = value;
        minVelocity[1] = value;
        edgeType = 1;
        maxVelocity[0] = Float.MAX_VALUE;
        maxVelocity[1] = Float.MAX_VALUE;
        relativeEdges[0] = 0.2f;
        relativeEdges[1] = 0.2f;
        acceleration[0] = 0.001f;
        acceleration[1] = 0.001f;
        delay = EdgeAutoScroller.TAP_TIMEOUT;
        scrollState.rampUpDuration = 500;
        scrollState.rampDownDuration = 500;
    }

    public static float clamp(float value, final float min, final float max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }

    /**
     * Returns a signed speed for one axis: negative in the leading edge zone, positive in the
     * trailing one, zero in between. Example with size 1000, listViewSize 1000 and density 2: pos
     * 50 gives forward 1 - 50/200 = 0.75 and reverse 0, so diff is -0.75, which the interpolator
     * squares to -0.5625; times 0.001 * 1000 that is 0.5625, raised to the minimum 0.63, so the
     * result is -0.63.
     */
    public final float computeAxisDelta(float pos, float size, float listViewSize, int index) {
        float delta = 0;

        float deltaEdgeSize = clamp(size * relativeEdges[index], 0, maxVelocity[index]);
        float forwardDelta = computeEdgeRatio(pos, deltaEdgeSize);
        float reverseDelta = computeEdgeRatio(size - pos, deltaEdgeSize);
        // On a small view both zones can apply at once, and their difference lets them cancel out.
        float diff = reverseDelta - forwardDelta;

        if (diff < 0) {
            diff = -interpolator.getInterpolation(-diff);
            delta = clamp(diff, -1, 1);
        } else if (diff > 0) {
            diff = interpolator.getInterpolation(diff);
            delta = clamp(diff, -1, 1);
        }

        if (delta == 0) {
            return 0;
        }

        // The interpolated fraction scales a top speed derived from the list's size; the magnitude
        // is then clamped to the density-based range while the sign is kept.
        final float maxSpeed = acceleration[index] * listViewSize;
        final float minVelocity = this.minVelocity[index];
        final float maxVelocity = maxVelocityLimit[index];

        if (delta > 0) {
            float value = delta * maxSpeed;
            return clamp(value, minVelocity, maxVelocity);
        } else {
            float value = -delta * maxSpeed;
            return -clamp(value, minVelocity, maxVelocity);
        }
    }

    /**
     * Maps a distance from one edge to a weight between 0 and 1. In types 0 and 1 it falls
     * linearly from 1 at the edge to 0 at the zone's inner border (value 100 with edge 200 gives
     * 0.5). A zero edge, or a value at or beyond the zone, gives 0.
     */
    public final float computeEdgeRatio(float value, final float edge) {
        if (edge != 0) {
            switch (edgeType) {
                case 2:
                    if (value < 0) {
                        return value / (-edge);
                    }
                    break;
                case 0:
                case 1:
                    if (value < edge) {
                        if (value >= 0) {
                            return 1f - value / edge;
                        } else if (isActive && edgeType == 1) {
                            return 1f;
                        }
                    }
                    break;
            }
        }
        return 0;
    }

    /**
     * Stops scrolling; once the scroll has started it ramps down instead of stopping at once.
     */
    public final void requestStop() {
        int duration = 0;
        // Before the runnable's first frame the timing is not yet set, so clearing isActive is
        // enough: that frame returns at once.
        if (justStarted) {
            isActive = false;
            return;
        }
        long now = AnimationUtils.currentAnimationTimeMillis();
        ScrollState state = scrollState;
        int elapsed = (int) (now - state.startTime);
        int rampDown = state.rampDownDuration;
        // The ramp-down lasts as long as scrolling has run, capped at rampDownDuration: stopping
        // 300 ms in gives 300, stopping 800 ms in gives 500.
        if (elapsed > rampDown) {
            duration = rampDown;
        } else if (elapsed >= 0) {
            duration = elapsed;
        }
        state.effectiveDuration = duration;
        // Keeping the current multiplier lets getValueAt continue from it, so the speed falls from
        // where it currently is.
        state.targetMultiplier = state.getValueAt(now);
        state.stopTime = now;
    }

    /**
     * Reports whether the target list can still move in the sign of deltaY. A zero deltaY gives
     * 0/0, which is NaN, casts to 0 and returns false. Moving down it is false when the last item
     * is shown and its bottom fits in the list; moving up it is false when the first item is shown
     * with its top at or below the list's top.
     */
    public final boolean canScrollFurther() {
        float deltaY = scrollState.deltaY;
        final int verticalDirection = (int) (deltaY / Math.abs(deltaY));
        Math.abs(scrollState.deltaX);
        if (verticalDirection != 0) {
            PopupListView view = ((ListEdgeAutoScroller) this).targetList;
            int itemCount = view.getCount();
            if (itemCount == 0) {
                return false;
            }
            int childCount = view.getChildCount();
            int firstPosition = view.getFirstVisiblePosition();
            int lastPosition = firstPosition + childCount;
            if (verticalDirection > 0) {
                if (lastPosition >= itemCount && view.getChildAt(childCount - 1).getBottom() <= view.getHeight()) {
                    return false;
                }
            } else if (firstPosition <= 0 && view.getChildAt(0).getTop() >= 0) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean onTouch(final View mv, MotionEvent ev) {
        if (!enabled)
            return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture: the first frame will send the list one cancel, and the start
                // delay applies again.
                sentCancel = true;
                animatingStarted = false;
                // Fall through
            case MotionEvent.ACTION_MOVE:
                float x = ev.getX();
                // The edge zones come from the touched view's size, while the speed comes from the
                // list's size.
                float viewSize = mv.getWidth();
                float listViewSize = listView.getWidth();
                float deltaX = computeAxisDelta(x, viewSize, listViewSize, 0);

                float y = ev.getY();
                viewSize = mv.getHeight();
                listViewSize = listView.getHeight();
                float deltaY = computeAxisDelta(y, viewSize, listViewSize, 1);

                scrollState.deltaX = deltaX;
                scrollState.deltaY = deltaY;
                // A scroll starts only once per activation; while it is active, move events just
                // update the deltas that the runnable reads each frame.
                if (!isActive && canScrollFurther()) {
                    if (scrollRunnable == null) {
                        scrollRunnable = new ScrollRunnable();
                    }
                    isActive = true;
                    justStarted = true;
                    // The first start in a gesture waits the tap timeout; a restart after the
                    // scroll has stopped runs its first frame immediately.
                    if (!animatingStarted && delay > 0) {
                        listView.postOnAnimationDelayed(scrollRunnable, delay);
                    } else {
                        scrollRunnable.run();
                    }
                    animatingStarted = true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                requestStop();
                break;
        }
        return false;
    }

    /**
     * Runs once per animation frame while isActive holds. Each run scrolls the target list by the
     * elapsed time times a speed curve times deltaY, then reposts itself.
     */
    public final class ScrollRunnable implements Runnable {
        @Override
        public final void run() {
            final PopupListView listView = EdgeAutoScroller.this.listView;
            final ScrollState state = scrollState;

            if (!isActive) {
                return;
            }

            if (justStarted) {
                justStarted = false;
                long timeMillis = AnimationUtils.currentAnimationTimeMillis();
                state.startTime = timeMillis;
                state.stopTime = -1L;
                state.lastTime = timeMillis;
                state.targetMultiplier = 0.5F;
            }

            // Ends the scroll once the ramp-down has elapsed after a stop request, or as soon as
            // the list reaches its end; the runnable is then not reposted.
            if (state.stopTime > 0L && AnimationUtils.currentAnimationTimeMillis() > state.stopTime
                    + state.effectiveDuration || !canScrollFurther()) {
                isActive = false;
                return;
            }

            // The synthetic ACTION_CANCEL ends the gesture as the list's own onTouchEvent sees it,
            // and it is sent only once per gesture.
            if (sentCancel) {
                sentCancel = false;
                final long now = SystemClock.uptimeMillis();
                final MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0F, 0F, 0);
                listView.onTouchEvent(cancel);
                cancel.recycle();
            }

            // The first frame sets lastTime to the current animation time, so this can only trip
            // if that setup was skipped.
            if (state.lastTime == 0) {
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }

            long time = AnimationUtils.currentAnimationTimeMillis();

            float m = state.getValueAt(time);
            float t = (time - state.lastTime);
            state.lastTime = time;
            // The curve 4m(1 - m) is 0 at m = 0 and at m = 1 and peaks at 1 when m = 0.5, so the
            // speed rises during ramp-up and reaches 0 at the end of ramp-down. Example: 16 ms at
            // m = 0.5 with deltaY 0.63 gives 10.08, truncated to 10 px; a frame worth less than
            // one pixel scrolls nothing.
            float scrollByF = t * (m * 4f + -4f * m * m) * state.deltaY;
            int scrollYBy = (int) scrollByF;
            ((ListEdgeAutoScroller) EdgeAutoScroller.this).targetList.scrollListBy(scrollYBy);
            listView.postOnAnimation(this);
        }
    }

    /**
     * Timing and speed values shared by onTouch, requestStop and ScrollRunnable.
     */
    public static final class ScrollState {

        /**
         * Starting time of scroll.
         */
        public long startTime;
        /**
         * Last time in cycle of scroll.
         */
        public long lastTime;
        /**
         * Total duration till stopping of the scroll.
         */
        public int effectiveDuration;
        /**
         * Total duration of ramp down.
         */
        public int rampDownDuration;
        /**
         * Total duration of ramp up.
         */
        public int rampUpDuration;
        /**
         * The delta on the y axis for scrolling.
         */
        public float deltaY;
        /**
         * The delta on the x axis for scrolling.
         */
        public float deltaX;
        /**
         * Scroll value at the time stopping was requested.
         */
        public float targetMultiplier;
        /**
         * Time in cycle of scroll when stopping was requested.
         */
        public long stopTime;

        /**
         * Returns the ramp multiplier m. During ramp-up it climbs from 0 to 0.5 over
         * rampUpDuration (250 ms into 500 gives 0.25). After a stop it starts at 1 -
         * targetMultiplier and reaches 1 after effectiveDuration. Because 4m(1 - m) is symmetric
         * about 0.5, stopping at m = 0.25 resumes at 0.75 with the same speed factor, 0.75.
         */
        public final float getValueAt(final long time) {
            if (time < startTime) {
                return 0F;
            }
            final float multi;
            if (stopTime < 0L || time < stopTime) {
                multi = clamp((float) (time - startTime) / rampUpDuration, 0F, 1F);
                return multi * 0.5F;
            } else {
                multi = clamp((float) (time - stopTime) / effectiveDuration, 0F, 1F);
                return multi * targetMultiplier + (1F - targetMultiplier);
            }
        }

    }
}
