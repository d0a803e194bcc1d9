/*
 * Listener bound to one pair held by an owner. A cancellation request removes the pair from
 * owner.b under the owner's lock and then passes what it picked to the eg calls and g(). Last, it
 * notifies the pair's first element. onCancel, onShow and onDismiss each pass one list from the
 * owner to an eg call.
 */
package app.core;

import android.util.Pair;

import java.util.ArrayList;

import app.core.eg;
import app.core.h13;

public final class PairRemovalTask extends NoOpListener {
    public final Pair pair;
    public final h13.a owner;

    public PairRemovalTask(h13.a owner, Pair pair){
        this.owner = owner;
        this.pair = pair;
    }
    @Override
    public final void onCancel() {
        eg.c(this.owner.j());
    }

    @Override
    public final void onCancellationRequested() {
        boolean remove;
        ArrayList firstCallbacks;
        ArrayList thirdCallbacks;
        ArrayList secondCallbacks;
        eg producerContext;
        synchronized (this.owner) {
            remove = this.owner.b.remove(this.pair);
            if(remove){
                // If owner.b still has entries, the results of k, l and j are gathered; if it just
                // became empty, only owner.f is kept.
                if(!this.owner.b.isEmpty()){
                    firstCallbacks = this.owner.k();
                    secondCallbacks = this.owner.l();
                    thirdCallbacks = this.owner.j();
                    producerContext = null;
                }else{
                    producerContext = this.owner.f;
                    secondCallbacks = null;
                    thirdCallbacks = null;
                    firstCallbacks = null;
                }
            }else{
                // If the pair was no longer in owner.b, every argument stays null and pair.first
                // is not notified.
                producerContext = null;
                thirdCallbacks = null;
                secondCallbacks = null;
                firstCallbacks = null;
            }
        }
        // These calls run after the synchronized block, so none of them holds the owner's monitor.
        eg.d(firstCallbacks);
        eg.f(secondCallbacks);
        eg.c(thirdCallbacks);
        if(producerContext!=null) producerContext.g();
        if(remove){
            ((ResultCallback12)this.pair.first).onCancellation();
        }

    }

    @Override
    public final void onShow() {
        eg.f(this.owner.l());
    }

    @Override
    public final void onDismiss() {
        eg.d(this.owner.k());
    }

}
