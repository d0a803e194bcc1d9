/*
 * Handles the result of a contact lookup for EnterpriseContactDetailUI. When the returned user
 * matches the contact on screen, it merges that user into the screen's employee and saves the
 * employee. It then stores a department row derived from the employee and asks the screen to
 * refresh.
 */
package app.core;

import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.login.dao.bean.RXVoipUserInfo;
import com.yuntongxun.plugin.login.net.model.VoipUserInfoList;
import com.yuntongxun.plugin.rxcontacts.contact.EnterpriseContactDetailUI;

public final class EnterpriseContactLoadCallback extends ApiCallback {
    final EnterpriseContactDetailUI contactDetailUI;

    public EnterpriseContactLoadCallback(EnterpriseContactDetailUI contactDetailUI) {
        this.contactDetailUI = contactDetailUI;
    }

    @Override
    public final void onGetResult(ApiResponse3 response, Object result) {
        VoipUserInfoList userInfoList = (VoipUserInfoList)result;
        // Proceeds only on code "000000" with at least one user; anything else is ignored
        // silently, and only the first user is used.
        if ("000000".equals(response.getCode()) && userInfoList != null && userInfoList.getVoipinfo() != null && userInfoList.getVoipinfo().size() > 0) {
            RXVoipUserInfo userInfo = userInfoList.getVoipinfo().get(0);
            // The account to match comes from the loaded employee when there is one, otherwise
            // from the contact account the screen holds.
            String account = EnterpriseContactDetailUI.getEmployee(this.contactDetailUI) != null ? EnterpriseContactDetailUI.getEmployee(this.contactDetailUI).getAccount() : EnterpriseContactDetailUI.getAccount(this.contactDetailUI);
            if (account.equals(userInfo.getAccount())) {
                EnterpriseContactDetailUI.setEmployee(this.contactDetailUI, userInfo.toEmployee(EnterpriseContactDetailUI.getEmployee(this.contactDetailUI)));
                EmployeeDbManager.getInstance().saveEmployee(EnterpriseContactDetailUI.getEmployee(this.contactDetailUI));
                RXDepartment department = new RXDepartment();
                // The department id is parsed from the employee id and its name from the employee
                // name, so the employee id must be numeric.
                department.setDid(Long.parseLong(EnterpriseContactDetailUI.getEmployee(this.contactDetailUI).getUdid()));
                department.setDnm(EnterpriseContactDetailUI.getEmployee(this.contactDetailUI).getName());
                if (!StringUtils2.isEmpty(EnterpriseContactDetailUI.getEmployee(this.contactDetailUI).getUdpid())) {
                    // The parent id is set only when a department id exists; otherwise it keeps
                    // its default.
                    department.setDpid(Integer.parseInt(EnterpriseContactDetailUI.getEmployee(this.contactDetailUI).getUdpid()));
                }

                DepartmentDbTools.getInstance().saveDepartment(department);
                this.contactDetailUI.refreshContactInfo();
            }
        }

    }
}
