/*
 * Holds an account and its friend accounts. The list is kept as passed in, not copied.
 */
package app.core;

import java.util.List;

public final class AccountFriends {
    private final String account;
    private final List<String> friendAccounts;

    public AccountFriends(String account, List<String> friendAccounts) {
        this.account = account;
        this.friendAccounts = friendAccounts;
    }
}
