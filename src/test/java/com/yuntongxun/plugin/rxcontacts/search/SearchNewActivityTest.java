package com.yuntongxun.plugin.rxcontacts.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.im.dao.bean.RXGroup;
import com.yuntongxun.rongxin.lite.impl.EnterpriseImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.EnterpriseManager;
import app.core.OrgChartSyncTest;
import app.core.RXGroupManager;
import server.BusinessServer;

/**
 * J24, the global search: after the chart came from the server, the search screen finds people
 * by name, phone or pinyin and groups by id; a text that matches nothing shows the no-result
 * line with the text once, and an empty text shows neither the list nor that line.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchNewActivityTest {

    private SearchNewActivity activity;
    private SearchAdapter adapter;

    @Before
    public void setUp() throws Exception {
        OrgChartSyncTest.startWithCompany("13800000002");
        OrgChartSyncTest.loadLevel("1");
        OrgChartSyncTest.loadLevel("2");
        RXGroup group = new RXGroup();
        group.setGroupId("g8001");
        group.setName("项目群");
        group.setCount(3);
        group.setScope(ECGroup.Scope.TEMP);
        group.setPermission(ECGroup.Permission.NEED_AUTH);
        RXGroupManager.getInstance().insert(group);

        if (EnterpriseManager.getCallback() == null) {
            // As the app's third startup step does.
            EnterpriseManager.setCallback(EnterpriseImpl.getInstance());
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchNewActivity.class);
        intent.setSourceBounds(new Rect(0, 300, 720, 400));
        activity = Robolectric.buildActivity(SearchNewActivity.class, intent).setup().get();
        adapter = SearchNewActivity.getSearchAdapter(activity);
    }

    @After
    public void stopServer() {
        BusinessServer.stop();
    }

    private void type(String text) {
        EditText input = SearchNewActivity.getSearchEt(activity);
        input.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void findsPeopleAndGroupsAndTellsWhenNothingMatches() {
        type("wang");
        assertEquals(1, adapter.getCount());
        assertEquals("王五", adapter.getItem(0).employee.getUnm());
        assertEquals(View.VISIBLE, SearchNewActivity.getListView(activity).getVisibility());

        type("1380000000");
        assertEquals(3, adapter.getCount());

        type("g8001");
        assertEquals(1, adapter.getCount());
        assertEquals("项目群", adapter.getItem(0).username);

        type("赵六");
        assertEquals(0, adapter.getCount());
        assertEquals(View.GONE, SearchNewActivity.getListView(activity).getVisibility());
        assertEquals(View.VISIBLE, SearchNewActivity.getEmptyView(activity).getVisibility());
        assertEquals("没有找到“赵六”的相关结果", SearchNewActivity.getEmptyView(activity).getText().toString());

        type("");
        assertEquals(0, adapter.getCount());
        assertEquals(View.GONE, SearchNewActivity.getListView(activity).getVisibility());
        assertEquals(View.GONE, SearchNewActivity.getEmptyView(activity).getVisibility());
    }
}
