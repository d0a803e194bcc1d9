/*
 * A process-wide singleton that plays a looping call ring through a SoundPool, runs a repeating
 * vibration, and counts ringer-mode receiver registrations. The constructor loads the ring sound
 * once and keeps its sound id under key 1 in a static map, and playRingtone plays that id until
 * stop is called. stop halts the SoundPool stream, any static MediaPlayer and the vibrator, then
 * drops the vibrator so that vibrate fetches a fresh one. unregisterReceiver stops playback and
 * unregisters only while the count is positive.
 */
package app.core;

import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.SparseIntArray;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.conf.MyBroadcastReceiver;

public class RingtonePlayer {
    private static final int CALL_WAITING = 11;
    private static final int DEFAULT_PRIORITY = 1;
    private static final int DEFAULT_QUALITY = 0;
    private static final int LEFT_VOLUME = 1;
    private static final int LOOP = 0;
    private static final int MAX_STREAMS = 1;
    private static final float RATE = 1.0f;
    private static final int RIGHT_VOLUME = 1;
    private static MediaPlayer mMediaPlayer = null;
    private static RingtonePlayer sSoundPoolUtils = null;
    private static SparseIntArray soundMap = new SparseIntArray();
    private Context mContext;
    private Vibrator mVibrator;
    private String TAG = RingtonePlayer.class.getSimpleName();
    private int receiveCount = 0;
    private int CALL_PLAYING_ID = -1;
    private SoundPool soundpool = null;
    private int mPlayId;

    /**
     * Created lazily on first use, and the null check is repeated inside the lock so two racing
     * first callers do not each build a pool.
     */
    public static RingtonePlayer getInstance() {
        if (sSoundPoolUtils == null) {
            synchronized (RingtonePlayer.class) {
                if (sSoundPoolUtils == null) {
                    sSoundPoolUtils = new RingtonePlayer();
                }
            }
        }
        return sSoundPoolUtils;
    }

    private RingtonePlayer() {
        Context context = AppContextHolder.getContext();
        this.mContext = context;
        SoundPool.Builder builder = new SoundPool.Builder();
        builder.setMaxStreams(5);
        AudioAttributes.Builder attrBuilder = new AudioAttributes.Builder();
        attrBuilder.setLegacyStreamType(1);
        builder.setAudioAttributes(attrBuilder.build());
        this.soundpool = builder.build();
        int callWaiting = R.raw.phonering;
        // SoundPool.load is asynchronous, so a play issued before loading finishes can return 0
        // and make no sound.
        int soundId = this.soundpool.load(context, callWaiting, 1);
        // playRingtone reads the sound id back from this same key 1.
        soundMap.put(1, soundId);
        this.mVibrator = (Vibrator) this.mContext.getSystemService("vibrator");
    }

    public final void playRingtone() {
        int sound = soundMap.get(1);
        SoundPool soundPool = this.soundpool;
        // priority 0, loops until stopped
        this.mPlayId = soundPool.play(sound, 1.0f, 1.0f, 0, -1, 1.0f);
    }

    public final void stop() {
        SoundPool soundPool = this.soundpool;
        if (soundPool != null) {
            soundPool.stop(this.mPlayId);
            // -1 records that no stream is currently held.
            this.mPlayId = -1;
        }
        MediaPlayer mediaPlayer = mMediaPlayer;
        // The MediaPlayer is stopped and released only while it is playing.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mMediaPlayer.stop();
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (this.mVibrator != null) {
            this.mVibrator.cancel();
            // Clearing the field makes the next vibrate call fetch the service again.
            this.mVibrator = null;
        }
    }

    public final void registerReceiver(MyBroadcastReceiver receiver) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.media.RINGER_MODE_CHANGED");
        AppContextHolder.registerLocalReceiver(receiver, intentFilter);
        this.receiveCount++;
    }

    public final void vibrate() {
        if (this.mVibrator == null) {
            this.mVibrator = (Vibrator) this.mContext.getSystemService("vibrator");
        }
        // Timings start with an off segment: 1000 ms off, then 1400 ms on, repeating from index 0.
        // It therefore keeps pulsing off and on
        // until cancel.
        VibrationEffect effect = VibrationEffect.createWaveform(new long[]{1000, 1400}, 0);
        this.mVibrator.vibrate(effect);
    }

    public final void unregisterReceiver(MyBroadcastReceiver receiver) {
        try {
            // Without a matching registration nothing happens, and exceptions from stop or
            // unregistering are ignored.
            if (this.receiveCount > 0) {
                stop();
                this.receiveCount--;
                AppContextHolder.unregisterLocalReceiver(receiver);
            }
        } catch (Exception e) {
        }
    }
}
