/*
 * On/off switch of the conference settings (open microphone, open camera, record automatically):
 * a rounded track with a round thumb at the left (off) or right (on). A tap flips it and tells
 * the listener set with setOnCheckedChangeListener; setChecked changes it without telling.
 */
package com.yuntongxun.plugin.conference.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class SwitchButton extends View {

    /** Told when the user flips the switch. */
    public interface OnSwitchChangedListener {
        void onSwitchChanged(SwitchButton button, boolean isChecked);
    }

    private static final int COLOR_ON = Color.parseColor("#FF2F7CF6");
    private static final int COLOR_OFF = Color.parseColor("#FFD5D5D5");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF track = new RectF();
    private boolean checked;
    private OnSwitchChangedListener listener;

    public SwitchButton(Context context) {
        this(context, null);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        setOnClickListener(v -> toggle());
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        if (this.checked != checked) {
            this.checked = checked;
            invalidate();
        }
    }

    /** Flips the switch and tells the listener. */
    public void toggle() {
        if (!isEnabled()) {
            return;
        }
        checked = !checked;
        invalidate();
        if (listener != null) {
            listener.onSwitchChanged(this, checked);
        }
    }

    public void setOnCheckedChangeListener(OnSwitchChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int w = resolveSize((int) (48 * density), widthMeasureSpec);
        int h = resolveSize((int) (28 * density), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = h / 2f;
        track.set(0, 0, w, h);
        paint.setColor(checked ? COLOR_ON : COLOR_OFF);
        canvas.drawRoundRect(track, r, r, paint);
        paint.setColor(Color.WHITE);
        float cx = checked ? w - r : r;
        canvas.drawCircle(cx, r, r - h / 10f, paint);
    }
}
