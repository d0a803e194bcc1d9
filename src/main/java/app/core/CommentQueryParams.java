/*
 * Collects paging, filter and identifier values for a comment query; every field is set only
 * through these setters.
 */
package app.core;

public class CommentQueryParams {
    private int pageNo;
    private int pageSize;
    private int type;
    private String userName;
    private String version;
    private String isReturnList;
    private String msgId;

    /**
     * Stores the flag text "1"; isReturnList stays null until this is called.
     */
    public final void setReturnList( ) {
        this.isReturnList = "1";
    }

    public final void setMsgId ( String msgId ) {
        this.msgId = msgId;
    }

    public final void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    /**
     * Fixes pageSize at 50; it is 0 until this or nothing else sets it.
     */
    public final void setDefaultPageSize() {
        this.pageSize = 50;
    }

    public final void setType(int type) {
        this.type = type;
    }

    public final void setUserName(String userName) {
        this.userName = userName;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

}
