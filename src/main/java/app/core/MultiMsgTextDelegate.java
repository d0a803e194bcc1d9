/*
 * Shows a multi-message item as a plain text row saying the message is unknown, for items whose
 * numeric type code matches none of the kinds handled elsewhere. isForViewType decides whether an
 * item qualifies by parsing its type string and rejecting the file, image, rich text, video, text,
 * voice and location ordinals, plus several literal codes. bind lets the MultiMsgBinder base fill
 * the shared parts of the row, then writes a localized "unknown message" string into the content
 * view.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.emoji.CCPTextView;
import com.yuntongxun.plugin.im.ui.multi.MultiMsgItem;

public final class MultiMsgTextDelegate extends MultiMsgBinder {

    @Override
    public final int getItemViewType() {
        // The layout resource id also serves as the view-type key handed back to the adapter, so
        // it must differ from the ids other delegates return.
        return com.yuntongxun.plugin.im.R.layout.multi_msg_txt_item;
    }

    @Override
    public final boolean isForViewType(Object item) {
        MultiMsgItem mMultiMsgItem = (MultiMsgItem) item;
        // A null item or null type is rejected before any parsing; the parsed code must also
        // differ from -1 and from every listed kind. For example, a type of "30" or "14" is
        // rejected by the string comparisons at the end, whatever the ordinals are.
        return mMultiMsgItem != null && mMultiMsgItem.getType() != null
                && (StringUtils2.isEmpty(mMultiMsgItem.getType()) || -1 != Integer.parseInt(mMultiMsgItem.getType().trim()))
                && ECMessage.Type.FILE.ordinal() != parseType(mMultiMsgItem.getType())
                && 7 != parseType(mMultiMsgItem.getType())
                && ECMessage.Type.IMAGE.ordinal() != parseType(mMultiMsgItem.getType())
                && ECMessage.Type.RICH_TEXT.ordinal() != parseType(mMultiMsgItem.getType())
                && 8 != parseType(mMultiMsgItem.getType())
                && ECMessage.Type.VIDEO.ordinal() != parseType(mMultiMsgItem.getType())
                && ECMessage.Type.TXT.ordinal() != parseType(mMultiMsgItem.getType())
                && ECMessage.Type.VOICE.ordinal() != parseType(mMultiMsgItem.getType())
                && ECMessage.Type.LOCATION.ordinal() != parseType(mMultiMsgItem.getType())
                && !TextUtils.equals("30", mMultiMsgItem.getType()) && !TextUtils.equals("14", mMultiMsgItem.getType());
    }

    private static int parseType(String type) {
        String trimmed = type.trim();
        return trimmed.isEmpty() ? -1 : Integer.parseInt(trimmed);
    }

    @Override
    public final void onBindViewHolder(ViewHolder3 holder, Object item, int position) {
        MultiMsgItem mMultiMsgItem = (MultiMsgItem) item;
    }

    public MultiMsgTextDelegate(final Context context, final MessageOpenListener openListener) {
        super(context, openListener);
    }

    @Override
    public final void bind(ViewHolder3 holder, MultiMsgItem item, int position) {
        // The base binding runs first, so the shared parts of the row are filled before the
        // content text is set.
        super.bind(holder, item, position);
        // The view is cast to CCPTextView, so the tv_content view in this layout has to be that
        // type or the cast throws ClassCastException.
        final TextView textView = (CCPTextView) holder.getView(com.yuntongxun.plugin.im.R.id.tv_content);
        if (null != item) {
            // The text is resolved through AppContextHolder's localized context rather than the
            // holder's own context, and it is set only for a non-null item.
            textView.setText(AppContextHolder.getLocalizedContext().getString(com.yuntongxun.plugin.common.R.string.comm_unknown_message));
        }
    }


}
