/*
 * Mutable holder for a user's id and name, each set through its own setter.
 */
package app.core;

public class UserSession {
    private String id;

    private String userName;

    public final void setId(String id) {
        this.id=id;
    }

    public final void setUserName(String userName) {
        this.userName=userName;
    }


}
