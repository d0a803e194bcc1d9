/*
 * RecyclerView adapter that shows a list of Emoji as image cells and gives each bound cell a click
 * listener carrying its emoji. The list is supplied at construction and never replaced. The item
 * click listener is set later and read by other classes through the static accessor
 * getMOnEmojiItemClickListener$p. The view holder caches its ImageView, looked up once per created
 * view.
 */
package app.core;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.uikit.view.EmojiGrid;
import com.yuntongxun.pluginuikit.R;

import java.util.ArrayList;

public final class EmojiAdapter2
extends RecyclerView.Adapter {
    private static final String TAG;
    private EmojiGrid.OnEmojiItemClickListener mOnEmojiItemClickListener;
    /**
     * Kept by reference, so changes to the caller's list appear on the next count or bind.
     */
    private ArrayList<Emoji> emojis;

    static {
        Logger6 logger = Logger6.INSTANCE;
        TAG = EmojiAdapter2.class.getSimpleName();
    }

    public EmojiAdapter2(ArrayList<Emoji> arrayList) {
        this.emojis = arrayList;
    }

    public static final String getTAG$p() {
        return TAG;
    }

    public static final EmojiGrid.OnEmojiItemClickListener getMOnEmojiItemClickListener$p(EmojiAdapter2 emojiAdapter2) {
        return emojiAdapter2.mOnEmojiItemClickListener;
    }

    public final void setOnEmojiItemClickListener(EmojiGrid.OnEmojiItemClickListener onEmojiItemClickListener) {
        this.mOnEmojiItemClickListener = onEmojiItemClickListener;
    }

    @Override
    public final int getItemCount() {
        int n;
        // A null or empty list reports zero items, so onBindViewHolder is never reached with a
        // null list.
        ArrayList<Emoji> arrayList = this.emojis;
        int n2 = n = 0;
        if (arrayList != null) {
            n2 = n;
            if (arrayList.size() > 0) {
                n2 = this.emojis.size();
            }
        }
        return n2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        EmojiViewHolder emojiViewHolder = (EmojiViewHolder)viewHolder;
        Emoji emoji = this.emojis.get(position);
        if (emoji != null) {
            // The delete entry is recognised by its drawable id and gets its image but no tag.
            if (emoji.getId() == R.drawable.ytx_emoji_del_selector) {
                EmojiViewHolder.getEmojiView(emojiViewHolder).setImageResource(emoji.getId());
            } else if (TextUtils.isEmpty(emoji.getEmojiDesc())) {
                EmojiViewHolder.getEmojiView(emojiViewHolder).setImageDrawable(null);
            } else {
                // Only regular entries store the emoji as the view's tag.
                EmojiViewHolder.getEmojiView(emojiViewHolder).setTag(emoji);
                EmojiViewHolder.getEmojiView(emojiViewHolder).setImageResource(emoji.getId());
            }
            // Set for every non-null emoji, replacing whatever listener a recycled view carried.
            emojiViewHolder.itemView.setOnClickListener(new EmojiClickListener(this, emoji));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int n) {
        // Inflated with a null parent, so the RecyclerView does not supply layout params to the
        // layout's root.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ytx_emoji_item, null);
        return new EmojiViewHolder(view);
    }

    public final class EmojiViewHolder
    extends RecyclerView.ViewHolder {
        private ImageView mEmojiView;

        public EmojiViewHolder(View view) {
            super(view);
            // Looked up once per holder so that binding never searches the view tree again.
            this.mEmojiView = (ImageView)view.findViewById(R.id.emoji_id);
        }

        public static final ImageView getEmojiView(EmojiViewHolder emojiViewHolder) {
            return emojiViewHolder.mEmojiView;
        }
    }

}
