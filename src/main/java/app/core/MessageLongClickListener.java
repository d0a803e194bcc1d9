/*
 * Long-press handler for one chat row: it takes the message at the position captured at bind time
 * from the adapter's data and asks the adapter's item listener to show the message menu for it.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;

public final class MessageLongClickListener implements View.OnLongClickListener {
    final ChatAdapter adapter;
    final int position;
    final ChatAdapter.ItemHolder holder;

    public MessageLongClickListener(ChatAdapter adapter, int i, ChatAdapter.ItemHolder viewHolder) {
        this.adapter = adapter;
        this.position = i;
        this.holder = viewHolder;
    }

    @Override
    public final boolean onLongClick(View view) {
        if (ChatAdapter.getItemListener(this.adapter) != null) {
            // The listener must be a VideoHistoryGridFragment, because it is cast to that type
            // before the call.
            ChatAdapter.ItemListener itemListener = ChatAdapter.getItemListener(this.adapter);
            RXMessage message = adapter.datas.get(position).rxMessage;
            View itemView = holder.itemView;
            ((VideoHistoryGridFragment) itemListener).showMessageMenu(message);
        }
        // Always reports the long press as handled, even when there is no listener, so Android
        // does not also deliver a click.
        return true;
    }
}
