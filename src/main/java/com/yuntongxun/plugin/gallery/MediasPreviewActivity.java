/*
 * Full-screen preview of the picker's items (Configs.PREVIEW_TYPE: the selected pictures or
 * videos, or all of the current album), starting at Configs.PREVIEW_POS. Pages are swiped in a
 * ViewPager; the check box selects or unselects the page's item, and the done menu returns
 * RESULT_OK to the picker (PreviewDoneMenuListener). A video page shows its first frame as a
 * placeholder; a tap plays it in the video view, and the placeholder comes back when it ends.
 * The screen opens with the first item zooming in (animView) while a black cover (transitionView)
 * fades out. The "original picture" choice is kept in the preferences under IS_LOCAL_PHOTO.
 */
package com.yuntongxun.plugin.gallery;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.yuntongxun.plugin.common.common.menu.ActionMenuItem;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;

import java.io.File;
import java.util.ArrayList;

import app.core.GalleryData;
import app.core.ImageFolderManager;
import app.core.MediaPreparedListener;
import app.core.MediaPreviewLayoutListener;
import app.core.PlaybackCompletionListener;
import app.core.PreviewAnimatorListener;
import app.core.PreviewDoneMenuListener;
import app.core.PreviewFadeAnimatorListener;

public class MediasPreviewActivity extends ECSuperActivity {
    private static final String TAG = "RongXin.MediasPreviewActivity";
    /** Preference key: whether the original pictures are sent. */
    public static final String IS_LOCAL_PHOTO = "is_local_photo";

    private static int sPreviewType = Configs.PREVIEW_TYPE_PICTURE;

    private final ArrayList<GalleryData.GalleryPhoto> mItems = new ArrayList<>();
    private FrameLayout mContentLayout;
    private View mContentView;
    private ViewPager mPreviewView;
    private ImageView mAnimView;
    private View mTransitionView;
    private VideoView mVideoView;
    private ImageView mPlaceholderView;
    private CheckBox mCheckBox;
    private int mStoredWidth;
    private int mStoredHeight;

