/*
 * Base delegate that fills the shared part of a multi-message row: the avatar, the display name
 * and the time. The context and MessageOpenListener are kept in protected fields for subclasses to
 * use.
 */
package app.core;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.common.AppMgr;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.multi.MultiMsgItem;

public abstract class MultiMsgBinder implements AdapterDelegate<MultiMsgItem> {
    protected Context context;
    protected MessageOpenListener iMultiItemMsgView;

    public MultiMsgBinder(Context context, MessageOpenListener messageOpenListener) {
        this.context = context;
        this.iMultiItemMsgView = messageOpenListener;
    }

    /** The adapter binds every row through bind, which subclasses extend with their content. */
    @Override
    public void onBindItem(ViewHolder3 holder, MultiMsgItem item, int position) {
        bind(holder, item, position);
    }

    public void bind(ViewHolder3 viewHolder2, MultiMsgItem multiMsgItem, int i) {
        ImageView imageView = (ImageView) viewHolder2.getView(R.id.avatar_iv);
        TextView textView = (TextView) viewHolder2.getView(R.id.tv_name);
        TextView textView2 = (TextView) viewHolder2.getView(R.id.tv_time);
        try {
            // A null item leaves the three views untouched; any exception while binding, such as a
            // non-numeric time string, is printed, and the row keeps whatever it showed
            // before.
            if (multiMsgItem != null) {
                // "~ytxfa" stands for the current user's own account
                ImBindHelper.bindAvatarView(this.context, imageView, multiMsgItem.getAccount().equals("~ytxfa") ? AppMgr.getUserId() : multiMsgItem.getAccount());
                textView.setText(ImBindHelper.getNickName(AppContextHolder.getContext(), multiMsgItem.getAccount().equals("~ytxfa") ? AppMgr.getUserId() : multiMsgItem.getAccount()));
                // The time view is set only when the time is non-empty, so an empty value leaves its
                // previous text in place.
                if (!StringUtils2.isEmpty(multiMsgItem.getTime())) {
                    textView2.setText(TimeFormat.formatTime(Long.parseLong(multiMsgItem.getTime())));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
