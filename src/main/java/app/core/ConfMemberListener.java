/*
 * Receives the members picked in the conference member picker. ConfImpl.returnMembers hands the
 * picked list to the listener stored for the pick, together with a count whose meaning the opener
 * chose (the member limit, the return type or the total), and then forgets the listener.
 */
package app.core;

import com.yuntongxun.plugin.conference.bean.YHCConfMember;

import java.util.List;

public interface ConfMemberListener {

    void onReturnMembers(List<YHCConfMember> members, int count);
}
