/*
 * Adapts red packet records for a RecyclerView, with header, record and footer rows chosen per
 * position by each record's y value. f inflates a layout and looks up its views for a type, and e
 * fills them from the record at that position, handing header rows to bindHeader. The public
 * fields records, context, avatarUrl and userName are set by the caller and must be filled before
 * the list binds.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;
import com.ralnebex.redpacketui.R;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class RedPacketRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View view) {
            super(view);
        }
    }

    public static final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView usernameView;
        public TextView countView;
        public TextView amountView;
        public ImageView avatarView;
        public HeaderViewHolder(View view) {
            super(view);
        }
    }

    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView typeView;
        public TextView amountView;
        public TextView timeView;
        public TextView statusView;
        public TextView dealerView;
        public ItemViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Every row, header and footer included, is one entry here, so a() and b() both read this
     * list; it must be non-null before the adapter is used.
     */
    public ArrayList<RedPacketInfo> records;
    public Context context;
    public String avatarUrl;
    public String userName;

    @Override
    public final int getItemCount() {
        return records.size();
    }

    /**
     * Returns the y value of the record at position i unchanged; that value selects the branch in
     * both e and f.
     */
    @Override
    public final int getItemViewType(int i) {
        return records.get(i).y;
    }

    // View types: 0 header, 1 record item, 2 footer
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int itemType = getItemViewType(position);

        if (itemType == 0) {
            bindHeader((HeaderViewHolder) holder, position);
            return;
        }
        if (itemType == 1) {
            ItemViewHolder itemVh = (ItemViewHolder) holder;
            Context ctx = this.context;
            RedPacketInfo redPacket = this.records.get(position);

            // Record rows show the record's time through MainExecutor.formatTime, its m value with
            // a fixed suffix, and its B and s values as plain text.
            itemVh.timeView.setText(CollectionUtils2.formatTime(redPacket.q));
            itemVh.amountView.setText(redPacket.m + "\u5143");
            itemVh.typeView.setText(redPacket.B);
            itemVh.dealerView.setText(redPacket.s);

            int openedCount = redPacket.u;
            // Picks the template by comparing u with t: with u=3 and t=3 the all-status string is
            // used, with u=1 and t=3 the other one, and both are formatted with (u, t).
            String template = ctx.getString((openedCount == redPacket.t) ?
                    R.string.money_record_status_all : R.string.money_record_status);
            itemVh.statusView.setText(String.format(template, openedCount, redPacket.t));
            return;
        }
        if (itemType == 2) {
            // Footer rows take nothing from the record.
            FooterViewHolder footerVh = (FooterViewHolder) holder;
            return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate;

        if (viewType == 0) {
             // Inflating against parent with attachToRoot false gives the row layout parameters
             // for the parent while leaving the attaching to the RecyclerView.
             inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.rp_send_record_list_header, parent, false);
             HeaderViewHolder header = new HeaderViewHolder(inflate);
             header.usernameView = inflate.findViewById(R.id.tv_username);
             header.countView = inflate.findViewById(R.id.tv_send_money_count);
             header.amountView = inflate.findViewById(R.id.tv_send_money_amount);
             header.avatarView = inflate.findViewById(R.id.iv_avatar);
             return header;
        }
        if (viewType == 1) {
             inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.rp_send_record_list_item, parent, false);
             ItemViewHolder itemVh = new ItemViewHolder(inflate);
             itemVh.typeView = inflate.findViewById(R.id.tv_money_type);
             itemVh.amountView = inflate.findViewById(R.id.tv_item_money_amount);
             itemVh.timeView = inflate.findViewById(R.id.tv_time);
             itemVh.statusView = inflate.findViewById(R.id.tv_item_status);
             itemVh.dealerView = inflate.findViewById(R.id.tv_dealer_name);
             return itemVh;
        }
        // Any type other than 0, 1 or 2 yields a null holder.
        if (viewType != 2) {
            return null;
        }
        View inflate2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.rp_record_list_footer, parent, false);
        FooterViewHolder footerVh = new FooterViewHolder(inflate2);
        TextView loadingView = inflate2.findViewById(R.id.tv_loading_msg);
        return footerVh;
    }

    /**
     * Fills the header from two sources: the name and avatar come from the adapter's fields, while
     * the amount (r with a fixed prefix) and the count (t) come from the record at this position.
     */
    public final void bindHeader(HeaderViewHolder header, int position) {
        Context ctx = this.context;
        RedPacketInfo redPacket = this.records.get(position);
        header.usernameView.setText(userName);
        header.amountView.setText("\uffe5" + redPacket.r);
        header.countView.setText(String.valueOf(redPacket.t));

        String avatar = this.avatarUrl;
        // With no avatar URL, the image view keeps what the layout gives it and Glide is not
        // called.
        if (TextUtils.isEmpty(avatar)) return;

        // Glide shows rp_avatar while loading and on failure, and crops the loaded image with
        // CircleCropTransform.
        Glide.with(ctx).load(avatar).error(R.drawable.rp_avatar).placeholder(R.drawable.rp_avatar).transform(new BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CircleCrop()}).into(header.avatarView);
    }
}
