/*
 * Over-scroll helpers plus an Interpolator. The two canScroll methods walk down the view tree
 * along a touch point. isPointInChild finds the visible child under the point and shifts the point
 * into that child's coordinates before recursing, so the answer comes from the deepest view there.
 * getInterpolation uses a quadratic ease-out when mode is 1 and otherwise the damped curve from
 * computeDampedValue, scaled by the static constants.
 */
package app.core;

import android.content.res.Resources;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

public final class OverScrollInterpolator implements Interpolator {
    public static final float displayDensity = Resources.getSystem().getDisplayMetrics().density;
    /**
     * inverseScale is 1/f(1), so scaling f by it gives exactly 1 at input 1; scaleOffset is the
     * remaining gap, which comes out at or very near zero.
     */
    public static final float inverseScale = (1.0F / computeDampedValue(1.0F));
    public static final float scaleOffset = (1.0F - (computeDampedValue(1.0F) * inverseScale));
    public final int mode;

    public OverScrollInterpolator(int mode) {
        this.mode = mode;
    }

    public static boolean canScrollDownFromChild(View view, PointF point, boolean force) {
        // If the view is visible and can still scroll in direction 1, the result is false at once.
        if (!view.canScrollVertically(1) || view.getVisibility() != 0) {
            // Only plain ViewGroups are descended into; list, scroll, web, c94 and r23 views are
            // judged by their own scroll state, and a null point stops the descent.
            if (view instanceof ViewGroup && point != null && !(view instanceof AbsListView)
                    && !(view instanceof ScrollView) && !(view instanceof c94) && !(view instanceof WebView)
                    && !(view instanceof r23)) {
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                PointF offset = new PointF();
                while (childCount > 0) {
                    View childAt = viewGroup.getChildAt(childCount - 1);
                    if (isPointInChild(viewGroup, childAt, point.x, point.y, offset)) {
                        // A child tagged "fixed" or "fixed-top" under the point makes the result
                        // false.
                        if ("fixed".equals(childAt.getTag()) || "fixed-top".equals(childAt.getTag())) {
                            return false;
                        }
                        // The caller's PointF is changed in place, so the offset is added for the
                        // recursive call and subtracted afterwards to leave it as it was.
                        point.x += offset.x;
                        point.y += offset.y;
                        boolean canScrollDownFromChild = canScrollDownFromChild(childAt, point, force);
                        point.x -= offset.x;
                        point.y -= offset.y;
                        return canScrollDownFromChild;
                    }
                    childCount--;
                }
            }
            // Reached when no child contains the point: the result is true if force is set or the
            // view can scroll in direction -1.
            if (force || view.canScrollVertically(-1)) {
                return true;
            }
        }
        return false;
    }

    public static boolean canScrollUpFromChild(View view, PointF point) {
        if (view.canScrollVertically(-1) && view.getVisibility() == 0) {
            return false;
        }
        // Mirror of the downward check for direction -1, with "fixed-bottom" as the blocking tag,
        // no force flag and no container exclusions.
        if (!(view instanceof ViewGroup) || point == null) {
            return true;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int childCount = viewGroup.getChildCount();
        PointF offset = new PointF();
        while (childCount > 0) {
            View childAt = viewGroup.getChildAt(childCount - 1);
            if (isPointInChild(viewGroup, childAt, point.x, point.y, offset)) {
                if ("fixed".equals(childAt.getTag()) || "fixed-bottom".equals(childAt.getTag())) {
                    return false;
                }
                point.x += offset.x;
                point.y += offset.y;
                boolean canScrollUpFromChild = canScrollUpFromChild(childAt, point);
                point.x -= offset.x;
                point.y -= offset.y;
                return canScrollUpFromChild;
            }
            childCount--;
        }
        return true;
    }

    public static int dpToPx(float dp) {
        // Adding 0.5 before the cast rounds to nearest for positive values: 10 dp at density 2.75
        // gives 27.5 + 0.5, which becomes 28.
        return (int) ((displayDensity * dp) + 0.5f);
    }

    public static boolean isPointInChild(View view, View child, float x, float y, PointF offset) {
        if (child.getVisibility() != 0) {
            return false;
        }
        float[] coords = {x, y};
        // Adds the parent's scroll and subtracts the child's left and top. Example: x=50,
        // scrollX=0 and left=30 give 20, which is inside when the child is wider than 20.
        coords[0] = ((float) (view.getScrollX() - child.getLeft())) + coords[0];
        coords[1] = ((float) (view.getScrollY() - child.getTop())) + coords[1];
        boolean z = coords[0] >= 0.0f && coords[1] >= 0.0f && coords[0] < ((float) child.getWidth()) && coords[1] < ((float) child.getHeight());
        if (z) {
            offset.set(coords[0] - x, coords[1] - y);
        }
        return z;
    }

    public static boolean isScrollContainer(View view) {
        return (view instanceof AbsListView) || (view instanceof ScrollView) || (view instanceof c94) || (view instanceof WebView) || (view instanceof r23) || (view instanceof ViewPager) || (view instanceof v23);
    }

    public static int measureHeight(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-1, -2);
        }
        // A positive fixed height is measured exactly (1073741824 is MeasureSpec.EXACTLY); any
        // other height is measured unspecified, so the view reports its natural height.
        view.measure(ViewGroup.getChildMeasureSpec(0, 0, layoutParams.width), layoutParams.height > 0 ? View.MeasureSpec.makeMeasureSpec(layoutParams.height, 1073741824) : View.MeasureSpec.makeMeasureSpec(0, 0));
        return view.getMeasuredHeight();
    }

    public static float computeDampedValue(float input) {
        // Below scaled 1, that is input under 0.125, the curve is scaled - (1 - e^-scaled); for
        // example, input 0.1 gives 0.8 - 0.551 = 0.249.
        float scaled = input * 8.0f;
        return scaled < 1.0f ? scaled - (1.0f - ((float) Math.exp((double) (-scaled)))) : CompositeHelper.lerp(1.0f, (float) Math.exp((double) (1.0f - scaled)), 0.63212055f, 0.36787945f);
    }

    @Override
    public final float getInterpolation(float input) {
        if (this.mode == 1) {
            // Example: input 0.5 gives 1 - 0.25 = 0.75.
            float remaining = 1.0f - input;
            return 1.0f - (remaining * remaining);
        } else {
            float damped = inverseScale * computeDampedValue(input);
            // Input 0 yields exactly 0, and the offset is added only to positive values, so the
            // curve runs from 0 to 1.
            return damped > 0.0f ? damped + scaleOffset : damped;
        }
    }
}
