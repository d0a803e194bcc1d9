/*
 * Shows the user's joined groups in a pull-to-refresh list and lets the host screen switch between
 * groups the user owns ("manage" mode) and groups owned by others. GroupAdapter has two sources: a
 * cursor from a raw query on the ECGROUP table for normal browsing, and an in-memory result list
 * built by queryGroups for keyword search. When the result list is non-empty it takes priority in
 * getCount, getItem and getView. The fragment re-runs the cursor query on resume, on group-sync
 * callbacks and on mode changes, and fires syncGroups on start and on pull-down. A
 * VisibilityListener swaps the list for the empty view whenever the row count becomes zero.
 */
package com.yuntongxun.plugin.im.ui.group;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.base.RXPullDownView;
import com.yuntongxun.plugin.common.common.utils.DynamicTimeFormat;
import com.yuntongxun.plugin.greendao3.helper.RXEmployeeDao;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.ECGroupDao;
import com.yuntongxun.plugin.im.dao.bean.RXGroup;
import com.yuntongxun.plugin.im.ui.chatting.helper.IMChattingHelper;
import com.yuntongxun.plugin.im.ui.group.model.DemoGroup;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.core.AbstractCursorLoader;
import app.core.BackwardSupportUtil;
import app.core.BasePresenter;
import app.core.DaoHelper;
import app.core.DatabaseHolder;
import app.core.DemoGroupClickListener;
import app.core.GroupAvatarUtils;
import app.core.GroupHelper;
import app.core.GroupMemberTools;
import app.core.MiscHelpers;
import app.core.RXGroupManager;
import app.core.RXMessageManager;
import app.core.ReceiverFragment;

import skin.support.content.res.SkinCompatResources;

public class GroupListFragment extends ReceiverFragment implements GroupHelper.GroupListener {

    /**
     * Index the search filter loop in queryGroups starts from, so every merged entry is checked.
     */
    public static final int DEFAULT_POSITION = 0;
    private GroupAdapter mGroupAdapter;
    private ListView mListView;
    DemoGroupClickListener callback;
    /**
     * Shows the list and hides the empty view when passed true, and the reverse on false. It is
     * assigned only in onActivityCreated, after the adapter is attached, which is why getCount
     * checks it for null.
     */
    private VisibilityListener isShowGroupListFragment;

    private RefreshLayout mRefreshLayout;
    private ClassicsHeader mClassicsHeader;
    private View emptyView;

    /**
     * Read from the host intent; when true, tapping a row returns that group to the caller instead
     * of opening a chat.
     */
    private boolean mNeedResult = false;

    /**
     * 是否管理组
     */
    private boolean isManageGroup = true;

    /**
     * Adapter whose cursor holds joined groups for the current mode, with a search overlay.
     * Whenever resultEntries is non-null it replaces the cursor in getCount (and in getItem and
     * getView when non-empty), so an empty search result shows no rows.
     */
    public final class GroupAdapter extends AbstractCursorLoader {
        private String keyword;
        int padding;
        List<DemoGroup> groupEntryList;
        private List<DemoGroup> resultEntries;

        @Override
        public Object getItem(Object item, Cursor cursor) {
            // Builds a fresh DemoGroup from the cursor's current row on every call.
            DemoGroup group = new DemoGroup();
            group.fillFromCursor(cursor);
            return group;
        }

        public GroupAdapter(FragmentActivity context) {
            super(context, new DemoGroup());
            this.padding = context.getResources().getDimensionPixelSize(R.dimen.OneDPPadding);
        }

        /**
         * Emptying and nulling the list, and clearing the keyword, make the adapter fall back to
         * cursor rows.
         */
        public void clearSearchResults() {
            if (this.resultEntries != null) {
                this.resultEntries.clear();
            }
            this.resultEntries = null;
            this.keyword = null;
        }

        public void clearResultEntries() {
            if (this.resultEntries != null) {
                this.resultEntries.clear();
            }
            this.resultEntries = null;
        }

