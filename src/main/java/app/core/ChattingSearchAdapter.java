/*
 * Search results inside one chat: the conversation's text messages whose text contains mKeywords,
 * newest first. Each row shows the sender's avatar and name and the message text; initCursor runs
 * the search again with the current keywords (no keywords, no rows).
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

public class ChattingSearchAdapter extends AbstractCursorLoader<RXMessage> {
    /** The text searched for; set before initCursor. */
    public String mKeywords = "";
    private final String mRecipients;

    public ChattingSearchAdapter(Context context, String recipients) {
        super(context, new RXMessage());
        this.mRecipients = recipients;
    }

    @Override
    public Object getItem(Object item, Cursor cursor) {
        RXMessage message = new RXMessage();
        message.loadFromCursor(cursor);
        return message;
    }

    @Override
    public void initCursor() {
        notifyChange(mKeywords, true);
    }

    @Override
    public void notifyChange(String key, boolean force) {
        if (TextUtils.isEmpty(mKeywords)) {
            closeCursor();
            notifyDataSetChanged();
            return;
        }
        long sid = ConversationDbManager.getInstance().queryIdBySessionId(mRecipients);
        setCursor(RXMessageManager.getInstance().searchTextMessages(sid, mKeywords));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(mContext, R.layout.activity_select_chat_listview, null);
        }
        RXMessage message = (RXMessage) getItem(position);
        if (message != null) {
            ImBindHelper.bindAvatarView(mContext, (ImageView) convertView.findViewById(R.id.avatar_iv), message.getSender());
            ((TextView) convertView.findViewById(R.id.name_tv)).setText(ImBindHelper.getNickName(mContext, message.getSender()));
            ((TextView) convertView.findViewById(R.id.chat_msg)).setText(message.getMessageText());
        }
        return convertView;
    }
}
