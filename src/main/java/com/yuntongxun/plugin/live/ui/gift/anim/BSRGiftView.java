/*
 * The picture of one gift that flies over the live screen: an image view that a BSRGiftAnimator
 * moves, turns and scales inside a BSRGiftLayout, and that the layout removes when the flight is
 * over.
 */
package com.yuntongxun.plugin.live.ui.gift.anim;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BSRGiftView extends ImageView {

    public BSRGiftView(Context context) {
        super(context);
    }

    public BSRGiftView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
