/*
 * Click listener of the recorded-lives tab's start button: opens the live-creation screen from
 * the fragment.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.live.ui.activity.CreateLiveActivity;

public final class StartLiveClickListener implements View.OnClickListener {
    final LiveDemandFragment fragment;

    public StartLiveClickListener(LiveDemandFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent(fragment.getContext(), CreateLiveActivity.class));
    }
}
