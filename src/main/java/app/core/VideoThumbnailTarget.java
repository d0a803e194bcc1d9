/*
 * Glide target that receives a video thumbnail, saves its size on the moment item and resizes the
 * container from the screen width. Wider-than-tall bitmaps get a wide box; all others get a tall
 * box. The bitmap is then shown.
 */
package app.core;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class VideoThumbnailTarget extends CustomTarget<Bitmap> {

    final VideoMomentItem videoMomentItem;

    final RelativeLayout groupLayout;

    final ImageView thumbnail;

    public VideoThumbnailTarget(VideoMomentItem videoMomentItem, RelativeLayout groupLayout, ImageView thumbnail) {
        this.videoMomentItem = videoMomentItem;
        this.groupLayout = groupLayout;
        this.thumbnail = thumbnail;
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> typed) {
        // 重新设置当前视频的宽高
        Bitmap bitmap = resource;
        // Stores the bitmap's real size on the item so later code sees the current thumbnail's
        // dimensions.
        videoMomentItem.videoImgWidth = bitmap.getWidth();
        videoMomentItem.videoImgHeight = bitmap.getHeight();

        int width;
        int height;

        // Square bitmaps fail this test and take the tall branch.
        if (videoMomentItem.videoImgWidth > videoMomentItem.videoImgHeight) {
            int[] screenSize = new int[2];
            WindowManager windowManager = (WindowManager) videoMomentItem.context.getSystemService("window");
            screenSize[0] = windowManager.getDefaultDisplay().getWidth();
            screenSize[1] = windowManager.getDefaultDisplay().getHeight();
            // Screen width 1080 gives unit 108, so the box is 540 by 405.
            int unit = screenSize[0] / 10;
            width = unit * 5;
            height = unit * 15 / 4;
        } else {
            int[] screenSize = new int[2];
            WindowManager windowManager = (WindowManager) videoMomentItem.context.getSystemService("window");
            screenSize[0] = windowManager.getDefaultDisplay().getWidth();
            screenSize[1] = windowManager.getDefaultDisplay().getHeight();
            // Screen width 1080 gives unit 108, so the box is 324 by 432.
            int unit = screenSize[0] / 10;
            width = unit * 3;
            height = unit * 12 / 3;
        }

        // The cast requires groupLayout's parent to be a RelativeLayout.
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) groupLayout.getLayoutParams();
        params.width = width;
        params.height = height;
        groupLayout.setLayoutParams(params);

        thumbnail.setImageBitmap(bitmap);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {

    }
}
