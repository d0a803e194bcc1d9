/*
 * Draws a circular progress ring: a full gray track, a progress arc that starts at the top and
 * sweeps clockwise, and an optional percentage label and title centered inside. Styled attributes
 * supply the color, stroke width, title and label visibility. The setters update the same fields
 * and call invalidate so that onDraw repaints from them. Progress is stored multiplied by
 * PROGRESS_FACTOR, and both onDraw and getProgress undo that scaling, so all three must stay in
 * step.
 */
package com.yuntongxun.plugin.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.annotation.Keep;

import com.yuntongxun.plugin.common.R;

import app.core.DelimitedStrings;

public class CircularProgressView extends View {

    public static final String PROGRESS_PROPERTY = "progress";

    /**
     * setProgress multiplies by this, so the stored progress is in negative degrees: 0.25 becomes
     * -90, and onDraw negates it back to a clockwise sweep of 90 degrees.
     */
    public static final int PROGRESS_FACTOR = -360;

    protected final Paint paint;

    /**
     * Bounding oval of the ring, recomputed and reused on every draw instead of being allocated
     * inside onDraw.
     */
    protected final RectF arcElements;
    protected String progressTitle;
    // ring color
    protected int ringColor;

    // ring stroke width
    protected int ringWidth;

    // Progress
    protected float progress;

    /**
     * Reused output buffer for Paint.getTextBounds when measuring the label and the title.
     */
    private final Rect rec;

    /**
     * When false, onDraw draws only the ring and skips all text; it comes from the isShow
     * attribute, which defaults to true.
     */
    protected boolean is_show;

