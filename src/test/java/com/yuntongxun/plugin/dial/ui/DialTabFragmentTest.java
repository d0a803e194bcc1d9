package com.yuntongxun.plugin.dial.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;

import com.yuntongxun.plugin.dial.R;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.ContactsJobs;
import com.yuntongxun.rongxin.lite.ShellJobs;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

import app.core.DialSearchAdapter;
import com.yuntongxun.plugin.common.common.base.CCPPullToRefreshListView;
import com.yuntongxun.plugin.dial.common.base.InputPadView;
import server.BusinessServer;

/**
 * J23, the dial pad: the messages tab's "+" menu opens the dial pad and call records
 * ("通话记录"); digits pressed on the pad find the colleague with that number.
 */
@RunWith(RobolectricTestRunner.class)
public class DialTabFragmentTest {

    private static final int[] KEYS = {R.id.zero, R.id.one, R.id.two, R.id.three, R.id.four,
            R.id.five, R.id.six, R.id.seven, R.id.eight, R.id.nine};

    private final Locale locale = Locale.getDefault();

    @After
    public void stopServer() {
        Locale.setDefault(locale);
        BusinessServer.stop();
    }

    @Test
    public void thePlusMenuOpensTheDialPadWhichFindsAColleagueByNumber() throws Exception {
        // A phone in China: the pad groups the digits as Chinese numbers are written.
        Locale.setDefault(Locale.CHINA);
        Activity main = ContactsJobs.startWithColleagues();
        ShellJobs.tap(ShellJobs.view(main, "head_more"));
        ShellJobs.tap(ShellJobs.findText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "通话记录"));
        DialActiivty activity = (DialActiivty) ContactsJobs.opened();
        DialTabFragment dial = (DialTabFragment) activity.getSupportFragmentManager().getFragments().get(0);
        ListView list = ((CCPPullToRefreshListView) dial.getView().findViewById(R.id.pull_refresh_list)).getRefreshableView();

        InputPadView pad = DialTabFragment.getDialpadView(dial);
        for (char c : "13800000003".toCharArray()) {
            pad.findViewById(KEYS[c - '0']).performClick();
        }
        ShellJobs.waitFor("the colleague was not found", () -> list.getAdapter() instanceof DialSearchAdapter && list.getAdapter().getCount() == 1);
        assertEquals("王五", ((RXEmployee) list.getAdapter().getItem(0)).getUnm());
        assertNotNull(ContactsJobs.text(activity, "王五"));
    }
}
