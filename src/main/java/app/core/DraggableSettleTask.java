/*
 * Runnable that, when run, reads a distance and a flag from a.a(manager) and passes both, with the
 * target view, to the manager's f method.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.common.view.draggable.DraggableFlagView;
import com.yuntongxun.plugin.common.view.draggable.a;

public final class DraggableSettleTask implements Runnable {
    final a manager;
    final float x;
    final float y;
    final View target;
    public DraggableSettleTask(a draggableManager, float f, float f2, DraggableFlagView draggableFlagView) {
        this.manager = draggableManager;
        this.x = f;
        this.y = f2;
        this.target = draggableFlagView;
    }
    @Override
    public final void run() {

        // Both values are read when the task runs, not when it is created.
        double mDistance = a.a(this.manager).getDistance();
        boolean isMobileNeighborBeyondMax = a.a(this.manager).c();
        this.manager.f(isMobileNeighborBeyondMax, mDistance, this.target);
    }
}
