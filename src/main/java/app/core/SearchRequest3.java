/*
 * Carries one search query: account, search text, page and page size, set once in the constructor.
 */
package app.core;

public final class SearchRequest3 {
    private String account;
    private String searchValue;
    private Integer page;
    private Integer pageSize;

    public SearchRequest3(String account, String searchValue, Integer page, Integer pageSize) {
        this.account = account;
        this.searchValue = searchValue;
        this.page = page;
        this.pageSize = pageSize;
    }
}
