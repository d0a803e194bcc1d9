/*
 * Letter picked on the red-packet member list's side bar: the list jumps to the first member whose
 * sort letter it is (members without one are not jumped to).
 */
package app.core;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.ralnebex.redpacketsdk.bean.RPUserBean;
import com.ralnebex.redpacketui.ui.activity.RPGroupMemberActivity;
import com.ralnebex.redpacketui.widget.RPSideBar;

import java.util.List;

public final class SideBarLetterListener implements RPSideBar.OnTouchingLetterChangedListener {
    final RPGroupMemberActivity activity;

    public SideBarLetterListener(RPGroupMemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTouchingLetterChanged(String letter) {
        if (activity.memberAdapter == null || activity.memberAdapter.members == null) {
            return;
        }
        List members = activity.memberAdapter.members;
        for (int i = 0; i < members.size(); i++) {
            RPUserBean member = (RPUserBean) members.get(i);
            if (letter.equals(member.sortLetters)) {
                ((LinearLayoutManager) activity.memberRecycler.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }
}
