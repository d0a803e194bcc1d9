/*
 * Session holder of the mail client, one per process: the application context under which the
 * client keeps its settings, and the cookie helper of the web views that show the mailbox.
 */
package app.core;

import android.content.Context;

public final class xh {
    private static xh instance;

    public final Object context;
    public final Object cookieHelper;

    private xh(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.cookieHelper = CookieHelper.create((Context) this.context, null);
    }

    public static synchronized xh getInstance(Context context) {
        if (instance == null) {
            instance = new xh(context);
        }
        return instance;
    }
}
