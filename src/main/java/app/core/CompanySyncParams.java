/*
 * Holds a company ID and a sync time, both strings set once by the constructor; the class offers
 * no method to read or change them.
 */
package app.core;

/**
 * 公司同步参数
 *
 */
public final class CompanySyncParams {

    /**
     * 同步时间
     */
    private String synctime;

    /**
     * 公司ID
     */
    private String companyid;

    /**
     * 公司同步参数
     * @param companyid 公司ID
     * @param synctime 同步时间
     */
    public CompanySyncParams(String companyid,
                             String synctime) {
        this.companyid = companyid;
        this.synctime = synctime;
    }

}
