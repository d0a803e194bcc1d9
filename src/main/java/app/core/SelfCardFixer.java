/*
 * Handles the result of querying the user's own card in one group and repairs its display name
 * when needed. A failed query reports false. A display name missing from the stored
 * pending_old_names set means nothing is left to fix, so the group is marked done for this version
 * and true is reported. Otherwise the stored last_username is written onto the card, the card is
 * sent through GroupCardHelper.updateMemberCard, and SelfCardFixCallback completes the run.
 */
package app.core;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.ecsdk.ECGroupManager;
import com.yuntongxun.ecsdk.im.ECGroupMember;

import java.util.HashSet;
import java.util.Set;

public final class SelfCardFixer implements ECGroupManager.OnQueryMemberCardListener {
    final GroupCardHelper.GroupCardCallback callback;
    final String groupId;
    final long version;

    public SelfCardFixer(String groupId, GroupCardHelper.GroupCardCallback callback, long version) {
        this.groupId = groupId;
        this.callback = callback;
        this.version = version;
    }

    @Override
    public final void onQueryMemberCardComplete(ECError error, ECGroupMember member) {
        if (!GroupCardHelper.checkCardResult(GroupCardHelper.getCurrentRequest(), error) || member == null) {
            String str = GroupCardHelper.TAG;
            StringBuilder builder = new StringBuilder("[fixSelfCard] query card fail, groupId=").append(this.groupId)
                    .append(", errorCode=");
            LogHelper.appendCodeAndLog(error.errorCode, str, builder);
            GroupCardHelper.notifyCallback(this.callback, false);
            return;
        }
        SharedPreferences preferences = RenameSyncPrefs.getSyncPrefs(null);
        // A copy of the stored set; missing preferences give an empty set, so every name counts as
        // not pending.
        Set<String> pendingOldNames = preferences == null ? new HashSet<>()
                : new HashSet<>(preferences.getStringSet("pending_old_names", new HashSet<>()));
        // The card still shows an old name: restore the last user name
        if (!pendingOldNames.contains(member.getDisplayName())) {
            long j = this.version;
            String str3 = this.groupId;
            RenameSyncPrefs.markGroupDone(j, str3);
            GroupCardHelper.notifyCallback(this.callback, true);
            return;
        }
        SharedPreferences syncPrefs = RenameSyncPrefs.getSyncPrefs(null);
        String lastName = syncPrefs != null ? syncPrefs.getString("last_username", "") : "";
        if (TextUtils.isEmpty(lastName)) {
            GroupCardHelper.notifyCallback(this.callback, false);
            return;
        }
        // An empty group field is filled with this groupId so the update targets this group.
        if (TextUtils.isEmpty(member.getBelong())) {
            member.setBelong(this.groupId);
        }
        member.setDisplayName(lastName);
        GroupCardHelper.updateMemberCard(this.groupId, member, Boolean.FALSE, new SelfCardFixCallback(this));
    }
}
