/*
 * Request value holding account, emoPkgId and enable, set only in the constructor and read only by
 * toString, which labels it GetDownPkgReq.
 */
package app.core;

public final class DownPkgRequest {
    private String account;
    private Long emoPkgId;
    private int enable;

    public DownPkgRequest(String account, Long emoPkgId, int enable) {
        this.account = account;
        this.emoPkgId = emoPkgId;
        this.enable = enable;
    }

    @Override
    public String toString() {
        return "GetDownPkgReq{" +
                "account='" + account + '\'' +
                ", emoPkgId=" + emoPkgId +
                ", enable=" + enable +
                '}';
    }
}
