/*
 * Closes the multi-login screen by finishing the activity it was given when its view is clicked.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.chatting.MultiLoginActivity;

public final class MultiLoginCloseListener implements View.OnClickListener {
    final MultiLoginActivity activity;

    public MultiLoginCloseListener(MultiLoginActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
