/*
 * Base of the favorite list's row delegates (text, file, url, location, ...). A subclass names its
 * body layout (getItemLayoutId, also its view type in RecyclerAdapterHelper), says which favorites
 * it shows (isForViewType) and binds its body in convertFavorite after this base has bound what
 * every row has: who the favorite came from (name_tv, the account when no name is stored) and when
 * it was saved (timeTv). search (true until a list sets it false, as FavoriteListAdapter and the
 * delegates themselves do) marks a delegate that serves bare search hits: there the save time is
 * left out.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.yuntongxun.plugin.favorite.R;
import com.yuntongxun.plugin.favorite.dao.bean.Favorite;

public abstract class BaseFavoriteAdapter implements AdapterDelegate<Favorite> {
    protected final Context context;
    public boolean search = true;

    public BaseFavoriteAdapter(Context context) {
        this.context = context;
    }

    public abstract int getItemLayoutId();

    public abstract boolean isForViewType(Object item);

    /** Hook run before convert with the raw row item. */
    public abstract void bindItem(ViewHolder3 holder, Object item, int position);

    public void convert(ViewHolder3 holder, Object item, int position) {
        convertFavorite(holder, (Favorite) item, position);
    }

    public void convertFavorite(ViewHolder3 holder, Favorite favorite, int position) {
        TextView name = holder.getView(R.id.name_tv);
        if (name != null) {
            name.setText(TextUtils.isEmpty(favorite.getFromAccountName())
                    ? favorite.getFromAccount() : favorite.getFromAccountName());
        }
        TextView time = holder.getView(R.id.timeTv);
        if (time != null) {
            String saved = favorite.getTime();
            boolean show = !search && !TextUtils.isEmpty(saved) && TextUtils.isDigitsOnly(saved);
            time.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                time.setText(TimeFormat.formatTime(Long.parseLong(saved)));
            }
        }
    }

    @Override
    public int getItemViewType() {
        return getItemLayoutId();
    }

    @Override
    public void onBindItem(ViewHolder3 holder, Favorite item, int position) {
        onBindViewHolder(holder, item, position);
    }

    @Override
    public void onBindViewHolder(ViewHolder3 holder, Object item, int position) {
        bindItem(holder, item, position);
        convert(holder, item, position);
    }
}
