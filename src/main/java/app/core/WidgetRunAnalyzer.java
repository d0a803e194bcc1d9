/*
 * Thin subclass that passes a WidgetRun straight to its constraint-layout parent's constructor.
 */
package app.core;

import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

public final class WidgetRunAnalyzer extends androidx.constraintlayout.core.widgets.analyzer.DependencyNode {
   public WidgetRunAnalyzer(WidgetRun run) {
      super(run);
   }
}
