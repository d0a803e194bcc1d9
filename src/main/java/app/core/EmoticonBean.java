/*
 * Plain data holder for one emoticon record: an id, an account, a creation time and an image URL,
 * all stored as given and read or replaced through getters and setters.
 */
package app.core;

public class EmoticonBean {

    /**
     * Boxed Long, so the id may be null.
     */
    private Long id;

    private String account;

    private String createTime;

    private String emoUrl;

    //默认构造函数
    public EmoticonBean() {
        super();
    }

    /**
     * Stores all four values unchanged; none is checked, so any may be null.
     */
    public EmoticonBean(Long id, String account, String createTime, String emoUrl) {
        super();
        this.id = id;
        this.account = account;
        this.createTime = createTime;
        this.emoUrl = emoUrl;
    }

    public final String getAccount() {
        return account;
    }

    public final String getCreateTime() {
        return createTime;
    }

    public final String getEmoUrl() {
        return emoUrl;
    }

    public final Long getId() {
        return id;
    }

    public final void setAccount(String account) {
        this.account = account;
    }

    public final void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public final void setEmoUrl(String emoUrl) {
        this.emoUrl = emoUrl;
    }

    public final void setId(Long id) {
        this.id = id;
    }
}
