/*
 * Mutable pair of a user name and a session string, both initially null.
 */
package app.core;

public class UserSessionInfo {

    public String userName;
    public String session;

}
