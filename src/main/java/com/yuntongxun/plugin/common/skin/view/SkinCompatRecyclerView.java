/*
 * RecyclerView that takes part in skin switching by handing its background to a
 * SkinCompatBackgroundHelper. The helper reads the background from the XML attributes at
 * construction and is told of every later background resource set. When applySkin is called, it
 * reapplies that background.
 */
package com.yuntongxun.plugin.common.skin.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import skin.support.widget.SkinCompatBackgroundHelper;
import skin.support.widget.SkinCompatSupportable;

public class SkinCompatRecyclerView extends RecyclerView implements SkinCompatSupportable {
    /**
     * Field initializers run only after the RecyclerView constructor returns, so an override
     * called from inside that constructor sees this as null; hence the null checks below.
     */
    private SkinCompatBackgroundHelper mBackgroundTintHelper = new SkinCompatBackgroundHelper(this);

    public SkinCompatRecyclerView(Context context) {
        // Both shorter constructors chain down to the three-argument one, ending with default
        // style 0.
        this(context, null);
    }

    public SkinCompatRecyclerView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public SkinCompatRecyclerView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        this.mBackgroundTintHelper.loadFromAttributes(attributeSet, i);
    }

    @Override
    public final void applySkin() {
        SkinCompatBackgroundHelper skinCompatBackgroundHelper = this.mBackgroundTintHelper;
        if (skinCompatBackgroundHelper != null) {
            skinCompatBackgroundHelper.applySkin();
        }
    }

    @Override
    public void setBackgroundResource(int i) {
        // The superclass sets the background first, then the helper records the resource id for
        // later applySkin calls.
        super.setBackgroundResource(i);
        SkinCompatBackgroundHelper skinCompatBackgroundHelper = this.mBackgroundTintHelper;
        if (skinCompatBackgroundHelper != null) {
            skinCompatBackgroundHelper.onSetBackgroundResource(i);
        }
    }
}
