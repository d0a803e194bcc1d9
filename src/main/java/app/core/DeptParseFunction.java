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
    public final Object apply(Object obj) throws Exception {
        JSONObject jSONObject = (JSONObject) obj;
        // A null reply returns FALSE before ret is reset or setList is called, so the loader's
        // flag is left untouched.
        if (jSONObject == null) {
            return Boolean.FALSE;
        }
        OrgChartLoader orgChartLoader = this.this$1.orgChartLoader;
        ArrayList arrayList = new ArrayList();
        ArrayList<RXDepartment> arrayList2 = new ArrayList<>();
        ArrayList<RXEmployee> arrayList3 = new ArrayList<>();
        // ret must be cleared before the sections run, because each section only ever sets it to
        // true.
        orgChartLoader.ret = false;
        if (jSONObject.containsKey("compData")) {
            JSONArray jSONArray = jSONObject.getJSONArray("compData");
            if (jSONArray != null && !jSONArray.isEmpty()) {
                for (int i = 0; i < jSONArray.size(); i++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    RXDepartment rXDepartment = new RXDepartment();
                    ContactRow row = new ContactRow();
                    // compData entries map compName, compId and parentId onto department fields
                    // and get the default did type. They are not saved to the database.
                    rXDepartment.setDnm(jSONObject2.getString("compName"));
                    rXDepartment.setDid(jSONObject2.getLong("compId"));
                    // fastjson's getIntValue yields 0 for a missing field, so an entry without
                    // parentId gets dpid 0.
                    rXDepartment.setDpid(jSONObject2.getIntValue("parentId"));
                    rXDepartment.setDidTypeDefault();
                    row.setDepartment(rXDepartment);
                    row.setItemType(0);
                    arrayList.add(row);
                }
            }
            // ret becomes true whenever the key is present, even if its array is null or empty;
            // data and dept follow the same rule.
            orgChartLoader.ret = true;
        }
        if (jSONObject.containsKey("data")) {
            JSONArray jSONArray2 = jSONObject.getJSONArray("data");
            if (jSONArray2 != null && !jSONArray2.isEmpty()) {
                for (int i2 = 0; i2 < jSONArray2.size(); i2++) {
                    JSONObject jSONObject3 = jSONArray2.getJSONObject(i2);
                    RXDepartment rXDepartment2 = new RXDepartment();
                    ContactRow row2 = new ContactRow();
                    rXDepartment2.setDnm(jSONObject3.getString("dnm"));
                    // getInteger and getLong return null for missing fields, unlike getIntValue.
                    rXDepartment2.setOrder(jSONObject3.getInteger("order"));
                    rXDepartment2.setDshortName(jSONObject3.getString("dshortName"));
                    rXDepartment2.setDid(jSONObject3.getLong("did"));
                    rXDepartment2.setDpid(jSONObject3.getIntValue("dpid"));
                    row2.setDepartment(rXDepartment2);
                    row2.setItemType(0);
                    arrayList.add(row2);
                }
            }
            orgChartLoader.ret = true;
        }
        if (jSONObject.containsKey("dept")) {
            JSONArray jSONArray3 = jSONObject.getJSONArray("dept");
            if (jSONArray3 != null && !jSONArray3.isEmpty()) {
                for (int i3 = 0; i3 < jSONArray3.size(); i3++) {
                    JSONObject jSONObject4 = jSONArray3.getJSONObject(i3);
                    RXDepartment rXDepartment3 = new RXDepartment();
                    ContactRow row3 = new ContactRow();
                    rXDepartment3.setDnm(jSONObject4.getString("dnm"));
                    rXDepartment3.setOrder(jSONObject4.getInteger("order"));
                    rXDepartment3.setDshortName(jSONObject4.getString("dshortName"));
                    rXDepartment3.setDid(jSONObject4.getLong("did"));
                    rXDepartment3.setDpid(jSONObject4.getIntValue("dpid"));
                    row3.setDepartment(rXDepartment3);
                    row3.setItemType(0);
                    // Only dept rows carry an id among the department rows, and that id is the
                    // parent id dpid rather than did.
                    row3.setId(rXDepartment3.getDpid());
                    arrayList.add(row3);
                    arrayList2.add(rXDepartment3);
                }
                // Only the dept departments are saved, and only when their array is non-empty.
                DepartmentDbTools.getInstance().saveList(arrayList2, true);
            }
            orgChartLoader.ret = true;
        }
        if (jSONObject.containsKey("personAll")) {
            JSONArray jSONArray4 = jSONObject.getJSONArray("personAll");
            if (jSONArray4 != null && !jSONArray4.isEmpty()) {
                for (int i4 = 0; i4 < jSONArray4.size(); i4++) {
                    JSONObject jSONObject5 = jSONArray4.getJSONObject(i4);
                    ContactRow row4 = new ContactRow();
                    RXEmployee rXEmployee = new RXEmployee();
                    // Numeric fields go through getIntValue and String.valueOf, so a missing uid,
                    // udid, level or userStatus becomes "0".
                    rXEmployee.setUid(String.valueOf(jSONObject5.getIntValue("uid")));
                    rXEmployee.setDepartmentName(jSONObject5.getString("dnm"));
                    rXEmployee.setSex(jSONObject5.getString("sex"));
                    rXEmployee.setIsl(jSONObject5.getString("isl"));
                    rXEmployee.setOaAccount(jSONObject5.getString("oaAccount"));
                    rXEmployee.setUdid(String.valueOf(jSONObject5.getIntValue("udid")));
                    rXEmployee.setUrl(jSONObject5.getString("url"));
                    rXEmployee.setFnm(jSONObject5.getString("fnm"));
                    rXEmployee.setUnm(jSONObject5.getString("unm"));
                    rXEmployee.setUp(jSONObject5.getString("up"));
                    rXEmployee.setSign(jSONObject5.getString("sign"));
                    rXEmployee.setLevel(String.valueOf(jSONObject5.getIntValue("level")));
                    rXEmployee.setPy(jSONObject5.getString("py"));
                    rXEmployee.setMail(jSONObject5.getString("email"));
                    rXEmployee.setMd5(jSONObject5.getString("md5"));
                    rXEmployee.setUserStatus(String.valueOf(jSONObject5.getIntValue("userStatus")));
                    rXEmployee.setAccount(jSONObject5.getString("account"));
                    rXEmployee.setMtel(jSONObject5.getString("mtel"));
                    rXEmployee.setVoip(jSONObject5.getString("voip"));
                    rXEmployee.setOnline(jSONObject5.getString("online"));
                    rXEmployee.setPersonLevel(jSONObject5.getString("personLevel"));
                    row4.setEmployee(rXEmployee);
                    row4.setItemType(1);
                    // udid was built from an int, so parsing it back always succeeds.
                    row4.setId(Integer.valueOf(rXEmployee.getUdid()));
                    // Each employee is also registered with EmployeeManager under its account
                    // before the batch is saved.
                    EmployeeManager.getInstance().put(rXEmployee.getAccount(), rXEmployee);
                    arrayList3.add(rXEmployee);
                    arrayList.add(row4);
                }
                EmployeeDbManager.getInstance().saveList(arrayList3, true);
                // Unlike the other sections, personAll raises ret only when its array is
                // non-empty: {"personAll":[]} alone returns FALSE, while {"dept":[]} alone returns
                // TRUE.
                orgChartLoader.ret = true;
            }
        }
        // setList runs for every non-null reply, even when no rows were built.
        OrgChartLoader.setList(orgChartLoader, arrayList);
        return Boolean.valueOf(this.this$1.orgChartLoader.ret);
    }
}
