/*
 * The CRM notice list (HousekeeperFragment3): the stored messages of type 51 whose user data
 * carries sMsgType "51", oldest first. A CRM notice has the shape of the other third-app notices
 * (EhrMessage: request name, creation time, app link), and a row shows it like the EHR list does:
 * a time header after a gap of three minutes, the CRM label, the request name, the creation time
 * and an unread dot. After each reload the loading listener hears whether the list is empty.
 */
package app.core;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessageDao;

public final class HousekeeperAdapter extends BaseAdapter implements LoadingStateNotifier {
    private final Context context;
    private Cursor mCursor;
    private LoadingStateNotifier.Listener loadingListener;

    public HousekeeperAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void setLoadingListener(LoadingStateNotifier.Listener listener) {
        this.loadingListener = listener;
    }

    public final void reload() {
        if (mCursor != null) {
            mCursor.close();
            mCursor = null;
        }
        RXMessageManager messageManager = RXMessageManager.getInstance();
        if (messageManager.getDaoSession() != null) {
            String sql = SharedHelpers.appendAll(new StringBuilder("SELECT * FROM RXMESSAGE WHERE ")
                    .append(RXMessageDao.Properties.MsgTypeEx.columnName).append(" = '51'  AND ")
                    .append(RXMessageDao.Properties.UserData.columnName)
                    .append(" LIKE '%\"sMsgType\":\"51\"%'  ORDER BY RXMESSAGE."), RXMessageDao.Properties.Id.columnName,
                    " ASC;");
            Cursor cursor = ((DatabaseHolder) messageManager.getDaoSession().getDatabase()).database.rawQuery(sql, null);
            if (cursor != null && cursor.getCount() > 0) {
                mCursor = cursor;
            } else if (cursor != null) {
                cursor.close();
            }
        }
        if (loadingListener != null) {
            loadingListener.setVisible(mCursor == null);
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getCount() {
        return mCursor != null ? mCursor.getCount() : 0;
    }

    @Override
    public final Object getItem(int position) {
        if (mCursor == null || !mCursor.moveToPosition(position)) {
            return null;
        }
        long time = mCursor.getLong(mCursor.getColumnIndex(RXMessageDao.Properties.ServerTime.columnName));
        String msgId = mCursor.getString(mCursor.getColumnIndex(RXMessageDao.Properties.MsgId.columnName));
        String userData = mCursor.getString(mCursor.getColumnIndex(RXMessageDao.Properties.UserData.columnName));
        int isRead = mCursor.getInt(mCursor.getColumnIndex(RXMessageDao.Properties.IsRead.columnName));
        EhrMessage message = null;
        if (!StringUtils2.isEmpty(userData)) {
            try {
                message = new JsonSerializer().parse(EhrMessage.class, userData);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (message == null) {
            message = new EhrMessage();
        }
        message.setMsgId(msgId);
        message.setTime(time);
        message.setRead(isRead == 0);
        return message;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        RowHolder holder;
        if (view == null || view.getTag() == null) {
            view = View.inflate(context, R.layout.layout_housekeeper_copybyoa_item, null);
            holder = new RowHolder();
            holder.ivUnread = (ImageView) view.findViewById(R.id.unReadIcon_oa);
            holder.notifyDateTv = (TextView) view.findViewById(R.id.tv_time_oa);
            holder.tvTypeTitle = (TextView) view.findViewById(R.id.tv_typeTitle_oa);
            holder.tvTitle = (TextView) view.findViewById(R.id.tv_title_oa);
            holder.msgContentTv = (TextView) view.findViewById(R.id.msgContentTv);
            view.setTag(holder);
        } else {
            holder = (RowHolder) view.getTag();
        }
        EhrMessage message = (EhrMessage) getItem(position);
        if (message != null) {
            EhrMessage previous = position > 0 ? (EhrMessage) getItem(position - 1) : null;
            boolean showTime = previous == null || message.getTime() - previous.getTime() >= 180000;
            holder.notifyDateTv.setText(TimeFormat.formatTime(context, message.getTime()));
            holder.notifyDateTv.setVisibility(showTime ? View.VISIBLE : View.GONE);
            holder.tvTypeTitle.setText(context.getString(R.string.im_crm_str));
            holder.tvTitle.setText(message.getRequestName());
            holder.ivUnread.setVisibility(message.isRead() ? View.INVISIBLE : View.VISIBLE);
            holder.msgContentTv.setText(message.getCreateDateTime());
        }
        return view;
    }

    static final class RowHolder {
        ImageView ivUnread;
        TextView notifyDateTv;
        TextView tvTypeTitle;
        TextView tvTitle;
        TextView msgContentTv;
    }
}
