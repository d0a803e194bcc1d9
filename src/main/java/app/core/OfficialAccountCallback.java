/*
 * Callback contract for official-account actions: favoriting, forwarding and recommending
 * messages, inserting a received message, and reporting a conversation as read or updated.
 * Implementations supply all the behavior.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.ecsdk.ECMessage;

public interface OfficialAccountCallback {
    void favoriteOfficialAccountMsg(String url, String title, String description, String coverPhotoUrl, String account);

    void forwardOfficialAccountMsg(Context context, String url, String title, String description, String coverPhotoUrl, String content);

    void insertMessage(ECMessage message, String officialName);

    void onConversationRead(String officialAccountTitle);

    void onUpdateConversation(String content, String intend, String officialAccountSessionId);

    void recommendOfficialAccount(Context context, String accountId, String accountName, String accountPhotoUrl);
}
