/*
 * Keeps an account string given at construction; it has no accessor.
 */
package app.core;

public final class AccountHolder {
    private String account;

    public AccountHolder(String account) {
        this.account = account;
    }
}
