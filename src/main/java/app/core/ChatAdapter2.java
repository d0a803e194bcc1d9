/*
 * Renders chat messages in a RecyclerView, one row per ECMessage, showing a sender label, a colon
 * and the text body. Messages arrive through addMessage, which appends to the list given to the
 * constructor and redraws every row. When binding, the label comes from NotifyConfig.MAP_NOTIFY if
 * the getForm value is a key there. Otherwise it comes from the message's nickname, or from
 * getForm when the nickname is empty.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.live.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ChatAdapter2 extends RecyclerView.Adapter {
    private List<ECMessage> mData;

    public ChatAdapter2(ArrayList<ECMessage> lst) {
        this.mData = lst;
    }

    /**
     * A null list makes this a no-op and the message is dropped. Otherwise the caller's own list
     * is changed and every row rebinds, not just the new one.
     */
    public final void addMessage(ECMessage message) {
        List<ECMessage> list = this.mData;
        if (list != null) {
            list.add(message);
            notifyDataSetChanged();
        }
    }

    @Override
    public final int getItemCount() {
        List<ECMessage> list = this.mData;
        // A null list counts as empty, so RecyclerView shows no rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with no parent, so layout params on the item's root element are not
        // applied against the RecyclerView.
        return new MessageViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ytx_live_item_chat_vip, null));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String msg;
        MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
        ECMessage message = this.mData.get(position);
        // Every message bound here must carry an ECTextMessageBody; any other body type fails this
        // cast.
        ECTextMessageBody body = (ECTextMessageBody) message.getBody();
        if (NotifyConfig.MAP_NOTIFY.containsKey(message.getForm())) {
            StringBuilder sb = new StringBuilder();
            String form = message.getForm();
            HashMap<String, String> notifys = NotifyConfig.MAP_NOTIFY;
            String nickName = notifys.get(form);
            // A key that maps to an empty name falls back to the raw getForm value.
            if (StringUtils2.isEmpty(nickName)) {
                nickName = form;
            }
            sb.append(nickName);
            sb.append(":");
            sb.append(body.getMessage());
            msg = sb.toString();
        } else {
            StringBuilder sb2 = new StringBuilder();
            // Ordinary senders show their nickname, or getForm when the nickname is empty.
            Object nickName2 = StringUtils2.isEmpty(message.getNickName()) ? message.getForm() : message.getNickName();
            sb2.append(nickName2);
            sb2.append(":");
            sb2.append(body.getMessage());
            msg = sb2.toString();
        }
        messageViewHolder.mContent.setText(msg);
    }

    public final class MessageViewHolder extends RecyclerView.ViewHolder {
        TextView mContent;

        public MessageViewHolder(View view) {
            super(view);
            this.mContent = (TextView) view.findViewById(R.id.ytx_tv_content);
        }
    }
}
