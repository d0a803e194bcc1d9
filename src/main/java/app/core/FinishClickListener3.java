/*
 * Closes the image selector activity it was built with, no matter which view was clicked.
 */
package app.core;

import android.view.View;

import cn.selrovel.imageselector.ImageSelectorActivity;

public final class FinishClickListener3 implements View.OnClickListener {
    public final ImageSelectorActivity activity;

    public FinishClickListener3(ImageSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
