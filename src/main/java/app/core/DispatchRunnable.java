/*
 * Runnable that does one of two jobs chosen by mode, with first and second holding that job's
 * inputs. Mode 2 counts down a waiter's latch, and any mode other than 0, 1 and 2 looks up package
 * information for a list of package names. Modes 0 and 1 (library task internals) do nothing.
 */
package app.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;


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
                        // first must be a String[] and second a Context. A name that is not
                        // installed is logged and skipped; any other Throwable is logged and ends
                        // the loop for the names after it.
                        String[] arrStr = (String[]) this.first;
                        for (String str : arrStr) {
                            if (!TextUtils.isEmpty(str)) {
                                PackageInfo packageInfo;
                                try {
                                    packageInfo = context.getPackageManager().getPackageInfo(str, 4);
                                } catch (PackageManager.NameNotFoundException e) {
                                    DeviceLog.logError(e);
                                    continue;
                                }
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
                        LatchHolder.LatchedResult result = latch.listener;
                        if(result != null){
                            ((TaskImpl) this.first).getException();
                            result.latch.countDown();
                        }
                    }
                }
            }
            // Mode 1 (a completion-listener dispatch) is left out: see removed-branches.md.
        }
        // Mode 0 (a task-call runnable) is left out: see removed-branches.md.
    }
}
