/*
 * Applies window insets to a navigation rail as padding. Starting from the view's initial
 * paddings, it adds the inset's top, bottom and start amounts for each edge the rail should fit.
 * It then sets the padding relative to layout direction and returns the insets. End padding is
 * never adjusted.
 */
package app.core;

import android.view.View;

import com.google.android.material.navigationrail.NavigationRailView;

import java.util.WeakHashMap;

import app.core.d35;
import app.core.t45;
import app.core.w42;

public final class NavigationRailInsetsListener implements t45.b {
    public final NavigationRailView railView;

    public NavigationRailInsetsListener(NavigationRailView railView) {
        this.railView = railView;
    }

    @Override
    public final WindowInsetsState c(View view, WindowInsetsState inset, t45.c_2 initialPaddings) {
        // Reads the inset values once and uses them for every edge below.
        w42 w = inset.impl.getInsets(7);
        NavigationRailView d = railView;
        Boolean fitTop = d.f;
        boolean isFitTop;
        // Each edge has a nullable Boolean flag. An explicit value wins, and null falls back to
        // the view's fitsSystemWindows setting; the same rule repeats for bottom and start.
        if (fitTop != null) {
            isFitTop = fitTop;
        } else {
            WeakHashMap<View, ViewState2> viewMap = d35.a_5;
            isFitTop = d.getFitsSystemWindows();
        }
        if (isFitTop) {
            // The inset is added onto the initial paddings object itself. For example, a top
            // padding of 8 with an inset top of 24 becomes 32.
            initialPaddings.b += w.b;
        }
        Boolean fitBottom = d.g;
        boolean isFitBottom;
        if (fitBottom != null) {
            isFitBottom = fitBottom;
        } else {
            WeakHashMap<View, ViewState2> viewMap = d35.a_5;
            isFitBottom = d.getFitsSystemWindows();
        }
        if (isFitBottom) {
            initialPaddings.d += w.d;
        }
        Boolean fitStart = d.h;
        boolean fitStartFinal;
        if (fitStart != null) {
            fitStartFinal = fitStart;
        } else {
            WeakHashMap<View, ViewState2> viewMap = d35.a_5;
            fitStartFinal = d.getFitsSystemWindows();
        }
        if (fitStartFinal) {
            // The start side takes the inset's c value when t45.e returns true for the view, and
            // its a_5 value otherwise.
            initialPaddings.a +=
                    t45.e(view) ? w.c : w.a_5;
        }

        int start = initialPaddings.a;
        int top = initialPaddings.b;
        // End is read back as it was received, since no branch above changes it.
        int end = initialPaddings.c;
        int bottom = initialPaddings.d;
        WeakHashMap<View, ViewState2> viewMap = d35.a_5;
        view.setPaddingRelative(start, top, end, bottom);
        // The same insets object is returned unchanged.
        return inset;
    }
}
