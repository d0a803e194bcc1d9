/*
 * Stand-in for the ijk player (tv.danmaku.ijk.media.player): a player is a device, so this one
 * decodes nothing. It keeps the player's states: prepareAsync needs a data source and reports
 * prepared on the main looper (an empty source reports error 1 instead); start, pause and stop
 * change the playing flag; the position is the last seek plus the time played since (the length
 * is unknown: 0); reset clears the source; release drops the listeners. Options are kept
 * by category and name. The library loading and profiling calls have nothing to load.
 */
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class IjkMediaPlayer implements IMediaPlayer {

    private static int sLogLevel;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Long> mOptions = new HashMap<>();
    private String mDataSource;
    private SurfaceHolder mDisplay;
    private boolean mPrepared;
    private boolean mPlaying;
    private boolean mReleased;
    private long mPosition;
    private long mStartedAt;
    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnErrorListener mOnErrorListener;
    private OnVideoSizeChangedListener mOnVideoSizeChangedListener;

    public static void loadLibrariesOnce(Object libLoader) {
    }

    public static void native_setLogLevel(int level) {
        sLogLevel = level;
    }

    public static void native_profileBegin(String libName) {
    }

    public static void native_profileEnd() {
    }

    public void setOption(int category, String name, long value) {
        mOptions.put(category + ":" + name, value);
    }

    /** Value set by setOption, or null. */
    public Long getOption(int category, String name) {
        return mOptions.get(category + ":" + name);
    }

    @Override
    public void setDataSource(String path) throws IOException {
        if (mReleased) {
            throw new IllegalStateException("released");
        }
        mDataSource = path;
    }

    public String getDataSource() {
        return mDataSource;
    }

    @Override
    public void setDisplay(SurfaceHolder holder) {
        mDisplay = holder;
    }

    @Override
    public void prepareAsync() {
        if (mReleased) {
            throw new IllegalStateException("released");
        }
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mReleased) {
                    return;
                }
                if (TextUtils.isEmpty(mDataSource)) {
                    if (mOnErrorListener != null) {
                        mOnErrorListener.onError(IjkMediaPlayer.this, 1, 0);
                    }
                    return;
                }
                mPrepared = true;
                if (mOnPreparedListener != null) {
                    mOnPreparedListener.onPrepared(IjkMediaPlayer.this);
                }
                Long startOnPrepared = getOption(4, "start-on-prepared");
                if (startOnPrepared != null && startOnPrepared != 0) {
                    mPlaying = true;
                }
            }
        });
    }

    @Override
    public void start() {
        if (mPrepared && !mPlaying) {
            mPlaying = true;
            mStartedAt = System.currentTimeMillis();
        }
    }

    @Override
    public void pause() {
        mPosition = getCurrentPosition();
        mPlaying = false;
    }

    @Override
    public void stop() {
        mPlaying = false;
        mPrepared = false;
        mPosition = 0;
    }

    @Override
    public void seekTo(long msec) {
        mPosition = Math.max(0, msec);
        mStartedAt = System.currentTimeMillis();
    }

    @Override
    public long getCurrentPosition() {
        return mPlaying ? mPosition + System.currentTimeMillis() - mStartedAt : mPosition;
    }

    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public void reset() {
        stop();
        mDataSource = null;
        mDisplay = null;
    }

    @Override
    public void release() {
        reset();
        mReleased = true;
        mOnPreparedListener = null;
        mOnCompletionListener = null;
        mOnErrorListener = null;
        mOnVideoSizeChangedListener = null;
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public int getVideoSarNum() {
        return 1;
    }

    @Override
    public int getVideoSarDen() {
        return 1;
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        mOnVideoSizeChangedListener = listener;
    }
}
