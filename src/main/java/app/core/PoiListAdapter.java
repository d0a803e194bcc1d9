/*
 * The list of places on the map screens: one row per NearbyLocation with its title and address,
 * the chosen row marked with a tick. Rows can be added one by one or a page at a time; the pages
 * added since the last clear give the next page to ask for. A search keyword, when set, is
 * highlighted in the titles.
 */
package app.core;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.location.R;

import java.util.ArrayList;
import java.util.List;

public class PoiListAdapter extends BaseAdapter {
    /** Colour of the keyword inside a title. */
    public static final int KEYWORD_COLOR = Color.rgb(0x1A, 0x7F, 0xE8);

    private final Context mContext;
    private final List<NearbyLocation> mItems = new ArrayList<>();
    private String mKeyword;
    private int mPages;

    public PoiListAdapter(Context context) {
        mContext = context;
    }

    public void clear() {
        mItems.clear();
        mPages = 0;
        notifyDataSetChanged();
    }

    public void addItem(NearbyLocation location) {
        if (location != null) {
            mItems.add(location);
            notifyDataSetChanged();
        }
    }

    /** Adds one page of places; an empty page adds nothing and counts no page. */
    public void addItems(List<NearbyLocation> locations) {
        if (locations == null || locations.isEmpty()) {
            return;
        }
        mItems.addAll(locations);
        mPages++;
        notifyDataSetChanged();
    }

    public int getNextPageIndex() {
        return mPages + 1;
    }

    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

    /** Marks one row as the chosen place and clears the mark on the others. */
    public void setSelectedPosition(int position) {
        for (int i = 0; i < mItems.size(); i++) {
            mItems.get(i).choice = i == position;
        }
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        for (int i = 0; i < mItems.size(); i++) {
            if (mItems.get(i).choice) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public NearbyLocation getItem(int position) {
        return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.rx_poi_list_item, parent, false);
        }
        NearbyLocation item = mItems.get(position);
        TextView title = (TextView) view.findViewById(R.id.title);
        TextView desc = (TextView) view.findViewById(R.id.desc_text);
        ImageView mark = (ImageView) view.findViewById(R.id.markIv);
        title.setText(highlight(item.title));
        desc.setText(item.address);
        desc.setVisibility(TextUtils.isEmpty(item.address) ? View.GONE : View.VISIBLE);
        mark.setVisibility(item.choice ? View.VISIBLE : View.INVISIBLE);
        return view;
    }

    CharSequence highlight(String text) {
        if (text == null) {
            return "";
        }
        if (TextUtils.isEmpty(mKeyword)) {
            return text;
        }
        SpannableString span = new SpannableString(text);
        int from = text.indexOf(mKeyword);
        while (from >= 0) {
            span.setSpan(new ForegroundColorSpan(KEYWORD_COLOR), from, from + mKeyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            from = text.indexOf(mKeyword, from + mKeyword.length());
        }
        return span;
    }
}
