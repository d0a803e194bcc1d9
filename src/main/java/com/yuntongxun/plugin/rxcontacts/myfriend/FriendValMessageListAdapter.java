/*
 * Binds friend-request records to the rows of the new-friends list. Each row shows avatar, name
 * and account, an optional section title, and either a status text or an Agree button, chosen by
 * the record's status. Each section title is shown on the first row of its group, found from the
 * record before it in the data, so titles do not depend on bind order.
 * Row taps go to the inherited item listener, while Agree taps go through AgreeClickListener to
 * the activity set with setOnOperateListener.
 */
package com.yuntongxun.plugin.rxcontacts.myfriend;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.rxcontacts.R;

import app.core.Logger6;
import app.core.BaseRecyclerAdapter;
import app.core.FriendValMessage;
import app.core.GlideImageHelper;
import app.core.ItemClickListener6;
import app.core.NameFormatter;

public final class FriendValMessageListAdapter extends BaseRecyclerAdapter<FriendValMessage, RecyclerView.ViewHolder> {

    private static  final String TAG = "FriendValMessageListAdapter";
    /**
     * Cleared when a recent record's title is shown; the title itself follows the data order. The
     * next flag does the same for older records.
     */
    private boolean isFirstLatestThreeDays = true;
    private boolean isFirstThreeDaysAgo = true;

    /**
     * The list activity, used for inflating rows, loading images and reading string resources.
     */
    private final ECSuperActivity context;

    public FriendValMessageListAdapter(FriendValMessageListActivity context) {
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        return datas.size();
    }


    /**
     * Read by AgreeClickListener through getOnOperateListener and cast back to the activity.
     */
    private OnItemOperateListener onOperateListener;

    public interface OnItemOperateListener {

    }

    public final void setOnOperateListener(FriendValMessageListActivity listener) {
        this.onOperateListener = listener;
    }


    /**
     * Sets the "latest three days" flag back to true.
     */
    public final void resetLatestThreeDaysFlag() {
        isFirstLatestThreeDays = true;
    }

    /**
     * Does for the older group what resetLatestThreeDaysFlag does for the recent one. Titles
     * appear whether or not the flags are reset.
     */
    public final void resetThreeDaysAgoFlag() {
        isFirstThreeDaysAgo = true;
    }

