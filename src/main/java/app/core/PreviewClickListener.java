/*
 * Click handler of two preview buttons. For a gallery image it first resets the fragment's image
 * to its fitted size, then calls F2 on the hosting activity, but only when that activity is an
 * ECImageGalleryPagerActivity2. For the media picker it opens MediasPreviewActivity at position 0,
 * with the preview type taken from ImageFolderManager's current media type.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.gallery.Configs;
import com.yuntongxun.plugin.gallery.MediasPreviewActivity;
import com.yuntongxun.plugin.gallery.PickerActivity;
import com.yuntongxun.plugin.im.ui.chatting.ECImageGalleryPagerActivity2;

public final class PreviewClickListener implements View.OnClickListener {
    final ImageGalleryFragment fragment;
    private final PickerActivity activity;

    public PreviewClickListener(ImageGalleryFragment fragment) {
        this.fragment = fragment;
        this.activity = null;
    }

    /**
     * 点击预览
     */
    public PreviewClickListener(PickerActivity activity) {
        this.fragment = null;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.activity != null) {
            Intent intent = new Intent(activity, MediasPreviewActivity.class);
            intent.putExtra(Configs.PREVIEW_POS, 0);
            // Media type 2 selects video and 1 selects picture; any other value sends no preview type.
            if (ImageFolderManager.getInstance().getMediaType() == 2) {
                intent.putExtra(Configs.PREVIEW_TYPE, Configs.PREVIEW_TYPE_VIDEO);
            } else if (ImageFolderManager.getInstance().getMediaType() == 1) {
                intent.putExtra(Configs.PREVIEW_TYPE, Configs.PREVIEW_TYPE_PICTURE);
            }
            // The result comes back to the picker's onActivityResult under request code 60011.
            activity.startActivityForResult(intent, 60011);
            return;
        }
        this.fragment.fitCenter();
        if (this.fragment.getActivity() != null && (this.fragment.getActivity() instanceof ECImageGalleryPagerActivity2)) {
            ((ECImageGalleryPagerActivity2) this.fragment.getActivity()).finishPreview();
        }
    }
}
