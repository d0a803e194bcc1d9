/*
 * Shows the image whose path comes in the image_path extra in a zoomable
 * SubsamplingScaleImageView, with scale limited to the range 1 to 7 and double tap zooming
 * straight to 7. Decoding is posted to a background thread as an ImageDecodeTask. The static
 * getters and setBitmap expose the bitmap, view, path and handler to such helpers, and
 * mCoreHandler's callback puts whatever bitmap is stored into the view. The send button returns
 * the path with RESULT_OK. The original-image toggle starts from the IS_LOCAL_PHOTO preference and
 * reports its changes to PreviewCheckedListener.
 */
package com.yuntongxun.plugin.gallery.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.menu.ActionMenuItem;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.gallery.MediasPreviewActivity;
import com.yuntongxun.plugin.gallery.R;
import com.yuntongxun.plugin.gallery.widget.RippleChoiceView;

import app.core.ImageDecodeTask;
import app.core.ImageLoadHandler;
import com.davemorrissey.labs.subscaleview.ImageSource;
import app.core.PreviewCheckedListener;

public class ImagePreviewActivity extends ECSuperActivity {

    private static final String TAG = "RongXin.ImagePreviewActivity";
    private SubsamplingScaleImageView mImageView;
    /**
     * Assigned from outside through setBitmap, read by onImageLoaded and recycled in onDestroy.
     */
    private Bitmap bitmap;
    /**
     * Starts empty, is filled from the intent and is returned unchanged by the send button.
     */
    private String path = "";
    private RippleChoiceView ytx_original;

    /**
     * onImageLoaded wraps the current bitmap, so setBitmap has to run before the handler reports a
     * load.
     */
    private ImageLoadHandler mCoreHandler = new ImageLoadHandler(new ImageLoadHandler.ImageLoadCallback() {

        @Override
        public void onImageLoaded() {
            mImageView.setImage(ImageSource.bitmap(bitmap));
            mImageView.invalidate();
        }
    });

    @Override
    public final int getLayoutId() {
        return R.layout.ytx_image_preview;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle("");
        setNavigationOnClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem item) {
                setResult(RESULT_CANCELED);
                finish();
                return false;
            }
        });
        setActionMenuItem(0, this.getString(com.yuntongxun.plugin.common.R.string.app_send), new MenuItem.OnMenuItemClickListener() {
            @Override
            public final boolean onMenuItemClick(MenuItem item) {
                Intent data = new Intent();
                data.putExtra("data", path);
                setResult(RESULT_OK, data);
                finish();
                return false;
            }
        }, ActionMenuItem.ActionType.BUTTON);
        // getExtras() has to be non-null; a missing or empty path finishes the screen before any
        // view or decode task is set up.
        path = getIntent().getExtras().getString("image_path");
        if (TextUtils.isEmpty(path)) {
            finish();
            return;
        }

        ytx_original = (RippleChoiceView) findViewById(R.id.ytx_original_check);
        mImageView = (SubsamplingScaleImageView) findViewById(R.id.subscaleview);
        mImageView.setMinScale(1f);
        mImageView.setMaxScale(7f);
        mImageView.setDoubleTapZoomScale(7f);
        // Decoding runs off the UI thread; the result reaches the view later through mCoreHandler.
        new ECHandlerHelper().postRunnOnThead(new ImageDecodeTask(ImagePreviewActivity.this));

        // Defaults to false when the preference was never written.
        boolean isLocalPicture = AppMgr.getPreferences().getBoolean(MediasPreviewActivity.IS_LOCAL_PHOTO, false);
        ytx_original.setmChecked(isLocalPicture);
        ytx_original.setOnCheckedChangeListener(new PreviewCheckedListener(ImagePreviewActivity.this));
    }

    public static Bitmap getBitmap(ImagePreviewActivity act) {
        return act.bitmap;
    }

    public static void setBitmap(ImagePreviewActivity act, Bitmap input) {
        act.bitmap = input;
    }

    public static SubsamplingScaleImageView getImageView(ImagePreviewActivity act) {
        return act.mImageView;
    }

    public static String getImagePath(ImagePreviewActivity act) {
        return act.path;
    }

    public static ImageLoadHandler getCoreHandler(ImagePreviewActivity act) {
        return act.mCoreHandler;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // The null check covers an early finish where nothing was decoded, and the isRecycled
        // check keeps the bitmap from being recycled twice.
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
    }
}
