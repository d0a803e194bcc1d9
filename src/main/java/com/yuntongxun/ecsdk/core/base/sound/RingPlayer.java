/*
 * Plays call sounds on Android's MediaPlayer: incoming, outgoing, busy and hang-up rings, plus
 * one-shot cue sounds, with optional vibration. A public entry such as
 * startPlayCustomRing(CallRing, ...) checks CallRingTone to see whether that ring is enabled,
 * picks its URI and classifies it by Scheme. It then hands the URI to a per-scheme helper, which
 * calls one of three private starters that build the shared mMediaPlayer. Completion and error
 * callbacks release that player, clear the field, fire one-shot listeners and record a numeric
 * code in mRingPlayerErrState, and the custom ring re-posts itself on a main-looper handler for as
 * long as isStart stays true. stop() undoes all of this: vibration, the current player, the
 * pending replay and any saved speaker and mode state. Ring settings live in CallRingTone and move
 * to or from the account's ConfigStorage through init().
 */
package com.yuntongxun.ecsdk.core.base.sound;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.os.Vibrator;

import com.yuntongxun.ecsdk.core.debug.ECLogger;
import com.yuntongxun.ecsdk.core.model.CCPAccountStorage;
import com.yuntongxun.ecsdk.core.model.CCPSDKCore;
import com.yuntongxun.ecsdk.core.network.YuntxPushCore;
import com.yuntongxun.ecsdk.core.platformtools.CCPHandler;
import com.yuntongxun.ecsdk.core.platformtools.ECSDKUtils;
import com.yuntongxun.ecsdk.core.setup.PusherNotifyBuilder;
import com.yuntongxun.ecsdk.core.storage.ConfigStorage;

import java.io.File;
import java.util.Locale;

/**
 * Define ecsdk module's RingPlayer 
 */
public class RingPlayer {

    /**
     * Define tag of class.
     */
    public static final String TAG = ECLogger.getLogger(RingPlayer.class);
    
    /**
     * Gates the save in setSpeakerStatus and the restore in stop(). While it is true, the first
     * saved mode and speakerphone state are kept rather than overwritten, and stop() sets it back
     * to false.
     */
    private boolean mIsSpkStatusChanged = false; 
    /**
     * Audio mode captured by setSpeakerStatus and written back by stop() when mIsSpkStatusChanged
     * is true.
     */
    private int mRingMode = AudioManager.MODE_NORMAL;
    /**
     * Speakerphone state captured together with mRingMode and restored with it.
     */
    private boolean mIsSpeakerOn = false;

    /**
     * Define a listener interface for play ring complete event.
     */
    public interface OnRingPlayerCompleteListener {
        public void onRingPlayerComplete();
    }
    /**
     * Define a listener interface for play hangup ring complete event.
     */
    public interface OnHangUpRingPlayerCompleteListener {
        public void onHangUpRingPlayerComplete();
    }
    
    /**
     * One-shot: startRingBackTone calls it on completion or on a setup exception and then sets it
     * to null, so it must be set again before each tone.
     */
    private OnRingPlayerCompleteListener mPlayerCompleteListener;
    /**
     * One-shot, like mPlayerCompleteListener, but used by the hang-up ring. It fires on
     * completion, on error, on setup failure, and at once when the ring starts without volume.
     * Each path nulls it after the call, so it runs at most once per registration.
     */
    private OnHangUpRingPlayerCompleteListener mOnHangUpRingPlayerCompleteListener;
    
    /**
     * Define context.
     */
    public final Context mContext;
    /**
     * The player currently owned by the ring paths. Each start method replaces it, and completion,
     * error and stop() release it and set it to null, so null means no ring player is held.
     */
    private MediaPlayer mMediaPlayer;

    /**
     * Fetched again from the context in startVibrate and startVibrateOnce before use; stop()
     * cancels it and sets it to null.
     */
    private Vibrator mVibrator;
    
    /**
     * True while a call tone counts as active. A successful startRingBackTone sets it, as does the
     * outgoing assets path, and stop() clears it. The custom ring's completion callback re-posts
     * the ring only while it is true, and isCallRing and isCallIdea read it.
     */
    public  boolean isStart = false;
    
    /**
     * Stream type of the most recent start, returned by getStreamType.
     */
    private int mStreamType;
    
    /**
     * Define the audio manager.
     */
    private AudioManager mAudioManager;
    
    /**
     * Current ring settings, built with defaults here and possibly replaced by setCallRingToneUri
     * or by initDefault from stored config.
     */
    private CallRingTone mCallRingTone = new CallRingTone();
    
    /**
     * Selects both the enable flag in isEnableRing and the URI in getRingUri. Each scheme helper
     * sends INCOMING and HANGUP to the one-shot starters and OUTGOING and BUSY down other paths.
     */
    public static enum CallRing {
        INCOMING,
        OUTGOING,
        BUSY,
        HANGUP
    }
    
    public static enum Scheme {
        
            /** URI prefix for file */
            FILE("file"),
            /** URI prefix for content */
            CONTENT("content"),
            /** URI prefix for assets */
            ASSETS("assets"),
            /** URI prefix for raw */
            RAW("raw"),
            /** Type un-known */
            UNKNOWN("");

            private String scheme;
            /**
             * Scheme name followed by "://", so UNKNOWN carries just "://".
             */
            private String uriPrefix;

            private Scheme(String scheme) {
                this.scheme = scheme;
                this.uriPrefix = scheme + "://";
            }

            /**
             * Define the BelongsTo.
             * @param uri       The uri
             * @return          The result
             */
            private boolean belongsTo(String uri) {
                // Only the prefix test is case-insensitive; Locale.US keeps the lowercasing
                // independent of the device locale. A null uri throws NullPointerException here.
                return uri.toLowerCase(Locale.US).startsWith(uriPrefix);
            }

            /**
             * Define the wrap.
             * @param path      The path
             * @return          The url string from path.
             */
            public String wrap(String path) {
                return uriPrefix + path;
            }

            /**
             * Define the crop.
             * @param uri       The uri
             * @return          The path string from uri.
             */
            public String crop(String uri) {
                // A URI of another scheme is rejected with IllegalArgumentException. The
                // playRingStreamFrom helpers call crop before or outside their try blocks, so this
                // exception reaches the caller of startPlayCustomRing or startPlayCustomUri.
                if (!belongsTo(uri)) {
                    throw new IllegalArgumentException(String.format("URI [%1$s] doesn't have expected scheme [%2$s]", uri, scheme));
                }
                // Cuts by prefix length on the original string, so the path keeps its own letter
                // case.
                return uri.substring(uriPrefix.length());
            }

