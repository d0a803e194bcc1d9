/*
 * Queries the local databases behind the search screens and turns the rows into SearchResultEntry
 * objects. Each search takes a keyword and a showAll flag: false gives a short preview for the
 * combined search, and true removes the cap for the single-type search. Every cursor opened is
 * closed before returning, and an empty list, never null, comes back when nothing matches.
 * openChattingForMessage opens the chat screen on a message picked from chat-history results.
 */
package com.yuntongxun.plugin.search.ui.search;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;

import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.greendao3.helper.RXDepartmentDao;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.greendao3.helper.RXEmployeeDao;
import com.yuntongxun.plugin.im.dao.bean.ECGroupDao;
import com.yuntongxun.plugin.im.dao.bean.RXGroup;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.dao.bean.RXMessageDao;
import com.yuntongxun.plugin.im.ui.chatting.ChattingActivity;

import java.util.ArrayList;

import app.core.ConversationDbManager;
import app.core.Conversation;
import app.core.EmployeeDbManager;
import app.core.EmployeeManager;
import app.core.GroupMemberTools;
import app.core.MiscHelpers;
import app.core.RXGroupManager;
import app.core.RXMessageManager;

public class SearchQuery {

    /**
     * Marker interfaces with no methods; the consumers hold their listeners under these types and
     * cast them back to the concrete classes.
     */
    public interface SearchListener {
    }

    public interface FurtherSearchListener {
    }

    // search contacts by keyword
    public static ArrayList<SearchResultEntry> searchContacts(String keyword, boolean showAll)
    {
        ArrayList<SearchResultEntry> resultEntries = new ArrayList<SearchResultEntry>();
        Cursor cursor;
        // The row limit is 4 for the preview and -1 with showAll; the two flags after the keyword
        // are the same for every call.
        cursor = EmployeeDbManager.getInstance().searchEmployees(showAll ? -1 : 4, keyword, true, false);
        if (cursor != null && cursor.getCount() > 0) {
            while(cursor.moveToNext()) {
                SearchResultEntry entry = new SearchResultEntry();
                // Columns are found by DAO property name, so the cursor must carry the employee
                // columns plus the department name column; getColumnIndex gives -1 for a missing
                // one.
                entry.setId(cursor.getString(cursor.getColumnIndex(RXEmployeeDao.Properties.Account.columnName)));
                entry.setName(cursor.getString(cursor.getColumnIndex(RXEmployeeDao.Properties.Unm.columnName)));
                entry.setDetail(cursor.getString(cursor.getColumnIndex(RXEmployeeDao.Properties.Mtel.columnName)));
                entry.setAvatarUrl(cursor.getString(cursor.getColumnIndex(RXEmployeeDao.Properties.Url.columnName)));
                entry.setAvatarMd5(cursor.getString(cursor.getColumnIndex(RXEmployeeDao.Properties.Md5.columnName)));
                entry.setDepartmentName(cursor.getString(cursor.getColumnIndex(RXDepartmentDao.Properties.Dnm.columnName)));
                entry.setUp(cursor.getString(cursor.getColumnIndex(RXEmployeeDao.Properties.Up.columnName)));
                entry.setType(SearchResultEntry.Type.CONTACT);
                resultEntries.add(entry);
            }
        }
        // Closed outside the count check so an empty cursor is released too.
        if(cursor != null) {
            cursor.close();
        }
        return resultEntries;
    }

