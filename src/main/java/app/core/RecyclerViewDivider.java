/*
 * Divider lines between the rows of a vertical RecyclerView, built with a Builder: the line color
 * (a color resource), the line size (useDefaultSize: one density-independent pixel) and whether the
 * last row gets a line under it too.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewDivider extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mSize;
    private final boolean mShowLast;

    RecyclerViewDivider(int color, int size, boolean showLast) {
        mPaint.setColor(color);
        mSize = size;
        mShowLast = showLast;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return position != RecyclerView.NO_POSITION && (mShowLast || position < count - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent) ? mSize : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent)) {
                int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
                canvas.drawRect(left, top, right, top + mSize, mPaint);
            }
        }
    }

    public static class Builder {
        private final Context mContext;
        private int mColor = 0xFFE5E5E5;
        private int mSize = 1;
        private boolean mShowLast;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder showLastDivider() {
            mShowLast = true;
            return this;
        }

        public Builder setColorRes(int colorRes) {
            mColor = ContextCompat.getColor(mContext, colorRes);
            return this;
        }

        public Builder useDefaultSize() {
            mSize = Math.max(1, Math.round(mContext.getResources().getDisplayMetrics().density));
            return this;
        }

        public RecyclerViewDivider build() {
            return new RecyclerViewDivider(mColor, mSize, mShowLast);
        }
    }
}
