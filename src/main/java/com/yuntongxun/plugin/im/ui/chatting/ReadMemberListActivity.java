/*
 * Shows which members have and have not read a chat message, with an unread tab at index 0 and a
 * read tab at index 1. onCreate builds the tabs and the pull-down view, takes the message from the
 * intent and loads the first unread page. loadMembers posts a paged request through
 * ShareLocationApi; the callback appends results to the selected tab's list, stores the totals,
 * relabels both tabs and calls refreshList to push that list into ReadMemberAdapter. The
 * scroll-bottom listener decides when more can be loaded, and the bottom-refresh listener advances
 * that tab's page counter and calls loadMembers again.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.common.base.RXPullDownView;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.core.AppContextHolder;
import app.core.ImBindHelper;
import app.core.Logger6;
import app.core.ReadMemberItemClickListener;
import app.core.ReadStatusResponse;
import app.core.ShareLocationApi;
import app.core.TabLayoutRunnable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 消息已读未读状态
 */
public class ReadMemberListActivity extends ECSuperActivity {


    /**
     * Static, so shared by every instance; it starts as the two plain tab labels and is replaced
     * after each successful response with labels that include the counts.
     */
    private static String[] TITLES = {AppContextHolder.getLocalizedContext().getString(R.string.ytx_un_read), AppContextHolder.getLocalizedContext().getString(R.string.ytx_read)};
    private TabLayout mTabLayout;
    private ListView listView;
    private ReadMemberAdapter adapter;
    private RXMessage msg;
    private RXPullDownView mPullDownView;

    /**
     * Rows accumulate here page after page, one list per tab; refreshList copies the selected
     * tab's list into the adapter.
     */
    List<ReadStatusResponse.ReadResult> readList = new ArrayList<>();
    List<ReadStatusResponse.ReadResult> unReadList = new ArrayList<>();

    /**
     * READ_TYPE is 1, which is also the index of the read tab, so code compares
     * getSelectedTabPosition() against it directly; tab 0 is the unread tab, fetched with
     * UN_READ_TYPE 2.
     */
    private static int READ_TYPE = 1;
    private static int UN_READ_TYPE = 2;
    /**
     * Server totals from the last response; isViewScrollBottom compares the loaded list sizes
     * against them to stop paging.
     */
    private int read_count;
    private int un_read_count;
    /**
     * Per-tab page counters start at 1, are raised by the bottom refresh listener and go back to 1
     * when a tab is selected.
     */
    private int read_page = 1;
    private int un_read_page = 1;

    /**
     * Static handle to the open screen, so at most one stays alive: a new instance finishes the
     * previous one before replacing it.
     */
    public static ReadMemberListActivity memberListActivity;

