/*
 * Keeps a Context for subclasses and, on onWatchDead, releases the strategy from WatchStrategy's
 * companion.
 */
package app.core;

import android.content.Context;

public class BaseWatchDeadHandler {
    protected Context mContext;

    public BaseWatchDeadHandler(Context context) {
        this.mContext = context;
    }

    public void onWatchDead() {
        WatchStrategy.WatchStrategyFactory.getStrategy().release();
    }
}
