/*
 * Forwards switch changes on the create-conference screen to CreateConferenceFragment's open-voice
 * setting.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.fragment.CreateConferenceFragment;
import com.yuntongxun.plugin.conference.view.widget.SwitchButton;

public final class ConferenceSwitchListener implements SwitchButton.OnSwitchChangedListener {
    final CreateConferenceFragment conferenceFragment;

    public ConferenceSwitchListener(CreateConferenceFragment conferenceFragment1) {
        this.conferenceFragment = conferenceFragment1;
    }

    @Override
    public final void onSwitchChanged(SwitchButton button, boolean checked) {
        // The value is inverted: a checked switch sets open voice to false, and an unchecked one
        // sets it to true.
        CreateConferenceFragment.setOpenVoice(conferenceFragment, !checked);
    }
}
