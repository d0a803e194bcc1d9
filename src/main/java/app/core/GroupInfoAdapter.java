/*
 * Builds the group-details screen as one RecyclerView list. A trimmed set of member avatars comes
 * first, then optional add and remove buttons, then a footer holding every group setting. setGroup
 * must be called before setGroupMembers, because the member trimming, the row count and the row
 * types all read the group's discussion and invite flags. getItemViewType derives each row's kind
 * purely from its distance to the end of the list. onCreateViewHolder and onBindViewHolder switch
 * on that kind. Clicks are routed to the GroupInfoActivity passed to the constructor, which acts
 * as both context and callback.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.common.GroupJoinUtil;
import com.yuntongxun.plugin.common.common.dialog.RXAlertDialog;
import com.yuntongxun.plugin.common.view.SettingItem;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.group.GroupInfoActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Rows are laid out as members first, then the add and remove buttons, then the settings footer
 * last; every index calculation below depends on that order.
 */
public final class GroupInfoAdapter extends RecyclerView.Adapter {
    // 成员区域默认最多显示的格子数（含 + / - 按钮）
    private int maxCount = 5;

    /**
     * May be null, and then getItemCount reports zero rows and setGroupMembers exits early.
     */
    private ECGroup group;
    /**
     * A subList view over the caller's list, capped so that the members and the buttons fit within
     * maxCount cells.
     */
    private List<GroupMember2> groupMemberList;
    private GroupInfoCallback callBack;
    private Context context;
    /**
     * Set by setGroupMembers; it decides whether member cells are counted and whether the add and
     * remove buttons exist.
     */
    private boolean isOwner = false;
    /**
     * Allows the per-member delete icon to show even for members with role 1, and switches the
     * footer button to the dissolution text.
     */
    private boolean mIsAdmin = false;
    /**
     * Stored by setGroupMembers but not read anywhere in this class.
     */
    private ArrayList<String> groupMemberMangerList;
    /**
     * View-type codes returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int TYPE_GROUP_MEMBER = 1;
    private static final int TYPE_GROUP_MEMBER_ADD = 2;
    private static final int TYPE_GROUP_MEMBER_DEL = 3;
    private static final int TYPE_GROUP_INFO = 4;
    private static final int TYPE_GROUP_HEAD = 5;
    /**
     * Compared against group.getGroupType(); for this type of group the add, remove and exit
     * controls are hidden.
     */
    private static final int TYPE_GROUP_DEPARTMENT = 99;

    /**
     * Flipped by toggleDeleteMode; while true, the delete icon appears on eligible member cells.
     */
    private boolean isInDeleteMode = false;
    /**
     * When set, its top and notice flags override the group's own notice flag in the footer.
     */
    private ConversationSettings userSetting;

    /**
     * Chooses whether member labels use the display name or the nickname; it also drives the
     * footer toggle for showing names.
     */
    private boolean isShowNickNameInGroup = false;

    /**
     * Changing this does not rebind any views; the caller must refresh the adapter to see the new
     * labels.
     */
    public final void setShowNickNameInGroup(boolean showNickNameInGroup) {
        isShowNickNameInGroup = showNickNameInGroup;
    }
    public final boolean isShowNickNameInGroup() {
        return isShowNickNameInGroup;
    }
    public final void setUserSetting(ConversationSettings settings) {
        userSetting = settings;
    }

    /**
     * The current user's own member record; it supplies the name shown in the footer's in-group
     * name row.
     */
    private GroupMember2 memberCard;

    public final void setMemberCard(GroupMember2 member) {
        memberCard = member;
    }

