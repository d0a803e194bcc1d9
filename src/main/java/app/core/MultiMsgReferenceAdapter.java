/*
 * Renders multi-message items whose type is "30" with the reference item layout and puts the item
 * title into the tv_content text view. MultiMsgBinder selects this binder through isForViewType
 * and fills the row through bind, which runs the base binding first.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.TextView;

import com.yuntongxun.plugin.emoji.CCPTextView;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.multi.MultiMsgItem;

public final class MultiMsgReferenceAdapter extends MultiMsgBinder {

    @Override
    public final int getItemViewType() {
        return R.layout.multi_msg_reference_item;
    }

    @Override
    public final void onBindViewHolder(ViewHolder3 viewHolder3, Object o, int i) {
        MultiMsgItem bean = (MultiMsgItem) o;
    }

    @Override
    public final boolean isForViewType(Object obj) {
        MultiMsgItem bean = (MultiMsgItem) obj;
        // Matching is a plain string comparison, so a null item or a null type never matches, and
        // the type must be exactly "30".
        return bean != null && bean.getType() != null && "30".equals(bean.getType());
    }

    @Override
    @SuppressLint("SetTextI18n")
    public final void bind(ViewHolder3 viewHolder3, MultiMsgItem bean, int i) {
        super.bind(viewHolder3, bean, i);
        TextView textView = (CCPTextView) viewHolder3.getView(R.id.tv_content);
        if (bean != null) {
            textView.setText(bean.getTitle());
        }
    }

    public MultiMsgReferenceAdapter(Context context, MessageOpenListener messageOpenListener) {
        super(context, messageOpenListener);
    }
}
