/*
 * Holds a reference to the conference detail activity and defines no behavior of its own.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.activity.YHCConfDetailActivity;

public final class ConfDetailHolder {

    final YHCConfDetailActivity activity;

    public ConfDetailHolder(YHCConfDetailActivity activity) {
        this.activity = activity;
    }
}
