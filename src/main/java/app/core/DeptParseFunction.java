/*
 * Turns an org-chart JSON reply into list rows for an OrgChartLoader, saving departments and
 * employees along the way, and returns whether a recognised section was found. The object is read
 * under four keys in a fixed order: compData, data, dept and personAll. Rows appear in that order
 * in the single list handed to OrgChartLoader.setList. The loader's ret flag is reset here and
 * raised by each section, and the returned Boolean is that same flag read back through the outer
 * callback.
 */
package app.core;

import io.reactivex.functions.Function;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.yuntongxun.plugin.greendao3.helper.RXDepartment;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

import java.util.ArrayList;

public final class DeptParseFunction implements Function {
    final SettingsFetchCallback this$1;

    public DeptParseFunction(SettingsFetchCallback settingsFetchCallback) {
        this.this$1 = settingsFetchCallback;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) throws Exception {
        JSONObject reply = (JSONObject) value;
        // A null reply returns FALSE before ret is reset or setList is called, so the loader's
        // flag is left untouched.
        if (reply == null) {
            return Boolean.FALSE;
        }
        OrgChartLoader orgChartLoader = this.this$1.orgChartLoader;
        ArrayList rows = new ArrayList();
        ArrayList<RXDepartment> departments = new ArrayList<>();
        ArrayList<RXEmployee> employees = new ArrayList<>();
        // ret must be cleared before the sections run, because each section only ever sets it to
        // true.
        orgChartLoader.ret = false;
        if (reply.containsKey("compData")) {
            JSONArray compArray = reply.getJSONArray("compData");
            if (compArray != null && !compArray.isEmpty()) {
                for (int i = 0; i < compArray.size(); i++) {
                    JSONObject item = compArray.getJSONObject(i);
                    RXDepartment department = new RXDepartment();
                    ContactRow row = new ContactRow();
                    // compData entries map compName, compId and parentId onto department fields
                    // and get the default did type. They are not saved to the database.
                    department.setDnm(item.getString("compName"));
                    department.setDid(item.getLong("compId"));
                    // fastjson's getIntValue yields 0 for a missing field, so an entry without
                    // parentId gets dpid 0.
                    department.setDpid(item.getIntValue("parentId"));
                    department.setDidTypeDefault();
                    row.setDepartment(department);
                    row.setItemType(0);
                    rows.add(row);
                }
            }
            // ret becomes true whenever the key is present, even if its array is null or empty;
            // data and dept follow the same rule.
            orgChartLoader.ret = true;
        }
        if (reply.containsKey("data")) {
            JSONArray dataArray = reply.getJSONArray("data");
            if (dataArray != null && !dataArray.isEmpty()) {
                for (int i = 0; i < dataArray.size(); i++) {
                    JSONObject item = dataArray.getJSONObject(i);
                    RXDepartment department = new RXDepartment();
                    ContactRow row = new ContactRow();
                    department.setDnm(item.getString("dnm"));
                    // getInteger and getLong return null for missing fields, unlike getIntValue.
                    department.setOrder(item.getInteger("order"));
                    department.setDshortName(item.getString("dshortName"));
                    department.setDid(item.getLong("did"));
                    department.setDpid(item.getIntValue("dpid"));
                    row.setDepartment(department);
                    row.setItemType(0);
                    rows.add(row);
                }
            }
            orgChartLoader.ret = true;
        }
        if (reply.containsKey("dept")) {
            JSONArray deptArray = reply.getJSONArray("dept");
            if (deptArray != null && !deptArray.isEmpty()) {
                for (int i = 0; i < deptArray.size(); i++) {
                    JSONObject item = deptArray.getJSONObject(i);
                    RXDepartment department = new RXDepartment();
                    ContactRow row = new ContactRow();
                    department.setDnm(item.getString("dnm"));
                    department.setOrder(item.getInteger("order"));
                    department.setDshortName(item.getString("dshortName"));
                    department.setDid(item.getLong("did"));
                    department.setDpid(item.getIntValue("dpid"));
                    row.setDepartment(department);
                    row.setItemType(0);
                    // Only dept rows carry an id among the department rows, and that id is the
                    // parent id dpid rather than did.
                    row.setId(department.getDpid());
                    rows.add(row);
                    departments.add(department);
                }
                // Only the dept departments are saved, and only when their array is non-empty.
                DepartmentDbTools.getInstance().saveList(departments, true);
            }
            orgChartLoader.ret = true;
        }
        if (reply.containsKey("personAll")) {
            JSONArray personArray = reply.getJSONArray("personAll");
            if (personArray != null && !personArray.isEmpty()) {
                for (int i = 0; i < personArray.size(); i++) {
                    JSONObject person = personArray.getJSONObject(i);
                    ContactRow row = new ContactRow();
                    RXEmployee employee = new RXEmployee();
                    // Numeric fields go through getIntValue and String.valueOf, so a missing uid,
                    // udid, level or userStatus becomes "0".
                    employee.setUid(String.valueOf(person.getIntValue("uid")));
                    employee.setDepartmentName(person.getString("dnm"));
                    employee.setSex(person.getString("sex"));
                    employee.setIsl(person.getString("isl"));
                    employee.setOaAccount(person.getString("oaAccount"));
                    employee.setUdid(String.valueOf(person.getIntValue("udid")));
                    employee.setUrl(person.getString("url"));
                    employee.setFnm(person.getString("fnm"));
                    employee.setUnm(person.getString("unm"));
                    employee.setUp(person.getString("up"));
                    employee.setSign(person.getString("sign"));
                    employee.setLevel(String.valueOf(person.getIntValue("level")));
                    employee.setPy(person.getString("py"));
                    employee.setMail(person.getString("email"));
                    employee.setMd5(person.getString("md5"));
                    employee.setUserStatus(String.valueOf(person.getIntValue("userStatus")));
                    employee.setAccount(person.getString("account"));
                    employee.setMtel(person.getString("mtel"));
                    employee.setVoip(person.getString("voip"));
                    employee.setOnline(person.getString("online"));
                    employee.setPersonLevel(person.getString("personLevel"));
                    row.setEmployee(employee);
                    row.setItemType(1);
                    // udid was built from an int, so parsing it back always succeeds.
                    row.setId(Integer.valueOf(employee.getUdid()));
                    // Each employee is also registered with EmployeeManager under its account
                    // before the batch is saved.
                    EmployeeManager.getInstance().put(employee.getAccount(), employee);
                    employees.add(employee);
                    rows.add(row);
                }
                EmployeeDbManager.getInstance().saveList(employees, true);
                // Unlike the other sections, personAll raises ret only when its array is
                // non-empty: {"personAll":[]} alone returns FALSE, while {"dept":[]} alone returns
                // TRUE.
                orgChartLoader.ret = true;
            }
        }
        // setList runs for every non-null reply, even when no rows were built.
        OrgChartLoader.setList(orgChartLoader, rows);
        return Boolean.valueOf(this.this$1.orgChartLoader.ret);
    }
}
