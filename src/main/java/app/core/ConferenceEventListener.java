/*
 * Receives every conference event that ConferenceService reports besides its UI stub: the event
 * code (ConfEventCodes) and the accounts it concerns (members that joined, left, were invited,
 * spoke ...). A call or member screen sets itself with ConferenceService.setListener while shown.
 */
package app.core;

import com.yuntongxun.ecsdk.ECAccountInfo;

import java.util.ArrayList;

public interface ConferenceEventListener {
    void onConferenceEvent(int type, ArrayList<ECAccountInfo> members);
}
