/*
 * Previews a forwarded video in an RXAlertDialog shown full-screen from a title-less activity.
 * init reads the file path from the "url" extra, shows a first-frame thumbnail from
 * getVideoThumbnail, and hands the path to the scalable video view. Playback starts only when the
 * play icon is tapped, through autoPlay. stopPlay, called by the completion listener that autoPlay
 * sets, shows the icon and thumbnail again. onNewIntent dismisses the previous dialog and rebuilds
 * it for the new intent.
 */
package com.yuntongxun.rongxin.lite.ui.transfer;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.view.sight.scalable.RongXinSightVideoScalableView;
import com.yuntongxun.rongxin.lite.R;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import app.core.LogUtil;

public class RXVideoDetailDialog extends Activity {
    private RXAlertDialog mAlertDialog;
    private RongXinSightVideoScalableView mSightVideoView;
    private ProgressBar progressBar;
    private ImageView mRongXinImageView;
    private ImageView sightPlayIcon;
    private RelativeLayout sideLayout;
    private String url;
    private ImageView thumbnail;

    public static RXAlertDialog getAlertDialog(RXVideoDetailDialog dialog) {
        return dialog.mAlertDialog;
    }

    private void init() {
        // Sets the window flag on every init, including the one triggered by onNewIntent.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        url = getIntent().getStringExtra("url");
        RXAlertDialog.Builder builder = new RXAlertDialog.Builder(this);
        View view = View.inflate(this, R.layout.ytx_retransmit_video_detail_layout, null);
        thumbnail = (ImageView) view.findViewById(R.id.iv_vidyo_img);
        mSightVideoView = (RongXinSightVideoScalableView) view.findViewById(R.id.video_view);
        mRongXinImageView = (ImageView) view.findViewById(R.id.thumbnailImageView);
        // Leaves the thumbnail with no click action; only the play icon starts playback.
        mRongXinImageView.setOnClickListener(null);
        progressBar = (ProgressBar) view.findViewById(R.id.p_progressbar);
        sightPlayIcon = (ImageView) view.findViewById(R.id.iv_video_player);
        sideLayout = (RelativeLayout) view.findViewById(R.id.rl_side);
        // Gets null for a missing or empty file, which leaves the image view blank.
        mRongXinImageView.setImageBitmap(getVideoThumbnail(url));

        try {
            // The source is set here and set again in autoPlay before prepare; an IOException here
            // is only logged.
            mSightVideoView.setDataSource(url);
        } catch (IOException e) {
            e.printStackTrace();
        }

        ImageView back_iv = (ImageView) view.findViewById(R.id.back_iv);
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getAlertDialog(RXVideoDetailDialog.this) != null && getAlertDialog(RXVideoDetailDialog.this).isShowing()) {
                    getAlertDialog(RXVideoDetailDialog.this).dismiss();
                    finish();
                }
            }
        });
        // The empty handler gives the side area a click listener, so taps there do nothing.
        sideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        sightPlayIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                autoPlay();
            }
        });


        builder.setSubView(view);
        RXAlertDialog.AlertParams mAlertParams = builder.mAlertParams;
        mAlertParams.showButton = false;
        mAlertParams.isHasPadding = false;
        builder.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1000));
        mAlertDialog = builder.create();
        mAlertDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialog == mAlertDialog) {
                    finish();
                }
            }
        });
        mAlertDialog.show();
    }

    /**
     * Data source and looping are set before prepare, and start runs only after prepare succeeds.
     * The thumbnail is hidden before prepare; an IOException from prepare is logged and shows it
     * again, with the play icon still showing.
     */
    public void autoPlay() {
        try {
            mSightVideoView.setDataSource(url);
            mSightVideoView.setLooping(false);
            mRongXinImageView.setVisibility(View.GONE);
            mSightVideoView.prepare();
            mSightVideoView.mMediaPlayer.start();
            mSightVideoView.mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    stopPlay();
                }
            });
            sightPlayIcon.setVisibility(View.GONE);
            thumbnail.setVisibility(View.VISIBLE);
        } catch (IOException e) {
            e.printStackTrace();
            mRongXinImageView.setVisibility(View.VISIBLE);
        }
    }

    @TargetApi(10)
    public Bitmap getVideoThumbnail(String filePath) {
        Bitmap bitmap = null;
        // Released in finally whether or not a frame was read.
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            File file = new File(filePath);
            if (file.exists()) {
                long length = file.length();
                LogUtil.logVerbose("file.length() " + length);
                // A missing or zero-length file skips the retriever and returns null.
                if (length > 0) {
                    mmr.setDataSource(filePath);
                    // Asks for a frame at 1 ms, converted to the 1000 microseconds that
                    // getFrameAtTime expects.
                    bitmap = mmr.getFrameAtTime(TimeUnit.MILLISECONDS.toMicros(1));
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so that init reads its url extra.
        setIntent(intent);
        if (mAlertDialog != null) {
            mAlertDialog.dismiss();
            mAlertDialog = null;
        }
        init();
    }

    public void stopPlay() {

        // Stops the player only while it is playing and exists; the icon and thumbnail are shown
        // again in either case.
        if (mSightVideoView.isPlaying()) {
            if (mSightVideoView.mMediaPlayer != null) {
                mSightVideoView.mMediaPlayer.stop();
            }
        }
        sightPlayIcon.setVisibility(View.VISIBLE);
        mRongXinImageView.setVisibility(View.VISIBLE);
    }
}
