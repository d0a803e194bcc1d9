/*
 * Request object carrying an account and a file node id, both fixed at construction.
 */
package app.core;

public final class GetKeyRequest {
    private String account;
    private String fileNodeId;

    public GetKeyRequest(String str, String str2) {
        this.account = str;
        this.fileNodeId = str2;
    }
}
