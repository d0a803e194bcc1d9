/*
 * Session holder of the mail client, one per process: the application context under which the
 * client keeps its settings, and the cookie helper of the web views that show the mailbox. save puts
 * a session won by single sign-on into those web views (SelrovelSessionHelper.clearSession takes
 * it out again).
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;

public final class MailSessionHolder {
    private static MailSessionHolder instance;

    public final Object context;
    public final Object cookieHelper;

    private MailSessionHolder(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
        this.cookieHelper = CookieHelper.create((Context) this.context, null);
    }

    public static synchronized MailSessionHolder getInstance(Context context) {
        if (instance == null) {
            instance = new MailSessionHolder(context);
        }
        return instance;
    }

    /**
     * Sets the Coremail cookie (its value taken from the stored cookie header) and the
     * Coremail.sid cookie for the mail URL, or the SSO URL while no mail URL is stored. Missing
     * values are skipped.
     */
    public void save(String sid, String cookieHeader) {
        Context app = (Context) context;
        String mailUrl = PreferenceStore.getString(app, "selrovel_sdk_mail_url");
        if (TextUtils.isEmpty(mailUrl)) {
            mailUrl = PreferenceStore.getString(app, "selrovel_sdk_sso_url");
        }
        String coremail = CookieHelper.extractCookieValue(cookieHeader, "Coremail");
        Logger5.debug("CookieHelper", "save session cookies url: " + mailUrl);
        ((CookieHelper) cookieHelper).syncCookies(mailUrl, new String[]{
                TextUtils.isEmpty(coremail) ? null : "Coremail=" + coremail,
                TextUtils.isEmpty(sid) ? null : "Coremail.sid=" + sid});
    }
}