            /**
             * Define the ofUri.
             * @param uri       The uri string
             * @return          The scheme type.
             */
            public static Scheme ofUri(String uri) {
                // Null yields UNKNOWN rather than an exception.
                if (uri != null) {
                    // Checked in declaration order, so the first matching prefix wins. UNKNOWN is
                    // last and only matches text starting with "://", and text matching nothing
                    // still ends at UNKNOWN after the loop.
                    for (Scheme s : values()) {
                        if (s.belongsTo(uri)) {
                            return s;
                        }
                    }
                }
                return UNKNOWN;
            }
    }
    /**
     * Define the get media player.
     * @param player    The ring player
     * @return          The media player
     */
    public static MediaPlayer getMediaPlayer(RingPlayer player) {
    	// These static accessors expose private state. getMediaPlayer is what the prepared
    	// listeners in startPlayCustomRing use, so they reach the current field rather than their
    	// callback argument.
    	return player.mMediaPlayer;
    }
    /**
     * Define get nang up ring player complete listenr.
     * @param player       The ring player
     * @return             The complete listener implement
     */
    public static OnHangUpRingPlayerCompleteListener getHangUpRingPlayerCompleteListener(RingPlayer player) {
    	return player.mOnHangUpRingPlayerCompleteListener;
    }
    /**
     * Define the get ring player complete listener.
     * @param player    The ring player
     * @return          The player complete listener implement
     */
    public static OnRingPlayerCompleteListener getRingPlayerCompleteListener(RingPlayer player) {
    	return player.mPlayerCompleteListener;
    }
    /**
     * Define the get ring looper callback.
     * @param player    The ring player
     * @return          The looper callback
     */
    public static OnRingLooperCallback getRingLooper(RingPlayer player) {
    	return player.mRingLooper;
    }
    /**
     * Define the clear media player.
     * @param player      The ring player
     */
    public static void clearMediaPlayer(RingPlayer player) {
    	// Only nulls the field and does not release the player, so a held player has to be
    	// released before this or it stays open.
    	player.mMediaPlayer = null;
    }
    /**
     * Define the clear hang up ring player complete listener.
     * @param player         The ring player
     */
    public static void clearHangUpRingPlayerCompleteListener(RingPlayer player) {
    	player.mOnHangUpRingPlayerCompleteListener = null;
    }
    /**
     * define clear ring player complete listener.
     * @param player         The ring player
     */
    public static void clearRingPlayerCompleteListener(RingPlayer player) {
    	player.mPlayerCompleteListener = null;
    }
    /**
     * Define the set ring looper.
     * @param player          The ring player
     * @param looper          The ring looper
     */
    public static void setRingLooper(RingPlayer player, OnRingLooperCallback looper) {
    	player.mRingLooper = looper;
    }
    /**
     * Define the set ring player error status code.
     * @param player           The ring player
     * @param state            The status code
     */
    public static void setRingPlayerErrState(RingPlayer player, int state) {
    	// Public setter for the code read by getRingPlayerState; this class writes codes 1, 3, 4,
    	// 5, 6, 7 and 8 through it.
    	player.mRingPlayerErrState = state;
    }
    
    /**
     * Last recorded status code, starting at 0, with each write overwriting the previous one. The
     * three ring starters write 1 on a player error, 3 when setup took over 2000 ms, and 4 when
     * completion came more than 70000 ms after start. playSound(int,...) writes 5 on error, 6 on
     * exception, 7 when setup finished within 2000 ms, and 8 when completion came after more than
     * 5000 ms.
     */
    private int mRingPlayerErrState;
    
    /**
     * Define the handler.
     */
    CCPHandler mHandler = new CCPHandler(Looper.getMainLooper());
    
    /**
     * The replay task most recently posted by the custom ring's completion callback, kept so
     * stop() can remove it from mHandler.
     */
    private OnRingLooperCallback mRingLooper;

    /**
     * Asset descriptor of the latest assets ring, kept open for the custom ring's replays and
     * closed by stop() or by the next assets ring.
     */
    private AssetFileDescriptor mRingAssetsFd;

    private void closeRingAssetsFd() {
        if(null != mRingAssetsFd) {
            try {
                mRingAssetsFd.close();
            } catch (Exception e) {
                ECLogger.printErrStackTrace(TAG, e, "get Exception close AssetFileDescriptor");
            }
            mRingAssetsFd = null;
        }
    }

    /**
     * Replays the custom ring when posted after the previous playback completed.
     */
    public final class OnRingLooperCallback implements Runnable {
        
        /**
         * Snapshot of the arguments of the ring that just finished, so the replay reuses the same
         * source, delay, volume flag and stream.
         */
        private AssetFileDescriptor _fileDescriptor;
        private Uri                 _resource;
        private long                _delayMillis;
        private boolean             _initVolume;
        private int                 _streamType;
        /**
         * Constructor
         * @param fd             The asset file descriptor
         * @param resource       The resource uri
         * @param delayMillis    The delay millis time
         * @param initVolume     Whether the ring is played at volume
         * @param streamType     The stream type
         */
        public OnRingLooperCallback(AssetFileDescriptor fd, Uri resource,
                long delayMillis, boolean initVolume, int streamType) {
            _fileDescriptor = fd;
            _resource = resource;
            _delayMillis = delayMillis;
            _initVolume = initVolume;
            _streamType = streamType;
        }
        
        /**
         * {@inheritDoc}
         */
        @Override
        public final void run() {
            // Starts a fresh player through the private startPlayCustomRing. That player's
            // completion callback posts another instance while isStart is true, giving a repeating
            // cycle of play, wait delayMillis, play.
            replayCustomRing(RingPlayer.this, _fileDescriptor, _resource, _delayMillis, _initVolume, _streamType);
        }
    }
    

    
    /**
     * Constructor
     * @param context   The context
     */
    public RingPlayer(Context context) {
        // A null context is accepted here, but mAudioManager then stays null, and methods that
        // call it, such as isSilent and startVibrate, throw NullPointerException.
        mContext = context;
        if(null != context) {
            // Prefers the audio manager already held by YuntxPushCore and falls back to the system
            // service only when that one is null.
            mAudioManager = YuntxPushCore.getAudioManager().mAudioManager;
            if(null == mAudioManager) {
                mAudioManager = (AudioManager) context
                        .getSystemService(Context.AUDIO_SERVICE);
            }
            mVibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        } else {
            ECLogger.d(TAG, "[RingPlayer] mContext is null");
        }
    }

    /**
     * Start time shared by every start method and read by their callbacks. A new start overwrites
     * it, so an older player's callback then measures from the newer start.
     */
    long mStartTimeMillis;
    
