/*
 * The app's OPPO (HeyTap MCS) push client, one shared instance held by Holder. It keeps the
 * application context, the app id and key, the token callback and a lock for sending requests.
 * Push works only when the phone's MCS service app is installed in a version that takes push
 * registrations; a registration is an intent to that service, which answers with the token later.
 */
package app.core;

import android.content.Context;
import android.content.Intent;

public final class McsPushService {
    /** Package and action of the phone's MCS service that push requests are sent to. */
    private static final String MCS_PACKAGE = "com.coloros.mcs";
    private static final String MCS_ACTION = "com.coloros.mcs.action.RECEIVE_MCS_MESSAGE";
    /** Lowest MCS service version that takes push registrations. */
    private static final int MIN_PUSH_VERSION = 1012;
    /** Request type of a registration. */
    private static final int TYPE_REGISTER = 12289;

    public static final class Holder {
        public static final McsPushService INSTANCE = new McsPushService();
    }

    public Context context;
    public String appId;
    public String appKey;
    public OppoPushTokenListener pushCallback;
    public final Object lock = new Object();

    private McsPushService() {
    }

    public String getMcsPackageName() {
        return MCS_PACKAGE;
    }

    public String getMcsAction() {
        return MCS_ACTION;
    }

    /** True when the context is set and the MCS service app is installed in a push-capable version. */
    public boolean isSupportPush() {
        Context ctx = this.context;
        return ctx != null && Utils4.isPackageInstalled(ctx, MCS_PACKAGE)
                && Utils4.getVersionCode(ctx, MCS_PACKAGE) >= MIN_PUSH_VERSION;
    }

    /** The registration request for this app, with the id and key set before. */
    public Intent buildRegisterIntent() {
        Intent intent = new Intent();
        intent.setAction(MCS_ACTION);
        intent.setPackage(MCS_PACKAGE);
        intent.putExtra("type", TYPE_REGISTER);
        intent.putExtra("appPackage", this.context.getPackageName());
        intent.putExtra("appId", this.appId);
        intent.putExtra("appKey", this.appKey);
        return intent;
    }
}