    /**
     * 设置要显示的群成员，并根据权限为 + / - 按钮预留位置
     *
     * @param groupMembers    群成员列表
     * @param groupMangerList 群管理员列表
     * @param isOwnerr        是否为创建者
     * @param isAdmiN         是否为管理员
     */
    public final void setGroupMembers(List<GroupMember2> groupMembers, ArrayList<String> groupMangerList, boolean isOwnerr, boolean isAdmiN) {
        // Reset to true on every call, and cleared below when the list holds fewer members than
        // the cells available.
        showAll = true;
        isOwner = isOwnerr;
        mIsAdmin = isAdmiN;
        groupMemberMangerList = groupMangerList;
        // 如果当前群组不存在则返回
        if (group == null)
            return;

        // Worked example: maxCount is 5, so an owner gets 5 - 2 = 3 member cells, and the two
        // remaining cells hold the add and remove buttons.
        int count = maxCount;
        // In a discussion group every non-owner also gets an add button, so one cell is always
        // reserved for it.
        if (group.isDiscuss()) {
            if (isOwner) {
                // 是创建者，留2个位置给 -的按钮和 +的按钮
                count = count - 2;
            } else {
                count = count - 1;
            }

            // When fewer members exist than cells, the whole list is shown, which keeps subList
            // from going out of range.
            if (count > groupMembers.size()) {
                count = groupMembers.size();
                showAll = false;
            }
            // The list keeps a view of the caller's list rather than a copy.
            groupMemberList = groupMembers.subList(0, count);
            return;
        }
        // Ordinary groups reserve a cell only for owners, or for members of groups that allow
        // invites; otherwise all 5 cells can hold members.
        if (isOwner) {
            // 是创建者，留2个位置给 -的按钮和 +的按钮
            count = count - 2;
        } else if (group.isInvite()) {
            // 是普通成员，此时会有 + 的按钮
            count = count - 1;
        }

        if (count > groupMembers.size()) {
            count = groupMembers.size();
            showAll = false;
        }
        groupMemberList = groupMembers.subList(0, count);
    }

    /**
     * True when the member list was cut to fit the cells; false when every member fits.
     */
    private boolean showAll = false;

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The holder variable is reused across all three branches; any view type other than info
        // or head gets a member cell.
        RecyclerView.ViewHolder header = null;
        // The footer holder caches every settings row once here, so binding only has to update
        // text and checked state.
        if (viewType == TYPE_GROUP_INFO) {
            int headId = R.layout.layout_group_info_footer;
            View convertView = LayoutInflater.from(context).inflate(headId, parent, false);
            // Listeners capture the callback current at creation time; each one receives the
            // presenter so it can read the row state.
            GroupInfoCallback callback = callBack;
            GroupInfoPresenter presenter = new GroupInfoPresenter(convertView);
            presenter.group_change_type = convertView.findViewById(R.id.group_change_type);
            presenter.mGroupAllCount = (TextView) convertView.findViewById(R.id.group_all);
            presenter.mGroupName = convertView.findViewById(R.id.group_name);
            presenter.mGroupManger = convertView.findViewById(R.id.group_manger);
            presenter.mGroupQrCode = convertView.findViewById(R.id.group_qr_code);
            presenter.mGroupQrLink = convertView.findViewById(R.id.group_qr_link);
            presenter.mGroupMaxCount = convertView.findViewById(R.id.group_max_count);
            presenter.mGroupDeclare = convertView.findViewById(R.id.group_declare);
            presenter.mGroupTop = convertView.findViewById(R.id.top_chat);
            presenter.mGroupNotify = convertView.findViewById(R.id.news_notify);
            presenter.mGroupClear = convertView.findViewById(R.id.clear_msg);
            presenter.mGroupHistory = convertView.findViewById(R.id.news_history);
            presenter.mGroupMemberDisplayName = convertView.findViewById(R.id.name_in_group);
            presenter.mShowDisplayName = convertView.findViewById(R.id.show_name_in_group);
            presenter.news_file_history = convertView.findViewById(R.id.news_file_history);
            presenter.exitBtn = (TextView) convertView.findViewById(R.id.red_btn);
            presenter.mSetChatBg = convertView.findViewById(R.id.news_chat_bg);
            presenter.mGroupRemark = convertView.findViewById(R.id.group_name_remark_item);

            // 扫一扫加群开关同时控制二维码和链接入口
            boolean visible = AppConfig.SCAN_CODE_GROUP;
            // One global switch controls both QR-join rows; when it is on, applyJsonVisibility can
            // still hide each row per group at bind time.
            presenter.mGroupQrCode.setVisibility(visible ? View.VISIBLE : View.GONE);
            presenter.mGroupQrLink.setVisibility(visible ? View.VISIBLE : View.GONE);

            // 事件绑定
            presenter.mGroupAllCount.setOnClickListener(new GroupAllCountClickListener(presenter, callback));
            presenter.mGroupQrCode.setOnClickListener(new GroupClickListener(presenter, callback));
            presenter.mGroupQrLink.setOnClickListener(new GroupInfoClickListener3(presenter, callback));
            presenter.mGroupName.setOnClickListener(new GroupNameClickListener(presenter, callback));
            presenter.mGroupManger.setOnClickListener(new GroupManagerClickListener(presenter, callback));
            presenter.mGroupDeclare.setOnClickListener(new GroupDeclareClickListener(presenter, callback));
            presenter.mGroupMemberDisplayName.setOnClickListener(new GroupDisplayNameClickListener(presenter, callback));
            // For the toggle rows, the listener is attached to the inner checked text view rather
            // than to the whole row.
            presenter.mGroupNotify.getCheckedTextView().setOnClickListener(new GroupNotifyClickListener(presenter, callback));
            presenter.news_file_history.setOnClickListener(new GroupFileHistoryClickListener(presenter, callback));
            presenter.mGroupTop.getCheckedTextView().setOnClickListener(new GroupTopClickListener(presenter, callback));
            presenter.mShowDisplayName.getCheckedTextView().setOnClickListener(new ShowDisplayNameClickListener(presenter, callback));
            presenter.mGroupHistory.setOnClickListener(new GroupHistoryFooterClickListener(presenter, callback));
            presenter.mGroupClear.setOnClickListener(new GroupInfoDeleteClickListener(presenter, callback));
            presenter.exitBtn.setOnClickListener(new GroupInfoClickListener(presenter, callback));
            presenter.mSetChatBg.setOnClickListener(new ChatBgClickListener(presenter, callback));
            presenter.mGroupRemark.setOnClickListener(new GroupInfoClickListener2(presenter, callback));
            header = presenter;
        } else if (viewType == TYPE_GROUP_HEAD) {
            int layoutId = R.layout.layout_group_info_head;
            View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);

