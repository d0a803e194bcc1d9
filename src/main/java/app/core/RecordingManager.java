/*
 * Plays voice clips (chat voice messages, favourites, merged-message voice items) one at a time
 * through a single MediaPlayer, on the earpiece (voice-call stream) or the speaker (music stream).
 * A new play stops the clip that is playing. mVoicePosition and mVoiceMsgid are set by the lists
 * to mark which row is playing and are reset by them when the clip ends. OnPlayCompleteListener and
 * CompleteListener are told when a clip ends on its own; stop does not tell them. pause and resume
 * hold and continue the clip (a web page playing its own audio), and stopRecording, called when a
 * meeting is joined, stops any clip so the meeting has the audio. formatDuration and getDuration
 * are helpers for showing clip lengths.
 */
package app.core;

import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.text.TextUtils;

import java.util.Locale;

public final class RecordingManager {

    private static final String TAG = "RongXin.RecordingManager";

    public interface OnPlayCompleteListener {
        void onPlayComplete();
    }

    public interface CompleteListener {
        void onComplete();
    }

    private static RecordingManager sInstance;

    /** Row of the clip that is playing, -1 when none; owned by the list that started it. */
    public int mVoicePosition = -1;
    /** Message id of the clip that is playing, "" when none. */
    public String mVoiceMsgid = "";

    private MediaPlayer mediaPlayer;
    private boolean paused;
    private OnPlayCompleteListener onPlayCompleteListener;
    private CompleteListener completeListener;

    private RecordingManager() {
    }

    public static synchronized RecordingManager getInstance() {
        if (sInstance == null) {
            sInstance = new RecordingManager();
        }
        return sInstance;
    }

    public void setOnPlayCompleteListener(OnPlayCompleteListener listener) {
        this.onPlayCompleteListener = listener;
    }

    public void setOnCompleteListener(CompleteListener listener) {
        this.completeListener = listener;
    }

    /**
     * Plays the file at path from startMs; earpiece true plays on the voice-call stream. A missing
     * or unreadable file ends at once, as if the clip had finished.
     */
    public synchronized void play(int startMs, String path, boolean earpiece) {
        stop();
        if (TextUtils.isEmpty(path)) {
            onFinished();
            return;
        }
        MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioStreamType(earpiece ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
            player.setDataSource(path);
            player.prepare();
            if (startMs > 0) {
                player.seekTo(startMs);
            }
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    release();
                    onFinished();
                }
            });
            player.start();
            mediaPlayer = player;
            paused = false;
        } catch (Exception e) {
            Logger6.logErrorTagged(TAG, "play failed " + path + " " + e);
            player.release();
            onFinished();
        }
    }

    private void onFinished() {
        if (onPlayCompleteListener != null) {
            onPlayCompleteListener.onPlayComplete();
        }
        if (completeListener != null) {
            completeListener.onComplete();
        }
    }

    public synchronized boolean isPlaying() {
        return mediaPlayer != null && (paused || mediaPlayer.isPlaying());
    }

    /** Stops the clip without telling the listeners. */
    public synchronized void stop() {
        if (mediaPlayer != null) {
            try {
                mediaPlayer.stop();
            } catch (IllegalStateException e) {
                Logger6.logErrorTagged(TAG, "stop " + e);
            }
            release();
        }
    }

    public void stopPlaying() {
        stop();
    }

    public void stopRecording() {
        stop();
    }

    public synchronized void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            paused = true;
        }
    }

    public synchronized void resume() {
        if (mediaPlayer != null && paused) {
            mediaPlayer.start();
            paused = false;
        }
    }

    public synchronized void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        paused = false;
    }

    /** Seconds as m:ss, for example 75 gives 1:15. */
    public static String formatDuration(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** Length of the clip at path in milliseconds, 0 when it cannot be read. */
    public static long getDuration(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return value == null ? 0 : Long.parseLong(value);
        } catch (Exception e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
