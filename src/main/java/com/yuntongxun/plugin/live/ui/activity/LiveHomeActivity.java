/*
 * Hosts the live home screen. A bottom bar of three text tabs switches between fragments that
 * share one container, and a text action-menu item starts a new live broadcast. onCreate builds
 * the menu item and the tab listeners, hides the item for users who may not broadcast, and then
 * selects the first tab. selectTab keeps each tab's colour and selected state in step. It keeps
 * every tab's fragment in mListFragment, so a fragment is created once and reused on later visits.
 * mCurrentFragment records which fragment is on screen.
 */
package com.yuntongxun.plugin.live.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.PluginUser;
import com.yuntongxun.plugin.common.common.menu.ActionMenuItem;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.live.R;

import app.core.BasePresenter;
import app.core.CompositeHelper;
import app.core.CreateChannelCallback;
import app.core.CreateChannelListener;
import app.core.ApiClient;
import app.core.ChannelBean;
import app.core.LiveChannelFragment;
import app.core.LiveDemandFragment;
import app.core.LiveRoomController;
import app.core.LiveUrlFetcher;
import app.core.ReceiverFragment;
import app.core.ToastUtil2;

public class LiveHomeActivity extends SuperPresenterActivity implements View.OnClickListener {

    /**
     * Tab indices, also used as the keys of mListFragment. They must stay distinct and
     * non-negative, because selectTab ignores negative values.
     */
    private static final int INDEX_LIVING = 0;
    private static final int INDEX_DEMAND = 1;
    private static final int INDEX_MINE = 2;

    private TextView mLivingTv;
    private TextView mDemandTv;
    private TextView mMineTv;

    /**
     * Fragments already created, keyed by tab index. An entry is added the first time a tab is
     * selected and is never removed here.
     */
    private SparseArray<ReceiverFragment> mListFragment = new SparseArray<>();

    /**
     * Fragment shown last, passed to n before the next one is passed to o. It is null until the
     * first selectTab call.
     */
    private ReceiverFragment mCurrentFragment;

    public static final int REQUEST_CODE = 0x100;

