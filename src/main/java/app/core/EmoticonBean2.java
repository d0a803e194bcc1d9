/*
 * Plain data holder for one emoticon: row id, code, package id, text, image URL and sort number,
 * each with a getter and a setter.
 */
package app.core;

public class EmoticonBean2 {
    private String emoCode;
    private Integer emoPkgId;
    private String emoText;
    private String emoUrl;
    private Long id;
    private Integer sortNum;

    /**
     * The boxed types let every field be null. The empty constructor leaves all six null, while
     * this one sets them from its arguments, storing pkgId as emoPkgId.
     */
    public EmoticonBean2(Long id, String emoCode, Integer pkgId, String emoText, String emoUrl, Integer sortNum) {
        this.id = id;
        this.emoCode = emoCode;
        this.emoPkgId = pkgId;
        this.emoText = emoText;
        this.emoUrl = emoUrl;
        this.sortNum = sortNum;
    }

    public EmoticonBean2() {
    }

    public final String getEmoCode() {
        return this.emoCode;
    }

    public final Integer getEmoPkgId() {
        return this.emoPkgId;
    }

    public final String getEmoText() {
        return this.emoText;
    }

    public final String getEmoUrl() {
        return this.emoUrl;
    }

    public final Long getId() {
        return this.id;
    }

    public final Integer getSortNum() {
        return this.sortNum;
    }

    public final void setEmoCode(String str) {
        this.emoCode = str;
    }

    public final void setEmoPkgId(Integer num) {
        this.emoPkgId = num;
    }

    public final void setEmoText(String str) {
        this.emoText = str;
    }

    public final void setEmoUrl(String str) {
        this.emoUrl = str;
    }

    public final void setId(Long l) {
        this.id = l;
    }

    public final void setSortNum(Integer num) {
        this.sortNum = num;
    }
}
