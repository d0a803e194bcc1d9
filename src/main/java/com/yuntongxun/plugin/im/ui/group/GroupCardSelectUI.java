/*
 * Lets the user pick one or several joined groups, from a cursor-backed list of all joined groups
 * or from a list of search results, and returns the picked group ids to the caller. onCreate reads
 * the launch extras, builds GroupAdapter and attaches the item-click, search and navigation
 * listeners. Both adapters draw their checkboxes from the shared mAlreadySelect list of group ids.
 * toggleGroupSelection changes that list and redraws both lists and the OK button, and
 * finishWithResult sends the list back as the activity result.
 */
package com.yuntongxun.plugin.im.ui.group;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivatia.sunlogin.entity.EntityUtils;
import com.yuntongxun.plugin.common.common.menu.ActionMenuItem;
import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.group.model.DemoGroup;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.core.AbstractCursorLoader;
import app.core.GroupAvatarUtils;
import app.core.RXGroupManager;
import app.core.SelectDoneListener;
import app.core.StringUtils2;

public class GroupCardSelectUI extends RongXinCompatActivity {
    private static final String TAG = "RongXin.GroupCardSelectUI";
    private ListView mListView;
    private GroupAdapter mAdapter;
    private TextView mEmptyView;
    private EditText mSearchEt;
    private RecyclerView mRcSearch;
    private SearchAdapter searchAdapter;
    private boolean needResult;
    /**
     * Tested as a bit of listType in updateActionMenu; when set, the OK label shows only the
     * selected count, with no upper limit.
     */
    public static final int TYPE_ENSURE_NO_TEXT_LIMIT = 8192;
    /**
     * Bit flags from the list_attr extra. When the extra is absent this is -1, which has every bit
     * set, so (-1 & 8192) = 8192 > 0 and the no-limit label is used.
     */
    private int listType;
    private int maxLimit;
    private boolean multiSelect = false;
    /**
     * Selected group ids. Null only until onCreate assigns it, and both adapters read this same
     * instance.
     */
    private List<String> mAlreadySelect = null;

    // Accessors used by the list, search and click listeners.
    public static GroupAdapter getAdapter(GroupCardSelectUI ui) {
        return ui.mAdapter;
    }

    public static List getAlreadySelect(GroupCardSelectUI ui) {
        return ui.mAlreadySelect;
    }

    public static TextView getEmptyView(GroupCardSelectUI ui) {
        return ui.mEmptyView;
    }

    public static RecyclerView getSearchRecycler(GroupCardSelectUI ui) {
        return ui.mRcSearch;
    }

    public static boolean isMultiSelect(GroupCardSelectUI ui) {
        return ui.multiSelect;
    }

    public static boolean isNeedResult(GroupCardSelectUI ui) {
        return ui.needResult;
    }

    public static SearchAdapter getSearchAdapter(GroupCardSelectUI ui) {
        return ui.searchAdapter;
    }

