/*
 * Shows the full member list of a conference, which the caller passes in the intent. The title
 * shows the current count against the maximum, and an action menu offers adding and deleting
 * members. Members that arrive later through ConfMemberListener are merged in without duplicates,
 * and leaving the screen hands the current list back to the caller as the activity result.
 * MemberAdapter renders rows and keeps a delete mode and a selection map. The static accessors let
 * listener classes defined elsewhere read this state and trigger the menu and member requests.
 */
package com.yuntongxun.plugin.conference.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.ui.RongXinCompatActivity;
import com.yuntongxun.plugin.common.ui.tools.ActionSheetDialog;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.manager.inter.AVATAR_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.RETURN_TYPE;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.core.AddMemberClickListener;
import app.core.ConfMemberListener;
import app.core.ConferenceManager;
import app.core.ConferenceUtils;
import app.core.DensityUtils;
import app.core.GlideImageHelper;
import app.core.SeeMoreMembersMenuListener;
import app.core.SeeMoreMenuClickListener;
import app.core.StringUtils;
import app.core.ToastUtil;

/**
 * 查看更多的群组视图
 */
public class SeeMoreConfMemberUI extends RongXinCompatActivity implements ConfMemberListener {
    private static final String TAG = "Youhui.SeeRoomMemberUI";
    private ArrayList<YHCConfMember> membersList;
    private ListView mGridView;
    private MemberAdapter mAdapter;
    /**
     * Read from "page_type" with a default of 1. Page 1 shows phone numbers, and page 2 (an
     * appointment conference) is the only type for which dispatchMemberListRequest asks for
     * members.
     */
    private int pageType;
    /**
     * Read from "group_conf_max_count"; when that extra is absent, it defaults to the size of the
     * list received at creation.
     */
    private int maxMembers;
    /**
     * Initialised to true and never changed in the code shown, so showMoreActions always adds the
     * delete item.
     */
    private boolean isOwner = true;

    public static final int DEFAULT_CODE = 0;
    @Override
    public void onReturnMembers(List<YHCConfMember> members, int totalCount) {
        // A null or empty batch returns early, without refreshing the list or the title.
        if (members == null || members.size() == 0) {
            return;
        }

        for (YHCConfMember member : members) {
            // Duplicate detection relies on YHCConfMember.equals. For example, with [A, B] held
            // and [B, C] arriving, the list becomes [A, B, C] and the title count becomes 3.
            if (!membersList.contains(member)) {
                membersList.add(member);
            }
        }
        mAdapter.notifyDataSetChanged();
        updateTitle();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.yhc_show_all_member_layout;
    }

    @Override
    public final void onBackPressed() {
        // finishWithMembers sets the result and finishes first, so the default back handling that
        // follows cannot finish with a cancelled result.
        finishWithMembers();
        super.onBackPressed();
    }

