/*
 * Static wrappers around platform calls that exist only from API level 29 on, each passing its
 * arguments straight through. Callers must invoke them only where those APIs are available.
 */
package app.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.media.AudioPlaybackCaptureConfiguration;
import android.media.MediaFormat;
import android.net.ssl.SSLSockets;
import android.telephony.CellSignalStrengthCdma;
import android.telephony.CellSignalStrengthWcdma;
import android.telephony.SignalStrength;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import java.util.List;

import javax.net.ssl.SSLSocket;

public final class CompatApi {

    public static int getBitrateMode(MediaFormat format ) {
        String key = "bitrate-mode";
        int defaultValue = -1;

        // The two-argument getInteger takes a default, so a format with no bitrate-mode key
        // returns -1 instead of throwing.
        int bitrate = format.getInteger(key, defaultValue);

        return bitrate;
    }


    public static WindowInsets.Builder newInsetsBuilder(WindowInsets windowInsets) {
        WindowInsets.Builder builder = new WindowInsets.Builder(windowInsets);
        return builder;
    }

    /**
     * Returns only the WCDMA entries of the signal strength, which may be an empty list.
     */
    public static List getWcdmaStrengths(SignalStrength signalStrength) {

        Class type = CellSignalStrengthWcdma.class;
        List signalStrengths = signalStrength.getCellSignalStrengths(type);

        return signalStrengths;
    }

    public static void addMatchingUsage(AudioPlaybackCaptureConfiguration.Builder builder) {
        byte usage = 14;
        builder.addMatchingUsage(usage);
    }

    public static void saveStyleableAttributes(CoordinatorLayout layout, Context context, int[] styleable, AttributeSet attrs, TypedArray typedArray, int defStyleRes) {
        // Always passes 0 as the default style attribute, so only defStyleRes selects a style.
        layout.saveAttributeDataForStyleable(context, styleable, attrs, typedArray, 0, defStyleRes);
    }

    public static void enableSessionTickets(SSLSocket socket) {
        // Turns on TLS session tickets for the given socket, which must be one the platform
        // SSLSockets helper supports.
        SSLSockets.setUseSessionTickets(socket, true);
    }

    /**
     * Returns only the CDMA entries of the signal strength, which may be an empty list.
     */
    public static List getCdmaStrengths(SignalStrength signalStrength) {

        Class type = CellSignalStrengthCdma.class;
        List signalStrengths = signalStrength.getCellSignalStrengths(type);

        return signalStrengths;
    }
}
