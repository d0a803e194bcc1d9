/*
 * Base of the calendar's popup lists (the events of a crowded day): holds the schedule rows
 * (mListData) and inflates every row from one layout into a ViewHolder whose child views are
 * looked up once (row clicks start out as no-ops until a subclass binds its own). Subclasses bind
 * the rows; setData replaces the rows and redraws.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.adapter.adapterutil.ViewHolder;
import com.yuntongxun.plugin.im.ui.calendar.bean.YtxCalenderRecycleViewBean;

import java.util.ArrayList;
import java.util.List;

public abstract class Adapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context mContext;
    protected final int mLayoutId;
    protected List<YtxCalenderRecycleViewBean> mListData = new ArrayList<>();

    public Adapter2(Context context, int layoutId) {
        this.mContext = context;
        this.mLayoutId = layoutId;
    }

    /** Shows these rows (the list is kept; null shows none). */
    public void setData(List<YtxCalenderRecycleViewBean> list) {
        this.mListData = list == null ? new ArrayList<YtxCalenderRecycleViewBean>() : list;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
        ViewHolder holder = new ViewHolder(mContext, view);
        view.setOnClickListener(new ViewHolderClickListener(this, holder, parent));
        view.setOnLongClickListener(new ViewHolderLongClickListener(this, holder, parent));
        return holder;
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }
}
