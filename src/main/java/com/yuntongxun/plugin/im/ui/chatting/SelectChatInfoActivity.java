/*
 * Lists the text messages of one conversation that match a search keyword, and opens the chat at a
 * tapped message. onCreate reads the "recipients" extra and resolves a display name, from the
 * group record for group ids or from ImBindHelper otherwise. It then binds a ChatInfoAdapter to
 * that conversation's session id. Each adapter reload runs RXMessageManager.searchTextMessages
 * with the session id and keyword and swaps in the new cursor. It then reports the row count back
 * to updateResultView, which switches between the list and the empty-result text. The action-bar
 * search menu comes from SearchViewHelper, whose listener is a SearchViewListener built from this
 * activity.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.ui.tools.ActionBarSearchView;
import com.yuntongxun.plugin.common.ui.tools.SearchImpl;
import com.yuntongxun.plugin.common.ui.tools.SearchViewHelper;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import app.core.AbstractCursorLoader;
import app.core.Conversation;
import app.core.ConversationDbManager;
import app.core.GroupAvatarUtils;
import app.core.ImBindHelper;
import app.core.RXGroupManager;
import app.core.RXMessageManager;
import app.core.StringUtils2;
import app.core.ToastUtil2;

/**
 * Activity for select chat info
 */
public class SelectChatInfoActivity extends ECSuperActivity{

    /**
     * Conversation session id from the launching intent; a group conversation is one that
     * StringUtils2.isGroupId recognises.
     */
    String mRecipients;
    /**
     * Display name shown on every row and passed on to the chat screen; stays null when a group id
     * has no stored group.
     */
    String mUsername;
    ListView mListView;
    private SearchViewHelper mSearchViewHelper;
    /**
     * Keyword used only to build the highlighted "no result" text; it is written through the
     * static setKeywords.
     */
    private String mKeywords;
    private TextView mEmptyView;
    private ChatInfoAdapter mChattingInfoAdapter;

    /**
     * Static accessors let code outside the activity reach the adapter and the keyword field
     * without holding private access.
     */
    public static ChatInfoAdapter getChattingInfoAdapter(SelectChatInfoActivity activity) {
        return activity.mChattingInfoAdapter;
    }

    public static void setKeywords(SelectChatInfoActivity activity, String keywords) {
        activity.mKeywords = keywords;
    }
    
