/*
 * Binds a conference member list that mixes section headers (type 1) with member rows (types 16 to
 * 19). Row contents depend on a.T0(), on the member's a() and v() values, and on whether the
 * member equals a.K1(). A selection mode is active whenever a member's a() equals selectType:
 * those rows show checkboxes whose state comes from selectMembers. setSelectType clears that list
 * when the type changes and reports the new type to the activity through the listener.
 * bindMemberStatus sets mute and speaking icons and is static so other views can reuse it.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.bean.NetMeetingMember;
import com.yuntongxun.plugin.conference.manager.inter.AVATAR_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;
import com.yuntongxun.plugin.conference.view.activity.ConfNewMembersActivity;

import java.util.ArrayList;
import java.util.List;

public final class ConfMemberAdapter3 extends BaseMultiItemAdapter {
    /** Log tag of the list adapters (the adapter base class's simple name). */
    private static final String TAG = com.chad.library.adapter.base.BaseQuickAdapter.class.getSimpleName();

    public interface SelectListener {
    }

    private Context ctx;
    private int selectType;
    private SelectListener listener;
    /**
     * Holds the members currently checked. It is cleared only when setSelectType switches to a
     * different type.
     */
    public List<NetMeetingMember> selectMembers;

    public ConfMemberAdapter3(Context ctx, List<ConferenceItem2> items) {
        super(items);
        this.ctx = ctx;
        selectMembers = new ArrayList<>();
        // All four member types share one row layout, so the type only changes what convert shows
        // in the row.
        addItemType(1, R.layout.item_conf_members_list_title);
        addItemType(16, R.layout.item_new_conf_normal_members);
        addItemType(17, R.layout.item_new_conf_normal_members);
        addItemType(18, R.layout.item_new_conf_normal_members);
        addItemType(19, R.layout.item_new_conf_normal_members);
    }

    public static int selectTypeOf(ConfMemberAdapter3 adapter) {
        return adapter.selectType;
    }

    @Override
    public void setData(int position, com.chad.library.adapter.base.entity.MultiItemEntity o) {
        super.setData(position, (ConferenceItem2) o);
    }

    public int getSelectType() {
        return selectType;
    }

    /**
     * The listener is stored as a SelectListener. Because this setter accepts only
     * OuterHolderListener, the cast back to that type in setSelectType always holds.
     */
    public void setListener(OuterHolderListener listener) {
        this.listener = listener;
    }

    public void setSelectType(int selectType) {
        // Setting the same type again keeps the current selections. The listener is notified in
        // both cases.
        if(this.selectType != selectType) {
            if (selectMembers == null) {
                selectMembers = new ArrayList<>();
            } else {
                selectMembers.clear();
            }
        }
        this.selectType = selectType;
        if(listener != null) {
            ConfNewMembersActivity activity = ((OuterHolderListener) listener).outer.mNewUIInterface;
            if(activity != null) {
                activity.updateControlBar(selectType);
            }
        }
    }

    public static String getTagName() {
        return TAG;
    }

    @Override
    public void convert(BaseViewHolder2 helper, Object item) {
        ConferenceItem2 conferenceItem = (ConferenceItem2) item;
        // member stays null for items that are not NetMeetingMember, such as section headers.
        NetMeetingMember member = null;
        if(item instanceof NetMeetingMember) {
            member = (NetMeetingMember) item;
        }
        switch (conferenceItem.getItemType()) {
            case 1:
                MemberSectionItem sectionItem = (MemberSectionItem) conferenceItem;
                helper.setImageResource(R.id.conf_member_expand_iv,
                        sectionItem.isExpanded() ?
                                R.drawable.yh_common_chose : com.yuntongxun.plugin.common.R.drawable.yh_common_enter);

                // Type-17 sections pass maxSpokesMembers and a builder holding "title（count/" to
                // MiscUtils.appendAndToString. Other sections read like "title（3人）" for three
                // sub-items.
                helper.setText(R.id.conf_memeber_title,
                        sectionItem.getMemberType() == 17 ?
                                MiscUtils.appendAndToString(
                                        com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().maxSpokesMembers, "人）",
                                        new StringBuilder().append(sectionItem.title).append("（")
                                                .append(sectionItem.getSubItems().size()).append("/")) :
                                sectionItem.title + "（" + sectionItem.getSubItems().size() + "人）");

                helper.addOnClickListener(R.id.conf_memeber_select_more);
                // A tap anywhere on the header row goes to SectionClickListener, which receives the
                // holder and the section.
                helper.itemView.setOnClickListener(new SectionClickListener(this, helper, sectionItem));
                break;
            case 16:
            case 17:
            case 18:
            case 19:
                ConferenceUtils.getDeviceTypeName(member.getDeviceType());

                helper.setText(R.id.new_member_name_conf, member.getDisplayName());
                helper.setVisible(R.id.new_member_id_conf, com.yuntongxun.plugin.conference.conf.ConferenceService.isVideoPublishing(member));
                helper.setVisible(R.id.new_conf_item_checkbox, false);
                // The more button is shown when a.T0() is true or when the row's member equals
                // a.K1().
                helper.setVisible(R.id.new_conf_member_more, com.yuntongxun.plugin.conference.conf.ConferenceService.isInConference() ||
                        member.equals(com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember()));
                helper.addOnClickListener(R.id.new_conf_member_more);
                helper.setVisible(R.id.new_conf_member_spoke_states, !com.yuntongxun.plugin.conference.conf.ConferenceService.isInConference() &&
                        member.equals(com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember()) && member.getState() == 111);
                helper.addOnClickListener(R.id.new_conf_member_spoke_states);
                ImageView share_wb_iv = helper.getView(R.id.conf_member_share_wb);
                // Taps on the mute icon are handled only when a.T0() is true.
                if (com.yuntongxun.plugin.conference.conf.ConferenceService.isInConference()) {
                    helper.addOnClickListener(R.id.new_conf_member_mute_status);
                }
                // Members whose a() is 18 get the apply-to-speak icon on action1 instead of text,
                // and the speaking-state icon is hidden.
                if (member.getMemberType() == 18) {
                    helper.setVisible(R.id.new_conf_memeber_action1, true);
                    helper.setVisible(R.id.new_conf_member_spoke_states, false);
                    int img = R.drawable.yh_member_new_apply_spoke;
                    TextView action1 = helper.getView(R.id.new_conf_memeber_action1);
                    Drawable drawable = null;
                    if (img != -1) {
                        drawable = ctx.getResources().getDrawable(img);
                        // 调用setCompoundDrawables时，必须调用Drawable.setBounds()方法,否则图片不显示
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                                drawable.getMinimumHeight());
                    }
                    // 设置图片的左侧，并显示出来
                    action1.setCompoundDrawablePadding(DensityUtils.dp2px(5.0F));

                    // Only the left drawable is replaced; the existing top, right and bottom
                    // drawables are kept.
                    Drawable[] textDrawable = action1.getCompoundDrawables();
                    // 4个参数分别为Left、Top、Right、Bottom。
                    action1.setCompoundDrawables(drawable, textDrawable[1], textDrawable[2], textDrawable[3]);
                    if (drawable != null) {
                        action1.setText("");
                    }
                    action1.requestLayout();
                    if (com.yuntongxun.plugin.conference.conf.ConferenceService.isInConference()) {
                        helper.addOnClickListener(R.id.new_conf_memeber_action1);
                    }
                }
                // This runs after the type-18 branch, so a selectable row always hides action1 and
                // shows the checkbox. The checkbox is checked when selectMembers contains the
                // member by equals.
                if(selectType == member.getMemberType()) {
                    helper.setVisible(R.id.new_conf_item_checkbox, true);
                    helper.setVisible(R.id.new_conf_memeber_action1, false);
                    boolean selected = selectMembers.contains(member);
                    int new_conf_item_checkbox_id = R.id.new_conf_item_checkbox;
                    boolean checked_ = selected;
                    View view = helper.getView(new_conf_item_checkbox_id);
                    if(view instanceof Checkable) {
                        Checkable checkable = (Checkable) view;
                        checkable.setChecked(checked_);
                    }
                    helper.addOnClickListener(R.id.new_conf_item_checkbox);
                }
                ImageView member_avatar = helper.getView(R.id.new_member_avatar_conf);
                // Phone members get a fixed phone icon. Visitors get only a generated
                // avatar. All other members get the generated avatar first and are then passed to
                // bindAvatar with MEMBER_APP_NUM.
                if (member.isPhoneMember()) {
                    member_avatar.setImageResource(R.drawable.phone_call_default_icon_1);
                } else if(ConferenceUtils.isVisitor(member.getAccount()) || AppMgr.getUserId().contains("vistor")) {
                    member_avatar.setImageDrawable(ConferenceUtils.buildAvatar
                            (AVATAR_TYPE.CONF_CONTROL_MEMBER, member.getDisplayName(), member.getAccount()));
                }
                else {
                    member_avatar.setImageDrawable(ConferenceUtils.buildAvatar
                            (AVATAR_TYPE.CONF_CONTROL_MEMBER, member.getDisplayName(),  member.getAccount()));

                    ConferenceUtils.bindAvatar(ctx, member_avatar,
                            AVATAR_TYPE.CONF_CONTROL_MEMBER, member.getDisplayName(),
                            member.getAccount(), MEMBER_TYPE.MEMBER_APP_NUM);
                }
                ImageView mute_status = helper.getView(R.id.new_conf_member_mute_status);
                ImageView spock_status = helper.getView(R.id.new_conf_member_spoke_states);
                // The name argument is null because the name was already set above. This call runs
                // last, so its speaking-state visibility overrides the settings made earlier in
                // this method.
                bindMemberStatus(mute_status, spock_status, null, member);
                break;
        }
    }

    /**
     * Each view argument is optional, and a null view is skipped. The mute icon shows open when
     * d() is true. The speaking-state icon needs a.T0() to be false, the member to equal a.K1(),
     * v() to be 111 and a() not to be 18, so a member with v() 111 and a() 18 never shows it.
     */
    public static void bindMemberStatus(ImageView mute_status, ImageView spock_status,
                                        TextView member_name, NetMeetingMember member) {
        if (member_name != null) {
            member_name.setText(member.getDisplayName());
        }
        if(mute_status != null) {
            mute_status.setImageResource(member.canSpeak() ?
                    R.drawable.yh_member_new_open_speak :
                    R.drawable.yh_member_new_close_speak);
        }
        if(spock_status != null) {
            Logger6.logDebug("item roid: " + member.getState() + "   " +
                    member.getMemberType());
            spock_status.setVisibility(!com.yuntongxun.plugin.conference.conf.ConferenceService.isInConference() &&
                    member.equals(com.yuntongxun.plugin.conference.conf.ConferenceService.getSelfMember()) && member.getState() == 111
                    && member.getMemberType() != 18 ? View.VISIBLE : View.GONE);
        }
    }
}
