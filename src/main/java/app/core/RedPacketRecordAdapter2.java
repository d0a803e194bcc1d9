/*
 * Binds a list of received red-packet records into three row kinds: a header with the user's name,
 * avatar and totals, ordinary record rows, and a footer. Each record's y value picks its row kind,
 * so the caller must give the header record 0, item records 1 and the footer record 2. The public
 * fields context, avatarUrl, userName and records are read while binding and must be set before
 * the list is shown.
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

public final class RedPacketRecordAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public String avatarUrl;
    public String userName;
    public ArrayList<RedPacketInfo> records;

    @Override
    public final int getItemCount() {
        return this.records.size();
    }

    @Override
    public final int getItemViewType(int i) {
        return this.records.get(i).y;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int b = getItemViewType(position);
        if (b == 0) {
            bindHeader((HeaderHolder) holder, position);
        } else if (b == 1) {
            bindItem((ItemHolder) holder, position);
        } else if (b == 2) {
            FooterHolder footerHolder = (FooterHolder) holder;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rp_received_record_list_header, parent, false);
            HeaderHolder headerHolder = new HeaderHolder(view);
            headerHolder.nameView = view.findViewById(R.id.tv_username);
            headerHolder.countView = view.findViewById(R.id.tv_received_count);
            headerHolder.amountView = view.findViewById(R.id.tv_received_money_amount);
            headerHolder.avatarView = view.findViewById(R.id.iv_avatar);
            headerHolder.bestCountView = view.findViewById(R.id.tv_best_count);
            return headerHolder;
        } else if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rp_received_record_list_item, parent, false);
            ItemHolder itemHolder = new ItemHolder(view);
            itemHolder.nameText = view.findViewById(R.id.tv_money_to_user);
            itemHolder.amountText = view.findViewById(R.id.tv_item_money_amount);
            itemHolder.timeText = view.findViewById(R.id.tv_time);
            itemHolder.msgText = view.findViewById(R.id.tv_item_money_msg);
            itemHolder.avatarView = view.findViewById(R.id.iv_record_avatar_icon);
            itemHolder.randomIcon = view.findViewById(R.id.iv_random_icon);
            return itemHolder;
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rp_record_list_footer, parent, false);
            FooterHolder footerHolder = new FooterHolder(view);
            TextView loadingMsgView = view.findViewById(R.id.tv_loading_msg);
            return footerHolder;
        }
        return null;
    }

    public final void bindHeader(HeaderHolder holder, int position) {
        // The header reads its totals from the record at its own position, but its name and avatar
        // from the adapter's userName and avatarUrl fields.
        Context context = this.context;
        RedPacketInfo info = this.records.get(position);
        holder.nameView.setText(this.userName);
        // The amount is the fullwidth yen sign followed by the record's r value, e.g. an r of
        // "12.50" shows "￥12.50".
        holder.amountView.setText("\uffe5" + info.r);
        holder.countView.setText(String.valueOf(info.t));
        holder.bestCountView.setText(String.valueOf(info.H));
        String url = this.avatarUrl;
        // With no avatar URL no load is started, so the avatar view keeps whatever image it
        // already has.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(context).load(url).error(R.drawable.rp_avatar).placeholder(R.drawable.rp_avatar).transform(new BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CircleCrop()}).into(holder.avatarView);
        }
    }

    public final void bindItem(ItemHolder holder, int i) {
        Context context = this.context;
        RedPacketInfo info = this.records.get(i);
        holder.timeText.setText(CollectionUtils2.formatTime(info.q));
        holder.amountText.setText(info.m + "元");
        holder.nameText.setText(info.g);
        // The record's B value picks the badge: "rand" shows the random icon, "member" the
        // exclusive icon, anything else hides it. B must be non-null, since equals is called on
        // it.
        if (info.B.equals("rand")) {
            holder.randomIcon.setVisibility(View.VISIBLE);
            holder.randomIcon.setBackgroundResource(R.drawable.rp_random_icon);
        } else if (info.B.equals("member")) {
            holder.randomIcon.setVisibility(View.VISIBLE);
            holder.randomIcon.setBackgroundResource(R.drawable.rp_exclusive_icon);
        } else {
            holder.randomIcon.setVisibility(View.GONE);
        }
        holder.msgText.setText(info.s);
        // An empty avatar string is replaced by "none" in the record itself, so Glide is always
        // handed a non-empty string, with rp_avatar as placeholder and error image; later binds of
        // that record see "none".
        if (TextUtils.isEmpty(info.h)) {
            info.h = "none";
        }
        Glide.with(context).load(info.h).error(R.drawable.rp_avatar).placeholder(R.drawable.rp_avatar).transform(new BitmapTransformation[]{new com.bumptech.glide.load.resource.bitmap.CircleCrop()}).into(holder.avatarView);
    }

    /**
     * Header views found once in f, so binding does not search the view tree again.
     */
    public static final class HeaderHolder extends RecyclerView.ViewHolder {
        public ImageView avatarView;
        public TextView nameView;
        public TextView countView;
        public TextView amountView;
        public TextView bestCountView;

        public HeaderHolder(View view) {
            super(view);
        }
    }

    /**
     * Views of one record row, filled in by f and written by bindItem.
     */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public TextView amountText;
        public TextView timeText;
        public TextView msgText;
        public ImageView avatarView;
        public ImageView randomIcon;

        public ItemHolder(View view) {
            super(view);
        }
    }

    public static final class FooterHolder extends RecyclerView.ViewHolder {

        public FooterHolder(View view) {
            super(view);
        }
    }
}
