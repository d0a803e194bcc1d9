/*
 * Shows one PictureInfo inside the gallery pager and picks one of three views based on the URL and
 * sender. An empty URL gets a generated placeholder bitmap in the zoomable view. A URL ending in
 * "gif" is loaded into a plain ImageView. A non-http URL from "localImage" is loaded into
 * show_local_iv. Any other URL is requested as a file and handed to PictureDownloadTarget. The
 * lifecycle order matters: onAttach captures the host's ZoomCallback, onCreate reads the
 * PictureInfo and the type, and onActivityCreated wires the views and starts loading. The static
 * accessors expose these fields to the drag, click and load listeners, which are built with this
 * fragment.
 */
package com.yuntongxun.plugin.gallery.picture;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.davemorrissey.labs.subscaleview.ImageViewState;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.yuntongxun.plugin.common.view.photoview.RXDragFrameLayout;
import com.yuntongxun.plugin.gallery.R;

import java.io.File;

import app.core.BasePresenter;
import app.core.DensityUtils;
import app.core.DiskCacheStrategy2;
import app.core.ExecutorHolder2;
import app.core.GifClickListener;
import app.core.GlideImageHelper;
import com.bumptech.glide.RequestBuilder;
import com.davemorrissey.labs.subscaleview.ImageSource;
import app.core.PictureDownloadTarget;
import app.core.PictureDragListener;
import app.core.PictureExitListener;
import app.core.PictureLongClickListener;
import app.core.PictureLongClickListener2;
import app.core.TextAvatarDrawable;
import app.core.ReceiverFragment;
import app.core.StringUtils2;
import app.core.ViewPictureClickListener;
import app.core.ViewPictureClickListener2;
import app.core.ZoomCallback;

