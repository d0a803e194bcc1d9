/*
 * Builds an audio focus request with fixed usage and content-type attributes, allowing delayed
 * focus gain, and with a listener that does nothing.
 */
package com.yuntongxun.ecsdk.audioswitch.selection;

import android.annotation.SuppressLint;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;

import app.core.Preconditions;

public final class AudioFocusRequestWrapper {
    @SuppressLint("NewApi")
    public final AudioFocusRequest buildRequest() {
        AudioAttributes audioAttrs = (new AudioAttributes.Builder()).setUsage(2).setContentType(1).build();
        // focus changes are ignored
        AudioFocusRequest request = (new AudioFocusRequest.Builder(2)).setAudioAttributes(audioAttrs).setAcceptsDelayedFocusGain(true).setOnAudioFocusChangeListener(focusChange -> { }).build();
        // Fails here if the builder returned null; the message string is only diagnostic text.
        Preconditions.checkNotNullExpressionValue(request, "AudioFocusRequest.Builde…\n                .build()");
        return request;
    }
}