    /**
     * 完毕并且告知上一个activity
     */
    public final void finishWithMembers() {
        // The result carries the current, possibly grown, list under "last_group_members" with
        // RESULT_OK. The explicit class only labels the intent; it does not start that activity.
        Intent intent2 = new Intent();
        intent2.setClass(SeeMoreConfMemberUI.this, ReStartConfActivity.class);
        intent2.putParcelableArrayListExtra("last_group_members", membersList);
        setResult(RESULT_OK, intent2);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //页面类型：2，预约会议
        membersList = getIntent().getParcelableArrayListExtra("group_conf_list");
        pageType = getIntent().getIntExtra("page_type", 1);
        // With no list, the screen shows an error and finishes. The return keeps the following
        // code from using the null list.
        if (membersList == null) {
            //出错退回
            ToastUtil.showError(getString(com.yuntongxun.plugin.common.R.string.str_members_empty), 0);
            finish();
            return;
        }
        maxMembers = getIntent().getIntExtra("group_conf_max_count", membersList.size());
        updateTitle();
        // The overflow menu item opens SeeMoreMenuClickListener; onKeyDown restores this same item
        // when it leaves delete mode.
        setActionMenuItem(DEFAULT_CODE, com.yuntongxun.plugin.common.R.drawable.ic_more_vert_green, new SeeMoreMenuClickListener(this));
        setNavigationOnClickListener(new SeeMoreMembersMenuListener(this));
        mGridView = findViewById(R.id.ytx_members_gv);
        //隐藏搜索列表
        findViewById(R.id.ytx_search_ly).setVisibility(View.GONE);
        mAdapter = new MemberAdapter(this, membersList);
        // Row clicks go to SeeMoreMemberClickListener, which receives this activity rather than
        // the adapter.
        mGridView.setOnItemClickListener(new SeeMoreMemberClickListener(this));
        mGridView.setAdapter(mAdapter);
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // In delete mode, Back only leaves delete mode, redraws the rows, restores the overflow
        // menu and consumes the key. Outside delete mode, the default handling reaches
        // onBackPressed and returns the member list.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mAdapter != null && mAdapter.isDeleteMode()) {
                mAdapter.setDeleteMode(false);
                mAdapter.notifyDataSetChanged();
                removeAllMenuItem();
                setActionMenuItem(DEFAULT_CODE, com.yuntongxun.plugin.common.R.drawable.ic_more_vert_green, new SeeMoreMenuClickListener(this));
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 刷新标题
     */
    public final void updateTitle() {
        // The title is built from the live list size and the maximum, so 3 members with a maximum
        // of 10 read "会议成员（3/10）".
        setActionBarTitle("会议成员（" + membersList.size() + "/" + maxMembers + "）");
    }

    /**
     * 成员适配器
     */
    public final class MemberAdapter extends BaseAdapter {
        private boolean deleteMode;

        public boolean isDeleteMode() {
            return deleteMode;
        }

        /**
         * Selections are cleared when the adapter is not in delete mode at the time of the call.
         * Entering delete mode therefore always starts with nothing selected, while leaving it
         * keeps the old entries until the next entry.
         */
        public void setDeleteMode(boolean deleteMode) {
            if (!this.deleteMode) {
                if (selectMap != null) {
                    selectMap.clear();
                }
            }
            this.deleteMode = deleteMode;
        }

        private Context mCtx;
        private List<YHCConfMember> data;
        private String keywords;
        /**
         * Keyed by member object, so lookups depend on YHCConfMember's equals and hashCode. A
         * member with no entry counts as unselected.
         */
        HashMap<YHCConfMember, Boolean> selectMap = new HashMap<>();

        public MemberAdapter(Context mCtx, List<YHCConfMember> data) {
            this.mCtx = mCtx;
            // The adapter keeps a reference to the activity's membersList, not a copy, so members
            // added in onMembersLoaded appear after notifyDataSetChanged.
            this.data = data;
        }

        @Override
        public YHCConfMember getItem(int position) {
            return data.get(position);
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public long getItemId(int position) {
            return 0L;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder2 holder = null;
            // A recycled row without a ViewHolder2 tag is re-inflated, the same as having no row
            // to recycle.
            if (convertView == null || convertView.getTag() == null) {
                convertView = View.inflate(mCtx, R.layout.yhc_see_members_list_item, null);
                holder = new ViewHolder2();
                holder.mAvatar = (ImageView) convertView.findViewById(R.id.ytx_avatar);
                holder.name_tv = (TextView) convertView.findViewById(R.id.ytx_name);
                holder.department_tv = (TextView) convertView.findViewById(R.id.department_tv);
                holder.phone_tv = (TextView) convertView.findViewById(R.id.ytx_phone);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.checkbox);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder2) convertView.getTag();
            }
            final YHCConfMember member = getItem(position);
            if (member != null) {
                // The account replaces a missing name on the member object itself, so the list
                // returned to the caller carries that fallback name.
                member.setName(TextUtils.isEmpty(member.getName()) ? member.getAccount() : member.getName());
                holder.name_tv.setText(member.getName());
                //电话号码显示：
                if (pageType == 1) {
                    // Phone numbers are set only on page type 1, and an empty or missing number is
                    // shown as an empty string.
                    holder.phone_tv.setText((StringUtils.isEmpty(member.getPhoneNum()) ?
                            "" : member.getPhoneNum()));
                }
                // Outbound-call members get a fixed phone icon. Other members get a generated
                // placeholder from their name and account first, and bindAvatar then loads the
                // real avatar over it.
                if (member.isOutCall()) {
                    //外呼用户
                    holder.mAvatar.setImageResource(R.drawable.phone_call_default_icon_1);
                } else {
                    holder.mAvatar.setImageDrawable(
                            GlideImageHelper.createPlaceholder(DensityUtils.dp2px(8.0F),
                                    DensityUtils.dp2px(20.0F), member.getName(),
                                    DensityUtils.dp2px(20.0F), member.getAccount()));
                    ConferenceUtils.bindAvatar(mCtx, holder.mAvatar, AVATAR_TYPE.CONF_CONTROL_MEMBER,
                            member.getName(), member.getAccount(), MEMBER_TYPE.MEMBER_APP_NUM);
                }

                // The checkbox is hidden at the start of every bind, so a recycled row never keeps
                // a checkbox from an earlier delete-mode render.
                holder.checkBox.setVisibility(View.GONE);
                if (deleteMode) {
                    // The current user's own account, from AppMgr.getUserId(), never gets a checkbox, so
                    // it cannot be chosen for deletion.
                    holder.checkBox.setVisibility(View.VISIBLE);
                    //自己不能删除
                    if (AppMgr.getUserId().equals(member.getAccount())) {
                        //不允许删除
                        holder.checkBox.setVisibility(View.GONE);
                    } else {
                        // A missing entry and false both show the unchecked icon; only an entry
                        // that is true shows choose_icon_on.
                        Boolean isSelect = selectMap.get(member);
                        if (isSelect == null) {
                            holder.checkBox.setBackgroundResource(com.yuntongxun.plugin.common.R.drawable.choose_icon);
                        } else {
                            holder.checkBox.setBackgroundResource
                                    (isSelect ? com.yuntongxun.plugin.common.R.drawable.choose_icon_on : com.yuntongxun.plugin.common.R.drawable.choose_icon);
                        }
                    }
                }
            }
            return convertView;
        }

        public final class ViewHolder2 {
            ImageView mAvatar;
            TextView name_tv;
            TextView department_tv;
            TextView phone_tv;
            CheckBox checkBox;
        }

    }

