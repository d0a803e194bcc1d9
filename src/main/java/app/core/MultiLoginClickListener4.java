/*
 * Click listener that sends every click, whichever view was clicked, to
 * MultiLoginActivity.handleActionClick for the activity it holds.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.chatting.MultiLoginActivity;

public final class MultiLoginClickListener4 implements View.OnClickListener {

    public MultiLoginClickListener4(MultiLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        MultiLoginActivity.showMuteDialog(this.activity);
    }

    final MultiLoginActivity activity;
}
