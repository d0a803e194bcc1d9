/*
 * Body of the request that adds a user to a shared-location room, by room number.
 */
package app.core;

public class JoinRoomRequest {
    public String userName;
    public String locationRoomNo;
}
