/*
 * Mutable holder for four account strings: company id, account, app id and type. The constructor
 * takes them in the order compId, account, appId, type. Getters and setters read and replace each
 * field with no checks, so null values pass through unchanged.
 */
package app.core;

public class AccountInfo2 {


    private String compId;
    private String account;
    private String appId;
    private String type;

    public AccountInfo2(String compId, String account, String appId, String type) {
        this.account = account;
        this.compId = compId;
        this.appId = appId;
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public String getAppId() {
        return appId;
    }

    public String getCompId() {
        return compId;
    }

    public String getType() {
        return type;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCompId(String compId) {
        this.compId = compId;
    }

    public void setType(String type) {
        this.type = type;
    }
}
