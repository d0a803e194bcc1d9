/*
 * Lists the text messages of one conversation that match a keyword, read straight from a database
 * cursor. updateSearch replaces the cursor, refreshes the list and then, through the
 * ChatHistoryResultListener, tells the owning activity whether to show the list or a highlighted
 * "no result" message. Item 0 is a header naming the session; every later item maps to the cursor
 * row one below its position. clear releases the cursor and the context, so the adapter must not
 * bind again afterwards. Tapping a result opens the chat at that message.
 */
package com.yuntongxun.plugin.search.ui.search;

import android.content.Context;
import android.database.Cursor;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.emoji.EmojiconTextView;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.dao.bean.RXMessageDao;
import com.yuntongxun.plugin.search.R;

import app.core.BackwardSupportUtil;
import app.core.CompositeHelper;
import app.core.Conversation;
import app.core.ConversationDbManager;
import app.core.EmployeeManager;
import app.core.GroupAvatarUtils;
import app.core.PhotoGlideHelper;
import app.core.RXGroupManager;
import app.core.RXMessageManager;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;

public final class ChatHistoryAdapter extends RecyclerView.Adapter {
   /**
    * Owned by the adapter: closed on every updateSearch and on clear, and null whenever the
    * keyword is empty.
    */
   private Cursor mCursor;
   private String keyword;
   private Context context;
   private ChatHistoryListener callBack;
   /**
    * Chooses the header: an id starting with "g" is shown as a group, "~ytxfa" gets the file
    * transfer title, and anything else is shown as a person.
    */
   private String sessionId;

