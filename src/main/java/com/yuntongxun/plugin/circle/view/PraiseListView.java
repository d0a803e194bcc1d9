/*
 * Text view that renders praises through a PraiseTextRenderer and holds a ColorSelectionListener
 * for others to fetch. setAdapter gives the renderer this view instead of storing the renderer
 * here.
 */
package com.yuntongxun.plugin.circle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import app.core.PraiseTextRenderer;
import app.core.ColorSelectionListener;

public class PraiseListView extends TextView {
    /**
     * Stored only; nothing in this class calls it.
     */
    private ColorSelectionListener mSpanClickListener;

    public PraiseListView(Context context) {
        super(context);
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PraiseListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setAdapter(PraiseTextRenderer adapter) {
        adapter.setListView(this);
    }

    public ColorSelectionListener getSpanClickListener() {
        return mSpanClickListener;
    }

    public void setSpanClickListener(ColorSelectionListener spanClickListener) {
        mSpanClickListener = spanClickListener;
    }
}
