/*
 * Renders the conference member list with two row kinds: section headers and member rows for
 * people who have not joined. The constructor registers a layout for each kind, and convert picks
 * the branch from the item's type. Header rows get an expand icon, a title with a member count and
 * a row click handler. Member rows get a name, a device label, an avatar and an invite button
 * whose text and colour come from bindMemberView.
 */
package app.core;

import android.content.Context;
import com.chad.library.adapter.base.BaseQuickAdapter;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.manager.inter.AVATAR_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;

import java.util.List;

/**
 * 会议成员列表适配器
 */
public final class MeetingMemberAdapter extends BaseMultiItemAdapter {
    /**
     * Kept only so bindAvatar has a Context to work with in member rows.
     */
    private Context ctx;

    public MeetingMemberAdapter(Context context, List<ConferenceItem2> data) {
        super(data);
        // Type 1 is a section header and type 19 is a member row; convert has no default branch,
        // so an item of any other type is left unbound.
        addItemType(1,
                R.layout.item_conf_members_list_title);
        addItemType(19,
                R.layout.item_conf_not_join_members);
        ctx = context;
    }

    @Override
    public void convert(BaseViewHolder2 helper, Object data) {
        ConferenceItem2 item = (ConferenceItem2) data;
        // Non-null only when the item is a NetMeetingMember; the type 19 branch uses it without a
        // check, so every type 19 item must be one.
        NetMeetingMember member = null;
        if (item instanceof NetMeetingMember) {
            member = (NetMeetingMember) item;
        }
        switch (item.getItemType()) {
            case 1:
                MemberSectionItem sectionItem = (MemberSectionItem) item;
                // Taps on the select-more view and on the invite view are registered as child
                // clicks, separate from the whole-row click set below.
                helper.addOnClickListener(R.id.conf_memeber_select_more);
                helper.setImageResource(R.id.conf_member_expand_iv, sectionItem.isExpanded()
                        ? R.drawable.yh_common_chose : com.yuntongxun.plugin.common.R.drawable.yh_common_enter);
                // Section type 17 also shows the maxSpokesMembers limit: the builder already holds
                // the title, a full-width bracket, the member count and a slash, and
                // appendToString gets the limit and the closing text.
                if (sectionItem.getMemberType() == 17) {
                    StringBuilder builder = new StringBuilder().append(sectionItem.title).append("（")
                            .append(sectionItem.getSubItems().size()).append("/");
                    helper.setText(R.id.conf_memeber_title,
                            MiscUtils.appendToString(ConferenceService.getInstance().maxSpokesMembers,
                                    "人）", builder));
                } else {
                    // Other sections show only the count, e.g. 5 members gives the title followed
                    // by "（5人）".
                    helper.setText(R.id.conf_memeber_title, sectionItem.title
                            + "（" + sectionItem.getSubItems().size() + "人）");
                }

                // 列表框点击事件
                helper.itemView.setOnClickListener(new ExpandClickListener(this, helper, sectionItem));
                break;
            case 19:
                final NetMeetingMember memberItem = member;
                String deviceName = ConferenceUtils.getDeviceTypeName(memberItem.getDeviceType());
                helper.setText(R.id.member_name_conf, memberItem.getDisplayName());
                // The member id view is visible only for video members.
                helper.setVisible(R.id.member_id_conf, ConferenceService.isVideoPublishing(memberItem));
                helper.setText(R.id.member_device_type_conf, deviceName);
                // The device label is hidden when getDeviceTypeName gives an empty name.
                helper.setVisible(R.id.member_device_type_conf, !StringUtils2.isEmpty(deviceName));
                helper.addOnClickListener(R.id.conf_member_invite);
                ImageView imageView = (ImageView) helper.getView(R.id.member_avatar_conf);

                // 显示联系人头像
                if (memberItem.isPhoneMember()) {
                    // Phone members always get the fixed phone icon, with no generated avatar.
                    imageView.setImageResource(R.drawable.phone_call_default_icon_1);
                } else {
                    // A generated avatar is set first, then bindAvatar is given the same view.
                    // This happens only when the member's account is not a visitor and the current
                    // user id does not contain "vistor".
                    if (!ConferenceUtils.isVisitor(memberItem.getAccount())
                            && !AppMgr.getUserId().contains("vistor")) {
                        imageView.setImageDrawable(
                                ConferenceUtils.buildAvatar(AVATAR_TYPE.CONF_CONTROL_MEMBER,
                                        memberItem.getDisplayName(), memberItem.getAccount()));
                        ConferenceUtils.bindAvatar(ctx, imageView,
                                AVATAR_TYPE.CONF_CONTROL_MEMBER, memberItem.getDisplayName(),
                                memberItem.getAccount(), MEMBER_TYPE.MEMBER_APP_NUM);
                    } else {
                        // For visitors, only the generated avatar is set and bindAvatar is never
                        // called.
                        imageView.setImageDrawable(
                                ConferenceUtils.buildAvatar(AVATAR_TYPE.CONF_CONTROL_MEMBER,
                                        memberItem.getDisplayName(), memberItem.getAccount()));
                    }

                }

                bindMemberView((TextView) helper.getView(R.id.conf_member_invite),
                        null, memberItem);
                break;
        }
    }

    /**
     * Either view may be null and is then skipped, but member must not be null. INVITE members
     * show the calling text in #00AF84 and all others the resume-call text in #2A54B5.
     */
    public static void bindMemberView(TextView stateTV, TextView hasLowerTips, NetMeetingMember member) {
        if (hasLowerTips != null) {
            hasLowerTips.setText(member.getDisplayName());
        }
        if (stateTV != null) {
            stateTV.setText(member.type == NetMeetingMember.Type.INVITE ?
                    R.string.yhc_str_calling : R.string.yhc_str_resume_call);
            stateTV.setTextColor(Color.parseColor(member.type == NetMeetingMember.Type.INVITE ?
                    "#00AF84" : "#2A54B5"));
        }
    }

    public static String getTag() {
        // The adapter library's log tag: its base class's simple name.
        return BaseQuickAdapter.class.getSimpleName();
    }
}