    @Override
    public int getLayoutId() {
        return R.layout.ytx_medias_preview;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sPreviewType = getIntent().getIntExtra(Configs.PREVIEW_TYPE, Configs.PREVIEW_TYPE_PICTURE);
        int position = getIntent().getIntExtra(Configs.PREVIEW_POS, 0);
        ImageFolderManager manager = ImageFolderManager.getInstance();
        if (sPreviewType == Configs.PREVIEW_TYPE_PICTURE) {
            mItems.addAll(manager.getSelectedPictures());
        } else if (sPreviewType == Configs.PREVIEW_TYPE_VIDEO) {
            mItems.addAll(manager.getSelectedVideos());
        } else if (manager.getCurrentFolder() != null) {
            mItems.addAll(manager.getCurrentFolder().photos);
        }
        if (mItems.isEmpty()) {
            finish();
            return;
        }
        setActionMenuItem(0, getString(com.yuntongxun.plugin.common.R.string.app_finish),
                new PreviewDoneMenuListener(this), ActionMenuItem.ActionType.BUTTON);

        mContentLayout = findViewById(R.id.preview_content_layout);
        mContentView = findViewById(R.id.preview_content_view);
        mPreviewView = findViewById(R.id.preview_pager);
        mAnimView = findViewById(R.id.preview_anim_iv);
        mTransitionView = findViewById(R.id.preview_transition_view);
        mVideoView = findViewById(R.id.preview_video_view);
        mPlaceholderView = findViewById(R.id.preview_placeholder_iv);
        mCheckBox = findViewById(R.id.preview_check);

        mVideoView.setOnPreparedListener(new MediaPreparedListener(this));
        mVideoView.setOnCompletionListener(new PlaybackCompletionListener(this));
        mContentView.getViewTreeObserver().addOnGlobalLayoutListener(new MediaPreviewLayoutListener(this));

        mPreviewView.setAdapter(new PagesAdapter());
        mPreviewView.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                stopVideo();
                showPage(page);
            }
        });
        position = Math.max(0, Math.min(position, mItems.size() - 1));
        mPreviewView.setCurrentItem(position, false);
        showPage(position);
        mCheckBox.setOnClickListener(v -> {
            GalleryData.GalleryPhoto photo = mItems.get(mPreviewView.getCurrentItem());
            mCheckBox.setChecked(ImageFolderManager.getInstance().toggle(photo, 0));
        });
        startEnterAnimation(mItems.get(position));
    }

    private void showPage(int page) {
        GalleryData.GalleryPhoto photo = mItems.get(page);
        setActionBarTitle((page + 1) + "/" + mItems.size());
        mCheckBox.setChecked(ImageFolderManager.getInstance().isSelected(photo));
    }

    /** The first item zooms in over the content while the black cover fades out. */
    private void startEnterAnimation(GalleryData.GalleryPhoto photo) {
        mContentLayout.setBackgroundColor(Color.BLACK);
        mPreviewView.setVisibility(View.INVISIBLE);
        mAnimView.setVisibility(View.VISIBLE);
        Glide.with(this).load(new File(photo.path)).into(mAnimView);
        AnimatorSet zoom = new AnimatorSet();
        zoom.playTogether(ObjectAnimator.ofFloat(mAnimView, View.SCALE_X, 0.8f, 1f),
                ObjectAnimator.ofFloat(mAnimView, View.SCALE_Y, 0.8f, 1f));
        zoom.setDuration(200L);
        zoom.addListener(new PreviewAnimatorListener(this));
        zoom.start();
        mTransitionView.setVisibility(View.VISIBLE);
        ObjectAnimator fade = ObjectAnimator.ofFloat(mTransitionView, View.ALPHA, 1f, 0f);
        fade.setDuration(200L);
        fade.addListener(new PreviewFadeAnimatorListener(this));
        fade.start();
    }

    private void playVideo(GalleryData.GalleryPhoto photo) {
        mPlaceholderView.setVisibility(View.VISIBLE);
        Glide.with(this).load(new File(photo.path)).into(mPlaceholderView);
        mVideoView.setVisibility(View.VISIBLE);
        mVideoView.setVideoURI(Uri.fromFile(new File(photo.path)));
    }

    private void stopVideo() {
        if (mVideoView.isPlaying()) {
            mVideoView.stopPlayback();
        }
        mVideoView.setVisibility(View.GONE);
        mPlaceholderView.setVisibility(View.GONE);
    }

    /** The video ended: its first frame is shown again and the next tap plays it from the start. */
    public static void handlePlaybackComplete(MediasPreviewActivity activity) {
        activity.mVideoView.seekTo(0);
        activity.mPlaceholderView.setVisibility(View.VISIBLE);
    }

    /** The content size changed (rotation): the video view is fitted again. */
    public void onLayoutChanged() {
        ViewGroup.LayoutParams lp = mVideoView.getLayoutParams();
        lp.width = mStoredWidth;
        lp.height = mStoredHeight;
        mVideoView.setLayoutParams(lp);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mVideoView != null && mVideoView.isPlaying()) {
            mVideoView.pause();
        }
    }

    public static int getPreviewType() {
        return sPreviewType;
    }

    public static String getLogTag() {
        return TAG;
    }

    public static FrameLayout getContentLayout(MediasPreviewActivity activity) {
        return activity.mContentLayout;
    }

    public static View getContentView(MediasPreviewActivity activity) {
        return activity.mContentView;
    }

    public static ImageView getAnimView(MediasPreviewActivity activity) {
        return activity.mAnimView;
    }

    public static View getTransitionView(MediasPreviewActivity activity) {
        return activity.mTransitionView;
    }

    public static ViewPager getPreviewView(MediasPreviewActivity activity) {
        return activity.mPreviewView;
    }

    public static VideoView getVideoView(MediasPreviewActivity activity) {
        return activity.mVideoView;
    }

    public static ImageView getPlaceholderView(MediasPreviewActivity activity) {
        return activity.mPlaceholderView;
    }

    public static int storedWidth(MediasPreviewActivity activity) {
        return activity.mStoredWidth;
    }

    public static int storedHeight(MediasPreviewActivity activity) {
        return activity.mStoredHeight;
    }

    public static void setStoredWidth(MediasPreviewActivity activity, int width) {
        activity.mStoredWidth = width;
    }

    public static void setStoredHeight(MediasPreviewActivity activity, int height) {
        activity.mStoredHeight = height;
    }

    private final class PagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mItems.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            GalleryData.GalleryPhoto photo = mItems.get(position);
            ImageView page = new ImageView(MediasPreviewActivity.this);
            page.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(MediasPreviewActivity.this).load(new File(photo.path)).into(page);
            if (photo.isVideo) {
                page.setOnClickListener(v -> playVideo(photo));
            }
            container.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
