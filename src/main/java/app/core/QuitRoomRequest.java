/*
 * Body of the request that takes a user out of a shared-location room, by room number.
 */
package app.core;

public class QuitRoomRequest {
    public String userName;
    public String locationRoomNo;
}
