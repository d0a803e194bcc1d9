/*
 * Background task that validates a user session through a GeoFenceRegistrar and returns its
 * BaseResponse. The client, userId and sessionToken fields must be set before the task runs, and
 * the start and end of the call are logged.
 */
package app.core;

import android.content.Context;

import cn.selrovel.library.core.base.BaseResponse;

public final class ValidateSessionTask extends AsyncTaskBase {
    public String userId;
    public GeoFenceRegistrar client;
    public String sessionToken;

    public ValidateSessionTask(Context context) {
        super(context);
    }

    @Override
    public final Object runInBackground() {
        Logger5.info("ValidateSessionTask", "start ValidateSessionTask");
        BaseResponse validate = client.validateUser(userId, sessionToken);
        Logger5.info("ValidateSessionTask", "end ValidateSessionTask");
        return validate;
    }
}
