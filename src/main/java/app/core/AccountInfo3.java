/*
 * Holds an account name whose sync time starts as an empty string.
 */
package app.core;

public final class AccountInfo3 {
    private String account;
    private String synctime;

    public AccountInfo3(String account) {
        this.account = account;
        this.synctime = "";
    }
}
