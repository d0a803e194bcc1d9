/*
 * Watches battery-changed broadcasts and, while registered and unplugged, schedules scanRunnable
 * on handler after 300000 ms. Every update clears that handler's pending work first, so plugging
 * in cancels the run and each unplugged update restarts the delay.
 */
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;


public final class BatteryStateMonitor {

    public final Runnable scanRunnable;
    public final BatteryChangedReceiver batteryReceiver;
    public final Handler handler;
    public boolean registered = false;
    public boolean unplugged;

    public BatteryStateMonitor(Runnable scanRunnable) {
        this.scanRunnable = scanRunnable;
        this.batteryReceiver = new BatteryChangedReceiver();
        // The handler is bound to the looper of the thread that constructs the monitor, so state
        // changes and the delayed run happen there.
        this.handler = new Handler();
    }

    public final class BatteryChangedReceiver extends BroadcastReceiver {
        @Override
        public final void onReceive(Context context, Intent intent) {
            if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
                int plugged = intent.getIntExtra("plugged", -1);
                // A missing extra reads as -1 and counts as unplugged, just like an explicit 0.
                final boolean isUnplugged = plugged <= 0;
                handler.post(new Runnable() {
                    @Override
                    public final void run() {
                        BatteryStateMonitor rbsms = BatteryStateMonitor.this;
                        rbsms.unplugged = isUnplugged;
                        if (rbsms.registered) {
                            rbsms.handler.removeCallbacksAndMessages(null);
                            if (rbsms.unplugged) {
                                rbsms.handler.postDelayed(rbsms.scanRunnable, 300000L);
                            }
                        }
                    }
                });
            }
        }
    }

    public final void unregister() {
        // Pending runs are cleared even when the receiver was never registered.
        this.handler.removeCallbacksAndMessages((Object) null);
        if (this.registered) {
            AppContextHolder.unregisterLocalReceiver(this.batteryReceiver);
            this.registered = false;
        }
    }
}
