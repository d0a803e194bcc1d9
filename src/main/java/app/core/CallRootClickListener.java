/*
 * A tap on the video call's background shows or hides its tool bar.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.voip.VoipVideoFragment;

public final class CallRootClickListener implements View.OnClickListener {

    final VoipVideoFragment fragment;

    public CallRootClickListener(VoipVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        VoipVideoFragment.toggleToolController(fragment);
    }
}
