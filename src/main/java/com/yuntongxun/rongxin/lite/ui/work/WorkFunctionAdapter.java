/*
 * Feeds a RecyclerView grid of work functions mixed with section headers. Each item's type field
 * (0 for a function, 1 for a header) is its view type. That type decides which layout and holder
 * onCreateViewHolder builds. When the RecyclerView uses a GridLayoutManager, it also decides how
 * many columns the item spans. Clicks on function cells go to the listener carried by that item.
 */
package com.yuntongxun.rongxin.lite.ui.work;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.rongxin.lite.R;

import java.util.ArrayList;
import java.util.List;

public class WorkFunctionAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<WorkFunction> workFunctionList;

    public WorkFunctionAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Until setData is first called the list is null and the adapter reports zero items, so
        // the methods that read the list are never reached.
        if(workFunctionList != null){
            return workFunctionList.size();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        return workFunctionList.get(position).type;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if(layoutManager instanceof GridLayoutManager){
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int i) {
                    // Headers fill the whole row and functions take one cell. With a span count of
                    // 4, a header spans 4 and each function spans 1, so four functions fit per
                    // row.
                    return getItemViewType(i)==1?((GridLayoutManager) layoutManager).getSpanCount():1;
                }
            });
            gridLayoutManager.setSpanCount(gridLayoutManager.getSpanCount());

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type other than 0 gets the header layout.
        if(viewType == 0) {
            WorkHolder holder = new WorkHolder(LayoutInflater.from(context).inflate(com.yuntongxun.plugin.workstore.R.layout.ytx_work_item, parent, false));
            return holder;
        }else{
            WorkTitleHolder holder = new WorkTitleHolder(LayoutInflater.from(context).inflate(R.layout.ytx_work_title_item,parent,false ));
            return holder;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder,int position) {
        final WorkFunction workFunction = workFunctionList.get(position);
        if(getItemViewType(position) == 0) {
            WorkHolder workHolder = (WorkHolder) holder;
            if (workFunction != null) {
                workHolder.imageView.setImageResource(workFunction.icon);
                workHolder.textView.setText(workFunction.title);
                // The listener is set on every bind because holders are recycled across positions.
                // It captures the item at this position.
                workHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (workFunction.cb != null) {
                            workFunction.cb.OnClick(workFunction);
                        }
                    }
                });
            }

        }else{
            WorkTitleHolder workTitleHolder = (WorkTitleHolder) holder;
            if(workFunction != null){
                workTitleHolder.textView.setText(workFunction.title);
            }
        }
    }

    /**
     * Copies the given list into the adapter's own list, so later changes to the caller's list are
     * not seen. It does not notify the RecyclerView, so callers must call a notify method
     * afterwards. A null argument throws from addAll.
     */
    public void setData(List<WorkFunction> list){
        if (workFunctionList == null){
            workFunctionList = new ArrayList<>();
        }
        workFunctionList.clear();
        workFunctionList.addAll(list);
    }

    /**
     * Holder for a function cell. The title view id comes from this app's resources, while the
     * layout and icon id come from the workstore plugin's resources.
     */
    public class WorkHolder extends RecyclerView.ViewHolder{
        View itemView;
        TextView textView;
        ImageView imageView;
        public WorkHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            textView = itemView.findViewById(R.id.ytx_work_title);
            imageView = itemView.findViewById(com.yuntongxun.plugin.workstore.R.id.ytx_iv);
        }
    }


    public class WorkTitleHolder extends RecyclerView.ViewHolder{
        TextView textView;
        public WorkTitleHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.ytx_work_title);
        }
    }
}
