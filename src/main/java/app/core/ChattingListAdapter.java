/*
 * Message list of a chat: a cursor over the conversation's stored messages (drafts left out),
 * oldest first, starting at row fromCount so that only the latest messages are loaded; scrolling
 * back lowers fromCount (setInitSize) and reloads. Each message is shown by the chat row that fits
 * its type and direction (text, picture, picture with text, file, voice, video, shared page, location, card,
 * call record, system notice, ...), with the time shown when it is more than three minutes after the previous message. In edit
 * mode every row shows a checkbox; the ids of the checked messages are kept in mSelect for forward,
 * favourite, delete and revoke.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.emoji.CCPTextView;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.dao.bean.RXMessageDao;
import com.yuntongxun.plugin.im.ui.chatting.fragment.ChattingFragment;
import com.yuntongxun.plugin.im.ui.chatting.model.ChattingRowType;

import java.util.HashMap;
import java.util.LinkedHashSet;

public class ChattingListAdapter extends AbstractCursorLoader<RXMessage> {
    private static final String TAG = "RongXin.ChattingListAdapter";
    /** Messages loaded when a chat opens. */
    public static final int PAGE_SIZE = 18;
    private static final long TIME_GAP = 3 * 60 * 1000L;

    private final ListPageHost mHost;
    private final LayoutInflater mInflater;
    private final HashMap<Integer, BaseChattingRow> mRows = new HashMap<>();
    private String mRecipients;
    private long mSessionId;
    private int mTotalCount;
    /** First row of the conversation that is loaded. */
    public int fromCount;
    private int mUnreadPosition = -1;
    private boolean mEditMode;
    /** Ids of the messages checked in edit mode. */
    public final LinkedHashSet<Long> mSelect = new LinkedHashSet<>();
    /** Click listener of the rows' checkboxes in edit mode; the checkbox tag is the message id. */
    public View.OnClickListener mSelectClickListener;

    private CCPTextView.FullScreenCallback mPreviewListener;

    /**
     * What a text row's double tap opens: the full-screen text popup of the chat fragment, made
     * on first use; null when the host is not a chat fragment.
     */
    public CCPTextView.FullScreenCallback getPreviewListener() {
        if (mPreviewListener == null && mHost instanceof ChattingFragment) {
            mPreviewListener = new FullScreenTextPopup((ChattingFragment) mHost);
        }
        return mPreviewListener;
    }

    public ChattingListAdapter(Context context, ListPageHost host, String recipients) {
        super(context, new RXMessage());
        this.mHost = host;
        this.mInflater = LayoutInflater.from(context);
        this.mRecipients = recipients;
    }

    @Override
    public Object getItem(Object item, Cursor cursor) {
        RXMessage message = new RXMessage();
        message.loadFromCursor(cursor);
        return message;
    }

    @Override
    public RXMessage getItem(int position) {
        return (RXMessage) super.getItem(position);
    }

    @Override
    public void initCursor() {
        notifyChange(mRecipients, false);
    }

    /** Reloads the messages of the conversation from fromCount on. */
    @Override
    public void notifyChange(String recipients, boolean force) {
        if (!TextUtils.isEmpty(recipients)) {
            mRecipients = recipients;
        }
        mSessionId = ConversationDbManager.getInstance().queryIdBySessionId(mRecipients);
        mTotalCount = countMessages(mSessionId);
        if (fromCount < 0 || fromCount > mTotalCount) {
            fromCount = 0;
        }
        setCursor(queryMessages(mSessionId, fromCount));
    }

    /** Reloads the conversation recipients; when toLatest the window moves to the last PAGE_SIZE messages. */
    public void reload(String recipients, boolean toLatest) {
        if (toLatest) {
            mSessionId = ConversationDbManager.getInstance().queryIdBySessionId(recipients);
            fromCount = Math.max(0, countMessages(mSessionId) - PAGE_SIZE);
        }
        notifyChange(recipients, true);
    }

    /** Opens the chat at its latest messages. */
    public void loadLatest() {
        reload(mRecipients, true);
    }

    /** Loads pageSize more older messages; returns how many were added. */
    public int loadOlder(int pageSize) {
        int before = fromCount;
        setInitSize(fromCount - pageSize);
        notifyChange(mRecipients, true);
        return before - fromCount;
    }

    public void setInitSize(int from) {
        this.fromCount = Math.max(0, from);
    }

    public int getTotalCount() {
        return mTotalCount;
    }

    public void setUnreadPosition(int position) {
        this.mUnreadPosition = position;
    }

    public int getUnreadPosition() {
        return mUnreadPosition;
    }

    private int countMessages(long sessionId) {
        if (sessionId <= 0) {
            return 0;
        }
        Cursor cursor = null;
        try {
            cursor = RXMessageManager.getInstance().getDao2().getDatabase().rawQuery(
                    "SELECT COUNT(*) FROM RXMESSAGE WHERE " + RXMessageDao.Properties.Sid.columnName + " = ? AND "
                            + RXMessageDao.Properties.BoxType.columnName + " != ?",
                    new String[]{String.valueOf(sessionId), String.valueOf(ECMessage.Direction.DRAFT.ordinal())});
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    private Cursor queryMessages(long sessionId, int from) {
        return RXMessageManager.getInstance().getDao2().getDatabase().rawQuery(
                "SELECT * FROM RXMESSAGE WHERE " + RXMessageDao.Properties.Sid.columnName + " = ? AND "
                        + RXMessageDao.Properties.BoxType.columnName + " != ? ORDER BY "
                        + RXMessageDao.Properties.CreatedTime.columnName + " ASC LIMIT -1 OFFSET ?",
                new String[]{String.valueOf(sessionId), String.valueOf(ECMessage.Direction.DRAFT.ordinal()),
                        String.valueOf(from)});
    }

    // ---- edit mode ----

    public void enterEditMode() {
        mEditMode = true;
        notifyDataSetChanged();
    }

    public void exitEditMode() {
        mEditMode = false;
        mSelect.clear();
        notifyDataSetChanged();
    }

    public boolean isEditMode() {
        return mEditMode;
    }

    /** Checks the message, or unchecks it when it was checked. */
    public void selectItem(Long id) {
        if (id == null) {
            return;
        }
        if (!mSelect.remove(id)) {
            mSelect.add(id);
        }
        notifyDataSetChanged();
    }

    public void clearSelection() {
        mSelect.clear();
        mEditMode = false;
        notifyDataSetChanged();
    }

    // ---- rows ----

    /** Row type id of the message, from ChattingRowType. */
    public static int rowTypeOf(RXMessage message) {
        boolean send = message.getDirection() == ECMessage.Direction.SEND;
        if (message.isRevocation() || message.getType() == ECMessage.Type.CMD) {
            return ChattingRowType.CHATTING_SYSTEM.getId();
        }
        if (message.isCallMsg()) {
            // A call record: how the call ended (or how long it took); a tap shows the call log.
            return send ? ChattingRowType.VOIP_VIDEO_CALL_ROW_TRANSMIT.getId() : ChattingRowType.VOIP_VIDEO_CALL_ROW_RECEIVED.getId();
        }
        UserData.messagType kind = message.getMessageType();
        if (kind == UserData.messagType.PersonalCardMsg || kind == UserData.messagType.PublicCardMsg) {
            return send ? ChattingRowType.CARD_ROW_TRANSMIT.getId() : ChattingRowType.CARD_ROW_RECEIVED.getId();
        }
        switch (message.getType()) {
            case IMAGE:
                if (kind == UserData.messagType.RICH_IMAGE) {
                    // a picture with its text (Rich_text)
                    return send ? ChattingRowType.Rich_IMAGE_ROW_TRANSMIT.getId() : ChattingRowType.Rich_IMAGE_ROW_RECEIVED.getId();
                }
                return send ? ChattingRowType.IMAGE_ROW_TRANSMIT.getId() : ChattingRowType.IMAGE_ROW_RECEIVED.getId();
            case FILE:
                return send ? ChattingRowType.FILE_ROW_TRANSMIT.getId() : ChattingRowType.FILE_ROW_RECEIVED.getId();
            case VOICE:
                return send ? ChattingRowType.VOICE_ROW_TRANSMIT.getId() : ChattingRowType.VOICE_ROW_RECEIVED.getId();
            case LOCATION:
                return send ? ChattingRowType.LOCATION_ROW_TRANSMIT.getId() : ChattingRowType.LOCATION_ROW_RECEIVED.getId();
            case VIDEO:
                return send ? ChattingRowType.SIGHT_ROW_TRANSMIT.getId() : ChattingRowType.SIGHT_ROW_RECEIVED.getId();
            case RICH_TEXT:
                return send ? ChattingRowType.SHARE_ROW_TRANSMIT.getId() : ChattingRowType.SHARE_ROW_RECEIVED.getId();
            default:
                return send ? ChattingRowType.DESCRIPTION_ROW_TRANSMIT.getId() : ChattingRowType.DESCRIPTION_ROW_RECEIVED.getId();
        }
    }

    /**
     * The row that shows messages of rowType. Types without a row of their own are shown as text
     * (the message summary) in the direction's text row.
     */
    private BaseChattingRow rowFor(int rowType) {
        BaseChattingRow row = mRows.get(rowType);
        if (row != null) {
            return row;
        }
        row = newRow(rowType);
        mRows.put(rowType, row);
        return row;
    }

    /** A new row for messages of rowType (the message history list shows the same rows). */
    static BaseChattingRow newRow(int rowType) {
        BaseChattingRow row;
        if (rowType == ChattingRowType.CHATTING_SYSTEM.getId()) {
            row = new ChattingSystemRow(rowType);
        } else if (rowType == ChattingRowType.IMAGE_ROW_RECEIVED.getId()) {
            row = new ChattingRowAdapter(rowType, 4);
        } else if (rowType == ChattingRowType.FILE_ROW_TRANSMIT.getId()) {
            row = new FileTransmitRow(rowType);
        } else if (rowType == ChattingRowType.VOICE_ROW_TRANSMIT.getId()) {
            row = new VoiceTransmitRow(rowType);
        } else if (rowType == ChattingRowType.LOCATION_ROW_TRANSMIT.getId()
                || rowType == ChattingRowType.LOCATION_ROW_RECEIVED.getId()) {
            row = new LocationTransmitRow(rowType);
        } else if (rowType == ChattingRowType.VOIP_VIDEO_CALL_ROW_TRANSMIT.getId()) {
            row = new NotifyChattingRow(rowType);
        } else if (rowType == ChattingRowType.VOIP_VIDEO_CALL_ROW_RECEIVED.getId()) {
            row = new NotifyFromRow(rowType);
        } else if (rowType == ChattingRowType.Rich_IMAGE_ROW_RECEIVED.getId()
                || rowType == ChattingRowType.Rich_IMAGE_ROW_TRANSMIT.getId()) {
            row = new ChattingRichImageRow(rowType);
        } else if (rowType == ChattingRowType.CARD_ROW_RECEIVED.getId()
                || rowType == ChattingRowType.CARD_ROW_TRANSMIT.getId()) {
            row = new PersonalCardRow(rowType);
        } else if (rowType == ChattingRowType.SIGHT_ROW_RECEIVED.getId()
                || rowType == ChattingRowType.SIGHT_ROW_TRANSMIT.getId()) {
            row = new VideoMessageRow(rowType);
        } else if (rowType == ChattingRowType.SHARE_ROW_RECEIVED.getId()
                || rowType == ChattingRowType.SHARE_ROW_TRANSMIT.getId()) {
            row = new AppMsgRow(rowType);
        } else if (rowType == ChattingRowType.DESCRIPTION_ROW_TRANSMIT.getId()
                || rowType == ChattingRowType.IMAGE_ROW_TRANSMIT.getId()) {
            row = new TransmitDescriptionRow(ChattingRowType.DESCRIPTION_ROW_TRANSMIT.getId());
        } else {
            row = new ChattingRowAdapter(ChattingRowType.DESCRIPTION_ROW_RECEIVED.getId(), 2);
        }
        return row;
    }

    @Override
    public int getViewTypeCount() {
        return ChattingRowType.values().length + 1;
    }

    @Override
    public int getItemViewType(int position) {
        RXMessage message = getItem(position);
        return message == null ? 0 : rowTypeOf(message);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RXMessage message = getItem(position);
        BaseChattingRow row = rowFor(message == null ? 0 : rowTypeOf(message));
        View view = row.createView(mInflater, convertView);
        ChattingViewHolder holder = (ChattingViewHolder) view.getTag();
        if (message == null || holder == null) {
            return view;
        }
        bindTime(holder, message, position);
        bindCheckBox(holder, message);
        boolean group = mRecipients != null && mRecipients.toLowerCase().startsWith("g");
        row.bindRowExtras(mHost, holder, message, position, group);
        return view;
    }

    private void bindTime(ChattingViewHolder holder, RXMessage message, int position) {
        if (holder.chattingTime == null) {
            return;
        }
        long time = message.getCreatedTime() > 0 ? message.getCreatedTime() : message.getServerTime();
        RXMessage previous = position > 0 ? getItem(position - 1) : null;
        long previousTime = previous == null ? 0
                : (previous.getCreatedTime() > 0 ? previous.getCreatedTime() : previous.getServerTime());
        if (previous == null || time - previousTime > TIME_GAP) {
            holder.chattingTime.setVisibility(View.VISIBLE);
            holder.chattingTime.setText(DateFormat.format("yyyy-MM-dd HH:mm", time));
        } else {
            holder.chattingTime.setVisibility(View.GONE);
        }
    }

    private void bindCheckBox(ChattingViewHolder holder, RXMessage message) {
        if (holder.checkBox == null) {
            return;
        }
        if (!mEditMode) {
            holder.checkBox.setVisibility(View.GONE);
            if (holder.chattingMaskView != null) {
                holder.chattingMaskView.setVisibility(View.GONE);
            }
            return;
        }
        holder.checkBox.setVisibility(View.VISIBLE);
        holder.checkBox.setChecked(mSelect.contains(message.getId()));
        holder.checkBox.setTag(message.getId());
        holder.checkBox.setOnClickListener(mSelectClickListener);
        if (holder.chattingMaskView != null) {
            holder.chattingMaskView.setVisibility(View.VISIBLE);
            holder.chattingMaskView.setTag(message.getId());
            holder.chattingMaskView.setOnClickListener(mSelectClickListener);
        }
    }

    @Override
    public boolean shouldNotify(String conversationID, boolean clear) {
        return conversationID == null || conversationID.equals(mRecipients);
    }
}
