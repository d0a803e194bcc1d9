/*
 * Fragment that shows one moment picture in a zoomable PhotoView. onCreate reads the
 * MomentPictureInfo from the fragment arguments. onActivityCreated, which must run after it, finds
 * the image and loading views, tags the image with a shared transition name, and starts a Glide
 * load of the picture URL into a PictureLoadTarget. The static getters expose the private views to
 * other classes.
 */
package app.core;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.view.ViewCompat;

import com.bumptech.glide.Glide;
import com.yuntongxun.plugin.circle.MomentPictureInfo;
import com.yuntongxun.plugin.circle.R;
import com.yuntongxun.plugin.common.view.photoview.PhotoView;

public class MomentPictureFragment extends BaseFragment {

    private PhotoView mImageView;

    private MomentPictureInfo momentPictureInfo;

    public static final int DEFAULT_POSITION = 0;

    private ProgressBar progressBar;

    public static PhotoView getImageView(MomentPictureFragment fragment) {
        return fragment.mImageView;
    }

    public static ProgressBar getProgressBar(MomentPictureFragment fragment) {
        return fragment.progressBar;
    }

    @Override
    public final BasePresenter getPresenter() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_picture_gallery;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Requires arguments that contain MOMENT_PICTURE_INFO, since without them getArguments()
        // here or the later getUrl() call throws a NullPointerException.
        momentPictureInfo = getArguments().getParcelable("MOMENT_PICTURE_INFO");
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        mImageView = (PhotoView) findViewById(R.id.image);
        progressBar = (ProgressBar) findViewById(R.id.loading);
        ViewCompat.setTransitionName(mImageView, "share_image");
        mImageView.setOnPhotoTapListener(new PictureGalleryBackListener(this));

        Glide.with(getContext()).load(momentPictureInfo.getUrl()).into(new PictureLoadTarget(this, mImageView));
    }

    public void fitImageToCenter() {
        // mImageView is null until onActivityCreated has run, and before then the call does
        // nothing.
        if (mImageView != null) {
            mImageView.setScaleFitCenter(ImageView.ScaleType.FIT_CENTER);
        }
    }
}
