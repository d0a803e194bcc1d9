/*
 * Click listener bound to one ImageSelectorActivity; every click, from whatever view, is forwarded
 * to that activity's onButtonClick, and the clicked view itself is ignored.
 */
package app.core;

import android.view.View;

import cn.selrovel.imageselector.ImageSelectorActivity;

public final class ImageSelectorClickListener2 implements View.OnClickListener {

    public final ImageSelectorActivity activity;

    public ImageSelectorClickListener2(ImageSelectorActivity imageSelectorActivity) {
        this.activity = imageSelectorActivity;
    }

    @Override
    public void onClick(View view) {
        int i = ImageSelectorActivity.REQUEST_CODE;
        this.activity.onButtonClick();
    }
}
