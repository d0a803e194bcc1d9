/*
 * Forwards every click to CreateLiveActivity.createLive for the activity given at construction,
 * whichever view was clicked.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.live.ui.activity.CreateLiveActivity;

public final class CreateLiveClickListener implements View.OnClickListener {
    final CreateLiveActivity activity;

    public CreateLiveClickListener(CreateLiveActivity createLiveActivity) {
        this.activity = createLiveActivity;
    }

    @Override
    public final void onClick(View view) {
        CreateLiveActivity.createLive(this.activity);
    }
}
