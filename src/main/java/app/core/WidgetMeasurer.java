/*
 * Measures ConstraintWidgets for one container. measureWidget copies a widget's values into a
 * single reusable MeasureResult, passes it to a ConstraintLayout.a callback, and writes the
 * callback's results back onto the widget. applyLayout passes a width and height to a root while
 * the root's d0 and e0 are held at zero, restores them, then runs the container's S() with x0 set.
 * collectMatchConstraintWidgets gathers the root's children that have a MATCH_CONSTRAINT side.
 * Every measureWidget call shares measureState, so two calls must not overlap.
 */
package app.core;

import androidx.constraintlayout.core.widgets.ConstraintWidget;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;

public final class WidgetMeasurer {
    public final ArrayList<ConstraintWidget> matchWidgets = new ArrayList<>();
    /**
     * Reused by every measureWidget call instead of being allocated per widget, so its contents
     * hold only until the next call overwrites them.
     */
    public final MeasureResult measureState = new MeasureResult();
    public final androidx.constraintlayout.core.widgets.d container;

    public WidgetMeasurer(androidx.constraintlayout.core.widgets.d container) {
        this.container = container;
    }

    public static final class MeasureResult {
        public ConstraintWidget.DimensionBehaviour horizontalBehavior;
        public ConstraintWidget.DimensionBehaviour verticalBehavior;
        public int width;
        public int height;
        public int resultWidth;
        public int resultHeight;
        public int baseline;
        public boolean hasBaseline;
        public boolean needsMeasure;
        public int measureMode;
    }

    public interface MeasureCallback {
    }

    public final boolean measureWidget(int measureMode, ConstraintWidget constraintWidget, MeasureCallback measureCallback) {
        ConstraintWidget.DimensionBehaviour[] behaviours = constraintWidget.U;
        int[] resolvedDefaults = constraintWidget.t_2;
        MeasureResult measure = this.measureState;
        measure.horizontalBehavior = behaviours[0];
        measure.verticalBehavior = behaviours[1];
        measure.width = constraintWidget.r();
        measure.height = constraintWidget.l();
        // Reset before the callback runs, so the returned flag reflects only what the callback
        // sets in this call.
        measure.needsMeasure = false;
        measure.measureMode = measureMode;
        ConstraintWidget.DimensionBehaviour dimensionBehaviour = measure.horizontalBehavior;
        ConstraintWidget.DimensionBehaviour dimensionBehaviour2 = ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT;
        boolean horizontalMatch = dimensionBehaviour == dimensionBehaviour2;
        boolean verticalMatch = measure.verticalBehavior == dimensionBehaviour2;
        boolean horizontalRatio = horizontalMatch && constraintWidget.Y > 0.0f;
        boolean verticalRatio = verticalMatch && constraintWidget.Y > 0.0f;
        // A MATCH_CONSTRAINT side with a positive Y whose resolvedDefaults entry equals 4 is
        // reported to the callback as FIXED. For example, horizontal MATCH_CONSTRAINT, Y 1.5 and
        // resolvedDefaults[0] 4 give horizontalBehavior FIXED. Only the copy in measure changes;
        // the widget's own array is left as it was.
        if (horizontalRatio && resolvedDefaults[0] == 4) {
            measure.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        if (verticalRatio && resolvedDefaults[1] == 4) {
            measure.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED;
        }
        ((ConstraintLayout.a) measureCallback).b(constraintWidget, measure);
        // The callback's resultWidth, resultHeight, hasBaseline and baseline are written back onto
        // the widget, and measureMode is then cleared to 0.
        constraintWidget.P(measure.resultWidth);
        constraintWidget.M(measure.resultHeight);
        constraintWidget.E = measure.hasBaseline;
        constraintWidget.J(measure.baseline);
        measure.measureMode = 0;
        return measure.needsMeasure;
    }

    public final void applyLayout(androidx.constraintlayout.core.widgets.d root, int level, int width, int height) {
        // Both values are saved and zeroed so that P and M run with them at 0. They are then
        // restored, with a negative saved value coming back as 0: a saved -5 becomes 0, while a
        // saved 40 stays 40.
        int savedMinWidth = root.d0;
        int savedMinHeight = root.e0;
        root.d0 = 0;
        root.e0 = 0;
        root.P(width);
        root.M(height);
        if (savedMinWidth < 0) {
            root.d0 = 0;
        } else {
            root.d0 = savedMinWidth;
        }
        if (savedMinHeight < 0) {
            root.e0 = 0;
        } else {
            root.e0 = savedMinHeight;
        }
        this.container.x0 = level;
        this.container.S();
    }

    public final void collectMatchConstraintWidgets(androidx.constraintlayout.core.widgets.d root) {
        // The list is cleared first, so it holds only the current root's children. A widget with
        // both sides MATCH_CONSTRAINT is still added only once.
        this.matchWidgets.clear();
        int size = root.u0.size();
        for (int i = 0; i < size; i++) {
            ConstraintWidget constraintWidget = root.u0.get(i);
            ConstraintWidget.DimensionBehaviour[] behaviours = constraintWidget.U;
            if (behaviours[0] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT || behaviours[1] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT) {
                this.matchWidgets.add(constraintWidget);
            }
        }
        root.w0.b = true;
    }
}
