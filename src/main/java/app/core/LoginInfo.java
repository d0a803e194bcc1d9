/*
 * Carries a single login identifier, with no accessors here.
 */
package app.core;

public final class LoginInfo {
    private String loginId;

    public LoginInfo(String loginId) {
        this.loginId = loginId;
    }
}
