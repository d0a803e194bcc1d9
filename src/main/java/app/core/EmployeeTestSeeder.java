/*
 * Inserts one placeholder employee record through EmployeeDbManager for each string in the list,
 * after logging the whole list.
 */
package app.core;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

import java.util.ArrayList;

public class EmployeeTestSeeder {
    public static void seedEmployees(ArrayList<String> arrayList) {
        Logger6.logVerboseTagged("insertEmployee", arrayList.toString());
        // Each string becomes the record's mobile, voip, account and uid, and its name is that
        // string prefixed with "test". For example, "1001" yields unm "test1001". Most other
        // fields get the literal "test", and an empty list inserts nothing.
        for (String next : arrayList) {
            RXEmployee rXEmployee = new RXEmployee();
            rXEmployee.setUnm("test" + next);
            rXEmployee.setUrl("test");
            rXEmployee.setMd5("test");
            rXEmployee.setMtel(next);
            rXEmployee.setVoip(next);
            rXEmployee.setSign("test");
            rXEmployee.setMail("test");
            rXEmployee.setAccount(next);
            rXEmployee.setUserLevel("test");
            rXEmployee.setOrder("test");
            rXEmployee.setUdid("test");
            rXEmployee.setUdpid("test");
            rXEmployee.setUserStatus("test");
            rXEmployee.setUid(next);
            rXEmployee.setIsl("test");
            // The department and group fields get fixed values, so every seeded record lands in
            // the same department.
            rXEmployee.setUp("研发组");
            rXEmployee.setPy("yanfazu");
            rXEmployee.setFnm("研发部");
            rXEmployee.setQq("test");
            rXEmployee.setSex("1");
            rXEmployee.setPersonLevel("test");
            rXEmployee.setDepartmentName("研发部");
            rXEmployee.setLeaderUserName("test");
            rXEmployee.setLeaderAccount("test");
            rXEmployee.setDepartRouteId("test");
            rXEmployee.setDepartRouteName("test");
            // Each element triggers its own insert, so duplicate strings lead to repeated inserts
            // with the same uid, and what happens then is up to insertEmployee.
            EmployeeDbManager.getInstance().insertEmployee(rXEmployee);
        }
    }
}
