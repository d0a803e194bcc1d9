/*
 * The red-packet member picker as the group-member loader sees it: showMembers gets the members
 * it asked for (the current user left out), showRetryView is shown when none could be had.
 */
package app.core;

import com.ralnebex.redpacketsdk.bean.RPUserBean;

import java.util.List;

public interface GroupMemberCallback {
    void showMembers(List<RPUserBean> memberData);

    void showRetryView();
}