    public static void setSearchAdapter(GroupCardSelectUI ui, SearchAdapter searchAdapter) {
        ui.searchAdapter = searchAdapter;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.ytx_select_group_ui;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle(R.string.ytx_select_group);
        needResult = getIntent().getBooleanExtra("group_select_need_result", false);
        multiSelect = getIntent().getBooleanExtra("group_multi_select", false);
        listType = getIntent().getIntExtra("list_attr", -1);
        // In multi-select mode the already_select_contact extra seeds the selection; in
        // single-select mode the selection always starts empty.
        if (multiSelect) {
            String selected = getIntent().getStringExtra("already_select_contact");
            if (!StringUtils2.isEmpty(selected)) {
                // String.split drops trailing empty strings, so "g1,g2," becomes [g1, g2].
                mAlreadySelect = StringUtils2.toArrayList(selected.split(","));
            } else {
                mAlreadySelect = new LinkedList<String>();
            }
            maxLimit = getIntent().getIntExtra("max_limit_num", 0);
        } else {
            mAlreadySelect = new LinkedList<String>();
        }
        mListView = (ListView) findViewById(R.id.ytx_list);
        mAdapter = new GroupAdapter(this);
        mListView.setAdapter(mAdapter);
        mSearchEt = (EditText) findViewById(R.id.ytx_search_et);
        mRcSearch = (RecyclerView) findViewById(R.id.rc_search_result_id);
        mRcSearch.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mListView.setOnItemClickListener(new GroupCardItemClickListener(this));
        mEmptyView = (TextView) findViewById(R.id.ytx_empty);
        // The empty hint is decided once, from the count at this moment; later cursor reloads in
        // this class do not change its visibility.
        if (mAdapter.getCount() <= 0) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
        setNavigationOnClickListener(new SelectDoneListener(this));
        mSearchEt.addTextChangedListener(new GroupCardSearchWatcher(this));
        // Menu item id 1 is the same id that updateActionMenu relabels and enables. It is enabled
        // here first, and updateActionMenu then disables it if nothing is preselected.
        if (multiSelect) {
            setActionMenuItem(1, getString(com.yuntongxun.plugin.common.R.string.app_ok), new MenuItem.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem menuItem) {
                    // Passing true adds Do_Action_Next to the result.
                    finishWithResult(GroupCardSelectUI.this, true);
                    return true;
                }

            }, ActionMenuItem.ActionType.BUTTON);
            setSingleActionMenuItemEnabled(1, true);
            updateActionMenu();
        }
    }

    /**
     * Joins the selected ids into one string with StringUtils2.joinWithComma and stores it under
     * Select_Conv_User. Do_Action_Next is added only when isNeedNext is true, and the activity
     * always finishes with RESULT_OK.
     */
    public static void finishWithResult(GroupCardSelectUI ui, boolean isNeedNext) {
        Intent intent = new Intent();
        intent.putExtra("Select_Conv_User", StringUtils2.joinWithComma(ui.mAlreadySelect));
        if (isNeedNext) {
            intent.putExtra("Do_Action_Next", true);
        }
        ui.setResult(RESULT_OK, intent);
        ui.finish();
    }

    // Shows the selection count on the OK button and enables it only when something is selected.
    public final void updateActionMenu() {
        if (multiSelect) {
            String okText = getString(com.yuntongxun.plugin.common.R.string.app_ok);
            // With the flag set, three selected ids give the OK text followed by the count in
            // brackets, and no selection gives the plain OK text. Without the flag, the label
            // shows count and limit together, for example 2 of 9.
            if ((listType & TYPE_ENSURE_NO_TEXT_LIMIT) > 0) {
                StringBuilder sb = new StringBuilder();
                setActionMenuText(1, sb.append(okText).append(mAlreadySelect.size() > 0 ? EntityUtils.concatIntString(mAlreadySelect.size(), "(", ")") : "").toString());
                if (mAlreadySelect.size() > 0) {
                    setSingleActionMenuItemEnabled(1, true);
                } else {
                    setSingleActionMenuItemEnabled(1, false);
                }
            } else {
                StringBuilder sb = new StringBuilder();
                // This local shadows the field and reads the extra again with 9 as the fallback,
                // so a caller that omits max_limit_num sees a limit of 9 here, while onCreate's
                // fallback was 0.
                int maxLimit = getIntent().getIntExtra("max_limit_num", 9);
                setActionMenuText(1, sb.append(okText).append(EntityUtils.concatWithInts(mAlreadySelect.size(), maxLimit, "(", "/", ")")).toString());
                if (mAlreadySelect.size() > 0) {
                    setSingleActionMenuItemEnabled(1, true);
                } else {
                    setSingleActionMenuItemEnabled(1, false);
                }
            }
        }
    }

    /**
     * Returns without changing anything until setSearchAdapter has installed a search adapter, or
     * when group is null. Checking contains first keeps each id in the list at most once, so a
     * second tap removes it.
     */
    public final void toggleGroupSelection(DemoGroup group) {
        if (searchAdapter == null || group == null) return;
        if (mAlreadySelect.contains(group.getGroupId())) {
            mAlreadySelect.remove(group.getGroupId());
        } else {
            mAlreadySelect.add(group.getGroupId());
        }
        searchAdapter.notifyDataSetChanged();
        // Re-queries the joined groups so the main list's checkboxes match the new selection;
        // updateActionMenu then refreshes the count and enabled state.
        mAdapter.notifyChange("", false);
        updateActionMenu();
    }

    /**
     * Shows every joined group from RXGroupManager. Each notifyChange swaps in a new cursor from a
     * fresh query.
     */
    public final class GroupAdapter extends AbstractCursorLoader {

        public final class ViewHolder2 {
            ImageView avatar;
            TextView name;
            TextView count;
            CheckBox checkBox;
        }

        public GroupAdapter(GroupCardSelectUI ui) {
            super(ui, new DemoGroup());
        }

        @Override
        public final void initCursor() {
            notifyChange("", false);
        }

        @Override
        public final Object getItem(Object item, Cursor cursor) {
            // Reuses the model passed in, creating one when null, and overwrites its fields from
            // the cursor's current row.
            DemoGroup model = (DemoGroup) item;
            if (model == null) {
                model = new DemoGroup();
            }
            model.fillFromCursor(cursor);
            return model;
        }

        @Override
        public final void notifyChange(String key, boolean text) {
            setCursor(RXGroupManager.getInstance().queryJoinedGroups());
            notifyDataSetChanged();
        }

        @Override
        public final View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder = null;
            // A recycled row is reused only if it carries a holder tag; otherwise a new row is
            // inflated and tagged.
            if (convertView == null || convertView.getTag() == null) {
                convertView = View.inflate(mContext, R.layout.ytx_group_list_item, null);
                holder = new ViewHolder2();
                holder.avatar = (ImageView) convertView.findViewById(R.id.ytx_avatar);
                holder.name = (TextView) convertView.findViewById(R.id.ytx_name);
                holder.count = (TextView) convertView.findViewById(R.id.ytx_group_count);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.ytx_select_cb);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder2) convertView.getTag();
            }
            final DemoGroup demoGroup = (DemoGroup) getItem(position);
            if (demoGroup != null) {
                GroupAvatarUtils.showGroupAvatar(GroupCardSelectUI.this, holder.avatar, demoGroup.getGroupId());
                // Falls back to the group id when the group has no name, so the row never shows
                // blank.
                holder.name.setText(TextUtils.isEmpty(demoGroup.getName()) ? demoGroup.getGroupId() : demoGroup.getName());
                holder.count.setText("(" + demoGroup.getCount() + ")");
                // The checkbox is made visible only in multi-select mode, and it is ticked when
                // the group id is in mAlreadySelect.
                if (GroupCardSelectUI.isMultiSelect(GroupCardSelectUI.this)) {
                    holder.checkBox.setVisibility(View.VISIBLE);
                    holder.checkBox.setChecked(GroupCardSelectUI.getAlreadySelect(GroupCardSelectUI.this).contains(demoGroup.getGroupId()));
                }
            }
            return convertView;
        }
    }

    /**
     * Shows search results from the list it is given, which it holds by reference. setGroupMembers
     * replaces that list and redraws. The list must not be null, because getItemCount calls size
     * on it.
     */
    public final class SearchAdapter extends RecyclerView.Adapter {
        private ArrayList<DemoGroup> ecGroupMembers;
        private OnGroupSelectListener listenser;

        public final class SearchViewHolder extends RecyclerView.ViewHolder {
            private ImageView avatar;
            private TextView name;
            private TextView count;
            private CheckBox checkBox;

            public SearchViewHolder(View contentView) {
                super(contentView);
                avatar = (ImageView) contentView.findViewById(R.id.ytx_avatar);
                name = (TextView) contentView.findViewById(R.id.ytx_name);
                count = (TextView) contentView.findViewById(R.id.ytx_group_count);
                checkBox = (CheckBox) contentView.findViewById(R.id.ytx_select_cb);
            }
        }

        public SearchAdapter(ArrayList<DemoGroup> ecGroupMembers) {
            this.ecGroupMembers = ecGroupMembers;
        }

        public static OnGroupSelectListener getListener(SearchAdapter adapter) {
            return adapter.listenser;
        }

        public final void setGroupMembers(ArrayList<DemoGroup> members) {
            this.ecGroupMembers = members;
            notifyDataSetChanged();
        }

        public final void setOnGroupSelectListener(OnGroupSelectListener listener) {
            this.listenser = listener;
        }

        @Override
        public final long getItemId(int position) {
            // Ids equal positions, so they change whenever the list is replaced.
            return position;
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SearchViewHolder viewHolder = (SearchViewHolder) holder;
            // A null entry leaves the row's views untouched, but a click listener is still
            // attached with the null group.
            final DemoGroup demoGroup = ecGroupMembers.get(position);
            if (demoGroup != null) {
                GroupAvatarUtils.showGroupAvatar(GroupCardSelectUI.this, viewHolder.avatar, demoGroup.getGroupId());
                viewHolder.name.setText(TextUtils.isEmpty(demoGroup.getName()) ? demoGroup.getGroupId() : demoGroup.getName());
                viewHolder.count.setText("(" + demoGroup.getCount() + ")");
                if (GroupCardSelectUI.isMultiSelect(GroupCardSelectUI.this)) {
                    viewHolder.checkBox.setVisibility(View.VISIBLE);
                    viewHolder.checkBox.setChecked(GroupCardSelectUI.getAlreadySelect(GroupCardSelectUI.this).contains(demoGroup.getGroupId()));
                }
            }
            // A new listener is made on each bind, holding this adapter, the bound position and
            // the group.
            holder.itemView.setOnClickListener(new GroupCardRowClickListener(this, position, demoGroup));
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(GroupCardSelectUI.this.getActivity()).inflate(R.layout.ytx_group_list_item, parent, false);
            SearchViewHolder searchViewHolder = new SearchViewHolder(itemView);
            return searchViewHolder;
        }

        @Override
        public final int getItemCount() {
            return ecGroupMembers.size();
        }

    }

    /**
     * Has no methods; it only serves as the type of SearchAdapter's listener field.
     */
    public interface OnGroupSelectListener {}

}
