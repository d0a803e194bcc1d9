/*
 * Lists the messages a full-text search found in one conversation and opens that chat when a row
 * is tapped. onCreate reads the recipient from the intent before calling initResources, because
 * the adapter is built with it. The matched messages arrive as a parcelable array extra under
 * MSG_IDS. Tapping a row opens either a group chat or a one-to-one chat, depending on the
 * message's destination.
 */
package com.yuntongxun.plugin.im.ui.conversation;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.common.common.base.CCPPullToRefreshListView;
import com.yuntongxun.plugin.common.ui.AbsRongXinActivity;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;

import java.util.List;
import java.util.Locale;

import app.core.ImBindHelper;
import app.core.RXGroupManager;

/**
 * 全文检索 (单个会话)
 */

public class SearchedMsgDetailListActivity extends AbsRongXinActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Intent extra key for the ArrayList of matched ECMessage objects; it holds whole messages,
     * not ids.
     */
    public static final String MSG_IDS = "Msg_Ids";
    /**
     * Intent extra key for the one-to-one peer, used both for row avatars and for chat navigation.
     */
    public static final String RECIPIENTS = "recipients";

    private CCPPullToRefreshListView mPullRefreshListView;
    private ListView mListView;
    private SearchedMsgDetailAdapter mAdapter;

    private String mobileNumber;

    private void initResources() {
        if (mListView != null) {
            mListView.setAdapter((ListAdapter) null);
        }

        mPullRefreshListView = (CCPPullToRefreshListView) findViewById(R.id.pull_refresh_list);

        mPullRefreshListView.inflateListView(this, R.layout.local_contact, false);
        mListView = mPullRefreshListView.getRefreshableView();

        mListView.setDrawingCacheEnabled(false);
        mListView.setScrollingCacheEnabled(false);

        mListView.setOnItemClickListener(this);

        // A missing extra leaves senderList null, which the adapter treats as an empty list.
        List<ECMessage> senderList = getIntent().getParcelableArrayListExtra(MSG_IDS);
        mAdapter = new SearchedMsgDetailAdapter(this, mobileNumber);
        mAdapter.senderList = senderList;
        mListView.setAdapter(mAdapter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searched_listview);

        mobileNumber = getIntent().getStringExtra(RECIPIENTS);

        initResources();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == com.yuntongxun.plugin.common.R.id.btn_left) {
            // 返回
            hideSoftKeyboard();
            finish();
        }
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ECMessage msg = mAdapter.getItem(position);
        String to = msg.getTo();
        String nickName;
        // Destinations starting with g or G are treated as groups and opened under the group's
        // stored name. Any other destination opens a one-to-one chat with the recipient from the
        // intent, not with the message's to field.
        if (to.toLowerCase(Locale.getDefault()).startsWith("g")) {
            // 群聊
            ECGroup mGroup = RXGroupManager.getInstance().queryGroup(to);
            // 跳转到群聊
            IMChattingHelper.getInstance().startChatting(this, -1, to, mGroup != null ? mGroup.getName() : to, null);
        } else {
            // 聊天
            nickName = ImBindHelper.getNickName(this, mobileNumber);
            IMChattingHelper.getInstance().startChatting(this, -1, mobileNumber, nickName, null);
        }

    }
}
