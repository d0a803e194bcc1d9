/*
 * Title bar of the red-packet screens, built in code: a back area on the left (an image), a title
 * with a subtitle under it in the middle, and an image area on the right. Screens set the texts,
 * colours, the left image and the click listeners of both side areas, and show or hide the
 * subtitle and the side areas.
 */
package com.ralnebex.redpacketui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class RPTitleBar extends RelativeLayout {
    public final FrameLayout leftLayout;
    public final ImageView leftImage;
    public final FrameLayout rightImageLayout;
    public final ImageView rightImage;
    public final TextView titleView;
    public final TextView subTitleView;

    public RPTitleBar(Context context) {
        this(context, null);
    }

    public RPTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int bar = dp(48);
        setMinimumHeight(bar);
        setBackgroundColor(Color.rgb(0xD2, 0x4F, 0x44));

        leftLayout = new FrameLayout(context);
        leftImage = new ImageView(context);
        leftLayout.addView(leftImage, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.CENTER));
        LayoutParams lp = new LayoutParams(bar, bar);
        lp.addRule(ALIGN_PARENT_START);
        lp.addRule(CENTER_VERTICAL);
        addView(leftLayout, lp);

        rightImageLayout = new FrameLayout(context);
        rightImage = new ImageView(context);
        rightImageLayout.addView(rightImage, new FrameLayout.LayoutParams(dp(24), dp(24), Gravity.CENTER));
        LayoutParams rp = new LayoutParams(bar, bar);
        rp.addRule(ALIGN_PARENT_END);
        rp.addRule(CENTER_VERTICAL);
        addView(rightImageLayout, rp);

        LinearLayout middle = new LinearLayout(context);
        middle.setOrientation(LinearLayout.VERTICAL);
        middle.setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setTextColor(Color.WHITE);
        subTitleView = new TextView(context);
        subTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        subTitleView.setTextColor(Color.argb(0xB3, 0xFF, 0xFF, 0xFF));
        middle.addView(titleView);
        middle.addView(subTitleView);
        LayoutParams mp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        mp.addRule(CENTER_IN_PARENT);
        addView(middle, mp);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setSubTitle(String subTitle) {
        subTitleView.setText(subTitle);
        subTitleView.setVisibility(VISIBLE);
    }

    public void setSubTitleColor(int color) {
        subTitleView.setTextColor(color);
    }

    public void setSubTitleVisibility(int visibility) {
        subTitleView.setVisibility(visibility);
    }

    public void setLeftImageResource(int resId) {
        leftImage.setImageResource(resId);
    }

    public void setLeftLayoutClickListener(View.OnClickListener listener) {
        leftLayout.setOnClickListener(listener);
    }

    public void setLeftLayoutVisibility(int visibility) {
        leftLayout.setVisibility(visibility);
    }

    public void setRightImageLayoutClickListener(View.OnClickListener listener) {
        rightImageLayout.setOnClickListener(listener);
    }

    public void setRightImageLayoutVisibility(int visibility) {
        rightImageLayout.setVisibility(visibility);
    }
}