            {
                // Click targets are attached once here; binding only fills in the name and avatar.
                GroupHeadViewHolder groupHeadViewHolder = new GroupHeadViewHolder(itemView);
                groupHeadViewHolder.mAvatar = itemView.findViewById(R.id.avatar_iv);
                groupHeadViewHolder.mGroupName = itemView.findViewById(R.id.group_name);
                groupHeadViewHolder.mGroupNotice = itemView.findViewById(R.id.ll_notice);
                groupHeadViewHolder.mGroupHistory = itemView.findViewById(R.id.ll_history);
                groupHeadViewHolder.mGroupFile = itemView.findViewById(R.id.ll_file);

                groupHeadViewHolder.mGroupNotice.setOnClickListener(new GroupNoticeClickListener(groupHeadViewHolder, callBack));
                groupHeadViewHolder.mGroupHistory.setOnClickListener(new GroupInfoClickListener4(groupHeadViewHolder, callBack));
                groupHeadViewHolder.mGroupFile.setOnClickListener(new GroupInfoClickListener5(groupHeadViewHolder, callBack));
                header = groupHeadViewHolder;
            }
        } else {
            // Member cells, the add button and the remove button all share this one layout;
            // binding decides what each shows.
            int layoutId = R.layout.head_list_item;
            View ytx_modern_head_list_item = LayoutInflater.from(context).inflate(layoutId, parent, false);
            {
                EventViewHolder memberHolder = new EventViewHolder(ytx_modern_head_list_item);

                // Assigns the public itemView field directly; the constructor presumably sets the
                // same root view.
                memberHolder.itemView = ytx_modern_head_list_item;
                memberHolder.avatar = (ImageView) ytx_modern_head_list_item.findViewById(R.id.ytx_avatar_iv);
                memberHolder.nameTv = (TextView) memberHolder.itemView.findViewById(R.id.ytx_name_tv);
                memberHolder.delIcon = (ImageView) memberHolder.itemView.findViewById(R.id.ytx_del);
                header = memberHolder;
            }
        }
        return header;
    }

    /**
     * 在网格布局中让群设置栏占满一整行
     *
     * @param recyclerView 绑定的 RecyclerView
     */
    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // The span rule only applies to a grid; any other layout manager leaves the rows
        // unchanged.
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if ((layoutManager instanceof GridLayoutManager)) {
            // 使用gridlayoutManager的spanSizelookup，使TYPE_GROUP_INFO在GridLayoutManager占据多个空间
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The lookup runs for every position and calls getItemViewType, so it reflects the
            // current member list and role.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public final int getSpanSize(int position) {
                    // Only the footer spans the whole row; member cells and buttons each take one
                    // column.
                    if (getItemViewType(position) == TYPE_GROUP_INFO) {
                        return gridLayoutManager.getSpanCount();
                    }
                    return 1;
                }
            });
        // 填满跨度
        gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());
        }
    }

    @Override
    public final int getItemViewType(int position) {
        // The type is derived backwards from the end of the list, because the number of member
        // cells varies.
        int itemViewType = TYPE_GROUP_MEMBER;
        // The last row is always the settings footer, whatever the role.
        if (position + 1 == getItemCount()) {
            itemViewType = TYPE_GROUP_INFO;
        } else {
            // Worked example for an owner with 3 members: 6 rows, so positions 0 to 2 are members,
            // 3 is add, 4 is remove and 5 is the footer.
            if (isOwner) {
                if (position + 2 == getItemCount()) {
                    itemViewType = TYPE_GROUP_MEMBER_DEL;
                } else if (position + 3 == getItemCount()) {
                    itemViewType = TYPE_GROUP_MEMBER_ADD;
                }else {
                    itemViewType = TYPE_GROUP_MEMBER;
                }
            } else if(group.isDiscuss()){
                // Worked example for a non-owner in a discussion: getItemCount is 2, so position 0
                // is the add button and position 1 is the footer.
                if(position + 2 == getItemCount()) {
                    itemViewType  = TYPE_GROUP_MEMBER_ADD;
                } else {
                    itemViewType  =   TYPE_GROUP_MEMBER;
                }
            } else {
                // Non-owners in an ordinary group get an add button only if the group allows
                // invites; otherwise every row before the footer is a member row.
                if(group.isInvite() && position + 2 == getItemCount()){
                    itemViewType = TYPE_GROUP_MEMBER_ADD;
                }else{
                    itemViewType  =   TYPE_GROUP_MEMBER;
                }
            }
        }
        return itemViewType;
    }

    /**
     * 总数量
     * @return  总数量
     */
    @Override
    public final int getItemCount() {
        // With no members or no group set, the list is empty, and getItemViewType and the span
        // lookup are never asked about any row.
        if ((groupMemberList == null) || (group == null)) {
            return 0;
        }

        // 只有创建者计入成员头像
        int result = 0;
        // Worked example: a non-owner in an invite group gets 0 + 2 = 2 rows, the add button and
        // the footer, with no member cells.
        if (groupMemberList != null && isOwner) {
            result += groupMemberList.size();
        }
        // 以下额外加上按钮和底部设置栏
        if(group.isDiscuss()){
            if (isOwner) {
                // 是创建者，留2个位置给 +的按钮 和 -的按钮
                result += 3;
            } else {
                // 是普通成员，只剩一个位置给 +的按钮
                result += 2;
            }
        } else {
            if (isOwner) {
                // 是创建者，留2个位置给 +的按钮 和 -的按钮
                result += 3;
            }else if(group.isInvite()){
                // 是普通成员，只剩一个位置给 +的按钮
                result += 2;
            }else{
                // 普通成员且不能邀请，只有底部设置栏
                ++result;
            }
        }

        // This total must stay in step with getItemViewType, which reads the row type from its
        // offset to the end of the list.
        return result;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_GROUP_MEMBER: // 绑定群成员
                EventViewHolder memberHolder01 = (EventViewHolder) holder;
                // Member rows come first, so the adapter position doubles as the index into
                // groupMemberList.
                final GroupMember2 groupMember = groupMemberList.get(position);
                if (groupMember != null) {
                    String name;
                    // 显示群昵称
                    if (isShowNickNameInGroup)
                        name = NameFormatter.format(context, groupMember.getAccount(), groupMember.getDisplayName());
                    else
                        name = NameFormatter.format(context, groupMember.getAccount(), groupMember.getNickName());
                    memberHolder01.nameTv.setText(name);
                    GlideImageHelper.displayPhoto(context, groupMember.getPhotoUrl(), groupMember.getPhotoMd5(), groupMember.getNickName(), groupMember.getAccount(), memberHolder01.avatar);
                    memberHolder01.nameTv.setVisibility(View.VISIBLE);
                } else {
                    memberHolder01.nameTv.setVisibility(View.INVISIBLE);
                }

                // The first cell never shows a delete icon, even in delete mode.
                if (position == 0) {
                    memberHolder01.delIcon.setVisibility(View.GONE);
                } else {
                    // In delete mode the icon shows when the member's role is not 1, or when the
                    // viewer is an admin or the owner.
                    memberHolder01.delIcon.setVisibility((groupMember != null && (groupMember.getRole()!=1||mIsAdmin||isOwner)&&isInDeleteMode)?View.VISIBLE:View.GONE);
                }

                // Removal only happens after the user confirms; the dialog hands the member to
                // RemoveMemberListener.
                memberHolder01.delIcon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callBack != null) {
                            // This cast holds because the constructor only accepts a
                            // GroupInfoActivity as the callback.
                            GroupInfoActivity activity = (GroupInfoActivity) callBack;
                            String title = activity.getString(com.yuntongxun.plugin.common.R.string.app_tip);
                            RXAlertDialog dialog = DialogFactory.showHtmlDialog(activity, title,
                                    activity.getString(R.string.str_group_member_remove_tips, groupMember.getDisplayName()),
                                    new RemoveMemberListener(activity, groupMember), null);
                            if (dialog != null) {
                                dialog.show();
                            }
                        }
                    }
                });
                // Tapping a member cell opens that member's card through the activity.
                memberHolder01.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callBack != null)
                            ((GroupInfoActivity) callBack).openMemberCard(groupMember);
                    }
                });
                break;

            case TYPE_GROUP_MEMBER_ADD: // 绑定添加按钮
                EventViewHolder memberHolder02 = (EventViewHolder) holder;
                // For the department group type, the add cell is kept but all of its content is
                // hidden, and no click listener is set.
                if(group.getGroupType() == TYPE_GROUP_DEPARTMENT){
                    memberHolder02.avatar.setVisibility(View.GONE);
                    memberHolder02.nameTv.setVisibility(View.GONE);
                    memberHolder02.delIcon.setVisibility(View.GONE);
                    return;
                }
                // The shared member layout is reused, with the add drawable replacing the avatar
                // image.
                memberHolder02.avatar.setImageResource(R.drawable.btn_add_style);
                memberHolder02.nameTv.setVisibility(View.VISIBLE);
                memberHolder02.delIcon.setVisibility(View.GONE);
                memberHolder02.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callBack != null) {
                            ((GroupInfoActivity) callBack).inviteMembers();
                        }
                    }
                });
                break;

            case TYPE_GROUP_MEMBER_DEL: // 绑定删除按钮
            {
                // The remove button is hidden when the group has one member or fewer, since there
                // would be no one else to remove.
                EventViewHolder memberHolder = (EventViewHolder) holder;
                //  比如一个人创建了一个讨论组，然后只有自己一个人，不允许删除，直接返回
                if (group == null || group.getCount() <= 1 || group.getGroupType() == TYPE_GROUP_DEPARTMENT) {
                    memberHolder.nameTv.setVisibility(View.GONE);
                    memberHolder.delIcon.setVisibility(View.GONE);
                    memberHolder.avatar.setVisibility(View.GONE);
                    return;
                }
                // Visibility is restored explicitly because a recycled holder may have had its
                // avatar hidden by the branch above.
                memberHolder.avatar.setImageResource(R.drawable.btn_delete_style);
                memberHolder.avatar.setVisibility(View.VISIBLE);
                memberHolder.delIcon.setVisibility(View.GONE);
                memberHolder.nameTv.setVisibility(View.VISIBLE);
                memberHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (callBack != null)
                            ((GroupInfoActivity) callBack).openMemberDelete();
                    }
                });
                break;
            }

            case TYPE_GROUP_INFO: // 绑定群设置相关内容
                // Every footer row is refreshed on each bind from the group and the current
                // settings.
                GroupInfoPresenter presenter = (GroupInfoPresenter) holder;

                // 检查当前群组记录
                if (group == null)
                    return;

                // 显示「查看全部」按钮
                presenter.mGroupAllCount.setText(context.getString(R.string.group_title_all, group.getCount()));
                // The view-all entry is shown to the owner only; for other users it is hidden.
                presenter.mGroupAllCount.setVisibility(isOwner ? View.VISIBLE : View.GONE);

                // 群名称
                presenter.mGroupName.setTitleText(group.isDiscuss() ? R.string.discussion_group_title_name : R.string.group_title_name);
                presenter.mGroupName.setCheckText(group.getName());
                // 设置群二维码
                presenter.mGroupQrCode.setTitleText(group.isDiscuss() ? R.string.discussion_group_qr_code : R.string.group_qr_code);
                presenter.mGroupQrCode.setCheckTextDrawable(R.drawable.rxqrcode);
                // Each join row appears only if its global switch is on and the group's domain
                // JSON sets that flag to 1.
                applyJsonVisibility(group.getGroupDomain(), "qrCodeJoinFlag", GroupJoinUtil.isGroupQrcodeJoinSwitchOn(), presenter.mGroupQrCode);
                applyJsonVisibility(group.getGroupDomain(), "linkJoinFlag", GroupJoinUtil.isGroupLinkJoinSwitchOn(), presenter.mGroupQrLink);

                // 群管理（仅创建者可见，讨论组不显示）
                presenter.mGroupManger.setVisibility(isOwner && !group.isDiscuss() ? View.VISIBLE : View.GONE);
                presenter.mGroupManger.setCheckText(context.getString(R.string.str_manage_des));
                // 群成员上限
                ECGroup.Scope scope = group.getScope();
                // Maps the group scope to a displayed member limit, for example NORMAL shows 300;
                // any scope not listed shows 0.
                int memberMax = 0;
                switch (scope) {
                    case TEMP:      memberMax = 100;    break;
                    case NORMAL:    memberMax = 300;    break;
                    case NORMAL_SENIOR: memberMax = 500;   break;
                    case VIP:   memberMax = 1000;   break;
                    case VIP_SENIOR:    memberMax = 2000;    break;
                }
                // The limit is converted to a string by concatenating it with an empty string.
                presenter.mGroupMaxCount.setCheckText(memberMax + "");
                presenter.mGroupMaxCount.setTitleText(group.isDiscuss() ? R.string.discussion_group_count : R.string.group_count);
                // 群公告
                presenter.mGroupDeclare.setCheckText(group.getDeclare());
                presenter.mGroupDeclare.setTitleText(group.isDiscuss() ? R.string.discussion_str_group_notice_tips : R.string.str_group_notice_tips);
                // 群聊通知
                presenter.mGroupNotify.setChecked(!group.isNotice());
                // 本群昵称
                String name;
                // The user's own name is shown when there is no member record, or when the display
                // name merely repeats the account.
                if (memberCard==null){
                    name = AppMgr.getUserName();
                }else if (memberCard.getAccount().equals(memberCard.getDisplayName())){
                    name = AppMgr.getUserName();
                }else
                {
                    name = memberCard.getDisplayName();
                }
                presenter.mGroupMemberDisplayName.setCheckText(name);
                // Falls back to the account when the row ended up blank even though the member
                // record has a display name.
                if(presenter.mGroupMemberDisplayName.getCheckedTextView()!=null&& TextUtils.isEmpty(presenter.mGroupMemberDisplayName.getCheckedTextView().getText().toString())
                        &&memberCard!=null&&!TextUtils.isEmpty(memberCard.getDisplayName())){
                    presenter.mGroupMemberDisplayName.setCheckText(memberCard.getAccount());
                }
                presenter.mGroupMemberDisplayName.setTitleText(group.isDiscuss()? R.string.discussion_str_name_in_group_tips : R.string.str_name_in_group_tips);
                // 置顶和消息提醒以会话设置为准
                if (userSetting != null) {
                    // Conversation settings override the notify state set from the group earlier;
                    // the group's value only remains when no settings were supplied.
                    presenter.mGroupTop.setChecked(userSetting.isStickyTop());
                    presenter.mGroupNotify.setChecked(!userSetting.isNewMsgNotification());
                }
                presenter.mShowDisplayName.setChecked(isShowNickNameInGroup);

                presenter.mShowDisplayName.setTitleText(group.isDiscuss() ? R.string.discussion_str_show_name_in_group_tips : R.string.str_show_name_in_group_tips);
                // The exit button is hidden for the department group type.
                presenter.exitBtn.setVisibility(group.getGroupType() != TYPE_GROUP_DEPARTMENT ? View.VISIBLE : View.GONE);
                // Discussions always get the quit text; in other groups, admins see the
                // dissolution text instead of quit.
                presenter.exitBtn.setText(group.isDiscuss() ? R.string.discussion_str_group_quit : (mIsAdmin ? R.string.str_group_dissolution : R.string.str_group_quit));
                // Converting a discussion into a group needs the global upgrade switch, and is
                // never offered for the department type.
                if (group.isDiscuss() && AppConfig.UPGRADE_GROUP&&group.getGroupType()!=TYPE_GROUP_DEPARTMENT) {
                    presenter.group_change_type.setVisibility(View.VISIBLE);
                } else {
                    presenter.group_change_type.setVisibility(View.GONE);
                }

                // A new listener is attached on every bind; the group captured in it is the one
                // current at bind time.
                presenter.group_change_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (callBack == null){
                            return;
                        }
                        GroupInfoActivity activity = (GroupInfoActivity) callBack;
                        RXAlertDialog dialog = DialogFactory.showHtmlDialog(activity, activity.getString(R.string.group_change_type), activity.getString(R.string.group_change_type_title),
                                new GroupTypeChangeListener(activity, group), null);
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                });


                // The remark comes from a local cache keyed by group id rather than from the group
                // object.
                String mGroupId = group.getGroupId();
                String remark = GroupNameCache.getInstance(context).getRemark(mGroupId);
                // An empty remark leaves the row's text untouched, so a recycled holder keeps
                // whatever it showed before.
                if (!StringUtils2.isEmpty(remark)) {
                    presenter.mGroupRemark.setCheckText(remark);
                }
                break;

            case TYPE_GROUP_HEAD:
                // Fills only the name and avatar; the header's click targets were wired when the
                // holder was created.
                GroupHeadViewHolder groupHeadViewHolder = (GroupHeadViewHolder) holder;

                // 显示群名称
                groupHeadViewHolder.mGroupName.setText(group.getName());
                // 显示群头像
                GroupAvatarUtils.showGroupAvatar(context, groupHeadViewHolder.mAvatar, group.getGroupId());
                break;

            default:
        }
    }

    /**
     * Shows or hides a join-entry row, checking first the global switch and then a per-group
     * integer flag in the domain JSON.
     */
    public static void applyJsonVisibility(String groupDomain, String fieldName, boolean isGlobalOn, SettingItem item) {
        // When the global switch is off, the row is hidden without reading the domain at all.
        if (!isGlobalOn) {
            item.setVisibility(View.GONE);
            return;
        }

        // Worked example: with the switch on, {"qrCodeJoinFlag":1} makes the row checked and
        // visible, while a value of 0 leaves it unchecked and hidden.
        if (!StringUtils2.isEmpty(groupDomain)) {
            try {
                JSONObject jsonObject = new JSONObject(groupDomain);
                // A missing key hides the row but leaves its checked state untouched.
                if (jsonObject.has(fieldName)) {
                    int value = jsonObject.getInt(fieldName);
                    item.setChecked(1 == value);
                    item.setVisibility(1 == value ? View.VISIBLE : View.GONE);
                } else {
                    item.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                // Malformed JSON, or a flag that is not an integer, hides the row instead of
                // letting the exception escape.
                item.setVisibility(View.GONE);
                e.printStackTrace();
            }
        } else {
            // An empty or missing domain string means the feature is not enabled for this group,
            // so the row is hidden.
            item.setVisibility(View.GONE);
        }
    }

    /**
     * Call this before setGroupMembers; it does not refresh the list by itself.
     */
    public final void setGroup(ECGroup group) {
        this.group = group;
    }

    /**
     * Rebinding the whole list is what makes the delete icons appear or disappear on every member
     * cell.
     */
    public final void toggleDeleteMode() {
        isInDeleteMode = (!isInDeleteMode);
        notifyDataSetChanged();
    }

    public final boolean isInDeleteMode() {
        return isInDeleteMode;
    }

    /**
     * Static accessors giving other classes read access to the adapter's private callback and
     * group.
     */
    public static GroupInfoCallback getCallBack(GroupInfoAdapter adapter){
        return adapter.callBack;
    }

    public static ECGroup getGroup(GroupInfoAdapter adapter){
        return adapter.group;
    }

    /**
     * @param context  上下文
     * @param callBack 群信息页面，同时作为各项操作的回调
     */
    public GroupInfoAdapter(GroupInfoActivity context, GroupInfoActivity callBack) {
        // The same activity is expected as both arguments; layouts are inflated from the context,
        // and the callback is cast back to GroupInfoActivity inside click handlers.
        this.context = context;
        this.callBack = callBack;
    }
}
