/*
 * Pairs an account string with an app id string, both fixed at construction.
 */
package app.core;

public final class AccountCredentials {
    private String account;
    private String appId;

    public AccountCredentials(String account, String appId) {
        this.account = account;
        this.appId = appId;
    }
}
