/*
 * Contract between the contact screens and whatever supplies their data and actions. Query methods
 * return counts, ID lists and Cursors over recent conversations and groups. The on* methods start
 * navigation, or the call, SMS, video and chat actions, from a Context or an Activity. The
 * interface holds no state and fixes no call order.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.widget.ImageView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.rxcontacts.localcontacts.MobileUser;

import java.util.List;

public interface ContactNavigator {
    /**
     * Declares no methods, so it only serves as the type of the callback handed to
     * onRequetOfficialAccount.
     */
    public interface OfficialAccountCallback {
    }

    int getGroupCount();

    long getOfficialAccountCount();

    List<String> getRecentConversation();

    Cursor getRecentCursor(boolean isOfficialAccount, boolean isAppMessage);

    Cursor getRecentCursorExceptSpecialFoucus(boolean isOfficialAccount, boolean isSpecialFocus);

    void initChatroomPhoto(Context context, String groupId, ImageView groupImg);

    void onClickAddFriend(Context context, String userId);

    void onClickMyFriend(Context context);

    void onClickNewFriend(Context context);

    void onEnterFixedContactActivity(Context context);

    void onEnterSpecialFocusActivity(Context context);

    void onIMClick(Activity context, String account, String flag);

    void onMyGroupClicked(Context context);

    void onOfficialClicked(Context context);

    /**
     * Takes the same returnContactRec flag that callRecord takes.
     */
    void onPhoneClick(Activity context, boolean returnContactRec, String account, String nickName, String id);

    void onRequestGroup(Context context);

    void onRequestMsgNoDisturb(Context context);

    void onRequetOfficialAccount(Context context, OfficialAccountCallback callback);

    void onSendEcmessage(ECMessage ecMessage);

    void onSmsClick(Activity context, String mobileNumber);

    void onStartNewChatroomAction(Context context, List<String> selectedAccounts, ChatroomCallback callback);

    void onTransferFile(Context context);

    void onVideoClick(Activity context, String account, String flag);

    Cursor queryGroup(String groupId);

    /**
     * Callback of onStartNewChatroomAction: onStart when the group creation begins, onResult with
     * the new group id (null when creation failed).
     */
    public interface ChatroomCallback {
        void onResult(String chatroomId);

        void onStart();
    }

    void callRecord(Context context, boolean returnContactRec,
                    RXEmployee employee, MobileUser user);
}
