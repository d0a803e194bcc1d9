/*
 * Holds one mutable PageResult, null until setPage is first called.
 */
package app.core;

public class PageHolder {
    private PageResult page;



    public PageResult getPage() {
        return page;
    }

    public void setPage(PageResult otherPage) {
        this.page = otherPage;
    }

}
