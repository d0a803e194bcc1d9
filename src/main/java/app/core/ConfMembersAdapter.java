/*
 * Binds the rows of a conference member list that mixes section headers (type 1) and member rows
 * (type 19). Each type has the layout registered in the constructor. Headers show a title with a
 * member count, an expand or collapse icon, and a click handler. Member rows show the name, device
 * type, avatar and microphone state. They register their mute and more buttons as child clicks for
 * the adapter's listeners to handle.
 */
package app.core;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.conf.ConferenceService;
import com.yuntongxun.plugin.conference.manager.inter.AVATAR_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;

import java.util.List;

public final class ConfMembersAdapter extends BaseMultiItemAdapter {
    private Context ctx;

    /**
     * Returns the list adapters' shared tag (the adapter base class's simple name), not one of its
     * own.
     */
    public static String getLogTag() {
        return com.chad.library.adapter.base.BaseQuickAdapter.class.getSimpleName();
    }

    public ConfMembersAdapter(Context context, List<ConferenceItem2> list) {
        super(list);
        // Item types other than 1 and 19 get no layout here and are skipped by convert.
        addItemType(1, R.layout.item_conf_members_list_title);
        addItemType(19, R.layout.item_conf_no_mute_members);
        this.ctx = context;
    }

    @Override
    public final void convert(BaseViewHolder2 baseViewHolder2, Object obj) {
        MemberSectionItem memberSectionItem;
        NetMeetingMember netMeetingMember;
        ConferenceItem2 conferenceItem2 = (ConferenceItem2) obj;
        // Left null for non-member items; only the type-19 branch uses it, and it expects the item
        // there to be a NetMeetingMember.
        if (conferenceItem2 instanceof NetMeetingMember) {
            netMeetingMember = (NetMeetingMember) conferenceItem2;
        } else {
            netMeetingMember = null;
        }
        int iA = conferenceItem2.getItemType();
        if (iA == 1) {
            memberSectionItem = (MemberSectionItem) conferenceItem2;
            baseViewHolder2.addOnClickListener(R.id.conf_memeber_select_more);
            baseViewHolder2.setImageResource(R.id.conf_member_expand_iv, memberSectionItem.isExpanded() ? R.drawable.yh_common_chose : com.yuntongxun.plugin.common.R.drawable.yh_common_enter);
            int i = R.id.conf_memeber_title;
            String str = memberSectionItem.title;
            // Member type 17 shows the count against the conference's speaker limit. With 3
            // sub-items and a limit of 10, title "T" becomes "T（3/10人）"; other sections show
            // "T（3人）".
            if (memberSectionItem.getMemberType() == 17) {
                StringBuilder sb = new StringBuilder();
                sb.append(str).append("（").append(memberSectionItem.getSubItems().size()).append("/");
                str = MiscUtils.appendAndToString(ConferenceService.getInstance().maxSpokesMembers, "人）", sb);
            } else {
                StringBuilder sb2 = new StringBuilder();
                sb2.append(str).append("（").append(memberSectionItem.getSubItems().size()).append("人）");
                str = sb2.toString();
            }
            baseViewHolder2.setText(i, str);
            // Tapping the whole header goes to SectionClickListener, which gets both the holder
            // and the section item.
            baseViewHolder2.itemView.setOnClickListener(new SectionClickListener(this, baseViewHolder2, memberSectionItem));
            return;
        }
        if (iA == 19) {
            String strQ2 = ConferenceUtils.getDeviceTypeName(netMeetingMember.getDeviceType());
            baseViewHolder2.setText(R.id.member_name_conf, netMeetingMember.getDisplayName());
            // The member id view is shown only for video members.
            baseViewHolder2.setVisible(R.id.member_id_conf, ConferenceService.isVideoPublishing(netMeetingMember));
            baseViewHolder2.addOnClickListener(R.id.conf_member_mute_status);
            baseViewHolder2.addOnClickListener(R.id.conf_member_more);
            baseViewHolder2.setText(R.id.member_device_type_conf, strQ2);
            // The device label is hidden when ConferenceUtils returns no text for the device type.
            baseViewHolder2.setVisible(R.id.member_device_type_conf, !StringUtils2.isEmpty(strQ2));
            ImageView imageView = (ImageView) baseViewHolder2.getView(R.id.member_avatar_conf);
            // Phone members get a fixed icon. Internal accounts, when the current user id does not
            // contain "vistor", get a default avatar and then a loaded one; everyone else keeps
            // the default. Setting the default first keeps a recycled row from showing someone
            // else's avatar while loading.
            if (netMeetingMember.isPhoneMember()) {
                imageView.setImageResource(R.drawable.phone_call_default_icon_1);
            } else {
                if (!ConferenceUtils.isVisitor(netMeetingMember.getAccount()) && !AppMgr.getUserId().contains("vistor")) {
                    AVATAR_TYPE avatar_type = AVATAR_TYPE.CONF_CONTROL_MEMBER;
                    imageView.setImageDrawable(ConferenceUtils.buildAvatar(avatar_type, netMeetingMember.getDisplayName(), netMeetingMember.getAccount()));
                    ConferenceUtils.bindAvatar(this.ctx, imageView, avatar_type, netMeetingMember.getDisplayName(), netMeetingMember.getAccount(), MEMBER_TYPE.MEMBER_APP_NUM);
                } else {
                    imageView.setImageDrawable(ConferenceUtils.buildAvatar(AVATAR_TYPE.CONF_CONTROL_MEMBER, netMeetingMember.getDisplayName(), netMeetingMember.getAccount()));
                }
            }
            TextView textView = (TextView) baseViewHolder2.getView(R.id.conf_memeber_status);
            ImageView imageView2 = (ImageView) baseViewHolder2.getView(R.id.conf_member_mute_status);
            // Null-checked because the mute icon may be absent from the row's layout.
            if (imageView2 != null) {
                imageView2.setImageResource(netMeetingMember.isMicOpen() ? R.drawable.yh_member_new_open_speak : R.drawable.yh_member_new_close_speak);
            }
        }
    }
}
