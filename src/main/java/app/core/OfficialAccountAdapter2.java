/*
 * Binds official-account sessions from the base adapter's datas list into RecyclerView rows
 * showing photo, name, last message title, time and an unread badge. Rows are inflated with the
 * activity passed to the constructor. Each row's click and long click forward the adapter position
 * to the base class's itemListener, and sessions marked top get a highlighted background.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.officialaccount.ui.OfficialAccountSessionListActivity;

/*
 * 公众号 会话列表适配
 *
 *  */
public final class OfficialAccountAdapter2 extends BaseRecyclerAdapter {
    /**
     * The session-list activity, used to inflate rows and load photos.
     */
    private Context context;

    public OfficialAccountAdapter2(OfficialAccountSessionListActivity officialAccountSessionListActivity) {
        this.context = officialAccountSessionListActivity;
    }

    /**
     * Both accessors return the same itemListener; the click handlers use them only to check it
     * for null before calling it.
     */
    public static ItemClickListener6 getItemListener(OfficialAccountAdapter2 adapter) {
        return adapter.itemListener;
    }

    public static ItemClickListener6 getItemListenerForLongClick(OfficialAccountAdapter2 adapter) {
        return adapter.itemListener;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(com.yuntongxun.plugin.officialaccount.R.layout.official_account_item, viewGroup, false);
        OfficialAccountViewHolder officialAccountViewHolder = new OfficialAccountViewHolder(inflate);
        return officialAccountViewHolder;
    }

   public final class OfficialAccountViewHolder extends RecyclerView.ViewHolder {
        public View itemView;
       public ImageView official_iv, official_prospect_iv;
        public TextView official_tipcnt_tv;
        public TextView timeTv;
        public TextView titleTv;
        public TextView lastMsgTv;

        /**
         * Listeners are set once per holder and read getAdapterPosition at click time, so they
         * stay correct after the row is rebound to another item.
         */
        public OfficialAccountViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            official_iv = itemView.findViewById(com.yuntongxun.plugin.officialaccount.R.id.official_iv);
            official_tipcnt_tv = itemView.findViewById(com.yuntongxun.plugin.officialaccount.R.id.official_tipcnt_tv);
            titleTv = itemView.findViewById(com.yuntongxun.plugin.officialaccount.R.id.titleTv);
            timeTv = itemView.findViewById(com.yuntongxun.plugin.officialaccount.R.id.timeTv);
            lastMsgTv = itemView.findViewById(com.yuntongxun.plugin.officialaccount.R.id.lastMsgTv);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getItemListener(OfficialAccountAdapter2.this) != null) {
                        itemListener.onItemClick(getAdapterPosition());
                    }
                }
            });
            itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    if (getItemListenerForLongClick(OfficialAccountAdapter2.this) != null) {
                        itemListener.onItemLongClick(getAdapterPosition());
                    }
                    // Consumes the long press even when there is no listener, so no plain click
                    // follows it.
                    return true;
                }
            });
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OfficialAccountViewHolder officialAccountViewHolder = (OfficialAccountViewHolder) holder;
        OfficialAccountSession data = (OfficialAccountSession) datas.get(position);
        if (data != null) {
            // The background is set on every bind, so a recycled row loses an earlier top
            // highlight.
            officialAccountViewHolder.itemView.setBackgroundResource(
                    data.isTop() ? com.yuntongxun.plugin.common.R.drawable.ytx_comm_item_highlight_selector : com.yuntongxun.plugin.common.R.drawable.comm_settting_item_selector);
            officialAccountViewHolder.titleTv.setText(data.getPnName());
            officialAccountViewHolder.lastMsgTv.setText(data.getLastMsgTitle());
            // The time is stored as a numeric string and parsed with Long.parseLong; when it is
            // empty, the text view keeps whatever a recycled row showed before.
            if (!TextUtils.isEmpty(data.getLastMsgTime())) {
                officialAccountViewHolder.timeTv.setText(TimeFormat.formatTime(Long.parseLong(data.getLastMsgTime())));
            }

            GlideImageHelper.displayNormalPhoto(context, data.getPnPhotoUrl(), officialAccountViewHolder.official_iv,
                    com.yuntongxun.plugin.officialaccount.R.drawable.official_account_icon);
            // A count of 0 or less hides the badge and clears its text; otherwise the count is
            // shown, e.g. 3 becomes "3".
            if (data.getUnReadCount() <= 0) {
                officialAccountViewHolder.official_tipcnt_tv.setVisibility(View.GONE);
                officialAccountViewHolder.official_tipcnt_tv.setText("");
            } else {
                officialAccountViewHolder.official_tipcnt_tv.setVisibility(View.VISIBLE);
                officialAccountViewHolder.official_tipcnt_tv.setText("" + data.getUnReadCount());
            }
        }
    }


}
