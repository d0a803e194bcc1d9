/*
 * Callback for syncing group member info, either for a list of strings or for one account id.
 */
package app.core;

import java.util.List;

public interface GroupInfoListener {

    void onSyncGroupMembersInfo(List<String> list);

    void onSyncGroupMemberInfo(String accountId);

}
