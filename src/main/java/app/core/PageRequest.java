/*
 * Paging request for one comp id, starting at page 1 with 100 items per page.
 */
package app.core;

public final class PageRequest {
    private int compId;
    private int pageNo;
    private int pageSize;

    public PageRequest(int compId) {
        this.compId = compId;
        this.pageNo = 1;
        this.pageSize = 100;
    }
}
