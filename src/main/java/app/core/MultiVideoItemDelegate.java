/*
 * Binds a video entry inside a merged-message list. isForViewType claims items whose type string
 * parses to the VIDEO ordinal, and getItemViewType supplies the layout. bind runs the superclass
 * bind first, then loads a thumbnail and wires a tap that forwards the row position to the shared
 * item view.
 */
package app.core;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.im.ui.multi.MultiMsgItem;

public final class MultiVideoItemDelegate extends MultiMsgBinder {

    @Override
    public final int getItemViewType() {
        return com.yuntongxun.plugin.im.R.layout.multi_msg_video_item;
    }

    @Override
    public final void onBindViewHolder(ViewHolder3 holder, Object item, int position) {
        MultiMsgItem item2 = (MultiMsgItem) item;
    }

    @Override
    public final boolean isForViewType(Object item) {
        MultiMsgItem item2 = (MultiMsgItem) item;
        // A null item or null type gives false; a non-numeric type string makes Integer.parseInt
        // throw NumberFormatException rather than return false.
        return item2 != null && item2.getType() != null && ECMessage.Type.VIDEO.ordinal() == Integer.parseInt(item2.getType());
    }

    @Override
    public final void bind(ViewHolder3 holder, final MultiMsgItem item, final int position) {
        super.bind(holder, item, position);
        ImageView imageView = (ImageView) holder.getView(com.yuntongxun.plugin.im.R.id.video_content_iv);
        if (item != null) {
            // The thumbnail is fetched from the remote URL with "_thum" appended, and the drawable
            // is shown as the placeholder.
            GlideImageHelper.displayWithPlaceholder(this.context, item.getRemoteUrl() + "_thum", imageView, com.yuntongxun.plugin.common.R.drawable.chatting_item_file_other);
            holder.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is captured when the row is bound; if no item view is attached,
                    // the tap is ignored.
                    if (MultiVideoItemDelegate.this.iMultiItemMsgView != null) {
                        MultiVideoItemDelegate.this.iMultiItemMsgView.onOpenVideo(position);
                    }
                }
            });
        }
    }

    public MultiVideoItemDelegate(Context ctx, MessageOpenListener listener) {
        super(ctx, listener);
    }
}
