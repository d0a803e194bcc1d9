/*
 * Holds the fields of a paged search request, account, search text, type, page and page size, all
 * set once by the constructor, with no checks and no accessors.
 */
package app.core;

public final class SearchRequest2 {
    private String account;
    private int page;
    private int pageSize;
    private String searchValue;
    private int searchType;
    public static final int SERACH_SINGLE = 1;
    public static final int SERACH_ALL = 2;

    public SearchRequest2(int searchType, int page, String account, int pageSize, String searchValue) {
        this.account = account;
        this.searchValue = searchValue;
        this.searchType = searchType;
        this.page = page;
        this.pageSize = pageSize;
    }
}
