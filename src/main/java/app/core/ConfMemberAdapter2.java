/*
 * Binds conference members to avatar grid cells for the conference restart screen. Two placeholder
 * entries, identified by the names "@Add_Member&" and "@Del_Member&", show add and delete buttons
 * instead of a member. delType controls whether removable members show a delete badge, and hasDel
 * is set once a delete placeholder has been bound.
 */
package app.core;

import android.content.Context;
import android.widget.ImageView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.manager.inter.AVATAR_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;
import com.yuntongxun.plugin.conference.view.activity.ReStartConfActivity;

import java.util.List;

/**
 * <p>Class: ConfMemberAdapter2</p>
 */
public final class ConfMemberAdapter2 extends BaseQuickAdapter2 {
    List<YHCConfMember> list;
    private Context mCtx;
    public boolean delType;
    public boolean hasDel;

    public ConfMemberAdapter2(List list, ReStartConfActivity reStartConfActivity) {
        super(R.layout.yhc_head_list_item, list);
        this.mCtx = reStartConfActivity;
    }


    @Override
    public final Object getItem(int position) {
        List data = getData();
        // With a single item, any position past the end returns null instead of reaching the
        // superclass lookup.
        if (data.size() == 1 && position >= data.size()) {
            return null;
        }
        return (YHCConfMember) super.getItem(position);
    }

    @Override
    public final void convert(BaseViewHolder2 helper, Object item) {
        YHCConfMember contact = (YHCConfMember) item;
        helper.addOnClickListener(R.id.ytx_avatar_iv);
        helper.addOnClickListener(R.id.ytx_del);
        ImageView mAvatarView = (ImageView) helper.getView(R.id.ytx_avatar_iv);

        if (contact != null) {
            // Placeholders hide the name label and show the add or delete button drawable in the
            // avatar slot.
            if (!StringUtils2.isEmpty(contact.getName()) && (contact.getName().equals("@Add_Member&") || contact.getName().equals("@Del_Member&"))) {
                helper.setVisible(R.id.ytx_name_tv, false);
                mAvatarView.setImageResource(contact.getName().equals("@Add_Member&") ? R.drawable.yhc_btn_add_style : R.drawable.yhc_btn_delete_style);
            } else if (!StringUtils2.isEmpty(contact.getAccount())
                    || !StringUtils2.isEmpty(contact.getPhoneNum())) {
                helper.setText(R.id.ytx_name_tv, contact.getName());
                helper.setVisible(R.id.ytx_name_tv, true);
                if (mAvatarView != null) {
                    // Out-call members get a fixed phone icon; other members get an avatar bound
                    // from their name and account.
                    if (contact.isOutCall()) {
                        // 外呼
                        mAvatarView.setImageResource(R.drawable.phone_call_default_icon_1);
                    } else {
                        ConferenceUtils.bindAvatar(mCtx,
                                mAvatarView, AVATAR_TYPE.CONF_CONTROL_MEMBER,
                                contact.getName(), contact.getAccount(), MEMBER_TYPE.MEMBER_APP_NUM);
                    }
                }
            }

            // The delete badge is never shown for the member whose account equals AppMgr.getUserId(), nor
            // for entries with neither an account nor a phone number. For all other members it
            // follows delType.
            if (!AppMgr.getUserId().equals(contact.getAccount())
                    && (!StringUtils2.isEmpty(contact.getAccount())
                    || !StringUtils2.isEmpty(contact.getPhoneNum()))) {
                helper.setVisible(R.id.ytx_del, delType);
            } else {
                helper.setVisible(R.id.ytx_del, false);
            }
            // hasDel is only ever set to true here and is never reset.
            if (("@Del_Member&").equals(contact.getName())) {
                hasDel = true;
            }


        }
    }
}
