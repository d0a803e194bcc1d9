/*
 * Click listener holding a GridConferenceActivity; its onClick body is empty, so clicks on the
 * attached view trigger nothing here.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.view.activity.GridConferenceActivity;

public final class GridConferenceClickListener implements View.OnClickListener {

    final GridConferenceActivity gridActivity;

    public GridConferenceClickListener(GridConferenceActivity activity) {
        gridActivity = activity;
    }

    @Override
    public void onClick(View v) {
    }

}
