/*
 * Contract for fetching a group's members through a callback and for drawing a group avatar.
 */
package app.core;

import android.widget.ImageView;

public interface GroupMemberLoader {

    void getGroupMember(String groupId, GroupMemberCallback callback);

    void showGroupAvatar(ImageView avatar);
}
