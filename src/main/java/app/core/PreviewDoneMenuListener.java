/*
 * Done-menu handler for the media preview. It closes the preview with result -1, RESULT_OK, only
 * when the current mode's selection is non-empty, and always reports the click as consumed.
 */
package app.core;

import android.app.Activity;
import android.view.MenuItem;

import com.yuntongxun.plugin.gallery.Configs;
import com.yuntongxun.plugin.gallery.MediasPreviewActivity;

public final class PreviewDoneMenuListener implements MenuItem.OnMenuItemClickListener {

    final MediasPreviewActivity activity;

    public PreviewDoneMenuListener(MediasPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Video modes need at least one selected video, and picture modes at least one picture.
        // For example, PREVIEW_TYPE_PICTURE with no pictures selected leaves the screen open.
        if (MediasPreviewActivity.getPreviewType() != Configs.PREVIEW_TYPE_VIDEO && MediasPreviewActivity.getPreviewType() != Configs.PREVIEW_TYPE_VIDEO_ALL || ImageFolderManager.getInstance().getSelectedVideos().size() > 0) {
            if (MediasPreviewActivity.getPreviewType() != Configs.PREVIEW_TYPE_PICTURE && MediasPreviewActivity.getPreviewType() != Configs.PREVIEW_TYPE_PICTURE_ALL || ImageFolderManager.getInstance().getSelectedPictures().size() > 0) {
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
        return true;
    }
}
