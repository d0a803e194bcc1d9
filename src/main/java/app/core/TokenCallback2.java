/*
 * Receives the FCM instance id result and saves its token under the pushToken preference, with
 * every underscore replaced by ##, so ab_c becomes ab##c. A failed task is only logged.
 */
package app.core;

import android.text.TextUtils;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

public class TokenCallback2 implements OnCompleteListener<InstanceIdResult> {

    @Override
    public final void onComplete(Task<InstanceIdResult> task) {
        if (!task.isSuccessful()) {
            Logger6.logDebug("getInstanceId failed" + task.getException());
            return;
        }
        String googleToken = task.getResult().getToken();
        // A null or empty token skips the replacement and is stored as it is.
        if (!TextUtils.isEmpty(googleToken)) {
            googleToken=googleToken.replaceAll("_","##");
        }
        Logger6.logDebugFormatted(PushInitializer.getTag(), "Google_token: %s", googleToken);
        // commit writes synchronously on the calling thread.
        PreferenceHelper.createEditor().putString("pushToken", googleToken).commit();
    }
}