public class PictureGalleryFragment extends ReceiverFragment
        implements ViewPictureActivity.ImageSizeProvider {
    public static final int DEFAULT_TYPE = 0;
    private static final String TAG = "RongXin.NewViewPictureFragment";
    private PictureInfo pictureInfo;
    private int type;
    private RXDragFrameLayout mViewContainer;
    private SubsamplingScaleImageView mImageView;
    private ImageView mWebGif;
    private ImageView mShowLocalIv;

    private ProgressBar progressBar;

    private ZoomCallback mOnAttachListener;
    private boolean mInterceptClick = false;

    public static boolean isInterceptClick(PictureGalleryFragment fragment) {
        return fragment.mInterceptClick;
    }

    public static void setInterceptClick(PictureGalleryFragment fragment, boolean interceptClick) {
        fragment.mInterceptClick = interceptClick;
    }

    public static PictureInfo getPictureInfo(PictureGalleryFragment fragment) {
        return fragment.pictureInfo;
    }

    public static int getType(PictureGalleryFragment fragment) {
        return fragment.type;
    }

    public static ProgressBar getProgressBar(PictureGalleryFragment fragment) {
        return fragment.progressBar;
    }

    public static SubsamplingScaleImageView getImageView(PictureGalleryFragment fragment) {
        return fragment.mImageView;
    }

    public static ZoomCallback getOnAttachListener(PictureGalleryFragment fragment) {
        return fragment.mOnAttachListener;
    }

    @Override
    public final int getImageHeight() {
        // Reports the view's bounds, not the bitmap's pixel size. This is the value
        // ViewPictureActivity.exitPreview uses to fit the exit animation.
        return this.mImageView.getHeight();
    }

    @Override
    public final int getImageWidth() {
        return this.mImageView.getWidth();
    }

    @Override
    public final BasePresenter getPresenter() {
        return null;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.gally_ytx_fragment_picture_gallery_new;
    }

    @Override
    public final void onActivityCreated(Bundle var1) {
        super.onActivityCreated(var1);
        this.mViewContainer = (RXDragFrameLayout) this.findViewById(R.id.image_container);
        this.mViewContainer = this.findViewById(R.id.image_container);
        this.mViewContainer.setOnDispatchTouchEventListener(new PictureDragListener(this));
        this.mViewContainer.setOnExitListener(new PictureExitListener(this));
        this.mImageView = (SubsamplingScaleImageView) this.findViewById(R.id.subscaleview);
        this.mWebGif = this.findViewById(R.id.web_gif);
        this.progressBar = (ProgressBar) this.findViewById(R.id.loading);

        mImageView.setVisibility(View.VISIBLE);
        // Zoom is limited to between 1x and 7x, and a double tap jumps straight to the 7x maximum.
        mImageView.setMinScale(1.0F);
        mImageView.setMaxScale(7.0F);
        mImageView.setDoubleTapZoomScale(7.0F);
        mImageView.setOnClickListener(new ViewPictureClickListener2(this));

        mWebGif.setOnClickListener(new GifClickListener(this));

        mWebGif.setOnLongClickListener(new PictureLongClickListener(this));
        mImageView.setOnLongClickListener(new PictureLongClickListener2(this));


        // Without a picture URL, a placeholder is drawn from the sender's nickname and account
        if (StringUtils2.isEmpty(pictureInfo.getUrl())) {
            String nickName = pictureInfo.getNickName();
            String fromAccount = pictureInfo.getFromAccount();
            TextAvatarDrawable createPlaceholder = GlideImageHelper.createPlaceholder(DensityUtils.dpToPx(48.0F), DensityUtils.dpToPx(200.0F), nickName, DensityUtils.dpToPx(200.0F), fromAccount);
            mImageView.setImage(ImageSource.bitmap(drawableToBitmap(createPlaceholder)), new ImageViewState(0, new PointF(0, 0), 0));
            return;
        }
        // Reached only with a non-empty URL. show_local_iv is looked up only here, so in the
        // placeholder case mShowLocalIv stays null.
        this.mImageView.setVisibility(View.VISIBLE);
        this.mWebGif.setVisibility(View.VISIBLE);
        this.mShowLocalIv = this.findViewById(R.id.show_local_iv);
        this.mShowLocalIv.setOnClickListener(new ViewPictureClickListener(this));
        // This is a case-sensitive suffix test, so ".gif" matches but ".GIF" falls through to the
        // later branches. GIFs bypass the zoomable view and go into mWebGif, which shows the
        // failure drawable if loading fails.
        if (pictureInfo.getUrl().endsWith("gif")) {
            this.mImageView.setVisibility(View.GONE);
            this.mShowLocalIv.setVisibility(View.GONE);
            RequestBuilder glideRequestBuilder=(RequestBuilder) com.bumptech.glide.Glide.with(PictureGalleryFragment.this).load(pictureInfo.getUrl()).diskCacheStrategy(DiskCacheStrategy2.CACHE_STRATEGY);
            ((RequestBuilder) glideRequestBuilder.error(R.drawable.circle_image_load_fail)).into(this.mWebGif);
        } else if (!pictureInfo.getUrl().startsWith("http") && "localImage".equals(pictureInfo.getFromAccount())) {
            this.mWebGif.setVisibility(View.GONE);
            this.mImageView.setVisibility(View.GONE);
            this.mShowLocalIv.setVisibility(View.VISIBLE);
            RequestBuilder glideRequestBuilder2 = (RequestBuilder) com.bumptech.glide.Glide.with(this.requireActivity()).load(pictureInfo.getUrl());
            glideRequestBuilder2.into(this.mShowLocalIv);
        } else {
            // Remote non-GIF pictures are requested as a File and passed to PictureDownloadTarget
            // (Glide delivers on the main thread), which leaves mImageView as the only visible image view.
            this.mWebGif.setVisibility(View.GONE);
            this.mShowLocalIv.setVisibility(View.GONE);
            RequestBuilder<File> requestBuilder = com.bumptech.glide.Glide.with(getActivity()).asFile().load(pictureInfo.getUrl());
            requestBuilder.into(new PictureDownloadTarget(this));
        }
    }

    @Override
    public final void onAttach(Context context) {
        // mOnAttachListener stays null if the host activity does not implement ZoomCallback.
        if (context instanceof ZoomCallback) {
            this.mOnAttachListener = (ZoomCallback) context;
        }
        super.onAttach(context);
    }

    @Override
    public final void onCreate(Bundle var1) {
        super.onCreate(var1);
        this.pictureInfo = getArguments().getParcelable("PICTURE_INFO");
        // The type comes from the host activity's intent rather than the fragment's arguments, so
        // every page shares it. It defaults to DEFAULT_TYPE (0) when the extra is missing.
        this.type = getActivity().getIntent().getIntExtra("extra_type", DEFAULT_TYPE);
    }

    /**
     * Renders the drawable at its intrinsic size into a new ARGB_8888 bitmap. Its bounds are set
     * to the full bitmap so it fills the bitmap exactly. Bitmap.createBitmap throws if the
     * intrinsic width or height is zero or negative.
     */
    public static Bitmap drawableToBitmap(TextAvatarDrawable drawable) {
        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
