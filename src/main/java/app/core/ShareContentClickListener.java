/*
 * Tap on the content area of ShareUrlActivity (around the title and description fields): hides
 * the soft keyboard, as the screen's other taps outside the inputs do.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.linkshare.activity.ShareUrlActivity;

public final class ShareContentClickListener implements View.OnClickListener {
    final ShareUrlActivity activity;

    public ShareContentClickListener(ShareUrlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.hideSoftKeyboard();
    }
}
