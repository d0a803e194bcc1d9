/*
 * On click, moves focus to the share-content input of PublishMomentActivity and then opens the
 * soft keyboard.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.circle.PublishMomentActivity;

public final class PublishMomentClickListener2 implements View.OnClickListener {

    final PublishMomentActivity activity;

    public PublishMomentClickListener2(PublishMomentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Focus is set first, so the keyboard opened next has the share-content field as its
        // target.
        PublishMomentActivity.getShareContent(activity).requestFocus();
        activity.showSoftKeyboard();
    }
}
