package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.PluginUser;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import server.BusinessServer;
import server.ContactsHandlers;

/**
 * J21, the organisation chart: the chart screen's loader asks the business server for one level
 * of the chart (the top departments, then the people and sub-departments of one), keeps what it
 * gets in the contacts store and hands the rows to the screen; special focus: the accounts the
 * user follows come from the server and are shown with their colleagues' details.
 */
@RunWith(RobolectricTestRunner.class)
public class OrgChartSyncTest {

    static final String COMPANY = "100";
    static final String ME = "13800000001";

    /**
     * Seeds a company of two departments and three people and logs one of them in (each account
     * has its own contacts store). The app's start steps (SampleThirdStartup, on a thread of their
     * own) register the tables first; the store is opened after that.
     */
    public static BusinessServer startWithCompany(String account) throws Exception {
        for (int i = 0; i < 600 && AppDatabase.mList.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        BusinessServer server = BusinessServer.start();
        AppMgr.putPreference(ECPreferenceSettings.SETTINGS_SERVERIP, server.url());
        AppConfig.BASE_URL = server.url();
        ContactsHandlers contacts = server.part(ContactsHandlers.class);
        contacts.addDepartment(COMPANY, 1, "研发部", 0);
        contacts.addDepartment(COMPANY, 2, "测试组", 1);
        contacts.addEmployee(COMPANY, ME, "张三", ME, 1, "工程师").put("py", "zhangsan");
        contacts.addEmployee(COMPANY, "13800000002", "李四", "13800000002", 1, "经理").put("py", "lisi");
        contacts.addEmployee(COMPANY, "13800000003", "王五", "13800000003", 2, "测试").put("py", "wangwu");
        PluginUser user = new PluginUser();
        user.setUserId(account);
        user.setCompId(COMPANY);
        AppMgr.M(user);
        DaoHelper.initDatabase(RuntimeEnvironment.getApplication());
        return server;
    }

    /** Loads one level as the chart screen does and waits (bounded) for the rows. */
    public static List<ContactRow> loadLevel(String deptId) throws InterruptedException {
        AtomicReference<List<ContactRow>> rows = new AtomicReference<>();
        new OrgChartLoader().loadDepartment(deptId, new OrgChartLoader.DepartmentLoadListener() {
            @Override
            public void onFailure() {
                throw new AssertionError("chart level " + deptId + " failed");
            }

            @Override
            public void onLoaded(int count, List list) {
                rows.set(list);
            }
        });
        LoopbackSdk.await("no answer for level " + deptId, () -> rows.get() != null);
        return rows.get();
    }


    @After
    public void stopServer() {
        BusinessServer.stop();
    }

    @Test
    public void walksTheChartAndKeepsItInTheContactsStore() throws Exception {
        startWithCompany(ME);
        List<ContactRow> top = loadLevel(null);
        assertEquals(1, top.size());
        assertEquals(0, top.get(0).getType());
        assertEquals("研发部", top.get(0).getDepartment().getDnm());

        List<ContactRow> rd = loadLevel("1");
        assertEquals(3, rd.size());
        assertEquals("测试组", rd.get(0).getDepartment().getDnm());
        assertEquals(1, rd.get(1).getType());
        assertEquals("张三", rd.get(1).getEmployee().getUnm());
        assertEquals(1, rd.get(2).getParentId());

        assertEquals("测试组", DepartmentDbTools.findByDid("2").getDnm());
        RXEmployee li = EmployeeManager.getInstance().getEmployee("13800000002", true);
        assertEquals("李四", li.getUnm());
        assertTrue(EmployeeDbManager.getInstance().searchEmployees(-1, "李", false, false).getCount() == 1);
    }

    @Test
    public void specialFocusIsTakenFromTheServerAndShown() throws Exception {
        String me = "13800000007";
        BusinessServer server = startWithCompany(me);
        loadLevel("1");
        loadLevel("2");
        server.part(ContactsHandlers.class).handle("/common/attention/addOrDelAttentions",
                "{\"account\":\"" + me + "\",\"type\":\"0\",\"attentionAccounts\":[\"13800000003\"]}");
        AtomicReference<List> shown = new AtomicReference<>();
        ContactFollowManager focus = new ContactFollowManager(RuntimeEnvironment.getApplication());
        focus.attachView(shown::set);
        focus.sync();
        LoopbackSdk.await("no followed contacts shown", () -> shown.get() != null);
        assertEquals(1, shown.get().size());
        assertEquals("王五", ((RXEmployee) shown.get().get(0)).getUnm());
    }
}
