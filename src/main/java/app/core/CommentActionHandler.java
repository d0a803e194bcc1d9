/*
 * Adapter of the comment rows on the moment detail screen. Each row shows the commenter's avatar
 * and name, "reply" and the name of the comment it answers (when it answers one), the time and
 * the text. Tapping a name opens that user's posts, tapping the row starts a reply (or offers copy
 * and delete on your own comment) and a long press opens the copy menu, all through the detail
 * screen's MomentDetailActionListener (a tap on the text, a ClickableTextView, counts as a tap on
 * the row: CommentClickListener2/3, CommentLongClickListener2). The list is the screen's own,
 * refilled in place.
 */
package app.core;

import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.circle.MomentDetailsActivity;
import com.yuntongxun.plugin.circle.R;
import com.yuntongxun.plugin.circle.view.ClickableTextView;

import java.util.List;

public class CommentActionHandler extends RecyclerView.Adapter<CommentActionHandler.CommentHolder> {
    private final MomentDetailsActivity activity;
    private final int layoutId;
    private final List<CircleComment> comments;
    private final MomentDetailActionListener listener;

    public CommentActionHandler(MomentDetailsActivity activity, int layoutId, List<CircleComment> comments,
                                MomentDetailActionListener listener) {
        this.activity = activity;
        this.layoutId = layoutId;
        this.comments = comments;
        this.listener = listener;
    }

    public static MomentDetailActionListener getListener(CommentActionHandler handler) {
        return handler.listener;
    }

    public static MomentDetailActionListener getCommentListener(CommentActionHandler handler) {
        return handler.listener;
    }

    public static final class CommentHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView reply;
        final TextView accepterName;
        final TextView time;
        final TextView content;

        CommentHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.avatar);
            name = itemView.findViewById(R.id.nameTv);
            reply = itemView.findViewById(R.id.replyText);
            accepterName = itemView.findViewById(R.id.accepterNameTv);
            time = itemView.findViewById(R.id.timeTv);
            content = itemView.findViewById(R.id.contentTv);
        }
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
        final CircleComment comment = comments.get(position);
        if (holder.avatar != null) {
            GlideImageHelper.displayWithPlaceholder(activity, comment.getPhotoUrl(), holder.avatar,
                    com.yuntongxun.plugin.common.R.drawable.ytx_personal_center_head_portrait);
            holder.avatar.setOnClickListener(v -> listener.onCommenterClick(comment));
        }
        if (holder.name != null) {
            holder.name.setText(TextUtils.isEmpty(comment.getUserName()) ? comment.getAccount() : comment.getUserName());
            holder.name.setOnClickListener(v -> listener.onCommenterClick(comment));
        }
        boolean isReply = !TextUtils.isEmpty(comment.getAccepterAccount());
        if (holder.reply != null) {
            holder.reply.setVisibility(isReply ? View.VISIBLE : View.GONE);
        }
        if (holder.accepterName != null) {
            holder.accepterName.setVisibility(isReply ? View.VISIBLE : View.GONE);
            if (isReply) {
                holder.accepterName.setText(TextUtils.isEmpty(comment.getAccepterUserName())
                        ? comment.getAccepterAccount() : comment.getAccepterUserName());
                holder.accepterName.setOnClickListener(v -> listener.onAccepterClick(comment));
            }
        }
        if (holder.time != null) {
            holder.time.setText(formatTime(comment.getTime()));
        }
        if (holder.content != null) {
            holder.content.setText(comment.getContent());
            if (holder.content instanceof ClickableTextView) {
                ((ClickableTextView) holder.content).setOnTextViewClickListener(new CommentClickListener2(this, comment));
            }
        }
        holder.itemView.setOnClickListener(new CommentClickListener3(this, comment));
        holder.itemView.setOnLongClickListener(new CommentLongClickListener2(this, comment));
    }

    /** Comment times are kept in seconds; shown relative to now ("5 minutes ago"). */
    private static CharSequence formatTime(String seconds) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        try {
            long millis = Long.parseLong(seconds.trim()) * 1000L;
            return DateUtils.getRelativeTimeSpanString(millis, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS);
        } catch (NumberFormatException e) {
            return seconds;
        }
    }

    @Override
    public int getItemCount() {
        return comments == null ? 0 : comments.size();
    }
}
