/*
 * On a click, logs the event, flips which video the fragment shows at maximum size by inverting
 * its current flag, then has the fragment attach its GL view again.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.voip.VoipVideoFragment;

public final class MovableVideoClickListener implements View.OnClickListener {
    final VoipVideoFragment fragment;

    public MovableVideoClickListener(VoipVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Logger6.logInfoTagged(VoipVideoFragment.TAG, "MovableVideoView onClick.");
        VoipVideoFragment.setMaxSizeRemote(this.fragment, !VoipVideoFragment.isMaxSizeRemote(this.fragment));
        this.fragment.attachGlView();
    }
}
