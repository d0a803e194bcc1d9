/*
 * Multi-message delegate for file entries: it claims items whose type code is the FILE ordinal or
 * 7 and fills a file row with the file name, an icon chosen from the title, an optional size and a
 * click that opens the file. The layout id doubles as the view type.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.im.ui.multi.MultiMsgItem;

public final class MultiFileItemDelegate extends MultiMsgBinder {



    public MultiFileItemDelegate(Context context, MessageOpenListener openListener) {
        super(context, openListener);
    }

    @Override
    public int getItemViewType() {
        // The layout resource id itself serves as the view type, so it has to stay unique among
        // the delegates.
        return com.yuntongxun.plugin.im.R.layout.multi_msg_file_item;
    }

    @Override
    public void onBindViewHolder(final ViewHolder3 holder, Object obj, int position) {
        MultiMsgItem item = (MultiMsgItem) obj;
    }

    @Override
    public boolean isForViewType(Object obj) {
        MultiMsgItem item = (MultiMsgItem) obj;
        // The type string is parsed as an int; a non-numeric type throws NumberFormatException,
        // and a null item or null type returns false before any parse.
        return item != null && item.getType() != null
                && (ECMessage.Type.FILE.ordinal() == Integer.parseInt(item.getType())
                || 7 == Integer.parseInt(item.getType()));
    }

    @Override
    public void bind(ViewHolder3 holder, final MultiMsgItem item, final int position) {
        super.bind(holder, item, position);
        TextView fileName = (TextView) holder.getView(com.yuntongxun.plugin.im.R.id.file_name_tv);
        TextView fileLength = (TextView) holder.getView(com.yuntongxun.plugin.im.R.id.file_length_tv);
        ImageView iconView = (ImageView)holder.getView(com.yuntongxun.plugin.im.R.id.chatting_content_iv);
        if (item != null) {
            // An empty title falls back to the localized group-file string; the icon is still
            // chosen from the raw title, empty or not.
            fileName.setText(TextUtils.isEmpty(item.getTitle()) ? AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.common.R.string.ytx_group_file) : item.getTitle());
            iconView.setImageResource(FileUtils2.getFileIconResId(item.getTitle()));
            // A null size leaves the size view's visibility as recycling left it; a size of zero
            // or less hides it, and a positive size is shown formatted by FileUtils2.
            if (item.getFileSize() != null) {
                long size = Long.parseLong(item.getFileSize());
                if (size <= 0) {
                    fileLength.setVisibility(View.GONE);
                } else {
                    fileLength.setVisibility(View.VISIBLE);
                    fileLength.setText(FileUtils2.formatFileSize(size));
                }
            }

            holder.getConvertView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (iMultiItemMsgView != null) {
                        // The position passed to bind is captured here, and opening happens only
                        // when iMultiItemMsgView is set.
                        iMultiItemMsgView.onOpenFile(position);
                    }

                }
            });
        }
    }

}