    /**
     * This screen uses no presenter.
     */
    @Override
    public final BasePresenter getPresenter() {
        return null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(R.string.ytx_live_title);
        // The item is registered as index 0, the same index hidden below for visitors and
        // assistants. Every branch of the click handler returns false.
        setActionMenuItem(0, getString(R.string.ytx_live_start_live), new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Categories are checked in order. USER and ASSISTANT get a warning toast, VIP
                // creates a channel directly on the server, and any other category opens
                // CreateLiveActivity to enter the details.
                if (LiveRoomController.getInstance().isUserCategory(PluginUser.LiveUserCategory.USER)) {
                    ToastUtil2.showToastRes(R.string.ytx_live_str_create_live_warning1, Toast.LENGTH_SHORT);
                    return false;
                }
                if (LiveRoomController.getInstance().isUserCategory(PluginUser.LiveUserCategory.VIP)) {
                    // VIP path: a progress dialog is shown, then a ChannelBean named from the
                    // live_other format string and the current nickname is sent with
                    // createChannel. The enqueued CreateChannelCallback carries the fetcher, the
                    // request and a listener bound to this activity, so the response is handled
                    // there and not in this method.
                    showPostingDialog(R.string.ytx_live_str_create_live_loading);
                    final ChannelBean channelRequest = new ChannelBean();
                    channelRequest.setUserId(AppMgr.getUserId());
                    channelRequest.setName(String.format(getString(R.string.live_other), AppMgr.getNickName()));
                    LiveUrlFetcher fetcher = LiveUrlFetcher.getInstance();
                    CreateChannelListener listener = new CreateChannelListener(LiveHomeActivity.this);
                    CreateChannelCallback callback = new CreateChannelCallback(fetcher, channelRequest, listener);
                    ApiClient.getService().createChannel("v1", "YOUR_APP_ID", channelRequest).enqueue(callback);
                    return false;
                } else if (LiveRoomController.getInstance().isUserCategory(PluginUser.LiveUserCategory.ASSISTANT)) {
                    ToastUtil2.showToastRes(R.string.ytx_live_str_create_live_warning2, Toast.LENGTH_SHORT);
                    return false;
                }
                startActivity(new Intent(LiveHomeActivity.this, CreateLiveActivity.class));
                return false;
            }
        }, ActionMenuItem.ActionType.TEXT);

        mLivingTv = (TextView) findViewById(R.id.tv_living);
        mDemandTv = (TextView) findViewById(R.id.tv_demand);
        mMineTv = (TextView) findViewById(R.id.tv_mine);

        // Each tab view routes its clicks to onClick, which maps the view id to a tab index.
        mLivingTv.setOnClickListener(this);
        mDemandTv.setOnClickListener(this);
        mMineTv.setOnClickListener(this);

        // 游客、助手不能发布直播
        if (LiveRoomController.getInstance().isUserCategory(PluginUser.LiveUserCategory.USER) ||
                LiveRoomController.getInstance().isUserCategory(PluginUser.LiveUserCategory.ASSISTANT)) {
            setSingleActionMenuItemVisibility(0, false);
        }

        // Fragments restored into the container are dropped, since mListFragment starts empty.
        if (savedInstanceState != null) {
            FragmentManager restoredFm = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction restoredFt = restoredFm.beginTransaction();
            for (androidx.fragment.app.Fragment restored : restoredFm.getFragments()) {
                if (restored != null && restored.getId() == R.id.frame_layout) {
                    restoredFt.remove(restored);
                }
            }
            restoredFt.commit();
        }

        // The living tab is selected on every create, which also creates its fragment and sets
        // mCurrentFragment.
        selectTab(INDEX_LIVING);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ytx_live_activity_home;
    }

    @Override
    public void onClick(View v) {
        // Clicks from ids other than the three tabs are ignored.
        int id = v.getId();
        if (id == R.id.tv_living) {
            selectTab(INDEX_LIVING);
        } else if (id == R.id.tv_demand) {
            selectTab(INDEX_DEMAND);
        } else if (id == R.id.tv_mine) {
            selectTab(INDEX_MINE);
        }
    }

    /**
     * 选择Tab
     */
    public final void selectTab(int index) {
        // Negative indices are ignored. The valid values are the three INDEX_ constants.
        if (index < 0) {
            return;
        }

        // The chosen tab is marked selected and gets the common ytx_color_normal colour. The other
        // two get ytx_live_home_bottom_normal, so exactly one tab looks active.
        switch (index) {
            case INDEX_LIVING:
                mLivingTv.setSelected(true);
                mDemandTv.setSelected(false);
                mMineTv.setSelected(false);
                mLivingTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_color_normal));
                mDemandTv.setTextColor(getResources().getColor(R.color.ytx_live_home_bottom_normal));
                mMineTv.setTextColor(getResources().getColor(R.color.ytx_live_home_bottom_normal));
                break;
            case INDEX_DEMAND:
                mLivingTv.setSelected(false);
                mDemandTv.setSelected(true);
                mMineTv.setSelected(false);
                mLivingTv.setTextColor(getResources().getColor(R.color.ytx_live_home_bottom_normal));
                mDemandTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_color_normal));
                mMineTv.setTextColor(getResources().getColor(R.color.ytx_live_home_bottom_normal));
                break;
            case INDEX_MINE:
                mLivingTv.setSelected(false);
                mDemandTv.setSelected(false);
                mMineTv.setSelected(true);
                mLivingTv.setTextColor(getResources().getColor(R.color.ytx_live_home_bottom_normal));
                mDemandTv.setTextColor(getResources().getColor(R.color.ytx_live_home_bottom_normal));
                mMineTv.setTextColor(getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_color_normal));
                break;
        }

        FragmentManager fm = getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction ft = CompositeHelper.beginFragmentTransaction(fm, fm);
        ReceiverFragment fragment = null;
        // indexOfKey tells a cached entry from a missing one. On the first visit the fragment is
        // created, cached and passed to b with the frame_layout container. The living and mine
        // tabs both use LiveChannelFragment and are told apart by the argument 1 or 3.
        if (mListFragment.indexOfKey(index) >= 0) {
            fragment = mListFragment.get(index);
        } else {
            switch (index) {
                case INDEX_LIVING:
                    fragment = LiveChannelFragment.newInstance(1);
                    break;
                case INDEX_DEMAND:
                    fragment = new LiveDemandFragment();
                    break;
                case INDEX_MINE:
                    fragment = LiveChannelFragment.newInstance(3);
                    break;
            }
            mListFragment.put(index, fragment);
            ft.add(R.id.frame_layout, fragment);
        }
        // The previous fragment goes to n and the new one to o. Re-selecting the current tab
        // passes the same fragment to both.
        if (mCurrentFragment != null) {
            ft.hide(mCurrentFragment);
        }
        mCurrentFragment = fragment;
        ft.show(mCurrentFragment);
        // k(false) is called last, after the b, n and o calls on ft.
        ft.commit();
    }
}
