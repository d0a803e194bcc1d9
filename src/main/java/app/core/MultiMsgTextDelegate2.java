/*
 * Adapter delegate for text items in a multi-message list. isForViewType claims items whose type
 * string parses to the ordinal of ECMessage.Type.TXT. bind fills the tv_content view with the
 * item's text, turns URLs into links and opens an action menu on a long press.
 */
package app.core;

import android.content.Context;
import android.view.View;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.emoji.CCPTextView;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.multi.MultiMsgItem;

public final class MultiMsgTextDelegate2 extends MultiMsgBinder {
    @Override
    public int getItemViewType() {
        return R.layout.multi_msg_txt_item;
    }

    public MultiMsgTextDelegate2(Context context, MessageOpenListener messageOpenListener) {
        super(context, messageOpenListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder3 viewHolder3, Object obj, int i) {
        MultiMsgItem multiMsgItem = (MultiMsgItem) obj;
    }

    @Override
    public boolean isForViewType(Object obj) {
        MultiMsgItem multiMsgItem = (MultiMsgItem) obj;
        // The type must hold a decimal integer: a null value is rejected before parsing, but
        // non-numeric text makes Integer.parseInt throw NumberFormatException.
        return multiMsgItem != null && multiMsgItem.getType() != null && ECMessage.Type.TXT.ordinal() == Integer.parseInt(multiMsgItem.getType());
    }

    @Override
    public void bind(ViewHolder3 viewHolder3, MultiMsgItem multiMsgItem, int i) {
        // The base bind runs first, so this override only adds the text-specific content and the
        // long-press menu.
        super.bind(viewHolder3, multiMsgItem, i);
        CCPTextView cCPTextView = (CCPTextView) viewHolder3.getView(R.id.tv_content);
        if (multiMsgItem != null && cCPTextView != null) {
            cCPTextView.setText(multiMsgItem.getContent());
            AppHelper.linkifyUrls(cCPTextView.getContext(), cCPTextView);
            cCPTextView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    MultiMsgBinder binder = MultiMsgTextDelegate2.this;
                    MultiMsgItem item = multiMsgItem;
                    // Any exception while building or showing the menu is swallowed, so a failing
                    // menu has no effect. Returning false leaves the long press unconsumed.
                    try {
                        MenuHelper yWAlertDialog = new MenuHelper(binder.context);
                        yWAlertDialog.setActionMenuListener(new ActionMenuListener(MultiMsgTextDelegate2.this));
                        yWAlertDialog.setMenuItemListener(new MultiMsgMenuListener(MultiMsgTextDelegate2.this, item));
                        yWAlertDialog.show();
                    } catch (Exception unused) {}
                    return false;
                }
            });
        }
    }
}
