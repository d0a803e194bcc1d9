/*
 * The strip over the live chat that shows the gift just sent and how many times in a row: setGift
 * picks the gift (and starts counting anew), refresh counts one more send and pops the count.
 */
package com.yuntongxun.plugin.live.ui.gift.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.Gift;

public class GiftItemView extends LinearLayout {
    private final ImageView iconView;
    private final TextView nameView;
    private final TextView countView;
    private Gift gift;
    private int count;

    public GiftItemView(Context context) {
        this(context, null);
    }

    public GiftItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        iconView = new ImageView(context);
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        addView(iconView, new LayoutParams(size, size));
        nameView = new TextView(context);
        nameView.setTextColor(Color.WHITE);
        addView(nameView);
        countView = new TextView(context);
        countView.setTextColor(Color.YELLOW);
        countView.setTextSize(20);
        addView(countView);
        setVisibility(GONE);
    }

    public void setGift(Gift gift) {
        this.gift = gift;
        this.count = 0;
        if (gift.getIconRes() != 0) {
            iconView.setImageResource(gift.getIconRes());
        }
        nameView.setText(gift.getName());
    }

    public Gift getGift() {
        return gift;
    }

    public void refresh() {
        if (gift == null) {
            return;
        }
        count++;
        countView.setText(" x" + count);
        setVisibility(VISIBLE);
        AnimatorSet pop = new AnimatorSet();
        pop.playTogether(ObjectAnimator.ofFloat(countView, "scaleX", 1.6f, 1f),
                ObjectAnimator.ofFloat(countView, "scaleY", 1.6f, 1f));
        pop.setDuration(300L);
        pop.addListener(new GiftItemAnimListener(this));
        pop.start();
    }
}
