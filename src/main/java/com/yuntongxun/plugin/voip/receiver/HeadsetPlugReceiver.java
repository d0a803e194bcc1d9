/*
 * Turns the speakerphone on or off as a wired headset or Bluetooth device connects or disconnects.
 * onReceive picks the target state from the broadcast action, and setSpeakerphoneState applies it.
 * When audio can go to a headset or Bluetooth, the speaker is turned off; when both are gone, it
 * is turned on.
 */
package com.yuntongxun.plugin.voip.receiver;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;

import app.core.AppContextHolder;
import app.core.BluetoothHelper;
import app.core.Logger6;

/**
 * 耳机及蓝牙监听
 */
public class HeadsetPlugReceiver extends BroadcastReceiver {

	public interface HeadsetPlugListener {

	}

	private static final String TAG = "HeadsetPlugReceiver";
	private HeadsetPlugListener mHeadsetPlugListener;

	public HeadsetPlugReceiver() {
	}

	/**
	 * Does nothing when the AudioManager is null, so a missing audio service leaves the speaker
	 * state unchanged.
	 */
	public static void setSpeakerphoneState(AudioManager audioManager, boolean enable) {
		if(audioManager != null) {
			audioManager.setSpeakerphoneOn(enable);
		}
	}
	
	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		Logger6.logDebugTagged(TAG, action);
		AudioManager localAudioManager = (AudioManager)AppContextHolder.getContext().getSystemService("audio");
		// A Bluetooth headset state change is judged by the current Bluetooth connection, not by
		// the intent's extras: if connected, the speaker goes off, otherwise on.
		if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
			Logger6.logDebugTagged(TAG, action);
			if (BluetoothHelper.isBluetoothConnected()) {
				
				setSpeakerphoneState(localAudioManager, false);
			}else{
				setSpeakerphoneState(localAudioManager, true);
			}
			
		} else if (Intent.ACTION_HEADSET_PLUG.equals(action)) {
			if (intent.hasExtra("state")) {
				// A state of 0 means the wired headset was unplugged, so audio falls back to
				// Bluetooth if it is connected, else to the speaker; 1 means it was plugged in; a
				// missing extra changes nothing.
				if (intent.getIntExtra("state", 0) == 0) {
					
					if (BluetoothHelper.isBluetoothConnected()) {
				        setSpeakerphoneState(localAudioManager, false);
					}else{
						setSpeakerphoneState(localAudioManager, true);
					}
				}

				else if (intent.getIntExtra("state", 0) == 1) {
					setSpeakerphoneState(localAudioManager, false);
				}
			}
		} else if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
			// 蓝牙连接成功
		} else if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
			// 蓝牙断开连接
			if (localAudioManager != null && !localAudioManager.isWiredHeadsetOn()) {
				setSpeakerphoneState(localAudioManager, true);
			}
		}
	}

}
