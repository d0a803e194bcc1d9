/*
 * Binds image entries of a multi-message list. isForViewType claims items whose numeric type
 * equals the ordinal of ECMessage.Type.IMAGE. bind shows the image from the item's remote URL plus
 * an optional caption decoded from the item's user data, and forwards image clicks with the row
 * position to the MessageOpenListener.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.chatting.base.RongXinImageView;
import com.yuntongxun.plugin.im.ui.multi.MultiMsgItem;

public final class MultiImageItemDelegate extends MultiMsgBinder {
    @Override
    public final int getItemViewType() {
        return R.layout.multi_msg_img_item;
    }

    @Override
    public final void onBindViewHolder(ViewHolder3 holder, Object data, final int position) {
        final MultiMsgItem multiMsgItem = (MultiMsgItem) data;
    }

    @Override
    public final boolean isForViewType(Object data) {
        MultiMsgItem multiMsgItem = (MultiMsgItem) data;
        // Integer.parseInt throws NumberFormatException for a non-numeric type. Only a null item
        // or a null type returns false without throwing.
        return (multiMsgItem == null || multiMsgItem.getType() == null || ECMessage.Type.IMAGE.ordinal() != Integer.parseInt(multiMsgItem.getType())) ? false : true;
    }

    public MultiImageItemDelegate(Context context, MessageOpenListener messageOpenListener) {
        super(context, messageOpenListener);
    }

    @Override
    public final void bind(ViewHolder3 holder, MultiMsgItem multiMsgItem, final int position) {
        super.bind(holder, multiMsgItem, position);
        RongXinImageView rongXinImageView = (RongXinImageView) holder.getView(R.id.iv_img_content);
        TextView textView = (TextView) holder.getView(R.id.tv_content);
        if (multiMsgItem != null) {
            String msgType = UserData.getInstance().getValue(multiMsgItem.getUserData(), "sMsgType");
            // A sMsgType of "11" takes the caption from the content key; any other value takes it
            // from Rich_text.
            String content = msgType.equals("11") ? UserData.getInstance().getValue(multiMsgItem.getUserData(), "content") : UserData.getInstance().getValue(multiMsgItem.getUserData(), "Rich_text");
            if (StringUtils2.isEmpty(content)) {
                textView.setVisibility(View.GONE);
            } else {
                // The caption is Base64-decoded. If decoding throws, the stored string is shown as
                // it is and the caption still becomes visible.
                try {
                    content = new String(Base64Util.decode(content));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                textView.setText(content);
                textView.setVisibility(View.VISIBLE);
            }
            // Hands the remote URL, the image view and the circle_image_load_fail drawable to
            // GlideImageHelper.displayWithPlaceholder.
            GlideImageHelper.displayWithPlaceholder(this.context, multiMsgItem.getRemoteUrl(), rongXinImageView, R.drawable.circle_image_load_fail);
            rongXinImageView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    // The listener field is read at click time, so a listener set or cleared after
                    // binding takes effect. position is the value captured at bind.
                    MessageOpenListener iMultiItemMsgView = MultiImageItemDelegate.this.iMultiItemMsgView;
                    if (iMultiItemMsgView != null) {
                        iMultiItemMsgView.onOpenImage(view, position);
                    }
                }
            });
        }
    }
}