        @Override
        public DemoGroup getItem(int position) {
            // Position is an index into the search results when any exist, otherwise a cursor row.
            if (null != this.resultEntries && this.resultEntries.size() != 0) {
                return resultEntries.get(position);
            } else {
                return (DemoGroup) super.getItem(position);
            }
        }

        /**
         * Colors only the first occurrence of the keyword. For example, keyword "ab" in "xabc"
         * gives start 1 and end 3, so "ab" is colored. A null keyword or text without a match is
         * returned unstyled.
         */
        public SpannableStringBuilder highlightKeyword(String content) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(content);
            if (keyword == null) {
                return builder;
            }

            if (!content.contains(keyword)) {
                return builder;
            }

            int start = content.indexOf(keyword);
            int end = start + keyword.length();

            builder.setSpan(new ForegroundColorSpan(getActivity().getResources()
                    .getColor(com.yuntongxun.plugin.common.R.color.ytx_color)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return builder;
        }

        /**
         * Builds search results in two passes. The first pass finds joined groups whose name
         * matches, and the second finds joined groups whose members match and that the first pass
         * did not find. The merged list is then filtered by the manage-group name prefix, and the
         * list view is shown or hidden. Any previous results are cleared first.
         */
        public void queryGroups(String kw) {
            keyword = kw;
            if (resultEntries == null) {
                resultEntries = new ArrayList<>();
            } else {
                resultEntries.clear();
            }

            int startIndex = DEFAULT_POSITION;
            List<DemoGroup> demoGroups = new ArrayList<>();
            //群名称搜索
            Cursor groupsCursor = null;
            groupsCursor = RXGroupManager.getInstance().searchJoinedGroups(-1, kw);
            // Reads id, name, member count and the joined flag (stored as 1 for joined) from each
            // matching row.
            if (groupsCursor != null && groupsCursor.getCount() > 0) {
                while (groupsCursor.moveToNext()) {
                    DemoGroup group = new DemoGroup();
                    String groupId = groupsCursor.getString(groupsCursor.getColumnIndex(ECGroupDao.Properties.GroupId.columnName));
                    String groupName = groupsCursor.getString(groupsCursor.getColumnIndex(ECGroupDao.Properties.Name.columnName));
                    int groupCount = groupsCursor.getInt(groupsCursor.getColumnIndex(ECGroupDao.Properties.Count.columnName));
                    boolean joined = groupsCursor.getInt(groupsCursor.getColumnIndex(ECGroupDao.Properties.Joined.columnName)) == 1;
                    group.setGroupId(groupId);
                    group.setName(groupName);
                    group.setCount(groupCount);
                    group.setJoin(joined);
                    demoGroups.add(group);
                }
            }
            // Closes the cursor whether or not it had rows.
            if (groupsCursor != null) {
                groupsCursor.close();
            }
            List<DemoGroup> groupEntriesFromMember = new ArrayList<>();
            List<RXGroup> list = RXGroupManager.getInstance().loadWhere(ECGroupDao.Properties.Joined.eq(1));
            for (RXGroup ecGroup : list) {
                String groupId = ecGroup.getGroupId();
                Cursor cursor = null;
                //增加去重方法
                DemoGroup group = new DemoGroup(0);
                group.setGroupId(groupId);
                if (demoGroups.contains(group)){
                    continue;
                }
                cursor = GroupMemberTools.getInstance().queryMembersLike(ecGroup.getGroupId(), kw);
                String description = "";
                // Only the first matching member is used for the description.
                if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                    String username = cursor.getString(cursor.getColumnIndex(RXEmployeeDao.Properties.Unm.columnName));
                    String mobile = cursor.getString(cursor.getColumnIndex(RXEmployeeDao.Properties.Mtel.columnName));
                    // If the username is empty or lacks the keyword but the mobile number contains
                    // it, the description becomes "username(mobile)" so the user can see why the
                    // group matched.
                    if ((TextUtils.isEmpty(username) || !username.contains(kw)) && (!TextUtils.isEmpty(mobile))
                            && mobile.contains(kw)) {
                        username = MiscHelpers.concatFour(username, "(", mobile, ")");
                    }
                    description = username;
                }
                if (cursor != null) {
                    cursor.close();
                }

                // Groups without a matching member are dropped. Member matches are marked joined
                // because they come from the Joined == 1 list.
                if (!TextUtils.isEmpty(description)) {
                    DemoGroup groupEntry = new DemoGroup();
                    groupEntry.setGroupId(ecGroup.getGroupId());
                    groupEntry.setName(ecGroup.getName());
                    groupEntry.setCount(ecGroup.getCount());
                    groupEntry.setDescription(description);
                    groupEntry.setJoin(true);
                    groupEntriesFromMember.add(groupEntry);
                }
            }
            // Name matches stay ahead of member matches in the final order.
            demoGroups.addAll(groupEntriesFromMember);
            groupEntryList = demoGroups;
            if (groupEntryList.size() > 0) {
                // Manage mode keeps names starting with the manage-group prefix; the other mode
                // keeps the rest. A group without a name counts as one without the prefix.
                for (int i = startIndex; i < groupEntryList.size(); i++) {
                    if (isManageGroup) {
                        if (groupEntryList.get(i).getName() != null
                                && groupEntryList.get(i).getName().startsWith(AppMgr.getManageGroupPrefix())) {
                            this.resultEntries.add(groupEntryList.get(i));
                        }
                    } else {
                        if (groupEntryList.get(i).getName() == null
                                || !groupEntryList.get(i).getName().startsWith(AppMgr.getManageGroupPrefix())) {
                            this.resultEntries.add(groupEntryList.get(i));
                        }
                    }
                }
                // An empty filtered result shows the empty view. Because resultEntries is then
                // non-null and empty, the adapter itself reports no rows.
                isShowGroupListFragment.toggleVisibility(!this.resultEntries.isEmpty());
            } else {
                isShowGroupListFragment.toggleVisibility(false);
            }
            super.notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // Counting also toggles list and empty-view visibility as a side effect, so every
            // layout pass keeps the empty view in sync with the data source in use.
            int size;
            if (null != this.resultEntries) {
                size = this.resultEntries.size();
            } else {
                size = super.getCount();
            }
            if (null != isShowGroupListFragment) {
                isShowGroupListFragment.toggleVisibility(size > 0);
            }
            return size;
        }

