/*
 * A completion-handler node whose completion state is fixed when it is constructed. It starts from
 * the handle this node stores through parentHandleUpdater and follows each job's handle in turn,
 * and it records whether any job on that chain is already completed. isCompleted returns that
 * recorded flag and never looks at the chain again.
 */
package app.core;

import kotlinx.coroutines.DisposableHandle;

public class ActiveRootNode extends CompletionHandler {
    public final boolean isEmptyRoot;

    public ActiveRootNode() {
        super(true);
        initParentJob(null);

        DisposableHandle firstChild = (DisposableHandle) CompletionHandler.parentHandleUpdater.get(this);
        CancellableHandler firstChildNode = 
                (firstChild instanceof CancellableHandler) ? (CancellableHandler) firstChild : null;
        
        if (firstChildNode != null) {
            CompletionHandler currentJob = firstChildNode.getJob();
            // The walk stops at the first completed job, giving true, or at the first handle that
            // is not a CancellableHandler, giving false.
            while (true) {
                if (currentJob.isCompleted()) {
                    isEmptyRoot = true;
                    return;
                }
                DisposableHandle nextChild = (DisposableHandle) CompletionHandler.parentHandleUpdater.get(currentJob);
                CancellableHandler nextChildNode = 
                        (nextChild instanceof CancellableHandler) ? (CancellableHandler) nextChild : null;
                
                if (nextChildNode != null) {
                    currentJob = nextChildNode.getJob();
                } else {
                    isEmptyRoot = false;
                    return;
                }
            }
        }
        isEmptyRoot = false;
    }
    
    @Override
    public final boolean isCompleted() {
        return this.isEmptyRoot;
    }
    
    @Override
    public final boolean isInternal() {
        // This node always reports itself as internal.
        return true;
    }
}
