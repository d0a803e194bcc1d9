/*
 * Shows the circle push messages stored in MessageDbHelper in a load-more list. loadMessages
 * builds a time cursor from the messages already loaded, queries with the current limit, and posts
 * a MomentRefreshTask to the UI thread after 300 ms. That task and the listener classes reach
 * messageList, mAdapter and type through the static accessors, and updateEmptyView switches
 * between the list and the empty view. All messages are marked read once during onCreate.
 */
package com.yuntongxun.plugin.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.BasePresenter;
import app.core.CircleLoadMoreAdapter;
import app.core.CirclePushMessage;
import app.core.LoadMoreConfig;
import app.core.MessageDbHelper;
import app.core.MiscUtils;
import app.core.MomentItemClickListener;
import app.core.MomentMessageItemListener;
import app.core.MomentMessageLoadListener;
import app.core.MomentRefreshTask;

/**
 * 朋友圈消息列表界面
 */
public class MomentMessageActivity extends SuperPresenterActivity {

    /**
     * An int extra that defaults to 0. Type 1 selects load mode 1, seeds refreshTime and sets the
     * limit to 10; any other value uses load mode 4 with a limit of -1.
     */
    public static final String EXTRA_TYPE = "extra_type";

    private RecyclerView mRecyclerView;
    private View emptyTv;

    /**
     * The time cursor passed to queryMessages; it stays null unless type is 1 or some messages are
     * already loaded.
     */
    private String refreshTime;

    private List<CirclePushMessage> messageList = new ArrayList<CirclePushMessage>();

    /** 消息类型*/
    private int type;

    private LoadMoreConfig baseAdapter;

    private CircleLoadMoreAdapter mAdapter;

    /**
     * Stays -1 unless type is 1 or setDefaultLimit is called.
     */
    private int limit = -1;

    public static List<CirclePushMessage> getMessageList(MomentMessageActivity activity) {
        return activity.messageList;
    }

    public static CircleLoadMoreAdapter getAdapter(MomentMessageActivity activity) {
        return activity.mAdapter;
    }

    public static int getType(MomentMessageActivity activity) {
        return activity.type;
    }

    @Override
    public BasePresenter getPresenter() {
        // This screen works without a presenter.
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.type =  getIntent().getIntExtra(EXTRA_TYPE, 0);
        setActionBarTitle(getString(R.string.moment_comment_list));

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        emptyTv = findViewById(R.id.emptyTv);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        // LoadMoreConfig wraps the shared messageList, and CircleLoadMoreAdapter wraps that, so
        // changes to messageList are shown after the adapter is notified.
        baseAdapter = new LoadMoreConfig(this, R.layout.layout_moment_message_item, messageList);
        mAdapter = new CircleLoadMoreAdapter(this, baseAdapter);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        mAdapter.setLoadMode(type == 1 ? 1 : 4);
        baseAdapter.setItemClickListener(new MomentItemClickListener(MomentMessageActivity.this));
        mAdapter.setOnLoadMoreListener(new MomentMessageItemListener(MomentMessageActivity.this));
        mAdapter.setOnLoadMoreListener(new MomentMessageLoadListener(this));
        if (type == 1) {
            refreshTime = MiscUtils.appendAndBuild(new StringBuilder(), "");
            limit = 10;
        }
        loadMessages();
        // queryMessages runs synchronously inside loadMessages, so the first page is read before
        // everything is marked read.
        MessageDbHelper.getInstance().markAllRead();

    }

    public void loadMessages() {
        // Once messages are loaded, the cursor comes from a loaded item's time instead of the
        // seeded value, so the next query continues from there.
        if (messageList != null && messageList.size() > 0) {
            CirclePushMessage item = (CirclePushMessage) MiscUtils.itemFromEnd(1, messageList);
            refreshTime = item.getTime();
        }

        ArrayList<CirclePushMessage> messages = MessageDbHelper.getInstance().queryMessages(limit, refreshTime);
        // The query result is delivered to the list on the UI thread after a 300 ms delay.
        ECHandlerHelper.postDelayedRunnOnUI(new MomentRefreshTask(this, messages), 300L);
    }

    /**
     * Lets helper classes switch the screen to type 1; setDefaultLimit likewise restores the limit
     * of 10.
     */
    public static void setTypeToMessage(MomentMessageActivity activity) {
        activity.type = 1;
    }

    public static void setDefaultLimit(MomentMessageActivity activity) {
        activity.limit = 10;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_moment_message_list;
    }

    public static void updateEmptyView(MomentMessageActivity activity) {
        List<CirclePushMessage> messageList = activity.messageList;
        // The first action menu item is shown only when there are messages, and the list and the
        // empty view are never visible at the same time.
        if (messageList != null && messageList.size() > 0) {
            activity.setSingleActionMenuItemVisibility(0, true);
            activity.mRecyclerView.setVisibility(View.VISIBLE);
            activity.emptyTv.setVisibility(View.GONE);
        } else {
            activity.setSingleActionMenuItemVisibility(0, false);
            activity.mRecyclerView.setVisibility(View.GONE);
            activity.emptyTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String[] getReceiverAction() {
        return new String[] {
                "com.yuntongxun.laidian.intent.ACTION_UPDATE_CIRCLE_NEWS_PRAISE",
                "com.yuntongxun.laidian.intent.ACTION_UPDATE_CIRCLE_NEWS_COMMENT"
        };
    }

    @Override
    public void handleReceiver(Context context, Intent intent) {
        // Both registered actions reach this method, but nothing beyond the superclass call is
        // done for them.
        super.handleReceiver(context, intent);
        /** 点赞/取消点赞*/
        if ("com.yuntongxun.laidian.intent.ACTION_UPDATE_CIRCLE_NEWS_PRAISE".equals(intent.getAction())) {

        /** 评论*/
        } else if ("com.yuntongxun.laidian.intent.ACTION_UPDATE_CIRCLE_NEWS_COMMENT".equals(intent.getAction())) {

        }
    }
}
