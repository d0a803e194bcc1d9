/*
 * ConfMembersActivity set as ConferenceService's cloud (hardware) room member screen while it is
 * shown; it keeps the screen so the service knows which member screen is open.
 */
package app.core;

import com.yuntongxun.plugin.conference.view.activity.ConfMembersActivity;

public final class CloudMemberListenerImpl implements CloudMemberListener {
    final ConfMembersActivity activity;

    public CloudMemberListenerImpl(ConfMembersActivity activity) {
        this.activity = activity;
    }
}
