/*
 * Body of the request for the net-disk file node id and encryption key of an account.
 */
package app.core;

public class GetFileNodeRequest {
    private final String account;

    public GetFileNodeRequest(String account) {
        this.account = account;
    }

    public final String getAccount() {
        return account;
    }
}
