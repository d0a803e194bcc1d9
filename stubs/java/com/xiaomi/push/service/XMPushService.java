/*
 * Stand-in of Xiaomi's MiPush SDK (push vendor, distributed as a download, not served): the push service.
 * Jobs (h) run on its job thread through j; i closes the connection with a reason; p asks for a
 * reconnection.
 */
package com.xiaomi.push.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class XMPushService extends Service {

    /** A job of the service: a runs it, b describes it; the int is its kind. */
    public static abstract class h {
        public final int c;

        public h(int kind) {
            this.c = kind;
        }

        public abstract void a();

        public abstract String b();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Runs the job now (the stand-in has no job thread). */
    public void j(h job) {
        job.a();
    }

    /** Disconnects for the given reason; the stand-in holds no connection. */
    public void i(int reason, Exception e) {
    }

    /** Asks for a reconnection; the stand-in holds no connection. */
    public void p(boolean force) {
    }
}
