/*
 * Sets the picker activity's title to the bucket name of the folder picked in the gallery folder
 * list, reaching the title through PickerActivity.getTitleView.
 */
package app.core;

import com.yuntongxun.plugin.gallery.PickerActivity;
import com.yuntongxun.plugin.gallery.ui.ImageFolderMgrView;

public final class ImageFolderSelectListener implements ImageFolderMgrView.FolderCallback {
    final PickerActivity activity;

    public ImageFolderSelectListener(PickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFolderSelected(GalleryData.FolderInfo folderInfo) {
        PickerActivity.getTitleView(this.activity).setText(folderInfo.bucketName);
    }
}
