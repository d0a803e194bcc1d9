package com.yuntongxun.rongxin.lite.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.yuntongxun.rongxin.lite.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J2: a main tab shows the unread count or the remind dot, never both. */
@RunWith(RobolectricTestRunner.class)
public class MainTabViewTest {

    private MainTabView tab;
    private TextView count;
    private TextView dot;

    @Before
    public void inflate() {
        tab = new MainTabView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        count = tab.findViewById(R.id.unReadCount);
        dot = tab.findViewById(R.id.remindTips);
    }

    @Test
    public void unreadCountsShowAsDigitsUpToAHundred() {
        tab.setUnreadCounts(7);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("7", count.getText().toString());
        tab.setUnreadCounts(100);
        assertEquals("100", count.getText().toString());
        tab.setUnreadCounts(101);
        assertEquals("...", count.getText().toString());
        tab.setUnreadCounts(0);
        assertEquals(View.GONE, count.getVisibility());
        assertEquals(View.GONE, dot.getVisibility());
    }

    @Test
    public void theRemindDotAndTheCountExcludeEachOther() {
        tab.setUnreadCounts(3);
        tab.showRemindTip(1);
        assertEquals(View.VISIBLE, dot.getVisibility());
        assertEquals(View.GONE, count.getVisibility());
        tab.setUnreadCounts(2);
        assertEquals(View.GONE, dot.getVisibility());
        assertEquals(View.VISIBLE, count.getVisibility());
        tab.showRemindTip(-1);
        assertEquals(View.GONE, dot.getVisibility());
        assertEquals(View.GONE, count.getVisibility());
    }
}
