/*
 * Opens the preview screen with every image the selector's adapter currently holds, starting at
 * the first image.
 */
package app.core;

import android.view.View;

import cn.selrovel.imageselector.ImageSelectorActivity;

import java.util.ArrayList;

public final class SelectAllClickListener implements View.OnClickListener {
    public final ImageSelectorActivity activity;

    public SelectAllClickListener(ImageSelectorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The preview gets its own list, so later changes to the adapter's list do not change the
        // list the preview was opened with.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.activity.adapter.images);
        this.activity.openPreview(arrayList, 0);
    }
}
