/*
 * Plain data holder for one official-account submenu entry. All fields are filled through setters,
 * and toString renders every field, including parentMenuId and uTime, which have no accessors
 * here.
 */
package app.core;

//公众号子菜单
public class OfficialAccountSubMenu {

    private long id;
    private long pnId;
    private String menuName;
    private int contentType;
    private String content;
    private int parentMenuId;
    private String uTime;

    public final String getContent() {
        return this.content;
    }

    public final int getContentType() {
        return this.contentType;
    }

    public final String getMenuName() {
        return this.menuName;
    }

    public final void setContent(String str) {
        this.content = str;
    }

    public final void setContentType(int i) {
        this.contentType = i;
    }

    public final void setId(long j) {
        this.id = j;
    }

    public final void setMenuName(String str) {
        this.menuName = str;
    }

    public final void setPnId(long j) {
        this.pnId = j;
    }

    /**
     * Output shape: OfficialAccountSubMenu{id=1, pnId=2, menuName='x', contentType=0, content='y',
     * parentMenuId=0, uTime='null'}. A null string prints as null inside the quotes.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("OfficialAccountSubMenu{id=");
        sb.append(this.id);
        sb.append(", pnId=");
        sb.append(this.pnId);
        sb.append(", menuName='");
        sb.append(this.menuName);
        sb.append('\'');
        sb.append(", contentType=");
        sb.append(this.contentType);
        sb.append(", content='");
        sb.append(this.content);
        sb.append('\'');
        sb.append(", parentMenuId=");
        sb.append(this.parentMenuId);
        sb.append(", uTime='");
        sb.append(this.uTime);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }
}
