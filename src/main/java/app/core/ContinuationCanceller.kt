/*
 * Cancels a cancellable continuation when the job it listens to is cancelled: invoke goes to
 * handleCancellation, which takes the job's cancellation exception. For a reusable continuation it
 * first settles the reusable slot of its DispatchedContinuation. Then it cancels the continuation
 * and, when the continuation is not reusable, disposes its parent handle and puts NoOpHandle in
 * its place.
 */
package app.core

import java.util.concurrent.CancellationException

class ContinuationCanceller(
        @JvmField val continuation: CancellableContinuation<*>
) : AbstractBaseHandler() {
    override fun invoke(cause: Throwable?) {
        handleCancellation(cause)
    }

    override fun handleCancellation(cause: Throwable?) {
        val job = getJob()
        val cont = continuation
        val cancellation: CancellationException = job.getCancellationException()

        if(cont.isReusable()){
            val dispatched = cont.delegate as DispatchedContinuation<*>
            val updater = DispatchedContinuation.REUSABLE_STATE
            // hands the cancellation to a claimed reusable slot, or clears an unclaimed one
            loop@ while (true) {
                val state = updater.get(dispatched)
                val claimed = ReusableState.CLAIMED
                // Retries while the slot still reads CLAIMED. If another thread changes it first,
                // the outer loop reads the new state.
                if (state == claimed) {
                    do {
                        if (updater.compareAndSet(dispatched, claimed, cancellation)) {
                            return
                        }
                    } while (updater.get(dispatched) === claimed)
                    continue
                }
                // A Throwable already in the slot means a cancellation is already recorded, so the
                // method returns without cancelling again.
                if (state is Throwable) {
                    return
                }
                do {
                    if (updater.compareAndSet(dispatched, state, null)) {
                        break@loop
                    }
                } while (updater.get(dispatched) === state)
            }
        }

        cont.cancel(cancellation)
        // Later calls find NoOpHandle in place of the original, so the parent handle is disposed
        // only once here.
        if (!cont.isReusable()) {
            val handleUpdater = CancellableContinuation.PARENT_HANDLE
            val handle = handleUpdater.get(cont) as DisposableHandle?
            if (handle != null) {
                handle.dispose()
                handleUpdater.set(cont, NoOpHandle.INSTANCE)
            }
        }
    }
}
