/*
 * Shows one picture full screen. onCreate reads the picture reference from the arguments, and
 * onActivityCreated finds the photo view and progress bar. It then tags the photo view for a
 * shared-element transition, attaches a tap listener, and starts a Glide load into
 * ImageViewDrawableTarget. The static accessors let helpers that receive this fragment reach its
 * private views. No presenter is supplied.
 */
package app.core;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.yuntongxun.plugin.common.view.photoview.PhotoView;
import com.yuntongxun.plugin.login.R;

import java.util.WeakHashMap;

public class PictureGalleryFragment extends ReceiverFragment {
    public static final int START_INDEX = 0;
    private PhotoView mImageView;
    private String momentPictureInfo;
    private ProgressBar progressBar;

    @Override
    public final BasePresenter getPresenter() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_picture_gallery;
    }

    /**
     * Requires an arguments Bundle holding MOMENT_PICTURE_INFO; without a Bundle, getString is
     * called on null and throws.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        this.momentPictureInfo = bundle.getString("MOMENT_PICTURE_INFO");
    }

    /**
     * Runs after onCreate, so momentPictureInfo is already set when the image load starts.
     */
    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        this.mImageView = (PhotoView) this.findViewById(R.id.image);
        this.progressBar = (ProgressBar) this.findViewById(R.id.loading);
        PhotoView imageView = this.mImageView;
        // The name "share_image" lets a shared-element transition match this photo view.
        androidx.core.view.ViewCompat.setTransitionName(imageView, "share_image");
        this.mImageView.setOnPhotoTapListener(new PhotoExitListener(this));
        // Builds the Glide request for the stored picture reference. The result goes to
        // ImageViewDrawableTarget on the main thread, and the target is given this
        // fragment and its photo view.
        com.bumptech.glide.RequestBuilder request = com.bumptech.glide.Glide.with(this.getContext()).load(this.momentPictureInfo).dontAnimate();
        request.into(new ImageViewDrawableTarget(this, this.mImageView));
    }

    public final void fitImageCenter() {
        PhotoView imageView = this.mImageView;
        // The null check covers calls made before onActivityCreated has found the view.
        if (imageView != null) {
            imageView.setScaleFitCenter(ImageView.ScaleType.FIT_CENTER);
        }
    }

    public static PhotoView getImageView(PictureGalleryFragment fragment) {
        return fragment.mImageView;
    }

    public static ProgressBar getProgressBar(PictureGalleryFragment fragment) {
        return fragment.progressBar;
    }
}
