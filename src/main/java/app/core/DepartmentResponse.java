/*
 * Response model for a department list: a status code, a total count and raw department items,
 * which toDepartments copies into RXDepartment records. Each item's did, dpid, dshortName, depNo
 * and dnm are copied; comp_id, level, multilevel and order stay only on the raw items.
 */
package app.core;

import com.yuntongxun.plugin.greendao3.helper.RXDepartment;

import java.util.ArrayList;
import java.util.List;

public class DepartmentResponse {

    /**
     * Raw items; may be null, which toDepartments treats as an empty list.
     */
    private List<DepartmentItem> data;
    private String statusCode;
    /**
     * Kept separately from data; toDepartments never compares it with the number of items.
     */
    private int total;
    /**
     * Last list built by toDepartments; it has no getter, so callers must use the return value.
     */
    private List<RXDepartment> departmentList;
    /**
     * Builds a fresh list on each call and stores it in departmentList, replacing any earlier
     * list. A null data field gives an empty list rather than null, and output order follows data;
     * for example, three items give three records in the same order.
     */
    public final List<RXDepartment> toDepartments() {
        departmentList = new ArrayList<>();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                RXDepartment department = new RXDepartment();
                department.setDid(data.get(i).getDid());
                department.setDpid(data.get(i).getDpid());
                department.setDshortName(data.get(i).getDshortName());
                department.setDepNo(data.get(i).getDepNo());
                department.setDnm(data.get(i).getDnm());
                departmentList.add(department);
            }
        }
        return departmentList;

    }
    public List<DepartmentItem> getData() {
        return data;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public int getTotal() {
        return total;
    }

    public void setData(List<DepartmentItem> data) {
        this.data = data;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * did is a Long and dpid an Integer, so either may be null, and each is passed to RXDepartment
     * as it is.
     */
    public static class DepartmentItem {

        private int comp_id;
        private String depNo;
        private Long did;
        private String dnm;
        private Integer dpid;
        private String dshortName;
        private int level;
        private int multilevel;
        private String order;

        public int getComp_id() {
            return comp_id;
        }

        public String getDepNo() {
            return depNo;
        }

        public Long getDid() {
            return did;
        }

        public String getDnm() {
            return dnm;
        }

        public Integer getDpid() {
            return dpid;
        }

        public String getDshortName() {
            return dshortName;
        }

        public int getLevel() {
            return level;
        }

        public int getMultilevel() {
            return multilevel;
        }

        public String getOrder() {
            return order;
        }

        public void setComp_id(int comp_id) {
            this.comp_id = comp_id;
        }

        public void setDepNo(String depNo) {
            this.depNo = depNo;
        }

        public void setDid(Long did) {
            this.did = did;
        }

        public void setDnm(String dnm) {
            this.dnm = dnm;
        }

        public void setDpid(Integer dpid) {
            this.dpid = dpid;
        }

        public void setDshortName(String dshortName) {
            this.dshortName = dshortName;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setMultilevel(int multilevel) {
            this.multilevel = multilevel;
        }

        public void setOrder(String order) {
            this.order = order;
        }
    }
}
