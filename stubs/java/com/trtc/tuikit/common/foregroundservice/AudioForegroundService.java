/*
 * Stand-in for AudioForegroundService of Tencent's TUI common kit (trtc tuikit common), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. A foreground service that keeps the microphone in use during a call.
 */

package com.trtc.tuikit.common.foregroundservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class AudioForegroundService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
