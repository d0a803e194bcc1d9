/*
 * The pictures of a moment: one picture alone is shown at its own aspect (MultiImageLoadTarget2
 * sizes it), two to nine in rows of three square cells (four in two rows of two), each cropped
 * to at most the grid's width (a). A tap or long press on a picture goes to the
 * OnItemClickListener with its position.
 */
package com.yuntongxun.plugin.circle.view.imageView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.core.MultiImageLoadTarget;
import app.core.MultiImageLoadTarget2;

public class MultiImageView extends LinearLayout {

    public interface OnItemClickListener {
        void onItemClick(int position, View view);

        void onItemLongClick(int position);
    }

    private static final int GAP_DP = 4;

    private final List<String> imagesList = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private int maxWidth;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /** The largest side, in px, that a picture of the grid is shown at. */
    public static int getMaxPictureSize(MultiImageView view) {
        return view.maxWidth > 0 ? view.maxWidth : view.getResources().getDisplayMetrics().widthPixels * 2 / 3;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setList(List<String> list) {
        imagesList.clear();
        if (list != null) {
            imagesList.addAll(list.subList(0, Math.min(9, list.size())));
        }
        if (maxWidth == 0 && getWidth() > 0) {
            maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        }
        build();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        int width = w - getPaddingLeft() - getPaddingRight();
        if (width > 0 && width != maxWidth) {
            maxWidth = width;
            post(this::build);
        }
    }

    private void build() {
        removeAllViews();
        if (imagesList.isEmpty()) {
            return;
        }
        int gap = (int) (GAP_DP * getResources().getDisplayMetrics().density);
        if (imagesList.size() == 1) {
            ColorFilterImageView imageView = makeImage(0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
            addView(imageView);
            Glide.with(getContext()).asBitmap().load(imagesList.get(0)).into(new MultiImageLoadTarget2(this, imageView));
            return;
        }
        int columns = imagesList.size() == 4 ? 2 : 3;
        int cell = (getMaxPictureSize(this) - gap * 2) / 3;
        LinearLayout row = null;
        for (int i = 0; i < imagesList.size(); i++) {
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                if (i > 0) {
                    rowParams.topMargin = gap;
                }
                addView(row, rowParams);
            }
            LayoutParams params = new LayoutParams(cell, cell);
            if (i % columns > 0) {
                params.leftMargin = gap;
            }
            ColorFilterImageView imageView = makeImage(i, params);
            row.addView(imageView);
            Glide.with(getContext()).asBitmap().load(imagesList.get(i)).into(new MultiImageLoadTarget(this, imageView));
        }
    }

    private ColorFilterImageView makeImage(final int position, LayoutParams params) {
        ColorFilterImageView imageView = new ColorFilterImageView(getContext());
        imageView.setLayoutParams(params);
        imageView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(position, v);
            }
        });
        imageView.setOnLongClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemLongClick(position);
            }
            return true;
        });
        return imageView;
    }
}
