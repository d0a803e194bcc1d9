/*
 * Bundles an account with fixed paging: every instance asks for page 1 with 200 entries, and only
 * the account varies.
 */
package app.core;

/**
 * 账户查询
 * 
 */
public final class AccountPageQuery {
    /**
     * 账户
     */
    private String account;
    /**
     * 页码
     */
    private int pageNo;
    /**
     * 页大小
     */
    private int pageSize;

    /**
     * 账户查询
     * @param account 账户
     */
    public AccountPageQuery(String account) {
        this.account = account;
        this.pageNo = 1;
        this.pageSize = 200;
    }

}