    /**
     * Plays a sound resource once.
     * @param soundId        The raw resource id
     * @param isVibrator     Whether to shake first
     * @param isInitVolume   Whether to use the voice call stream when bluetooth SCO is enabled
     */
    public void playSound(int soundId, boolean isVibrator, boolean isInitVolume) {
        // Vibration goes through ECSDKUtils.shake with the notify builder's shake setting, before
        // any sound starts.
        if (isVibrator) {
            ECSDKUtils.shake(mContext, PusherNotifyBuilder.isShake());
        }
        mStartTimeMillis = ECSDKUtils.nowMilliSecond();
        // A local player rather than mMediaPlayer, so stop() cannot reach it; only its own
        // completion or error callback releases it.
        MediaPlayer mPlayer = new MediaPlayer();

        try {
            mPlayer.setDataSource(mContext, Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                    + "://" + mContext.getPackageName() + "/" + soundId));
            
            mPlayer.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					// Example: a start at time t and completion at t+6000 ms give 6000 > 5000, so
					// code 8 is recorded.
					long time = ECSDKUtils.nowMilliSecond() - mStartTimeMillis;
					if(time > 5000) {
						setRingPlayerErrState(RingPlayer.this, 8 );
					}
				}
			});
            
            mPlayer.setOnErrorListener(new OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if(null != mp) {
                        mp.release();
                        // Code 5 is recorded only when the callback receives a non-null player.
                        setRingPlayerErrState(RingPlayer.this, 5 );
                        ECLogger.w(TAG, "RingPlayer playSound :onError, what: %d :extra: %d ", what, extra);
                    }
                    return false;
                }
            });
            // Uses the voice-call stream only when the caller asks for it and the core audio
            // manager reports Bluetooth SCO enabled; otherwise it uses the ring stream.
            if(isInitVolume && YuntxPushCore.getAudioManager().isBluetoothScoEnable()) {
                mPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            } else {
                mPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            }
            
            // prepare() is synchronous, so the elapsed time measured after start() covers data
            // source setup and prepare.
            mPlayer.prepare();
            mPlayer.setLooping(false);
            mPlayer.start();
            
            long time = ECSDKUtils.nowMilliSecond() - mStartTimeMillis;
			// Example: setup taking 300 ms is within 2000 ms, so code 7 is recorded. Setup over
			// 2000 ms leaves the code unchanged.
			if(time <= 2000) {
				setRingPlayerErrState(RingPlayer.this, 7 );
			}
        } catch (Throwable t) {
            // Any failure here, including a bad resource id, is logged and recorded as code 6
            // instead of propagating.
            ECLogger.printErrStackTrace(TAG, t, "playSound Failed Throwable t = ");
            
            setRingPlayerErrState(RingPlayer.this, 6 );
        }
    }

    /**
     * Plays the built-in speaker sound once.
     * @param state    Whether the speakerphone is on
     */
    public void playSound(boolean state) {
        // Sets the speaker state on the core audio manager before playback. With state true, the
        // mode is forced to MODE_NORMAL and the timing start is refreshed. With state false,
        // mStartTimeMillis keeps whatever an earlier start left.
        YuntxPushCore.getAudioManager().setSpeakerphoneOn(state);
        if(state) {
            YuntxPushCore.getAudioManager().setMode(AudioManager.MODE_NORMAL);
            mStartTimeMillis = ECSDKUtils.nowMilliSecond();
        }
        // Again a local player outside mMediaPlayer, so stop() does not end this sound.
        MediaPlayer mPlayer = new MediaPlayer();

        try {
            mPlayer.setDataSource(mContext, Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                    + "://" + mContext.getPackageName() + "/2131165632"));
            
            mPlayer.setOnCompletionListener(new OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					mp.release();
					// After more than 5000 ms since mStartTimeMillis, the mode is put back to
					// MODE_NORMAL; a shorter playback leaves the mode set below in place.
					long time = ECSDKUtils.nowMilliSecond() - mStartTimeMillis;
					if(time > 5000) {
						YuntxPushCore.getAudioManager().setMode(AudioManager.MODE_NORMAL);
					}
				}
			});
            
            mPlayer.setOnErrorListener(new OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if(null != mp) {
                        mp.release();
                        ECLogger.v(TAG, "RingPlayer playSound :onError what %d , extra %d ",what,extra);
                    }
                    return false;
                }
            });
            
            // Bluetooth SCO, or speaker off, routes the sound through MODE_IN_CALL and the
            // voice-call stream. Only speaker on without SCO uses the ring stream.
            if(YuntxPushCore.getAudioManager().isBluetoothScoEnable()
                    || !state ) {
                YuntxPushCore.getAudioManager().setMode(AudioManager.MODE_IN_CALL);
                mPlayer.setAudioStreamType(AudioManager.STREAM_VOICE_CALL);
            } else {
                mPlayer.setAudioStreamType(AudioManager.STREAM_RING);
            }
            
            mPlayer.prepare();
            mPlayer.setLooping(false);
            mPlayer.start();
        } catch (Throwable t) {
            // Failures are only logged; unlike playSound(int,...), this method records no status
            // code.
            ECLogger.printErrStackTrace(TAG, t, "playSound Failed Throwable t = ");
        }
    }
    
    /**
     * Plays the hang up ring from a resource id.
     * @param resource       The raw resource id
     * @param delayMillis    The delay millis time
     * @param initVolume     Whether the ring is played at volume
     * @param streamType     The stream type
     * @return               True if the player was created
     */
    public boolean startPlayHangUpRing(int resource, long delayMillis, boolean initVolume, int streamType) {
        // Builds the same android.resource URI as playSound and passes no asset descriptor, so the
        // private starter uses setDataSource(Context, Uri).
        return startPlayHangUpRing(null, Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://" + mContext.getPackageName() + "/" + resource),
                delayMillis, initVolume, streamType);
    }
    
    /**
     * Plays the custom ring from a resource id.
     * @param resource       The raw resource id
     * @param delayMillis    The delay millis time
     * @param initVolume     Whether the ring is played at volume
     * @param streamType     The stream type
     * @return               True if the player was created
     */
    public boolean startPlayCustomRing(int resource, long delayMillis, boolean initVolume, int streamType) {
        return startPlayCustomRing(null, Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://" + mContext.getPackageName() + "/" + resource),
                delayMillis, initVolume, streamType);
    }
    
    /**
     * Plays the looping ring back tone from a resource id.
     * @param resource       The raw resource id
     * @param initVolume     Whether the tone is played at volume
     * @param streamType     The stream type
     */
    public void startRingBackTone(int resource, boolean initVolume, int streamType) {
        // Always looping, and the boolean result of the five-argument starter is discarded.
        startRingBackTone(null, Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://" + mContext.getPackageName() + "/" + resource), initVolume, streamType, true);
    }
    
    /**
     * Plays the ring back tone from a resource id.
     * @param resource       The raw resource id
     * @param initVolume     Whether the tone is played at volume
     * @param streamType     The stream type
     * @param looping        Whether the tone loops
     * @return               True if the player was created
     */
    public boolean startRingBackTone(int resource, boolean initVolume, int streamType, boolean looping) {
        Uri resourceUri = Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE
                + "://" + mContext.getPackageName() + "/" + resource);
        return startRingBackTone(null, resourceUri, initVolume, streamType, looping );
    }
    
    /**
     * Plays the hang-up ring once at 0.6 volume, or, when initVolume is false, skips playback and
     * fires the hang-up listener at once; either way it then vibrates once. Every exit path,
     * including the catch, calls the listener and nulls it, so it runs at most once. Returns true
     * when setup succeeded and false on any exception.
     */
    private boolean startPlayHangUpRing(AssetFileDescriptor assetsfd, Uri resource, long delayMillis, boolean initVolume, int streamType) {
    	mStartTimeMillis = ECSDKUtils.nowMilliSecond();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.reset();
        try {
            mStreamType = streamType;
            if(null != assetsfd) {
                // An asset is a slice of a packed file, so its descriptor has to be read from its
                // start offset for its length, not from position 0.
                mMediaPlayer.setDataSource(assetsfd.getFileDescriptor(), assetsfd.getStartOffset(), assetsfd.getLength());
            } else {
                mMediaPlayer.setDataSource(mContext, resource);
            }
            
            mMediaPlayer.setOnCompletionListener(new OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                	ECLogger.d(TAG, "PlayHangUpRing MediaPlayer onCompletion");
                    // Checks the field rather than mp, because stop() or another start may already
                    // have cleared or replaced it.
                    if(mMediaPlayer != null) {
                        try {
                        	ECLogger.d(TAG, "PlayHangUpRing MediaPlayer onCompletion stop mediaplayer");
                            mMediaPlayer.stop();
                            mMediaPlayer.release();
                        } catch (Exception e) {
                        	ECLogger.d(TAG, "PlayHangUpRing MediaPlayer OnCompletionListener Exception");
                            ECLogger.printErrStackTrace(TAG, e, "PlayHangUpRing MediaPlayer OnCompletionListener, ");
                        } finally {
                            // Cleared in finally so a failed stop or release still leaves no
                            // reference to the old player.
                            mMediaPlayer = null;
                            if(null != mOnHangUpRingPlayerCompleteListener) {
                                mOnHangUpRingPlayerCompleteListener.onHangUpRingPlayerComplete();
                                mOnHangUpRingPlayerCompleteListener = null;
                            }
                        }
                    }

    				long time = ECSDKUtils.nowMilliSecond() - mStartTimeMillis;
        			// Example: completion 75000 ms after start gives 75000 > 70000, so code 4 is
        			// recorded.
        			if(time > 70000) {
        				setRingPlayerErrState(RingPlayer.this, 4 );
        			}
        			ECLogger.d(TAG, "RingPlayer setOnCompletionListener onCompletion");
                    // Fires only if the finally block above did not, for example when mMediaPlayer
                    // was already null; nulling the listener after each call keeps it to a single
                    // call.
                    if(null != mOnHangUpRingPlayerCompleteListener) {
                        mOnHangUpRingPlayerCompleteListener.onHangUpRingPlayerComplete();
                        mOnHangUpRingPlayerCompleteListener = null;
                    }
                }
            });
            
            mMediaPlayer.setOnErrorListener(new OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                	if(null != mMediaPlayer) {
                        try {
                        	mMediaPlayer.stop();
                            mMediaPlayer.release();
                        } catch (Exception e) {
                            ECLogger.w(TAG, "PlayHangUpRing MediaPlayer OnErrorListener Exception");
                            ECLogger.printErrStackTrace(TAG, e, "PlayHangUpRing MediaPlayer OnErrorListener, ");
                        } finally {
                        	mMediaPlayer = null;
                            if(null != mOnHangUpRingPlayerCompleteListener) {
                                mOnHangUpRingPlayerCompleteListener.onHangUpRingPlayerComplete();
                                mOnHangUpRingPlayerCompleteListener = null;
                            }
                        }
                    }
                	ECLogger.d(TAG, "RingPlayer startPlayHangUpRing MediaPlayer onError, what: %d :extra: %d ", what, extra);
                    if(null != mOnHangUpRingPlayerCompleteListener) {
                        mOnHangUpRingPlayerCompleteListener.onHangUpRingPlayerComplete();
                        mOnHangUpRingPlayerCompleteListener = null;
                    }
                    // Code 1 is recorded on every error callback, whether or not a player was
                    // still held.
                    setRingPlayerErrState(RingPlayer.this, 1 );
                    return false;
                }
            });
                
            // The stream type is set before prepare(), which MediaPlayer requires for it to take
            // effect, and that is why it comes ahead of the initVolume branch.
            mMediaPlayer.setAudioStreamType(mStreamType);
            if(initVolume) {
            	// Fixed 0.6 on both channels. Looping is off so that completion fires and drives
            	// the cleanup and the listener.
            	mMediaPlayer.setVolume(0.6f, 0.6f);
                mMediaPlayer.setLooping(false);
                mMediaPlayer.prepare();
                mMediaPlayer.start();
            }else {
				// Without volume the player is never prepared, so no completion will arrive;
				// firing the listener here keeps the caller from waiting forever.
				if(mOnHangUpRingPlayerCompleteListener != null) {
					mOnHangUpRingPlayerCompleteListener.onHangUpRingPlayerComplete();
					mOnHangUpRingPlayerCompleteListener = null;
				}
			}
            // Runs even when no sound was played, subject to the ringer-mode check inside
            // startVibrateOnce.
            startVibrateOnce();

			long time = ECSDKUtils.nowMilliSecond() - mStartTimeMillis;
			// Setup time is measured from mStartTimeMillis. Over 2000 ms records code 3, and the
			// method still returns true.
			if(time > 2000) {
				setRingPlayerErrState(this, 3 );
			}
            return true;
        } catch (Throwable t) {
            ECLogger.printErrStackTrace(TAG, t, "new MediaPlayer failed, ");
            if(null != mOnHangUpRingPlayerCompleteListener) {
                mOnHangUpRingPlayerCompleteListener.onHangUpRingPlayerComplete();
                mOnHangUpRingPlayerCompleteListener = null;
            }
            return false;
        }
    }

    /**
     * Plays the ring back or busy tone. It first records the current speaker and mode through
     * setSpeakerStatus, then, only when initVolume is true, sets volume 0.6 and the looping flag
     * and starts the player. isStart becomes true on success even when initVolume was false and
     * nothing was prepared. A looping player keeps playing until stop(); a non-looping one ends in
     * the completion callback, which releases it and fires mPlayerCompleteListener once.
     */
    private boolean startRingBackTone(AssetFileDescriptor assetsfd, Uri resource, boolean initVolume, int streamType, boolean looping) {
        mStartTimeMillis = ECSDKUtils.nowMilliSecond();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.reset();
        try {
            mStreamType = streamType;
            if(null != assetsfd) {
                mMediaPlayer.setDataSource(assetsfd.getFileDescriptor(), assetsfd.getStartOffset(), assetsfd.getLength());
            } else {
                mMediaPlayer.setDataSource(mContext, resource);
            }
            
            mMediaPlayer.setOnCompletionListener(new OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if(mMediaPlayer != null) {
                        try {
                            mMediaPlayer.stop();
                            mMediaPlayer.release();
                        } catch (Exception e) {
                            ECLogger.w(TAG, "RingBackTone MediaPlayer OnCompletionListener Exception");
                            ECLogger.printErrStackTrace(TAG, e, "RingBackTone MediaPlayer OnCompletionListener, ");
                        } finally {
                            mMediaPlayer = null;
                        }
                    }
                    long time = ECSDKUtils.nowMilliSecond() - mStartTimeMillis;
        			if(time > 70000) {
        				setRingPlayerErrState(RingPlayer.this, 4 );
        			}
                    // Called and then cleared, so a later tone needs the listener set again.
                    if(null != mPlayerCompleteListener) {
                        mPlayerCompleteListener.onRingPlayerComplete();
                        mPlayerCompleteListener = null;
                    }
                }
            });
            
            mMediaPlayer.setOnErrorListener(new OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if(mMediaPlayer != null) {
                        try {
                            mMediaPlayer.stop();
                            mMediaPlayer.release();
                        } catch (Exception e) {
                            ECLogger.w(TAG, "RingBackTone MediaPlayer OnErrorListener Exception");
                            ECLogger.printErrStackTrace(TAG, e, "RingBackTone MediaPlayer OnErrorListener, ");
                        } finally {
                            mMediaPlayer = null;
                        }
                    }
                    // Unlike the completion path, an error does not fire mPlayerCompleteListener.
                    setRingPlayerErrState(RingPlayer.this, 1 );
                    ECLogger.w(TAG, "RingPlayer startRingBackTone MediaPlayer onError, what: %d :extra: %d ", what, extra);
                    return false;
                }
            });
            
            // Takes the speaker and mode snapshot before the tone starts, for stop() to restore;
            // the argument is only logged.
            setSpeakerStatus(true);
            mMediaPlayer.setAudioStreamType(mStreamType);
            if(initVolume) {
                mMediaPlayer.setVolume(0.6f, 0.6f);
                mMediaPlayer.setLooping(looping);
                mMediaPlayer.prepare();
                mMediaPlayer.start();
            }

			long time = ECSDKUtils.nowMilliSecond() - mStartTimeMillis;
			if(time > 2000) {
				setRingPlayerErrState(this, 3 );
			}
            
            isStart = true;
            return true;
        } catch (Throwable t) {
            ECLogger.printErrStackTrace(TAG, t, "new MediaPlayer failed, ");
            // A setup failure still notifies the listener, so a waiting caller gets a completion
            // signal.
            if(null != mPlayerCompleteListener) {
                mPlayerCompleteListener.onRingPlayerComplete();
                mPlayerCompleteListener = null;
            }
            return false;
        }
    }

    /**
     * Plays the incoming or outgoing ring once, starts the repeating vibration, and relies on its
     * completion callback to schedule the next play after delayMillis while isStart is true. Each
     * replay comes back here through replayCustomRing with the same arguments, creating a new
     * MediaPlayer and calling startVibrate again.
     */
    private boolean startPlayCustomRing(AssetFileDescriptor assetsfd, Uri resource, long delayMillis, boolean initVolume, int streamType) {
    	mStartTimeMillis = ECSDKUtils.nowMilliSecond();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.reset();
        try {
            mStreamType = streamType;
            if(null != assetsfd) {
                mMediaPlayer.setDataSource(assetsfd.getFileDescriptor(), assetsfd.getStartOffset(), assetsfd.getLength());
            } else {
                mMediaPlayer.setDataSource(mContext, resource);
            }
            
            mMediaPlayer.setOnCompletionListener(new OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if(mMediaPlayer != null) {
                        try {
                            mMediaPlayer.stop();
                            mMediaPlayer.release();
                        } catch (Exception e) {
                            ECLogger.w(TAG, "PlayCustomRing MediaPlayer onCompletion Exception");
                            ECLogger.printErrStackTrace(TAG, e, "PlayCustomRing MediaPlayer OnCompletionListener, ");
                        } finally {
                            mMediaPlayer = null;
                        }
                    }
                    long time = ECSDKUtils.nowMilliSecond() - mStartTimeMillis;
        			if(time > 70000) {
        				setRingPlayerErrState(RingPlayer.this, 4 );
        			}
                    // Replay the ring after the delay while the call is still ringing
                    if(isStart) {
                        // A new task is created each cycle with the same arguments. Storing it in
                        // mRingLooper lets stop() remove the pending one. With the 1 ms delay of
                        // the two-argument overload, the replay follows almost at once.
                        mRingLooper = new OnRingLooperCallback(assetsfd, resource, delayMillis, initVolume, streamType);
                        mHandler.postDelayed(mRingLooper, delayMillis);
                    }
                }
            });
            
            mMediaPlayer.setOnErrorListener(new OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    if(mMediaPlayer != null) {
                        try {
                            mMediaPlayer.stop();
                            mMediaPlayer.release();
                        } catch (Exception e) {
                            ECLogger.w(TAG, "PlayCustomRing MediaPlayer OnErrorListener Exception");
                            ECLogger.printErrStackTrace(TAG, e, "PlayCustomRing MediaPlayer OnErrorListener, ");
                        } finally {
                            mMediaPlayer = null;
                        }
                    }
                    // An error schedules no replay, so the cycle ends at the first play that
                    // fails.
                    setRingPlayerErrState(RingPlayer.this, 1 );
                    ECLogger.w(TAG, "RingPlayer startPlayCustomRing MediaPlayer setOnErrorListener onError, what: %d :extra: %d ", what, extra);
                    return false;
                }
            });
            
            mMediaPlayer.setAudioStreamType(mStreamType);
            
            // The two branches differ only in the volume call: 0.6 with initVolume, and muted
            // without it, so the ring still completes and drives the replay cycle.
            if(initVolume) {
                mMediaPlayer.setVolume(0.6f, 0.6f);
                mMediaPlayer.setLooping(false);
                mMediaPlayer.prepare();
                mMediaPlayer.setOnPreparedListener(new OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Goes through getMediaPlayer to reach the field, so it acts on whatever
                        // player the field holds when the callback runs.
                        getMediaPlayer(RingPlayer.this).start();
                    }
                });
            } else {
                mMediaPlayer.setVolume(0f, 0f);
                mMediaPlayer.setLooping(false);
                mMediaPlayer.prepare();
                mMediaPlayer.setOnPreparedListener(new OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        getMediaPlayer(RingPlayer.this).start();
                    }
                });
            }

            // The repeating vibration carries on between replays until stop() cancels the
            // vibrator.
            startVibrate();
			
			long time = ECSDKUtils.nowMilliSecond() - mStartTimeMillis;
			if(time > 2000) {
				setRingPlayerErrState(this, 3 );
			}
            
            return true;
        } catch (Throwable t) {
            // Unlike the hang-up and ring back paths, no listener is fired on failure.
            ECLogger.printErrStackTrace(TAG, t, "new MediaPlayer failed, ");
            return false;
        }
    }
    /**
     * Define start play ring. 
     * 
     * @param callRing       Refer to {@link CallRing}
     * @param delayMillis    The delay millis time
     * @param streamType     The stream type
     * @return               True if creating music player is success, false otherwise.
     */
    public boolean startPlayCustomRing(CallRing callRing, long delayMillis, int streamType) {
        
    	// A disabled ring returns false before any URI lookup. A null callRing throws
    	// NullPointerException inside isEnableRing, which switches on it.
    	if(!isEnableRing(callRing)) {
    		ECLogger.d(TAG, "not enable play ringTone .");
    		return false;
    	}

        // Device-specific overrides in getRingUri take effect ahead of the stored URI.
        String uri = getRingUri(callRing);
        // Computed once and passed to every helper, but the helpers differ in which paths honour
        // it; busy and ring back tones always play at volume.
        boolean isSilent = isSilent();
        switch(Scheme.ofUri(uri)) {
            case ASSETS:
                return playRingStreamFromAssets(uri, callRing, delayMillis, streamType, isSilent);
            case CONTENT:
                return playRingStreamFromContent(uri, callRing, delayMillis, streamType, isSilent);
            case FILE:
                return playRingStreamFromFile(uri, callRing, delayMillis, streamType, isSilent);
            case RAW:
                return playRingStreamFromRaw(uri, callRing, delayMillis, streamType, isSilent);
            default:
                ECLogger.e(TAG, "UIL doesn't support scheme(protocol) by default [%s]. "
                        + "You should implement this support yourself (BaseImageDownloader"
                        + ".getStreamFromOtherSource(...))",uri);
                break;
        }
        return false;
    }

    /**
     * Starts the ring with a delay of one millisecond between replays.
     * @param callRing       Refer to {@link CallRing}
     * @param streamType     The stream type
     */
    public void startPlayCustomRing(CallRing callRing, int streamType) {
        // The 1 ms delay means each replay is posted almost immediately after the previous play
        // completes.
        startPlayCustomRing(callRing, 1, streamType);
    }
    
    /**
     * Plays a ring from an assets uri.
     * @param uri            The assets uri
     * @param callRing       Refer to {@link CallRing}
     * @param delayMillis    The delay millis time
     * @param streamType     The stream type
     * @return               True if the player was created
     */
    public boolean startPlayCustomUri(String uri, CallRing callRing, long delayMillis, int streamType) {
        // Skips isEnableRing and getRingUri. The uri must use the assets scheme, or crop throws
        // IllegalArgumentException to the caller.
        boolean isSilent = isSilent();
        return playRingStreamFromAssets(uri, callRing, delayMillis, streamType, isSilent);
    }
    
    private boolean playRingStreamFromAssets(String customUri, CallRing callRing, long delayMillis, int streamType, boolean isSilent) {
        // Runs before the try, so a uri with another scheme is not caught here.
        String step1 = Scheme.ASSETS.crop(customUri);
        try {
            // Opens the asset through YuntxPushCore's context, not mContext. A missing asset
            // throws here and ends in the catch, which returns false.
            closeRingAssetsFd();
            AssetFileDescriptor assetsfd = YuntxPushCore.getContext().getAssets().openFd(step1);
            mRingAssetsFd = assetsfd;
            if(callRing == CallRing.INCOMING || callRing == CallRing.HANGUP) {
                boolean isInitVolume = !isSilent;
                if(callRing == CallRing.HANGUP) {
                    return startPlayHangUpRing(assetsfd, null, delayMillis, isInitVolume, streamType);
                } else {
                    return startPlayCustomRing(assetsfd, null, delayMillis, isInitVolume, streamType);
                }
            } else {
                boolean looping = callRing == CallRing.OUTGOING;
                if(callRing == CallRing.OUTGOING) {
                    // From assets, the outgoing ring is the custom ring with replay. isStart is
                    // set first so that its completion callback keeps re-posting it, and it
                    // honours the silent ringer mode.
                    isStart = true;
                    return startPlayCustomRing(assetsfd, null, delayMillis, !isSilent, streamType);
                } else {
                    // Only BUSY reaches this call, so looping is false: the busy tone plays once
                    // at volume whatever the ringer mode.
                    return startRingBackTone(assetsfd, null, true, streamType, looping);
                }
            }
        } catch (Exception e) {
            ECLogger.printErrStackTrace(TAG, e, "get Exception on startPlayCustomRing");
        }
        return false;
    }

    private boolean playRingStreamFromContent(String customUri, CallRing callRing, long delayMillis, int streamType, boolean isSilent) {
        try {
            // Uri.parse does not validate its input, so a bad content uri only fails later inside
            // the starter, which catches it and returns false.
            Uri step1 = Uri.parse(customUri);
            if(callRing == CallRing.INCOMING || callRing == CallRing.HANGUP) {
                boolean isInitVolume = !isSilent;
                if(callRing == CallRing.HANGUP) {
                    return startPlayHangUpRing(null, step1, delayMillis, isInitVolume, streamType);
                }
                return startPlayCustomRing(null, step1, delayMillis, isInitVolume, streamType);
            }
            // Unlike the assets path, OUTGOING here becomes a looping ring back tone and BUSY a
            // single one, both at volume; only INCOMING and HANGUP honour isSilent.
            boolean loop = callRing == CallRing.OUTGOING;
            return startRingBackTone(null, step1, true, streamType, loop);
        } catch (Exception e) {
            ECLogger.printErrStackTrace(TAG, e, "get Exception on startPlayCustomRing");
        }
        return false;
    }

    private boolean playRingStreamFromFile(String customUri, CallRing callRing, long delayMillis, int streamType, boolean isSilent) {
        String step1 = Scheme.FILE.crop(customUri);
        if(callRing == CallRing.INCOMING || callRing == CallRing.HANGUP) {
            boolean isInitVolume = !isSilent;
            if(callRing == CallRing.HANGUP) {
                return startPlayHangUpRing(null, Uri.fromFile(new File(step1)), delayMillis, isInitVolume, streamType);
            }
            return startPlayCustomRing(null, Uri.fromFile(new File(step1)), delayMillis, isInitVolume, streamType);
        }
        // Same split as the content path: OUTGOING loops as a ring back tone, BUSY plays once, and
        // both play at volume.
        boolean looping = callRing == CallRing.OUTGOING;
        return startRingBackTone(null, Uri.fromFile(new File(step1)), true, streamType, looping);
    }

    private boolean playRingStreamFromRaw(String customUri, CallRing callRing, long delayMillis, int streamType, boolean isSilent) {
        String step1 = Scheme.RAW.crop(customUri);
        int resId = ECSDKUtils.getInt(step1, 0);
        if(callRing == CallRing.INCOMING || callRing == CallRing.HANGUP) {
            boolean isInitVolume = !isSilent;
            if(callRing == CallRing.HANGUP) {
                return startPlayHangUpRing(resId, delayMillis, isInitVolume, streamType);
            }
            return startPlayCustomRing(resId, delayMillis, isInitVolume, streamType);
        }
        boolean looping = callRing == CallRing.OUTGOING;
        // BUSY and OUTGOING both become a ring back tone at volume; only OUTGOING loops.
        return startRingBackTone(resId, true, streamType, looping);
    }
    /**
     * Define the start vibrate method.
     */
    public void startVibrate() {
        // Vibrates only when the ringer is in vibrate mode, or in normal mode with ringer
        // vibration set on; silent mode never vibrates.
        final int ringerMode = mAudioManager.getRingerMode();
        final int vibrateSetting = mAudioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER);
        if (ringerMode == AudioManager.RINGER_MODE_VIBRATE 
                || (ringerMode == AudioManager.RINGER_MODE_NORMAL 
                    && vibrateSetting == AudioManager.VIBRATE_SETTING_ON)) {
            if (mContext == null) {
                ECLogger.d(TAG, "[startVibrate] mContext is null");
                return;
            }
            
            mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            if(null != mVibrator) {
                // The pattern gives off and on durations in ms, and repeat index 0 restarts it:
                // wait 1 s, vibrate 1 s, wait 1 s, vibrate 1 s, then again, until cancel() in
                // stop().
                long[] pattern = {1000, 1000, 1000, 1000};
                mVibrator.vibrate(pattern, 0);
            }
        }
    }
    /**
     * Define the vibrate is execute once.
     */
    public void startVibrateOnce() {
        final int ringerMode = mAudioManager.getRingerMode();
        final int vibrateSetting = mAudioManager.getVibrateSetting(AudioManager.VIBRATE_TYPE_RINGER);
        if (ringerMode == AudioManager.RINGER_MODE_VIBRATE 
                || (ringerMode == AudioManager.RINGER_MODE_NORMAL 
                    && vibrateSetting == AudioManager.VIBRATE_SETTING_ON)) {
            if (mContext == null) {
                ECLogger.d(TAG, "[startVibrateOnce] mContext is null");
                return;
            }
            mVibrator = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);
            if(null != mVibrator) {
            	// A single 300 ms pulse with no repeat, so stop() is not needed to end it.
            	mVibrator.vibrate(300);
            }
        }
    }
    
    /**
     * Define the stop method. 
     */
    public void stop() {
        ECLogger.d(TAG, "stop isStarted: %b", isStart);
        // Vibration is cancelled first so that it stops even if releasing the player fails below.
        if(mVibrator != null) {
            mVibrator.cancel();
            mVibrator = null;
        }

        // Removes a replay still waiting in mHandler so the custom ring does not restart
        // after stop, even when no player is held between replays.
        if(null != mRingLooper) {
            mHandler.removeCallbacks(mRingLooper);
        }
        closeRingAssetsFd();

        if(mMediaPlayer != null) {
            try {
            	ECLogger.d(TAG, "RingPlayer stop ");
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            } catch (Exception e) {
                // If stop() or release() threw, the field is still set, so one more release() is
                // tried on its own.
                if(null != mMediaPlayer) {
                    try {
                        mMediaPlayer.release();
                    } catch (Exception e2) {
                        ECLogger.printErrStackTrace(TAG, e, "get Exception MediaPlayer stop mMediaPlayer.release()");
                    }
                }
                ECLogger.d(TAG, "RingPlayer stop Exception");
                ECLogger.printErrStackTrace(TAG, e, "get Exception MediaPlayer stop");
            } finally {
                mMediaPlayer = null;
            }
        }
        
        try {
            // Clearing isStart is what ends the custom ring's replay cycle, since its completion
            // callback checks this flag.
            isStart = false;
            // Restores the mode and speakerphone state saved by setSpeakerStatus, but only when
            // the changed flag is set.
            if(mIsSpkStatusChanged) {
                mAudioManager.setSpeakerphoneOn(mIsSpeakerOn);
                mAudioManager.setMode(mRingMode);
            }
            // On one device brand, except two listed models, the mode is additionally set to
            // MODE_CURRENT.
            if((Build.BRAND.equalsIgnoreCase("Freescale"))
                    && !(Build.MODEL.equalsIgnoreCase("XE1109S") 
                    	|| Build.MODEL.equalsIgnoreCase("XE1103H"))) {
                mAudioManager.setMode(AudioManager.MODE_CURRENT);
            }
            mIsSpkStatusChanged = false;
        } catch (Exception e) {
            ECLogger.d(TAG, "RingPlayer stop Exception2");
        }
        
        mMediaPlayer = null;
    }
    
    /**
     * Check the currently playing.
     * @return
     */
    public boolean isCallRing() {
        // True only while a player is held and a tone is marked active. Between replays of the
        // custom ring mMediaPlayer is null, so this reads false during the wait.
        return mMediaPlayer != null && isStart;
    }
    
    /**
     * Check the currently idea. 
     * @return
     */
    public final boolean isCallIdea() {
        // Looks only at isStart and ignores the player field.
        return !isStart;
    }
    
    /**
     * Set the listener object.
     * @param l
     */
    public void setOnRingPlayerCompleteListener(OnRingPlayerCompleteListener l) {
        mPlayerCompleteListener = l;
    }

    /**
     *Set the listener object.
     * @param l
     */
    public void setOnHangUpRingPlayerCompleteListener(OnHangUpRingPlayerCompleteListener l) {
        mOnHangUpRingPlayerCompleteListener = l;
    }
    
    /**
     * @return True if the ringer is silent or vibrate only.
     */
    public boolean isSilent() {
        // Vibrate-only counts as silent here, which turns off volume for incoming and hang-up
        // rings while startVibrate can still vibrate.
        int ringmodle = mAudioManager.getRingerMode();
        return (ringmodle == AudioManager.RINGER_MODE_SILENT 
                || ringmodle == AudioManager.RINGER_MODE_VIBRATE);
    }
    /**
     * Check the status. 
     * @return
     */
    public int getRingPlayerState() {
    	// Returned as is; reading the code does not reset it.
    	ECLogger.d(TAG, "RingPlayer  mRingPlayerErrState: %d", mRingPlayerErrState );
    	return mRingPlayerErrState;
    }
    /**
     * Check the ring enabled.
     * @param callRing   Refer to {@link CallRing}
     * @return
     */
    public boolean isEnableRing(CallRing callRing) {
    	
    	// A null settings object enables every ring.
    	if(mCallRingTone == null) {
    		return true;
    	}
    	
    	// A null callRing throws NullPointerException at this switch. All four enum values return
    	// inside the switch, so the default branch and the final false are not reached for any of
    	// them.
    	switch (callRing) {
		case INCOMING:
			return mCallRingTone.inComingEnabled;
			
		case OUTGOING:
			return mCallRingTone.outGoingEnabled;
			
		case BUSY:
			return mCallRingTone.DisconnectEnabled;
			
		case HANGUP:
			return mCallRingTone.hangupEnabled;
			
		default:
			break;
		}
    	
    	return false;
    }
    /**
     * @return StreamType.
     */
    public int getStreamType() {
        return this.mStreamType;
    }

    /**
     * Get the ring.s uri.
     * @param callRing
     * @return
     */
    public String getRingUri(CallRing callRing) {
        switch (callRing) {
            case INCOMING:
                // On one device brand, two listed models always get the bundled incoming asset and
                // ignore the stored URI; other models of that brand use the stored one.
                if((Build.BRAND.equalsIgnoreCase("Freescale"))
                        && (Build.MODEL.equalsIgnoreCase("XE1109S") 
                    	|| Build.MODEL.equalsIgnoreCase("XE1103H"))) {
                	return "assets://incoming.ogg";
                }
                return mCallRingTone.inComingUri;
                
            case OUTGOING:
                // Every model of that brand gets the bundled outgoing, busy and hang-up assets,
                // whatever is stored.
                if((Build.BRAND.equalsIgnoreCase("Freescale"))) {
                	return "assets://outgoing.ogg";
                }
                return mCallRingTone.outGoingUri;
                
            case BUSY:
                if((Build.BRAND.equalsIgnoreCase("Freescale"))) {
                	return "assets://busy.ogg";
                }
                return mCallRingTone.DisconnectUri;
                
            case HANGUP:
                if((Build.BRAND.equalsIgnoreCase("Freescale"))) {
                	return "assets://playend.mp3";
                }
                return mCallRingTone.hangupUri;
                
            default:
                break;
        }
        return null;
    }
    
    /**
     * Define initialization the ring player's default data.
     */
    private void initDefault() {
        
        // Loads ring settings from the account's ConfigStorage only when the flag stored under key
        // 24 is true. Each URI is read only when its enable flag is true, so a disabled ring keeps
        // its previous URI. A missing account leaves the defaults. Any exception, such as a
        // ClassCastException from a stored value of another type, is logged and keeps whatever was
        // assigned before it.
        try {
            CCPAccountStorage account = CCPSDKCore.getAccountStorage();
            if(null != account) {
                ConfigStorage config = account.getConfigStorage();
                // Keys pair with those written by update(): each enable flag and URI is read from
                // the same key it is written to.
                if(ECSDKUtils.nullAsFalse((Boolean)config.get(24))) {
                    //isSetting
                    mCallRingTone.inComingEnabled = ECSDKUtils.nullAsFalse((Boolean)config.get(19));
                    if(mCallRingTone.inComingEnabled
                            ) {
                        mCallRingTone.inComingUri = ECSDKUtils.nullAsNil((String)config.get(18));
                    }
                    mCallRingTone.outGoingEnabled = ECSDKUtils.nullAsFalse((Boolean)config.get(21));
                    if(mCallRingTone.outGoingEnabled
                            ) {
                        mCallRingTone.outGoingUri = ECSDKUtils.nullAsNil((String)config.get(20));
                    }
                    mCallRingTone.DisconnectEnabled = ECSDKUtils.nullAsFalse((Boolean)config.get(23));
                    if(mCallRingTone.DisconnectEnabled
                            ) {
                        mCallRingTone.DisconnectUri = ECSDKUtils.nullAsNil((String)config.get(22));
                    }
                    mCallRingTone.hangupEnabled = ECSDKUtils.nullAsFalse((Boolean)config.get(26));
                    if(mCallRingTone.hangupEnabled
                            ) {
                        mCallRingTone.hangupUri = ECSDKUtils.nullAsNil((String)config.get(25));
                    }
                }
            }
        } catch (Exception e) {
            ECLogger.d(TAG, "[initDefault] Exception");
            ECLogger.printErrStackTrace(TAG, e, "get Exception initDefault");
        }
    }
    /**
     * Define update the ring player.
     */
    private void update() {
        // Writes every ring setting to ConfigStorage under the keys initDefault reads, including
        // the setting flag itself, then clears the flag so the next init() reads instead of
        // writes. Without an account it returns with the flag still set.
        ECLogger.d(TAG, "update RingPlayer builder.");
        try {
            CCPAccountStorage account = CCPSDKCore.getAccountStorage();
            if(null == account) {
                return ;
            }
            
            ConfigStorage config = account.getConfigStorage();
            
            // Stores true when reached from init(), which calls update only while setting is true;
            // that stored true is what lets a later initDefault load these values.
            config.set(24, mCallRingTone.setting);
            
            config.set(19, mCallRingTone.inComingEnabled);
            config.set(18, mCallRingTone.inComingUri);
            config.set(21, mCallRingTone.outGoingEnabled);
            config.set(20, mCallRingTone.outGoingUri);
            config.set(23, mCallRingTone.DisconnectEnabled);
            config.set(22, mCallRingTone.DisconnectUri);
            config.set(26, mCallRingTone.hangupEnabled);
            config.set(25, mCallRingTone.hangupUri);
            // Cleared only after every write succeeds, so an exception leaves it true and the next
            // init() writes again.
            mCallRingTone.setting = false;
        } catch (Exception e) {
            ECLogger.d(TAG, "[update] Exception");
            ECLogger.printErrStackTrace(TAG, e, "get Exception update");
        }
    }
    /**
     * Replays the custom ring on the given player.
     * @param player         The ring player
     * @param fd             The asset file descriptor
     * @param resource       The resource uri
     * @param delayMillis    The delay millis time
     * @param isInitVolume   Whether the ring is played at volume
     * @param streamType     The stream type
     */
    public static void replayCustomRing(RingPlayer player, AssetFileDescriptor fd,
            Uri resource, long delayMillis, boolean isInitVolume, int streamType) {
        // Static bridge that lets OnRingLooperCallback reach the private starter on a given
        // player.
        player.startPlayCustomRing(fd, resource, delayMillis, isInitVolume, streamType);
    }

    /**
     * Define ring tone.
     */
    public static class CallRingTone {
        /**
         * True when setCallRingToneUri has made changes that have not yet been written to config.
         */
        boolean setting                     = false;
        boolean inComingEnabled             = true;
        boolean outGoingEnabled             = true;
        boolean DisconnectEnabled           = true;
        /**
         * The hang-up ring stays off until setCallRingToneUri or stored config enables it.
         */
        boolean hangupEnabled               = false;
        
        String inComingUri                  = DEFAULT_INCOMING_RING_URI;
        String outGoingUri                  = DEFAULT_OUTGOING_RING_URI;
        String DisconnectUri                = DEFAULT_BUSY_RING_URI;
        String hangupUri                    = DEFAULT_HANGUP_RING_URI;
    }
    /**
     * Define the uri. 
     * @param isEnabled
     * @param type
     * @param ringUri
     */
    public void setCallRingToneUri(boolean isEnabled, String type, String ringUri) {
        
        // Recreated with defaults if null, so the assignments below always have a target.
        if(mCallRingTone == null) {
            mCallRingTone = new CallRingTone();
        }
        
        // Type names match exactly and case-sensitively, and an unknown type changes nothing. Each
        // recognised type replaces both the flag and the URI and marks the settings for the next
        // init(). A null URI stored this way later classifies as UNKNOWN, so that ring returns
        // false.
        if("InComing".equals(type)) {
            mCallRingTone.inComingEnabled = isEnabled;
            mCallRingTone.inComingUri = ringUri;
            mCallRingTone.setting = true;
        }
        
        if("OutGoing".equals(type)) {
            mCallRingTone.outGoingEnabled = isEnabled;
            mCallRingTone.outGoingUri = ringUri;
            mCallRingTone.setting = true;
        }
        
        if("Disconnect".equals(type)) {
            mCallRingTone.DisconnectEnabled = isEnabled;
            mCallRingTone.DisconnectUri = ringUri;
            mCallRingTone.setting = true;
        }
        
        // Ring_silent leaves the settings alone and only stops whatever is playing now.
        if("Ring_silent".equals(type)) {
            stop();
        }
        
        if("HangUp".equals(type)) {
            mCallRingTone.hangupEnabled = isEnabled;
            mCallRingTone.hangupUri = ringUri;
            mCallRingTone.setting = true;
        }
        
    }
    
    /**
     * Define initialization the ring player. 
     */
    public void init() {
        
        // Pending changes win. After setCallRingToneUri, init() persists the changes and does not
        // reload; otherwise it reloads from config.
        if (mCallRingTone == null) {
            mCallRingTone = new CallRingTone();
        }
        
        if(mCallRingTone.setting) {
        	update();
            return;
        }
        
        initDefault();
    }
    /**
     * Define the default uri.
     */
    private final static String DEFAULT_INCOMING_RING_URI = "assets://incoming.ogg";
    private final static String DEFAULT_OUTGOING_RING_URI = "assets://outgoing.ogg";
    private final static String DEFAULT_BUSY_RING_URI     = "assets://busy.ogg";
    private final static String DEFAULT_HANGUP_RING_URI     = "assets://playend.mp3";
    /**
     * Saves the current audio mode and speakerphone state unless already changed.
     * @param state
     */
    public void setSpeakerStatus(boolean state) {
    	// The state argument is only logged. Mode and speakerphone state are captured while
    	// mIsSpkStatusChanged is false; once it is true, the first snapshot is kept.
    	ECLogger.i(TAG, "setSpeakerStatus, isSpeakerOn: %b, mIsSpkStatusChanged: %b", state, mIsSpkStatusChanged);
        if(!mIsSpkStatusChanged) {
            mRingMode = mAudioManager.getMode();
            mIsSpeakerOn = mAudioManager.isSpeakerphoneOn();
            mIsSpkStatusChanged = true;
        }
        ECLogger.e(TAG, "setSpeakerStatus mode is"+mAudioManager.getMode());
        
    }
    /**
     * Define car device set ring mode.
     */
    public void setMode(){
    	// The two listed models get MODE_NORMAL without a null check on mAudioManager. All other
    	// devices get MODE_CURRENT only when a manager exists.
    	if(Build.MODEL.equalsIgnoreCase("XE1109S") 
    		|| Build.MODEL.equalsIgnoreCase("XE1103H")) {
	    	ECLogger.e(TAG, "set mode 0 for car device");
	    	ECLogger.e(TAG, "oncallrelease");
	    	mAudioManager.setMode(AudioManager.MODE_NORMAL);
    	}else if(null != mAudioManager) {
    		mAudioManager.setMode(AudioManager.MODE_CURRENT);
    	}
    }
}
