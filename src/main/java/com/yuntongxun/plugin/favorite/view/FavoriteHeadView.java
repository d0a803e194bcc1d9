/*
 * Inflates a header with three type labels (file, media, link) into this RelativeLayout and turns
 * taps on them into calls on a single OnFavoriteTypeSelectedListener. Each label gets its own
 * click listener. That listener holds this view and reads the callback through the static accessor
 * at tap time, so the callback can be set or replaced after construction. While none is set, taps
 * do nothing.
 */
package com.yuntongxun.plugin.favorite.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.favorite.R;

public class FavoriteHeadView extends RelativeLayout {
    private Context                       context;
    private TextView                      fileTypeTv;
    private TextView                      mediaTypeTv;
    private TextView                      linkTypeTv;
    private OnFavoriteTypeSelectedListener
                                          onFavoriteTypeSelectedListener;

    public FavoriteHeadView(Context context) {
        this(context, null);
    }

    public FavoriteHeadView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public FavoriteHeadView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;

        // Passing this with true makes the inflated children ours, which the findViewById calls
        // below rely on. The layout must contain all three ids, or the following
        // setOnClickListener calls throw.
        LayoutInflater.from(context).inflate(R.layout.layout_favorite_list_header, this, true);

        fileTypeTv = (TextView) findViewById(R.id.file_type_tv);
        fileTypeTv.setOnClickListener(new FileTypeClickListener(this));

        mediaTypeTv = (TextView) findViewById(R.id.media_type_tv);
        mediaTypeTv.setOnClickListener(new MediaTypeClickListener(this));

        linkTypeTv = (TextView) findViewById(R.id.link_type_tv);
        linkTypeTv.setOnClickListener(new LinkTypeClickListener(this));
    }

    // Accessor used by the type click listeners
    public static OnFavoriteTypeSelectedListener getOnFavoriteTypeSelectedListener(FavoriteHeadView view) {
        return view.onFavoriteTypeSelectedListener;
    }

    public void setOnFavoriteTypeSelectedListener(
            OnFavoriteTypeSelectedListener onFavoriteTypeSelectedListener) {
        // Null is accepted and turns taps on all three labels into no-ops until a callback is set
        // again.
        this.onFavoriteTypeSelectedListener = onFavoriteTypeSelectedListener;
    }

    public static interface OnFavoriteTypeSelectedListener {
        void onFileTypeClick();

        void onMediaTypeClick();

        void onLinkTypeClick();
    }
}
