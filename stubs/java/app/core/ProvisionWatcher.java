/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served), under the
 * name the app's copy has: the push client's channel to the push service. The service is not part
 * of this build, so sendMessage only logs what would have been sent (the notification's type and
 * the action) and drops it.
 */
package app.core;

import android.content.Context;
import android.util.Log;

import com.xiaomi.xmpush.thrift.a;
import com.xiaomi.xmpush.thrift.ae;

public final class ProvisionWatcher {
    private static final String TAG = "MiPush.Client";
    private static volatile ProvisionWatcher instance;

    private final Context context;

    private ProvisionWatcher(Context context) {
        this.context = context;
    }

    public static ProvisionWatcher getInstance(Context context) {
        if (instance == null) {
            synchronized (ProvisionWatcher.class) {
                if (instance == null) {
                    instance = new ProvisionWatcher(context == null ? null : context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void sendMessage(ae notification, a action, boolean encrypt, Object metaInfo) {
        Log.i(TAG, "push service not available, dropped " + action + " " + (notification == null ? null : notification.h));
    }
}
