/*
 * Mutable bundle of search request parameters filled through setters. Order and page size can only
 * be set to the fixed values 1 and 50.
 */
package app.core;

public class SearchParams {
    private String appId;
    private int type;
    private int order;
    private int pageSize;
    private String keyword;
    private String time;
    private String userName;

    public final void setAppId(String str){
        this.appId =str;
    }

    public final void setOrderDefault(){
        this.order =1;
    }

    /**
     * The page size is always 50 when set; no setter accepts another value.
     */
    public final void setPageSizeDefault(){
        this.pageSize =50;
    }

    public final void setKeyword(String str){
        this.keyword =str;
    }

    public final void setType(int i){
        this.type =i;
    }

    public final void setUserName(String str){
        this.userName =str;
    }

    public final void setTime(String str){
        this.time =str;
    }
}
