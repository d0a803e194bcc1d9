/*
 * Clickable text span drawn in a fixed color with no underline or shadow; when tapped, it reports
 * its stored position to a ColorSelectionListener.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.yuntongxun.plugin.circle.R;

public final class MentionSpan extends ClickableSpan implements View.OnClickListener {

    private final ColorSelectionListener mListener;
    private int mPosition;

    public MentionSpan(ColorSelectionListener listener, int position) {
        super();
        mListener = listener;
        mPosition = position;
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        // The color is resolved through the application context on every draw. Turning off the
        // underline afterwards overrides the underline that super.updateDrawState applied.
        paint.setColor(AppContextHolder.getContext().getResources().getColor(R.color.moment_publish_name_color));
        paint.setUnderlineText(false);
        paint.clearShadowLayer();
    }

    @Override
    public void onClick(View widget) {
        // With a null listener, clicks do nothing.
        if (mListener != null) {
            mListener.onColorSelected(mPosition);
        }
    }
}
