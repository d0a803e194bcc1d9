/*
 * Handles taps on FurtherSearchUI results. A history entry opens a single message or a per-session
 * result screen, a contact passes permission and frozen-account checks before a profile or chat
 * opens, and a group opens a group chat.
 */
package com.yuntongxun.plugin.search.ui.search;

import android.content.Context;
import android.content.Intent;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.greendao3.helper.RXEmployee;
import com.yuntongxun.plugin.im.manager.ImChatManager;
import com.yuntongxun.plugin.rxcontacts.R;

import app.core.DemoUtils;
import app.core.EmployeeManager;
import app.core.EnterpriseManager;
import app.core.ToastUtil2;

public final class FurtherSearchClickListener implements SearchResultAdapter.OnResultActionListener {
   final FurtherSearchUI ui;

   public FurtherSearchClickListener(FurtherSearchUI ui) {
      this.ui = ui;
   }

   @Override
   public final void onChatHistoryClick(SearchResultEntry entry) {

      // One match jumps straight to the message. More than one opens
      // ChatHistorySearchResultActivity with the session id and the screen's keyword. A count of 0
      // or less does nothing.
      if (entry.getMatchCount() == 1) {
         SearchQuery.openChattingForMessage(this.ui, entry.getId(), entry.getSessionName(), entry.getMessageId());
      } else if (entry.getMatchCount() > 1) {
         Intent intent = new Intent((Context) this.ui, ChatHistorySearchResultActivity.class);
         intent.putExtra("sessionId", entry.getId());
         intent.putExtra("keyword", FurtherSearchUI.getKeyword(this.ui));
         this.ui.startActivity(intent);
      }

   }

   /**
    * Intentionally empty: this screen has no "more" action.
    */
   @Override
   public final void onMoreClick(SearchResultEntry.Type type) {
   }

   @Override
   public final void onContactClick(SearchResultEntry entry) {

      String str = DemoUtils.buildKey(AppMgr.getAppKey(), entry.getUserId(), "chat");
      boolean canChat = EmployeeManager.getInstance().canChat(str, entry.getUserId() + "&&" + AppMgr.getConfigValue(4), entry.getId());
      // Chat permission is enforced only when a recent conversation list exists; the user is
      // refused only if both canChat and membership in that list fail.
      if (EnterpriseManager.getCallback().getRecentConversation() != null) {
         boolean contains = EnterpriseManager.getCallback().getRecentConversation().contains(entry.getId());
         if (!canChat && !contains) {
            ToastUtil2.showToastRes(R.string.no_chat_lv, 0);
            return;
         }
      }

      RXEmployee employee = ImChatManager.getInstance().getEmployee(entry.getId());
      if (employee != null) {
         if (employee.getUserStatus() != null) {
            // A user status of "4" blocks the tap with the frozen account toast.
            if (employee.getUserStatus().equals("4")) {
               ToastUtil2.showToastRes(R.string.chatting_already_isFreeze, 0);
               return;
            }
         }
      }

      // With type 1, an ordinary contact opens a profile, a contact with no local employee record
      // does nothing, and "~ytxfa" opens its chat directly.
      if (FurtherSearchUI.getType(this.ui) == 1) {
         if (!"~ytxfa".equals(entry.getId())) {
            RXEmployee profileEmployee = EmployeeManager.getInstance().queryEmployee("~ytxfa".equals(entry.getId()) ? AppMgr.getUserId() : entry.getId(), false);
            if (profileEmployee == null) {
               return;
            }

            EnterpriseManager.openEmployeeProfile((Context) this.ui, profileEmployee);
         } else {
            ImChatManager.getInstance();
            ImChatManager.openChattingByAccount((Context) this.ui, entry.getId(), true);
         }
      } else {
         RXEmployee profileEmployee;
         // With type 2, the profile always opens, and "~ytxfa" resolves to the current user. Any
         // other type does nothing.
         if (FurtherSearchUI.getType(this.ui) == 2) {
            profileEmployee = EmployeeManager.getInstance().queryEmployee("~ytxfa".equals(entry.getId()) ? AppMgr.getUserId() : entry.getId(), false);
            if (profileEmployee != null) {
               EnterpriseManager.openEmployeeProfile((Context) this.ui, profileEmployee);
            }
         }
      }

   }

   @Override
   public final void onGroupClick(SearchResultEntry entry) {

      ImChatManager.getInstance();
      // The final false argument separates group chats from the single chat opened with true
      // above.
      ImChatManager.openChattingByAccount((Context) this.ui, entry.getId(), false);
   }
}
