/*
 * Renders a link entry in a multi-message list: it shows the title and thumbnail and opens the
 * remote URL through the inherited iMultiItemMsgView when the row is tapped. isForViewType claims
 * items whose numeric type string equals the RICH_TEXT ordinal or 8. The layout resource id
 * doubles as the view type.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.multi.MultiMsgItem;

public final class UrlMsgItemDelegate extends MultiMsgBinder {

    @Override
    public final int getItemViewType() {
        return R.layout.multi_msg_address_item;
    }

    @Override
    public final void onBindViewHolder(ViewHolder3 viewHolder2, Object item, int position) {
    }

    @Override
    public final boolean isForViewType(Object item) {

        boolean type;
        // The item must be a MultiMsgItem or the cast throws. Integer.parseInt throws
        // NumberFormatException if the type string is not numeric.
        MultiMsgItem infoMsg = (MultiMsgItem) item;
        if (infoMsg != null && infoMsg.getType() != null) {
            type = ECMessage.Type.RICH_TEXT.ordinal() == Integer.parseInt(infoMsg.getType()) ||
                    8 == Integer.parseInt(infoMsg.getType());
            return type;
        }
        return false;
    }

    @Override
    public final void bind(ViewHolder3 viewHolder, final MultiMsgItem item, int position) {
        super.bind(viewHolder, item, position);
        TextView contentView = (TextView) viewHolder.getView(R.id.chatting_url_title_tv);
        ImageView imageView = (ImageView) viewHolder.getView(R.id.cdn_icon);
        // The placeholder is -1 when the inherited context is null; otherwise the common small
        // icon is used.
        if (item != null) {
            MultiMsgItem multiMsgItem = item;
            contentView.setText(multiMsgItem.getContent());
            GlideImageHelper.displayWithPlaceholder(context, multiMsgItem.getLinkThumUrl(), imageView, context == null ? -1 : com.yuntongxun.plugin.common.R.mipmap.smallicon_chitalk);
        }

        viewHolder.getItemView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (iMultiItemMsgView != null && item != null) {
                    // links without a scheme are opened as http
                    if (!item.getRemoteUrl().contains("http")) {
                        iMultiItemMsgView.onOpenUrl( "http://" + item.getRemoteUrl());
                        return;
                    }

                    iMultiItemMsgView.onOpenUrl(item.getRemoteUrl());
                }

            }
        });
    }

    public UrlMsgItemDelegate(Context context, MessageOpenListener openListener) {
        super(context, openListener);
    }
}