    @Override
    public final int getLayoutId() {
        return R.layout.ytx_chatting_search_vs;
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The helper must exist before onCreateOptionsMenu runs, because menu inflation and
        // preparation both go through it.
        mSearchViewHelper = new SearchViewHelper(false);
        mSearchViewHelper.init();
        mSearchViewHelper.mOnSearchViewListener = new SearchViewListener(this);

        findViewById(R.id.ytx_search_ll)
                .setBackgroundResource(com.yuntongxun.plugin.common.R.drawable.login_background);
        mListView = (ListView) findViewById(R.id.ytx_search_chat_content_lv);
        mListView.setVisibility(View.VISIBLE);
        mEmptyView = (TextView) findViewById(R.id.ytx_empty_search_result_tv);
        
        // A missing or empty extra makes the screen meaningless, so it shows a toast and closes;
        // the return keeps the adapter setup from running.
        mRecipients = getIntent().getStringExtra("recipients");
        if (StringUtils2.isEmpty(mRecipients)) {
            ToastUtil2.showToastRes(R.string.im_contact_not_exist, Toast.LENGTH_SHORT);
            finish();
            return;
        }
        if (StringUtils2.isGroupId(mRecipients)) {
            ECGroup group = RXGroupManager.getInstance().queryGroup(mRecipients);
            if (group != null) {
                mUsername = group.getName();
            }
        } else {
            mUsername = ImBindHelper.getNickName(this, mRecipients);
        }

        // The assignment inside setAdapter keeps the field and the list on the same adapter
        // instance, which the click handler and the static accessor rely on.
        mListView.setAdapter(mChattingInfoAdapter = getChattingAdapter(mListView, mRecipients, mUsername));
        mChattingInfoAdapter.setOnSearchResultListener(new ChatInfoAdapter.OnSearchResultListener() {
            @Override
            public void updateResultView(int count) {
                SelectChatInfoActivity.this.updateResultView(count);
            }
        });

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (mChattingInfoAdapter == null) {
                    return;
                }
                // getItem yields an RXMessage built from the cursor row at that position.
                RXMessage msg = (RXMessage) mChattingInfoAdapter.getItem(position);
                if (msg == null) {
                    return;
                }

                if (StringUtils2.isEmpty(mRecipients)) {
                    return;
                }

                // ChattingActivity gets the message's local id plus a flag marking the launch as
                // coming from a content search, so it can position on that message.
                Intent chatIntent = new Intent(SelectChatInfoActivity.this, ChattingActivity.class);
                chatIntent.putExtra("msg_local_id", msg.getId());
                chatIntent.putExtra("show_search_chat_content_result", true);
                chatIntent.putExtra("recipients", mRecipients);
                chatIntent.putExtra("contact_user", mUsername);
                startActivity(chatIntent);
            }
        });
    }
    
    /**
     * 获取搜索结果适配器
     *
     * @param contentLV 搜索结果ListView
     * @param from 会话对象
     * @param username 名称
     * @return 聊天内容查询适配器
     */
    private ChatInfoAdapter getChattingAdapter(ListView contentLV,
                                               String from, String username) {
        // set() fills in the recipient and display name and looks up the session id before the
        // adapter is used.
        return new ChatInfoAdapter(this, new RXMessage()).set(from, username);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        if (mSearchViewHelper != null) {
            mSearchViewHelper.inflateMenu(this, menu);
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Clears search focus when the screen is paused; the cast assumes the helper's search
        // implementation is an ActionBarSearchView.
        if (mSearchViewHelper != null) {
            SearchImpl searchImpl = mSearchViewHelper.mSearchImpl;
            if (searchImpl != null) {
                ((ActionBarSearchView) searchImpl).clearSearchFocus();
            }
        }
    }

    @Override
    public void onDestroy() {
        if (mChattingInfoAdapter != null) {
            mChattingInfoAdapter.releaseCursor();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        if(mSearchViewHelper != null) {
            mSearchViewHelper.prepareMenu(this, menu);
        }
        return super.onPrepareOptionsMenu(menu);
    }
    
    /**
     * 用户在搜索框输入关键字之后, 更新页面上消息内容相匹配的项
     *
     * @param count Item个数
     */
    public final void updateResultView(int count) {
        // Positive counts show the list, zero shows the empty view, and any negative count hides
        // both.
        if (count > 0) {
            mListView.setVisibility(View.VISIBLE);
            mEmptyView.setVisibility(View.GONE);
        } else if (count == 0) {
            // With an empty keyword the empty view still appears, but its text is left as it was.
            if (!StringUtils2.isEmpty(mKeywords)) {
                String before = getString(R.string.ytx_no_result_start);
                String after = getString(R.string.ytx_no_result_end);
                String noResult = before + mKeywords + after;
                SpannableString spanStr = new SpannableString(noResult);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_color));
                // Only the keyword is coloured: if the start text is 4 characters and the keyword
                // is "abc", the span covers characters 4 to 7.
                spanStr.setSpan(colorSpan, before.length(), before.length() + mKeywords.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                mEmptyView.setText(spanStr);
                mEmptyView.setVisibility(View.VISIBLE);
            }
            mListView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mListView.setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
        }
    }
    
    /**
     * Cursor-backed adapter over the text messages that match the search in a single conversation.
     */
    public static final class ChatInfoAdapter extends AbstractCursorLoader {
        
        /**
         * 接口是搜索结果item 个数监听
         */
        public interface OnSearchResultListener {
            void updateResultView(int count);
        }

        OnSearchResultListener mOnSearchResultListener;
        String recipient;
        String username;
        /**
         * Row id of the conversation found for the session id, or -1 when none exists; it is the
         * first argument of every search query.
         */
        long mSid;
        public ChatInfoAdapter(Context context, Object factory) {
            super(context, factory);
        }


        /**
         * 设置聊天内容查询适配器的recipient、username和会话id
         *
         * @param sender   发送者
         * @param username 名称
         * @return 本对象
         */
        public ChatInfoAdapter set(String sender, String username) {
            this.recipient = sender;
            this.username = username;
            Conversation conv = ConversationDbManager.getInstance().findBySessionId(sender);
            mSid = ((conv == null) ? -1 : conv.getId());
            return this;
        }
        
        /**
         * 关键字
         */
        String mKeywords;


        @Override
        public final void initCursor() {
            // The old cursor is closed before notifyChange opens a new one, so a reload does not
            // leave the previous cursor open.
            closeCursor();
            notifyChange("", false);
        }

        @Override
        public final Object getItem(Object factory, Cursor cursor) {
            RXMessage obj = (RXMessage) factory;
            // Each call builds a fresh RXMessage from the cursor's current row.
            RXMessage t = new RXMessage();
            t.loadFromCursor(cursor);
            return t;
        }


        public void setOnSearchResultListener(OnSearchResultListener onSearchResultListener) {
            mOnSearchResultListener = onSearchResultListener;
        }

        private void releaseCursor() {
            closeCursor();
        }
        
        @Override
        public final void notifyChange(String indexName, boolean forceRequery) {
            // Every call re-runs the query with the current session id and keyword, whatever the
            // arguments are.
            setCursor(RXMessageManager.getInstance().searchTextMessages(mSid, mKeywords));
            // The count is only reported while a keyword is set, so a reload with no keyword does
            // not switch the activity into its empty state.
            if (mOnSearchResultListener != null
                    && !StringUtils2.isEmpty(mKeywords)) {
                mOnSearchResultListener
                        .updateResultView(getCount());
            }
            notifyDataSetChanged();
        }
        
        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 viewHolder = null;
            // A recycled view is reused only if it carries a holder tag; otherwise a new row is
            // inflated and tagged.
            if (convertView == null
                    || convertView.getTag() == null) {
                convertView = View.inflate(mContext, R.layout.activity_select_chat_listview, null);
                viewHolder = new ViewHolder2();
                viewHolder.mAvatar = (ImageView) convertView.findViewById(R.id.avatar_iv);
                viewHolder.mNickName = (TextView) convertView.findViewById(R.id.name_tv);
                viewHolder.mContent =  (TextView) convertView.findViewById(R.id.chat_msg);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder2) convertView.getTag();
            }

            RXMessage message = (RXMessage) getItem(position);
           
            // The cast assumes every row from searchTextMessages has a text body; any other body
            // type would throw ClassCastException.
            ECTextMessageBody body = (ECTextMessageBody) message.getBody();
            viewHolder.mContent.setText(body.getMessage());

            // Group conversations show the group avatar on every row, and one-to-one chats show
            // the sender's avatar; the name line is always the conversation's display name.
            if (StringUtils2.isGroupId(recipient)) {
                GroupAvatarUtils.showGroupAvatar(mContext,viewHolder.mAvatar,recipient);
            } else {
                ImBindHelper.bindAvatarView(mContext,viewHolder.mAvatar,message.getSender());
            }
            viewHolder.mNickName.setText(username);
            return convertView;
        }

        public static class ViewHolder2 {
            ImageView mAvatar;
            TextView mNickName;
            TextView mContent;
        }
    }
}
