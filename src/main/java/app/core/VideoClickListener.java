/*
 * A tap on the video thumbnail of a moment detail header plays the video in place: from the
 * downloaded copy when the local file exists, else from its address. While it loads the progress
 * bar shows; once playing, the view is tagged "playerOn" (the header stops such a view when it is
 * rebuilt). A tap while it plays stops it, and the end of the video brings the thumbnail back.
 */
package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.VideoView;

import com.yuntongxun.plugin.circle.view.MomentDetailHeadView;

import java.io.File;

public final class VideoClickListener implements View.OnClickListener {
    final MomentDetailHeadView headView;
    final String localPath;
    final String remotePath;

    public VideoClickListener(MomentDetailHeadView headView, String localPath, String remotePath) {
        this.headView = headView;
        this.localPath = localPath;
        this.remotePath = remotePath;
    }

    @Override
    public void onClick(View view) {
        final VideoView videoView = headView.videoView;
        final ImageView thumbnail = headView.thumbnail;
        final ProgressBar progressBar = MomentDetailHeadView.getProgressBar(headView);
        final ImageView playIcon = MomentDetailHeadView.getSightPlayIcon(headView);
        if (videoView == null) {
            return;
        }
        if ("playerOn".equals(videoView.getTag())) {
            stop(videoView, thumbnail, progressBar, playIcon);
            return;
        }
        boolean local = localPath != null && new File(localPath).exists();
        videoView.setVideoPath(local ? localPath : remotePath);
        videoView.setVisibility(View.VISIBLE);
        if (progressBar != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
        if (playIcon != null) {
            playIcon.setVisibility(View.GONE);
            playIcon.setTag("playerOn");
        }
        videoView.setTag("playerOn");
        videoView.setOnPreparedListener(mp -> {
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            if (thumbnail != null) {
                thumbnail.setVisibility(View.GONE);
            }
            videoView.start();
        });
        videoView.setOnCompletionListener(mp -> stop(videoView, thumbnail, progressBar, playIcon));
        videoView.setOnErrorListener((mp, what, extra) -> {
            stop(videoView, thumbnail, progressBar, playIcon);
            return true;
        });
    }

    private static void stop(VideoView videoView, ImageView thumbnail, ProgressBar progressBar, ImageView playIcon) {
        videoView.stopPlayback();
        videoView.setVisibility(View.GONE);
        videoView.setTag("playerOff");
        if (thumbnail != null) {
            thumbnail.setVisibility(View.VISIBLE);
        }
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        if (playIcon != null) {
            playIcon.setVisibility(View.VISIBLE);
            playIcon.setTag("playerOff");
        }
    }
}
