/*
 * Holds only a private log tag constant and has no behaviour of its own.
 */
package com.yuntongxun.ecsdk.audioswitch.selection;

public  final class AudioDeviceSelectorKt {
    private static final String TAG = "ECDeviceSDK.AudioDeviceSelector";
}
