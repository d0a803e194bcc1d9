/*
 * Shows the workstore's mini-app catalogue in a list and lets the user install or uninstall each
 * app from its row. onCreate wires the pull-down view and adapter and makes the first loadPage
 * call, which picks one of two list endpoints and sends the result to the presenter on the main
 * thread. The AppStoreView callbacks then fill the adapter, update paging state and hide the
 * loading tips. The isLoading, mCurPage and hasNextPage fields are shared between loading, the
 * bottom-reach check and these callbacks. Each row's button sends an install request and marks the
 * item pending until the subscriber settles its status.
 */
package com.yuntongxun.plugin.workstore.ui;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.base.RXPullDownView;
import com.yuntongxun.plugin.common.ui.SuperPresenterActivity;
import com.yuntongxun.plugin.okhttp.common.BaseRequestService;
import com.yuntongxun.plugin.workstore.R;

import java.util.Iterator;
import java.util.List;

import app.core.AppInstallSubscriber;
import app.core.AppStoreObserver;
import app.core.AppStorePresenter;
import app.core.AppStoreSubscriber;
import app.core.AppStoreView;
import app.core.BackwardSupportUtil;
import app.core.BasePresenter;
import app.core.CallResponse;
import app.core.DemoUtils;
import app.core.Envelope;
import app.core.GlideImageHelper;
import app.core.InstallMiniAppRequest;
import app.core.InviteUserManager;
import app.core.Logger6;
import app.core.MiniApp;
import app.core.MiniAppApi;
import app.core.MiniAppCAppsRequest;
import app.core.MiniAppDbManager;
import app.core.MiniAppListRequest;
import app.core.MiscUtils;
import app.core.PageResult;
import app.core.RequestWrapper;
import app.core.SchedulerHolder;
import app.core.StringUtils2;

/**
 * <p>
 * 工作台列表
 */
