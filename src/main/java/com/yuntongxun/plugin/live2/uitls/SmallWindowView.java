/*
 * Floating playback view. It inflates the small playback layout, puts a LiveVideoView in the
 * player box and plays the record's file from the saved position. Once a second it writes the
 * current position back to LiveStateHolder, so the full player can resume from it. The close
 * button clears the small-window flag and stops the owning service. The progress task reschedules
 * itself, so the position keeps being written for as long as that task runs.
 */
package com.yuntongxun.plugin.live2.uitls;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.yuntongxun.ecsdk.core.gl.IVideoRenderer;
import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live2.core.model.Record;
import com.yuntongxun.plugin.live2.widget.LiveVideoView;

import java.util.Objects;

import app.core.LiveStateHolder;
import app.core.Logger;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * 小窗口view
 */
public class SmallWindowView extends RelativeLayout implements View.OnClickListener, IVideoRenderer.Listener, IMediaPlayer.OnCompletionListener {
    private static final String TAG = "SmallWindowView";
    /**
     * Set by SmallWindowService; the close button expects it to be that service.
     */
    private SmallWindowListener mListener;
    private Context context;
    private RelativeLayout mPlayerBoxLayout;
    private LiveVideoView mVideoView;
    /**
     * Start position passed to seekTo before playback begins.
     */
    private int mProgress;
    private Record mRecord;

    public SmallWindowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setupView(context);
    }

    /**
     * Used by SmallWindowService; the record and progress are stored before setupView, which reads
     * them.
     */
    public SmallWindowView(Context context, Record record, int progress) {
        super(context);
        mRecord = record;
        mProgress = progress;
        setupView(context);
    }

    public final void setupView(Context context) {

        LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is added first, so the findViewById calls below can find its views.
        addView(Objects.requireNonNull(mLayoutInflater).inflate(R.layout.view_small_playback, null));
        mPlayerBoxLayout = this.findViewById(R.id.ytx_rl_main_play);
        mPlayerBoxLayout = (RelativeLayout) this.findViewById(R.id.ytx_rl_main_play);

        //小窗口的关闭
        this.findViewById(R.id.ytx_playback_small_close_iv).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button does nothing until setViewListener has been called.
                if (mListener != null) {
                    SmallWindowService service = (SmallWindowService) mListener;
                    // The flag is cleared before stopping, so code reading LiveStateHolder sees
                    // the small window as closed.
                    LiveStateHolder.getInstance().playbackSmallWindow = false;
                    service.stopSelf();
                }
            }
        });

        // The video view is created only once and reports completion back to this view.
        if (mVideoView == null) {
            mVideoView = new LiveVideoView(context);
            mVideoView.setOnCompletionListener(this);
        }
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        mPlayerBoxLayout.addView(mVideoView, params);

        //设置播放地址
        mVideoView.setVideoPath(mRecord.getFileUrl());
        Log.i(TAG,"progress:"+mProgress);
        //设置播放位置
        mVideoView.seekTo(mProgress);
        // Playback starts right after seeking to the saved position.
        mVideoView.start();

        this.context = context;

        // Starts the progress task on the view's message queue.
        post(mShowProgress);
    }

    private final Runnable mShowProgress = new Runnable() {
        @Override
        public final void run() {
            int pos = getProgress();
            LiveStateHolder.getInstance().playbackProgress = pos;
            // The delay lines up with the next whole second of playback: at position 2350 the next
            // run comes after 650, and at 3000 after 1000.
            postDelayed(mShowProgress, 1000 - (pos % 1000));
        }
    };

    public int getProgress() {
        if (mVideoView != null) {
            // Returns 0 when no video view exists yet.
            return mVideoView.getCurrentPosition();
        }
        return 0;
    }

    @Override
    public final void onFirstFrameRendered() {
        Logger.logVerboseTagged(TAG, ("onFirstFrameRendered"));
    }

    @Override
    public final void onFrameResolutionChanged(int videoWidth, int videoHeight, int scaleFactor) {
        Logger.logVerboseTagged(TAG, ("onFrameResolutionChanged: " + videoWidth + ", " + videoHeight + ", " + scaleFactor));
    }

    /**
     * Marker interface with no methods; it only gives the listener a type.
     */
    public interface SmallWindowListener {
    }


    public void setViewListener(SmallWindowListener listener) {
        this.mListener = listener;
    }

    /**
     * Empty: the close button handles its clicks through its own listener.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Completion is received but triggers nothing.
     */
    @Override
    public final void onCompletion(IMediaPlayer mp) {

    }
}
