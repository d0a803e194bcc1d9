package app.core;

import static com.yuntongxun.plugin.rxcontacts.ContactsJobs.opened;
import static com.yuntongxun.plugin.rxcontacts.ContactsJobs.tapRow;
import static com.yuntongxun.plugin.rxcontacts.ContactsJobs.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.yuntongxun.plugin.rxcontacts.ContactsJobs;
import com.yuntongxun.plugin.rxcontacts.R;
import com.yuntongxun.rongxin.lite.LoopbackSender;
import com.yuntongxun.rongxin.lite.ShellJobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.BusinessServer;
import server.ContactsHandlers;
import server.LoginHandlers;

/**
 * J6/J21, the organisation chart: the log-in's contact sync stores the company's departments and
 * people; on the contacts tab "全部通讯录" opens the chart, whose department rows count their
 * people (sub-departments included); entering a department lists its people and its
 * sub-department, the pull-down header back at rest, and the sub-department holds its own people.
 */
@RunWith(RobolectricTestRunner.class)
public class OrgChartSyncTest {

    @After
    public void stopServer() {
        BusinessServer.stop();
    }

    @Test
    public void enteringADepartmentShowsItsPeopleAndSubDepartments() throws Exception {
        Activity main = ContactsJobs.startWithColleagues();
        ContactsJobs.tab(main, 3);
        ShellJobs.tap(ShellJobs.view(main, "rl_org"));
        Activity chart = opened();
        assertNull("the first level holds only departments", text(chart, "测试用户"));
        assertEquals("(3)", countOf(text(chart, "研发部")));
        tapRow(text(chart, "研发部"));

        assertNotNull(text(chart, "测试用户"));
        assertNotNull(text(chart, "两企业用户"));
        assertNotNull(text(chart, "测试组"));
        assertNull("王五 is in 测试组", text(chart, "王五"));
        assertNull("the refresh did not end", text(chart, "Refreshing…"));
        assertEquals("(1)", countOf(text(chart, "测试组")));

        // A moment later (the chart ignores a second tap within half a second, by the wall clock)
        // the sub-department is entered.
        Thread.sleep(600);
        ShellJobs.idle();
        tapRow(text(chart, "测试组"));
        ShellJobs.waitFor("王五 is not listed in 测试组", () -> text(chart, "王五") != null);
        assertNull(text(chart, "测试用户"));
    }

    /**
     * A colleague who joined 产品中心, a second top-level department, after the log-in's sync
     * writes to the user: the app looks the unknown sender up and stores the person's department
     * from the answer (insert or replace). The chart's top level still lists that department, whose
     * sub-department's person opens a card.
     */
    @Test
    public void aLookedUpPersonKeepsTheirTopLevelDepartment() throws Exception {
        BusinessServer server = BusinessServer.start();
        ContactsHandlers contacts = server.part(ContactsHandlers.class);
        contacts.addDepartment("101010", 31, "产品中心", 0);
        contacts.addDepartment("101010", 32, "设计部", 31);
        contacts.addEmployee("101010", "13800000098", "司马相如", "13800000098", 32, "设计");
        Activity main = ContactsJobs.startWithColleagues();
        contacts.addEmployee("101010", "13800000099", "东方朔", "13800000099", 31, "经理");
        server.part(LoginHandlers.class).addUser("13800000099", "Aa123456", "东方朔");
        LoopbackSender.send("13800000099", ShellJobs.ME, "你好");
        ShellJobs.waitFor("the sender was not looked up",
                () -> "东方朔".equals(EmployeeDbManager.getDisplayName("13800000099")));
        ContactsJobs.tab(main, 3);
        ShellJobs.tap(ShellJobs.view(main, "rl_org"));
        Activity chart = opened();
        assertNotNull(text(chart, "研发部"));
        tapRow(text(chart, "产品中心"));

        assertNotNull(text(chart, "东方朔"));
        Thread.sleep(600);
        ShellJobs.idle();
        tapRow(text(chart, "设计部"));
        ShellJobs.waitFor("司马相如 is not listed in 设计部", () -> text(chart, "司马相如") != null);
        Thread.sleep(600);
        ShellJobs.idle();
        tapRow(text(chart, "司马相如"));
        assertNotNull("the card does not show the person", text(opened(), "司马相如"));
    }

    /**
     * The chart lists a department's people in the order the server gives them: a person the
     * server places first is listed above one it places second, whichever was added first.
     */
    @Test
    public void aDepartmentListsItsPeopleInTheServersOrder() throws Exception {
        BusinessServer server = BusinessServer.start();
        ContactsHandlers contacts = server.part(ContactsHandlers.class);
        contacts.addEmployee("101010", "13800000097", "赵第二", "13800000097", 1, "工程师").put("_order", "2");
        contacts.addEmployee("101010", "13800000096", "钱第一", "13800000096", 1, "工程师").put("_order", "1");
        Activity main = ContactsJobs.startWithColleagues();
        ContactsJobs.tab(main, 3);
        ShellJobs.tap(ShellJobs.view(main, "rl_org"));
        Activity chart = opened();
        tapRow(text(chart, "研发部"));

        assertTrue("钱第一 (order 1) is not listed above 赵第二 (order 2)",
                rowOf(text(chart, "钱第一")) < rowOf(text(chart, "赵第二")));
    }

    /** The list position of the row that holds v. */
    private static int rowOf(View v) {
        assertNotNull("no such row", v);
        View row = v;
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        return ((AdapterView<?>) row.getParent()).getPositionForView(row);
    }

    /** The member count beside a department row's name. */
    private static String countOf(View name) {
        return ((TextView) ((View) name.getParent()).findViewById(R.id.ytx_user_count_tv)).getText().toString();
    }
}
