/*
 * Mutable record of an installed emoji package: its package id, the account it belongs to and its
 * icon, with a toString listing all three. Nothing is validated, so any field may be null.
 */
package app.core;

public final class InstallEmojiBean {

    /**
     * A boxed Long, so the id can be null.
     */
    private Long emoPkgId;
    private String account;
    private String emoIcon;

    public InstallEmojiBean(Long emoPkgId, String account, String emoIcon) {
        this.emoPkgId = emoPkgId;
        this.account = account;
        this.emoIcon = emoIcon;
    }

    public String getAccount() {
        return account;
    }

    public String getEmoIcon() {
        return emoIcon;
    }

    public Long getEmoPkgId() {
        return emoPkgId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setEmoIcon(String emoIcon) {
        this.emoIcon = emoIcon;
    }

    public void setEmoPkgId(Long emoPkgId) {
        this.emoPkgId = emoPkgId;
    }

    @Override
    public String toString() {
        return "InstallEmojiBean{" +
                "emoPkgId=" + emoPkgId +
                ", account='" + account + '\'' +
                ", emoIcon='" + emoIcon + '\'' +
                '}';
    }
}
