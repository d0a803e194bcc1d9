/*
 * Applies the server's list of sticky-on-top session IDs to the local UserSettingManager store. On
 * a 200 result each ID gets a stored conversation, created if absent, and that conversation is
 * marked sticky. Conversations found again by a username query have their sticky flag inverted,
 * and all of them are saved in one call. A local broadcast carrying type "3" is sent only when
 * something changed.
 */
package app.core;

import android.content.Intent;

import com.yuntongxun.ecsdk.ECChatManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;

import java.util.ArrayList;
import java.util.List;

public final class StickyTopSessionsListener implements ECChatManager.OnGetSessionsOfTopListener {
    final IMChattingHelper helper;
    final String type;
    public StickyTopSessionsListener(IMChattingHelper helper) {
        this.helper = helper;
        this.type = "3";
    }
    @Override // com.yuntongxun.ecsdk.ECChatManager.OnGetSessionsOfTopListener
    public final void onGetSessionsOfTopResult(ECError error, String[] sessionIds) {

        // Any other error code is ignored silently. Exceptions inside the block are only printed,
        // so no broadcast follows them.
        if (error.errorCode == 200) {
            try {

                boolean mFlagChanged = false;
                if (sessionIds.length > 0) {
                    ArrayList changed = new ArrayList();
                    for (String sessionId : sessionIds) {
                        ConversationSettings conversation = UserSettingManager.getInstance().findByUsername(sessionId);
                        // A newly created conversation counts as a change even if the branch below
                        // finds it already sticky.
                        if (conversation == null) {
                            Logger3.logVerboseTagged(IMChattingHelper.getTag(), String.format("cur user is nil by %s , then create.", sessionId));
                            conversation = new ConversationSettings();
                            conversation.setUpdateTime(""+System.currentTimeMillis());
                            conversation.setUsername(sessionId);
                            mFlagChanged = true;
                        }
                        conversation.setUsername(sessionId);
                        if (conversation.isStickyTop()) {
                            Logger3.logVerboseTagged(IMChattingHelper.getTag(), String.format("cur user is sticky on top %s ", sessionId));
                        } else {
                            // The flag is false in this branch, so the toggle always sets it true.
                            conversation.setStickyTop(!conversation.isStickyTop());
                            // The time is renewed when the username is empty or a time already
                            // exists; otherwise the existing value is kept. Example: ID "a" with
                            // stored time "100" gets the current millis, while "a" with no time
                            // keeps its empty value.
                            if (StringUtils2.isEmpty(conversation.getUsername()) || !StringUtils.isNullOrEmpty(conversation.getUpdateTime())) {
                                conversation.setUpdateTime(""+System.currentTimeMillis());
                            } else {
                                conversation.setUpdateTime(conversation.getUpdateTime());
                            }
                            changed.add(conversation);
                            mFlagChanged = true;
                        }
                    }
                    List<ConversationSettings> storedSettings = UserSettingManager.getInstance().queryByUsernames(sessionIds);
                    if (storedSettings != null && storedSettings.size() > 0) {
                        for (ConversationSettings settings : storedSettings) {
                            // Inverts whatever flag the queried row holds, so a row already on top
                            // is turned off. Any non-empty result marks the batch as changed.
                            settings.setStickyTop(!settings.isStickyTop());
                            if (StringUtils2.isEmpty(settings.getUsername()) || !StringUtils.isNullOrEmpty(settings.getUpdateTime())) {
                                settings.setUpdateTime(""+ System.currentTimeMillis());
                            } else {
                                settings.setUpdateTime(settings.getUpdateTime());
                            }
                        }
                        mFlagChanged = true;
                        changed.addAll(storedSettings);
                    }
                    // Saves the conversations changed in the first loop together with every
                    // queried row in one insert-or-replace transaction, so stored rows are
                    // overwritten and new ones added. This runs for any non-empty ID array, even
                    // when the list is empty.
                    UserSettingManager.getInstance().saveList(changed, false);
                }
                if (mFlagChanged) {
                    Intent intent = new Intent("com.yuntongxun.action.intent.action_set_sticky_on_top");
                    intent.putExtra("type", this.type);
                    AppContextHolder.sendLocalBroadcast(intent);
                    return;
                }
                Logger3.logVerboseTagged(IMChattingHelper.getTag(), "sticky user cache not changed, then Ignore the refresh ");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