    private boolean isGroupStart(int position, boolean latest) {
        for (int i = position - 1; i >= 0; i--) {
            FriendValMessage previous = datas.get(i);
            if (previous != null) {
                return previous.isLatestThreeDays() != latest;
            }
        }
        return true;
    }


    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holderRecycled, int position) {
        FriendViewHolder viewHolder = (FriendViewHolder) holderRecycled;
        FriendValMessage friendRecord = datas.get(position);

        // A null entry binds nothing, so a recycled row keeps the views from its previous binding.
        if (friendRecord != null) {
            Logger6.logVerboseTagged(TAG, "onBindViewHolder: " + friendRecord.toString());

            // Display user name and avatar
            GlideImageHelper.displayPhoto(
                    context,
                    friendRecord.getName(),
                    friendRecord.getAvatarUrl(),
                    friendRecord.getNickName(),
                    friendRecord.getAccount(),
                    viewHolder.avatar);

            viewHolder.nameTv.setText(
                    NameFormatter.formatName(
                            context,
                            friendRecord.getAccount(),
                            friendRecord.getNickName()));
            viewHolder.accountTv.setText(friendRecord.getAccountDisplay());

            // Display time title: "Latest three days" / "Three days ago"
            if (friendRecord.isLatestThreeDays()) {
                if (isGroupStart(position, true)) {
                    isFirstLatestThreeDays = false;
                    viewHolder.titleTv.setText(context.getString(R.string.text_latest_three_days));
                    viewHolder.titleTv.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.titleTv.setVisibility(View.GONE);
                }
            } else {
                if (isGroupStart(position, false)) {
                    isFirstThreeDaysAgo = false;
                    viewHolder.titleTv.setText(context.getString(R.string.text_three_days_ago));
                    viewHolder.titleTv.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.titleTv.setVisibility(View.GONE);
                }
            }

            // Display status based on status field
            switch (friendRecord.getStatus()) {
                case 0:
                    viewHolder.statusTv.setText(context.getString(R.string.text_rejected));
                    viewHolder.statusTv.setVisibility(View.VISIBLE);
                    viewHolder.agreeBtn.setVisibility(View.GONE);
                    break;
                case 1:
                    viewHolder.statusTv.setText(context.getString(R.string.ytx_status_added));
                    viewHolder.statusTv.setVisibility(View.VISIBLE);
                    viewHolder.agreeBtn.setVisibility(View.GONE);
                    break;
                case 2:
                    // New friend request, show Agree button
                    viewHolder.statusTv.setVisibility(View.GONE);
                    viewHolder.agreeBtn.setVisibility(View.VISIBLE);
                    // A new listener is attached to this holder on every bind; the row position is
                    // looked up only when the button is tapped.
                    viewHolder.agreeBtn.setOnClickListener(new AgreeClickListener(viewHolder, this));
                    break;
                case 3:
                    viewHolder.statusTv.setText(context.getString(R.string.text_verifying));
                    viewHolder.statusTv.setVisibility(View.VISIBLE);
                    viewHolder.agreeBtn.setVisibility(View.GONE);
                    break;
                case 4:
                default:
                    viewHolder.statusTv.setText(context.getString(R.string.text_expired));
                    viewHolder.statusTv.setVisibility(View.VISIBLE);
                    viewHolder.agreeBtn.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot false lets RecyclerView attach the row itself while parent still supplies
        // the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.new_friends_list_item, parent, false);
        return new FriendViewHolder(view);
    }


    /**
     * Looks up all row views once per created row. Clicks and long clicks on the content area
     * report the holder's current adapter position to the inherited item listener.
     */
    public final class FriendViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootLayout;
        public TextView titleTv;
        public LinearLayout contentLayout;
        public ImageView avatar;
        public TextView nameTv;
        public TextView accountTv;
        public LinearLayout statusLayout;
        public TextView statusTv;
        public Button agreeBtn;
        public TextView deleteTv;

        private int lastX;

        @SuppressLint("ClickableViewAccessibility")
        public FriendViewHolder(View itemView) {
            super(itemView);

            rootLayout = itemView.findViewById(R.id.rootLayout);
            titleTv = itemView.findViewById(R.id.titleTv);
            contentLayout = itemView.findViewById(R.id.contentLayout);
            avatar = itemView.findViewById(R.id.avatar_iv);
            nameTv = itemView.findViewById(R.id.name_tv);
            accountTv = itemView.findViewById(R.id.account);
            statusLayout = itemView.findViewById(R.id.statusLayout);
            statusTv = itemView.findViewById(R.id.statusTv);
            agreeBtn = itemView.findViewById(R.id.agreeBtn);
            deleteTv = itemView.findViewById(R.id.deleteTv);

            contentLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemListener != null) {
                        itemListener.onItemClick(FriendViewHolder.this.getAdapterPosition());
                    }
                }
            });

            contentLayout.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public final boolean onLongClick(View view) {
                    if (itemListener != null) {
                        itemListener.onItemLongClick(FriendViewHolder.this.getAdapterPosition());
                    }
                    // Returning false leaves the long press unconsumed, so Android can still
                    // deliver the ordinary click when the finger lifts.
                    return false;
                }
            });
        }

    }

    /**
     * These static accessors all return the same inherited item listener.
     */
    public static ItemClickListener6 getItemListenerForBind(FriendValMessageListAdapter adapter) {
        return adapter.itemListener;
    }

    public static ItemClickListener6 getItemListenerForClick(FriendValMessageListAdapter adapter) {
        return adapter.itemListener;
    }

    public static ItemClickListener6 getItemListenerForLongClick(FriendValMessageListAdapter adapter) {
        return adapter.itemListener;
    }

    public static ItemClickListener6 getItemListenerForLongPress(FriendValMessageListAdapter adapter) {
        return adapter.itemListener;
    }

    /**
     * Gives AgreeClickListener the operate listener; it returns null until setOnOperateListener
     * has been called.
     */
    public static OnItemOperateListener getOnOperateListener(FriendValMessageListAdapter adapter) {
        return adapter.onOperateListener;
    }
}
