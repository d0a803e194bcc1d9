/*
 * Lets the user pick group members for a multi-party talk and returns the chosen accounts and
 * their nicknames to the caller through setResult. onCreate reads the intent extras; with a group
 * id it builds the list and syncs members right away, otherwise it fetches the user's meetings and
 * resolves the group id by matching confId against meetNo. MultiSelectAdapter shows the
 * cursor-backed member list and owns the new selection (mContacts), while SearchAdapter shows
 * nickname matches in a RecyclerView. Both click paths apply the same guards, toggle through
 * addOrRemove and refresh the confirm button count. hasSelectedContacts is shared by all of them:
 * those accounts count toward the limit and are drawn checked and locked.
 */
package com.yuntongxun.rongxin.lite.ui.contact;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.im.ECGroupMember;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.common.view.SearchView;
import com.yuntongxun.plugin.emoji.EmojiconTextView;
import com.yuntongxun.plugin.im.R;

import java.util.ArrayList;
import java.util.List;

import app.core.RXGroupManager;
import app.core.GroupMemberTools;
import app.core.ShareLocationApi;
import app.core.StringUtils2;
import app.core.GroupCardHelper;
import app.core.AppConfig;
import app.core.ToastUtil2;
import app.core.BaseCursorProvider;
import com.google.gson.JsonArray;
import app.core.BaseViewHolder2;
import com.google.gson.JsonElement;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import app.core.ImBindHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements the group-member sync listener so the list reloads after a sync, and the
 * quick-adapter click listener for rows in the search results.
 */
public class MultiTalkSelectContactUI extends ECSuperActivity implements GroupCardHelper.OnSyncGroupMemberListener, com.chad.library.adapter.base.listener.OnItemClickListener {
    private RecyclerView mRcSearch;

    /**
     * -1 means the caller gave no limit and one is derived in onCreate; any value of 0 or less
     * keeps the confirm button disabled.
     */
    private int mMaxCount = -1;
    private String mGroupId;
    private String mPanelName;

    /**
     * Accounts chosen before this screen opened; they never enter mContacts, but they count toward
     * mMaxCount and cannot be unticked.
     */
    private ArrayList<String> hasSelectedContacts = new ArrayList<>();

    private MultiSelectAdapter mAdapter;
    private ListView mListView;
    private SearchView mSearchView;
    private SearchAdapter searchAdapter;
    /**
     * Read only when no group id was passed, and compared against each meeting's confId.
     */
    private String meetNo;