        @Override
        public View getView(int position, View contentView, ViewGroup parent) {
            ViewHolder2 holder = null;
            // A recycled view without a ViewHolder2 tag is treated like a new one and inflated
            // again.
            if (contentView == null || contentView.getTag() == null) {
                contentView = View.inflate(mContext, R.layout.ytx_group_item, null);
                holder = new ViewHolder2();
                holder.mAvatarView = (ImageView) contentView.findViewById(R.id.groupitem_avatar_iv);
                holder.group_name = (TextView) contentView.findViewById(R.id.group_name);
                holder.join_state = (TextView) contentView.findViewById(R.id.join_state);
                holder.groupCountTv = (TextView) contentView.findViewById(R.id.groupCountTv);
                holder.description_tv = (TextView) contentView.findViewById(R.id.description_tv);
                contentView.setTag(holder);
            } else {
                holder = (ViewHolder2) contentView.getTag();
            }
            // Search rows show the member count in parentheses and an optional "contains member"
            // line with the keyword highlighted. Cursor rows put the member count in the
            // description line, hide the parenthesized count and show the joined marker.
            if (resultEntries != null && resultEntries.size() != 0) {
                DemoGroup group = resultEntries.get(position);
                if (null != group) {
                    GroupAvatarUtils.showGroupAvatar(getActivity(), holder.mAvatarView, group.getGroupId());
                    holder.mAvatarView.setPadding(0, 0, 0, 0);
                    // Falls back to the group id when the group has no name.
                    String groupName = TextUtils.isEmpty(group.getName()) ? group.getGroupId() : group.getName();
                    holder.group_name.setText(highlightKeyword(groupName));
                    holder.groupCountTv.setText("(" + group.getCount() + ")");
                    holder.groupCountTv.setVisibility(View.VISIBLE);
                    if (TextUtils.isEmpty(group.getDescription())) {
                        holder.description_tv.setVisibility(View.GONE);
                    } else {
                        String description = getActivity().getString(R.string.ytx_contain_member) + group.getDescription();
                        holder.description_tv.setText(highlightKeyword(description));
                        holder.description_tv.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                DemoGroup item = getItem(position);
                if (null != item) {
                    GroupAvatarUtils.showGroupAvatar(getActivity(), holder.mAvatarView, item.getGroupId());
                    holder.mAvatarView.setPadding(0, 0, 0, 0);
                    holder.group_name.setText(highlightKeyword(TextUtils.isEmpty(item.getName()) ? item.getGroupId() : item.getName()));
                    // The cursor query selects only rows with Joined = 1, so join_state is visible
                    // for every cursor row.
                    holder.description_tv.setText(item.getCount() + "人");
                    holder.join_state.setVisibility(item.isJoin() ? View.VISIBLE : View.GONE);
                    holder.description_tv.setVisibility(View.VISIBLE);
                    holder.groupCountTv.setVisibility(View.GONE);
                }
            }
            return contentView;
        }

        @Override
        public void initCursor() {
            // The initial load uses the same query as later refreshes.
            this.notifyChange("", false);
        }

        public final class ViewHolder2 {
            ImageView mAvatarView;
            TextView group_name;
            TextView join_state;
            TextView groupCountTv;
            TextView description_tv;
        }

        // 已加入的群组：管理组取本人创建的，否则取他人创建的
        @Override
        public void notifyChange(String key, boolean isGlobalDestroy) {
            Cursor query = null;
            if (isManageGroup) {
                DaoHelper daoHelper = RXGroupManager.getInstance();
                String owner = AppMgr.getUserInfo(4);
                try {
                    String joined = ECGroupDao.Properties.Joined.columnName;
                    String sql = "SELECT " + ECGroupDao.Properties.GroupId.columnName + " , " + ECGroupDao.Properties.Name.columnName
                            + " , " + ECGroupDao.Properties.GroupType.columnName + " , " + ECGroupDao.Properties.Count.columnName
                            + " , " + ECGroupDao.Properties.Permission.columnName + " , " + joined
                            + " FROM ECGROUP WHERE " + joined + "=1 AND " + ECGroupDao.Properties.Owner.columnName
                            + "=? ORDER BY " + joined + " DESC , " + ECGroupDao.Properties.DateCreated.columnName + " DESC ;";
                    // Runs the SQL directly on the underlying database. The owner value is bound
                    // as a parameter rather than concatenated into the SQL.
                    query = ((DatabaseHolder) daoHelper.getDaoSession().getDatabase()).database
                            .rawQuery(sql, new String[]{String.valueOf(owner)});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                DaoHelper daoHelper = RXGroupManager.getInstance();
                String owner = AppMgr.getUserInfo(4);
                try {
                    String joined = ECGroupDao.Properties.Joined.columnName;
                    String sql = "SELECT " + ECGroupDao.Properties.GroupId.columnName + " , " + ECGroupDao.Properties.Name.columnName
                            + " , " + ECGroupDao.Properties.GroupType.columnName + " , " + ECGroupDao.Properties.Count.columnName
                            + " , " + ECGroupDao.Properties.Permission.columnName + " , " + joined
                            + " FROM ECGROUP WHERE " + joined + "=1 AND " + ECGroupDao.Properties.Owner.columnName
                            + "<>? ORDER BY " + joined + " DESC , " + ECGroupDao.Properties.DateCreated.columnName + " DESC ;";
                    query = ((DatabaseHolder) daoHelper.getDaoSession().getDatabase()).database
                            .rawQuery(sql, new String[]{String.valueOf(owner)});
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Swapping the cursor and notifying redraws the list from the new query.
            setCursor(query);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Observers are added in onResume and removed here, so the adapter only receives message
        // and group change notifications while the fragment is in the foreground.
        RXMessageManager.getInstance().removeObserver(mGroupAdapter);
        RXGroupManager.getInstance().removeObserver(mGroupAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        RXMessageManager.getInstance().addObserver(mGroupAdapter);
        RXGroupManager.getInstance().addObserver(mGroupAdapter);
        // Re-queries on every resume so changes made while paused are shown.
        mGroupAdapter.notifyChange("", false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.groups_activity;

    }

    @Override
    public BasePresenter getPresenter() {
        return null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registers for the sync callbacks below before starting a sync, so the first sync's
        // results are delivered here.
        GroupHelper.register(this);
        GroupHelper.syncGroups();
    }

    @Override
    public void onStop() {
        super.onStop();
        GroupHelper.unregister(this);
    }

    @Override
    public void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // The sync-group and group-deletion actions trigger a reload; any other action is handled
        // only by the superclass.
        if ("com.yuntongxun.rongxin.ACTION_SYNC_GROUP".equals(intent.getAction())
                || "com.yuntonxun.ecdemo.ACTION_GROUP_DEL".equals(intent.getAction())) {
            refreshGroupList();
        }
    }

    public void searchGroups(String keyword) {
        // An empty keyword leaves search mode: the list is shown, the results are cleared and the
        // cursor is reloaded.
        if (BackwardSupportUtil.isEmpty(keyword.toString())) {
            isShowGroupListFragment.toggleVisibility(true);
            mGroupAdapter.clearSearchResults();
            mGroupAdapter.notifyChange("", false);
        } else {
            mGroupAdapter.queryGroups(keyword.toString());
        }

    }


    @Override
    public void onGroupsFinished() {
        // Sync completion, update and failure all reset the refresh layout's no-more-data state
        // and finish the refresh. Completion, update and a refresh also reload the cursor.
        refreshGroupList();
    }

    @Override
    public void onGroupsUpdated(String message) {
        refreshGroupList();
    }

    public void refreshGroupList() {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();
        mGroupAdapter.notifyChange("", false);
    }

    @Override
    public void onGroupsFailed(String message) {
        mRefreshLayout.finishRefresh();
        mRefreshLayout.resetNoMoreData();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // The flag comes from the host activity's intent, not from fragment arguments.
        Intent intent = getActivity().getIntent();
        if (null != intent) {
            mNeedResult = intent.getBooleanExtra("com.yuntongxun.rongxin_needResult", false);
        }


        // Detaches any adapter left from a previous creation before a new one is built.
        if (mListView != null) {
            mListView.setAdapter(null);
        }

        mListView = (ListView) findViewById(R.id.group_list);
        mListView.setBackgroundColor(SkinCompatResources.getColor(getActivity(), com.yuntongxun.plugin.common.R.color.fill_grey_grey1));
        emptyView = findViewById(R.id.rl_empty);
        emptyView.setVisibility(View.GONE);
        // The click listener is a final field initialized at construction, so it already exists at
        // this point.
        mListView.setOnItemClickListener(onItemClickListener);
        mGroupAdapter = new GroupAdapter(getActivity());
        mListView.setAdapter(mGroupAdapter);
        findViewById(R.id.loading_tips_area).setVisibility(View.GONE);

        // Registers the sync-group and group-deletion actions with the receiver base class;
        // handleReceiver reloads on both.
        registerReceiver(new String[]{
                "com.yuntongxun.rongxin.ACTION_SYNC_GROUP",
                "com.yuntonxun.ecdemo.ACTION_GROUP_DEL",// 有群组被删除
        });

        isShowGroupListFragment = new VisibilityListener() {
            @Override
            public void toggleVisibility(boolean result) {
                mListView.setVisibility(result ? View.VISIBLE : View.GONE);
                emptyView.setVisibility(result ? View.GONE : View.VISIBLE);
            }
        };

        //下拉刷新
        mRefreshLayout = (RefreshLayout) findViewById(R.id.pull_down_view);

        mClassicsHeader = (ClassicsHeader) mRefreshLayout.getRefreshHeader();
        mClassicsHeader.setLastUpdateTime(new Date(System.currentTimeMillis()));
        // The CHINA format set here is replaced right after by the DynamicTimeFormat, which is the
        // one that stays in effect.
        if (Locale.CHINA.equals(Locale.getDefault())) {
            mClassicsHeader.setTimeFormat(new SimpleDateFormat(getString(R.string.im_last_update_time), Locale.CHINA));
        }

        DynamicTimeFormat timeFormat = new DynamicTimeFormat(getActivity(), getString(R.string.app_last_update_time));
        mClassicsHeader.setTimeFormat(timeFormat);

        mRefreshLayout.setEnableAutoLoadMore(true);
        // Load-more is turned off after auto-load-more is enabled, so the layout only offers
        // pull-down refresh.
        mRefreshLayout.setEnableLoadMore(false);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Skips the sync when the fragment is detached or the activity is finishing.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    GroupHelper.syncGroups();
                }
            }
        });
    }

    private RXPullDownView.OnViewScrollBottomListener mOnListViewBottomListener = new RXPullDownView.OnViewScrollBottomListener() {
        @Override
        public boolean isViewBottom() {
            // Reports the bottom only when the last child is fully inside the list's height and is
            // the adapter's final row; an empty list returns false.
            View lastVisibleItem = mListView.getChildAt(mListView.getChildCount() - 1);
            if (lastVisibleItem == null) {
                return false;
            }
            return (lastVisibleItem.getBottom() <= mListView.getHeight())
                    && (mListView.getLastVisiblePosition() == mListView.getAdapter().getCount() - 1);
        }
    };

    private RXPullDownView.OnViewScrollTopListener mOnListViewTopListener = new RXPullDownView.OnViewScrollTopListener() {
        @Override
        public boolean isViewTop() {
            // Treats the list as at the top when the child found at that index starts exactly at
            // the top edge.
            View firstVisibleItem = mListView.getChildAt(mListView.getFirstVisiblePosition());
            if (firstVisibleItem != null && firstVisibleItem.getTop() == 0) {
                return true;
            }
            return false;
        }
    };

    private final AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mGroupAdapter != null) {
                // The position is resolved through getItem, so it maps to a search result while a
                // search is active and to a cursor row otherwise.
                DemoGroup recentContact = mGroupAdapter.getItem(position);
                if (mNeedResult) {
                    Intent intent = new Intent();
                    // Returns the tapped group to the caller as an extra and closes the host
                    // activity.
                    intent.putExtra("com.yuntongxun.rongxin_groups", recentContact);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    getActivity().finish();
                } else {
                    // In the transfer-selection screen the tap is handed to the attached callback.
                    // Without a callback it falls through to opening the chat.
                    if (getActivity().getClass().getName().equals("com.yuntongxun.rongxin.ui.contact.TransferMsgSelectContacts")) {
                        if (null != callback) {
                            callback.onListItemClick(recentContact);
                            return;
                        }
                    }
                    // Chat opens only for joined groups. Search member matches and cursor rows are
                    // always joined; name matches depend on their stored flag.
                    if (recentContact.isJoin()) {
                        IMChattingHelper.getInstance().startChatting(getActivity(), -1, recentContact.getGroupId(), recentContact.getName(), null);
                    }
                }
            }
        }
    };


    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The callback is set only when the host activity implements DemoGroupClickListener, so it
        // can stay null.
        if (activity instanceof DemoGroupClickListener) {
            this.callback = (DemoGroupClickListener) activity;
        }
    }

    /**
     * Switches the mode and reloads. It dereferences the adapter and views, so it must not run
     * before onActivityCreated. Search results are cleared so the new mode's cursor rows show
     * right away.
     */
    public void setManageGroup(boolean isManageGroup) {
        this.isManageGroup = isManageGroup;
        this.mGroupAdapter.clearResultEntries();
        this.emptyView.setVisibility(View.GONE);
        this.mListView.setVisibility(View.VISIBLE);
        this.mGroupAdapter.notifyChange("", false);
    }


    /**
     * 搜索显示与隐藏监听
     */
    public interface VisibilityListener {
        /**
         * Receives true when there are rows to show and false when the empty view should appear.
         */
        void toggleVisibility(boolean result);
    }

}
