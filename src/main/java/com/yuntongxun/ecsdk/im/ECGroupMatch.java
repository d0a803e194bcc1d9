/*
 * Search keys of a public group search.
 */
package com.yuntongxun.ecsdk.im;

public class ECGroupMatch implements java.io.Serializable {
    /** What the keywords of a search match: the group id or the group name. */
    public enum SearchType {
        GROUPID, GROUPNAME, ABOUT
    }


    private String keywords;
    private SearchType searchType;
    private int pageNo;
    private int pageSize;

    public String getKeywords() {
        return keywords;
    }

    public SearchType getSearchType() {
        return searchType;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setSearchType(SearchType searchType) {
        this.searchType = searchType;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
