/*
 * Stand-in of Huawei's push service (push vendor, not served): the service that receives the
 * device's push token. Nothing delivers tokens here; the app's receiver overrides onNewToken.
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;

public class HmsMessageService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token, Bundle bundle) {
    }
}
