/*
 * Select/cancel toggle of the document library: enters selection mode when the list is in normal
 * mode and leaves it otherwise.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.view.activity.DocumentLibraryActivity;

public final class SelectClickListener implements View.OnClickListener {
    private final DocumentLibraryActivity activity;

    public SelectClickListener(DocumentLibraryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // isSelect is true while the list is NOT in selection mode.
        activity.setSelectMode(DocumentLibraryActivity.isSelect(activity));
    }
}
