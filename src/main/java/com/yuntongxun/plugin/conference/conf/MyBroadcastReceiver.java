/*
 * Reacts to ringer-mode changes by driving the shared RingtonePlayer. Silent stops it, vibrate
 * only vibrates, and normal both rings and vibrates. getInstance hands out a single lazily created
 * receiver.
 */
package com.yuntongxun.plugin.conference.conf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import app.core.RingtonePlayer;

public class MyBroadcastReceiver extends BroadcastReceiver {
    public static final String TAG = "类 MyBroadcastReceiver 方法:";
    private static MyBroadcastReceiver myBroadcastRecriver;

    /**
     * Synchronized so that concurrent first calls cannot create two receivers; every later call
     * returns the same object.
     */
    public static synchronized MyBroadcastReceiver getInstance() {
        if (myBroadcastRecriver == null) {
            myBroadcastRecriver = new MyBroadcastReceiver();
        }
        return myBroadcastRecriver;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts with any other action fall through with no effect.
        if (action.equals(AudioManager.RINGER_MODE_CHANGED_ACTION)) {
            AudioManager audioMgr = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            int ringerMode = audioMgr.getRingerMode();
            if (ringerMode != AudioManager.RINGER_MODE_SILENT) {
                if (ringerMode == AudioManager.RINGER_MODE_VIBRATE) {
                    RingtonePlayer.getInstance().vibrate();
                    return;
                } else {
                    if (ringerMode == AudioManager.RINGER_MODE_NORMAL) {
                        RingtonePlayer player = RingtonePlayer.getInstance();
                        player.playRingtone();
                        player.vibrate();
                        return;
                    }
                    // A ringer mode other than vibrate, normal or silent leaves playback
                    // untouched.
                    return;
                }
            }
            // Reached only for RINGER_MODE_SILENT, because every other branch returns first.
            RingtonePlayer.getInstance().stop();
        }
    }
}
