/*
 * Holds an account name and company id and renders both as JSON through JsonSerializer in
 * toString.
 */
package app.core;


public final class AccountInfo4 {
    private String account;

    private String companyId;

    public AccountInfo4(String account, String companyId) {
        this.account = account;
        this.companyId = companyId;
    }

    @Override
    public final String toString() {
        return (new JsonSerializer()).toJson(this);
    }
}
