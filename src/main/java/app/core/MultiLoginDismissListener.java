/*
 * Click listener that dismisses the multi-login activity's popup window, fetched through a static
 * accessor on every click.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.ui.chatting.MultiLoginActivity;

public final class MultiLoginDismissListener implements View.OnClickListener {
    final MultiLoginActivity activity;

    public MultiLoginDismissListener(MultiLoginActivity multiloginactivity) {
        activity = multiloginactivity;
    }

    @Override
    public void onClick(View view) {
        MultiLoginActivity.getPopupWindow(activity).dismiss();
    }
}
