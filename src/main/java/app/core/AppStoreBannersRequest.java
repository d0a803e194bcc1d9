/*
 * Body of the work store's request for its banners: who asks (account) and the banner type, as
 * the server's texts.
 */
package app.core;

public class AppStoreBannersRequest {
    private final String account;
    private final String type;

    public AppStoreBannersRequest(String account, String type) {
        this.account = account;
        this.type = type;
    }

    public String getAccount() {
        return account;
    }

    public String getType() {
        return type;
    }
}
