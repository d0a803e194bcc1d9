/*
 * Playback controls laid over a LiveVideoView: a bottom bar with play/pause, the played time, a
 * seek bar and the screen's action buttons (here: full screen and small window, reported to the
 * ControllerClickListener). show(timeout) brings the bar up and hides it again after timeout ms
 * (0: stays up); a tap on the video toggles it, unless the screen sets its own click listener. While shown, the bar follows the playback once a
 * second. showReplay turns the play button into "play again from the start".
 */
package com.yuntongxun.plugin.live2.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;

public class LiveVideoController extends FrameLayout implements LiveVideoView.MediaControl {
    private static final int DEFAULT_TIMEOUT = 3000;

    protected final LinearLayout bar;
    private final ImageView playButton;
    private final TextView timeText;
    private final SeekBar seekBar;
    private LiveVideoView videoView;
    private ControllerClickListener clickListener;
    private boolean replay;
    private boolean dragging;

    /** What the playback screen does for the bar's buttons. */
    public interface ControllerClickListener {
        void toggleOrientation();

        void startSmallWindow();
    }

    private final Runnable hideRunnable = this::hide;
    private final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            updateProgress();
            if (bar.getVisibility() == VISIBLE) {
                postDelayed(this, 1000);
            }
        }
    };

    public LiveVideoController(Context context) {
        super(context);
        bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x80000000);
        playButton = new ImageView(context);
        playButton.setImageResource(android.R.drawable.ic_media_play);
        playButton.setOnClickListener(v -> togglePlay());
        timeText = new TextView(context);
        timeText.setTextColor(Color.WHITE);
        seekBar = new SeekBar(context);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser && videoView != null) {
                    videoView.seekTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                dragging = true;
                removeCallbacks(hideRunnable);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                dragging = false;
                show(DEFAULT_TIMEOUT);
            }
        });
        bar.addView(playButton);
        bar.addView(timeText);
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addActionButtons();
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        bar.setVisibility(GONE);
        super.setOnClickListener(v -> toggleShown());
    }

    /** Adds the screen's buttons at the end of the bar; this controller's are full screen and small window. */
    protected void addActionButtons() {
        addActionButton(android.R.drawable.ic_menu_crop, () -> {
            if (clickListener != null) {
                clickListener.toggleOrientation();
            }
        });
        addActionButton(android.R.drawable.ic_menu_slideshow, () -> {
            if (clickListener != null) {
                clickListener.startSmallWindow();
            }
        });
    }

    protected final void addActionButton(int iconRes, Runnable action) {
        ImageView button = new ImageView(getContext());
        button.setImageResource(iconRes);
        button.setOnClickListener(v -> action.run());
        bar.addView(button);
    }

    public void setOnControllerClickListener(ControllerClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void setMediaPlayer(LiveVideoView videoView) {
        this.videoView = videoView;
        updateProgress();
    }

    @Override
    public View getControllerView() {
        return this;
    }

    public void show(int timeout) {
        bar.setVisibility(VISIBLE);
        updateProgress();
        removeCallbacks(progressRunnable);
        post(progressRunnable);
        removeCallbacks(hideRunnable);
        if (timeout > 0) {
            postDelayed(hideRunnable, timeout);
        }
    }

    public void hide() {
        removeCallbacks(hideRunnable);
        removeCallbacks(progressRunnable);
        bar.setVisibility(GONE);
    }

    public boolean isShowing() {
        return bar.getVisibility() == VISIBLE;
    }

    /** The video played to its end: the bar stays up and the play button starts it again. */
    public void showReplay() {
        replay = true;
        playButton.setImageResource(android.R.drawable.ic_media_play);
        show(0);
    }

    public void toggleShown() {
        if (isShowing()) {
            hide();
        } else {
            show(DEFAULT_TIMEOUT);
        }
    }

    private void togglePlay() {
        if (videoView == null) {
            return;
        }
        if (replay) {
            replay = false;
            videoView.seekTo(0);
            videoView.start();
        } else if (videoView.isPlaying()) {
            videoView.pause();
        } else {
            videoView.start();
        }
        updateProgress();
        show(DEFAULT_TIMEOUT);
    }

    private void updateProgress() {
        if (videoView == null || dragging) {
            return;
        }
        int position = videoView.getCurrentPosition();
        int duration = videoView.getDuration();
        seekBar.setMax(Math.max(duration, position));
        seekBar.setProgress(position);
        timeText.setText(duration > 0 ? format(position) + "/" + format(duration) : format(position));
        playButton.setImageResource(videoView.isPlaying() ? android.R.drawable.ic_media_pause
                : android.R.drawable.ic_media_play);
    }

    private static String format(int millis) {
        int seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
