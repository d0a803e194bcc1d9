/*
 * The banner over the conversation list that says the app lost its server connection: a warning
 * mark and a text; while warning, the mark blinks.
 */
package com.yuntongxun.plugin.im.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

public class NetWarnBannerView extends LinearLayout {
    /** Background of the banner: a light red that tells a warning apart from the list rows. */
    public static final int BANNER_COLOR = Color.rgb(0xFF, 0xEB, 0xEB);
    public static final int WARN_COLOR = Color.rgb(0xE5, 0x39, 0x35);

    private final View mWarnMark;
    private final TextView mWarnText;
    private boolean mWarning;

    public NetWarnBannerView(Context context) {
        this(context, null);
    }

    public NetWarnBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(BANNER_COLOR);
        int pad = dp(12);
        setPadding(pad, dp(8), pad, dp(8));
        mWarnMark = new View(context);
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(WARN_COLOR);
        mWarnMark.setBackground(dot);
        addView(mWarnMark, new LayoutParams(dp(10), dp(10)));
        mWarnText = new TextView(context);
        mWarnText.setTextColor(WARN_COLOR);
        mWarnText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        LayoutParams textParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        textParams.leftMargin = dp(8);
        addView(mWarnText, textParams);
    }

    private int dp(int v) {
        return Math.round(v * getResources().getDisplayMetrics().density);
    }

    public void setNetWarnText(CharSequence text) {
        mWarnText.setText(text);
    }

    public CharSequence getNetWarnText() {
        return mWarnText.getText();
    }

    public boolean isWarning() {
        return mWarning;
    }

    public void startWarning() {
        if (mWarning) {
            return;
        }
        mWarning = true;
        AlphaAnimation blink = new AlphaAnimation(1f, 0.2f);
        blink.setDuration(600);
        blink.setRepeatMode(Animation.REVERSE);
        blink.setRepeatCount(Animation.INFINITE);
        mWarnMark.startAnimation(blink);
    }

    public void stopWarning() {
        mWarning = false;
        mWarnMark.clearAnimation();
    }
}
