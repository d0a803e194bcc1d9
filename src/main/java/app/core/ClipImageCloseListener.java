/*
 * Click listener that closes the image clipping activity it was built with by calling finish; it
 * sets no result and does no other cleanup.
 */
package app.core;

import android.view.View;

import cn.selrovel.imageselector.ClipImageActivity;

public final class ClipImageCloseListener implements View.OnClickListener {
    public final ClipImageActivity activity;

    public ClipImageCloseListener(ClipImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
