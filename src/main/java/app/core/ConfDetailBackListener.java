/*
 * Finishes YHCConfEntityDeatailActivity when clicked, which returns to the screen below it on the
 * back stack.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.view.activity.YHCConfEntityDeatailActivity;

public final class ConfDetailBackListener implements View.OnClickListener {

    final YHCConfEntityDeatailActivity activity;

    public ConfDetailBackListener(YHCConfEntityDeatailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
