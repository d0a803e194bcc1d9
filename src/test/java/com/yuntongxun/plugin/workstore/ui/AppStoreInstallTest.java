package com.yuntongxun.plugin.workstore.ui;

import static com.yuntongxun.rongxin.lite.ShellJobs.ME;
import static com.yuntongxun.rongxin.lite.ShellJobs.findText;
import static com.yuntongxun.rongxin.lite.ShellJobs.layout;
import static com.yuntongxun.rongxin.lite.ShellJobs.nextStarted;
import static com.yuntongxun.rongxin.lite.ShellJobs.tap;
import static com.yuntongxun.rongxin.lite.ShellJobs.view;
import static com.yuntongxun.rongxin.lite.ShellJobs.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.yuntongxun.plugin.workstore.R;
import com.yuntongxun.rongxin.lite.ShellJobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.MiniApp;
import server.BusinessServer;
import server.SocialHandlers;

/**
 * J33 work store, from the app's start: the work tab's "more" button opens the store, which lists
 * the company's apps from the server (a hidden app is left out); the row's button installs an app
 * for the user, the row then offers to uninstall it (卸载), and the work bench shows it among the user's apps.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStoreInstallTest {

    @After
    public void stop() {
        BusinessServer.stop();
    }

    /** The store row that shows name, scrolled to as a user scrolls the list; null if not listed. */
    private static View row(Activity store, ListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((MiniApp) list.getAdapter().getItem(i)).getAppName())) {
                list.setSelection(i);
                layout(store);
                View v = findText(list, name);
                while (v != null && v.getParent() != list) {
                    v = (View) v.getParent();
                }
                return v;
            }
        }
        return null;
    }

    @Test
    public void listsAppsAndInstallsOne() throws Exception {
        BusinessServer server = BusinessServer.start();
        SocialHandlers social = server.part(SocialHandlers.class);
        social.addApp(31, "报销", "http://apps.example/expense", "1");
        social.addApp(32, "请假", "http://apps.example/leave", "1");
        social.addApp(33, "内部工具", "http://apps.example/tool", "1").put("isHidden", 1);
        Activity main = ShellJobs.startLoggedIn(server);

        // The work tab holds the user's apps, not yet 报销; its "more" button opens the store.
        ViewGroup tabs = (ViewGroup) view(main, "main_tab_layout");
        tabs.getChildAt(2).performClick();
        waitFor("the work bench is empty", () -> layout(main) && findText(view(main, "recyclerView"), "视频会议") != null);
        assertNull(findText(view(main, "recyclerView"), "报销"));
        tap(view(main, "head_more"));
        Intent open = nextStarted();
        assertEquals(AppStoreListActivity.class.getName(), open.getComponent().getClassName());
        AppStoreListActivity store = Robolectric.buildActivity(AppStoreListActivity.class, open).setup().get();

        // The company's apps with the two new ones, the hidden one left out.
        ListView list = store.findViewById(android.R.id.list);
        waitFor("the store lists no new apps", () -> row(store, list, "报销") != null && row(store, list, "请假") != null);
        assertNull(row(store, list, "内部工具"));
        TextView button = row(store, list, "报销").findViewById(R.id.ytx_app_download_tv);
        assertEquals("下载", button.getText().toString());

        // Install 报销: the server keeps it for the user, the row shows it installed.
        tap(row(store, list, "报销").findViewById(R.id.ytx_app_download));
        waitFor("the app was not installed", () -> social.installedApps(ME).contains(31));
        waitFor("the row does not show it installed", () -> "卸载".contentEquals(
                ((TextView) row(store, list, "报销").findViewById(R.id.ytx_app_download_tv)).getText()));
        assertFalse(social.installedApps(ME).contains(32));

        // Back on the work bench (the user leaves the store and comes back to the tab): 报销 is there.
        store.finish();
        tabs.getChildAt(3).performClick();
        layout(main);
        tabs.getChildAt(2).performClick();
        waitFor("the installed app is not on the work bench",
                () -> layout(main) && findText(view(main, "recyclerView"), "报销") != null);
        assertNull(findText(view(main, "recyclerView"), "请假"));
        assertTrue(findText(view(main, "recyclerView"), "视频会议") != null);
    }
}
