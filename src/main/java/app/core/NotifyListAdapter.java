/*
 * Feeds a RecyclerView that shows one header row at position 0, then one row per RXMessage in
 * datas. The header is a loading view whose visibility follows getMode(). Each message row turns
 * the message's user data into a NotifyInfo and fills its text only when sessionId passes
 * isRxNotify. Row clicks are reported with one subtracted from the adapter position, so listeners
 * get indices into datas. Audio state changes on an rx route post empty message 0 to the Handler
 * the activity passed in.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.im.ui.notify.MsgNotifyListActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class NotifyListAdapter extends BaseRecyclerAdapter<RXMessage, RecyclerView.ViewHolder> implements AudioStateListener {
    private static final String TAG = NotifyListAdapter.class.getSimpleName();
    private String sessionId;
    private Context mContext;
    private Handler mHandler;
    /**
     * A single minute-precision formatter, reused for both the server time and the notify creation
     * time of every row.
     */
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    public NotifyListAdapter(MsgNotifyListActivity activity, String sessionId,
                             Handler handler) {
        this.mContext = activity;
        this.sessionId = sessionId;
        this.mHandler = handler;
    }

    @Override
    public void onAudioStateChanged(String route, boolean usable) {
        // Only routes that AppNotifyHelper treats as rx notify reach the handler; what message 0
        // then does is up to the handler's owner.
        boolean isRx = AppNotifyHelper.getInstance().isRxNotify(route);
        if (isRx) {
            mHandler.sendEmptyMessage(0);
        }
    }


    @Override
    public int getItemCount()  {
        // One extra slot for the header, so an empty datas still yields a count of 1 and the
        // loading/empty row can show.
        return datas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Type -1 marks the header and every other position is type 1; onCreateViewHolder switches
        // on these two values.
        return position == 0 ? -1 : 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holderOld, int position) {
        if (position == 0) {
            LoadingViewHolder holder = (LoadingViewHolder) holderOld;
            // Mode 1 shows the loading layout; modes 0 and 2 collapse the whole header. Any other
            // mode leaves a recycled holder's visibility as it was.
            switch (getMode()) {
                case 1:
                    holder.itemView.setVisibility(View.VISIBLE);
                    holder.rootLayout.setVisibility(View.VISIBLE);
                    holder.loadingLayout.setVisibility(View.VISIBLE);
                    holder.emptyLayout.setVisibility(View.GONE);
                    break;
                case 0:
                case 2:
                    holder.itemView.setVisibility(View.GONE);
                    holder.rootLayout.setVisibility(View.GONE);
                    holder.loadingLayout.setVisibility(View.GONE);
                    holder.emptyLayout.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            return;
        }

        NotifyViewHolder holder = (NotifyViewHolder) holderOld;

        // Row positions are shifted by the header, so position 1 maps to datas index 0.
        RXMessage message = datas.get(position - 1);
        AppNotifyHelper appHelper = AppNotifyHelper.getInstance();

        NotifyInfo notifyInfo = appHelper.parseNotifyInfo(message.getUserData());
        // If the user data can't be parsed, binding stops and a recycled holder keeps the text of
        // the message it last showed.
        if (notifyInfo == null) {
            return;
        }
        AppNotifyHelper appHelper2 = AppNotifyHelper.getInstance();
        // Only rx notify sessions fill in the views; for other sessions the holder is left
        // untouched.
        if (appHelper2.isRxNotify(sessionId)) {
            holder.txtMsgTime.setText(DateUtils2.formatDate(message.getServerTime(), sdf));
            holder.txtTitleTv.setText(notifyInfo.getContTitle());
            StringBuffer buffer = new StringBuffer();
            String summaryListJsonString = notifyInfo.getSummaryList();
            ArrayList<SummaryItem> summaryItems = new ArrayList<>();
            if (summaryListJsonString != null) {
                try {
                    // Each array element must have string fields "property" and "text". A missing
                    // field throws JSONException and ends the loop, but items added before it stay
                    // in summaryItems and are still shown.
                    JSONArray itemsArray = new JSONArray(summaryListJsonString);
                    for(int i=0;i<itemsArray.length();i++){
                        JSONObject itemJSONObject = itemsArray.getJSONObject(i);
                        SummaryItem summaryItem = new SummaryItem();
                        summaryItem.setProperty(itemJSONObject.getString("property"));
                        summaryItem.setText(itemJSONObject.getString("text"));
                        summaryItems.add(summaryItem);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Each item becomes property and text, each followed by a blank line. For example,
            // [{"property":"A","text":"B"}] gives "A\n\nB\n\n".
            for (SummaryItem item : summaryItems) {
                buffer.append(item.getProperty());
                buffer.append("\n\n");
                buffer.append(item.getText());
                buffer.append("\n\n");
            }
            holder.txtContent.setText(buffer.toString());
            holder.txtQmsInfo.setText(DateUtils2.formatDate(notifyInfo.getCreateTime(), sdf));
            holder.txtQmsInfo.setVisibility(View.VISIBLE);

        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LogHelper.logIntMessage(viewType, "[onCreateViewHolder] viewType ", TAG);
        // Header type: inflates the shared load-more layout and wraps it in a LoadingViewHolder,
        // which the bind step casts back for position 0.
        if (viewType == -1) {
            View itemView = LayoutInflater.from(mContext).inflate(com.yuntongxun.plugin.common.R.layout.ytx_load_more_view, parent, false);
            return new LoadingViewHolder(itemView);
        }
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.ytx_notify_list_item, parent, false);
        return new NotifyViewHolder(itemView);

    }

    public final class NotifyViewHolder extends RecyclerView.ViewHolder {
        public TextView txtMsgTime;
        public TextView txtTitleTv;
        public TextView txtContent;
        public TextView txtQmsInfo;
        public TextView txtTopTitle;

        public NotifyViewHolder(View itemView) {
            super(itemView);
            this.txtMsgTime = (TextView) itemView.findViewById(R.id.notify_msg_time);
            this.txtTitleTv = (TextView) itemView.findViewById(R.id.ytx_notify_title_tv);
            this.txtContent = (TextView) itemView.findViewById(R.id.ytx_notify_content);
            this.txtQmsInfo = (TextView) itemView.findViewById(R.id.qms_content_reason);

            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemListener != null) {
                        // Subtracting one undoes the header offset, so the first message row
                        // (adapter position 1) is reported as index 0.
                        itemListener.onItemClick(getAdapterPosition() - 1);
                    }
                }
            });
            this.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    if (itemListener != null) {
                        itemListener.onItemLongClick(getAdapterPosition() - 1);
                    }
                    // Returning true consumes the long press, so a click is not delivered after
                    // it.
                    return true;
                }
            });
        }
    }
}
