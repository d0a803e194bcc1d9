/*
 * The red-packet session of the app: the group-member loader that the messenger installs when a
 * group red packet is opened (RedPacketImpl), from which the member picker takes the members. No
 * loader means the picker's members row stays hidden.
 */
package app.core;

public final class SessionManager {
    private static final SessionManager INSTANCE = new SessionManager();

    public GroupMemberLoader groupMemberLoader;

    private SessionManager() {
    }

    public static SessionManager getInstance() {
        return INSTANCE;
    }
}
