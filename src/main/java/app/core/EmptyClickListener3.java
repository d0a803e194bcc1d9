/*
 * Click listener for the conference entity detail screen whose handler does nothing when invoked.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.conference.view.activity.YHCConfEntityDeatailActivity;

public final class EmptyClickListener3 implements View.OnClickListener {
    final YHCConfEntityDeatailActivity activity;

    public EmptyClickListener3(YHCConfEntityDeatailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {}
}
