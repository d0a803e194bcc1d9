/*
 * Divider lines between the rows of a vertical RecyclerView, set up with a Builder from resources:
 * line height (a dimension), line color (a color) and a left inset (a dimension) so the line
 * starts after the row's avatar. setDefaults fills whatever was not set (one density-independent
 * pixel, light grey, no inset) and leaves the last row without a line.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

public class ItemDividerDecoration extends RecyclerView.ItemDecoration {
    private final Paint mPaint = new Paint();
    private final int mHeight;
    private final int mLeftPadding;
    private final boolean mShowLast;

    ItemDividerDecoration(int color, int height, int leftPadding, boolean showLast) {
        mPaint.setColor(color);
        mHeight = height;
        mLeftPadding = leftPadding;
        mShowLast = showLast;
    }

    private boolean hasDivider(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        return position != RecyclerView.NO_POSITION && (mShowLast || position < count - 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, hasDivider(view, parent) ? mHeight : 0);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft() + mLeftPadding;
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasDivider(child, parent)) {
                int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin;
                canvas.drawRect(left, top, right, top + mHeight, mPaint);
            }
        }
    }

    public static class Builder {
        private final Context mContext;
        private Integer mColor;
        private Integer mHeight;
        private Integer mLeftPadding;
        private boolean mShowLast;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setHeightRes(int dimenRes) {
            mHeight = mContext.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder setColorRes(int colorRes) {
            mColor = ContextCompat.getColor(mContext, colorRes);
            return this;
        }

        public Builder setLeftPaddingRes(int dimenRes) {
            mLeftPadding = mContext.getResources().getDimensionPixelSize(dimenRes);
            return this;
        }

        public Builder showLastDivider() {
            mShowLast = true;
            return this;
        }

        /**
         * Gives every value that was not set its default.
         */
        public Builder setDefaults() {
            if (mHeight == null) {
                mHeight = Math.max(1, Math.round(mContext.getResources().getDisplayMetrics().density));
            }
            if (mColor == null) {
                mColor = 0xFFE5E5E5;
            }
            if (mLeftPadding == null) {
                mLeftPadding = 0;
            }
            return this;
        }

        public ItemDividerDecoration build() {
            setDefaults();
            return new ItemDividerDecoration(mColor, mHeight, mLeftPadding, mShowLast);
        }
    }
}
