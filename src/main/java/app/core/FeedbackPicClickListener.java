/*
 * Handles taps on the feedback picture grid of a SettingFeedBackActivity. A position equal to the
 * number of selected pictures opens the activity's context menu. Any other position opens
 * PictureGalleryPagerActivity with the whole selected list and the tapped index.
 */
package app.core;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.yuntongxun.plugin.login.pcenter.PictureGalleryPagerActivity;
import com.yuntongxun.plugin.login.pcenter.SettingFeedBackActivity;

public final class FeedbackPicClickListener implements AdapterView.OnItemClickListener {
    final SettingFeedBackActivity activity;

    public FeedbackPicClickListener(SettingFeedBackActivity settingFeedBackActivity) {
        activity = settingFeedBackActivity;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l) {
        // The item after the last picture is the "add" entry
        if (i == SettingFeedBackActivity.getSelectedPicList(activity).size()) {
            // For example, with 3 selected pictures, positions 0 to 2 open the gallery and
            // position 3 lands here.
            activity.openContextMenu(view);
        } else {
            Intent intent = new Intent(activity, PictureGalleryPagerActivity.class);
            intent.putStringArrayListExtra("select_feedback_pics", SettingFeedBackActivity.getSelectedPicList(activity));
            intent.putExtra("position", i);
            // Request code 2 lets the activity's onActivityResult tell the gallery's result apart
            // from other results.
            activity.startActivityForResult(intent, 2);
        }
    }
}
