/*
 * Opens the details of the meeting a notice is about.
 */
package app.core;

import android.content.Context;

public interface MeetingNewsListener {

    void startMeetingDetail(Context context, String meetingNumber);
}