   /**
    * The old cursor is always closed first, even when the new keyword is empty, so an empty
    * keyword leaves no results.
    */
   public final void updateSearch(String sessionId, String keyword) {

      if (this.mCursor != null) {
         Cursor cursor = this.mCursor;
         if (cursor != null) {
            cursor.close();
         }

         // Reset to null so getItemCount returns 0 if no new query is made.
         this.mCursor = (Cursor)null;
      }

      this.keyword = keyword;
      this.sessionId = sessionId;
      if (!BackwardSupportUtil.isEmpty(keyword)) {
         // A conversation is expected to exist for sessionId; its id, not the session id, scopes
         // the message query.
         Conversation conversation = ConversationDbManager.getInstance().findBySessionId(sessionId);
         this.mCursor = RXMessageManager.getInstance().searchTextMessages(conversation.getId(), keyword);

      }

      // The list is refreshed before the activity is told, so its visibility matches the new
      // cursor.
      this.notifyDataSetChanged();
      ChatHistoryListener callBack = this.callBack;
      if (callBack != null) {
         // No result means either no cursor or a cursor with no rows.
         boolean noResult = false;
         Cursor cursor = this.mCursor;
         if (cursor == null) {
            noResult = true;
         } else if (cursor.getCount() <= 0) {
            noResult = true;
         }

         // The callback must be a ChatHistoryResultListener; setCallBack only accepts that type.
         ChatHistoryResultListener listener = (ChatHistoryResultListener)callBack;
         // The check uses the activity's keyword, not this adapter's; when it is empty only the
         // empty view is hidden and the list's visibility is left as it was.
         if (TextUtils.isEmpty(ChatHistorySearchResultActivity.getKeyword(listener.activity))) {
            ChatHistorySearchResultActivity.getEmptyView(listener.activity).setVisibility(View.GONE);
         } else if (noResult) {
            ChatHistorySearchResultActivity.getRecyclerView(listener.activity).setVisibility(View.GONE);
            String noResultStart = listener.activity.getString(R.string.ytx_no_result_start);
            String noResultEnd = listener.activity.getString(R.string.ytx_no_result_end);
            // The message is start text, then keyword, then end text. Flag 33 is
            // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. Example: a start text of 5 characters and keyword
            // "abc" give a span from 5 to 8.
            SpannableString text = new SpannableString(CompositeHelper.newStringBuilder(noResultStart).append(ChatHistorySearchResultActivity.getKeyword(listener.activity)).append(noResultEnd).toString());
            // highlight the keyword inside the "no result" message
            text.setSpan(new ForegroundColorSpan(listener.activity.getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_color)), noResultStart.length(), CompositeHelper.newStringBuilder(noResultStart).append(ChatHistorySearchResultActivity.getKeyword(listener.activity)).toString().length(), 33);
            ChatHistorySearchResultActivity.getEmptyView(listener.activity).setVisibility(View.VISIBLE);
            ChatHistorySearchResultActivity.getEmptyView(listener.activity).setText(text);
         } else {
            ChatHistorySearchResultActivity.getRecyclerView(listener.activity).setVisibility(View.VISIBLE);
            ChatHistorySearchResultActivity.getEmptyView(listener.activity).setVisibility(View.GONE);
         }
      }

   }

   /**
    * Dropping the context means onCreateViewHolder and onBindViewHolder must not run after this
    * call.
    */
   public final void clear() {
      if (this.mCursor != null) {
         Cursor cursor = this.mCursor;
         if (cursor != null) {
            cursor.close();
         }

         this.mCursor = (Cursor)null;
      }

      this.context = (Context)null;
   }

   @Override
   public int getItemCount() {
      if (this.mCursor != null) {
         Cursor cursor = this.mCursor;
         if (cursor.getCount() > 0) {
            return this.mCursor.getCount() + 1;
         }
      }

      return 0;
   }

   public final void setCallBack(ChatHistoryResultListener listener) {
      this.callBack = listener;
   }

   @Override
   public int getItemViewType(int position) {
      // Type 0 is the session header and type 1 is a message row; onCreateViewHolder picks the
      // layout from the same values.
      return position == 0 ? 0 : 1;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

      if (position == 0) {
         TitleViewHolder titleHolder = (TitleViewHolder)holder;
         if (this.sessionId.startsWith("g")) {
            RXGroupManager.getInstance();
            ECGroup group = RXGroupManager.queryGroup(this.sessionId);
            // When the group can't be found locally, the raw session id is used as its name.
            TitleViewHolder.getSearchTitleTv(titleHolder).setText((CharSequence)this.context.getString(com.yuntongxun.plugin.common.R.string.ytx_related_message_session, (new Object[]{group == null ? this.sessionId : group.getName()})));
            GroupAvatarUtils.showGroupAvatar(this.context, TitleViewHolder.getAvatar(titleHolder), this.sessionId);
         } else if ("~ytxfa".equals(this.sessionId)) {
            EmojiconTextView titleView = TitleViewHolder.getSearchTitleTv(titleHolder);
            Context context = this.context;
            titleView.setText((CharSequence)context.getString(com.yuntongxun.plugin.common.R.string.ytx_related_message_session, new Object[]{context.getString(R.string.transfer_file_name)}));
            TitleViewHolder.getAvatar(titleHolder).setImageResource(com.yuntongxun.plugin.common.R.drawable.icom_item_file_assistant);
         } else {
            TitleViewHolder.getSearchTitleTv(titleHolder).setText((CharSequence)this.context.getString(com.yuntongxun.plugin.common.R.string.ytx_related_message_session, (new Object[]{EmployeeManager.getInstance().getDisplayName(this.sessionId)})));
            PhotoGlideHelper.displayAccountPhoto(this.context, this.sessionId, TitleViewHolder.getAvatar(titleHolder), true);
         }
      } else {

         RXMessage msg = null;
         // The header takes position 0, so position 1 reads cursor row 0. If the move fails, msg
         // stays null and the recycled row is left unbound.
         if (this.mCursor.moveToPosition(position - 1)) {
            msg = new RXMessage();
            Cursor cursor = this.mCursor;
            // Column indexes are looked up through the greenDAO property names on every bind.
            msg.setId(cursor.getLong(cursor.getColumnIndex(RXMessageDao.Properties.Id.columnName)));
            cursor = this.mCursor;
            msg.setMsgid(cursor.getString(cursor.getColumnIndex(RXMessageDao.Properties.MsgId.columnName)));
            cursor = this.mCursor;
            msg.setMsgType(cursor.getInt(cursor.getColumnIndex(RXMessageDao.Properties.MsgType.columnName)));
            cursor = this.mCursor;
            msg.setSid(cursor.getInt(cursor.getColumnIndex(RXMessageDao.Properties.Sid.columnName)));
            cursor = this.mCursor;
            msg.setSender(cursor.getString(cursor.getColumnIndex(RXMessageDao.Properties.Sender.columnName)));
            cursor = this.mCursor;
            msg.setReceiver(cursor.getString(cursor.getColumnIndex(RXMessageDao.Properties.Receiver.columnName)));
            cursor = this.mCursor;
            msg.setText(cursor.getString(cursor.getColumnIndex(RXMessageDao.Properties.Text.columnName)));
            cursor = this.mCursor;
            msg.setCreatedTime(cursor.getLong(cursor.getColumnIndex(RXMessageDao.Properties.CreatedTime.columnName)));
            cursor = this.mCursor;
            msg.setServerTime(cursor.getLong(cursor.getColumnIndex(RXMessageDao.Properties.ServerTime.columnName)));
         }

         ResultViewHolder resultHolder = (ResultViewHolder)holder;
         if (msg != null) {
            PhotoGlideHelper.displayAccountPhoto(this.context, msg.getSender(), resultHolder.avatar, true);
            resultHolder.nameTV.setText((CharSequence)EmployeeManager.getInstance().getDisplayName(msg.getSender()));
            TextView descriptionTv = resultHolder.descriptionTv;
            String text = msg.getMessageText();
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            spannable.append((CharSequence)text);
            // Only the first occurrence is highlighted. Example: text "abcabc" with keyword "bc"
            // colours characters 1 to 3.
            if (this.keyword != null && text.contains(this.keyword)) {
               int start = text.indexOf(this.keyword);
               int end = this.keyword.length() + start;
               spannable.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_color)), start, end, 33);
            }

            descriptionTv.setText((CharSequence)spannable);
            // The time shown is the message's created time, not its server time.
            ResultViewHolder.getTimeTv(resultHolder).setText((CharSequence)DateUtils2.formatTime(msg.getCreatedTime()));
            RXMessage message = msg;
            resultHolder.itemView.setOnClickListener((View.OnClickListener) (new View.OnClickListener() {
               public void onClick(View v) {
                  // Without a callback set, a tap does nothing; otherwise the chat opens on this
                  // message using the activity's session id and name.
                  if (ChatHistoryAdapter.getCallBack(ChatHistoryAdapter.this) != null) {
                     ChatHistoryResultListener listener = (ChatHistoryResultListener) ChatHistoryAdapter.getCallBack(ChatHistoryAdapter.this);
                     ChatHistorySearchResultActivity activity = listener.activity;
                     SearchQuery.openChattingForMessage(activity, ChatHistorySearchResultActivity.getSessionId(activity), ChatHistorySearchResultActivity.getSessionName(listener.activity), message.getMsgid());
                  }

               }
            }));
         }
      }

   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      if (viewType == 0) {
         View titleView = LayoutInflater.from(this.context).inflate(R.layout.ytx_layout_chat_history_result_list_title, parent, false);
         return new TitleViewHolder(titleView);
      } else {
         View itemView = LayoutInflater.from(this.context).inflate(R.layout.ytx_layout_chat_history_result_item, parent, false);
         return new ChatHistoryAdapter.ResultViewHolder(itemView);
      }
   }

   /**
    * The activity serves as the context for inflating layouts and resolving strings.
    */
   public ChatHistoryAdapter(ChatHistorySearchResultActivity context) {
      super();
      this.context = (Context)context;
   }

   /**
    * Used by the anonymous click listener in onBindViewHolder to reach the callback.
    */
   public static final ChatHistoryListener getCallBack(ChatHistoryAdapter chatHistoryAdapter) {
      return chatHistoryAdapter.callBack;
   }

   /**
    * Declares no methods; the adapter casts it to ChatHistoryResultListener to reach the activity.
    */
   public interface ChatHistoryListener {
   }

   public static final class TitleViewHolder extends RecyclerView.ViewHolder {
      private EmojiconTextView searchTitleTv;
      private ImageView avatar;
      /**
       * This field hides RecyclerView.ViewHolder's own itemView; the constructor gives both the
       * same view.
       */
      public View itemView;

      public TitleViewHolder(View itemView) {
         super(itemView);

         this.itemView = itemView;
         View findViewById = itemView.findViewById(R.id.avatar);
         this.avatar = (ImageView)findViewById;
         findViewById = this.itemView.findViewById(R.id.search_result_title_tv);
         this.searchTitleTv = (EmojiconTextView)findViewById;
      }

      public static final EmojiconTextView getSearchTitleTv(TitleViewHolder titleViewHolder) {
         return titleViewHolder.searchTitleTv;
      }

      public static final ImageView getAvatar(TitleViewHolder titleViewHolder) {
         return titleViewHolder.avatar;
      }
   }

   /**
    * Looks up the avatar, name, time and text views once when created, so binding can reuse them.
    */
   public static final class ResultViewHolder extends RecyclerView.ViewHolder {
      public View itemView;
      public ImageView avatar;
      public TextView nameTV;
      private TextView timeTv;
      public TextView descriptionTv;

      public ResultViewHolder(View itemView) {
         super(itemView);

         this.itemView = itemView;
         View findViewById = itemView.findViewById(R.id.avatar);
         this.avatar = (ImageView)findViewById;
         findViewById = this.itemView.findViewById(R.id.name_tv);
         this.nameTV = (TextView)findViewById;
         findViewById = this.itemView.findViewById(R.id.time_tv);
         this.timeTv = (TextView)findViewById;
         findViewById = this.itemView.findViewById(R.id.description_tv);
         this.descriptionTv = (TextView)findViewById;
      }

      public static TextView getTimeTv(ResultViewHolder resultViewHolder) {
         return resultViewHolder.timeTv;
      }
   }
}
