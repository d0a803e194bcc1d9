/*
 * Handles the result of a VoIP user sync request. Only status "000000" with a non-null list is
 * processed. Each user becomes an RXEmployee that is inserted, and a department built from that
 * employee's udid and department name is saved. Any other status does nothing.
 */
package app.core;

import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.login.dao.bean.RXVoipUserInfo;
import com.yuntongxun.plugin.login.net.model.VoipUserInfoList;

import java.util.List;

public final class VoipUserSyncCallback extends ApiCallback {
    final ContactFollowManager contactFollowManager;

    public VoipUserSyncCallback(ContactFollowManager contactFollowManager2) {
        this.contactFollowManager = contactFollowManager2;
    }

    @Override
    public final void onGetResult(ApiResponse3 rXEmobileResp, Object obj) {
        VoipUserInfoList voipUserInfoList = (VoipUserInfoList) obj;
        if ("000000".equals(rXEmobileResp.getStatusCode()) && voipUserInfoList != null) {
            List<RXVoipUserInfo> voipinfo = voipUserInfoList.getVoipinfo();
            if (voipinfo != null && !voipinfo.isEmpty()) {
                for (RXVoipUserInfo voipUserInfoVar : voipinfo) {
                    RXEmployee voipUserInfo = new RXEmployee();
                    // The department fields are read back from the RXEmployee passed into
                    // toEmployee.
                    EmployeeDbManager.getInstance().insertEmployee(voipUserInfoVar.toEmployee(voipUserInfo));
                    RXDepartment rXDepartment = new RXDepartment();
                    // A null or non-numeric udid saves no department for this user; the employee
                    // stays saved and the loop goes on.
                    long did;
                    try {
                        did = Long.parseLong(voipUserInfo.getUdid());
                    } catch (NumberFormatException e) {
                        continue;
                    }
                    rXDepartment.setDid(did);
                    rXDepartment.setDnm(voipUserInfo.getDepartmentName());
                    DepartmentDbTools.getInstance().saveDepartment(rXDepartment);
                }
            }
        }
    }
}
