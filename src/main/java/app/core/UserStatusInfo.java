/*
 * Mutable holder for a user's name, type and state strings, which the shown code only writes
 * through setters.
 */
package app.core;

public class UserStatusInfo {

    private String userName;
    private String type;
    private String state;

    public final void setState(String state) {
        this.state = state;
    }

    public final void setType(String type) {
        this.type = type;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }
}
