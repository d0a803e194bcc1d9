/*
 * One page of the smiley panel: a grid of emojis, the last cell deleting the character before the
 * cursor. A tap on an emoji or on delete goes to the OnEmojiItemClickListener.
 */
package com.yuntongxun.plugin.uikit.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EmojiGrid extends GridView {

    /** Taps on the page's cells. */
    public interface OnEmojiItemClickListener {
        void onEmojiItemClick(String emoji);

        void onDeleteClick();
    }

    private static final String DELETE = "\u232B";
    private final List<String> mEmojis = new ArrayList<>();
    private OnEmojiItemClickListener mListener;

    public EmojiGrid(Context context) {
        this(context, null);
    }

    public EmojiGrid(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumColumns(7);
        setGravity(Gravity.CENTER);
        setAdapter(new EmojiCellAdapter());
        setOnItemClickListener((parent, view, position, id) -> {
            if (mListener == null) {
                return;
            }
            if (position == mEmojis.size()) {
                mListener.onDeleteClick();
            } else {
                mListener.onEmojiItemClick(mEmojis.get(position));
            }
        });
    }

    /** The emojis of this page; a delete cell follows them. */
    public void setEmojis(List<String> emojis) {
        mEmojis.clear();
        if (emojis != null) {
            mEmojis.addAll(emojis);
        }
        ((BaseAdapter) getAdapter()).notifyDataSetChanged();
    }

    public void setOnEmojiItemClickListener(OnEmojiItemClickListener listener) {
        mListener = listener;
    }

    private final class EmojiCellAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mEmojis.size() + 1;
        }

        @Override
        public Object getItem(int position) {
            return position < mEmojis.size() ? mEmojis.get(position) : DELETE;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView cell = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
            int pad = (int) (6 * getResources().getDisplayMetrics().density);
            cell.setPadding(pad, pad, pad, pad);
            cell.setText((String) getItem(position));
            return cell;
        }
    }
}
