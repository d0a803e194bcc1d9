/*
 * Shows live-room chat lines as sender:text in a RecyclerView, reading from the chat list obtained
 * from the LiveRoomController singleton. In style 1 the sender part gets its own colour; in style
 * 2 the whole line is drawn white.
 */
package app.core;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.ecsdk.im.ECTextMessageBody;
import com.yuntongxun.plugin.live.R;

import java.util.List;

public final class ChatMessageAdapter extends RecyclerView.Adapter {
    private Context mContext;
    private List<ECMessage> mData;
    private int type;//1 彩色样式，2 白色样式

    public ChatMessageAdapter(Context context, int x) {
        mContext = context;
        // Fetched once here; addMessage appends to this same list object.
        mData = LiveRoomController.getInstance().getChatDataList();
        type = x;
    }

    /**
     * Appends and redraws every row; with a null list the message is dropped.
     */
    public final void addMessage(ECMessage message) {
        if (mData != null) {
            mData.add(message);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int x) {
        ChatViewHolder chatViewHolder = (ChatViewHolder) holder;
        ECMessage message = mData.get(x);
        // Only text bodies are handled; any other body type fails this cast.
        ECTextMessageBody textMsgBody = (ECTextMessageBody) message.getBody();

        String content = null;
        int textMarkIndex = 0;
        // Senders listed in NotifyConfig.MAP_NOTIFY show their mapped name, or the sender id when
        // the mapped name is empty; here the mark length counts the displayed name's characters.
        if (NotifyConfig.MAP_NOTIFY.containsKey(message.getForm())) {
            String tempIdName = message.getForm();
            String name = NotifyConfig.MAP_NOTIFY.get(message.getForm());
            if (!StringUtils2.isEmpty(name)) {
                tempIdName = name;
            }
            content = tempIdName + ":" + textMsgBody.getMessage();
            textMarkIndex = tempIdName.length();
        } else {
            // Other senders use their nickname, or the sender id when it is empty; e.g. Amy and
            // hello give Amy:hello with 3 marked characters.
            String nikeName = StringUtils2.isEmpty(message.getNickName()) ? message.getForm() : message.getNickName();
            textMarkIndex = nikeName.length();
            content = nikeName + ":" + textMsgBody.getMessage();
        }
        // Adding one extends the mark over the colon, so Amy:hello colours its first 4 characters.
        textMarkIndex = textMarkIndex + 1;
        if (type == 1) {
            SpannableStringBuilder textSpan = new SpannableStringBuilder(content);
            int color = ContextColors.getColor(mContext, com.yuntongxun.plugin.common.R.color.hint_text_color);
            ForegroundColorSpan tagSpan = new ForegroundColorSpan(color);
            // Exclusive-inclusive span: text inserted right after the colon would take the hint
            // colour, text inserted before index 0 would not.
            textSpan.setSpan(tagSpan, 0, textMarkIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            chatViewHolder.mContent.setText(textSpan);
        } else if (type == 2) {
            chatViewHolder.mContent.setText(content);
            chatViewHolder.mContent.setTextColor(ContextColors.getColor(mContext, com.yuntongxun.plugin.common.R.color.white));
        }


    }

    public final class ChatViewHolder extends RecyclerView.ViewHolder {
        TextView mContent;

        public ChatViewHolder(View view) {
            super(view);
            mContent = (TextView) view.findViewById(R.id.ytx_tv_content);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.ytx_live_item_chat, null);
        final ChatViewHolder viewHolder = new ChatViewHolder(view);
        return viewHolder;
    }
}
