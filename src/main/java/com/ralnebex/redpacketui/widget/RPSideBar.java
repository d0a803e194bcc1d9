/*
 * Letter index strip beside the red-packet group member list: A to Z and "#", drawn top to
 * bottom. Touching or sliding over it picks the letter under the finger, tells the listener and
 * shows the letter in the dialog text view (setTextView) until the finger lifts.
 */
package com.ralnebex.redpacketui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

public class RPSideBar extends View {
    public static final String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    private TextView dialogView;
    private int choose = -1;

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }

    public RPSideBar(Context context) {
        super(context);
    }

    public RPSideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RPSideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    public void setTextView(TextView dialogView) {
        this.dialogView = dialogView;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        float band = (float) height / letters.length;
        paint.setTextSize(Math.min(band * 0.7f, 12 * getResources().getDisplayMetrics().scaledDensity));
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#3399ff") : Color.parseColor("#666666"));
            float x = (width - paint.measureText(letters[i])) / 2;
            canvas.drawText(letters[i], x, band * i + band * 0.8f, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int index = (int) (event.getY() / getHeight() * letters.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (dialogView != null) {
                dialogView.setVisibility(View.INVISIBLE);
            }
            invalidate();
            return true;
        }
        if (index != choose && index >= 0 && index < letters.length) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(letters[index]);
            }
            if (dialogView != null) {
                dialogView.setText(letters[index]);
                dialogView.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
        return true;
    }
}
