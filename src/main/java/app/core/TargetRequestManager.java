/*
 * Forwards the lifecycle's start, stop and destroy calls to every registered Glide target.
 */
package app.core;

import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class TargetRequestManager implements LifecycleListener {
    /**
     * Backed by a WeakHashMap, so a target that is otherwise unreachable can drop out of the set
     * without being removed explicitly. Adding the same target twice keeps one entry.
     */
    public final Set<Target<?>> targets = Collections.newSetFromMap(new WeakHashMap());

    @Override // app.core.LifecycleListener
    public final void onDestroy() {
        // Loops over the result of Util.getSnapshot rather than over the weak set
        // directly; onStart and onStop do the same.
        Iterator it = Util.getSnapshot(this.targets).iterator();
        while (it.hasNext()) {
            ((Target) it.next()).onDestroy();
        }
    }

    @Override // app.core.LifecycleListener
    public final void onStart() {
        Iterator it = Util.getSnapshot(this.targets).iterator();
        while (it.hasNext()) {
            ((Target) it.next()).onStart();
        }
    }

    @Override // app.core.LifecycleListener
    public final void onStop() {
        Iterator it = Util.getSnapshot(this.targets).iterator();
        while (it.hasNext()) {
            ((Target) it.next()).onStop();
        }
    }
}
