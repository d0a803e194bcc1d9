/*
 * The engine's Java audio device. isSetProxy is raised once the app has installed an audio data
 * proxy (CallController.setAudioDataProxy), so recorded and played audio go through it.
 */
package com.yuntongxun.ecsdk.core.voip;

public class AudioDeviceAndroid {

    public static volatile boolean isSetProxy = false;
}
