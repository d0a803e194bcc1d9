/*
 * One sample chat bubble of the font-size page: an icon letter, the message text and a time
 * stamp, set from the layout's attributes (incoming bubbles sit on the left). applyFontScale()
 * lays the texts out again at the font scale now in force, so the preview follows the seek bar.
 */
package com.yuntongxun.plugin.login.baseview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.login.R;

public class ConversationMessageView extends LinearLayout {

    private static final float ICON_SP = 14f;
    private static final float MESSAGE_SP = 16f;
    private static final float TIME_SP = 12f;

    private final TextView mIcon;
    private final TextView mMessage;
    private final TextView mTimestamp;

    public ConversationMessageView(Context context) {
        this(context, null);
    }

    public ConversationMessageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        CharSequence iconText = null;
        CharSequence messageText = null;
        CharSequence timestampText = null;
        int iconBackground = Color.rgb(0x2a, 0x62, 0xf0);
        int iconTextColor = Color.WHITE;
        boolean incoming = true;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ConversationMessageView);
            iconText = a.getText(R.styleable.ConversationMessageView_iconText);
            messageText = a.getText(R.styleable.ConversationMessageView_messageText);
            timestampText = a.getText(R.styleable.ConversationMessageView_timestampText);
            iconBackground = a.getColor(R.styleable.ConversationMessageView_iconBackgroundColor, iconBackground);
            iconTextColor = a.getColor(R.styleable.ConversationMessageView_iconTextColor, iconTextColor);
            incoming = a.getBoolean(R.styleable.ConversationMessageView_incoming, true);
            a.recycle();
        }
        mIcon = new TextView(context);
        mIcon.setText(iconText);
        mIcon.setTextColor(iconTextColor);
        mIcon.setGravity(Gravity.CENTER);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(iconBackground);
        mIcon.setBackground(circle);
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());

        LinearLayout bubble = new LinearLayout(context);
        bubble.setOrientation(VERTICAL);
        mMessage = new TextView(context);
        mMessage.setText(messageText);
        mMessage.setTextColor(Color.BLACK);
        mTimestamp = new TextView(context);
        mTimestamp.setText(timestampText);
        mTimestamp.setTextColor(Color.GRAY);
        bubble.addView(mMessage);
        bubble.addView(mTimestamp);
        bubble.setGravity(incoming ? Gravity.START : Gravity.END);

        LayoutParams iconParams = new LayoutParams(iconSize, iconSize);
        LayoutParams bubbleParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
        if (incoming) {
            addView(mIcon, iconParams);
            addView(bubble, bubbleParams);
        } else {
            addView(bubble, bubbleParams);
            addView(mIcon, iconParams);
        }
        applyFontScale();
    }

    /** Applies the current font scale to the icon, message and time texts. */
    public void applyFontScale() {
        mIcon.setTextSize(TypedValue.COMPLEX_UNIT_SP, ICON_SP);
        mMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, MESSAGE_SP);
        mTimestamp.setTextSize(TypedValue.COMPLEX_UNIT_SP, TIME_SP);
        requestLayout();
    }
}
