/*
 * Video switch of the create-conference page: whether members join with their camera on.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.fragment.CreateConferenceFragment;
import com.yuntongxun.plugin.conference.view.widget.SwitchButton;

public final class VideoSwitchListener implements SwitchButton.OnSwitchChangedListener {
    private final CreateConferenceFragment fragment;

    public VideoSwitchListener(CreateConferenceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSwitchChanged(SwitchButton button, boolean isChecked) {
        CreateConferenceFragment.setOpenVideo(fragment, isChecked);
    }
}
