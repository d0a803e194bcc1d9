package com.yuntongxun.plugin.workstore.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.utils.ECPreferenceSettings;
import com.yuntongxun.plugin.workstore.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.core.AppDatabase;
import app.core.DaoHelper;
import app.core.MiniApp;
import app.core.MiniAppDbManager;
import server.BusinessServer;
import server.SocialHandlers;

/**
 * J33 work store: the store screen lists the company's apps from the server (a hidden app is left
 * out) and the row's button installs an app for the user, which the app then keeps as installed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStoreInstallTest {

    private static final String ACCOUNT = "13800000001";

    @After
    public void stop() {
        BusinessServer.stop();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        LoopbackSdk.await("no answer from the server", done);
    }

    /** The names of the apps the store screen lists. */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((MiniApp) list.getAdapter().getItem(i)).getAppName());
        }
        return names;
    }

    @Test
    public void listsAppsAndInstallsOne() throws Exception {
        BusinessServer server = BusinessServer.start();
        AppMgr.putPreference(ECPreferenceSettings.SETTINGS_SERVERIP, server.url());
        AppMgr.saveAccount(ACCOUNT, "Abc12345", "", "张三", ACCOUNT);
        // The user's database opens as at log-in, once the start's steps have registered its tables.
        await(() -> !AppDatabase.mList.isEmpty());
        DaoHelper.initDatabase(RuntimeEnvironment.getApplication());
        SocialHandlers social = server.part(SocialHandlers.class);
        social.addApp(31, "报销", "http://apps.example/expense", "1");
        social.addApp(32, "请假", "http://apps.example/leave", "1");
        social.addApp(33, "内部工具", "http://apps.example/tool", "1").put("isHidden", 1);

        AppStoreListActivity screen = Robolectric.buildActivity(AppStoreListActivity.class).setup().get();
        ListView list = screen.findViewById(android.R.id.list);
        // The company's apps with the two new ones, the hidden one left out.
        await(() -> names(list).containsAll(Arrays.asList("视频会议", "报销", "请假")));
        assertFalse(names(list).contains("内部工具"));

        View row = list.getAdapter().getView(names(list).indexOf("报销"), null, list);
        row.findViewById(R.id.ytx_app_download).performClick();
        await(() -> MiniAppDbManager.getInstance().isInstalled(31));
        assertTrue(social.installedApps(ACCOUNT).contains(31));
        assertFalse(social.installedApps(ACCOUNT).contains(32));
    }
}