    /**
     * Handles taps in the full member list; taps on the current user or on pre-selected accounts
     * are ignored.
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mAdapter != null) {

                ECGroupMember contact = (ECGroupMember) mAdapter.getItem(position);
                if (contact == null) {
                    return;
                }
                //自己不可以被选中
                if (AppMgr.getUserId().equals(contact.getVoipAccount())) {
                    return;
                }
                if (hasSelectedContacts != null && hasSelectedContacts.size() > 0 && hasSelectedContacts.contains(contact.getVoipAccount())) {
                    return;
                }
                // addOrRemove may refuse the add and show a toast when the limit is reached; the
                // refresh and recount below still run and simply show the unchanged state.
                mAdapter.addOrRemove(contact.getVoipAccount(), mMaxCount);
                mAdapter.notifyDataSetChanged();
                updateTopBarViewCount();
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.multi_talk_select_contact_ui;
    }


    @Override
    public String[] getReceiverAction() {
        // Registering this action lets handleReceiver run when batch employee info is initialised.
        return new String[]{"com.yuntongxun.laidian.intent.ACTION_INIT_BATCH_EMEPLOYEE_INFO"};
    }


    @Override
    public void handleReceiver(Context context, Intent intent) {
        if (intent == null || TextUtils.isEmpty(intent.getAction())) {
            return;
        }
        // Reloading the cursor redraws the rows so that names and avatars resolved from the new
        // employee info appear.
        if ("com.yuntongxun.laidian.intent.ACTION_INIT_BATCH_EMEPLOYEE_INFO".equals(intent.getAction())) {
            if (mAdapter != null) {
                mAdapter.notifyChange();
            }
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mGroupId = getIntent().getStringExtra("multi_group_id");
        mPanelName = getIntent().getStringExtra("panel_event_name");
        mMaxCount = getIntent().getIntExtra("multi_count_limit", -1);
        // Without a caller limit, the limit is the group's member count capped at 9: a 5-member
        // group gives 5 and a 20-member group gives 9.
        if (mMaxCount == -1) {
            if (mGroupId != null) {
                final int maxGroupMember = RXGroupManager.getInstance().queryGroup(mGroupId).getCount();
                mMaxCount = maxGroupMember >= 9 ? 9 : maxGroupMember;
            }
        }
        // A passed list replaces the default, so the current user is counted only if the caller
        // included them; otherwise the user takes one slot, leaving 8 picks under a limit of 9.
        ArrayList<String> tag = getIntent().getStringArrayListExtra("extra_has_selected");
        if (tag != null) {
            hasSelectedContacts.addAll(tag);
        } else {
            //当前用户默认视为已选
            hasSelectedContacts.add(AppMgr.getUserId());
        }

        setActionBarTitle(R.string.app_title_multi_talk_select_contact);
        // The confirm item returns the selection; it starts disabled and only
        // updateTopBarViewCount enables it, once a positive limit is known.
        setActionMenuItem(0, getString(com.yuntongxun.plugin.common.R.string.app_ok), new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                goBack(true);
                return false;
            }
        });
        setSingleActionMenuItemEnabled(0, false);
        // Needed so onSynsGroupMember is called when syncGroupMembers finishes.
        GroupCardHelper.registerListener(this);
        //视频会议进入，mGroupID==null
        if (mGroupId == null) {
            meetNo = getIntent().getStringExtra("meetNo");
            getMeetInfo();
        } else {
            initView();
            GroupCardHelper.getInstance().syncGroupMembers(mGroupId);
            updateTopBarViewCount();

        }
    }

    /**
     * 查询会议信息
     */
    private void getMeetInfo() {
        // The response is expected to hold a statusCode and a "meets" array whose entries carry
        // confId and groupId.
        ShareLocationApi.updateLocationStatus(AppConfig.REST_HOST, AppConfig.APP_ID, AppConfig.APP_TOKEN, AppMgr.getUserId(), new Callback<JsonObject>() {
            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }
                String statusCode = response.body().get("statusCode").getAsString();
                // Only status "000000" is handled; any other status, an unsuccessful response or a
                // transport failure leaves the screen without a list.
                if ("000000".equals(statusCode)) {
                    JsonArray list = response.body().getAsJsonArray("meets");
                    for (JsonElement info : list) {
                        // The first meeting whose confId equals meetNo supplies the group id, and
                        // the return stops the search there.
                        if (info.getAsJsonObject().get("confId").getAsString().equals(meetNo)) {
                            mGroupId = info.getAsJsonObject().get("groupId").getAsString();
                            final int maxGroupMember = RXGroupManager.getInstance().queryGroup(mGroupId).getCount();
                            mMaxCount = maxGroupMember >= 9 ? 9 : maxGroupMember;
                            initView();
                            GroupCardHelper.getInstance().syncGroupMembers(mGroupId);
                            updateTopBarViewCount();
                            return;
                        }
                    }

                }
            }

            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {

            }
        });
    }

    /**
     * With confirm true, builds the result from the adapter's selection; with confirm false, or an
     * empty selection, the result is RESULT_CANCELED. The activity always finishes, unless confirm
     * is pressed with no adapter.
     */
    private void goBack(boolean confirm) {
        if (confirm) {
            if (mAdapter == null) {
                return;
            }
            // This is the adapter's own list, so the insertion and removal below change the live
            // selection; finish() follows right after.
            List<String> destList = mAdapter.getContacts();
            List<String> nickName = new ArrayList<>();
            if (destList == null || destList.isEmpty()) {
                setResult(RESULT_CANCELED);
            } else {
                Intent resultIntent = new Intent();
                // The current user is put first: a selection [a, b] is returned as [me, a, b].
                if (!destList.contains(AppMgr.getUserId())) {
                    destList.add(0, AppMgr.getUserId());
                }
                // For this panel the user added just above is removed again, so [a, b] is returned
                // as [a, b].
                if (mPanelName.equals("hengxin_vidyo")) {
                    //该面板不返回默认勾选的自己
                    if (destList.contains(AppMgr.getUserId())) {
                        destList.remove(AppMgr.getUserId());
                    }
                }

                resultIntent.putExtra("Select_Contact", destList.toArray(new String[destList.size()]));
                resultIntent.putExtra("panel_event_name", mPanelName);
                // Nicknames are built in the same order as the account array, so index i of both
                // extras describes the same person.
                for (String userName : destList) {
                    nickName.add(ImBindHelper.getNickName(this, userName));
                }
                resultIntent.putStringArrayListExtra("Select_Contact_Name", (ArrayList<String>) nickName);
                setResult(RESULT_OK, resultIntent);
            }
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * Wires the member ListView and the search RecyclerView, then creates the adapter for
     * mGroupId; it must run after mGroupId is known.
     */
    private void initView() {
        mListView = (ListView) findViewById(R.id.chatroom_member_lv);
        mRcSearch = findViewById(R.id.rc_search_result_id);
        LinearLayoutManager manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRcSearch.setLayoutManager(manager);

        mListView.setOnItemClickListener(onItemClickListener);
        mAdapter = new MultiSelectAdapter(this, new ECGroupMember(), mGroupId);
        mListView.setAdapter(mAdapter);

        mSearchView = findViewById(R.id.search_ll);
        mSearchView.setOnSearchTextChangeListener(new SearchView.OnSearchTextChangeListener() {
            @Override
            public void onSearchTextChange(CharSequence s, int start, int before, int count) {

                if (StringUtils2.isEmpty(s)) {
                    mRcSearch.setVisibility(View.GONE);
                    return;
                }
                ArrayList<ECGroupMember> boxes = new ArrayList<>();

                // Filters over every row the main adapter currently holds, keeping members whose
                // nickname contains the typed text as a case-sensitive substring; the nickname is
                // looked up from the display name, or from the account when the name is empty.
                for (int i = 0; i < mAdapter.getCount(); i++) {
                    ECGroupMember member = (ECGroupMember) mAdapter.getItem(i);
                    String nickName = ImBindHelper.getNickName(MultiTalkSelectContactUI.this, TextUtils.isEmpty(member.getDisplayName()) ? member.getVoipAccount() : member.getDisplayName());

                    if (nickName.contains(s)) {

                        boxes.add(member);
                    }
                }
                // The search adapter is created on the first keystroke and then reused, with
                // setNewData replacing its rows.
                if (searchAdapter == null) {
                    searchAdapter = new SearchAdapter(boxes);
                    mRcSearch.setAdapter(searchAdapter);
                    searchAdapter.setEmptyView(com.yuntongxun.plugin.common.R.layout.empty_contacts);
                    searchAdapter.setOnItemClickListener(MultiTalkSelectContactUI.this);
                } else {
                    searchAdapter.setNewData(boxes);
                }
                mRcSearch.setVisibility(View.VISIBLE);
            }
        });
        // The search box is shown only for the group-call panel; on other panels it keeps its
        // layout visibility.
        if (mPanelName.equals(getString(R.string.app_panel_group_call))) {
            mSearchView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Shows the total of new picks plus pre-selected accounts against the limit: 2 picks, the user
     * preselected and a limit of 9 give "(3/9)" after the OK text.
     */
    private void updateTopBarViewCount() {
        if (mMaxCount <= 0) {
            setSingleActionMenuItemEnabled(0, false);
            return;
        }
        setSingleActionMenuItemEnabled(0, true);
        String doneText = getString(com.yuntongxun.plugin.common.R.string.app_ok);
        int i = mAdapter.getContacts().size();
        doneText += "(" + (i + hasSelectedContacts.size()) + "/" + mMaxCount + ")";
        setActionMenuText(0, doneText);
    }

    /**
     * Handles taps in the search results, keyed by position in searchAdapter's current data, with
     * the same guards as the main list.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (searchAdapter != null) {
            ECGroupMember contact = searchAdapter.getData().get(position);
            if (contact == null) {
                return;
            }
            //自己不可以被选中
            if (AppMgr.getUserId().equals(contact.getVoipAccount())) {
                return;
            }
            if (hasSelectedContacts != null && hasSelectedContacts.size() > 0 && hasSelectedContacts.contains(contact.getVoipAccount())) {
                return;
            }
            mAdapter.addOrRemove(contact.getVoipAccount(), mMaxCount);
            mAdapter.notifyDataSetChanged();
            // Both adapters are refreshed because both draw their checkboxes from mAdapter's
            // selection.
            searchAdapter.notifyDataSetChanged();
            updateTopBarViewCount();
        }
    }

    /**
     * Renders filtered members with the same checkbox rules as the main list, reading the
     * selection from mAdapter rather than keeping its own.
     */
    public class SearchAdapter extends BaseQuickAdapter<ECGroupMember, BaseViewHolder2> {
        public SearchAdapter(List<ECGroupMember> data) {
            super(R.layout.ytx_multi_select_contact_item, data);
        }

        @Override
        public void convert(BaseViewHolder2 helper, ECGroupMember item) {
            ImageView mAvatar = (ImageView) helper.getView(R.id.content);
            EmojiconTextView name_tv = (EmojiconTextView) helper.getView(R.id.item_nick);
            CheckBox mCheckBox = (CheckBox) helper.getView(R.id.cb_contact);
            if (item == null) {
                return;
            }
            mAvatar.setImageResource(com.yuntongxun.plugin.common.R.drawable.ytx_personal_center_head_portrait);
            // The current user is always shown checked and locked, pre-selected accounts likewise,
            // and every other row mirrors the selection and stays tappable.
            if (!AppMgr.getUserId().equals(item.getVoipAccount())) {
                if (hasSelectedContacts != null && hasSelectedContacts.size() > 0 && hasSelectedContacts.contains(item.getVoipAccount())) {
                    mCheckBox.setEnabled(false);
                    mCheckBox.setChecked(true);
                } else {
                    mCheckBox.setChecked(mAdapter.getContacts().contains(item.getVoipAccount()));
                    mCheckBox.setEnabled(true);
                }
            } else {
                mCheckBox.setEnabled(false);
                mCheckBox.setChecked(true);
            }
            ImBindHelper.bindAvatarView(getContext(), mAvatar, TextUtils.isEmpty(item.getDisplayName()) ? item.getVoipAccount() : item.getDisplayName());
            name_tv.setText(ImBindHelper.getNickName(getContext(), TextUtils.isEmpty(item.getDisplayName()) ? item.getVoipAccount() : item.getDisplayName()));
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and ends the screen with RESULT_CANCELED, discarding the selection.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goBack(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onSynsGroupMember(final String s) {
        if (mAdapter != null) {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    mAdapter.notifyChange();
                }
            }, 200);
        }
    }

    /**
     * Cursor-backed list of the group's members; mContacts holds the newly picked accounts in the
     * order they were tapped.
     */
    public class MultiSelectAdapter extends BaseCursorProvider<ECGroupMember> {

        private List<String> mContacts = new ArrayList<>();
        private String mGroupId;

        /**
         * The no-argument and two-argument versions both query with a null constraint; only the
         * one-argument version passes a filter to queryGroupMembers.
         */
        public void notifyChange() {
            notifyChange("", false);
        }

        public void notifyChange(final String constraint) {

            setCursor(GroupMemberTools.getInstance().queryGroupMembers(-1, mGroupId, constraint));
            super.notifyDataSetChanged();
        }

        @Override
        public void notifyChange(String h, boolean isRefresh) {
            setCursor(GroupMemberTools.getInstance().queryGroupMembers(-1, mGroupId, null));
            super.notifyDataSetChanged();
        }

        public MultiSelectAdapter(Context context, ECGroupMember msgInfo, String groupId) {
            super(context, msgInfo);
            mGroupId = groupId;
        }

        /**
         * check目前群组加入人数是否超出最大允许值
         *
         * @param contactId
         * @param max
         */
        public void addOrRemove(String contactId, int max) {
            // Removing a pick always succeeds. An add is refused when new picks plus pre-selected
            // accounts already reach max: with max 9, one pre-selected account and 8 picks, 9 >= 9
            // blocks the tenth.
            if (mContacts.contains(contactId)) {
                mContacts.remove(contactId);
            } else {
                int size = mContacts.size();
                //判断是否显示超出人数限制的情况
                if (size + hasSelectedContacts.size() >= max) {
                    ToastUtil2.showToastRes(R.string.ytx_number_of_participants, 0);
                    return;
                } else {
                    mContacts.add(contactId);
                }
            }
        }

        /**
         * Returns the field itself, so a caller that changes the list changes the selection.
         */
        public List<String> getContacts() {
            return mContacts;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder = null;
            // Rows are reused through the view tag, and a fresh row is inflated only when there is
            // nothing to reuse.
            if (convertView == null || convertView.getTag() == null) {
                convertView = View.inflate(mContext, R.layout.ytx_multi_select_contact_item, null);
                viewHolder = new ViewHolder();
                viewHolder.mAvatar = (ImageView) convertView.findViewById(R.id.content);
                viewHolder.name_tv = (EmojiconTextView) convertView.findViewById(R.id.item_nick);
                viewHolder.mCheckBox = (CheckBox) convertView.findViewById(R.id.cb_contact);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            ECGroupMember item = (ECGroupMember) getItem(position);
            if (item != null) {
                viewHolder.mAvatar.setImageResource(com.yuntongxun.plugin.common.R.drawable.ytx_personal_center_head_portrait);
                if (!AppMgr.getUserId().equals(item.getVoipAccount())) {
                    if (hasSelectedContacts != null && hasSelectedContacts.size() > 0 && hasSelectedContacts.contains(item.getVoipAccount())) {
                        viewHolder.mCheckBox.setEnabled(false);
                        viewHolder.mCheckBox.setChecked(true);
                    } else {
                        viewHolder.mCheckBox.setChecked(mContacts.contains(item.getVoipAccount()));
                        viewHolder.mCheckBox.setEnabled(true);
                    }
                } else {
                    viewHolder.mCheckBox.setEnabled(false);
                    viewHolder.mCheckBox.setChecked(true);
                }

                ImBindHelper.bindAvatarView(mContext, viewHolder.mAvatar, TextUtils.isEmpty(item.getDisplayName()) ? item.getVoipAccount() : item.getDisplayName());
                viewHolder.name_tv.setText(ImBindHelper.getNickName(mContext, TextUtils.isEmpty(item.getDisplayName()) ? item.getVoipAccount() : item.getDisplayName()));
            }


            return convertView;
        }

        /**
         * The first load queries all members of mGroupId with no filter.
         */
        @Override
        public void initCursor() {
            notifyChange();
        }

        /**
         * 选择联系人视图
         */
        public class ViewHolder {
            ImageView mAvatar;//头像
            EmojiconTextView name_tv;//名称
            CheckBox mCheckBox;//选择框
        }


        @Override
        public Object getItem(Object msgInfo, Cursor cursor) {
            ECGroupMember member = new ECGroupMember();
            member.setBelong(mGroupId);
            member.setVoipAccount(cursor.getString(0));
            member.setDisplayName(cursor.getString(0));
            return member;
        }
    }
}
