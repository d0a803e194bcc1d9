/*
 * Response carrying department and employee lists, deptZip, personZip, isZip and synctime. The
 * fields are package-private, and only synctime has a getter.
 */
package app.core;

import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

import java.util.List;

public class EnterpriseInfo extends BaseResponse {

    List<RXDepartment> dept;

    List<RXEmployee> person;

    String deptZip;

    String personZip;

    String isZip;

    String synctime;

    public final String getSynctime() {
        return synctime;
    }
}
