/*
 * Overlay of YtxVideoPlayer: the video's thumbnail (from a bitmap, a local path or a URL) until
 * playback starts, a centre start button that plays the video (and comes back when it is paused
 * or ends) and a back button at the top left for the page to close itself. The player attaches
 * itself when set as its controller.
 */
package com.yuntongxun.plugin.common.view.ytxvideoplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yuntongxun.plugin.common.R;

import java.io.File;

public class WxMediaController extends FrameLayout {
    private final ImageView mThumb;
    private final ImageView mCenterStart;
    private final ImageView mBack;
    private YtxVideoPlayer mPlayer;
    /** Whether the start button showed when playback began (a page may hide it for good). */
    private boolean mStartShown = true;

    public WxMediaController(Context context) {
        super(context);
        mThumb = new ImageView(context);
        mThumb.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mThumb, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        mCenterStart = new ImageView(context);
        mCenterStart.setImageResource(R.drawable.ic_player_center_start);
        addView(mCenterStart, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mCenterStart.setOnClickListener(v -> {
            if (mPlayer != null) {
                mPlayer.startPlayback();
            }
        });

        mBack = new ImageView(context);
        mBack.setImageResource(R.drawable.ic_arrow_back);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());
        mBack.setPadding(padding, padding, padding, padding);
        addView(mBack, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
    }

    void attach(YtxVideoPlayer player) {
        mPlayer = player;
    }

    public View getmCenterStart() {
        return mCenterStart;
    }

    public View getmBack() {
        return mBack;
    }

    public void setThumbImage(Bitmap bitmap) {
        mThumb.setImageBitmap(bitmap);
    }

    public void setThumbPath(String path) {
        Glide.with(getContext()).load(new File(path)).into(mThumb);
    }

    public void setThumbUrl(String url) {
        Glide.with(getContext()).load(url).into(mThumb);
    }

    /** Playing: thumbnail and start button give way to the video. */
    void showPlaying() {
        if (mCenterStart.getVisibility() == View.VISIBLE) {
            mStartShown = true;
        } else if (mThumb.getVisibility() == View.VISIBLE) {
            mStartShown = false;
        }
        mThumb.setVisibility(View.GONE);
        mCenterStart.setVisibility(View.GONE);
    }

    /** Paused: the start button comes back over the current frame. */
    void showPaused() {
        mCenterStart.setVisibility(mStartShown ? View.VISIBLE : View.GONE);
    }

    /** Not started or ended: thumbnail and start button show. */
    void showIdle() {
        mThumb.setVisibility(View.VISIBLE);
        mCenterStart.setVisibility(mStartShown ? View.VISIBLE : View.GONE);
    }
}
