/*
 * Async step that ignores its Void input and builds a fresh TaskContext from the parent chain's
 * state, with flags taken from the chain's queue. It collects root, retry or direct steps, then
 * runs them through ChainStep and AsyncUnwrap. The result is then mapped with the pending list and
 * given an ActionRunnable2 listener, all on the context's executor.
 */
package app.core;

import androidx.camera.core.impl.utils.futures.AsyncFunction;
import java.util.ArrayList;
import com.google.common.util.concurrent.ListenableFuture;

public final class ChainedTask implements AsyncFunction {
    public final ChainNode parent;
    public final ArrayList pending;
    public final int mode;
    public final int index;
    public final int flag;

    public ChainedTask(ChainNode parent, ArrayList pending, int mode, int index, int flag) {
        this.parent = parent;
        this.pending = pending;
        this.mode = mode;
        this.index = index;
        this.flag = flag;
    }

    @Override
    public final ListenableFuture apply(Object arg0) {
        Void input = (Void)arg0;
        TaskChain chain = this.parent.chain;
        ChainNode inputNode = chain.root;
        AnnotationFlags flags = new AnnotationFlags(chain.queue);
        TaskChain.TaskContext ctx = new TaskChain.TaskContext(chain.status, chain.depth, chain.root, chain.listeners, flags);
        int currentMode = this.mode;
        int idx = this.index;
        // Mode 0 puts the root step first.
        if(currentMode == 0) {
            ArrayList steps = ctx.steps;
            TaskChain.RootStep rootStep = new TaskChain.RootStep(inputNode);
            steps.add(rootStep);
        }

        // Retry is used only when the chain's queue is not skipped, the status is not 3 and flag
        // is not 1; otherwise a direct step is added. Either way, steps is non-empty after this
        // block.
        if(!chain.options.skipQueue && chain.status != 3 && this.flag != 1) {
            ArrayList steps = ctx.steps;
            TaskChain.RetryStep retryStep = new TaskChain.RetryStep(inputNode, idx, flags);
            steps.add(retryStep);
        }
        else {
            ArrayList steps = ctx.steps;
            TaskChain.DirectStep directStep = new TaskChain.DirectStep(inputNode, idx);
            steps.add(directStep);
        }

        ListenableFuture result = ChainConstants.Holder.EMPTY_FUTURE;
        // Since steps cannot be empty here, this branch depends only on the cancel token; the
        // queued ResultStep's future then replaces the empty default.
        if(!ctx.steps.isEmpty() && ctx.cancelToken.isCancelled()) {
            TaskChain.ResultStep resultStep = new TaskChain.ResultStep(0L, null);
            ctx.queue.add(resultStep);
            result = resultStep.future;
        }

        // Always true at this point, so the result always passes through ChainStep and then
        // AsyncUnwrap.
        if(!ctx.steps.isEmpty()) {
            ChainStep chainStep = new ChainStep(ctx, idx);
            AsyncUnwrap unwrap = new AsyncUnwrap(ctx, 5);
            result = Futures.transform(Futures.transform(ChainedFuture.from(result), chainStep, ctx.executor), unwrap, ctx.executor);
        }

        ChainedFuture from = ChainedFuture.from(result);
        CaptureRequestFutureMapper mapper = new CaptureRequestFutureMapper(ctx, this.pending, idx);
        ChainedFuture chained = Futures.transform(from, mapper, ctx.executor);
        ActionRunnable2 listener = new ActionRunnable2(ctx, 10);
        // The listener is attached to the future produced by the pending-list mapping, so it runs
        // after that mapping.
        chained.addListener(listener, ctx.executor);
        return Futures.nonCancellationPropagating(chained);
    }

}
