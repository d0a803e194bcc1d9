/*
 * Message list of the chat history screen: the messages fetched page by page from the server
 * (older pages are put in front of the ones shown), or the results of a search in them. Each
 * message is shown by the same chat row as in the chat screen, with its time shown when it is
 * more than three minutes after the previous message. mVoicePosition is the row whose voice clip
 * is playing (-1 for none).
 */
package app.core;

import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.chatting.model.ChattingRowType;
import com.yuntongxun.plugin.im.ui.history.MessageHistoryActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class HistoryMessageAdapter extends BaseAdapter {
    private static final long TIME_GAP = 3 * 60 * 1000L;

    private final MessageHistoryActivity mHost;
    private final LayoutInflater mInflater;
    private final HashMap<Integer, BaseChattingRow> mRows = new HashMap<>();
    private final List<RXMessage> mMessages = new ArrayList<>();
    /** True while the list shows search results instead of the fetched history. */
    private boolean mSearch;
    public int mVoicePosition = -1;

    public HistoryMessageAdapter(MessageHistoryActivity activity) {
        this.mHost = activity;
        this.mInflater = LayoutInflater.from(activity);
    }

    /** Shows exactly the given messages (search results, or the saved history after a search). */
    public void refresh(List<RXMessage> messages, boolean isSearch) {
        mMessages.clear();
        if (messages != null) {
            mMessages.addAll(messages);
        }
        mSearch = isSearch;
        notifyDataSetChanged();
    }

    /** Puts a fetched page of older messages in front of those shown; the list is copied. */
    public void setMessages(List<RXMessage> messages) {
        if (messages != null) {
            mMessages.addAll(0, messages);
        }
        notifyDataSetChanged();
    }

    public List<RXMessage> getMessages() {
        return new ArrayList<>(mMessages);
    }

    public void addMessage(RXMessage message) {
        if (message != null) {
            mMessages.add(message);
        }
    }

    public boolean isSearch() {
        return mSearch;
    }

    public void release() {
        mMessages.clear();
        mRows.clear();
        mVoicePosition = -1;
    }

    @Override
    public int getCount() {
        return mMessages.size();
    }

    @Override
    public RXMessage getItem(int position) {
        return position >= 0 && position < mMessages.size() ? mMessages.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return ChattingRowType.values().length + 1;
    }

    @Override
    public int getItemViewType(int position) {
        RXMessage message = getItem(position);
        return message == null ? 0 : ChattingListAdapter.rowTypeOf(message);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RXMessage message = getItem(position);
        int rowType = message == null ? 0 : ChattingListAdapter.rowTypeOf(message);
        BaseChattingRow row = mRows.get(rowType);
        if (row == null) {
            row = ChattingListAdapter.newRow(rowType);
            mRows.put(rowType, row);
        }
        View view = row.createView(mInflater, convertView);
        ChattingViewHolder holder = (ChattingViewHolder) view.getTag();
        if (message == null || holder == null) {
            return view;
        }
        bindTime(holder, message, position);
        if (holder.checkBox != null) {
            holder.checkBox.setVisibility(View.GONE);
        }
        String session = message.getSession();
        boolean group = session != null && session.toLowerCase().startsWith("g");
        row.bindRowExtras(mHost, holder, message, position, group);
        return view;
    }

    private void bindTime(ChattingViewHolder holder, RXMessage message, int position) {
        if (holder.chattingTime == null) {
            return;
        }
        long time = timeOf(message);
        RXMessage previous = position > 0 ? getItem(position - 1) : null;
        if (previous == null || time - timeOf(previous) > TIME_GAP) {
            holder.chattingTime.setVisibility(View.VISIBLE);
            holder.chattingTime.setText(DateFormat.format("yyyy-MM-dd HH:mm", time));
        } else {
            holder.chattingTime.setVisibility(View.GONE);
        }
    }

    private static long timeOf(RXMessage message) {
        return message.getServerTime() > 0 ? message.getServerTime() : message.getCreatedTime();
    }
}
