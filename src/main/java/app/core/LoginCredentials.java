/*
 * Holds an account, password and company id and renders itself as JSON through JsonSerializer, so
 * the toString output includes the password.
 */
package app.core;


public final class LoginCredentials {
    private String account;
    private String password;
    private String companyId;

    public LoginCredentials(String account, String password, String companyId) {
        this.account = account;
        this.password = password;
        this.companyId = companyId;
    }

    @Override
    public final String toString() {
        return new JsonSerializer().toJson(this);
    }
}
