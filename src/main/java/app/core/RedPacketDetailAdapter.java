/*
 * Rows of a group red packet's detail list, chosen by each item's y: 0 the header (sender's
 * avatar and name, greeting, the amount taken by this user and the opened/total line), 1 a
 * receiver (avatar, name, amount, time), 2 the loading footer shown while the next page is asked
 * for, 3 the "check my records" line shown after the last page of a lucky-draw packet. items,
 * context and msgDirect are set by RedPacketDetailFragment before the list is shown.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.ralnebex.redpacketsdk.bean.RedPacketInfo;
import com.ralnebex.redpacketui.R;

import java.util.ArrayList;

public final class RedPacketDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ArrayList<RedPacketInfo> items;
    public Context context;
    /** SEND when the user sent the packet, RECEIVE when it came from someone else. */
    public String msgDirect;

    static final class HeaderHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView sender;
        final TextView greeting;
        final TextView amount;
        final TextView status;

        HeaderHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.iv_avatar);
            sender = (TextView) view.findViewById(R.id.tv_money_sender);
            greeting = (TextView) view.findViewById(R.id.tv_greeting);
            amount = (TextView) view.findViewById(R.id.tv_money_amount);
            status = (TextView) view.findViewById(R.id.tv_money_status);
        }
    }

    static final class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView amount;
        final TextView time;

        ItemHolder(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.iv_item_avatar_icon);
            name = (TextView) view.findViewById(R.id.tv_item_name);
            amount = (TextView) view.findViewById(R.id.tv_item_money_amount);
            time = (TextView) view.findViewById(R.id.tv_time);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).y;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                return new HeaderHolder(inflater.inflate(R.layout.rp_details_list_header, parent, false));
            case 1:
                return new ItemHolder(inflater.inflate(R.layout.rp_details_list_item, parent, false));
            default:
                // 2 loading footer, 3 the records link: both show one line of the footer row
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.rp_details_list_footer, parent, false)) {
                };
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RedPacketInfo info = items.get(position);
        if (holder instanceof HeaderHolder) {
            HeaderHolder header = (HeaderHolder) holder;
            header.sender.setText(info.f);
            header.greeting.setText(info.n);
            header.amount.setText(TextUtils.isEmpty(info.m) ? "" : info.m);
            header.status.setText(info.u + "/" + info.t);
            loadAvatar(info.h, header.avatar);
        } else if (holder instanceof ItemHolder) {
            ItemHolder item = (ItemHolder) holder;
            item.name.setText(info.g);
            item.amount.setText(info.m + "\u5143");
            item.time.setText(info.q);
            loadAvatar(info.i, item.avatar);
        } else {
            TextView line = (TextView) holder.itemView.findViewById(R.id.tv_loading_msg);
            if (line != null && info.y == 3) {
                line.setText(R.string.check_money_records);
            }
        }
    }

    private void loadAvatar(String url, ImageView view) {
        if (view == null || context == null) {
            return;
        }
        Glide.with(context).load(url).placeholder(R.drawable.rp_avatar).error(R.drawable.rp_avatar)
                .transform(new CircleCrop()).into(view);
    }
}
