package app.core;

import android.widget.CompoundButton;

import com.yuntongxun.plugin.common.view.ConfSettingItem;

/**
 * Turns a conference setting switch into a mode change on the running fragment. Checks that the
 * fragment marks with toggle state 1 are skipped once.
 */
public final class ConfSettingCheckListener implements CompoundButton.OnCheckedChangeListener {
    final ConferenceRunningFragment fragment;
    final ConfSettingItem wbss_mark_lock;

    public ConfSettingCheckListener(ConferenceRunningFragment runningFragment, ConfSettingItem confSettingItem) {
        fragment = runningFragment;
        wbss_mark_lock = confSettingItem;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // State 1 swallows exactly one change and resets to 0, so the next toggle by the user goes
        // through to setConfMode.
        if (ConferenceRunningFragment.getToggleState(fragment) == 1) {
            ConferenceRunningFragment.setToggleState(fragment, 0);
            return;
        }
        fragment.setConfMode(isChecked, 4, 5, wbss_mark_lock);
    }
}