    /**
     * 默认
     *
     * @param context the context
     */
    public CircularProgressView(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new Circular progress view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public CircularProgressView(Context context,
                                final AttributeSet attrs) {
        super(context, attrs);

        final TypedArray array = getContext().
                obtainStyledAttributes(attrs, R.styleable.CircularProgressView);

        // 0 is both the default and the value onDraw checks to switch to the gradient, so an unset
        // or fully transparent color gives the gradient arc.
        this.ringColor = array.getColor(
                R.styleable.CircularProgressView_ringColor, 0);

        this.is_show = array.getBoolean(
                R.styleable.CircularProgressView_isShow,true);

        // The default of 10 is used as pixels, and the dimension is truncated to int.
        this.ringWidth = (int) array.getDimension(
                R.styleable.CircularProgressView_ringWidth, 10.0f);
        this.progressTitle = array.getString(
                R.styleable.CircularProgressView_progressTitle);
        // The TypedArray must be recycled after reading, so no attribute is read after this.
        array.recycle();

        this.progress = 0;

        this.paint = new Paint();
        this.paint.setAntiAlias(true);

        this.arcElements = new RectF();

        this.rec = new Rect();
    }

    /**
     * Gets progress.
     *
     * @return the progress
     */
    public float getProgress() {
        // Undoes the scaling done in setProgress: a stored -90 returns 0.25.
        return progress / CircularProgressView.PROGRESS_FACTOR;
    }

    /**
     * Built on the first gradient draw and reused afterwards, so it keeps the ring position from
     * that first draw.
     */
    private LinearGradient shader;

    /**
     * Gets ring color.
     *
     * @return the ring color
     */
    public int getRingColor() {
        return this.ringColor;
    }

    /**
     * Gets ring width.
     *
     * @return the ring width
     */
    public int getRingWidth() {
        return this.ringWidth;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Integer arithmetic: on a 300x200 canvas with ringWidth 10, the radius is 200/2 - 10/2 =
        // 95.
        final float arcRadius = Math.min(canvas.getHeight(),
                canvas.getWidth()) / 2
                - this.ringWidth / 2;

        // Centers the 190-pixel square; for that example arcX = (300-190)/2 = 55 and arcY =
        // (200-190)/2 = 5.
        final float arcX = (canvas.getWidth() - arcRadius * 2) / 2;
        final float arcY = (canvas.getHeight() - arcRadius * 2) / 2;
        final float arcHw = this.ringWidth / 2;

        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.ringWidth);
        this.paint.setStrokeCap(Paint.Cap.ROUND);

        // Insets the oval by half the stroke so the stroke stays inside the square; the example
        // gives (60, 10, 240, 190).
        this.arcElements.set(arcX + arcHw, arcY + arcHw, arcX + arcRadius * 2 - arcHw, arcY + arcRadius * 2 - arcHw);

        this.paint.setColor(Color.GRAY);

        // The full gray track is drawn first so the progress arc paints over it.
        canvas.drawArc(this.arcElements, 0, 360, false, this.paint);

        if (ringColor != 0) {
            this.paint.setColor(ringColor);
            // A start of -90 is the top; negating the stored value gives a positive, clockwise
            // sweep of progress times 360 degrees.
            canvas.drawArc(this.arcElements, -90, -this.progress, false, this.paint);
        } else {
            if (shader == null) {
                // Vertical gradient from the top edge of the ring to its bottom edge.
                shader = new LinearGradient(0, arcY, 0, arcY + arcRadius * 2, new int[]{Color.parseColor("#B4ED50"), Color.parseColor("#FFFFFF")}, null, Shader.TileMode.CLAMP);
            }
            paint.setShader(shader);
            canvas.drawArc(this.arcElements, -90, -this.progress, false, this.paint);
        }
        // The label is the caller's progress value as a percent truncated to int and passed with
        // "%" to DelimitedStrings.concatIntString; a progress of 0.25 gives 25 here.
        final String progress = DelimitedStrings.concatIntString((int) -(this.progress / 3.6f), "%");

        // The paint is shared, so the gradient must be cleared and the style reset to fill;
        // otherwise the text would be drawn with the ring's shader and stroke.
        this.paint.setShader(null);
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.WHITE);
        this.paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getContext().getResources().getDisplayMetrics()));
        this.paint.getTextBounds(progress, 0, progress.length(), this.rec);
        int width = rec.width();
        int height = rec.height();
        if (is_show) {
            if (progressTitle != null && !progressTitle.isEmpty()) {
                // drawText takes the baseline, so (height + textHeight)/2 roughly centers the text
                // vertically; the label is lifted 20dp to leave room for the title below it.
                canvas.drawText(progress, (canvas.getWidth() - width) / 2, (canvas.getHeight() + height) / 2 - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getContext().getResources().getDisplayMetrics()), this.paint);
                // The title is measured again at 8sp so that its own bounds are used for
                // centering, and it is then placed 20dp below center.
                this.paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getContext().getResources().getDisplayMetrics()));
                this.paint.getTextBounds(progressTitle, 0, progressTitle.length(), this.rec);
                width = rec.width();
                height = rec.height();
                canvas.drawText(progressTitle, (canvas.getWidth() - width) / 2, (canvas.getHeight() + height) / 2 + TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getContext().getResources().getDisplayMetrics()), this.paint);
            } else {
                canvas.drawText(progress, (canvas.getWidth() - width) / 2, (canvas.getHeight() + height) / 2, this.paint);
            }
        }
    }

    /**
     * Sets progress.
     *
     * @param progress the progress
     */
    @Keep
    public void setProgress(final float progress) {
        // Every setter calls invalidate, so the next onDraw picks up the new value.
        this.progress = progress * CircularProgressView.PROGRESS_FACTOR;

        this.invalidate();
    }

    /**
     * Sets progress title.
     *
     * @param progressTitle the progress title
     */
    public void setProgressTitle(final String progressTitle) {
        this.progressTitle = progressTitle;

        this.invalidate();
    }

    /**
     * Sets ring color.
     *
     * @param ringColor the ring color
     */
    public void setRingColor(final int ringColor) {
        this.ringColor = ringColor;

        this.invalidate();
    }

    /**
     * Sets ring width.
     *
     * @param ringWidth the ring width
     */
    public void setRingWidth(final int ringWidth) {
        this.ringWidth = ringWidth;

        this.invalidate();
    }
}
