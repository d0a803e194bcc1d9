/*
 * Rows of a merged ("chat history") message: one row per forwarded message with the sender's
 * name, the time and the content by message type (merge_type, an ECMessage.Type ordinal). Text
 * and unknown types show their text; pictures and videos a thumbnail; voice a play button; files,
 * locations and links their title. A tap hands the row to the screen's MessageOpenListener, which
 * opens the picture, plays the voice, shows the file or location or opens the link.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.yuntongxun.ecsdk.ECMessage;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.im.ui.chatting.view.CCPAnimImageView;
import com.yuntongxun.plugin.im.ui.multi.MultiMsgItem;

import java.util.List;

public class MultiMsgAdapter extends RecyclerView.Adapter<MultiMsgAdapter.ItemHolder> {
    private final Context mContext;
    private final List<MultiMsgItem> mItems;
    private final MessageOpenListener mListener;

    public MultiMsgAdapter(Context context, List<MultiMsgItem> items, MessageOpenListener listener) {
        mContext = context;
        mItems = items;
        mListener = listener;
    }

    static final class ItemHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView time;
        final TextView content;
        final ImageView image;
        final ImageView voiceIcon;
        final CCPAnimImageView voicePlay;

        ItemHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.VERTICAL);
            int pad = dp(context, 12);
            row.setPadding(pad, pad / 2, pad, pad / 2);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout head = new LinearLayout(context);
            name = new TextView(context);
            time = new TextView(context);
            time.setPadding(pad, 0, 0, 0);
            head.addView(name);
            head.addView(time);
            row.addView(head);
            content = new TextView(context);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            row.addView(content);
            image = new ImageView(context);
            image.setAdjustViewBounds(true);
            image.setMaxHeight(dp(context, 160));
            row.addView(image, new LinearLayout.LayoutParams(dp(context, 120), ViewGroup.LayoutParams.WRAP_CONTENT));
            voiceIcon = new ImageView(context);
            voiceIcon.setImageResource(android.R.drawable.ic_media_play);
            row.addView(voiceIcon);
            voicePlay = new CCPAnimImageView(context);
            row.addView(voicePlay);
        }

        static int dp(Context context, int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
        }
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemHolder(parent.getContext());
    }

    private static ECMessage.Type typeOf(MultiMsgItem item) {
        try {
            return ECMessage.Type.values()[Integer.parseInt(item.getType())];
        } catch (Exception e) {
            return ECMessage.Type.TXT;
        }
    }

    @Override
    public void onBindViewHolder(final ItemHolder holder, int position) {
        final MultiMsgItem item = mItems.get(position);
        holder.name.setText(ImBindHelper.getNickName(mContext, item.getAccount()));
        long time;
        try {
            time = Long.parseLong(item.getTime());
        } catch (Exception e) {
            time = 0;
        }
        holder.time.setText(time > 0 ? DateUtils2.formatTime(time, DateUtils2.sdf_minute) : "");
        holder.content.setVisibility(View.VISIBLE);
        holder.image.setVisibility(View.GONE);
        holder.voiceIcon.setVisibility(View.GONE);
        holder.voicePlay.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(null);
        final int pos = position;
        switch (typeOf(item)) {
            case IMAGE:
            case VIDEO:
                holder.content.setVisibility(View.GONE);
                holder.image.setVisibility(View.VISIBLE);
                String thumb = !TextUtils.isEmpty(item.getLocalUrl()) ? item.getLocalUrl()
                        : !TextUtils.isEmpty(item.getLinkThumUrl()) ? item.getLinkThumUrl() : item.getRemoteUrl();
                Glide.with(mContext).load(thumb).into(holder.image);
                final boolean video = typeOf(item) == ECMessage.Type.VIDEO;
                holder.image.setOnClickListener(v -> {
                    if (video) {
                        mListener.onOpenVideo(pos);
                    } else {
                        mListener.onOpenImage(v, pos);
                    }
                });
                break;
            case VOICE:
                holder.content.setText(item.getDuration() == null ? "" : item.getDuration() + "''");
                holder.voiceIcon.setVisibility(View.VISIBLE);
                holder.itemView.setOnClickListener(v -> mListener.onOpenVoice(holder.voicePlay, holder.voiceIcon, pos));
                break;
            case FILE:
                holder.content.setText(!TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : item.getContent());
                holder.itemView.setOnClickListener(v -> mListener.onOpenFile(pos));
                break;
            case LOCATION:
                holder.content.setText(!TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : item.getContent());
                holder.itemView.setOnClickListener(v -> mListener.onOpenLocation(pos));
                break;
            case RICH_TEXT:
                holder.content.setText(!TextUtils.isEmpty(item.getTitle()) ? item.getTitle() : item.getContent());
                final String url = item.getRemoteUrl();
                if (!TextUtils.isEmpty(url)) {
                    holder.itemView.setOnClickListener(v -> mListener.onOpenUrl(url));
                }
                break;
            default:
                holder.content.setText(item.getContent());
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mItems == null ? 0 : mItems.size();
    }
}
