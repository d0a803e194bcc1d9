/*
 * Opens MediasPreviewActivity from the picker at position 0, with the preview type taken from
 * ImageFolderManager's current media type.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.gallery.Configs;
import com.yuntongxun.plugin.gallery.MediasPreviewActivity;
import com.yuntongxun.plugin.gallery.PickerActivity;

/**
 * 点击预览
 */
public final class PreviewClickListener implements View.OnClickListener {
	private final PickerActivity activity;

	public PreviewClickListener(PickerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		Intent intent = new Intent(activity, MediasPreviewActivity.class);
		intent.putExtra(Configs.PREVIEW_POS, 0);
		// Media type 2 selects video and 1 selects picture; any other value sends no preview type.
		if (ImageFolderManager.getInstance().getMediaType() == 2) {
			intent.putExtra(Configs.PREVIEW_TYPE,Configs.PREVIEW_TYPE_VIDEO);
		} else if(ImageFolderManager.getInstance().getMediaType() == 1) {
			intent.putExtra(Configs.PREVIEW_TYPE,Configs.PREVIEW_TYPE_PICTURE );
		}
		// The result comes back to the picker's onActivityResult under request code 60011.
		activity.startActivityForResult(intent, 60011);
	}
}
