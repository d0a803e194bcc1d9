/*
 * Body of the request that opens a shared-location room: the creator, and either the peer's
 * account (one-to-one chat) or the group id (group chat); the other one is sent empty.
 */
package app.core;

public class CreateRoomRequest {
    public String creator;
    public String userName;
    public String groupId;
}
