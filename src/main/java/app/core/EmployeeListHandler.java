/*
 * Handles the server reply to an employee search made by OrgChartLoader. Both outcomes first call
 * OrgChartLoader.clearSearching on the loader. A failure is reported to the user and then to the
 * SearchCallback through onFailure. A success turns the JSON data array into RXEmployee objects
 * and passes them to the callback with a more-pages flag and the loader's keywords. Any employees
 * returned are then saved through EmployeeDbManager.
 */
package app.core;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

import java.util.ArrayList;
import java.util.List;

public final class EmployeeListHandler extends ApiCallback {
    final OrgChartLoader.SearchCallback val$listener;
    final OrgChartLoader this$0;

    public EmployeeListHandler(OrgChartLoader searchCallback, OrgChartLoader.SearchCallback callback) {
        super();
        this.this$0 = searchCallback;
        this.val$listener = callback;
    }

    @Override // app.core.ApiCallback
    public final void onFail(Throwable t) {
        OrgChartLoader.clearSearching(this.this$0);
        String message = t.getMessage();
        // Only a message equal to the localized server-exception string is toasted directly. Other
        // failures go to the base ApiCallback handling, and the listener's onFailure runs either
        // way.
        if (AppContextHolder.getLocalizedContext().getString(R.string.comm_server_exception).equals(message)) {
            ToastUtil2.showToastMessage(t.getMessage(), 0);
        } else {
            super.onFail(t);
        }
        OrgChartLoader.SearchCallback callback = this.val$listener;
        if (callback != null) {
            callback.onFailure();
        }
    }

    @Override // app.core.ApiCallback
    public final void onGetResult(ApiResponse3 response, Object response3) {
        JSONObject orgJS = (JSONObject) response3;
        OrgChartLoader.clearSearching(this.this$0);
        // A reply without a data key is ignored, so neither the listener nor the database hears of
        // it.
        if (orgJS != null && orgJS.containsKey("data")) {
            JSONArray dataJS = orgJS.getJSONArray("data");
            ArrayList<RXEmployee> employeeList = new ArrayList<>();
            if (dataJS != null && !dataJS.isEmpty()) {
                for (int i = 0; i < dataJS.size(); i++) {
                    JSONObject employeeJS = dataJS.getJSONObject(i);
                    RXEmployee employee = new RXEmployee();
                    // Fastjson's getIntValue gives 0 for a missing field, so uid, udid, level and
                    // status become the string 0, while missing string fields stay null.
                    employee.setUid(String.valueOf(employeeJS.getIntValue("uid")));
                    employee.setDepartmentName(employeeJS.getString("dnm"));
                    employee.setSex(employeeJS.getString("sex"));
                    employee.setIsl(employeeJS.getString("isl"));
                    employee.setOaAccount(employeeJS.getString("oaAccount"));
                    employee.setUdid(String.valueOf(employeeJS.getIntValue("udid")));
                    employee.setUrl(employeeJS.getString("url"));
                    employee.setFnm(employeeJS.getString("fnm"));
                    employee.setUnm(employeeJS.getString("unm"));
                    employee.setUp(employeeJS.getString("up"));
                    employee.setSign(employeeJS.getString("sign"));
                    employee.setLevel(String.valueOf(employeeJS.getIntValue("level")));
                    employee.setPy(employeeJS.getString("py"));
                    employee.setMail(employeeJS.getString("email"));
                    employee.setMd5(employeeJS.getString("md5"));
                    employee.setPersonLevel(employeeJS.getString("personLevel"));
                    employee.setUserStatus(String.valueOf(employeeJS.getIntValue("status")));
                    employee.setAccount(employeeJS.getString("account"));
                    employee.setMtel(employeeJS.getString("mtel"));
                    employee.setVoip(employeeJS.getString("voip"));
                    employee.setOnline(employeeJS.getString("online"));
                    employeeList.add(employee);
                }
            }
            // Integer.valueOf throws NumberFormatException when total is absent or not numeric, so
            // a reply without it reaches neither the listener nor the save.
            int total = Integer.valueOf(orgJS.getString("total")).intValue();
            boolean hasMore = false;
            if (this.val$listener != null) {
                OrgChartLoader.SearchCallback searchCallback = this.val$listener;
                // For example, total 35 with 20 rows gives true, total 35 with an empty page gives
                // false, and total 12 always gives false.
                if (total >= 20 && !employeeList.isEmpty()) {
                    hasMore = true;
                }
                searchCallback.onResult(hasMore, OrgChartLoader.getKeywords(this.this$0), employeeList);
            }
            // An empty page skips the database write, and saving happens only after the listener
            // has been told.
            if (!employeeList.isEmpty()) {
                EmployeeDbManager.getInstance().saveList(employeeList, true);
            }
        }
    }
}
