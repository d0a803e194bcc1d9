/*
 * Toggles selection of the image currently shown in the preview pager, then has the activity
 * refresh its selection state.
 */
package app.core;

import android.view.View;

import cn.selrovel.imageselector.PreviewActivity;
import cn.selrovel.imageselector.entry.Image;

import java.util.ArrayList;

/**
 * 图片预览点击监听器
 */
public final class PreviewClickListener2 implements View.OnClickListener {
    public final PreviewActivity activity;

    public PreviewClickListener2(PreviewActivity previewActivity) {
        this.activity = previewActivity;
    }

    @Override
    public void onClick(View view) {
        PreviewActivity previewActivity = activity;
        int currentItem = previewActivity.viewPager.getCurrentItem();
        ArrayList<Image> arrayList = previewActivity.images;
        // Guards against a missing list and against a pager index at or past the list end.
        if (arrayList != null && arrayList.size() > currentItem) {
            Image image = previewActivity.images.get(currentItem);
            // A selected image is deselected. Otherwise single-select mode replaces the whole
            // selection, and multi-select adds only while below maxCount, where 0 or less means no
            // limit; e.g. with maxCount 9 and 9 already selected the tap changes nothing, though
            // updateSelectState still runs.
            if (previewActivity.selectedImages.contains(image)) {
                previewActivity.selectedImages.remove(image);
            } else if (previewActivity.singleSelect) {
                previewActivity.selectedImages.clear();
                previewActivity.selectedImages.add(image);
            } else if (previewActivity.maxCount <= 0 || previewActivity.selectedImages.size() < previewActivity.maxCount) {
                previewActivity.selectedImages.add(image);
            }
            previewActivity.updateSelectState(image);
        }
    }
}
