/*
 * Binds a list of RXMessage app notifications into a RecyclerView whose first row is a loading row
 * rather than a message, so every data index is the adapter position minus one. getItemCount adds
 * that extra row, getItemViewType marks position 0 with type -1, and onCreateViewHolder inflates
 * either the loading layout or the notification item for that type. onBindViewHolder either sets
 * up the loading row from getMode() or fills a PushInfoViewHolder from the parsed message body.
 * The history flag, fixed at construction, decides whether read and unread markers appear.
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

import java.text.SimpleDateFormat;

/**
 * 应用通知适配类
 */
public final class PushInfoAdapter
        extends
        BaseRecyclerAdapter<RXMessage, RecyclerView.ViewHolder> {
    private static final String TAG = PushInfoAdapter.class.getSimpleName();
    private  boolean isAllMessage;
    private boolean isHistory = false;
    private Context mContext;

    /**
     * Shared formatter for both time views; the pattern gives year-month-day followed by a 24-hour
     * time.
     */
    @SuppressLint("SimpleDateFormat")
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Holds the activity as the Context used to inflate rows and resolve strings and colors for as
     * long as the adapter lives.
     */
    public PushInfoAdapter(FragmentActivity context, boolean isAllMessage, boolean isHistory) {
        this.mContext = context;
        this.isAllMessage = isAllMessage;
        this.isHistory = isHistory;
    }
    /**
     * Holder for a notification row: its views are looked up once here, and clicks and long clicks
     * reach itemListener with the data index rather than the adapter position.
     */
    public final class PushInfoViewHolder extends RecyclerView.ViewHolder {
        public TextView txtMsgTime;
        public TextView txtTitle;
        public TextView txtDate;
        public TextView txtContent;
        public TextView txtDetail;
        public TextView txtRead;
        public View detailDivider;
        public ImageView imgRead;
        public View wrapper;

        public PushInfoViewHolder(View itemView) {
            super(itemView);
            txtMsgTime = itemView.findViewById(com.yuntongxun.plugin.workstore.R.id.txt_msg_time);
            txtTitle = itemView.findViewById(com.yuntongxun.plugin.workstore.R.id.txt_primary);
            txtDate = itemView.findViewById(com.yuntongxun.plugin.workstore.R.id.txt_date);
            txtContent = itemView.findViewById(com.yuntongxun.plugin.workstore.R.id.txt_content);
            txtDetail = itemView.findViewById(com.yuntongxun.plugin.workstore.R.id.txt_detail);
            txtRead = itemView.findViewById(com.yuntongxun.plugin.workstore.R.id.txt_read);
            imgRead = itemView.findViewById(com.yuntongxun.plugin.workstore.R.id.img_read);
            detailDivider = itemView.findViewById(com.yuntongxun.plugin.workstore.R.id.txt_detail_divider);
            wrapper = itemView.findViewById(com.yuntongxun.plugin.workstore.R.id.wrapper);
            // Positions are shifted by one because of the load-more row at the top
            itemView.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if(itemListener != null){
                        itemListener.onItemClick(getAdapterPosition() - 1);
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if(itemListener != null){
                        itemListener.onItemLongClick(getAdapterPosition() - 1);
                    }
                    // Returning true consumes the long press, so a plain click is not delivered
                    // after it as well.
                    return true;
                }
            });
        }
    }
    @Override
    public final int getItemCount() {
        // One extra slot holds the loading row at position 0, so an empty data list still gives a
        // count of 1.
        return datas.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        if (position == 0) {
            // -1 tells onCreateViewHolder to build a LoadingViewHolder; every other position uses
            // type 1.
            return -1;
        }
        return 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (position == 0) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) viewHolder;
            // Modes 0 and 2 hide the whole row, including its item view (8 is View.GONE). Mode 1
            // shows the loading part and hides the empty-state part (0 is View.VISIBLE). Any other
            // mode leaves the row as it was last bound.
            switch (getMode()) {
                case 0:
                    loadingViewHolder.itemView.setVisibility(View.GONE);
                    loadingViewHolder.rootLayout.setVisibility(View.GONE);
                    loadingViewHolder.loadingLayout.setVisibility(View.GONE);
                    loadingViewHolder.emptyLayout.setVisibility(View.GONE);
                    break;
                case 1:
                    loadingViewHolder.rootLayout.setVisibility(View.VISIBLE);
                    loadingViewHolder.loadingLayout.setVisibility(View.VISIBLE);
                    loadingViewHolder.emptyLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    loadingViewHolder.itemView.setVisibility(View.GONE);
                    loadingViewHolder.rootLayout.setVisibility(View.GONE);
                    loadingViewHolder.loadingLayout.setVisibility(View.GONE);
                    loadingViewHolder.emptyLayout.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            // The loading row has no message, so binding stops before the data lookup below.
            return;
        }
        PushInfoViewHolder holder = (PushInfoViewHolder)viewHolder;
        // Example: position 3 reads datas.get(2), the third message.
        RXMessage rxMessage = datas.get(position - 1);
        Logger6.logVerboseTagged(TAG, "[onBindViewHolder] msg " + rxMessage.getMsgid());
        MiniAppPushInfo body = MiniAppPushInfo.parseMiniAppPushInfoMessage(rxMessage.getMessageText());
        holder.txtMsgTime.setText(DateUtils2.formatDate(rxMessage.getServerTime(),sdf));
        // The time text is filled but kept hidden; the same formatted time is shown in txtDate
        // below.
        holder.txtMsgTime.setVisibility(View.GONE);
        holder.txtTitle.setText(body.getMiniAppPushInfoContTitle());
        holder.txtContent.setText(body.getMiniAppPushInfoSummary());
        // The detail link appears only when the body carries a non-empty URL.
        holder.txtDetail.setVisibility(TextUtils.isEmpty(body.getMiniAppPushInfoUrl()) ? View.GONE : View.VISIBLE);
        holder.detailDivider.setVisibility(View.VISIBLE);
        holder.txtDate.setText(DateUtils2.formatDate(rxMessage.getServerTime(), sdf));

        // History rows never show a read state, so both read views are hidden and the method
        // returns early.
        if (isHistory) {
            holder.txtRead.setVisibility(View.GONE);
            holder.imgRead.setVisibility(View.GONE);
            return;
        }
        // Both branches set visibility, text, color and icon together, because a recycled holder
        // may still show the other state.
        if (rxMessage.isMarkedRead()) {
            holder.txtRead.setVisibility(View.VISIBLE);
            holder.imgRead.setVisibility(View.VISIBLE);
            holder.txtRead.setText(mContext.getString(com.yuntongxun.plugin.im.R.string.ytx_read));
            holder.txtRead.setTextColor(mContext.getResources().getColor(com.yuntongxun.plugin.common.R.color.hint_text_color));
            holder.imgRead.setBackgroundResource(com.yuntongxun.plugin.workstore.R.drawable.ytx_msg_read);
        } else {
            holder.txtRead.setVisibility(View.VISIBLE);
            holder.imgRead.setVisibility(View.VISIBLE);
            holder.txtRead.setText(mContext.getString(com.yuntongxun.plugin.im.R.string.ytx_un_read));
            holder.txtRead.setTextColor(mContext.getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_color));
            holder.imgRead.setBackgroundResource(com.yuntongxun.plugin.workstore.R.drawable.ytx_msg_unread);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LogHelper.logIntMessage(viewType, "[onCreateViewHolder] viewType ", TAG);
        // Matches the -1 that getItemViewType returns for position 0; inflating with attachToRoot
        // false lets RecyclerView add the view itself.
        if (viewType == -1) {
            View rootView = LayoutInflater.from(mContext)
                    .inflate(com.yuntongxun.plugin.common.R.layout.ytx_load_more_view, viewGroup, false);
            return new LoadingViewHolder(rootView);
        }
        View rootView = LayoutInflater.from(mContext)
                .inflate(com.yuntongxun.plugin.workstore.R.layout.ytx_app_pushinfo_list_item, viewGroup, false);
        return new PushInfoViewHolder(rootView);
    }
}
