/*
 * Holds the company, account, department and page number for an employee list request, with the
 * page size fixed at 50.
 */
package app.core;

/**
 * 请求员工列表的参数
 */

public final class EmployeeListParams {
    // 公司ID
    private Integer compId;
    private String account;
    // 部门ID
    private Integer departId;
    // 查询数量
    private int pageSize;
    private int pageNo;

    public EmployeeListParams(Integer compId, String account, Integer departId, int pageNo) {
        this.compId = compId;
        this.account = account;
        this.departId = departId;
        this.pageSize = 50;
        this.pageNo = pageNo;
    }
}
