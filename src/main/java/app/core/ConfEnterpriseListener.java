/*
 * Attaches a ConfEnterpriseActivity reference to a content-panel listener; no listener methods are
 * overridden here.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.activity.ConfEnterpriseActivity;

public final class ConfEnterpriseListener implements ConferenceContentPanel.ContentListener {
    public ConfEnterpriseListener(ConfEnterpriseActivity activity) {
        this.activity = activity;
    }

    final ConfEnterpriseActivity activity;
}
