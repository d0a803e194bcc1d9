/*
 * Paging of a meeting list query.
 */
package com.yuntongxun.ecsdk.meeting;

public class ECMeetingPageMatch implements java.io.Serializable {

    private int page;
    private int pageSize;
    private boolean asc;

    public int getPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isAsc() {
        return asc;
    }
}
