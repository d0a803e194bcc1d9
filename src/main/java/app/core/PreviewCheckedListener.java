/*
 * Writes the checked state of a RippleChoiceView to preferences under
 * MediasPreviewActivity.IS_LOCAL_PHOTO each time it changes.
 */
package app.core;

import com.yuntongxun.plugin.gallery.MediasPreviewActivity;
import com.yuntongxun.plugin.gallery.ui.ImagePreviewActivity;
import com.yuntongxun.plugin.gallery.widget.RippleChoiceView;

public final class PreviewCheckedListener implements RippleChoiceView.OnCheckedChangeListener {
    final ImagePreviewActivity activity;

    public PreviewCheckedListener(ImagePreviewActivity imagePreviewActivity) {
        this.activity = imagePreviewActivity;
    }

    @Override
    public final void onCheckedChanged(RippleChoiceView rippleChoiceView, boolean isChecked) {
        // Each change overwrites the earlier value, so only the latest checked state is kept.
        PreferenceHelper.createEditor().putBoolean(MediasPreviewActivity.IS_LOCAL_PHOTO, isChecked).commit();
    }
}
