/*
 * Mutable data holder for one official account menu entry: its ids, name, content with a content
 * type, a time string and a list of sub-menus. Values go in through setters and out through
 * getters or toString().
 */
package app.core;

import java.util.ArrayList;
import java.util.List;

public class OfficialAccountMenu {
    private long id;
    private long pnId;
    private String menuName;
    private String content;
    private int contentType;
    private String uTime;
    private List<OfficialAccountSubMenu> subMenuList;

    /**
     * Stores the caller's list reference, not a copy, in an unchecked assignment, so later changes
     * to that list show up here.
     */
    public final void setSubMenuList(ArrayList arrayList){
        this.subMenuList =arrayList;
    }

    public final void setPnId(long i){
        this.pnId =i;
    }

    public final void setMenuName(String str){
        this.menuName =str;
    }

    public final void setId(long i){
        this.id =i;
    }

    public final void setContentType(int i){
        this.contentType =i;
    }

    public final void setContent(String str){
        this.content =str;
    }

    public final String getContent(){
        return this.content;
    }

    public final int getContentType(){
        return this.contentType;
    }

    public final List<OfficialAccountSubMenu> getSubMenuList(){
        return this.subMenuList;
    }

    public final String getMenuName(){
        return this.menuName;
    }

    /**
     * Includes every field; subMenuList is printed through its own toString(), so each sub-menu
     * appears in full.
     */
    public final String toString(){
        return "OfficialAccountMenu{id=" + this.id + ", pnId=" + this.pnId + ", menuName='" + this.menuName + "', contentType=" + this.contentType + ", content='" + this.content + "', uTime='" + this.uTime + "', subMenuList=" + this.subMenuList + "}";
    }
}
