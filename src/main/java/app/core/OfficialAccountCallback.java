/*
 * Callback contract for official-account actions: favoriting, forwarding and recommending
 * messages, inserting a received message, and reporting a conversation as read or updated.
 * Implementations supply all the behavior.
 */
package app.core;

import android.content.Context;

import com.yuntongxun.ecsdk.ECMessage;

public interface OfficialAccountCallback {
    void favoriteOfficialAccountMsg(String str, String str2, String str3, String str4, String str5);

    void forwardOfficialAccountMsg(Context context, String str, String str2, String str3, String str4, String str5);

    void insertMessage(ECMessage eCMessage, String str);

    void onConversationRead(String str);

    void onUpdateConversation(String str, String str2, String str3);

    void recommendOfficialAccount(Context context, String str, String str2, String str3);
}
