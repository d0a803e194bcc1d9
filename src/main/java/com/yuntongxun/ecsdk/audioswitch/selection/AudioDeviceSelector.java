/*
 * Lists the audio output devices (earpiece, speakerphone, wired headset, Bluetooth headset) and
 * routes call audio to the selected one. start reports the list and the selected device to its
 * listener, and again whenever a device comes or goes or a device is selected; the selection is
 * the one the user chose while it is available, else Bluetooth, wired headset, earpiece,
 * speakerphone in that order. activate takes the audio mode and focus for a call and applies the
 * selection; deactivate gives them back.
 */
package com.yuntongxun.ecsdk.audioswitch.selection;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioDeviceCallback;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AudioDeviceSelector {
    private static final String TAG = "ECDeviceSDK.AudioDeviceSelector";

    private final Context context;
    private final AudioManager audioManager;
    private final AudioFocusRequestWrapper focusRequest = new AudioFocusRequestWrapper();
    private Function2<? super List<? extends AudioDevice>, ? super AudioDevice, Unit> listener;
    private List<AudioDevice> availableAudioDevices = new ArrayList<>();
    private AudioDevice userSelectedDevice;
    private AudioDevice selectedDevice;
    private boolean active;
    private int savedMode;
    private boolean savedSpeakerphone;
    private android.media.AudioFocusRequest heldFocus;

    private final AudioDeviceCallback deviceCallback = new AudioDeviceCallback() {
        @Override
        public void onAudioDevicesAdded(AudioDeviceInfo[] added) {
            enumerateDevices();
        }

        @Override
        public void onAudioDevicesRemoved(AudioDeviceInfo[] removed) {
            enumerateDevices();
        }
    };

    public AudioDeviceSelector(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.audioManager = (AudioManager) this.context.getSystemService(Context.AUDIO_SERVICE);
    }

    public List<AudioDevice> getAvailableAudioDevices() {
        return availableAudioDevices;
    }

    public AudioDevice getSelectedAudioDevice() {
        return selectedDevice;
    }

    public void start(Function2<? super List<? extends AudioDevice>, ? super AudioDevice, Unit> listener) {
        this.listener = listener;
        if (audioManager != null) {
            audioManager.registerAudioDeviceCallback(deviceCallback, new Handler(Looper.getMainLooper()));
        }
        enumerateDevices();
    }

    public void stop() {
        deactivate();
        if (audioManager != null) {
            audioManager.unregisterAudioDeviceCallback(deviceCallback);
        }
        listener = null;
    }

    public void selectDevice(AudioDevice device) {
        userSelectedDevice = device;
        enumerateDevices();
    }

    public void activate() {
        if (audioManager == null || active) {
            return;
        }
        savedMode = audioManager.getMode();
        savedSpeakerphone = audioManager.isSpeakerphoneOn();
        heldFocus = focusRequest.buildRequest();
        audioManager.requestAudioFocus(heldFocus);
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        active = true;
        route(selectedDevice);
    }

    public void deactivate() {
        if (audioManager == null || !active) {
            return;
        }
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        audioManager.setSpeakerphoneOn(savedSpeakerphone);
        audioManager.setMode(savedMode);
        if (heldFocus != null) {
            audioManager.abandonAudioFocusRequest(heldFocus);
            heldFocus = null;
        }
        active = false;
    }

    private void enumerateDevices() {
        List<AudioDevice> devices = new ArrayList<>();
        AudioDevice bluetooth = null;
        boolean wired = false;
        if (audioManager != null) {
            for (AudioDeviceInfo info : audioManager.getDevices(AudioManager.GET_DEVICES_OUTPUTS)) {
                int type = info.getType();
                if (type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO && bluetooth == null) {
                    bluetooth = new AudioDevice.BluetoothHeadset(String.valueOf(info.getProductName()));
                } else if (type == AudioDeviceInfo.TYPE_WIRED_HEADSET || type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
                        || type == AudioDeviceInfo.TYPE_USB_HEADSET) {
                    wired = true;
                }
            }
        }
        if (bluetooth != null) {
            devices.add(bluetooth);
        }
        if (wired) {
            devices.add(AudioDevice.WiredHeadset.INSTANCE);
        }
        // A wired headset takes the earpiece's place; a device without telephony has no earpiece.
        if (!wired && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            devices.add(AudioDevice.Earpiece.INSTANCE);
        }
        devices.add(AudioDevice.Speakerphone.INSTANCE);
        availableAudioDevices = devices;
        if (userSelectedDevice != null && !devices.contains(userSelectedDevice)) {
            userSelectedDevice = null;
        }
        selectedDevice = userSelectedDevice != null ? userSelectedDevice : devices.get(0);
        Log.d(TAG, "available " + devices + ", selected " + selectedDevice);
        if (active) {
            route(selectedDevice);
        }
        if (listener != null) {
            listener.invoke(availableAudioDevices, selectedDevice);
        }
    }

    private void route(AudioDevice device) {
        if (device instanceof AudioDevice.BluetoothHeadset) {
            audioManager.setSpeakerphoneOn(false);
            audioManager.startBluetoothSco();
            audioManager.setBluetoothScoOn(true);
        } else {
            audioManager.stopBluetoothSco();
            audioManager.setBluetoothScoOn(false);
            audioManager.setSpeakerphoneOn(device instanceof AudioDevice.Speakerphone);
        }
    }
}
