package com.yuntongxun.plugin.rxcontacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.login.dao.bean.RXClientInfo;
import com.yuntongxun.rongxin.lite.impl.EnterpriseImpl;
import com.yuntongxun.rongxin.lite.ui.RXPluginHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.core.ClientInfoManager;
import app.core.EmployeeManager;
import app.core.EnterpriseManager;
import app.core.OrgChartSyncTest;
import server.BusinessServer;

/**
 * J22, choosing contacts (for a group, a meeting or a forward): on the enterprise chooser, taps
 * on colleagues select and unselect them up to the caller's limit, and leaving hands the chosen
 * accounts back.
 */
@RunWith(RobolectricTestRunner.class)
public class EnterpriseSelectUITest {

    @Before
    public void setUp() throws Exception {
        OrgChartSyncTest.startWithCompany("13800000006");
        // The user's own record, as log-in keeps it: the chart shows colleagues by its level.
        RXClientInfo me = new RXClientInfo();
        me.setAccount("13800000006");
        me.setCompanyid("100");
        me.setCompanyname("测试公司");
        me.setLevel("1");
        ClientInfoManager.getInstance().saveClientInfo(me);
        OrgChartSyncTest.loadLevel("1");
        OrgChartSyncTest.loadLevel("2");
        if (EnterpriseManager.getCallback() == null) {
            // As the app's third startup step does.
            EnterpriseManager.setCallback(EnterpriseImpl.getInstance());
        }
    }

    @After
    public void stopServer() {
        BusinessServer.stop();
    }

    private static RXEmployee colleague(String account) {
        return EmployeeManager.getInstance().getEmployee(account, true);
    }

    @Test
    public void selectsUpToTheLimitAndHandsTheChoiceBack() {
        RXPluginHelper.startGroupSelectContacts(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        intent.putExtra("max_limit_num", 2);
        EnterpriseSelectUI ui = Robolectric.buildActivity(EnterpriseSelectUI.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ui.hasEmployee(colleague("13800000001")));
        assertTrue(ui.hasEmployee(colleague("13800000002")));
        // A third one is over the limit: refused with a notice.
        assertFalse(ui.hasEmployee(colleague("13800000003")));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ui.getString(com.yuntongxun.plugin.common.R.string.comm_reach_upper_limit_person),
                ShadowToast.getTextOfLatestToast());
        // Tapping a chosen one again takes it out, which makes room.
        assertTrue(ui.hasEmployee(colleague("13800000001")));
        assertTrue(ui.hasEmployee(colleague("13800000003")));

        ui.finishWithSelection();
        assertEquals(Activity.RESULT_OK, shadowOf(ui).getResultCode());
        assertEquals("13800000002,13800000003", shadowOf(ui).getResultIntent().getStringExtra("Select_Conv_User"));
    }
}
