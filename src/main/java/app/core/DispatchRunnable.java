/*
 * Runnable that does one of four jobs chosen by mode, with first and second holding that job's
 * inputs. Mode 0 runs a Callable and stores its outcome in a task, mode 1 delivers a completed
 * TaskImpl to an OnCompleteHolder's listener, mode 2 counts down a waiter's latch, and any other
 * mode looks up package information for a list of package names.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;

public final class DispatchRunnable implements Runnable{
    public final int mode;
    public final Object first;
    public final Object second;
    public DispatchRunnable(final int mode, final Object s1, final Object s2) {
        this.mode = mode;
        this.first = s1;
        this.second = s2;
    }

    /**
     * Stores the TaskImpl as first and the listener as second, the slots that modes 1 and 2 cast.
     */
    public DispatchRunnable(final TaskListener task, final TaskImpl latch,
                            int mode){
        this.mode = mode;
        this.second = task;
        this.first = latch;
    }
    @Override
    public final void run() {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    Context context = (Context) this.second;
                    try {
                        // first must be a String[] and second a Context. Any Throwable, including
                        // a name that is not installed, is logged and ends the loop for the names
                        // after it.
                        String[] arrStr = (String[]) this.first;
                        for (String str : arrStr) {
                            if (!TextUtils.isEmpty(str)) {
                                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(str, 4);
                                if (packageInfo != null) {
                                    com.xiaomi.mipush.sdk.a.a(context, packageInfo);
                                }
                            }
                        }
                    } catch (Throwable throwable) {
                        DeviceLog.logError(throwable);
                    }
                } else {
                    TaskCompletionListener latch = (TaskCompletionListener)this.second;
                    // Reads the listener under the holder's lock; with none set, the call does
                    // nothing.
                    synchronized (latch.lock) {
                        TaskAwait.LatchedResult result = latch.listener;
                        if(result != null){
                            ((TaskImpl) this.first).getException();
                            result.latch.countDown();
                        }
                    }
                }
            } else {
                OnCompleteHolder task = ((OnCompleteHolder)this.second);
                synchronized(task.lock){
                    if (task.listener != null) {
                        task.listener.onComplete((TaskImpl)this.first);
                    }
                }
            }
        }else{
            TaskSource taskSource = ((TaskSource)this.first);
            final Task4 task = (Task4) taskSource.task;
            try{
                // A normal result is stored with trySetResult. If the task was already complete,
                // the IllegalStateException thrown here is caught below and passed to
                // setException.
                final Object result = ((Callable)this.second).call();
                if(!task.trySetResult(result)){
                    throw new IllegalStateException(
                            "Cannot set the result of a completed task.");
                }
            }catch(CancellationException e) {
                // Cancellation marks the task cancelled. This IllegalStateException is thrown from
                // inside a catch block, so it leaves run.
                if (!task.trySetCancelled()) {
                    throw new IllegalStateException("Cannot cancel a completed task.");
                }
            }catch(Exception e) {
                taskSource.setException(e);
            }
        }
    }
}
