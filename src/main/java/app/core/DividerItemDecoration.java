/*
 * Draws a one-pixel line between the rows of a vertical RecyclerView list, on top of each row, in
 * a resolved color. Built through Builder: setNoFirstDivider leaves the first row without a line
 * above it, and setFullWidth draws the lines from edge to edge instead of inset by a 16dp left
 * margin.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Paint paint = new Paint();
    private final int height;
    private final int insetLeft;
    private final boolean noFirstDivider;

    private DividerItemDecoration(Builder builder) {
        paint.setColor(builder.color);
        this.height = 1;
        this.insetLeft = builder.fullWidth ? 0
                : (int) (16 * builder.context.getResources().getDisplayMetrics().density + 0.5f);
        this.noFirstDivider = builder.noFirstDivider;
    }

    private boolean hasDivider(View view, RecyclerView parent) {
        return !(noFirstDivider && parent.getChildAdapterPosition(view) == 0);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = hasDivider(view, parent) ? height : 0;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + insetLeft;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent)) {
                canvas.drawRect(left, child.getTop() - height, right, child.getTop(), paint);
            }
        }
    }

    public static final class Builder {
        private final Context context;
        private int color = 0xFFE5E5E5;
        private boolean noFirstDivider;
        private boolean fullWidth;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setNoFirstDivider() {
            this.noFirstDivider = true;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder setFullWidth() {
            this.fullWidth = true;
            return this;
        }

        public DividerItemDecoration create() {
            return new DividerItemDecoration(this);
        }
    }
}
