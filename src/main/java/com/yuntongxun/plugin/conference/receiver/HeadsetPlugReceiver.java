/*
 * Keeps the speakerphone in step with the audio route. It listens for wired-headset and Bluetooth
 * broadcasts, turns the speaker off when a headset or Bluetooth device takes over, and turns it
 * back on when none remains. Every speaker change goes through setSpeakerphone, so the listener
 * always hears the new state.
 */
package com.yuntongxun.plugin.conference.receiver;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;

import app.core.AppContextHolder;
import app.core.Logger6;

public class HeadsetPlugReceiver extends BroadcastReceiver {
    private static final String TAG = "HeadsetPlugReceiver";
    private HeadsetPlugListener mHeadsetPlugListener;

    public HeadsetPlugReceiver(HeadsetPlugListener mHeadsetPlugListener) {
        this.mHeadsetPlugListener = mHeadsetPlugListener;
    }

    /**
     * Does nothing and notifies no one when audioManager is null. The listener given to the
     * constructor must be non-null because it is called without a check.
     */
    public final void setSpeakerphone(AudioManager audioManager, boolean isSpeak) {
        if (audioManager != null) {
            audioManager.setSpeakerphoneOn(isSpeak);
            mHeadsetPlugListener.onSpeakerphoneChanged(isSpeak);
        }
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        AudioManager audioManager = (AudioManager) AppContextHolder.getContext().getSystemService(Context.AUDIO_SERVICE);
        Logger6.logDebugTagged(TAG, action);
        if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
            if (com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isHeadsetConnected()) {
                setSpeakerphone(audioManager, false);
            } else {
                setSpeakerphone(audioManager, true);
            }
        } else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
            // The state extra is 0 for unplugged and 1 for plugged. A missing extra is ignored,
            // and any other value falls through both tests.
            if (intent.hasExtra("state")) {
                if (intent.getIntExtra("state", -1) == 0) {
                    // On unplug, a connected Bluetooth device keeps the speaker off. With no
                    // Bluetooth, the decision is left to the listener instead of turning the
                    // speaker on here.
                    if (com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().isHeadsetConnected()) {
                        setSpeakerphone(audioManager, false);
                    } else {
                        mHeadsetPlugListener.onHeadsetUnplugged();
                    }
                } else if (intent.getIntExtra("state", -1) == 1) {
                    setSpeakerphone(audioManager, false);
                }
            }
        } else if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
            setSpeakerphone(audioManager, false);
        } else if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
            // After a Bluetooth link drops, any remaining output of these four wired or Bluetooth
            // types keeps the speaker off. The speaker is turned on only when none of them is
            // found.
            AudioDeviceInfo[] devices = ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
                    .getDevices(AudioManager.GET_DEVICES_OUTPUTS);
            for (int i = 0; i < devices.length; i++) {
                int type = devices[i].getType();
                if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                        type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES ||
                        type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                        type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO) {
                    return;
                }
            }
            setSpeakerphone(audioManager, true);
        }
    }

    public interface HeadsetPlugListener {
        void onHeadsetUnplugged();

        void onSpeakerphoneChanged(boolean isOpen);
    }
}
