/*
 * Holds the parameters of a search request. searchType is always set to "1", and the paging values
 * are kept as strings.
 */
package app.core;

public final class SearchRequest {
    private String account;
    private String currentPage;
    private String keyword;
    private String pageSize;
    private String searchType;

    public SearchRequest(String account, String currentPage, String keyword, String pageSize) {
        this.account = account;
        this.searchType = "1";
        this.currentPage = currentPage;
        this.keyword = keyword;
        this.pageSize = pageSize;
    }
}
