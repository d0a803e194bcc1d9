/*
 * Home screen of live broadcasts. Through LiveRoomController2 it loads ongoing lives and then
 * paged playback records, merges them into one sectioned list with a header before each non-empty
 * group, and shows the list in a two-column grid with pull-to-refresh and manual load-more. It
 * also queries the user's own live status. The response can offer to resume an unfinished live or,
 * during a pre-creation check, to finish one first. Ending a live reloads the lists and sends the
 * finish result over RTM when RTM is ready.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.live.R;
import com.yuntongxun.plugin.live2.core.model.Channel;
import com.yuntongxun.plugin.live2.core.model.Creator;
import com.yuntongxun.plugin.live2.core.model.LiveFinishResult;
import com.yuntongxun.plugin.live2.ui.activity.LiveMainActivity;
import com.yuntongxun.plugin.live2.ui.activity.createlive.CreateLiveActivity;
import com.yuntongxun.plugin.live2.ui.adapter.MyGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class HomeLiveFragment extends BasePresenterActivity implements RecordListView, LiveMainActivity.LiveMainListener, LiveManager.RtmListener {

    public static final String TAG = "ke2";
    private static final int PAGE_SIZE = 20;    // 分页加载数目
    private RecyclerView mRecyclerView;         // 列表view
    private LiveListAdapter mLiveHomeAdapter;     // recyclerView适配器
    private SwipeRefreshLayout mSwipeRefreshLayout;    // 刷新组件
    private LiveRoomController2 mLiveHomePresenter;    // 调取接口数据
    private List<LiveSection> mLiveSection = new ArrayList<>();             // 数据源
    private List<LiveSection> mPlaybackSection = new ArrayList<>();          // 数据源
    /**
     * Rebuilt from the two lists above on every update. The adapter was built with this same list,
     * so it is cleared and refilled rather than replaced.
     */
    private List<LiveSection> mTotalLiveSection = new ArrayList<>();         // 总数据源

    /**
     * Creator device type from the latest status response; the dialogs below branch on whether it
     * equals 3.
     */
    private int deviceType;
    /**
     * Must be true for onEndLiveResponse to send over RTM; otherwise only an error is logged.
     */
    private boolean rtmInitSuccess;

    private Channel mChannel;
    /**
     * page is the next playback page to request. It is reset to 1 on each full reload and
     * incremented only when a page comes back non-empty.
     */
    private PageInfo pageInfo = new PageInfo();
    /**
     * Set by checkLiveStatus so the next status response is treated as a pre-creation check. Every
     * path that reads it also clears it, so it applies to one response only.
     */
    private boolean createLiveCheck;

    public static List getTotalLiveSection(HomeLiveFragment fragment) {
        return fragment.mTotalLiveSection;
    }

    public static int getDeviceType(HomeLiveFragment fragment) {
        return fragment.deviceType;
    }

    /**
     * Requests the current page without changing it; the counter moves only in
     * onGetPlaybackListSuccess.
     */
    public static void loadNextPage(HomeLiveFragment fragment) {
        fragment.mLiveHomePresenter.loadPlaybackList(fragment.pageInfo.page);
    }

    public static Channel getChannel(HomeLiveFragment fragment) {
        return fragment.mChannel;
    }

    public static LiveRoomController2 getLiveHomePresenter(HomeLiveFragment fragment) {
        return fragment.mLiveHomePresenter;
    }

    /**
     * Without a creator there is no device type to compare, so a pending check is dropped and no
     * dialog appears, though mChannel still stores the channel.
     */
    /** The RTM connection is up once the engine reports the room joined (0). */
    @Override
    public void onComeInDone(String channelName, int i) {
        rtmInitSuccess = i == 0;
        Log.i(TAG, "rtm joined " + channelName + " " + i);
    }

    @Override
    public void onOffDone(String channelName, int i) {
        Log.i(TAG, "rtm left " + channelName + " " + i);
    }

    /** The home list shows no room chat; messages are only logged. */
    @Override
    public void onMesageReceived(String channelName, String handle, String json, int result) {
        Log.i(TAG, "rtm message " + channelName + " from " + handle);
    }

    @Override
    public void onMembersDone(String groupId, String array, int result) {
        Log.i(TAG, "rtm members of " + groupId + ": " + array);
    }

    public final void handleChannelState(Channel channel) {
        mChannel = channel;
        Creator creator = channel.getCreator();

        if (creator == null) {
            createLiveCheck = false;
            return;
        }
        deviceType = creator.getDeviceType();

        // During a check, both device-type outcomes show a dialog. Outside a check, only a type
        // other than 3 prompts a return to the live, and type 3 shows nothing.
        if (createLiveCheck) { // 创建直播前的检查
            createLiveCheck = false;
            if (deviceType == 3) {
                DialogUtils.showConfirmDialog(requireActivity(), getResources().getString(R.string.ytx_finish_other_device_live), getResources().getString(R.string.ytx_pop_immediately_finish), true, new ExecutableTask() {
                    @Override
                    public void execute() {
                        // The channel is read again at confirm time, so the one from the latest
                        // response is finished.
                        if (getChannel(HomeLiveFragment.this) == null) return;
                        LiveRequest liveRequest = new LiveRequest(LiveApiClient.APP_ID, AppMgr.getUserId(), getChannel(HomeLiveFragment.this).getLiveId());
                        LiveRoomController2 presenter = getLiveHomePresenter(HomeLiveFragment.this);
                        LiveFinishCallback callback = new LiveFinishCallback(presenter);
                        LiveApiClient.getLiveRequestService().deleteLive(liveRequest).enqueue(callback);
                    }
                });

            } else {
                DialogUtils.showConfirmDialog(requireActivity(), getString(R.string.ytx_live_not_finish), getString(R.string.ytx_return_live), false, new ExecutableTask() {
                    @Override
                    public void execute() {
                        LiveManager.getInstance().startLive(requireContext(), channel, 2);
                    }
                });
            }
        } else {
            if (deviceType != 3) {
                DialogUtils.showConfirmDialog(requireActivity(), getString(R.string.ytx_live_not_finish),
                        getString(R.string.ytx_return_live), false, new ExecutableTask() {
                            @Override
                            public void execute() {
                                LiveManager.getInstance().startLive(requireContext(), channel, 2);
                            }
                        });
            }
        }
    }

    @Override
    public final BasePresenter3 createPresenter() {
        return new LiveRoomController2(this);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ytx_live_fragment_home;
    }

    /**
     * The flag is set before enqueueing, so it is already true when the status response arrives.
     */
    public final void checkLiveStatus() {
        createLiveCheck = true;
        UserAppInfo info = new UserAppInfo(AppMgr.getUserId(), LiveApiClient.APP_ID);
        ChannelResponseCallback callback = new ChannelResponseCallback(mLiveHomePresenter);
        LiveApiClient.getLiveRequestService().getOwner(info).enqueue(callback);
    }

    /**
     * Opens the create screen only while a check is pending, clearing the flag first so a repeated
     * call does not open it twice.
     */
    public final void startCreateLive() {
        if (createLiveCheck) {
            createLiveCheck = false;
            startActivity(new Intent(requireContext(), CreateLiveActivity.class));
        }
    }

    public final void startCreateLiveOnResume() {
        if (createLiveCheck) {
            createLiveCheck = false;
            startActivity(new Intent(requireContext(), CreateLiveActivity.class));
        }
    }

    /**
     * Restarts playback paging at page 1 without reloading the lives; the spinner is stopped at
     * once rather than when data returns.
     */
    public final void refreshLiveList() {
        mSwipeRefreshLayout.setRefreshing(false);
        mPlaybackSection.clear();
        pageInfo.page = 1;
        mLiveHomePresenter.loadPlaybackList(pageInfo.page);
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof LiveMainActivity) {
            ((LiveMainActivity) activity).setListener(this);
        }
    }

    @Override
    public final void onDestroy() {
        // The live engine release is scheduled unless LiveStateHolder reports a small-window watch
        // in progress.
        if (!LiveStateHolder.getInstance().watchLiveSmallWindow) {
            LiveManager.getInstance().scheduleRelease();
        }
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mLiveHomePresenter = (LiveRoomController2) mPresenter;
        // The RTM listener is registered before the engines are initialised, so it is already in
        // place for any callback.
        LiveManager.getInstance().setRtmListener(this);
        LiveManager.getInstance().initRtmEngine(requireContext());
        LiveManager.getInstance().initMediaEngine(requireContext());

        int spanCount = 2;
        mRecyclerView = view.findViewById(R.id.recyclerview);

        mRecyclerView.setLayoutManager(new MyGridLayoutManager(requireContext(), spanCount));
        mSwipeRefreshLayout = view.findViewById(R.id.swipeLayout);

        //初始化recycler
        mLiveHomeAdapter = new LiveListAdapter(R.layout.ytx_live_item_section_head, R.layout.ytx_live_item_section_content, mTotalLiveSection);

        mRecyclerView.setAdapter(mLiveHomeAdapter);

        mLiveHomeAdapter.setOnItemClickListener(new LiveSectionClickListener(this));

        //用于设置下拉刷新进度条的颜色
        mSwipeRefreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189));

        //刷新监听
        mSwipeRefreshLayout.setOnRefreshListener(new RefreshListener(this));

        // Setting the listener also turns load-more on and refreshes its state.
        BaseLoadMoreModule loadMoreHelper = mLiveHomeAdapter.getLoadMoreModule();
        loadMoreHelper.setOnLoadMoreListener(new ActionRunner(this)::execute);
        mLiveHomeAdapter.getLoadMoreModule().setEnableLoadMore(true);
        mLiveHomeAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mLiveHomeAdapter.getLoadMoreModule().setLoadMoreView(new LoadMoreViewAdapter());

        // Initial load: the live list, whose success then requests playback page 1, plus the
        // user's own live status.
        mLiveHomePresenter.loadLiveList();    // 加载直播列表
        UserAppInfo info = new UserAppInfo(AppMgr.getUserId(), LiveApiClient.APP_ID);
        ChannelResponseCallback callback = new ChannelResponseCallback(mLiveHomePresenter);
        LiveApiClient.getLiveRequestService().getOwner(info).enqueue(callback);

    }

    /**
     * A new live list empties both groups and restarts paging; the merged list is rebuilt only
     * when that first playback page arrives.
     */
    public final void onGetLiveListSuccess(ArrayList liveList) {
        Log.i(TAG, "onGetLiveListSuccess");
        mSwipeRefreshLayout.setRefreshing(false);
        mLiveSection.clear();
        mPlaybackSection.clear();
        mLiveSection.addAll(liveList);
        pageInfo.page = 1;
        mLiveHomePresenter.loadPlaybackList(pageInfo.page);
    }

    /**
     * Marks load-more as failed and rebuilds the merged list from the data already held, without
     * requesting anything.
     */
    public final void rebuildSections() {
        // 加载更多标记为失败
        BaseLoadMoreModule helper = mLiveHomeAdapter.getLoadMoreModule();
        if (helper.hasLoadMoreView()) {
            // Sets the Fail status and redraws the footer row.
            helper.loadMoreFail();
        }
        mTotalLiveSection.clear();
        if (!mLiveSection.isEmpty()) {
            mTotalLiveSection.add(new LiveSection(true, AppContextHolder.getContext().getString(R.string.ytx_live_living)));   // 添加头部信息
            mTotalLiveSection.addAll(mLiveSection);   // 添加数据内容
        }
        if (!mPlaybackSection.isEmpty()) {
            mTotalLiveSection.add(new LiveSection(true, AppContextHolder.getContext().getString(R.string.ytx_live_playback)));   // 添加头部信息
            mTotalLiveSection.addAll(mPlaybackSection);    // 添加数据内容
        }

        mLiveHomeAdapter.setList(mTotalLiveSection);

        if (mTotalLiveSection.isEmpty()) {
            mLiveHomeAdapter.setEmptyView(R.layout.ytx_empty_view);
        }

    }

    /**
     * Example: with 3 lives and a first page of 20 playbacks, the merged list becomes header, 3
     * lives, header, 20 playbacks (25 items), and page goes from 1 to 2. An empty page leaves page
     * unchanged, so the next load-more asks for the same page.
     */
    public final void onPlaybackListLoaded(ArrayList playbackList) {
        Log.i(TAG, "onGetPlaybackListSuccess");
        BaseLoadMoreModule helper = mLiveHomeAdapter.getLoadMoreModule();
        if (helper.hasLoadMoreView()) {
            // Sets the Complete status and redraws the footer row.
            helper.loadMoreComplete();
            helper.checkDisableLoadMoreIfNotFullPage();
        }
        if (!playbackList.isEmpty()) {
            pageInfo.page++;
            mPlaybackSection.addAll(playbackList);
        }
        mTotalLiveSection.clear();
        if (!mLiveSection.isEmpty()) {
            mTotalLiveSection.add(new LiveSection(true, AppContextHolder.getContext().getString(R.string.ytx_live_living)));   // 添加头部信息
            mTotalLiveSection.addAll(mLiveSection);   // 添加数据内容
        }
        if (!mPlaybackSection.isEmpty()) {
            mTotalLiveSection.add(new LiveSection(true, AppContextHolder.getContext().getString(R.string.ytx_live_playback)));   // 添加头部信息
            mTotalLiveSection.addAll(mPlaybackSection);    // 添加数据内容
        }
        mLiveHomeAdapter.setList(mTotalLiveSection);
        if (mTotalLiveSection.isEmpty()) {
            mLiveHomeAdapter.setEmptyView(R.layout.ytx_empty_view);
        }

    }

    /**
     * Clears the merged list at once and reloads lives and live status; createLiveCheck stays as
     * it was.
     */
    public final void reloadLiveList() {
        mTotalLiveSection.clear();
        mLiveHomeAdapter.notifyDataSetChanged();
        mLiveHomePresenter.loadLiveList();
        UserAppInfo info = new UserAppInfo(AppMgr.getUserId(), LiveApiClient.APP_ID);
        ChannelResponseCallback callback = new ChannelResponseCallback(mLiveHomePresenter);
        LiveApiClient.getLiveRequestService().getOwner(info).enqueue(callback);
    }

    /**
     * The finish result is serialised to JSON and wrapped in an RtmMessage under the current user
     * id.
     */
    public final void sendLiveFinishMessage(LiveFinishResult liveFinishResult) {// 结束直播后刷新列表，再通过rtm发送直播结束信息
        reloadLiveList();
        JsonSerializer converter = new JsonSerializer();
        LiveMessage.LiveMessageData builder = new LiveMessage.LiveMessageData();
        builder.setLiveInfo(converter.toJson(liveFinishResult));
        LiveMessage message = new LiveMessage(builder, 6, AppMgr.getUserId());
        if (rtmInitSuccess) {
            LiveManager.getInstance().sendRoomMessage(message);
            return;
        }
        Log.e(TAG, "rtm \u672a\u521d\u59cb\u5316");
    }

}
