/*
 * Responds to tab selection in ReadMemberList2Activity. It records the newly selected tab position
 * and passes the result of p2 to J2().c. It then calls K2 unless q2 returns true, and always calls
 * H2 last. Unselect and reselect events are ignored.
 */
package app.core;

import com.google.android.material.tabs.TabLayout;
import com.yuntongxun.plugin.im.ui.chatting.ReadMemberList2Activity;

public final class TabSelectListener implements TabLayout.d {
    final ReadMemberList2Activity readMemberList;

    public TabSelectListener(final ReadMemberList2Activity readMemberList) {
        this.readMemberList = readMemberList;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab pos) {
        ReadMemberList2Activity activity = this.readMemberList;
        ReadMemberListBinding binding = ReadMemberList2Activity.r2(activity);
        // A null binding makes throwUninitializedProperty throw; the throw null line is reached
        // only if that call returns.
        if (binding == null) {
            Preconditions.throwUninitializedProperty("binding");
            throw null;
        }

        ReadMemberList2Activity.C2(activity, binding.tabLayout.getSelectedTabPosition());
        activity.J2().c(ReadMemberList2Activity.p2(activity));
        if (!ReadMemberList2Activity.q2(activity)) {
            activity.K2();
        }

        ReadMemberList2Activity.H2(activity);
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab pos) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab pos) {
    }
}
