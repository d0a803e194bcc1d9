/*
 * Lets the user mark conference members as spokesmen, where role 3 means spokesman, up to a fixed
 * cap. The member list and conference id come in through the intent, and MemberAdapter renders
 * them in a list with a checkbox per row. Tapping a row goes through toggleSpokesMan, which
 * changes the member's role locally, checks the cap and sends the change to ConferenceService.
 * handleUpdateResult then syncs the adapter's selectMap, broadcasts the updated member and
 * redraws. The activity and its adapter share one membersList object, which is also returned as
 * the result on every pause.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.manager.inter.AVATAR_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.MiscUtils;
import app.core.AppContextHolder;
import app.core.CloseMenuItemListener;
import app.core.ConfDebugLog;
import app.core.ConferenceUtils;
import app.core.DensityUtils;
import app.core.FinishOnMenuClickListener;
import app.core.GlideImageHelper;
import app.core.Logger6;
import app.core.MemberRoleUpdateCallback;
import app.core.OnToggleListener;
import app.core.SpokesManLongClickListener;
import app.core.SpokesmanItemClickListener;
import app.core.StringUtils2;
import app.core.ToastUtil;

/**
 * 选择发言人 activity
 */
public class DealSpokesManUI extends RongXinCompatActivity implements OnToggleListener {

    public static final int INITIAL_ZERO = 0x00;
    private static final String TAG = "Youhui." + DealSpokesManUI.class.getSimpleName();
    private boolean isOwner = true;
    // 列表adapter
    private MemberAdapter mAdapter;
    private ListView mGridView;
    // 成员的 list
    private ArrayList<YHCConfMember> membersList;
    // 会议 id
    private String confId;
    // 发言人最大数目
    private int maxMembers;

