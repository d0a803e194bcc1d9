/*
 * View helpers for applying window insets while keeping the original padding, converting dp to
 * pixels, measuring a child's on-screen bounds relative to a parent, finding the content root,
 * checking RTL layout, and mapping an int to a PorterDuff mode. The insets helper takes the
 * padding once and gives the applier a fresh copy on each pass. This lets repeated inset passes
 * add to the original values instead of compounding.
 */
package app.core;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

public final class ViewUtils {

    /**
     * Padding snapshot in start/end terms. Its fields are mutable so an applier can add insets to
     * its copy.
     */
    public static final class PaddingInsets {
        public int start;
        public int top;
        public int end;
        public int bottom;
    }

    public interface InsetsApplier {
        WindowInsetsHolder onApplyInsets(View view, WindowInsetsHolder insets, PaddingInsets paddingInsets);
    }

    public static void applyInsetsPadding(View view, InsetsApplier insetsApplier) {
        WeakHashMap weakHashMap = ContentCommitter.animatorMap;
        // Padding is captured once, before any listener runs, so every later pass starts from the
        // layout's own values.
        int paddingStart = view.getPaddingStart();
        int paddingTop = view.getPaddingTop();
        int paddingEnd = view.getPaddingEnd();
        int paddingBottom = view.getPaddingBottom();
        PaddingInsets initialPadding = new PaddingInsets();
        initialPadding.start = paddingStart;
        initialPadding.top = paddingTop;
        initialPadding.end = paddingEnd;
        initialPadding.bottom = paddingBottom;
        ContentCommitter.ListenerCompat.setOnApplyWindowInsetsListener(view, new WindowInsetsListener() {
            @Override
            public final WindowInsetsHolder onApplyWindowInsets(View insetView, WindowInsetsHolder insets) {
                // Hand the applier a fresh copy of the original padding on each pass
                PaddingInsets padding = new PaddingInsets();
                padding.start = initialPadding.start;
                padding.top = initialPadding.top;
                padding.end = initialPadding.end;
                padding.bottom = initialPadding.bottom;
                return insetsApplier.onApplyInsets(insetView, insets, padding);
            }
        });
        // If the view is already attached, insets are requested at once. Otherwise a
        // RequestInsetsOnAttachListener is added to handle it later.
        if (view.isAttachedToWindow()) {
            ContentCommitter.InsetsCompat.requestApplyInsets(view);
        } else {
            view.addOnAttachStateChangeListener(new RequestInsetsOnAttachListener());
        }
    }

    public static float dpToPx(int dp, Context context) {
        // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 16dp at density 2.0 gives 32.0 px.
        return TypedValue.applyDimension(1, dp, context.getResources().getDisplayMetrics());
    }

    /**
     * Both views are measured in screen coordinates, so the result holds even when the child is
     * not a direct child of the parent.
     */
    public static Rect getRelativeBounds(View parent, View child) {
        int[] childLocation = new int[2];
        child.getLocationOnScreen(childLocation);
        int childX = childLocation[0];
        int childY = childLocation[1];
        int[] parentLocation = new int[2];
        parent.getLocationOnScreen(parentLocation);
        int parentX = parentLocation[0];
        int parentY = parentLocation[1];
        int left = childX - parentX;
        int top = childY - parentY;
        // Example: a child at (150,300) and a parent at (100,200), with a 40x20 child, gives
        // Rect(50,100,90,120).
        return new Rect(left, top, child.getWidth() + left, child.getHeight() + top);
    }

    public static ViewGroup findRootViewGroup(View view) {
        View rootView = view.getRootView();
        ViewGroup contentView = (ViewGroup) rootView.findViewById(android.R.id.content);
        // Prefers the android.R.id.content view. Only when that is missing does it fall back to a
        // root ViewGroup that is not the view itself. Otherwise it returns the null lookup result.
        return (contentView != null || rootView == view || !(rootView instanceof ViewGroup)) ? contentView : (ViewGroup) rootView;
    }

    public static boolean isRtl(View view) {
        WeakHashMap weakHashMap = ContentCommitter.animatorMap;
        // 1 is View.LAYOUT_DIRECTION_RTL.
        return view.getLayoutDirection() == 1;
    }

    /**
     * Values 3, 5, 9, 14, 15 and 16 map to SRC_OVER, SRC_IN, SRC_ATOP, MULTIPLY, SCREEN and ADD.
     * Any other value returns the given default mode, which may be null.
     */
    public static PorterDuff.Mode toPorterDuffMode(int value, PorterDuff.Mode mode) {
        if (value != 3) {
            if (value != 5) {
                if (value != 9) {
                    switch (value) {
                        case 14:
                            return PorterDuff.Mode.MULTIPLY;
                        case 15:
                            return PorterDuff.Mode.SCREEN;
                        case 16:
                            return PorterDuff.Mode.ADD;
                        default:
                            return mode;
                    }
                }
                return PorterDuff.Mode.SRC_ATOP;
            }
            return PorterDuff.Mode.SRC_IN;
        }
        return PorterDuff.Mode.SRC_OVER;
    }
}
