/*
 * Body of the request for the members of a shared-location room: the room number, and a user
 * name that filters the list (empty for all members).
 */
package app.core;

public class MemberListRequest {
    public String userName;
    public String locationRoomNo;
}