    /**
     * Handles the outcome of a role update. The posting dialog is always dismissed. Any errorCode
     * other than 200 puts back the role that selectMap still records (3 when marked, else 111),
     * shows a failure toast, logs and returns without touching selectMap. On success, the check
     * mark follows the member's current role: role 3 is marked, anything else is unmarked.
     */
    public static void handleUpdateResult(DealSpokesManUI that, YHCConfMember spokesman, ECError error) {
        that.dismissDialog();
        if (error.errorCode != 200) {
            spokesman.setRoleId(that.mAdapter.selectMap.containsKey(spokesman) ? 3 : 111);
            ToastUtil.showError(AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.common.R.string.comm_operation_failed), 0);
            StringBuilder sb = new StringBuilder();
            MiscUtils.logWithBuilder(error.errorCode, TAG, sb.append("updateMemeberInfo error "));
            return;
        }
        if (spokesman.getRoleId() == 3) {
            that.mAdapter.selectMap.put(spokesman, true);
        } else {
            //非发言人，使这个键值无效
            that.mAdapter.selectMap.remove(spokesman);
        }
        // Receivers registered for refresh_conf_spokes_mans get the updated member in the
        // refresh_spokes_man extra.
        Intent refreshBroadcast = new Intent();
        refreshBroadcast.putExtra("refresh_spokes_man", spokesman);
        refreshBroadcast.setAction("com.yuntongxun.action.intent.refresh_conf_spokes_mans");
        AppContextHolder.sendLocalBroadcast(refreshBroadcast);
        that.mAdapter.notifyDataSetChanged();

    }

    /**
     * Toggles a member between role 3 and role 111. The user's own account is ignored, matching
     * getView, which hides the checkbox for it. A member already marked true in selectMap is
     * demoted. Otherwise promotion is allowed only while fewer than maxMembers members in
     * membersList have role 3. The role is set on the member object before the server call is
     * made.
     */
    public static void toggleSpokesMan(final DealSpokesManUI that, final int position) {
        final YHCConfMember spokesman = that.mAdapter.getItem(position);
        if (spokesman == null) {
            Logger6.logDebugTagged(TAG, "RXGroupMember nil .");
            return;
        }
        if (AppMgr.getUserId().equals(spokesman.getAccount())) {
            return;
        }

        // 设为 发言人
        // 当选择发言人时 判断发言人是否已达到上限
        Boolean res = that.mAdapter.selectMap.get(spokesman);
        if (res != null && res) {
            // 原来就是列表中的发言人
            // 取消 发言人状态
            spokesman.setRoleId(111);
        } else {
            // Spokesmen are counted by role across the whole list, not from selectMap. With
            // maxMembers 5 and five role-3 members, count is 5 and 5 >= 5, so a sixth is refused
            // with a toast and no request is sent.
            int count = 0;
            for (YHCConfMember item : that.membersList) {
                if (item.getRoleId() == 3) {
                    count++;
                }
            }

            if (count >= that.maxMembers) {
                // 发言人已达到上限时提示用户
                ToastUtil.showError("最大发言人数为" + that.maxMembers + "人", 0);
                return;
            }
            spokesman.setRoleId(3);
        }
        that.showPostingDialog();
        // The role change is sent for confId. MemberRoleUpdateCallback receives this activity and
        // the member.
        ConferenceService.setMemberRole2(spokesman, that.confId, new MemberRoleUpdateCallback(that, spokesman));

    }

    /**
     * The account serves as the identity, falling back to the phone number when the account is
     * empty. Out-call members are passed as phone numbers, all others as app accounts.
     */
    public static void callMember(final DealSpokesManUI that, final int position) {
        final YHCConfMember member = that.mAdapter.getItem(position);
        if (member == null) {
            Logger6.logDebugTagged(TAG, "RXGroupMember nil .");
            return;
        }
        String identity = StringUtils2.isEmpty(member.getAccount()) ? member.getPhoneNum() : member.getAccount();
        ConferenceUtils.onAvatarClick(that, identity, member.isOutCall() ? MEMBER_TYPE.MEMBER_PHONE_NUM : MEMBER_TYPE.MEMBER_APP_NUM);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yhc_deal_spokes_man_layout;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle("选择发言人");
        // 初始状态下 membersList 可能为空

        membersList = this.getIntent().getParcelableArrayListExtra("conf_members_list");
        confId = getIntent().getStringExtra("conf_id");
        // Both the member list and the conference id are required. Without either, the screen
        // shows a toast and closes before any view or adapter is set up.
        if (null == membersList || StringUtils2.isEmpty(confId)) {
            ToastUtil.showError("打开失败", 0);
            Logger6.logDebugTagged(TAG, "membersList is null or confid is empty");
            finish();
            return;
        }
        maxMembers = this.getIntent().getIntExtra("spokes_man_max_count", membersList.size());
        maxMembers = 5;
        this.setActionMenuItem(0, getString(com.yuntongxun.plugin.common.R.string.complete), new CloseMenuItemListener(this));
        this.setNavigationOnClickListener(new FinishOnMenuClickListener(this));

        mGridView = (ListView) findViewById(R.id.ytx_members_gv);
        mAdapter = this.new MemberAdapter(this, membersList);
        // Delete mode is what makes getView show the per-row checkboxes. Without it no marks
        // appear at all.
        mAdapter.enableDeleteMode();
        mGridView.setOnItemClickListener(new SpokesmanItemClickListener(this));

        // 长按以call someone
        mGridView.setOnItemLongClickListener(new SpokesManLongClickListener(this));

        mGridView.setAdapter(mAdapter);

    }

    /**
     * The result is set again on each pause. It carries membersList, with any roles changed on
     * this screen, under select_spokes_mans.
     */
    @Override
    public void onPause() {
        super.onPause();
        Intent data = new Intent();
        data.putExtra("select_spokes_mans", membersList);
        this.setResult(Activity.RESULT_OK, data);
    }

    @Override
    public void onToggle(boolean on) {
    }

    public final class MemberAdapter extends BaseAdapter {

        /**
         * Only true values are ever stored. Demoted members are removed rather than set to false,
         * and lookups rely on YHCConfMember's equals and hashCode.
         */
        HashMap<YHCConfMember, Boolean> selectMap = new HashMap<YHCConfMember, Boolean>();
        private Context mCtx;
        private List<YHCConfMember> data;
        // 删除模式
        private boolean deleteMode;
        private String keywords;

        /**
         * Seeds selectMap with every non-null member whose role is already 3, so existing
         * spokesmen start checked.
         */
        public MemberAdapter(DealSpokesManUI c, List<YHCConfMember> objects) {
            this.mCtx = c;
            this.data = objects;
            // 初始化 选择列表
            if (objects != null) {
                for (YHCConfMember temp : objects) {
                    if (temp != null && temp.getRoleId() == 3) {
                        selectMap.put(temp, true);
                    }
                }
            }
        }

        @Override
        public YHCConfMember getItem(int position) {
            return data.get(position);
        }

        public void enableDeleteMode() {
            this.deleteMode = true;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        /**
         * Every row reports the same id, 0.
         */
        @Override
        public long getItemId(int position) {
            return INITIAL_ZERO;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder2 viewHolder = null;

            // A recycled view is reused only if it carries a ViewHolder2 tag. Otherwise a fresh
            // row is inflated and its child views are looked up once.
            if (convertView == null || convertView.getTag() == null) {
                convertView = View.inflate(mCtx, R.layout.yhc_see_members_list_item, null);
                viewHolder = this.new ViewHolder2();
                viewHolder.mAvatar = (ImageView) convertView.findViewById(R.id.ytx_avatar);
                viewHolder.name_tv = (TextView) convertView.findViewById(R.id.ytx_name);
                viewHolder.department_tv = (TextView) convertView.findViewById(R.id.department_tv);
                viewHolder.phone_tv = (TextView) convertView.findViewById(R.id.ytx_phone);
                viewHolder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder2) convertView.getTag();
            }

            final YHCConfMember item = getItem(position);
            if (item != null) {
                // An empty name is replaced by the account on the member object itself, so every
                // later getName, including the placeholder below, sees the account.
                item.setName(TextUtils.isEmpty(item.getName()) ? item.getAccount() : item.getName());
                viewHolder.name_tv.setText(item.getName());
                // Out-call members get a fixed phone icon. Others first get a placeholder built
                // from name and account, which bindAvatar may then replace.
                if (item.isOutCall()) {
                    viewHolder.mAvatar.setImageResource(R.drawable.phone_call_default_icon_1);
                } else {
                    viewHolder.mAvatar.setImageDrawable(GlideImageHelper.createPlaceholder(DensityUtils.dipToPx(6), DensityUtils.dipToPx(20), item.getName(), DensityUtils.dipToPx(20), item.getAccount()));
                    ConferenceUtils.bindAvatar(mCtx, viewHolder.mAvatar, AVATAR_TYPE.CONF_CONTROL_MEMBER, item.getName(), item.getAccount(), MEMBER_TYPE.MEMBER_APP_NUM);
                }
                // Hidden first so a recycled row never keeps the checkbox state of the item it
                // showed before.
                viewHolder.checkBox.setVisibility(View.GONE);
                if (deleteMode) {
                    // 处于删除模式
                    viewHolder.checkBox.setVisibility(View.VISIBLE);
                    //自己不能选择
                    if (AppMgr.getUserId().equals(item.getAccount())) {
                        viewHolder.checkBox.setVisibility(View.GONE);
                        // Returning here skips setting the check icon for the user's own row.
                        return convertView;
                    }
                    // A missing entry shows the unchecked icon, and so would a false value. Only
                    // true shows choose_icon_on.
                    final Boolean res = selectMap.get(item);
                    if (res == null) {
                        viewHolder.checkBox.setBackgroundResource(com.yuntongxun.plugin.common.R.drawable.choose_icon);
                    } else {
                        viewHolder.checkBox.setBackgroundResource(res ? com.yuntongxun.plugin.common.R.drawable.choose_icon_on : com.yuntongxun.plugin.common.R.drawable.choose_icon);
                    }
                }
            }

            return convertView;
        }

        public final class ViewHolder2 {
            ImageView mAvatar;
            TextView name_tv;
            TextView phone_tv;
            TextView department_tv;
            // 自己不显示
            CheckBox checkBox;
        }
    }

}
