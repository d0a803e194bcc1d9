/*
 * Holds a company ID, account and department ID set once in the constructor; any of the three may
 * be null.
 */
package app.core;

public final class LoginRequestParams {
    private Integer compId;
    private String account;
    private Integer departId;

    public LoginRequestParams(Integer compId, String account, Integer departId) {
        this.compId = compId;
        this.account = account;
        this.departId = departId;
    }
}