    // search groups by keyword
    public static ArrayList<SearchResultEntry> searchGroups(String keyword, boolean showAll)
    {
        ArrayList<SearchResultEntry> resultEntries = new ArrayList<SearchResultEntry>();

        // 查询群组名称

        Cursor cursor ;
        cursor = RXGroupManager.getInstance().searchJoinedGroups(showAll ? -1 : 4, keyword);
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                SearchResultEntry entry = new SearchResultEntry();
                entry.setId(cursor.getString(cursor.getColumnIndex(ECGroupDao.Properties.GroupId.columnName)));
                entry.setName(cursor.getString(cursor.getColumnIndex(ECGroupDao.Properties.Name.columnName)));
                entry.setType(SearchResultEntry.Type.GROUP);
                resultEntries.add(entry);
            }
        }
        if(cursor != null) {
            cursor.close();
        }

        // Second pass finds groups through a matching member. In the preview it runs only while
        // the name pass left room, and count is what remains of 4: one name hit gives count 3, so
        // at most three member-matched groups are added. With showAll, count is -1 and the count
        // <= 0 test lets every joined group through.
        if(showAll || resultEntries.size() <= 3) {
            // 查询群成员
            // -1 means no limit
            int count = showAll ? -1 : 4 - resultEntries.size();
            ArrayList<SearchResultEntry> groupResultEntries = new ArrayList<>();
            for (RXGroup group : RXGroupManager.getInstance().loadWhere(ECGroupDao.Properties.Joined.eq(1))) {
                // Once the cap is reached the loop breaks, so later groups are not queried.
                if (count <= 0 || groupResultEntries.size() < count) {
                    String matchName = "";
                    // Groups already found by name are skipped by comparing against an entry built
                    // from the group id, which relies on SearchResultEntry equality.
                    if (resultEntries.contains(new SearchResultEntry(group.getGroupId()))) {
                        continue;
                    }

                    Cursor memberCursor = GroupMemberTools.getInstance().queryMembersLike(group.getGroupId(), keyword);
                    // Only the first matching member is used. If the keyword is in the phone but
                    // not the name, the detail is built from the name with the phone in
                    // parentheses: member "Li", phone "13800" and keyword "380" give "Li(13800)".
                    if (memberCursor != null && memberCursor.getCount() > 0 && memberCursor.moveToFirst()) {
                        matchName = memberCursor.getString(memberCursor.getColumnIndex(RXEmployeeDao.Properties.Unm.columnName));
                        String phone = memberCursor.getString(memberCursor.getColumnIndex(RXEmployeeDao.Properties.Mtel.columnName));
                        boolean matchedPhone = !TextUtils.isEmpty(phone) && phone.contains(keyword);
                        boolean matchedName = !TextUtils.isEmpty(matchName) && matchName.contains(keyword);
                        if (!matchedName && matchedPhone) {
                            matchName = MiscHelpers.concatFour(matchName, "(", phone, ")");
                        }
                    }
                    if (memberCursor != null)
                        memberCursor.close();

                    // An empty detail means no usable member match, so the group is left out.
                    if (TextUtils.isEmpty(matchName))
                        continue;

                    SearchResultEntry entry = new SearchResultEntry();
                    entry.setId(group.getGroupId());
                    entry.setName(group.getName());
                    entry.setDetail(matchName);
                    entry.setType(SearchResultEntry.Type.GROUP);
                    groupResultEntries.add(entry);
                } else {
                    break;
                }
            }
            resultEntries.addAll(groupResultEntries);
        }

        return resultEntries;
    }

    // search chat histories by keyword
    public static ArrayList<SearchResultEntry> searchChatHistory(String keyword, boolean showAll)
    {
        ArrayList<SearchResultEntry> resultEntries = new ArrayList<>();
        // Sessions are checked in the order getRecentSessionIds returns them, and the preview
        // stops after 4 conversations with matches.
        for (String sessionId: ConversationDbManager.getInstance().getRecentSessionIds()) {
            if(!showAll && resultEntries.size() >= 4)
                break;

            // These reserved session ids are never searched.
            if(sessionId.equals("ServiceNum")
                    || sessionId.equals("OSAccountNotice")
                    || sessionId.equals("~ytxro_rx"))
                continue;

            Conversation conversation = ConversationDbManager.getInstance().findBySessionId(sessionId);

            // The rx5 conversation is also excluded; this test reads the id from the loaded
            // conversation, not from sessionId.
            if ("rx5".equals(conversation.getSessionId())) {
                continue;
            }

            Cursor cursor = RXMessageManager.getInstance().searchTextMessages(conversation.getId(), keyword);
            if (cursor != null && cursor.getCount() > 0) {
                SearchResultEntry entry = new SearchResultEntry();
                entry.setId(sessionId);
                // Ids starting with g are named from the group record, others from the employee
                // record. Either way the session id is the fallback name, and a missing employee
                // leaves the avatar fields as empty strings.
                if (sessionId.startsWith("g")) {
                    ECGroup group = RXGroupManager.queryGroup(sessionId);
                    entry.setName((null != group) ? group.getName() : sessionId);
                } else {
                    RXEmployee employ = EmployeeManager.getInstance().getEmployee(sessionId, false);
                    entry.setName((null != employ) ? employ.getUnm() : sessionId);
                    entry.setAvatarUrl(employ == null ? "" : employ.getUrl());
                    entry.setAvatarMd5(employ == null ? "" : employ.getMd5());
                }
                entry.setType(SearchResultEntry.Type.CHAT_HISTORY);
                // matchCount holds how many messages matched. Text and msgId are filled only for
                // exactly one match, so with two or more the entry carries the count alone.
                entry.setMatchCount(cursor.getCount());
                if (cursor.getCount() == 1) {
                    if (cursor.moveToFirst()) {
                        entry.setDetail(cursor.getString(cursor.getColumnIndex(RXMessageDao.Properties.Text.columnName)));
                        entry.setMsgId(cursor.getString(cursor.getColumnIndex(RXMessageDao.Properties.MsgId.columnName)));
                    }
                }
                resultEntries.add(entry);
            }
            if(cursor != null) {
                cursor.close();
            }
        }
        return resultEntries;
    }

    public static void openChattingForMessage(Context context,
            String sessionId, String repId, String msgId) {

        // Nothing opens if the message id is not in the local store.
        RXMessage msg = RXMessageManager.getInstance().findByMsgId(msgId);
        if (msg == null)
            return;

        Intent intent = new Intent(context, ChattingActivity.class);
        intent.putExtra("recipients", sessionId);
        intent.putExtra("contact_user", repId);
        // is_file_transfer is true only for the ~ytxfa session.
        intent.putExtra("is_file_transfer", "~ytxfa".equals(sessionId));
        // The id sent to the chat screen is read from the stored message, not taken from the msgId
        // argument.
        intent.putExtra("locate_msg_id", msg.getMsgid());
        context.startActivity(intent);
    }
}
