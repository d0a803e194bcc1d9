/*
 * Full-screen viewer for a list of PictureInfo passed in the intent, shown one per page through a
 * fragment adapter. On its first start it reads a thumbnail rectangle from the intent and, after
 * the root view is laid out, animates the picture in from that rectangle. Back, or a call to
 * exitPreview, animates the current picture out toward a target rectangle. That target is the
 * intent rectangle, or a location supplied by the static preview listener, and the size fed to the
 * animation is fitted to the current fragment's image. Static accessors let other classes, such as
 * the page change listener built with this activity, read and write private state.
 */
package com.yuntongxun.plugin.gallery.picture;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.yuntongxun.plugin.common.common.view.HackyViewPager;
import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;
import com.yuntongxun.plugin.gallery.R;
import com.yuntongxun.plugin.gallery.widget.RXPageControlView;

import java.util.ArrayList;
import java.util.List;

import app.core.ImageGalleryLauncher;
import app.core.ImagePreviewAnimation;
import app.core.Logger6;
import app.core.ZoomCallback;

@Route(path = "/1_plugin_gallery/ViewPictureActivity")
public class ViewPictureActivity extends RongXinCompatActivity
        implements ZoomCallback {

    private static final String TAG = "RongXin.ViewPictureActivity";
    private ArrayList<PictureInfo> pictureInfoArrayList;
    private PictureAdapter mAdapter;
    private HackyViewPager mPager;
    private int position;

    private int mPagerWidth;
    private int mPagerHeight;
    private ImagePreviewAnimation mPreviewAnimation;
    private int mImageWidth;
    private int mImageHeight;
    private Bundle mBundle;
    private boolean mStartPreview = false;

    private int mTop;
    private int mLeft;
    private int mWidth;
    private int mHeight;
    private ImageView mPreviewHolder;
    private View mPageRootView;
    private Handler mHandler = new Handler();
    private RXPageControlView mPageControlView;

    /**
     * Static accessors expose private fields to classes that receive the activity instance. The
     * width and height setters let outside code update the pager size that exitPreview and the
     * entrance animation depend on.
     */
    public static RXPageControlView getPageControlView(ViewPictureActivity activity) {
        return activity.mPageControlView;
    }

    public static View getPageRootView(ViewPictureActivity activity) {
        return activity.mPageRootView;
    }

    public static Handler getHandler(ViewPictureActivity activity) {
        return activity.mHandler;
    }

    public static int getPagerWidth(ViewPictureActivity activity) {
        return activity.mPagerWidth;
    }

    public static void setPagerWidth(ViewPictureActivity activity, int pagerWidth) {
        activity.mPagerWidth = pagerWidth;
    }

    public static int getPagerHeight(ViewPictureActivity activity) {
        return activity.mPagerHeight;
    }

    public static void setPagerHeight(ViewPictureActivity activity, int pagerHeight) {
        activity.mPagerHeight = pagerHeight;
    }

    public static ImagePreviewAnimation getPreviewAnimation(ViewPictureActivity activity) {
        return activity.mPreviewAnimation;
    }

    public static ImageView getPreviewHolder(ViewPictureActivity activity) {
        return activity.mPreviewHolder;
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        // Only the back key's down event is taken, and it runs the exit animation instead of the
        // default back handling. All other key events, including the matching up event, go to the
        // superclass.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            Logger6.logVerbose("dispatchKeyEvent");
            exitPreview();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public final boolean enableConvertFromTranslucent() {
        return true;
    }

    @Override
    public final void onZoomChanged(float alpha) {
        float tempAlpha = alpha;
        Logger6.logVerboseFormatted(TAG, "alpha , %f", alpha);
        // Clamps the holder's alpha to at least 0.2, so a fully dragged-away picture never becomes
        // invisible. For example, 0.05 becomes 0.2 while 0.6 is used as is.
        if (alpha <= 0.2) {
            tempAlpha = 0.2f;
        }
        if (null != mPreviewHolder) {
            mPreviewHolder.setAlpha(tempAlpha);
        }
    }

    @Override
    public final boolean hasActionBar() {
        return false;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ytx_activity_picture_gallery;
    }

    @Override
    public final boolean isEnableSwipe() {
        return false;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPreviewAnimation = new ImagePreviewAnimation(this);
        // A non-null saved state means the activity is being recreated, and onStart then skips the
        // entrance animation.
        mBundle = savedInstanceState;
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setNavigationBarColor(Color.TRANSPARENT);
        pictureInfoArrayList = getIntent().getParcelableArrayListExtra("extra_selected_pictures");
        position = getIntent().getIntExtra("extra_position", 0);
        // With no pictures there is nothing to page through, so the activity finishes and returns
        // before any view lookup. Without this return the adapter and page control would be set up
        // on a null or empty list.
        if (pictureInfoArrayList == null || pictureInfoArrayList.size() <= 0) {
            finish();
            return;
        }
        mPager = findViewById(R.id.pager);
        mPageRootView = findViewById(R.id.ytx_page_root);
        mAdapter = new PictureAdapter(getSupportFragmentManager(),
                pictureInfoArrayList);
        mPager.setAdapter(mAdapter);

        mPageControlView = findViewById(R.id.ytx_page_control);
        mPager.setOnPageChangeListener(new PicturePageChangeListener(this));
        mPager.setCurrentItem(position);
        // The page indicator only appears with two or more pictures. Its starting index is the
        // requested position, which defaults to 0.
        if (mPager.getAdapter().getCount() > 1) {
            mPageControlView.init(mPager.getAdapter().getCount(), position);
            mPageControlView.setVisibility(View.VISIBLE);
        } else {
            mPageControlView.setVisibility(View.GONE);
        }


        mPreviewHolder = findViewById(R.id.ytx_preview_holder);

    }

    @Override
    public final boolean onDealWithContentViewAttach(View rootView) {
        // Moves the activity's layout view from its current parent to index 0 of the window decor
        // view, so it sits beneath the decor's other children. This assumes the layout view
        // already has a ViewGroup parent.
        View decorView = getActivityLayoutView();
        ViewGroup parent = (ViewGroup) decorView.getParent();
        parent.removeView(decorView);
        ViewGroup windowDecroView = (ViewGroup) (getWindow().getDecorView());
        windowDecroView.addView(decorView, 0);
        return super.onDealWithContentViewAttach(rootView);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        mPager = null;
        System.gc();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // onStart runs again after every stop, but this flag makes the thumbnail rectangle read
        // and the entrance animation happen once per instance. Missing extras default to 0.
        if (mStartPreview) {
            return;
        }
        mStartPreview = true;
        Intent startIntent = getIntent();
        mTop = startIntent.getIntExtra("img_gallery_top", 0);
        mLeft = startIntent.getIntExtra("img_gallery_left", 0);
        mWidth = startIntent.getIntExtra("img_gallery_width", 0);
        mHeight = startIntent.getIntExtra("img_gallery_height", 0);
        mPreviewAnimation.setThumbnailRect(mLeft, mTop, mWidth, mHeight);
        if (null == mBundle) {
            // The root has no size until layout, so the animation waits for the first pre-draw.
            // The listener removes itself first so later frames do not restart the animation.
            mPageRootView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                public boolean onPreDraw() {
                    mPageRootView.getViewTreeObserver().removeOnPreDrawListener(this);
                    mPagerWidth = mPageRootView.getWidth();
                    mPagerHeight = mPageRootView.getHeight();
                    mPreviewAnimation.setViewSize(mPagerWidth, mPagerHeight);
                    mPreviewAnimation.animateIn(mPageRootView, mPreviewHolder, null);
                    return true;
                }
            });
        }
    }

    /**
     * Builds the exit target and then hands off to the animation, which finishes the activity when
     * it ends. The intent's thumbnail rectangle is the fallback target.
     */
    public final void exitPreview() {
        int tempLeft = mLeft;
        int tempTop = mTop;
        int tempWidth = mWidth;
        int tempHeight = mHeight;
        // When the static listener is set, it is asked for the on-screen location of the current
        // page's source view. A non-null answer replaces the fallback rectangle. The listener is
        // then cleared, so it is consulted for one exit only.
        if (ImageGalleryLauncher.mOnPreviewImageListener != null) {
            int onImageSize = this.mPager.getCurrentItem();
            Logger6.logWarn(TAG, "marlo onPreviewImage position " + onImageSize);
            ImageGalleryLauncher.ViewLocation viewLocation =
                    ImageGalleryLauncher.mOnPreviewImageListener.getEntry(onImageSize);
            if (viewLocation != null) {
                tempLeft = viewLocation.left;
                tempTop = viewLocation.top;
                tempWidth = viewLocation.width;
                tempHeight = viewLocation.height;
                Logger6.logWarn(TAG, "marlo position " + onImageSize + " ImageEntry " + viewLocation.toString());
            }
            ImageGalleryLauncher.mOnPreviewImageListener = null;
            Logger6.logWarn(TAG, "marlo set mOnPreviewImageListener nil ");
        } else {
            Logger6.logWarn(TAG, "marlo mOnPreviewImageListener nil ");
        }
        mPagerWidth = mPageRootView.getWidth();
        mPagerHeight = mPageRootView.getHeight();
        try {
            // The adapter's fragment for the current page is asked for its displayed size when it
            // implements ImageSizeProvider. If it does not, the previous mImageWidth and
            // mImageHeight values stay in use. Any exception here leaves those values unchanged.
            Fragment fragmentInstance = (Fragment) mAdapter.instantiateItem(this.mPager, this.mPager.getCurrentItem());
            if (fragmentInstance != null && fragmentInstance instanceof ViewPictureActivity.ImageSizeProvider) {
                mImageWidth = ((ViewPictureActivity.ImageSizeProvider) fragmentInstance).getImageWidth();
                mImageHeight = ((ViewPictureActivity.ImageSizeProvider) fragmentInstance).getImageHeight();

                Logger6.logVerboseTagged(
                        TAG,
                        "onImageSize mImageWidth " + mImageWidth + " mImageHeight " + mImageHeight
                );
            }
        } catch (Exception localException) {
        }
        // Scales the image to the pager's width and derives the matching height. For example, a
        // pager width of 1080 and an image of 540x1200 give wr = 2.0 and mPagerHeight = 2400.
        if ((mImageWidth > 0) && (mImageHeight > 0)) {
            float wr = (float) mPagerWidth / (float) mImageWidth;
            mPagerHeight = ((int) (mImageHeight * wr));
        }
        // Heights taller than the root are clamped to the root height. For a single picture less
        // than 2.5 times the root height, the target height is first shrunk by the same ratio.
        // With a root of 1920 and mPagerHeight of 2400, a target height of 300 becomes 300 * 1920
        // / 2400 = 240, and mPagerHeight becomes 1920. The multiplication happens before the
        // integer division, which keeps the precision.
        if (mPagerHeight > mPageRootView.getHeight()) {
            if ((mPagerHeight < 2.5 * mPageRootView.getHeight()) && (mAdapter.getCount() == 1)) {
                tempHeight = tempHeight * mPageRootView.getHeight() / mPagerHeight;
            }
            mPagerHeight = mPageRootView.getHeight();
        }
        mPreviewAnimation.setViewSize(mPagerWidth, mPagerHeight);
        mPreviewAnimation.setThumbnailRect(tempLeft, tempTop, tempWidth, tempHeight);
        mPreviewAnimation.animateOut(mPageRootView, mPreviewHolder, new ImagePreviewAnimation.AnimationCallback() {
            public void onAnimationStart() {
                mPageControlView.setVisibility(View.GONE);
            }

            // Hides the root's parent so the picture does not reappear at full size after the
            // animation. finish is posted to the handler so it runs after this callback returns,
            // and the zero transition arguments suppress the default activity animation.
            public void onAnimationEnd() {
                ViewGroup localViewGroup = (ViewGroup) mPageRootView.getParent();
                localViewGroup.setVisibility(View.GONE);
                mHandler.post(new Runnable() {
                    public void run() {
                        ViewPictureActivity.this.finish();
                        ViewPictureActivity.this.overridePendingTransition(0, 0);
                    }
                });
            }
        }, new ImagePreviewAnimation.ExitCallback() {});
    }


    /**
     * Implemented by page fragments so exitPreview can read the size of the picture's view on the
     * current page.
     */
    public interface ImageSizeProvider {
        int getImageWidth();

        int getImageHeight();
    }

    /**
     * Supplies one PictureGalleryFragment per PictureInfo.
     */
    public final class PictureAdapter extends FragmentStatePagerAdapter {
        private List<PictureInfo> infos;

        public PictureAdapter(FragmentManager fm, List<PictureInfo> fragments) {
            super(fm);
            infos = fragments;
        }

        public final int getCount() {
            // A null list counts as zero pages.
            return this.infos == null ? 0 : this.infos.size();
        }

        /**
         * Each call creates a new fragment whose arguments carry the PictureInfo under
         * "PICTURE_INFO". PictureGalleryFragment reads it back in onCreate.
         */
        public final Fragment getItem(int position) {
            PictureInfo info = this.infos.get(position);
            int defaultType = PictureGalleryFragment.DEFAULT_TYPE;
            Bundle var3 = new Bundle();
            var3.putParcelable("PICTURE_INFO", info);
            Fragment fragment = new PictureGalleryFragment();
            fragment.setArguments(var3);
            return fragment;
        }

        public final int getItemPosition(Object object) {
            return -2;
        }
    }
}
