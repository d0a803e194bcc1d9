/*
 * Looks up the device's current active network as a Callable. The lookup goes through the
 * application context's connectivity service, and the result can be null when no network is
 * active.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;

import java.util.concurrent.Callable;

public final class NetworkInfoCallable implements Callable {
    public final Context context;

    public NetworkInfoCallable(Context context) {
        this.context = context;
    }

    @Override
    public final Object call() throws Exception {
        return ((ConnectivityManager) context.getApplicationContext().getSystemService("connectivity")).getActiveNetworkInfo();
    }
}
