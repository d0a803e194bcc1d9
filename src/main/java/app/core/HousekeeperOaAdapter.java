/*
 * Lists the stored messages whose MsgTypeEx column is the OA type's ordinal as rows of OA notifications, oldest
 * first. reloadCursor owns the only cursor: it closes the previous one, runs a raw SQL query
 * through the WCDB database behind the DAO, and keeps the result only when it has rows. It then
 * reports through the listener whether the list is empty and refreshes the list. getItem turns the
 * row at a position into an OaMsgDomain. It parses the row's UserData JSON and adds the message
 * id, server time and read flag. getView binds that object to a recycled row. getCount stays 0
 * until reloadCursor has produced a cursor.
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

import com.tencent.wcdb.database.SQLiteDatabase;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessageDao;

import java.util.ArrayList;

public final class HousekeeperOaAdapter extends BaseAdapter {
    private Context context;
    private Cursor mCursor;
    /**
     * Declared as the empty marker interface, but the setter only accepts a VisibilityCallback and
     * reloadCursor casts to it before calling onEmpty.
     */
    private OnEmptyOaMsgListener onEmptyOAMsgListener;

    public interface OnEmptyOaMsgListener {
    }

    /**
     * Holds the child views of one row so a recycled row skips findViewById; it is stored as the
     * row view's tag.
     */
    public static class ViewHolder2 {
        ImageView ivUnread;
        LinearLayout llRoot;
        TextView msgContentTv;
        TextView notifyDateTv;
        TextView tvTitle;
        TextView tvTypeTitle;
    }

    public HousekeeperOaAdapter(FragmentActivity fragmentActivity) {
        this.context = fragmentActivity;
    }

    /**
     * Call again whenever the message table changes; the adapter never re-queries on its own.
     */
    public final void reloadCursor() {
        Cursor query;
        // The old cursor is closed and cleared first, so if the query below yields nothing,
        // mCursor stays null and getCount returns 0.
        Cursor cursor = this.mCursor;
        if (cursor != null) {
            cursor.close();
            this.mCursor = null;
        }
        ArrayList arrayList = new ArrayList();
        DaoHelper rXMessageManager = RXMessageManager.getInstance();
        // With no DAO the query is skipped and the adapter reports itself empty.
        if (rXMessageManager.getDao2() != null) {
            StringBuffer stringBuffer = new StringBuffer();
            stringBuffer.append("SELECT * FROM RXMESSAGE WHERE ");
            // Matches rows whose MsgTypeEx is the OA type's ordinal (what RXMessageDao stores for
            // OA messages), sorted by Id ascending so the oldest message
            // is at position 0.
            stringBuffer.append(RXMessageDao.Properties.MsgTypeEx.columnName).append(" = '").append(UserData.messagType.TYPE_OA.ordinal()).append("' ");
            stringBuffer.append(" ORDER BY RXMESSAGE.");
            stringBuffer.append(RXMessageDao.Properties.Id.columnName).append(" ASC;");
            String sql = stringBuffer.toString();
            // The DAO's database is unwrapped to the WCDB SQLiteDatabase so the hand-built SQL can
            // run via rawQuery with no bind arguments.
            query = ((DatabaseHolder) rXMessageManager.getDao2().getDatabase()).database.rawQuery(sql, null);
        } else {
            query = null;
        }
        // A cursor with zero rows is not kept, so an empty result takes the same path as a missing
        // DAO.
        if (query != null && query.getCount() > 0) {
            arrayList.add(query);
        } else if (query != null) {
            query.close();
        }
        if (arrayList.size() > 0) {
            // The list holds at most one cursor here, so the MergeCursor exposes exactly that
            // query's rows.
            this.mCursor = new MergeCursor((Cursor[]) arrayList.toArray(new Cursor[arrayList.size()]));
            OnEmptyOaMsgListener onEmptyOaMsgListener = this.onEmptyOAMsgListener;
            if (onEmptyOaMsgListener != null) {
                ((VisibilityCallback) onEmptyOaMsgListener).onVisibilityChanged(false);
            }
        } else {
            OnEmptyOaMsgListener onEmptyOaMsgListener2 = this.onEmptyOAMsgListener;
            if (onEmptyOaMsgListener2 != null) {
                ((VisibilityCallback) onEmptyOaMsgListener2).onVisibilityChanged(true);
            }
        }
        // Runs in both branches, so the list also redraws when it has just become empty.
        notifyDataSetChanged();
    }

    public final void setOnEmptyOAMsgListener(VisibilityCallback onEmptyOaMsgListener) {
        this.onEmptyOAMsgListener = onEmptyOaMsgListener;
    }

    @Override
    public final int getCount() {
        Cursor cursor = this.mCursor;
        return cursor != null ? cursor.getCount() : 0;
    }

    /**
     * Returns null if the position cannot be reached, a blank OaMsgDomain if UserData is empty or
     * fails to parse, and otherwise the parsed object with metadata added.
     */
    @Override
    public final Object getItem(int position) {
        OaMsgDomain oaMsgDomain;
        if (this.mCursor.moveToPosition(position)) {
            OaMsgDomain emptyDomain = new OaMsgDomain();
            Cursor cursor = this.mCursor;
            long serverTime = cursor.getLong(cursor.getColumnIndex(RXMessageDao.Properties.ServerTime.columnName));
            Cursor cursor2 = this.mCursor;
            String msgId = cursor2.getString(cursor2.getColumnIndex(RXMessageDao.Properties.MsgId.columnName));
            Cursor cursor3 = this.mCursor;
            String userData = cursor3.getString(cursor3.getColumnIndex(RXMessageDao.Properties.UserData.columnName));
            Cursor cursor4 = this.mCursor;
            int isRead = cursor4.getInt(cursor4.getColumnIndex(RXMessageDao.Properties.IsRead.columnName));
            if (!StringUtils2.isEmpty(userData)) {
                try {
                    oaMsgDomain = new JsonSerializer().fromJson(OaMsgDomain.class, userData);
                    // If fromJson returns null, that null is what this method returns.
                    if (oaMsgDomain != null) {
                        oaMsgDomain.setMsgId(msgId);
                        oaMsgDomain.setTime(serverTime);
                        // setRead receives true when the IsRead column holds 0.
                        oaMsgDomain.setRead(isRead == 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    oaMsgDomain = emptyDomain;
                }
                return oaMsgDomain;
            }
            return emptyDomain;
        }
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder2 viewHolder;
        // A recycled view without a holder tag is treated like a fresh one and inflated again.
        if (view == null || view.getTag() == null) {
            view = View.inflate(this.context, R.layout.layout_housekeeper_copybyoa_item, null);
            viewHolder = new ViewHolder2();
            viewHolder.llRoot = (LinearLayout) view.findViewById(R.id.ll_root_oa);
            viewHolder.ivUnread = (ImageView) view.findViewById(R.id.unReadIcon_oa);
            viewHolder.notifyDateTv = (TextView) view.findViewById(R.id.tv_time_oa);
            viewHolder.tvTypeTitle = (TextView) view.findViewById(R.id.tv_typeTitle_oa);
            viewHolder.tvTitle = (TextView) view.findViewById(R.id.tv_title_oa);
            viewHolder.msgContentTv = (TextView) view.findViewById(R.id.msgContentTv);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder2) view.getTag();
        }
        // Each bind re-reads the row and parses its JSON again; nothing is cached between calls.
        OaMsgDomain oaMsgDomain = (OaMsgDomain) getItem(position);
        if (oaMsgDomain != null) {
            // The time is shown on the first item and after a gap of at least three minutes.
            boolean z = true;
            // Example: previous item at 1,000,000 and this one at 1,100,000 gives a gap of 100,000
            // < 180,000, so the time is hidden; at 1,200,000 the gap is 200,000 and it is shown.
            boolean z2 = position == 0;
            if (position != 0) {
                if (oaMsgDomain.getTime() - ((OaMsgDomain) getItem(position - 1)).getTime() < 180000) {
                    z = z2;
                }
            } else {
                z = z2;
            }
            viewHolder.notifyDateTv.setText(TimeFormat.formatTime(this.context, oaMsgDomain.getTime()));
            viewHolder.notifyDateTv.setVisibility(z ? View.VISIBLE : View.GONE);
            viewHolder.tvTypeTitle.setText(oaMsgDomain.msgTitle);
            viewHolder.tvTitle.setText(oaMsgDomain.msgAlertTitle);
            // INVISIBLE rather than GONE keeps the icon's space, so read and unread rows keep the
            // same layout.
            viewHolder.ivUnread.setVisibility(oaMsgDomain.isRead() ? View.INVISIBLE : View.VISIBLE);
            viewHolder.msgContentTv.setText(oaMsgDomain.msgContent);
        }
        return view;
    }
}
