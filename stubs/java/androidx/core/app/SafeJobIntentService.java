/*
 * Stand-in for the app's modified copy of JobIntentService (not in any served AndroidX artifact):
 * a JobIntentService whose work queue survives the SecurityException that the job scheduler can
 * throw when a work item's intent is completed after the job was already stopped, and
 * startService, which queues work for a service as enqueueWork does.
 */
package androidx.core.app;

import android.content.Context;
import android.content.Intent;

public abstract class SafeJobIntentService extends JobIntentService {

    /** Queues the intent as work for the service class under its job id. */
    public static void startService(Context context, Class<?> cls, int jobId, Intent work) {
        enqueueWork(context, cls, jobId, work);
    }

    @Override
    GenericWorkItem dequeueWork() {
        try {
            return super.dequeueWork();
        } catch (SecurityException e) {
            // The job was stopped under the queue: there is no more work to hand out.
            return null;
        }
    }
}
