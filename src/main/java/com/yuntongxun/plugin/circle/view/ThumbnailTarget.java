/*
 * Receives the video thumbnail for a MomentDetailHeadView, records the bitmap size on the view,
 * resizes the video group layout to a share of the screen width chosen by orientation, then shows
 * the bitmap. It is created in the header's type 6 branch and reaches the context and group layout
 * through the header's static accessors.
 */
package com.yuntongxun.plugin.circle.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public final class ThumbnailTarget extends CustomTarget<Bitmap> {

    public ThumbnailTarget(MomentDetailHeadView momentDetailHeadView) {
        super();
        this.owner = momentDetailHeadView;
    }

    final MomentDetailHeadView owner;

    @Override
    public final void onResourceReady(Bitmap obj, Transition<? super Bitmap> typed) {
        // The delivered object must be a Bitmap, matching how the header builds the request.
        Bitmap it = obj;
        this.owner.videoImgWidth = it.getWidth();
        this.owner.videoImgHeight = it.getHeight();
        int imgWidth = this.owner.videoImgWidth;
        int imgHeight = this.owner.videoImgHeight;
        int width;
        int height;
        // Only strictly wider images take the landscape branch; a square image takes the other
        // one.
        if (imgWidth > imgHeight) {
            MomentDetailHeadView momentDetailHeadView = this.owner;
            int[] dimen = new int[2];
            WindowManager systemService = (WindowManager) MomentDetailHeadView.getHostContext(momentDetailHeadView).getSystemService(Context.WINDOW_SERVICE);
            dimen[0] = systemService.getDefaultDisplay().getWidth();
            dimen[1] = systemService.getDefaultDisplay().getHeight();
            // Both sizes come from tenths of the screen width, with integer division at each step:
            // a 1080 px wide screen gives 540 by 405.
            width = (dimen[0] / 10) * 5;
            height = (dimen[0] / 10) * 15 / 4;
        } else {
            MomentDetailHeadView momentDetailHeadView2 = this.owner;
            int[] dimen2 = new int[2];
            WindowManager systemService2 = (WindowManager) MomentDetailHeadView.getHostContext(momentDetailHeadView2).getSystemService(Context.WINDOW_SERVICE);
            dimen2[0] = systemService2.getDefaultDisplay().getWidth();
            dimen2[1] = systemService2.getDefaultDisplay().getHeight();
            // Same base, narrower and taller: a 1080 px wide screen gives 324 by 432.
            width = (dimen2[0] / 10) * 3;
            height = (dimen2[0] / 10) * 12 / 3;
        }
        // The params are changed and set back so the new size takes effect; the group layout
        // exists only when the header was built for type 6.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) MomentDetailHeadView.getGroupLayout(owner).getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;
        MomentDetailHeadView.getGroupLayout(owner).setLayoutParams(layoutParams);
        owner.thumbnail.setImageBitmap(it);
    }

    /**
     * Left empty; the thumbnail keeps the last bitmap it was given.
     */
    @Override
    public final void onLoadCleared(Drawable drawable) {
    }
}
