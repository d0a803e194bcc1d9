/*
 * Conference events while the member screen is open: each event (members joining, leaving,
 * changing state) is handed to the screen's member pages that are attached, so they rebuild
 * their lists.
 */
package app.core;

import com.yuntongxun.ecsdk.ECAccountInfo;
import com.yuntongxun.plugin.conference.view.activity.ConfNewMembersActivity;

import java.util.ArrayList;

public final class NewMembersEventListener implements ConferenceEventListener {
    /** The member screen has at most three pages (joined, waiting, not joined). */
    private static final int PAGE_COUNT = 3;

    private final ConfNewMembersActivity activity;

    public NewMembersEventListener(ConfNewMembersActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConferenceEvent(int type, ArrayList<ECAccountInfo> members) {
        if (activity.isFinishing()) {
            return;
        }
        for (int i = 0; i < PAGE_COUNT; i++) {
            ConfMembersBase page = activity.getChildFragment(i);
            if (page != null) {
                page.onMembersUpdated(type, members);
            }
        }
    }
}
