/*
 * Lists stored chat messages of type 37 in an Android list. reload runs a raw SQL query on the
 * message database, keeps a non-empty result as a merged cursor, tells the empty-state listener
 * whether anything was found and refreshes the list. getItem rebuilds each row as an EhrMessage by
 * parsing the row's user-data JSON and copying the message id, server time and read flag onto it.
 * getView binds that object into a recycled row layout. reload must run before rows are shown,
 * because the cursor starts null and getCount reports zero until then.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.database.MergeCursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessageDao;

import java.util.ArrayList;


public final class EhrMessageAdapter extends BaseAdapter {
    private Context context;

    /**
     * Cursor over the last query result. It is null until reload finds rows, and an empty reload
     * leaves it null after closing the old one, so getCount returns 0.
     */
    private Cursor mCursor;

    /**
     * Told after every reload whether the list is empty; it is cast to VisibilityListener, the
     * only type setOnEmptyListener accepts.
     */
    private OnEmptyListener onEmptyEHRMsgListener;

    public interface OnEmptyListener {
    }

    public EhrMessageAdapter(FragmentActivity context) {
        this.context = context;
    }

    public final void reload() {
        Cursor cursor;
        // The old cursor is closed before the new query, so each reload releases the previous
        // result before replacing it.
        if (mCursor != null) {
            mCursor.close();
            mCursor = null;
        }
        ArrayList arrayList = new ArrayList();
        RXMessageManager messageManager = RXMessageManager.getInstance();
        // Without a DAO session no query runs and the list is treated as empty.
        if (messageManager.getDaoSession() != null) {
            // messages whose type and user data both mark them as type 37, in id order
            String sql = SharedHelpers.appendAll(new StringBuilder("SELECT * FROM RXMESSAGE WHERE ")
                    .append(RXMessageDao.Properties.MsgTypeEx.columnName).append(" = '37'  AND ")
                    .append(RXMessageDao.Properties.UserData.columnName)
                    .append(" LIKE '%\"sMsgType\":\"37\"%'  ORDER BY RXMESSAGE."), RXMessageDao.Properties.Id.columnName,
                    " ASC;");
            cursor = ((DatabaseHolder) messageManager.getDaoSession().getDatabase()).database.rawQuery(sql, null);
        }
        else {
            cursor = null;
        }
        // A result with zero rows is not kept, so mCursor stays null and the empty branch runs.
        if (cursor != null && cursor.getCount() > 0) {
            arrayList.add(cursor);
        } else if (cursor != null) {
            cursor.close();
        }
        if (arrayList.size() > 0) {
            // The list holds at most one cursor here, so the MergeCursor wraps just that result;
            // false tells the listener there is content.
            mCursor = new MergeCursor((Cursor[]) arrayList.toArray(new Cursor[arrayList.size()]));
            OnEmptyListener onEmptyListener = onEmptyEHRMsgListener;
            if (onEmptyListener != null) {
                ((VisibilityListener) onEmptyListener).onVisibilityChanged(false);
            }
        }
        else {
            // true reports an empty list to the listener.
            OnEmptyListener onEmptyListener2 = onEmptyEHRMsgListener;
            if (onEmptyListener2 != null) {
                ((VisibilityListener) onEmptyListener2).onVisibilityChanged(true);
            }
        }
        notifyDataSetChanged();
    }

    public final void setOnEmptyListener(VisibilityListener onEmptyEHRMsgListener) {
        this.onEmptyEHRMsgListener = onEmptyEHRMsgListener;
    }

    @Override
    public final int getCount() {
        Cursor cursor = mCursor;
        if (cursor != null) {
            return cursor.getCount();
        }
        return 0;
    }

    @Override
    public final Object getItem(int position) {
        // Returns null when the position lies outside the cursor's rows.
        if (!mCursor.moveToPosition(position)) {
            return null;
        }
        EhrMessage message = new EhrMessage();
        Cursor cursor = mCursor;
        long serverTime = cursor.getLong(cursor.getColumnIndex(RXMessageDao.Properties.ServerTime.columnName));
        Cursor cursor2 = mCursor;
        String msgId = cursor2.getString(cursor2.getColumnIndex(RXMessageDao.Properties.MsgId.columnName));
        Cursor cursor3 = mCursor;
        String userData = cursor3.getString(cursor3.getColumnIndex(RXMessageDao.Properties.UserData.columnName));
        Cursor cursor4 = mCursor;
        int isRead = cursor4.getInt(cursor4.getColumnIndex(RXMessageDao.Properties.IsRead.columnName));
        // Empty user data, or JSON that fails to parse, falls back to a blank EhrMessage with no
        // id, time or read flag set.
        if (!StringUtils2.isEmpty(userData)) {
            try {
                EhrMessage ehrMessage = new JsonSerializer().parse(EhrMessage.class, userData);
                if (ehrMessage != null) {
                    ehrMessage.setMsgId(msgId);
                    ehrMessage.setTime(serverTime);
                    // setRead gets true when the IsRead column holds 0 and false for any other
                    // value.
                    ehrMessage.setRead(isRead == 0);
                }
                return ehrMessage;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return message;
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder2 viewHolder2;
        // A new row is inflated when nothing is recycled or the recycled view has no holder tag;
        // otherwise the holder stored in the tag is reused.
        if (view == null || view.getTag() == null) {
            view = View.inflate(context, R.layout.layout_housekeeper_copybyoa_item, null);
            ViewHolder2 viewHolder22 = new ViewHolder2();
            viewHolder22.llRoot = (LinearLayout) view.findViewById(R.id.ll_root_oa);
            viewHolder22.ivUnread = (ImageView) view.findViewById(R.id.unReadIcon_oa);
            viewHolder22.notifyDateTv = (TextView) view.findViewById(R.id.tv_time_oa);
            viewHolder22.tvTypeTitle = (TextView) view.findViewById(R.id.tv_typeTitle_oa);
            viewHolder22.tvTitle = (TextView) view.findViewById(R.id.tv_title_oa);
            viewHolder22.msgContentTv = (TextView) view.findViewById(R.id.msgContentTv);
            view.setTag(viewHolder22);
            viewHolder2 = viewHolder22;
        }
        else {
            viewHolder2 = (ViewHolder2) view.getTag();
        }
        EhrMessage ehrMessage = (EhrMessage) getItem(i);
        if (ehrMessage != null) {
            boolean z = false;
            // The time header shows on the first row and whenever this message is at least 180000
            // later than the one above. Times 1000 and 150000 differ by 149000, so the second row
            // hides its header.
            if (i == 0 || ehrMessage.getTime() - ((EhrMessage) getItem(i - 1)).getTime() >= 180000) {
                z = true;
            }
            viewHolder2.notifyDateTv.setText(TimeFormat.formatTime(context, ehrMessage.getTime()));
            // 0 is View.VISIBLE and 8 is View.GONE, so a hidden header takes up no space.
            viewHolder2.notifyDateTv.setVisibility(z ? View.VISIBLE : View.GONE);
            viewHolder2.tvTypeTitle.setText(context.getString(R.string.im_ehr_str));
            viewHolder2.tvTitle.setText(ehrMessage.getRequestName());
            // The unread dot is 4 (View.INVISIBLE) for read messages, which keeps its space, and 0
            // (View.VISIBLE) otherwise.
            viewHolder2.ivUnread.setVisibility(ehrMessage.isRead() ? View.INVISIBLE : View.VISIBLE);
            viewHolder2.msgContentTv.setText(ehrMessage.getCreateDateTime());
        }
        return view;
    }

    /**
     * Holds the row's child views in the row's tag, so getView looks them up only once per
     * inflated row.
     */
    public static class ViewHolder2 {
        ImageView ivUnread;
        LinearLayout llRoot;
        TextView msgContentTv;
        TextView notifyDateTv;
        TextView tvTitle;
        TextView tvTypeTitle;
    }
}
