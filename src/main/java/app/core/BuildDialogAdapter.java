/*
 * Shows each BuildDialogItem as a single text row, using the item's name and colour id, or a
 * default colour when that id is 0, on a selector background. Each row's click goes to a
 * PositionClickListener built from this adapter and the row position. That listener can reach the
 * stored item listener through the static getListener.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.common.view.work_conf.dialog.BuildDialogItem;

import java.util.List;

public final class BuildDialogAdapter extends RecyclerView.Adapter{
    private List<BuildDialogItem> mList;
    private Context mContext;
    private PositionViewCallback mListener;

    public BuildDialogAdapter(Context context, List<BuildDialogItem> list,PositionViewCallback listener){
        this.mContext=context;
        // The list is kept by reference, so later changes to it appear on the next bind;
        // getItemCount needs it non-null.
        this.mList=list;
        this.mListener=listener;
    }

    public static PositionViewCallback getListener(BuildDialogAdapter adapter) {
        return adapter.mListener;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemViewHolder holder=new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.widget_item_text_view, parent, false));
        holder.mTextView= holder.itemView.findViewById(R.id.tv_text);
        return holder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ItemViewHolder itemViewHolder=(ItemViewHolder) holder;
        BuildDialogItem item=mList.get(position);
        String name=item.getName();
        itemViewHolder.mTextView.setText(name);
        // A new listener is made on every bind and captures the position at bind time.
        itemViewHolder.mTextView.setOnClickListener(new PositionClickListener(this, position));
        // A colour id of 0 is treated as unset and falls back to the default colour.
        if(item.getColorId() != 0){
            itemViewHolder.mTextView.setTextColor(ContextColors.getColor(mContext,item.getColorId()));
        }else{
            itemViewHolder.mTextView.setTextColor(ContextColors.getColor(mContext,R.color.conf_333333));
        }
        itemViewHolder.mTextView.setBackgroundResource(R.drawable.selector_builder_dialog_center);
    }

    @Override
    public final int getItemCount() {
        return mList.size();
    }
    
    public static final class ItemViewHolder extends RecyclerView.ViewHolder{
        TextView mTextView;
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
