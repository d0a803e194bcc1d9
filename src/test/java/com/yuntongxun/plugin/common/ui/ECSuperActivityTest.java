package com.yuntongxun.plugin.common.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.yuntongxun.plugin.common.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.core.ActivityStackManager;

/** The base of the app's screens: its action bar shows the title, and back closes the screen. */
@RunWith(RobolectricTestRunner.class)
public class ECSuperActivityTest {

    /** A screen of the app with a title and the plain swipe layout as content. */
    public static class TitledScreen extends ECSuperActivity {
        @Override
        public int getLayoutId() {
            return R.layout.swipeback_layout;
        }

        @Override
        public void onCreate(android.os.Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setActionBarTitle("会议");
        }
    }

    @Test
    public void aScreenShowsItsTitleAndBackClosesIt() {
        ActivityController<TitledScreen> controller = Robolectric.buildActivity(TitledScreen.class).setup();
        TitledScreen screen = controller.get();
        TextView title = screen.findViewById(R.id.ytx_action_title);
        assertEquals("会议", title.getText().toString());

        screen.findViewById(R.id.left_iv).performClick();
        assertTrue(screen.isFinishing());
        controller.destroy();
        assertFalse(ActivityStackManager.getInstance() == null);
    }
}