    @Override
    public final int getLayoutId() {
        return R.layout.layout_read_members;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (memberListActivity != null) {
            Logger6.logInfoTagged("ReadMemberListActivity", "finish last ReadMemberListActivity");
            memberListActivity.finish();
        }
        memberListActivity = this;
        mTabLayout = findViewById(R.id.tabs);
        listView = findViewById(R.id.listview);
        adapter = new ReadMemberAdapter(this);
        this.mPullDownView = (RXPullDownView) this.findViewById(R.id.chatting_pull_down_view);
        // Top refresh stays hidden; only bottom loading is used, driven by the two listeners wired
        // below.
        mPullDownView.setBottomViewVisibility(false);
        mPullDownView.setIsTopShowAll(true);
        mPullDownView.setTopViewVisibility(false);
        mPullDownView.setIsBottomShowAll(false);
        mPullDownView.setOnStartBottomRefreshListener(mOnRefreshAdapterDataListener);
        mPullDownView.setOnViewScrollBottomListener(mOnListViewBottomListener);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new ReadMemberItemClickListener(this));
        for (int i = 0; i < TITLES.length; i++) {
            TabLayout.Tab tab = mTabLayout.newTab();
            tab.setText(TITLES[i]);
            mTabLayout.addTab(tab, i);
        }
        // Posted so TabLayoutRunnable runs after the tab layout has been measured.
        mTabLayout.post(new TabLayoutRunnable(mTabLayout));
        setActionBarTitle(R.string.msg_read_members);
        // The message arrives as a Parcelable extra under "msg"; when it is absent, loadMembers
        // returns at once and the list stays empty.
        msg = getIntent().getParcelableExtra("msg");
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Both lists are cleared and both page counters go back to 1, so the new tab
                // refills from its first page.
                readList.clear();
                unReadList.clear();
                read_page = 1;
                un_read_page = 1;
                loadMembers(msg, tab.getPosition() == 0 ? UN_READ_TYPE : READ_TYPE, tab.getPosition() == 0 ? un_read_page : read_page);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        if (msg != null) {
            // First load is the unread tab; read_page and un_read_page are both still 1 here, so
            // either counter gives page 1.
            loadMembers(msg, UN_READ_TYPE, read_page);
        }
    }

    @Override
    public void onDestroy() {
        if (memberListActivity == this) {
            memberListActivity = null;
        }
        super.onDestroy();
    }


    public final void loadMembers(RXMessage msg, int type, int page) {
        if (msg == null) {
            return;
        }

        // REST host, app id and token are read from shared preferences, each defaulting to an
        // empty string when unset.
        String mRestUrl = AppMgr.getPreferences().getString("config_rest_host", "");
        String mAppId = AppMgr.getPreferences().getString("config_appid", "");
        String mAppToken = AppMgr.getPreferences().getString("config_apptoken", "");

        ShareLocationApi.updateMessageStatus(msg.toECMessage(), mRestUrl, mAppId, mAppToken, type, page, new Callback<ReadStatusResponse>() {
            @Override
            public void onResponse(Call<ReadStatusResponse> call, Response<ReadStatusResponse> response) {
                // Only a body whose status code equals "000000" is applied; any other response,
                // and onFailure, leave the lists, the counts and the bottom loading state
                // unchanged.
                if (response.body() != null && response.body().getStatusCode().equals("000000")) {
                    // Results go to whichever tab is selected when the response arrives, not to
                    // the type that was requested.
                    if (mTabLayout.getSelectedTabPosition() == READ_TYPE) {
                        readList.addAll(response.body().getResult());
                    } else {
                        unReadList.addAll(response.body().getResult());
                    }
                    mPullDownView.setLoading(false);
                    // The counts arrive as strings and are parsed with Integer.valueOf, so a
                    // non-numeric value throws inside the callback.
                    read_count = Integer.valueOf(response.body().getReadCount());
                    un_read_count = Integer.valueOf(response.body().getUnReadCount());
                    refreshList(ReadMemberListActivity.this);
                    // Both tab labels are rebuilt from the msg_unread_count and msg_read_count
                    // templates with the new counts and written back into the static TITLES.
                    TITLES = new String[]{getResources().getString(R.string.msg_unread_count, response.body().getUnReadCount()),
                            getResources().getString(R.string.msg_read_count, response.body().getReadCount())};
                    mTabLayout.getTabAt(0).setText(TITLES[0]);
                    mTabLayout.getTabAt(1).setText(TITLES[1]);
                }
            }

            @Override
            public void onFailure(Call<ReadStatusResponse> call, Throwable t) {

            }
        });
    }

    private RXPullDownView.OnViewScrollBottomListener mOnListViewBottomListener = new RXPullDownView.OnViewScrollBottomListener() {
        @Override
        public boolean isViewBottom() {
            // 获取离最后一行的距离
            View v = listView.getChildAt(listView.getChildCount() - 1);
            // Paging stops once the selected tab holds its full total: with read_count 25, 20
            // loaded rows still allow loading, while 25 make this return false.
            if (mTabLayout.getSelectedTabPosition() == READ_TYPE && readList.size() >= read_count || mTabLayout.getSelectedTabPosition() == 0 && unReadList.size() >= un_read_count) {
                return false;
            }
            // Bottom is reached only when the last child's bottom fits inside the list and that
            // child is the adapter's last item; with no children v is null and the result is
            // false.
            return v != null && (v.getBottom() <= listView.getHeight())
                    && listView.getLastVisiblePosition() == listView.getAdapter().getCount() - 1;
        }
    };

    private RXPullDownView.OnStartBottomRefreshListener mOnRefreshAdapterDataListener = new RXPullDownView.OnStartBottomRefreshListener() {
        @Override
        public boolean onStartBottomRefresh() {
            // The page counter is raised before the request, so the first bottom refresh on a tab
            // asks for page 2; returning false leaves the refresh outcome to the response
            // callback.
            if (mTabLayout.getSelectedTabPosition() == 0) {
                un_read_page++;
            } else {
                read_page++;
            }
            loadMembers(msg, mTabLayout.getSelectedTabPosition() == 0 ? UN_READ_TYPE : READ_TYPE, mTabLayout.getSelectedTabPosition() == 0 ? un_read_page : read_page);
            return false;
        }
    };

    /**
     * Static so it can be called with any instance; it replaces the adapter contents with the
     * selected tab's full accumulated list and tags rows with that tab's type.
     */
    public static void refreshList(ReadMemberListActivity activity) {
        if (activity.mTabLayout.getSelectedTabPosition() == READ_TYPE) {
            activity.adapter.setItems(READ_TYPE, activity.readList);
        } else {
            activity.adapter.setItems(UN_READ_TYPE, activity.unReadList);
        }
        activity.adapter.notifyDataSetChanged();
    }


    public static int getReadType() {
        return READ_TYPE;
    }

    public static String[] getTitles() {
        return TITLES;
    }

    public static int getUnReadType() {
        return UN_READ_TYPE;
    }

    /**
     * Replaces the static labels for every instance, not only the given one.
     */
    public static void setTitles(String[] titles) {
        TITLES = titles;
    }

    public static ListView getListView(ReadMemberListActivity activity) {
        return activity.listView;
    }

    public static RXPullDownView getPullDownView(ReadMemberListActivity activity) {
        return activity.mPullDownView;
    }

    public static TabLayout getTabLayout(ReadMemberListActivity activity) {
        return activity.mTabLayout;
    }

    public static RXMessage getMsg(ReadMemberListActivity activity) {
        return activity.msg;
    }

    public static int getReadCount(ReadMemberListActivity activity) {
        return activity.read_count;
    }

    public static int getReadPage(ReadMemberListActivity activity) {
        return activity.read_page;
    }

    public static int getUnReadCount(ReadMemberListActivity activity) {
        return activity.un_read_count;
    }

    public static int getUnReadPage(ReadMemberListActivity activity) {
        return activity.un_read_page;
    }

    public static void setReadCount(ReadMemberListActivity activity, int read_count) {
        activity.read_count = read_count;
    }

    public static void setReadPage(ReadMemberListActivity activity, int read_page) {
        activity.read_page = read_page;
    }

    public static void setUnReadCount(ReadMemberListActivity activity, int un_read_count) {
        activity.un_read_count = un_read_count;
    }

    public static void setUnReadPage(ReadMemberListActivity activity, int un_read_page) {
        activity.un_read_page = un_read_page;
    }

    public final class ReadMemberAdapter extends ArrayAdapter<ReadStatusResponse.ReadResult> {

        private static final String TAG = "EnterpriseContactApapter";
        private final LayoutInflater mInflater;
        private Context mContext;
        private int type;

        /**
         * Resource id 0 is passed because getView inflates its own row layout instead of relying
         * on ArrayAdapter's default.
         */
        public ReadMemberAdapter(ReadMemberListActivity context) {
            super(context, 0);
            this.mContext = context;
            mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public void setItems(int type, List<ReadStatusResponse.ReadResult> m) {
            this.type = type;
            // Notifications are switched off during clear() so emptying the list fires no redraw;
            // they are switched back on, so each add() below notifies.
            setNotifyOnChange(false);
            clear();
            setNotifyOnChange(true);
            if (m != null) {
                for (ReadStatusResponse.ReadResult u : m) {
                    add(u);
                }
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ReadMemberViewHolder holder;
            // A recycled row is reused only when it carries a holder tag; otherwise a new row is
            // inflated and tagged.
            if (convertView == null || convertView.getTag() == null) {
                convertView = mInflater.inflate(R.layout.read_member_list_item, parent, false);
                holder = new ReadMemberViewHolder();
                holder.mAvatar = (ImageView) convertView.findViewById(R.id.avatar_iv);
                holder.name_tv = (TextView) convertView.findViewById(R.id.name_tv);
                holder.pemission = (TextView) convertView.findViewById(R.id.pemission);
                holder.time_tv = (TextView) convertView.findViewById(R.id.time_tv);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.contactitem_select_cb);
                holder.tvCatalog = (TextView) convertView.findViewById(R.id.contactitem_catalog);
                convertView.setTag(holder);
            } else {
                holder = (ReadMemberViewHolder) convertView.getTag();
            }
            ReadStatusResponse.ReadResult contact = getItem(position);
            if (contact != null) {
                ImBindHelper.bindAvatarView(mContext, holder.mAvatar, contact.getUseracc());
                holder.name_tv.setText(ImBindHelper.getNickName(mContext, contact.getUseracc()));
                // The read time is parsed as epoch milliseconds with Long.valueOf and formatted
                // with the mm_dd_hh_mm_cn pattern, only on the read tab.
                if (contact.getTime() != null && this.type == READ_TYPE) {
                    holder.time_tv.setText(DateUtils2.format(mContext.getString(com.yuntongxun.plugin.common.R.string.mm_dd_hh_mm_cn), new Date(Long.valueOf(contact.getTime()))));
                }
                // The time view shows only on the read tab; the permission label and checkbox of
                // the shared row layout are always hidden here.
                holder.time_tv.setVisibility(this.type == READ_TYPE ? View.VISIBLE : View.GONE);
                holder.pemission.setVisibility(View.GONE);
                holder.checkBox.setVisibility(View.GONE);
            }
            return convertView;
        }


        public final class ReadMemberViewHolder {
            ImageView mAvatar;
            TextView name_tv;
            TextView pemission;
            CheckBox checkBox;
            TextView time_tv;
            TextView tvCatalog;
        }

    }
}
