/*
 * A plain record of an account name, its type and a list of attention accounts. The constructor
 * keeps the caller's list reference, not a copy.
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public final class AccountInfo {
    private String account;
    private List<String> attentionAccounts;
    private String type;

    public AccountInfo(String account, String type, ArrayList<String> attentionAccounts) {
        this.account = account;
        this.attentionAccounts = attentionAccounts;
        this.type = type;
    }
}
