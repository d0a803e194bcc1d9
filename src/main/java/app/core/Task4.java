/*
 * A single-assignment result holder: a task completes once, under its lock, with a result, an
 * error or cancellation. Completing wakes threads waiting on the lock and runs every registered
 * continuation in list order. start hands a Callable to an executor through DispatchRunnable and
 * returns the task held by an ImagePipelineConfig. The shared executors come from ExecutorsHolder,
 * and trueTask and falseTask are shared tasks that are already complete.
 */
package app.core;

import bolts.ExecutorException;
import com.facebook.imagepipeline.core.ImagePipelineConfig;

import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class Task4<TResult> {

    public final static ExecutorService backgroundExecutor;

    public final static Task4<Boolean> trueTask;

    public final static Task4<Boolean> falseTask;
    public final static ExecutorsHolder.ThreadLocalDepthExecutor depthExecutor;

    static {
        ExecutorsHolder executorsHolder = ExecutorsHolder.INSTANCE;
        backgroundExecutor = executorsHolder.executorService;
        depthExecutor = executorsHolder.depthExecutor;
        ThreadConfig.MainThreadExecutor mainExecutor = ThreadConfig.INSTANCE.mainExecutor;
        new Task4<>((Boolean) null);
        trueTask = new Task4<>(Boolean.TRUE);
        falseTask = new Task4<>(Boolean.FALSE);
        new Task4<>(0);
    }

    public TResult result;
    /**
     * After completion runContinuations sets this list to null.
     */
    public ArrayList continuations = new ArrayList();
    public boolean completed;
    public Exception error;
    public boolean cancelled;
    public final Object lock = new Object();

    public Task4() {
    }

    // Creates a task already completed with the given result.
    public Task4(Boolean bool) {
        trySetResult((TResult) bool);
    }

    // Creates a task that is already cancelled.
    public Task4(int i) {
        trySetCancelled();
    }

    /**
     * If execute throws, for example because the executor rejects the job, the exception is
     * wrapped in ExecutorException and set as the holder's error. The caller still gets a task,
     * one that ends faulted, rather than an exception.
     */
    public static Task4 start(Executor executor, Callable callable) {
        ImagePipelineConfig imagePipelineConfig = new ImagePipelineConfig(12);
        try {
            executor.execute(new DispatchRunnable(0, imagePipelineConfig, callable));
        } catch (Exception e) {
            imagePipelineConfig.setError(new ExecutorException(e));
        }
        return (Task4) imagePipelineConfig.task;
    }

    /**
     * The task is freshly created and so is not yet completed, so this branch always sets the
     * error, wakes waiters and runs continuations before returning.
     */
    public static <TResult> Task4<TResult> forError(Exception error) {
        Task4<TResult> task = new Task4<>();
        synchronized (task.lock) {
            if (!task.completed) {
                task.completed = true;
                task.error = error;
                task.lock.notifyAll();
                task.runContinuations();
                return task;
            }
        }
        throw new IllegalStateException("Cannot set the error on a completed task.");
    }

    public final Exception getError() {
        Exception exc;
        synchronized (this.lock) {
            exc = this.error;
        }
        return exc;
    }

    public final boolean isFaulted() {
        boolean z;
        synchronized (this.lock) {
            // getError takes the same lock again; Java monitors are reentrant, so this nesting
            // does not deadlock.
            z = getError() != null;
        }
        return z;
    }

    /**
     * A RuntimeException from a continuation propagates unchanged and a checked one is wrapped;
     * either way the later continuations do not run and the list is not cleared.
     */
    public final void runContinuations() {
        synchronized (this.lock) {
            ArrayList continuations = this.continuations;
            int size = continuations.size();
            int i = 0;
            while (i < size) {
                Continuation continuation = (Continuation) continuations.get(i);
                i++;
                try {
                    continuation.onComplete(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e2) {
                    throw new RuntimeException(e2);
                }
            }
            this.continuations = null;
        }
    }

    public final boolean trySetCancelled() {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.cancelled = true;
            this.lock.notifyAll();
            runContinuations();
            return true;
        }
    }

    /**
     * The first completion wins: after trySetResult(false), a later trySetResult(true) returns
     * false and the result stays false.
     */
    public final boolean trySetResult(TResult obj) {
        synchronized (this.lock) {
            if (this.completed) {
                return false;
            }
            this.completed = true;
            this.result = obj;
            this.lock.notifyAll();
            runContinuations();
            return true;
        }
    }
}
