/*
 * Plays a picked video before it is used. The video's address comes as the intent's data (or its
 * "OUT_PUT" extra, as the picker returns it); while the player prepares, the video's first frame
 * (VideoFrameLoader, off the UI thread) covers the player and fades out once playback starts
 * (VideoPlayAnimatorListener). The "OK" menu returns the video to the caller as MEDIA_TYPE 2 with
 * OUT_PUT (VideoResultMenuListener); back leaves without a result.
 */
package com.yuntongxun.plugin.gallery.videoplay;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.common.menu.ActionMenuItem;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.gallery.R;

import app.core.VideoFrameLoader;
import app.core.VideoPlayAnimatorListener;
import app.core.VideoResultMenuListener;

public class VideoPlyerActivity extends ECSuperActivity {

    /** The video shown, and returned by the OK menu. */
    public Uri src;
    private View mRootView;
    private ImageView mImageView;
    private VideoView mVideoView;

    /** Message 1 carries the first frame (a Bitmap) to show while the player prepares. */
    private final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1 && mImageView != null && !isFinishing()) {
                mImageView.setImageBitmap((Bitmap) msg.obj);
            }
        }
    };

    public static Handler getHandler(VideoPlyerActivity activity) {
        return activity.mHandler;
    }

    public static View getRootView(VideoPlyerActivity activity) {
        return activity.mRootView;
    }

    public static ImageView getImageView(VideoPlyerActivity activity) {
        return activity.mImageView;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ytx_video_player;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle("");
        src = getIntent().getData();
        if (src == null) {
            src = getIntent().getParcelableExtra("OUT_PUT");
        }
        if (src == null) {
            finish();
            return;
        }
        setActionMenuItem(0, getString(com.yuntongxun.plugin.common.R.string.app_ok),
                new VideoResultMenuListener(this), ActionMenuItem.ActionType.BUTTON);
        mRootView = findViewById(R.id.video_root);
        mImageView = (ImageView) findViewById(R.id.video_thumb);
        mVideoView = (VideoView) findViewById(R.id.video_view);
        ECHandlerHelper.postRunnOnThead(new VideoFrameLoader(this));
        mVideoView.setVideoURI(src);
        mVideoView.setOnPreparedListener(player -> {
            player.setLooping(true);
            mVideoView.start();
            // the first frame fades out over the started video
            mImageView.animate().alpha(0f).setDuration(300).setListener(new VideoPlayAnimatorListener(this)).start();
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
        if (mVideoView != null) {
            mVideoView.stopPlayback();
        }
    }
}
