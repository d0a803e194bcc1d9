/*
 * Holds one page of a paged list of MiniApp entries plus the paging details that come with it, set
 * and read through plain accessors. Every field starts as null and stays null until its setter is
 * called. All paging values, including the yes/no flags and the counts, are kept as text, so
 * callers must parse them before doing any arithmetic or boolean tests.
 */
package app.core;

import java.util.List;

/** 列表分页结果对象 */
public class PageResult {

    /**
     * Page number of this result, kept as text, such as "2".
     */
    private String currentPage;
    /**
     * Entries on this page; the list is stored and returned as given, not copied.
     */
    private List<MiniApp> dataList;
    /**
     * Flag kept as text, not a boolean, so it must be parsed before it can be tested.
     */
    private String hasNextPage;
    private String hasPreviousPage;
    private String nextPage;
    private String pageSize;
    private String previousPage;
    /**
     * Count kept as text; parse it before comparing it with currentPage.
     */
    private String totalPages;
    private String totalRows;

    public String getCurrentPage() {
        return currentPage;
    }

    public List<MiniApp> getDataList() {
        return dataList;
    }

    public String getHasNextPage() {
        return hasNextPage;
    }

    public String getHasPreviousPage() {
        return hasPreviousPage;
    }

    public String getNextPage() {
        return nextPage;
    }

    public String getPageSize() {
        return pageSize;
    }

    public String getPreviousPage() {
        return previousPage;
    }

    public String getTotalPages() {
        return totalPages;
    }

    public String getTotalRows() {
        return totalRows;
    }

    public void setCurrentPage(String currentPage) {
        this.currentPage = currentPage;
    }

    public void setDataList(List<MiniApp> dataList) {
        this.dataList = dataList;
    }

    public void setHasNextPage(String hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public void setHasPreviousPage(String hasPreviousPage) {
        this.hasPreviousPage = hasPreviousPage;
    }

    public void setNextPage(String nextPage) {
        this.nextPage = nextPage;
    }

    public void setPageSize(String pageSize) {
        this.pageSize = pageSize;
    }

    public void setPreviousPage(String previousPage) {
        this.previousPage = previousPage;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    public void setTotalRows(String totalRows) {
        this.totalRows = totalRows;
    }
}
