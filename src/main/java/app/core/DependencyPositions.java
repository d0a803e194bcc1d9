/*
 * Walks a constraint dependency graph to find the smallest and largest positions reachable from a
 * node at a given position.
 */
package app.core;

import androidx.constraintlayout.core.widgets.analyzer.DependencyNode;
import androidx.constraintlayout.core.widgets.analyzer.WidgetRun;

import java.util.ArrayList;

public final class DependencyPositions {

    public WidgetRun run;
    public ArrayList<WidgetRun> runs;

    /**
     * Adds dep.f to the position for each dependent node that belongs to another run and recurses,
     * keeping the minimum. Nodes owned by a run of type b stop the walk and return the position
     * unchanged.
     */
    public static long findMinPosition(DependencyNode node, long position) {
        WidgetRun widgetRun = node.d;
        ArrayList dependencies = node.k;
        if (widgetRun instanceof androidx.constraintlayout.core.widgets.analyzer.b) {
            return position;
        }

        int size = dependencies.size();
        long minPosition = position;
        for (int index = 0; index < size; index++) {
            Dependency dependency = (Dependency) dependencies.get(index);
            if (dependency instanceof DependencyNode) {
                DependencyNode dep = (DependencyNode)dependency;
                // Skipping nodes of the same run keeps the walk out of the run's own start and end
                // pair, which is handled below.
                if (dep.d != widgetRun) {
                    minPosition = Math.min(minPosition, findMinPosition(dep, dep.f + position));
                }
            }
        }

        DependencyNode end = widgetRun.i;
        DependencyNode start = widgetRun.h;
        if (node == end) {
            // Worked case: at the end node with position 100 and j() of 40, the start is explored
            // at 60, and with start.f of 5 the candidate 55 also competes.
            long startPosition = position - widgetRun.j();
            return Math.min(Math.min(minPosition, findMinPosition(start, startPosition)), startPosition - start.f);
        }
        return minPosition;
    }

    /**
     * Mirror of findMinPosition: offsets are added the same way, but the maximum is kept and the
     * walk crosses a run from its start node forward.
     */
    public static long findMaxPosition(DependencyNode node, long position) {
        WidgetRun widgetRun = node.d;
        ArrayList dependencies = node.k;
        if (widgetRun instanceof androidx.constraintlayout.core.widgets.analyzer.b) {
            return position;
        }

        int size = dependencies.size();
        long maxPosition = position;
        for (int index = 0; index < size; index++) {
            Dependency dependency = (Dependency) dependencies.get(index);
            if (dependency instanceof DependencyNode) {
                DependencyNode dep = (DependencyNode)dependency;
                if (dep.d != widgetRun) {
                    maxPosition = Math.max(maxPosition, findMaxPosition(dep, dep.f + position));
                }
            }
        }

        DependencyNode start = widgetRun.h;
        DependencyNode end = widgetRun.i;
        if (node == start) {
            // Worked case: at the start node with position 10 and j() of 40, the end is explored
            // at 50, and with end.f of 5 the candidate 45 also competes.
            long endPosition = widgetRun.j() + position;
            return Math.max(Math.max(maxPosition, findMaxPosition(end, endPosition)), endPosition - end.f);
        }
        return maxPosition;
    }
}
