/*
 * Base of the app's RecyclerView adapters that show a list of items: the items (datas), the
 * listener of taps and long presses on rows, and the keyword that search screens colour in the
 * rows, and the state of a paging list's loading row. Subclasses make and fill the rows.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected List<T> datas = new ArrayList<>();
    public ItemClickListener6 itemListener;
    /** Text that rows highlight, or null. */
    public String keyword;
    /**
     * State of a list's loading row at its end, for lists that page: 0 loading, 1 more can be
     * loaded, 2 all loaded.
     */
    private int mode;

    /** Shows these items (the list itself is kept, so later changes to it show on refresh). */
    public void setDatas(List<T> datas) {
        this.datas = datas == null ? new ArrayList<T>() : datas;
        notifyDataSetChanged();
    }

    public void setData(List<T> datas) {
        setDatas(datas);
    }

    public List<T> getDatas() {
        return datas;
    }

    public void addData(List<T> more) {
        if (more != null && !more.isEmpty()) {
            datas.addAll(more);
            notifyDataSetChanged();
        }
    }

    public void addData(T item) {
        datas.add(item);
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return position >= 0 && position < datas.size() ? datas.get(position) : null;
    }

    public void clear() {
        datas.clear();
        notifyDataSetChanged();
    }

    public void setItemListener(ItemClickListener6 listener) {
        this.itemListener = listener;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }
}
