/*
 * Switch listener that turns a conference mode on or off, but ignores one change when the
 * fragment's toggle state is 1.
 */
package app.core;

import android.widget.CompoundButton;

import com.yuntongxun.plugin.common.view.ConfSettingItem;

public final class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ConferenceRunningFragment fragment;
    final ConfSettingItem wbssLock;

    public SwitchCheckListener(ConferenceRunningFragment fragment, ConfSettingItem item) {
        this.fragment = fragment;
        this.wbssLock = item;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // When the state is 1, the event is swallowed once and the state reset to 0. The next
        // change then reaches setConfMode.
        if (ConferenceRunningFragment.getToggleState(fragment) == 1) {
            ConferenceRunningFragment.setToggleState(fragment, 0);
        } else {
            // Passes the new checked value with fixed arguments 2 and 3 and the item, as
            // setConfMode expects.
            fragment.setConfMode(z, 2, 3, wbssLock);
        }
    }
}
