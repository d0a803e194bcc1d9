/*
 * Offers a freshly taken photo as a small bubble preview beside a chat footer. loadRecentImage
 * picks the first photo returned, skips it if it was offered already or is more than 30 seconds
 * old, records its path in SharedPreferences and decodes a reduced bitmap. showPopup then shows
 * that bitmap and schedules a dismissal 10 seconds later. The bitmap field is the shared gate:
 * showPopup does nothing while it is null, and dismissPopup and clearBitmap null it, so
 * loadRecentImage must run before each showing. PopupHandler lets any message on its looper
 * trigger showPopup.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.chatting.view.CCPChattingFooter2;

import java.util.ArrayList;

public final class RecentImagePopup {
    /**
     * Target bounds in pixels, used only to choose the decode sample size of a full-size photo.
     */
    public static final float DISPLAY_HEIGHT = 200.0f;
    public static final float DISPLAY_WIDTH = 200.0f;
    public static final String FILEKEY = "pic_path";
    public static final String FILENAME = "pic_path";
    private RecentPhotoTips.PhotoItem mRecentImage;

    public final class PopupHandler extends Handler {
        public PopupHandler(Looper looper) {
            super(looper);
        }

        @Override // android.os.Handler
        public final void handleMessage(Message message) {
            RecentImagePopup.this.showPopup();
        }
    }
    private Bitmap bitmap;
    private View alignView;
    private Context mContext;
    private View mContentView;
    private ImageView mImageView;
    private BubblePopupWindow mPopupWindow;
    private RecentImageListener mListener;
    private RecentPhotoTips mRecentPhotoTips;
    private View parent;
    private SharedPreferences mSharedPreferences;

    public RecentImagePopup(Context context, View parent, CCPChattingFooter2 alignView, RecentImageListener listener) {
        this.mImageView = null;
        this.bitmap = null;
        this.mRecentPhotoTips = new RecentPhotoTips(context);
        this.parent = parent;
        this.alignView = alignView;
        this.mContext = context;
        this.mListener = listener;
        // Mode 0 is Context.MODE_PRIVATE; this file holds just the path of the last photo offered,
        // under a key of the same name.
        this.mSharedPreferences = context.getSharedPreferences("pic_path", 0);
        View inflate = View.inflate(context, R.layout.ytx_chatting_footer_recent_image_bubble, null);
        this.mContentView = inflate;
        this.mImageView = (ImageView) inflate.findViewById(R.id.ytx_recent_image_iv);
        // -2 is WRAP_CONTENT for both sizes, and the transparent background set below is what lets
        // setOutsideTouchable close the bubble on a touch outside it.
        BubblePopupWindow popupWindow = new BubblePopupWindow(this.mContentView, -2, -2);
        this.mPopupWindow = popupWindow;
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        this.mPopupWindow.setOutsideTouchable(true);
        this.mContentView.setOnClickListener(new RecentImageClickListener(this));
    }

    public static RecentImageListener getListener(RecentImagePopup popup) {
        return popup.mListener;
    }

    public static BubblePopupWindow getPopupWindow(RecentImagePopup popup) {
        return popup.mPopupWindow;
    }

    public static RecentPhotoTips.PhotoItem getRecentImage(RecentImagePopup popup) {
        return popup.mRecentImage;
    }

    /**
     * Nulling the bitmap without dismissing makes the next showPopup a no-op until loadRecentImage
     * runs again.
     */
    public static void clearBitmap(RecentImagePopup popup) {
        popup.bitmap = null;
    }

    public final void dismissPopup() {
        BubblePopupWindow popupWindow = this.mPopupWindow;
        if (popupWindow != null) {
            this.bitmap = null;
            popupWindow.dismiss();
        }
    }

    // Loads a preview of the newest photo if it was taken within the last 30 seconds and not offered before.
    public final void loadRecentImage() {
        ArrayList<RecentPhotoTips.PhotoItem> photos = this.mRecentPhotoTips.getRecentPhotos();
        if (photos != null && !photos.isEmpty()) {
            RecentPhotoTips.PhotoItem photo = photos.get(0);
            this.mRecentImage = photo;
            // Only element 0 is considered, and mRecentImage is set even when the checks below
            // reject the photo.
            if (photo != null && !BackwardSupportUtil.isEmpty(photo.orignal)) {
                String string = this.mSharedPreferences.getString("pic_path", null);
                // time is compared with currentTimeMillis, so it is in milliseconds: a photo taken
                // 25 000 ms ago passes, one taken 31 000 ms ago is dropped, and so is any photo
                // whose path equals the stored one.
                if (this.mRecentImage.orignal.equals(string) || System.currentTimeMillis() - this.mRecentImage.time > 30000) {
                    this.bitmap = null;
                    return;
                }
                // The path is stored before decoding, so each photo is offered at most once, even
                // if decoding then fails and leaves bitmap null.
                SharedPreferences.Editor editor = this.mSharedPreferences.edit();
                if (editor != null) {
                    editor.putString("pic_path", this.mRecentImage.orignal).apply();
                }
                if (!BackwardSupportUtil.isEmpty(this.mRecentImage.thumbUrl)) {
                    this.bitmap = BitmapFactory.decodeFile(this.mRecentImage.thumbUrl);
                } else {
                    String path = this.mRecentImage.orignal;
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    // Example: a 4000x3000 photo gives ratios 20 and 15, so inSampleSize is 20; a
                    // 300x100 photo gives 2 and 1 and is decoded at full size, because subsampling
                    // needs both ratios above 1.
                    int widthRatio = (int) Math.ceil((double) (((float) options.outWidth) / DISPLAY_WIDTH));
                    int heightRatio = (int) Math.ceil((double) (((float) options.outHeight) / DISPLAY_HEIGHT));
                    if (widthRatio > 1 && heightRatio > 1) {
                        if (widthRatio > heightRatio) {
                            options.inSampleSize = widthRatio;
                        } else {
                            options.inSampleSize = heightRatio;
                        }
                    }
                    options.inJustDecodeBounds = false;
                    this.bitmap = BitmapFactory.decodeFile(path, options);
                    if (this.bitmap != null) {
                        Matrix matrix = new Matrix();
                        // The decoded image is then scaled to 70 percent, so a 200x150 decode
                        // becomes about 140x105.
                        matrix.setScale(0.7f, 0.7f);
                        Bitmap source = this.bitmap;
                        this.bitmap = Bitmap.createBitmap(source, 0, 0, source.getWidth(), this.bitmap.getHeight(), matrix, false);
                    }
                }
            }
        }
    }

    @SuppressLint({"NewApi"})
    public final void showPopup() {
        int i;
        if (this.mImageView != null && this.mRecentImage != null && this.bitmap != null && this.mPopupWindow != null && this.parent != null && this.alignView != null) {
            this.mImageView.setImageBitmap(this.bitmap);
            int height = this.alignView.getHeight();
            // Example: a 150 px footer, a 60 px status bar and a 120 px navigation bar give i =
            // 210 and a y offset of 330; a footer of 200 px or more gets no status bar term.
            if (height < 200) {
                i = height + ScreenUtil.getStatusBarHeight(this.mContext);
            } else {
                i = height;
            }
            // Gravity 85 is BOTTOM|RIGHT, so the bubble sits 10 px from the right edge and above
            // the navigation bar plus the footer offset.
            this.mPopupWindow.showAtLocation(this.parent, 85, 10, DemoUtils.getNavigationBarHeight(this.mContext) + i);
            // The delayed dismissal runs on the UI thread 10 000 ms after showing and also clears
            // the bitmap.
            ECHandlerHelper.postDelayedRunnOnUI(new Runnable() {
                @Override
                public final void run() {
                    RecentImagePopup.this.dismissPopup();
                }
            }, 10000);
        }
    }

    public interface RecentImageListener {
    }
}
