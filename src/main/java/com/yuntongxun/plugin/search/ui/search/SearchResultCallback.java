/*
 * Turns taps in the search results into navigation from the SearchUI screen. A contact tap must
 * pass an organisation check, a recent-conversation check and an account status check before it
 * opens a chat or an employee profile. A group tap opens the group chat. More taps and
 * chat-history taps start follow-up activities that carry the keyword read from the screen.
 */
package com.yuntongxun.plugin.search.ui.search;

import android.content.Intent;
import android.widget.Toast;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.rxcontacts.R;

import app.core.DemoUtils;
import app.core.EmployeeManager;
import app.core.EnterpriseManager;
import app.core.ToastUtil2;

public final class SearchResultCallback implements SearchResultAdapter.OnResultActionListener {
    final SearchUI searchUI;
    public SearchResultCallback(SearchUI searchUI) {
        this.searchUI = searchUI;
    }
    @Override
    public void onContactClick(SearchResultEntry entry) {
        boolean contains = EmployeeManager.getInstance().hasEmployee(DemoUtils.replaceSubstring(AppMgr.getPersonLevelConfig(),entry.getOrgPath(), "chat"),
                entry.getOrgPath() + "&&" + AppMgr.getUserInfoField(4), entry.getAccount());
        // When no recent-conversation list is available, this check is skipped, so a contact
        // missing from the organisation still goes on.
        if(EnterpriseManager.getCallback().getRecentConversation() != null){
            boolean sessionContains = EnterpriseManager.getCallback().getRecentConversation().contains(entry.getAccount());
            if (!contains && !sessionContains) {//该联系人在组织架构里不存在且未进行过会话
                ToastUtil2.showToastRes(R.string.no_chat_lv, Toast.LENGTH_SHORT);
                return;
            }
        }

        RXEmployee employee = ImChatManager.getInstance().getEmployee(entry.getAccount());
        // A user status of "4" stops here with the chatting_already_isFreeze toast; a missing
        // employee or a missing status passes.
        if (employee != null && employee.getUserStatus() != null && employee.getUserStatus().equals("4")) { //该账号已注销
            ToastUtil2.showToastRes(R.string.chatting_already_isFreeze, Toast.LENGTH_SHORT);
            return;
        }
        // Type 1 and type 2 route alike, and any other type leaves the tap with no effect.
        // Accounts other than "~ytxfa" open a profile only when findEmployee returns one;
        // otherwise nothing happens.
        if (searchUI.type == 1) {
            if ("~ytxfa".equals(entry.getAccount())) {//助手
                ImChatManager.getInstance().openChattingByAccount(searchUI, entry.getAccount(), true);
            } else {//联系人
                RXEmployee employee1 = EmployeeManager.getInstance().findEmployee("~ytxfa".equals(entry.getAccount())?AppMgr.getUserId():entry.getAccount(), false);
                if (employee1 != null)
                    EnterpriseManager.openEmployeeProfile(searchUI, employee1);
            }

        } else if (searchUI.type == 2) {
            if ("~ytxfa".equals(entry.getAccount())) {//助手
                ImChatManager.getInstance().openChattingByAccount(searchUI, entry.getAccount(), true);
            } else {
                RXEmployee employee1 = EmployeeManager.getInstance().findEmployee("~ytxfa".equals(entry.getAccount())?AppMgr.getUserId():entry.getAccount(), false);
                if (employee1 != null)
                    EnterpriseManager.openEmployeeProfile(searchUI, employee1);
            }
        }
    }


    @Override
    public void onGroupClick(SearchResultEntry resultEntry) {
        ImChatManager.getInstance().openChattingByAccount(searchUI, resultEntry.getAccount(), false);
    }

    @Override
    public void onMoreClick(SearchResultEntry.Type type) {
        // FurtherSearchUI receives the category under "type", the current keyword, and the
        // screen's own type under "type_from_searchui".
        Intent intent = new Intent(searchUI, FurtherSearchUI.class);
        intent.putExtra("type", type);
        intent.putExtra("keyword", SearchUI.getKeyword(searchUI));
        intent.putExtra("type_from_searchui", searchUI.type);
        searchUI.startActivity(intent);
    }

    @Override
    public void onChatHistoryClick(SearchResultEntry resultEntry) {
        // Exactly one match jumps to that message, and more than one lists the session's matches
        // in ChatHistorySearchResultActivity; a count of zero or less does nothing.
        if (resultEntry.getMessageCount() == 1) {
            SearchQuery.openChattingForMessage(searchUI,
                    resultEntry.getAccount(), resultEntry.getName(), resultEntry.getMessageId());
        } else if (resultEntry.getMessageCount() > 1) {
            Intent intent = new Intent(searchUI, ChatHistorySearchResultActivity.class);
            intent.putExtra("sessionId", resultEntry.getAccount());
            intent.putExtra("keyword", SearchUI.getKeyword(searchUI));
            searchUI.startActivity(intent);
        }
    }
}
