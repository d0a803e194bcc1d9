/*
 * Backs a list of notification messages stored in the RXMESSAGE table whose MsgTypeEx column
 * equals the ordinal of UserData.messagType.HouseKeeper (the value RXMessageDao stores for
 * them). refreshData runs the query on the underlying WCDB database and keeps the result in
 * one cursor that this adapter owns. It then tells an optional EmptyStateHandler whether the list
 * is empty and asks the list to redraw. getItem moves that shared cursor and turns the row's
 * UserData JSON into a NotificationRecord through HousekeeperMessageParser. getView fills a reused
 * row layout from that record, picking labels and visible rows by the record's numeric type.
 * getCount reports zero until refreshData has found rows.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.database.Cursor;
import android.database.MergeCursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.tencent.wcdb.database.SQLiteDatabase;
import com.yuntongxun.plugin.common.common.utils.UserData;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessageDao;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public final class HousekeeperMessageAdapter extends BaseAdapter {

    /**
     * Used to inflate rows and load label strings; the constructor always stores a
     * FragmentActivity here.
     */
    private Context context;
    /**
     * Optional; it is set only through setEmptyStateListener, which takes an EmptyStateHandler, so
     * the casts in refreshData hold for any value stored here.
     */
    private EmptyStateListener emptyHouseKeeperMsgListener;
    /**
     * Owned by this adapter: refreshData closes the previous cursor before replacing it. It stays
     * null when there is no session or the query matches no rows.
     */
    private Cursor mCursor;

    public HousekeeperMessageAdapter(FragmentActivity context){
        this.context = context;
    }

    /**
     * Rebuilds the data set from scratch on each call; nothing from the previous cursor is kept.
     */
    public final void refreshData() {
        // Closing first releases the old query result, so afterwards getView and getItem see
        // either the new cursor or, if nothing matches, a null cursor with a count of zero.
        if (mCursor != null) {
            mCursor.close();
            mCursor = null;
        }

        ArrayList<Cursor> cursors = new ArrayList<Cursor>();
        Cursor cursor = null;
        DaoHelper messageDatabase = RXMessageManager.getInstance();
        // Without a session no query runs, cursor stays null and the list is reported empty.
        if (messageDatabase.getDaoSession() != null) {
            // Selects every column, so row fields are later looked up by name; rows are ordered by
            // the Id column ascending, and list positions follow that order.
            String sql = CompositeHelper.appendAndBuild(new StringBuilder("SELECT * FROM RXMESSAGE WHERE ")
                    .append(RXMessageDao.Properties.MsgTypeEx.columnName).append(" = '").append(UserData.messagType.HouseKeeper.ordinal()).append("'  ORDER BY RXMESSAGE."),
                    RXMessageDao.Properties.Id.columnName, " ASC;");
            // The session's database is unwrapped from DatabaseHolder to the WCDB
            // SQLiteDatabase so that a raw SQL string can run with no bind arguments.
            cursor = ((DatabaseHolder) messageDatabase.getDaoSession().getDatabase()).database
                    .rawQuery(sql, null);
        }

        // A cursor with zero rows is not added, so that case ends the same as having no session:
        // mCursor stays null.
        if (null != cursor && cursor.getCount() > 0) {
            cursors.add(cursor);
        } else if (null != cursor) {
            cursor.close();
        }

        if (cursors.size() > 0) {
            // The list holds at most one cursor here, so the MergeCursor just wraps it; any
            // further cursors added to the list would appear one after another in list order.
            mCursor = new MergeCursor(cursors.toArray(new Cursor[cursors.size()]));

            // Tells the handler whether to show its empty state: false here, true in the branch
            // below.
            if (emptyHouseKeeperMsgListener != null) {
                ((EmptyStateHandler) emptyHouseKeeperMsgListener).onEmptyStateChanged(false);
            }

        } else {
            if (emptyHouseKeeperMsgListener != null) {
                ((EmptyStateHandler) emptyHouseKeeperMsgListener).onEmptyStateChanged(true);
            }
        }

        // Called on both paths so that the list also redraws when it has just become empty.
        notifyDataSetChanged();
    }

    /**
     * Passing null turns empty-state reporting off, since refreshData checks for null before each
     * call.
     */
    public final void setEmptyStateListener(EmptyStateHandler emptyHouseKeeperMsgListener) {
        this.emptyHouseKeeperMsgListener = emptyHouseKeeperMsgListener;
    }

    @Override
    public final int getCount() {
        // Zero before the first refreshData and whenever the latest refresh found no rows.
        return mCursor != null ? mCursor.getCount() : 0;
    }

    @Override
    public final Object getItem(int position) {
        // Each call builds a new record from the row, so a returned record stays valid after the
        // shared cursor moves to another position.
        if (mCursor.moveToPosition(position)) {
            NotificationRecord record = new NotificationRecord();
            // Columns are found by name on every call; getColumnIndex returns -1 for a column the
            // result does not have.
            long serverTime = mCursor.getLong(mCursor.getColumnIndex(RXMessageDao.Properties.ServerTime.columnName));
            String msgId = mCursor.getString(mCursor.getColumnIndex(RXMessageDao.Properties.MsgId.columnName));
            String userData = mCursor.getString(mCursor.getColumnIndex(RXMessageDao.Properties.UserData.columnName));
            int isRead = mCursor.getInt(mCursor.getColumnIndex(RXMessageDao.Properties.IsRead.columnName));
            // Empty UserData, or UserData that is not valid JSON, yields a blank
            // NotificationRecord rather than null; only a position the cursor cannot reach gives
            // null.
            if (!StringUtils.isEmpty(userData)) {
                try {
                    JSONObject js = new JSONObject(userData);
                    // The parser receives the row's message id, server time and read flag along
                    // with the JSON, and its result replaces the blank record.
                    record = HousekeeperMessageParser.parse(js, msgId, serverTime, isRead);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            return record;
        } else {
            return null;
        }
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids shift whenever refreshData changes the rows
        // before a given position.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder2 holder = null;
        // A recycled view without a ViewHolder2 tag is treated like a missing view and
        // re-inflated.
        if (convertView == null || convertView.getTag() == null) {
            // Inflated with a null parent, so the list's layout parameters are not applied to the
            // row root at inflation time.
            convertView = View.inflate(context, R.layout.layout_housekeeper_item, null);
            holder = new ViewHolder2();
            holder.llRoot = (LinearLayout) convertView.findViewById(R.id.ll_root);
            holder.ivUnread = (ImageView) convertView.findViewById(R.id.unReadIcon);
            holder.notifyDateTv = (TextView) convertView.findViewById(R.id.tv_time);
            holder.tvTypeTitle = (TextView) convertView.findViewById(R.id.tv_typeTitle);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tvData1Tip = (TextView) convertView.findViewById(R.id.tv_data1_tip);
            holder.tvData1 = (TextView) convertView.findViewById(R.id.tv_data1);
            holder.tvData2Tip = (TextView) convertView.findViewById(R.id.tv_data2_tip);
            holder.tvData2 = (TextView) convertView.findViewById(R.id.tv_data2);
            holder.rlData3 = (RelativeLayout) convertView.findViewById(R.id.rl_data3);
            holder.tvData3Tip = (TextView) convertView.findViewById(R.id.tv_data3_tip);
            holder.tvData3 = (TextView) convertView.findViewById(R.id.tv_data3);
            holder.rlData4 = (RelativeLayout) convertView.findViewById(R.id.rl_data4);
            holder.tvData4Tip = (TextView) convertView.findViewById(R.id.tv_data4_tip);
            holder.tvData4 = (TextView) convertView.findViewById(R.id.tv_data4);
            holder.rlData5 = (RelativeLayout) convertView.findViewById(R.id.rl_data5);
            holder.tvData5Tip = (TextView) convertView.findViewById(R.id.tv_data5_tip);
            holder.tvData5 = (TextView) convertView.findViewById(R.id.tv_data5);
            // Storing the holder on the view lets every later reuse skip all the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder2) convertView.getTag();
        }
        // A null record leaves the recycled row showing whatever it held before.
        NotificationRecord item = (NotificationRecord) getItem(position);
        if (item != null) {

            // Show the time only for the first item or after a gap of at least three minutes
            boolean isNeedDate = position == 0;
            // Example: a previous row at 60,000 ms and this row at 239,000 ms differ by 179,000
            // ms, which is below 180,000 (1000 * 60 * 3), so the time is hidden; at 240,000 ms it
            // shows.
            if (0 != position) {
                NotificationRecord recordLastTime = (NotificationRecord) getItem(position - 1);
                isNeedDate = item.getTime() - recordLastTime.getTime() >= 1000 * 60 * 3;
            }
            // The text is set on every bind even when it is hidden, so a recycled row never keeps
            // an older time once it becomes visible.
            holder.notifyDateTv.setText(TimeFormat.formatTime(context, item.getTime()));
            holder.notifyDateTv.setVisibility(isNeedDate ? View.VISIBLE : View.GONE);
            holder.tvTypeTitle.setText(item.getTypeTitle());
            holder.tvTitle.setText(item.getFirstData());

            // INVISIBLE rather than GONE keeps the icon's space, so read and unread rows stay
            // aligned.
            holder.ivUnread.setVisibility(item.isRead() ? View.INVISIBLE : View.VISIBLE);

            // getType is parsed as a decimal int. Each known type sets the labels for the rows it
            // uses, hides the containers of rows 3 to 5 it does not use, then copies keyword
            // values 1 to N into the matching value views.
            holder.rlData3.setVisibility(View.VISIBLE);
            holder.rlData4.setVisibility(View.VISIBLE);
            holder.rlData5.setVisibility(View.VISIBLE);
            switch (Integer.parseInt(item.getType())) {
                // Type 1, like types 2, 5, 7 and 8, uses three labelled rows and hides rows 4 and
                // 5.
                case 1:
                    holder.tvData1Tip.setText(context.getString(R.string.str_housekeeper_machine_no));
                    holder.tvData2Tip.setText(context.getString(R.string.str_housekeeper_address));
                    holder.tvData3Tip.setText(context.getString(R.string.str_housekeeper_machine_state));
                    holder.rlData4.setVisibility(View.GONE);
                    holder.rlData5.setVisibility(View.GONE);
                    holder.tvData1.setText(item.getKeyWord1Data());
                    holder.tvData2.setText(item.getKeyWord2Data());
                    holder.tvData3.setText(item.getKeyWord3Data());
                    break;
                case 2:
                    holder.tvData1Tip.setText(context.getString(R.string.str_housekeeper_name));
                    holder.tvData2Tip.setText(context.getString(R.string.str_housekeeper_time));
                    holder.tvData3Tip.setText(context.getString(R.string.str_housekeeper_state));
                    holder.rlData4.setVisibility(View.GONE);
                    holder.rlData5.setVisibility(View.GONE);
                    holder.tvData1.setText(item.getKeyWord1Data());
                    holder.tvData2.setText(item.getKeyWord2Data());
                    holder.tvData3.setText(item.getKeyWord3Data());
                    break;
                // Types 3, 4 and 10 show only two rows, so row 3 is hidden along with rows 4 and 5
                // and keyword 3 is never read.
                case 3:
                    holder.tvData1Tip.setText(context.getString(R.string.str_housekeeper_logintime));
                    holder.tvData2Tip.setText(context.getString(R.string.str_housekeeper_loginip));
                    holder.rlData3.setVisibility(View.GONE);
                    holder.rlData4.setVisibility(View.GONE);
                    holder.rlData5.setVisibility(View.GONE);
                    holder.tvData1.setText(item.getKeyWord1Data());
                    holder.tvData2.setText(item.getKeyWord2Data());
                    break;
                case 4:
                    holder.tvData1Tip.setText(context.getString(R.string.str_housekeeper_employeename));
                    holder.tvData2Tip.setText(context.getString(R.string.str_housekeeper_month));
                    holder.rlData3.setVisibility(View.GONE);
                    holder.rlData4.setVisibility(View.GONE);
                    holder.rlData5.setVisibility(View.GONE);
                    holder.tvData1.setText(item.getKeyWord1Data());
                    holder.tvData2.setText(item.getKeyWord2Data());
                    break;
                case 5:
                    holder.tvData1Tip.setText(context.getString(R.string.str_housekeeper_shenqing));
                    holder.tvData2Tip.setText(context.getString(R.string.str_housekeeper_shenqing_dep));
                    holder.tvData3Tip.setText(context.getString(R.string.str_housekeeper_id));
                    holder.rlData4.setVisibility(View.GONE);
                    holder.rlData5.setVisibility(View.GONE);
                    holder.tvData1.setText(item.getKeyWord1Data());
                    holder.tvData2.setText(item.getKeyWord2Data());
                    holder.tvData3.setText(item.getKeyWord3Data());
                    break;
                // Types 6, 9 and 12 use four rows and hide only row 5.
                case 6:
                    holder.tvData1Tip.setText(context.getString(R.string.str_housekeeper_msg_type));
                    holder.tvData2Tip.setText(context.getString(R.string.str_housekeeper_notiy_user));
                    holder.tvData3Tip.setText(context.getString(R.string.str_housekeeper_notiy_content));
                    holder.tvData4Tip.setText(context.getString(R.string.str_housekeeper_notiy_time));
                    holder.rlData5.setVisibility(View.GONE);
                    holder.tvData1.setText(item.getKeyWord1Data());
                    holder.tvData2.setText(item.getKeyWord2Data());
                    holder.tvData3.setText(item.getKeyWord3Data());
                    holder.tvData4.setText(item.getKeyWord4Data());
                    break;
                case 7:
                    holder.tvData1Tip.setText(context.getString(R.string.str_housekeeper_theme));
                    holder.tvData2Tip.setText(context.getString(R.string.str_housekeeper_shenqing));
                    holder.tvData3Tip.setText(context.getString(R.string.str_housekeeper_shenqing_time));
                    holder.rlData4.setVisibility(View.GONE);
                    holder.rlData5.setVisibility(View.GONE);
                    holder.tvData1.setText(item.getKeyWord1Data());
                    holder.tvData2.setText(item.getKeyWord2Data());
                    holder.tvData3.setText(item.getKeyWord3Data());
                    break;
                case 8:
                    holder.tvData1Tip.setText(context.getString(R.string.str_housekeeper_handle_time));
                    holder.tvData2Tip.setText(context.getString(R.string.str_housekeeper_loginstate));
                    holder.tvData3Tip.setText(context.getString(R.string.str_housekeeper_loginweb));
                    holder.rlData4.setVisibility(View.GONE);
                    holder.rlData5.setVisibility(View.GONE);
                    holder.tvData1.setText(item.getKeyWord1Data());
                    holder.tvData2.setText(item.getKeyWord2Data());
                    holder.tvData3.setText(item.getKeyWord3Data());
                    break;
                case 9:
                    holder.tvData1Tip.setText(context.getString(R.string.str_housekeeper_work_name));
                    holder.tvData2Tip.setText(context.getString(R.string.str_housekeeper_faqi));
                    holder.tvData3Tip.setText(context.getString(R.string.str_housekeeper_workcontent));
                    holder.tvData4Tip.setText(context.getString(R.string.str_housekeeper_finishtime));
                    holder.rlData5.setVisibility(View.GONE);
                    holder.tvData1.setText(item.getKeyWord1Data());
                    holder.tvData2.setText(item.getKeyWord2Data());
                    holder.tvData3.setText(item.getKeyWord3Data());
                    holder.tvData4.setText(item.getKeyWord4Data());
                    break;
                case 10:
                    holder.tvData1Tip.setText(context.getString(R.string.str_housekeeper_exctime));
                    holder.tvData2Tip.setText(context.getString(R.string.str_housekeeper_excinfo));
                    holder.rlData3.setVisibility(View.GONE);
                    holder.rlData4.setVisibility(View.GONE);
                    holder.rlData5.setVisibility(View.GONE);
                    holder.tvData1.setText(item.getKeyWord1Data());
                    holder.tvData2.setText(item.getKeyWord2Data());
                    break;
                // Type 11 is the only type that fills all five rows and hides none.
                case 11:
                    holder.tvData1Tip.setText(context.getString(R.string.str_housekeeper_system));
                    holder.tvData2Tip.setText(context.getString(R.string.str_housekeeper_yewu));
                    holder.tvData3Tip.setText(context.getString(R.string.str_housekeeper_item));
                    holder.tvData4Tip.setText(context.getString(R.string.str_housekeeper_shenqing));
                    holder.tvData5Tip.setText(context.getString(R.string.str_housekeeper_huanjie));
                    holder.tvData1.setText(item.getKeyWord1Data());
                    holder.tvData2.setText(item.getKeyWord2Data());
                    holder.tvData3.setText(item.getKeyWord3Data());
                    holder.tvData4.setText(item.getKeyWord4Data());
                    holder.tvData5.setText(item.getKeyWord5Data());
                    break;
                case 12:
                    holder.tvData1Tip.setText(context.getString(R.string.str_housekeeper_workname));
                    holder.tvData2Tip.setText(context.getString(R.string.str_housekeeper_prople));
                    holder.tvData3Tip.setText(context.getString(R.string.str_housekeeper_worktime));
                    holder.tvData4Tip.setText(context.getString(R.string.str_housekeeper_work_address));
                    holder.rlData5.setVisibility(View.GONE);
                    holder.tvData1.setText(item.getKeyWord1Data());
                    holder.tvData2.setText(item.getKeyWord2Data());
                    holder.tvData3.setText(item.getKeyWord3Data());
                    holder.tvData4.setText(item.getKeyWord4Data());
                    break;
                // An unknown type leaves labels and values as the recycled view had them; rows 3
                // to 5 stay shown.
                default:
                    break;
            }
        }
        return convertView;
    }

    /**
     * Caches a row's child views after a single lookup. rlData3 to rlData5 are the containers
     * hidden per type, while rows 1 and 2 have no container field and are never hidden here.
     */
    public static class ViewHolder2 {
        LinearLayout llRoot;
        ImageView ivUnread;
        TextView notifyDateTv;
        TextView tvTypeTitle;
        TextView tvTitle;
        TextView tvData1Tip;
        TextView tvData1;
        TextView tvData2Tip;
        TextView tvData2;
        RelativeLayout rlData3;
        TextView tvData3Tip;
        TextView tvData3;
        RelativeLayout rlData4;
        TextView tvData4Tip;
        TextView tvData4;
        RelativeLayout rlData5;
        TextView tvData5Tip;
        TextView tvData5;
    }

    /**
     * Declares no methods; refreshData reaches its callback by casting to EmptyStateHandler.
     */
    public interface EmptyStateListener {
    }
}
