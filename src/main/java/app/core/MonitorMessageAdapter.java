/*
 * Shows monitor-platform messages in a RecyclerView whose row 0 is always a loading header and
 * whose rows 1..n map to datas[0..n-1]. getItemCount adds the header, getItemViewType marks it as
 * type -1, and onCreateViewHolder inflates the matching layout. onBindViewHolder either sets the
 * header from getMode() or parses the message's user data into a Monitor and fills in the title,
 * summary, date, detail link and read state. MessageViewHolder turns click positions back into
 * data indexes before calling itemListener, and isHistory, fixed at construction, hides read
 * markers and blocks long clicks.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;
import com.yuntongxun.plugin.monitor.Monitor;

import java.text.SimpleDateFormat;

public final class MonitorMessageAdapter extends BaseRecyclerAdapter<RXMessage, RecyclerView.ViewHolder> {

    private static final String TAG = MonitorMessageAdapter.class.getSimpleName();

    /**
     * One formatter is reused for every row; SimpleDateFormat keeps internal state, so it must
     * only be used from the thread that binds rows, as it is here.
     */
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    private Context mContext;
    private boolean isAllMessage;
    //是否是历史信息
    private boolean isHistory = false;

    /**
     * The activity is kept as the context for inflating layouts and for reading strings, colors
     * and drawables while binding.
     */
    public MonitorMessageAdapter(FragmentActivity context, boolean isAllMessage, boolean isHistory) {
        mContext = context;
        this.isAllMessage = isAllMessage;
        this.isHistory = isHistory;
    }


    @Override
    public final int getItemCount() {
        // One extra row is added for the header at position 0, so an empty datas list still gives
        // a count of 1 and only the header is shown.
        return datas.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Only position 0 gets type -1, which onCreateViewHolder maps to the load-more layout;
        // every other position is type 1.
        int viewType = position == 0 ? -1 : 1;
        return viewType;

    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MiscUtils.logWithValue(viewType, "[onCreateViewHolder] viewType ", TAG);
        if (viewType == -1) {
            View view = LayoutInflater.from(mContext).inflate(com.yuntongxun.plugin.common.R.layout.ytx_load_more_view, parent, false);
            return new LoadingViewHolder(view);
        }
        View view = LayoutInflater.from(mContext).inflate(com.yuntongxun.plugin.monitor.R.layout.ytx_monitor_platform_list_item, parent, false);

        return new MonitorMessageAdapter.MessageViewHolder(view);

    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Logger6.logVerboseTagged(TAG, "[onBindViewHolder] position " + position + "[getItemViewType]" + getItemViewType(position) + " isAllMessage " + this.isAllMessage + " datas " + datas.size());
        if (position == 0) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            // Mode 1 shows the header with its loading view and hides the empty view; modes 0 and
            // 2 hide the whole header. Any other value leaves whatever visibility the holder last
            // had.
            int mode = getMode();
            switch (mode) {
                case 0:
                    loadingViewHolder.rootLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    loadingViewHolder.rootLayout.setVisibility(View.VISIBLE);
                    loadingViewHolder.loadingLayout.setVisibility(View.VISIBLE);
                    loadingViewHolder.emptyLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    loadingViewHolder.rootLayout.setVisibility(View.GONE);

                    break;
            }

            // Returning early keeps the header holder from being cast to MessageViewHolder.
            return;
        }
        MonitorMessageAdapter.MessageViewHolder mHolder = (MonitorMessageAdapter.MessageViewHolder) holder;
        // The index is shifted by one past the header, so position 3 reads datas.get(2).
        RXMessage msg = datas.get(position - 1);

        Logger6.logVerboseTagged(TAG, "[onBindViewHolder] msg " + msg.getMessageText());

        // The message's user-data payload, not its text, supplies the title, summary and detail
        // URL; the parsed result is used without a null check.
        Monitor item = MonitorParser.getInstance().parseMonitorPlatformMessage(msg.getUserData());


        // The time label is filled but then hidden; the visible timestamp is txtDate, which gets
        // the same formatted server time.
        mHolder.txtMsgTime.setText(DateUtils2.formatDate(msg.getServerTime(), sdf));
        mHolder.txtMsgTime.setVisibility(View.GONE);

        mHolder.txtTitle.setText(item.getMonitorContTitle());

        mHolder.txtContent.setText(item.getMonitorSummary());

        // The detail label appears only when the parsed item carries a non-empty URL; the divider
        // is shown either way.
        if (TextUtils.isEmpty(item.getMonitorUrl())) {
            mHolder.txtDetail.setVisibility(View.GONE);

        } else {
            mHolder.txtDetail.setVisibility(View.VISIBLE);


        }
        mHolder.detailDivider.setVisibility(View.VISIBLE);

        mHolder.txtDate.setText(DateUtils2.formatDate(msg.getServerTime(), sdf));

        // Visibility is set on every bind because holders are recycled between rows. In history
        // mode both read markers are hidden; otherwise read and unread messages differ in label,
        // text color and icon.
        if (isHistory) {
            mHolder.txtRead.setVisibility(View.GONE);
            mHolder.imgRead.setVisibility(View.GONE);
        } else {
            if (msg.isMarkedRead()) {
                mHolder.txtRead.setVisibility(View.VISIBLE);
                mHolder.imgRead.setVisibility(View.VISIBLE);
                mHolder.txtRead.setText(mContext.getString(com.yuntongxun.plugin.im.R.string.ytx_read));
                mHolder.txtRead.setTextColor(mContext.getResources().getColor(com.yuntongxun.plugin.common.R.color.hint_text_color));
                mHolder.imgRead.setBackgroundResource(com.yuntongxun.plugin.monitor.R.drawable.ytx_msg_read);
            } else {
                mHolder.txtRead.setVisibility(View.VISIBLE);
                mHolder.imgRead.setVisibility(View.VISIBLE);
                mHolder.txtRead.setText(mContext.getString(com.yuntongxun.plugin.im.R.string.ytx_un_read));
                mHolder.txtRead.setTextColor(mContext.getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_color));
                mHolder.imgRead.setBackgroundResource(com.yuntongxun.plugin.monitor.R.drawable.ytx_msg_unread);

            }
        }


    }

    /**
     * The class is non-static so its listeners can read the adapter's itemListener and isHistory.
     */
    public final class MessageViewHolder extends RecyclerView.ViewHolder {
        public TextView txtMsgTime;
        public TextView txtTitle;
        public TextView txtDate;
        public TextView txtContent;
        public TextView txtDetail;
        public TextView txtRead;
        public ImageView imgRead;
        public View wrapper;
        public View detailDivider;


        public MessageViewHolder(View itemView) {
            super(itemView);

            txtMsgTime = (TextView) itemView.findViewById(com.yuntongxun.plugin.monitor.R.id.txt_msg_time);
            txtTitle = (TextView) itemView.findViewById(com.yuntongxun.plugin.monitor.R.id.txt_primary);
            txtDate = (TextView) itemView.findViewById(com.yuntongxun.plugin.monitor.R.id.txt_date);
            txtContent = (TextView) itemView.findViewById(com.yuntongxun.plugin.monitor.R.id.txt_content);
            txtDetail = (TextView) itemView.findViewById(com.yuntongxun.plugin.monitor.R.id.txt_detail);
            txtRead = (TextView) itemView.findViewById(com.yuntongxun.plugin.monitor.R.id.txt_read);
            imgRead = (ImageView) itemView.findViewById(com.yuntongxun.plugin.monitor.R.id.img_read);
            detailDivider = itemView.findViewById(com.yuntongxun.plugin.monitor.R.id.txt_detail_divider);
            wrapper = itemView.findViewById(com.yuntongxun.plugin.monitor.R.id.wrapper);

            //设置监听
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (itemListener != null) {

                        // Subtracting one turns the adapter position into a data index. If the
                        // holder is no longer bound, getAdapterPosition returns NO_POSITION (-1)
                        // and the listener receives -2.
                        itemListener.onItemClick(getAdapterPosition() - 1);
                    }
                }
            });


            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Long clicks reach the listener only outside history mode, but true is
                    // returned either way, so the gesture is always consumed.
                    if (itemListener != null && !isHistory) {
                        itemListener.onItemLongClick(getAdapterPosition() - 1);
                    }
                    return true;
                }
            });
        }
    }
}
