/*
 * Hook called for a conference invite, receiving the view, host activity, conference info and a
 * member listener.
 */
package app.core;

import android.app.Activity;
import android.view.View;

/**
 * 会议邀请
 */
public interface ConfInviteCallback {

    void onConfInvite(View view, Activity ownerActivity, ConferenceInfo conferenceInfo, ConfMemberListener memberListener);

}
