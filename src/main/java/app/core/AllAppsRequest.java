/*
 * Body of the work store's request for all apps: who asks (account, company) and which page of
 * how many apps, as the server's texts.
 */
package app.core;

public class AllAppsRequest {
    private final String account;
    private final String compId;
    private final String currentPage;
    private final String pageSize;

    public AllAppsRequest(String account, String compId, String currentPage, String pageSize) {
        this.account = account;
        this.compId = compId;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    public String getAccount() {
        return account;
    }

    public String getCompId() {
        return compId;
    }

    public String getCurrentPage() {
        return currentPage;
    }

    public String getPageSize() {
        return pageSize;
    }
}
