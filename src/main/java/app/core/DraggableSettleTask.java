/*
 * Runnable that, when run, reads the drag distance and whether it went past the maximum from the
 * manager's overlay and passes both, with the badge, to the manager's settle.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.common.view.draggable.DraggableFlagView;
import com.yuntongxun.plugin.common.view.draggable.DraggableManager;

public final class DraggableSettleTask implements Runnable {
    final DraggableManager manager;
    final float x;
    final float y;
    final View target;
    public DraggableSettleTask(DraggableManager draggableManager, float f, float f2, DraggableFlagView draggableFlagView) {
        this.manager = draggableManager;
        this.x = f;
        this.y = f2;
        this.target = draggableFlagView;
    }
    @Override
    public final void run() {

        // Both values are read when the task runs, not when it is created.
        double mDistance = DraggableManager.getOverlay(this.manager).getDistance();
        boolean isMobileNeighborBeyondMax = DraggableManager.getOverlay(this.manager).isBeyondMax();
        this.manager.settle(isMobileNeighborBeyondMax, mDistance, (DraggableFlagView) this.target);
    }
}
