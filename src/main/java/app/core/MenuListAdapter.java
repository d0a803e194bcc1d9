/*
 * Shows a list of menu entries, each with an optional icon and a title, in a RecyclerView, and
 * reports a tap on a row to one optional listener. setData replaces the backing list and rebinds
 * every row. Each holder remembers the item it was last bound to. dispatchClick reads the listener
 * only when a tap happens, so whichever listener is set at that moment receives the tapped row's
 * item.
 */
package app.core;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.yuntongxun.plugin.common.R;

import java.util.List;

public final class MenuListAdapter extends RecyclerView.Adapter {
    private List<MenuItemInfo> mList;

    public final AppConfig2<MenuItemInfo, KotlinUnit> getOnItemClickListener() {
        return (AppConfig2<MenuItemInfo, KotlinUnit>) onItemClickListener;
    }

    public final void setOnItemClickListener(AppConfig2<? super MenuItemInfo, KotlinUnit> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private AppConfig2<? super MenuItemInfo, KotlinUnit> onItemClickListener;

    @Override
    public final int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before setData is ever
        // called.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((MenuItemViewHolder) holder).bind(mList != null ? mList.get(position) : null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot gives the row the parent's layout params but leaves
        // adding the view to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ytx_list_menu_item, parent, false);
        return new MenuItemViewHolder(itemView);
    }


    public final void setData(List<MenuItemInfo> list) {
        // The list is kept by reference, not copied into the adapter, so later edits to it appear
        // only after another notify call.
        mList = list;
        notifyDataSetChanged();
    }

    public final class MenuItemViewHolder extends RecyclerView.ViewHolder {
        private final View view;
        private final ImageView ivIcon;
        private final TextView tvTitle;
        private MenuItemInfo itemInfo;

        public MenuItemViewHolder(View view) {
            super(view);
            this.view = view;
            this.ivIcon = (ImageView) view.findViewById(R.id.icon);
            this.tvTitle = (TextView) view.findViewById(R.id.title);
            // The click listener is set once per holder, and holders are reused across rows, so
            // the click must read itemInfo at tap time rather than capture an item here.
            view.setOnClickListener(new ClickActionListener(1, MenuListAdapter.this, this));
        }

        // Passes the holder's current item to the adapter's click listener, if one is set
        public static void dispatchClick(MenuListAdapter adapter, MenuItemViewHolder holder) {
            // itemInfo is null if the row was bound with a null item, and the listener is still
            // invoked with that null.
            AppConfig2<MenuItemInfo, KotlinUnit> listener = adapter.getOnItemClickListener();
            if (listener != null) {
                listener.invoke(holder.itemInfo);
            }
        }

        public final void bind(MenuItemInfo itemInfo) {
            this.itemInfo = itemInfo;
            if (itemInfo != null) {
                // An icon id of zero or less means no icon; GONE, unlike INVISIBLE, frees the
                // icon's space for the title.
                if (itemInfo.getIcon() > 0) {
                    ivIcon.setVisibility(View.VISIBLE);
                    ivIcon.setImageResource(itemInfo.getIcon());
                } else {
                    ivIcon.setVisibility(View.GONE);
                }
                // When bind gets a null item, the icon and title are left as a previous bind set
                // them.
                tvTitle.setText(itemInfo.getTitle());
            }
        }
    }
}