    /**
     * These static accessors expose private state to helper listener classes that receive the
     * activity instead of being inner classes.
     */
    public static MemberAdapter getAdapter(SeeMoreConfMemberUI seeMoreConfMemberUI) {
        return seeMoreConfMemberUI.mAdapter;
    }

    public static ArrayList getMembersList(SeeMoreConfMemberUI seeMoreConfMemberUI) {
        return seeMoreConfMemberUI.membersList;
    }

    public static int getMaxMembers(SeeMoreConfMemberUI seeMoreConfMemberUI) {
        return seeMoreConfMemberUI.maxMembers;
    }

    public static int getPageType(SeeMoreConfMemberUI seeMoreConfMemberUI) {
        return seeMoreConfMemberUI.pageType;
    }

    /**
     * The action sheet always contains "add member" and shows "delete member" only when isOwner is
     * true. Each item is handled by its own listener class bound to this activity.
     */
    public static void showMoreActions(SeeMoreConfMemberUI seeMoreConfMemberUI) {
        ActionSheetDialog dialog = new ActionSheetDialog(seeMoreConfMemberUI.getActivity());
        dialog.createDialog();
        dialog.setCanceledOnTouchOutside();
        dialog.setCancelable();
        dialog.addSheetItem(seeMoreConfMemberUI.getString(com.yuntongxun.plugin.common.R.string.str_add_member), ActionSheetDialog.SheetItemColor.Black, true,
                new AddMemberClickListener(seeMoreConfMemberUI));//添加成员
        // Without braces, only the following addSheetItem call depends on isOwner; dialog.show()
        // runs either way.
        if (seeMoreConfMemberUI.isOwner)
            dialog.addSheetItem(seeMoreConfMemberUI.getString(com.yuntongxun.plugin.common.R.string.str_delete_member), ActionSheetDialog.SheetItemColor.Black, true,
                    new MemberEditMenuListener(seeMoreConfMemberUI));//删除成员
        dialog.show();
    }

    public static void dispatchMemberListRequest(SeeMoreConfMemberUI ui) {
        if (ui.pageType == 2) {
            // Only page type 2 requests members, passing this activity as both the context and the
            // ConfMemberListener, together with the current list and the maximum.
            ConferenceManager.getInstance().onGetMemberListener.onGetConfMember(ui,
                    RETURN_TYPE.APPOINTMENT_CONFERENCE,
                    ui, ui.membersList, ui.maxMembers);
        }
    }
}
