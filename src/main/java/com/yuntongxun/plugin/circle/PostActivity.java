/*
 * Shows the post timeline of the one account given in the launching intent, asking a
 * PostListPresenter for page 1 and filling the RecyclerView as results come back through the
 * PostListCallback methods. The list field is shared by reference with the item registry and the
 * adapter's handler, so every refresh edits it in place and then calls notifyDataSetChanged.
 * Broadcasts about new or deleted posts patch that same list live. Extra header handling and a
 * menu item appear only when the viewed account matches AppMgr.getUserId().
 */
package com.yuntongxun.plugin.circle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.circle.dao.bean.Moment;
import com.yuntongxun.plugin.circle.dao.bean.Post;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;

import java.util.ArrayList;
import java.util.List;

import app.core.BasePresenter;
import app.core.CirclePostManager;
import app.core.ImHelpManager;
import app.core.MenuClickListener;
import app.core.MomentItemRegistry;
import app.core.PostActionHandler;
import app.core.PostCommentListener;
import app.core.PostDeleteListener;
import app.core.PostItemListener;
import app.core.PostLikeListener;
import app.core.PostListCallback;
import app.core.PostListPresenter;
import app.core.PostLoadAdapter;
import app.core.PostShareListener;

public class PostActivity extends SuperPresenterActivity implements PostListCallback {


    private RecyclerView mRecyclerView;
    private PostLoadAdapter mAdapter;
    /**
     * Never reassigned after MomentItemRegistry gets it in onCreate, so the registry always sees
     * the current contents.
     */
    private List<Post> postList = new ArrayList<>();
    private String account = "";
    private String userName = "";
    /**
     * Set once in onCreate; decides the extra menu item and whether addHeaderPost runs after each
     * load.
     */
    private boolean isOwner = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_post;
    }

    @Override
    public BasePresenter getPresenter() {
        return new PostListPresenter();
    }

    @Override
    public String[] getReceiverAction() {
        return new String[]{"com.yuntongxun.laidian.intent.ACTION_DELETE_CIRCLE_NEWS","com.yuntongxun.laidian.intent.ACTION_NEW_CIRCLE_NEWS"};
    }

    @Override
    public void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Only moments whose sender is the viewed account are added, so other users' new posts
        // never appear on this timeline.
        if ("com.yuntongxun.laidian.intent.ACTION_NEW_CIRCLE_NEWS".equals(intent.getAction())){
            Moment moment = (Moment) intent.getSerializableExtra("PUBLISH_MOMENT");
            if (moment != null && moment.getSender().equals(account)){
                Post post = moment.toPost();
                // The post is stored through CirclePostManager before it is shown, so later loads
                // can return it as well.
                CirclePostManager.getInstance().insertReturnId(post);
                // Inserted at index 1 (index 0 when the list is empty) so whatever sits at index 0
                // keeps the first place and the new post comes right after it.
                postList.add(Math.min(1, postList.size()),post);
                ((PostListPresenter) mPresenter).updateDateFlags(postList);
                mAdapter.notifyDataSetChanged();
            }

        }else if ("com.yuntongxun.laidian.intent.ACTION_DELETE_CIRCLE_NEWS".equals(intent.getAction())){
            // Zero is the default for a missing extra, so broadcasts without a version are
            // ignored.
            long version = intent.getLongExtra("version",0);
            if (version != 0){
                Post post = new Post(version);
                // Removal relies on Post equality against an instance built only from the version;
                // if nothing matches, the list stays unchanged.
                postList.remove(post);
                ((PostListPresenter) mPresenter).updateDateFlags(postList);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra("extra_account");
        userName = getIntent().getStringExtra("extra_user_name");
        // With no account there is nothing to load, so the screen closes before any view or
        // presenter work.
        if (TextUtils.isEmpty(account)) {
            finish();
            return;
        }

        isOwner = AppMgr.getUserId().equals(account);

        setActionBarTitle(userName);

        if (isOwner) {
            setActionMenuItem(0, com.yuntongxun.plugin.common.R.drawable.ic_more_vert_green,new MenuClickListener(this));
        }

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        // Item actions (like, comment, share, delete) are registered before the adapter is built,
        // so every row rendered afterwards can dispatch them.
        MomentItemRegistry registry = new MomentItemRegistry(this, postList, false);
        registry.addItemListener(new PostLikeListener(this));
        registry.addItemListener(new PostCommentListener(this));
        registry.addItemListener(new PostShareListener(this));
        registry.addItemListener(new PostDeleteListener(this));
        PostActionHandler handler = new PostActionHandler(this, registry);
        mAdapter = new PostLoadAdapter(this, handler);

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setHeaderTitle(account);
        mAdapter.setOnLoadMoreListener(new PostItemListener(this));
        ((PostListPresenter) mPresenter).loadMessages(1, account);
        ((PostListPresenter) mPresenter).requestMessages(1, account);
        ImHelpManager.getInstance().initNickName(this, account);
    }

    /**
     * Static accessors expose private state to helper classes that are handed this activity, such
     * as the menu and item listeners.
     */
    public static PostLoadAdapter getAdapter(PostActivity activity) {
        return activity.mAdapter;
    }

    public static String getAccount(PostActivity activity) {
        return activity.account;
    }

    public static BasePresenter getPresenterOf(PostActivity activity) {
        return activity.mPresenter;
    }

    @Override
    public void onPostsLoaded(List<Post> posts) {
        // Switches the adapter to load mode 2 before the data changes; the same mode is set for a
        // non-empty next page.
        mAdapter.setLoadMode(2);
        if (this.postList == null) {
            this.postList = new ArrayList<>();
        }
        // Clear then addAll replaces the contents in place rather than swapping the list, which
        // keeps the registry's reference valid.
        this.postList.clear();
        this.postList.addAll(posts);

        // Only the owner's own timeline gets the extra header entry from the presenter.
        if (isOwner) {
            PostListPresenter presenter = (PostListPresenter) mPresenter;
            presenter.addHeaderPost(this.postList);
        }

        PostListPresenter presenter = (PostListPresenter) mPresenter;
        presenter.updateDateFlags(this.postList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onMorePostsLoaded(List<Post> posts) {
        // A null or empty page sets load mode 3, the same mode used on failure, and leaves the
        // list untouched.
        if (posts == null || posts.isEmpty()) {
            mAdapter.setLoadMode(3);
            return;
        }
        mAdapter.setLoadMode(2);
        // New posts are appended to the end, then date flags are recomputed over the whole list so
        // the boundary between old and new pages is handled.
        this.postList.addAll(posts);

        if (isOwner) {
            PostListPresenter presenter = (PostListPresenter) mPresenter;
            presenter.addHeaderPost(this.postList);
        }

        PostListPresenter presenter = (PostListPresenter) mPresenter;
        presenter.updateDateFlags(this.postList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadFailed() {
        // Only the load mode changes; posts already shown stay in the list.
        mAdapter.setLoadMode(3);
    }
}
