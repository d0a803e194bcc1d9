package com.yuntongxun.plugin.dial.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.yuntongxun.ecsdk.LoopbackSdk;
import com.yuntongxun.plugin.common.common.base.CCPPullToRefreshListView;
import com.yuntongxun.plugin.dial.R;
import com.yuntongxun.plugin.dial.common.base.InputPadView;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.voip.dao.bean.VoipCall;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.core.CallLogAdapter;
import app.core.DialSearchAdapter;
import app.core.OrgChartSyncTest;
import app.core.VoipDaoCache;
import server.BusinessServer;

/**
 * J23, the dial pad and call records: the dial screen lists the latest call of each number,
 * newest first; digits pressed on the pad search the colleagues by number, and deleting them
 * brings the call records back.
 */
@RunWith(RobolectricTestRunner.class)
public class DialTabFragmentTest {

    private static final int[] KEYS = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four,
            R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};

    private final Locale locale = Locale.getDefault();

    @Before
    public void setUp() throws Exception {
        // A phone in China: the pad groups the digits as Chinese numbers are written.
        Locale.setDefault(Locale.CHINA);
        OrgChartSyncTest.startWithCompany("13800000005");
        OrgChartSyncTest.loadLevel("1");
        OrgChartSyncTest.loadLevel("2");
        call("13800000003", "1700000001000");
        call("13800000002", "1700000002000");
        call("13800000003", "1700000003000");
    }

    @After
    public void stopServer() {
        Locale.setDefault(locale);
        BusinessServer.stop();
    }

    private static void call(String number, String date) {
        VoipCall call = new VoipCall();
        call.setPhoneNumber(number);
        call.setDate(date);
        call.setCallType(1);
        VoipDaoCache.getInstance().insert(call);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        LoopbackSdk.await("timed out", done);
    }

    @Test
    public void showsTheLatestCallOfEachNumberAndSearchesPressedDigits() throws Exception {
        DialActiivty activity = Robolectric.buildActivity(DialActiivty.class).setup().get();
        DialTabFragment dial = (DialTabFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ListView list = ((CCPPullToRefreshListView) dial.getView().findViewById(R.id.pull_refresh_list)).getRefreshableView();

        waitFor(() -> list.getAdapter() instanceof CallLogAdapter && list.getAdapter().getCount() == 2);
        ListAdapter calls = list.getAdapter();
        assertEquals("13800000003", ((VoipCall) calls.getItem(0)).getPhoneNumber());
        assertEquals("13800000002", ((VoipCall) calls.getItem(1)).getPhoneNumber());

        InputPadView pad = DialTabFragment.getDialpadView(dial);
        for (char c : "13800000002".toCharArray()) {
            pad.findViewById(KEYS[c - '0']).performClick();
        }
        waitFor(() -> list.getAdapter() instanceof DialSearchAdapter && list.getAdapter().getCount() == 1);
        assertEquals("李四", ((RXEmployee) list.getAdapter().getItem(0)).getUnm());
        assertEquals("13800000002", dial.getDialInput().replace(" ", "").replace("-", ""));

        while (!dial.getDialInput().isEmpty()) {
            dial.getView().findViewById(R.id.deleteButton).performClick();
        }
        waitFor(() -> list.getAdapter() instanceof CallLogAdapter);
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}
