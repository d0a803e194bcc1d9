/*
 * Spreads the tabs of the live chat screen evenly with fixed side margins. It reads the private
 * tab strip by reflection, clears each tab view's padding and gives it weight-1 layout params with
 * 40dp margins on both sides. A reflection failure is printed and leaves the tabs unchanged.
 */
package app.core;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.material.tabs.TabLayout;
import com.yuntongxun.plugin.live.ui.activity.LiveChatUI;

import java.lang.reflect.Field;

public final class TabLayoutPaddingRunnable implements Runnable {
    final LiveChatUI liveChatUI;

    public TabLayoutPaddingRunnable(LiveChatUI liveChatUI) {
        this.liveChatUI = liveChatUI;
    }

    @Override
    public final void run() {
        TabLayout tabLayout = LiveChatUI.getTabLayout(this.liveChatUI);
        Class tabLayoutClass = tabLayout.getClass();
        try {
            // The tab strip is private, so it is read by reflection
            Field field = tabLayoutClass.getDeclaredField("mTabStrip");
            field.setAccessible(true);
            LinearLayout linearLayout = (LinearLayout) field.get(tabLayout);

            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, converted with the system display metrics.
            // For example, 40dp at density 3 becomes 120 px, and the same value is used for both
            // margins.
            int round = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f, Resources.getSystem().getDisplayMetrics());
            int saveCount = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f, Resources.getSystem().getDisplayMetrics());

            for (int i = 0; i < linearLayout.getChildCount(); i++) {
                View childAt = linearLayout.getChildAt(i);

                childAt.setPadding(0, 0, 0, 0);

                // Width 0, height MATCH_PARENT (-1) and weight 1 make the tabs share the strip
                // width equally.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);

                layoutParams.leftMargin = round;
                layoutParams.rightMargin = saveCount;
                childAt.setLayoutParams(layoutParams);
                childAt.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

}
