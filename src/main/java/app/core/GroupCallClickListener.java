/*
 * Starts a group video meeting from a group chat with the members picked on the chat screen.
 */
package app.core;

import android.app.Activity;

public interface GroupCallClickListener {
    void startGroupCall(Activity activity, String groupId, String[] members);
}