public class AppStoreListActivity extends SuperPresenterActivity implements AppStoreView            ,
        RXPullDownView.OnStartBottomRefreshListener, RXPullDownView.OnViewScrollBottomListener,
        RXPullDownView.OnViewScrollTopListener {


    private final static String TAG = "RongXin.AppStoreListActivity";
    /**
     * Page size sent with the paged list request; the invite-auth endpoint ignores it.
     */
    private static final int LIMIT = 50;
    /**
     * Starts at 1 and goes up by one after every non-null loaded result.
     */
    private int mCurPage = 1;
    private RXPullDownView mPullDownView;
    private ListView mListView;
    private MiniAppAdapter mStoreAdapter;
    /**
     * Set by loadPage and cleared only by onAppListLoaded (non-null result) or onLoadFailed, so
     * overlapping requests are dropped.
     */
    private boolean isLoading = false;
    /**
     * Paging flag from the server: empty, null or "0" means there is no further page.
     */
    private String hasNextPage;
    private View mEmptyView;
    private TextView mEmptyTextView;

    @Override
    public final BasePresenter getPresenter() {
        // Lazily creates the presenter, so loadPage sees a non-null mPresenter once getPresenter
        // has run.
        if(mPresenter == null){
            mPresenter = new AppStorePresenter();
        }
        return (AppStorePresenter) mPresenter;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ytx_app_store_list;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setActionBarTitle(R.string.ytx_title_appstore);
        mPullDownView = (RXPullDownView) findViewById(R.id.ytx_pull_view);
        mListView = (ListView) findViewById(android.R.id.list);
        mEmptyView = findViewById(R.id.ytx_app_store_empty);
        mEmptyTextView = (TextView) findViewById(R.id.ytx_empty_tv);
        // The top refresh area is disabled (isViewReachTop is always false) and the bottom area
        // stays hidden until a load starts.
        mPullDownView.setTopViewVisibility(false);
        mPullDownView.mOnStartBottomRefreshListener = this;
        mPullDownView.mOnViewScrollBottomListener = this;
        mPullDownView.mOnViewScrollTopListener = this;
        mPullDownView.setBottomViewVisibility(false);
        mPullDownView.setIsBottomShowAll(false);
        mPullDownView.dispatchTouchEvent = true;
        mStoreAdapter = new MiniAppAdapter(this);
        // The empty view shows whenever the adapter is empty; its text changes to an error message
        // in onLoadFailed.
        mListView.setEmptyView(mEmptyView);
        mListView.setAdapter(mStoreAdapter);
        mEmptyTextView.setText(R.string.ytx_app_empty);
        mCurPage = 1;
        loadPage(true);
    }

    /**
     * Every call sends a request for mCurPage; one with isFirst true shows the bottom loading view
     * first, and the callbacks below hide it again.
     */
    public final void loadPage(boolean isFirst) {
        if (isLoading) {
            Logger6.logDebugTagged(TAG, "isLoading");
            return;
        }
        isLoading = true;
        if (isFirst) {
            mPullDownView.setBottomViewVisibility(true);
            mPullDownView.setLoading(true);
        }
        if (mPresenter != null) {
            AppStorePresenter presenter = (AppStorePresenter) mPresenter;
            String userId = AppMgr.getUserId();
            String companyId = AppMgr.getCompanyId();
            MiniAppApi api = BaseRequestService.getRetrofit().create(MiniAppApi.class);
            boolean hasInviteAuth = InviteUserManager.isInviteUser();
            MiscUtils.log("[getAllMiniAppList] hasInviteAuth = ", "RongXin.AppStorePresenter", hasInviteAuth);
            // 有邀请权限时使用 CApps 接口
            if (hasInviteAuth) {
                // The CApps request carries only the company id and no page or limit, and its
                // result goes to an AppStoreObserver instead of the paged subscriber.
                api.getAllMiniAppCAppsList(new RequestWrapper<>(new Envelope<>(new MiniAppCAppsRequest(companyId))))
                        .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(new AppStoreObserver(presenter));
                return;
            }
            // Paged request: mCurPage and LIMIT are sent as strings, for example page "1" and
            // limit "50" on the first call.
            api.getAllMiniAppList(new RequestWrapper<>(new Envelope<>(new MiniAppListRequest(userId, companyId,
                    String.valueOf(mCurPage), String.valueOf(LIMIT)))))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new AppStoreSubscriber(presenter));
        }
    }

    @Override
    public final boolean isViewBottom() {
        // With no further page the bottom refresh never triggers, whatever the scroll position.
        if (BackwardSupportUtil.isEmpty(hasNextPage) || "0".equals(hasNextPage)) {
            return false;
        }
        final int count = mListView.getChildCount();
        View v = mListView.getChildAt(count - 1);
        if (null == v) {
            return false;
        }
        final int bottom = v.getBottom();
        final int mListViewBottom = mListView.getHeight();
        // The last child is still clipped by the list's bottom edge, so the user has not fully
        // reached the end.
        if (bottom > mListViewBottom) {
            return false;
        }
        int last = mListView.getLastVisiblePosition();
        // True only when the last visible row is the adapter's last item, e.g. 20 items with last
        // visible position 19.
        if (last == mListView.getAdapter().getCount() - 1) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isViewTop() {
        return false;
    }

    @Override
    public final boolean onStartBottomRefresh() {
        // Bottom pull-refresh goes through the same isLoading guard as the first load.
        loadPage(false);
        return true;
    }

    @Override
    public final void onLoadFailed() {
        this.isLoading = false;
        findViewById(R.id.loading_tips_area).setVisibility(View.GONE);
        // This text shows only while the list is empty, because it belongs to the empty view.
        mEmptyTextView.setText(R.string.ytx_app_empty_error);
    }

    @Override
    public final void onInstallSuccess() {
        if (mStoreAdapter != null) {
            // Redrawing makes getView re-read install state from MiniAppDbManager and clear the
            // pending status.
            mStoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onAppListLoaded(PageResult result) {
        findViewById(R.id.loading_tips_area).setVisibility(View.GONE);
        if (result == null) {
            // A null result clears the paging flag, so isViewReachBottom returns false from then
            // on.
            hasNextPage = null;
            return;
        }
        if(mStoreAdapter != null){
            List<MiniApp> miniAppVos = result.getDataList();
            // Drops hidden apps (isHidden 1) from the result's own list before it reaches the
            // adapter.
            Iterator<MiniApp> iterator = miniAppVos.iterator();
            while (iterator.hasNext()) {
                if (iterator.next().getIsHidden() == 1) {
                    iterator.remove();
                }
            }
            if (!miniAppVos.isEmpty()) {
                MiniApp placeholder = new MiniApp();
                placeholder.setAppName("");
                placeholder.setInstallStatus(2);
                mStoreAdapter.addAll(miniAppVos);
            }
        }
        hasNextPage = result.getHasNextPage();
        mCurPage++;
        this.isLoading = false;
        mPullDownView.setBottomViewVisibility(false);
        // Marks the bottom as "all shown" under the same empty-or-"0" rule that isViewReachBottom
        // uses.
        mPullDownView.setIsBottomShowAll(BackwardSupportUtil.isEmpty(hasNextPage) || "0".equals(hasNextPage));
    }

    @Override
    public final void onInstallFailed() {
        if (mStoreAdapter != null) {
            mStoreAdapter.notifyDataSetChanged();
        }
    }

    public final class ViewHolder2 {
        /**
         * Caches one row's child views in the row's tag so recycled rows skip findViewById.
         */
        TextView name, tips, download;
        ImageView icon;
        View downloadLy;
        ProgressBar progressBar;
    }

    public final class MiniAppAdapter extends ArrayAdapter<MiniApp> {
        public MiniAppAdapter(AppStoreListActivity activity) {
            // Resource id 0 is never inflated by the base class, because getView inflates the row
            // layout itself.
            super(activity, 0);
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder = null;
            // A recycled view without a tag is treated as new and inflated again.
            if (convertView == null || convertView.getTag() == null) {
                convertView = View.inflate(getContext(), R.layout.ytx_app_store_list_item_v2, null);
                holder = new ViewHolder2();
                holder.icon = (ImageView) convertView.findViewById(R.id.ytx_app_icon);
                holder.name = (TextView) convertView.findViewById(R.id.ytx_app_name);
                holder.tips = (TextView) convertView.findViewById(R.id.ytx_app_tip);
                holder.download = (TextView) convertView.findViewById(R.id.ytx_app_download_tv);
                holder.downloadLy = convertView.findViewById(R.id.ytx_app_download);
                holder.progressBar = (ProgressBar) convertView.findViewById(R.id.ytx_progress);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder2) convertView.getTag();
            }
            final MiniApp miniApp = getItem(position);
            if (miniApp != null) {
                holder.name.setText(miniApp.getAppName());
                holder.tips.setText(miniApp.getAppDes());
                holder.tips.setVisibility(View.VISIBLE);
                // Status 2 means not installed and 1 installed; a local database record of
                // installation overrides a stale 2 from the server.
                if (miniApp.getInstallStatus() == 2) {
                    if (MiniAppDbManager.getInstance().isInstalled(miniApp.getAppId())) {//已经安装，更新应用库数据
                        miniApp.setInstallStatus(1);
                    }
                }
                // For publicStatus 2, an installed item is set back to 2 when the local record
                // exists but is not marked installed.
                if (miniApp.getPublicStatus() == 2 && miniApp.getInstallStatus() == 1) {
                    MiniApp app = MiniAppDbManager.getInstance().getAppById(miniApp.getAppId());
                    if (app != null) {
                        if (app.getInstallStatus() != 1) { //数据库状态未安装
                            miniApp.setInstallStatus(2);
                        }
                    }
                }

                // Any other status, such as the -1 set on click, falls to the else branch and
                // shows the spinner instead of the button.
                if (miniApp.getInstallStatus() == 2 || miniApp.getInstallStatus() == 1) {
                    holder.downloadLy.setBackgroundResource(R.drawable.ytx_store_btn_download);
                    holder.download.setTextColor(AppStoreListActivity.this.getResources().getColorStateList(R.color.ytx_app_store_color));
                    holder.downloadLy.setVisibility(View.VISIBLE);
                    // For publicStatus 1 the label comes straight from the local database, not
                    // from the item's status.
                    if (miniApp.getPublicStatus() == 1) {
                        if (!MiniAppDbManager.getInstance().isInstalled(miniApp.getAppId())) {
                            holder.download.setText(R.string.ytx_app_download);
                        } else {
                            holder.download.setText(R.string.ytx_app_un_install);
                        }
                    } else {
                        if (miniApp.getInstallStatus() == 2) {
                            holder.download.setText(R.string.ytx_app_download);
                        } else if (miniApp.getInstallStatus() == 1) {
                            holder.download.setText(R.string.ytx_app_un_install);
                        }
                    }
                    // isForcedInstall 3 hides the button, so such an app cannot be toggled from
                    // this list.
                    if (miniApp.getIsForcedInstall() == 3) {
                        holder.downloadLy.setVisibility(View.GONE);
                    } else {
                        holder.downloadLy.setVisibility(View.VISIBLE);
                    }
                    holder.progressBar.setVisibility(View.GONE);
                    // A final copy lets the click listener reach this row's views.
                    final ViewHolder2 mViewHolder = holder;
                    holder.downloadLy.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mViewHolder.progressBar.setVisibility(View.VISIBLE);
                            mViewHolder.downloadLy.setVisibility(View.GONE);
                            AppStorePresenter presenter = (AppStorePresenter) mPresenter;
                            String userId = AppMgr.getUserId();
                            String companyId = AppMgr.getCompanyId();
                            // 操作完成后应恢复的安装状态
                            int installStatus = 1;
                            // For publicStatus 1 the value comes from the local database
                            // (installed gives 1, otherwise 2); for other apps it keeps the
                            // current status.
                            if (miniApp.getPublicStatus() == 1) {
                                if (!MiniAppDbManager.getInstance().isInstalled(miniApp.getAppId())) {
                                    installStatus = 2;
                                }
                            } else {
                                installStatus = miniApp.getInstallStatus();
                            }
                            io.reactivex.Observable<CallResponse> observable = BaseRequestService.getRetrofit().create(MiniAppApi.class)
                                    .InstallMiniApp(new RequestWrapper<>(new Envelope<>(new InstallMiniAppRequest(userId,
                                            companyId, String.valueOf(miniApp.getAppId()), miniApp.getInstallType()))));
                            // The item is marked -1 before subscribing, so a redraw while the
                            // request runs keeps the spinner showing.
                            miniApp.setInstallStatus(-1);
                            observable.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(new AppInstallSubscriber(presenter, miniApp, installStatus));
                        }
                    });

                } else {
                    holder.downloadLy.setVisibility(View.GONE);
                    holder.progressBar.setVisibility(View.VISIBLE);
                }

                // With no logo URL a default small icon is used; appId 18 gets its own bundled
                // drawable instead.
                if (StringUtils2.isEmpty(miniApp.getAppLogo())) {
                    holder.icon.setImageResource(DemoUtils.getSmallIconRes());
                    if (miniApp.getAppId() == 18) {
                        holder.icon.setImageResource(R.drawable.ytx_live_icon);
                    }
                } else {

                    GlideImageHelper.displayWithPlaceholder(AppStoreListActivity.this, miniApp.getAppLogo(), holder.icon, 0);
                }
            }

            return convertView;
        }
    }
}
