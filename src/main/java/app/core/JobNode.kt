/*
 * Abstract node that ties a handler to a CompletionHandler and detaches itself from it when
 * disposed. It always reports itself active and has no parent. dispose uses compare-and-set loops
 * on the owner's state. When the state is this node alone, it swaps in JobStates.EMPTY_ACTIVE.
 * When the state is an incomplete state with a parent, it marks its link through the
 * LockFreeLinkedListNode updaters.
 */
package app.core

import kotlinx.coroutines.internal.LockFreeLinkedListNode

/**
     * 子任务句柄
     */
    @Suppress("LeakingThis")
    internal abstract class JobNode : CancelHandler(), ChildHandle, IncompleteState {
        /**
         * The lateinit owner whose state dispose reads; dispose or toString before it is assigned
         * throws UninitializedPropertyAccessException.
         */
        lateinit var job: CompletionHandler
        override val parent: ActivationRecord? get() = null
        override fun isActive(): Boolean = true

        // 从所属任务的状态或节点链表中移除自身
        override fun dispose() {
            val list = job
            while (true) {
                val state = list.state
                if (state !is JobNode) {
                    if (state is IncompleteState && state.parent != null) {
                        while (true) {
                            val next = h()
                            // If h() gives a RemovedRef or this node itself, there is nothing left
                            // to mark.
                            if (next is RemovedRef) {
                                return
                            }
                            if (next === this) {
                                return
                            }
                            next as LockFreeLinkedListNode
                            val removedUpdater = LockFreeLinkedListNode.f
                            var removed = removedUpdater.get(next) as RemovedRef?
                            if (removed == null) {
                                // The wrapper is created once and cached on next with lazySet, so
                                // retries reuse it.
                                removed = RemovedRef(next)
                                removedUpdater.lazySet(next, removed)
                            }
                            // Retries only while this node's field still holds next; any other
                            // value sends control back to read h() again.
                            do {
                                val nextUpdater = LockFreeLinkedListNode.d
                                if (nextUpdater.compareAndSet(this, next, removed)) {
                                    next.f()
                                    return
                                }
                            } while (nextUpdater.get(this) === next)
                        }
                    }
                    return
                }
                // Another node holds the single-node state, so this node is not stored there and
                // nothing changes.
                if (state !== this) {
                    break
                }
                val stateUpdater = CompletionHandler.STATE_UPDATER
                val empty = JobStates.EMPTY_ACTIVE
                // Retries while the state is still this node; a changed state sends control to the
                // outer loop to decide again.
                do {
                    if (stateUpdater.compareAndSet(list, state, empty)) {
                        return
                    }
                } while (stateUpdater.get(list) === state)
            }
        }

        override fun toString(): String = "${javaClass.simpleName}@${DebugStrings.hexAddress(this)}[job@${DebugStrings.hexAddress(job)}]"
    }
