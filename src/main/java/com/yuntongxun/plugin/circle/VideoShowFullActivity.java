/*
 * Plays one video full screen. onCreate reads the URL from the "url" intent extra, binds the views
 * and registers a layout listener that fires only once. That listener's first callback calls
 * startVideoPlayback, which attaches a MediaController and VideoPlaybackHelper listeners to the
 * VideoView and loads the URI. The views and videoUrl are shared fields, so initViews and the URL
 * read must run before the first layout pass. Tapping rl_side stops any running playback and
 * finishes the activity, and onDestroy unregisters the layout listener.
 */
package com.yuntongxun.plugin.circle;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;

import app.core.VideoPlaybackHelper;

public class VideoShowFullActivity extends ECSuperActivity{
    private ImageView thumbnail;
    private VideoView videoView;
    private ProgressBar progressBar;
    private ImageView sightPlayIcon;
    private String videoUrl;
    private RelativeLayout sideLayout;
    private RelativeLayout groupLayout;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_show_video;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The URL is read once here and parsed later in startVideoPlayback, so the starting intent
        // must carry this extra.
        videoUrl = getIntent().getStringExtra("url");
        hideActionBar();
        initViews();
        // This needs initViews to have run first, because videoView is null until then.
        videoView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        sideLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView != null && videoView.isPlaying()) {
                    videoView.stopPlayback();
                }
                finish();
            }
        });
    }

    // Starts playback once, on the first layout pass of the video view
    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        // onGlobalLayout fires on every layout pass, for example after a visibility change. This
        // flag stops playback from being restarted on each pass.
        boolean isFirst = true;

        @Override
        public final void onGlobalLayout() {
            if (isFirst) {
                isFirst = false;
                startVideoPlayback(VideoShowFullActivity.this);
            }

        }
    };

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removal needs the same listener object that was added, which is why it is kept in a
        // field.
        videoView.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }


    private void initViews() {
        thumbnail = (ImageView) findViewById(R.id.iv_vidyo_img);
        videoView = (VideoView) findViewById(R.id.vv_video);
        progressBar = (ProgressBar) findViewById(R.id.p_progressbar);
        sightPlayIcon = (ImageView) findViewById(R.id.iv_video_player);
        sideLayout = (RelativeLayout) findViewById(R.id.rl_side);
        groupLayout = (RelativeLayout) findViewById(R.id.rl_group);
    }

    /**
     * This method is static and takes the activity as an argument. It reads the view fields and
     * videoUrl, so initViews and onCreate's URL read must already have run.
     */
    public static void startVideoPlayback(VideoShowFullActivity moment) {
        moment.thumbnail.setImageResource(com.yuntongxun.plugin.common.R.color.black);
        moment.progressBar.setVisibility(View.VISIBLE);
        Uri video = Uri.parse(moment.videoUrl);
        MediaController controller = new MediaController(moment);
        controller.setVisibility(View.VISIBLE);
        moment.sightPlayIcon.setVisibility(View.GONE);
        moment.videoView.setVisibility(View.VISIBLE);
        moment.thumbnail.setVisibility(View.VISIBLE);
        moment.videoView.setMediaController(controller);
        moment.videoView.setVideoURI(video);
        // The listeners are set after setVideoURI. The prepared and completion callbacks arrive
        // later on the main thread, so they are registered in time.
        VideoPlaybackHelper videoPlaybackHelper = new VideoPlaybackHelper();
        VideoView videoView = moment.videoView;
        // One helper instance backs all three listeners. The completion listener gets the play
        // icon and thumbnail, and the prepared listener gets the progress bar and thumbnail.
        VideoPlaybackHelper.VideoCompletionListener playbackCompletionListener = videoPlaybackHelper.new VideoCompletionListener( videoView, moment.progressBar, moment.sightPlayIcon, moment.thumbnail);
        videoView.setOnCompletionListener(playbackCompletionListener);
        moment.videoView.setOnErrorListener(videoPlaybackHelper.new VideoErrorListener());
        VideoView videoView1 = moment.videoView;
        VideoPlaybackHelper.VideoPreparedListener playbackPreparedListener = videoPlaybackHelper.new VideoPreparedListener(videoView1, moment.progressBar, moment.thumbnail);
        videoView1.setOnPreparedListener(playbackPreparedListener);
        moment.videoView.requestFocus();
        // This tags the view as playing, but nothing in this class reads the tag.
        moment.videoView.setTag("playerOn");
    }

    /**
     * A static accessor for the private videoView field.
     */
    public static VideoView getVideoView(VideoShowFullActivity showVideoActivity) {
        return showVideoActivity.videoView;
    }
}
