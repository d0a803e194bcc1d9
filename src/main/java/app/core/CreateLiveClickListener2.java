/*
 * Click listener that opens the live-creation screen, using the fragment's context to build the
 * intent and the fragment to start it.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.live.ui.activity.CreateLiveActivity;

public final class CreateLiveClickListener2 implements View.OnClickListener {
    final LiveChannelFragment fragment;

    public CreateLiveClickListener2(LiveChannelFragment liveChannelFragment) {
        this.fragment = liveChannelFragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getContext(), CreateLiveActivity.class);
        fragment.startActivity(intent);
    }
}
