/*
 * Mutable holder of three public strings with no logic: location, locationRoomNo and userName.
 */
package app.core;

public class LocationInfo {
    public String location;
    public String locationRoomNo;
    public String userName;
}
