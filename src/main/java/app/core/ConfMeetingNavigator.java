/*
 * Opens a conference meeting from a context and a string argument.
 */
package app.core;

import android.content.Context;

public interface ConfMeetingNavigator {
    void goToConfMeeting(Context context, String str);
}
