/*
 * Avatar strip of PickConfMemberView: one cell per chosen member with the name under the avatar,
 * bound the way the restart screen's member grid (ConfMemberAdapter2) binds members. Out-call
 * members show the fixed phone icon; other members get the avatar the registered view listener
 * binds from name and account. The strip has no add/delete placeholders.
 */
package app.core;

import android.content.Context;
import android.widget.ImageView;

import com.yuntongxun.plugin.R;
import com.yuntongxun.plugin.conference.bean.YHCConfMember;
import com.yuntongxun.plugin.conference.manager.inter.AVATAR_TYPE;
import com.yuntongxun.plugin.conference.manager.inter.MEMBER_TYPE;

import java.util.List;

public final class ConfMemberAdapter extends BaseQuickAdapter2 {
    private final Context mCtx;

    public ConfMemberAdapter(Context context, List<YHCConfMember> list) {
        super(R.layout.yhc_head_list_item, list);
        this.mCtx = context;
    }

    @Override
    public void convert(BaseViewHolder2 helper, Object item) {
        YHCConfMember member = (YHCConfMember) item;
        if (member == null) {
            return;
        }
        helper.setText(R.id.ytx_name_tv, member.getName());
        helper.setVisible(R.id.ytx_name_tv, true);
        helper.setVisible(R.id.ytx_del, false);
        ImageView avatar = (ImageView) helper.getView(R.id.ytx_avatar_iv);
        if (avatar == null) {
            return;
        }
        if (member.isOutCall()) {
            avatar.setImageResource(R.drawable.phone_call_default_icon_1);
        } else {
            ConferenceUtils.bindAvatar(mCtx, avatar, AVATAR_TYPE.CONF_CONTROL_MEMBER,
                    member.getName(), member.getAccount(), MEMBER_TYPE.MEMBER_APP_NUM);
        }
    }
}
