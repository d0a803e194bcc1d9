/*
 * The media grid of a conversation's history (VideoHistoryGridFragment): PhotoDataBean rows of
 * type 1 show the date of their message as a title across the grid, rows of type 0 show the
 * message's picture, or a video's thumbnail with a play mark. Tapping a cell opens the video or
 * the picture gallery (VideoItemClickListener), a long press asks the owning fragment for the
 * message menu (MessageLongClickListener); both reach the fragment through the item listener.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.ecsdk.ECMessageBody;
import com.yuntongxun.ecsdk.im.ECImageMessageBody;
import com.yuntongxun.ecsdk.im.ECVideoMessageBody;
import com.yuntongxun.plugin.common.common.utils.DateUtils2;
import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.dao.bean.RXMessage;

import java.util.List;

public final class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** The fragment that owns the grid; the cell listeners cast it back to reach it. */
    public interface ItemListener {
    }

    public static final int TYPE_PHOTO = 0;
    public static final int TYPE_TITLE = 1;

    public final List<PhotoDataBean> datas;
    private final Context context;
    private final ItemListener itemListener;

    public ChatAdapter(Context context, List<PhotoDataBean> datas, ItemListener itemListener) {
        this.context = context;
        this.datas = datas;
        this.itemListener = itemListener;
    }

    public static ItemListener getItemListener(ChatAdapter adapter) {
        return adapter.itemListener;
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return datas.get(position).type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_TITLE) {
            return new TitleHolder(inflater.inflate(R.layout.video_history_title_item, parent, false));
        }
        return new ItemHolder(inflater.inflate(R.layout.video_history_photo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RXMessage message = datas.get(position).rxMessage;
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).title.setText(message == null ? "" : DateUtils2.getDateLabel(context, message.getServerTime()));
            return;
        }
        ItemHolder itemHolder = (ItemHolder) holder;
        ECMessageBody body = message == null ? null : message.getBody();
        String url = null;
        if (body instanceof ECVideoMessageBody) {
            ECVideoMessageBody video = (ECVideoMessageBody) body;
            // A downloaded thumbnail first, else the server's.
            url = video.getLocalUrl() != null && video.getLocalUrl().contains("thumb_") ? video.getLocalUrl() : video.getThumbnailUrl();
        } else if (body instanceof ECImageMessageBody) {
            ECImageMessageBody image = (ECImageMessageBody) body;
            url = !StringUtils2.isEmpty(image.getLocalUrl()) ? image.getLocalUrl()
                    : !StringUtils2.isEmpty(image.getThumbnailFileUrl()) ? image.getThumbnailFileUrl() : image.getRemoteUrl();
        }
        itemHolder.play.setVisibility(body instanceof ECVideoMessageBody ? View.VISIBLE : View.GONE);
        itemHolder.photo.setImageResource(R.drawable.circle_image_load_fail);
        GlideImageHelper.displayWithPlaceholder(context, url, itemHolder.photo, R.drawable.circle_image_load_fail);
        itemHolder.itemView.setOnClickListener(new VideoItemClickListener(this, position, itemHolder));
        itemHolder.itemView.setOnLongClickListener(new MessageLongClickListener(this, position, itemHolder));
    }

    /** A picture or video cell. */
    public static final class ItemHolder extends RecyclerView.ViewHolder {
        final ImageView photo;
        final ImageView play;

        public ItemHolder(View view) {
            super(view);
            photo = view.findViewById(R.id.history_photo_iv);
            play = view.findViewById(R.id.history_play_iv);
        }
    }

    /** A date title over the cells of that day. */
    static final class TitleHolder extends RecyclerView.ViewHolder {
        final TextView title;

        TitleHolder(View view) {
            super(view);
            title = view.findViewById(R.id.history_title_tv);
        }
    }
}
