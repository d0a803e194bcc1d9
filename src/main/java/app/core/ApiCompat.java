/*
 * Thin static wrappers, each forwarding exactly one call to the platform or service object it is
 * given. None of them keeps state or checks its arguments, so a null argument fails inside the
 * wrapped call.
 */
package app.core;

import android.app.Notification;
import android.graphics.Insets;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.telephony.CellSignalStrengthLte;
import android.telephony.SignalStrength;
import android.view.View;
import android.view.WindowInsets;

import com.trtc.tuikit.common.foregroundservice.AudioForegroundService;
import com.trtc.tuikit.common.foregroundservice.MediaForegroundService;

import java.util.List;

public final class ApiCompat {
    /**
     * Returns the LTE-specific entries that the given SignalStrength reports as a raw List, so
     * callers must cast the elements themselves.
     */
    public static List getLteSignalStrengths(SignalStrength signalStrength) {
        return signalStrength.getCellSignalStrengths(CellSignalStrengthLte.class);
    }

    public static void setCapturePolicy(AudioManager audioManager) {
        // Sets the policy that stops other apps from capturing this app's audio playback.
        audioManager.setAllowedCapturePolicy(AudioAttributes.ALLOW_CAPTURE_BY_NONE);
    }

    public static void setStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void setTappableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void setViewTransitionVisibility(int i, View view) {
        view.setTransitionVisibility(i);
    }

    public static void startAudioForeground(AudioForegroundService audioForegroundService, Notification notification) {
        // Both foreground starts post under the same notification id, 1001; the third argument is
        // the service-type value for the three-argument startForeground overload.
        audioForegroundService.startForeground(1001, notification, 128);
    }

    public static void startMediaForeground(MediaForegroundService mediaForegroundService, Notification notification) {
        mediaForegroundService.startForeground(1001, notification, 2);
    }
}
