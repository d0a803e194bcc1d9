/*
 * Renders each matched ECMessage as a conversation-style row showing the message text. Group rows
 * get a group icon and the group's name; other rows get the bound avatar of the one-to-one peer.
 * The hosting activity assigns senderList directly after construction, and every accessor treats a
 * null list as empty.
 */
package com.yuntongxun.plugin.im.ui.conversation;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECGroup;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.emoji.CCPTextView;
import com.yuntongxun.plugin.im.R;

import java.util.List;

import app.core.ImBindHelper;
import app.core.RXGroupManager;

/**
 * 全文检索（单个会话）
 */
public final class SearchedMsgDetailAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Peer account from the intent; every non-group row shows this avatar, whatever the message's
     * own recipient.
     */
    String mobileNumber;
    List<ECMessage> senderList;

    /**
     * Cached child views for one row, stored as the row's tag so that recycled rows skip
     * findViewById.
     */
    public static class ViewHolder2 {

        ImageView user_avatar;

        ImageView prospect_iv;

        TextView nickname_tv;

        TextView tipcnt_tv;

        TextView update_time_tv;

        CCPTextView last_msg_tv;

        ImageView image_input_text;
    }

    public SearchedMsgDetailAdapter(SearchedMsgDetailListActivity context, String mobileNumber) {
        this.mobileNumber = mobileNumber;
        mContext = context;
    }

    @Override
    public ECMessage getItem(int position) {
        // Negative or out-of-range positions, or a list not yet set, return null instead of
        // throwing; for example, position 3 on a list of size 3 gives null.
        if (position >= 0 && senderList != null
                && senderList.size() > position) {
            return senderList.get(position);
        }
        return null;
    }

    @Override
    public int getCount() {
        return senderList == null ? 0 : senderList.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay with a message when senderList
        // changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder = null;
        // A recycled view without a tag was not built here, so it is inflated again rather than
        // cast.
        if (convertView == null || convertView.getTag() == null) {
            convertView = View.inflate(mContext,
                    R.layout.conversation_item, null);

            ViewHolder2 viewHolder2 = new ViewHolder2();
            viewHolder2.user_avatar = (ImageView) convertView.findViewById(R.id.avatar_iv);
            viewHolder2.prospect_iv = (ImageView) convertView.findViewById(R.id.avatar_prospect_iv);
            viewHolder2.nickname_tv = (TextView) convertView.findViewById(R.id.nickname_tv);
            viewHolder2.tipcnt_tv = (TextView) convertView.findViewById(R.id.tipcnt_tv);
            viewHolder2.update_time_tv = (TextView) convertView.findViewById(R.id.update_time_tv);
            viewHolder2.last_msg_tv = (CCPTextView) convertView.findViewById(R.id.last_msg_tv);
            viewHolder2.image_input_text = (ImageView) convertView.findViewById(R.id.image_input_text);

            holder = viewHolder2;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }

        // Hidden on every bind, so this list never shows the input indicator.
        holder.image_input_text.setVisibility(View.GONE);

        ECMessage info = getItem(position);
        if (info != null) {
            // A body that is not a text body fails the cast; it is logged and the text is cleared.
            try {
                ECTextMessageBody ecTextMessageBody = (ECTextMessageBody) info.getBody();
                holder.last_msg_tv.setText(ecTextMessageBody.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
                holder.last_msg_tv.setText("");
            }
            String to = info.getTo();
            holder.nickname_tv.setText("");
            // Destinations starting with g or G are drawn as groups: a fixed group icon, plus the
            // name when the group is found locally.
            if (to.toLowerCase().startsWith("g")) {
                // 群聊
                holder.user_avatar.setImageResource(R.drawable.group_head);
                ECGroup mGroup = RXGroupManager.getInstance().queryGroup(to);
                if (mGroup != null) {
                    // 设置群组名称
                    holder.nickname_tv.setText(mGroup.getName());
                }
            } else {
                // One-to-one rows bind the avatar of mobileNumber through ImBindHelper.
                ImBindHelper.bindAvatarView(mContext, holder.user_avatar, mobileNumber);
            }
        }
        return convertView;
    }
}
