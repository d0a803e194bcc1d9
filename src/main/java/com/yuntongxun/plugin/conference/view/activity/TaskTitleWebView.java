/*
 * Overrides onPause to request audio focus from audioManager through the stored listener, making
 * at most 10 attempts, before the normal WebView pause; onResume gives the focus back.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import app.core.Preconditions;

public final class TaskTitleWebView extends WebView {
    private FrameLayout rootView;
    private WebChromeClient.CustomViewCallback customViewCallback;
    private View customView;
    private AudioManager.OnAudioFocusChangeListener listener;
    private AudioManager audioManager;

    public TaskTitleWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        listener = focusChange -> {
        };
    }

    @Override
    public final void onPause() {
        // 最多尝试 10 次获取音频焦点
        int attempts = 0;
        // A null result means no request was made because audioManager is null (the context gave
        // no audio service). That counts as a failed attempt, so the loop then runs all 10 times
        // without calling anything.
        Integer result;
        // The loop stops as soon as a request returns 1, or once attempts reaches 10. A grant on
        // the third call stops it after 3 requests. When audioManager is set but the listener is
        // null, the Preconditions call runs and the exception thrown (throw null raises a
        // NullPointerException) skips super.onPause().
        do {
            result = null;
            if (audioManager != null) {
                AudioManager.OnAudioFocusChangeListener focusChangeListener;
                if (listener != null) {
                    focusChangeListener = listener;
                    result = audioManager.requestAudioFocus(focusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                } else {
                    Preconditions.throwUninitializedProperty("listener");
                    throw null;
                }
            }
        } while ((result == null || result != 1) && ++attempts < 10);

        super.onPause();
    }

    /**
     * Gives back the audio focus that onPause took, so the audio it stopped can play again.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (audioManager != null) {
            audioManager.abandonAudioFocus(listener);
        }
    }
}
