/*
 * One page of the live gift dialog: the gifts of that page in a grid, each cell with the gift's
 * picture, name and price. The adapter keeps the GridView it fills, so the dialog can give the
 * page's grid focus and reselect the chosen cell when the user pages back to it.
 */
package app.core;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.live.R;

import java.util.ArrayList;
import java.util.List;

public final class GiftGridAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final List<Gift> gifts = new ArrayList<>();
    private GridView gridView;

    public GiftGridAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    public void setGifts(List<Gift> pageGifts) {
        gifts.clear();
        if (pageGifts != null) {
            gifts.addAll(pageGifts);
        }
        notifyDataSetChanged();
    }

    public void setGridView(GridView gridView) {
        this.gridView = gridView;
    }

    public GridView getGridView() {
        return gridView;
    }

    @Override
    public int getCount() {
        return gifts.size();
    }

    @Override
    public Gift getItem(int position) {
        return gifts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return gifts.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(R.layout.ytx_live_gift_grid_item, parent, false);
        Gift gift = gifts.get(position);
        ImageView icon = (ImageView) view.findViewById(R.id.ytx_gift_icon);
        if (gift.getIconRes() != 0) {
            icon.setImageResource(gift.getIconRes());
        } else {
            icon.setImageDrawable(null);
        }
        ((TextView) view.findViewById(R.id.ytx_gift_name)).setText(gift.getName());
        ((TextView) view.findViewById(R.id.ytx_gift_price)).setText(String.valueOf(gift.getPrice()));
        return view;
    }
}
