package com.yuntongxun.plugin.conference.conf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;

import app.core.AudioViewState;

import com.yuntongxun.ecsdk.audioswitch.selection.AudioDevice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The meeting's audio route: RoomAudioDeviceEvent (Kotlin) publishes what the device selector
 * reports, and prefers Bluetooth, then a wired headset, then the earpiece.
 */
@RunWith(RobolectricTestRunner.class)
public class RoomAudioDeviceEventTest {

    @Test
    public void aPhoneWithoutHeadsetsOffersEarpieceAndSpeakerAndPrefersTheEarpiece() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
        RoomAudioDeviceEvent event = new RoomAudioDeviceEvent(app);

        event.startAudioSelection();

        AudioViewState state = event.getAudioViewState().getValue();
        assertEquals(Arrays.asList(AudioDevice.Earpiece.INSTANCE, AudioDevice.Speakerphone.INSTANCE),
                state.getAvailableAudioDevices());
        assertSame(AudioDevice.Earpiece.INSTANCE, state.getSelectedDevice());
        assertSame(AudioDevice.Earpiece.INSTANCE, event.getPreferredDevice().getDevice());
        event.stopAudioSelection();
    }
}
