/*
 * Feeds emoji thumbnails to a RecyclerView, with an add entry fixed at position 0 ahead of the
 * bean list. Binding chooses between the add icon and a bean and attaches the matching click
 * listener. Gif URLs load through a runnable posted with ECHandlerHelper, while other URLs go
 * straight to setImageURI.
 */
package app.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.emoji.R;

import java.util.List;

public final class EmojiExpressionAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = EmojiExpressionAdapter.class.getSimpleName();
    private Context context;
    /**
     * The caller's list is stored by reference, so its later changes show up once the adapter is
     * notified.
     */
    private List<EmoticonBean> mData;
    /**
     * Both listeners are null until set; set them before rows bind, because binding copies
     * whatever is current into each row.
     */
    private View.OnClickListener mAddClickListener;
    private OnEmojiCloudClickListener mEmojiCloudClickListener;

    public EmojiExpressionAdapter(Context context, List<EmoticonBean> mData) {
        this.context = context;
        this.mData = mData;
    }
    public final void setAddClickListener(View.OnClickListener addClickListener) {
        this.mAddClickListener = addClickListener;
    }
    public final void setEmojiCloudClickListener(OnEmojiCloudClickListener emojiCloudClickListener) {
        this.mEmojiCloudClickListener = emojiCloudClickListener;
    }
    // The first position is the "add" entry
    public final int getItemCount() {
        // With three beans the count is 4: position 0 is the add entry, and positions 1 to 3 read
        // beans 0 to 2 through position-1.
        return this.mData.size()+1;
    }
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ImageViewHolder holder = (ImageViewHolder)viewHolder;
        if(position == 0){
            SimpleDraweeView view = (SimpleDraweeView)holder.mImage;
            Drawable drawable = PermissionUtils.getDrawable(this.context, R.drawable.ytx_emoji_icon_add);
            view.setImageURI((String) null);
            view.setBackground(drawable);
            holder.itemView.setOnClickListener(this.mAddClickListener);
            return;
        }
        EmoticonBean bean = this.mData.get(position-1);
        EmojiCloudClickListener listener = new EmojiCloudClickListener(bean.getEmoUrl());
        listener.setOnEmojiCloudClickListener(this.mEmojiCloudClickListener);
        holder.itemView.setOnClickListener(listener);
        holder.mImage.setBackground(null);
        // The suffix test is case-sensitive, so a URL ending in .GIF takes the setImageURI branch.
        if(bean.getEmoUrl().endsWith("gif")) {
            ECHandlerHelper.postRunnOnUI(new ImageLoadRunnable(this, bean, holder));
        }else{
            SimpleDraweeView view2 = (SimpleDraweeView)holder.mImage;
            view2.setImageURI(bean.getEmoUrl());
        }
    }
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with a null root drops the layout parameters declared on the item's root view.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ytx_emoji_expression_item, null);
        return new ImageViewHolder(inflate);
    }
}
