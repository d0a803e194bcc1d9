/*
 * Answers the chat plugin's questions about an account or group: is the account a friend, is the
 * group dismissed, has the user joined the group.
 */
package app.core;

public interface QueryStatusListener {
    boolean onQueryIsFriends(String account);

    boolean onQueryIsHasGroup(String groupId);

    boolean onQueryIsJoinGroup(String groupId);
}
