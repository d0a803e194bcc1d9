/*
 * Draws a horizontal divider, mSpace pixels tall (1 by default), below RecyclerView items in a
 * color taken from a resource id. getItemOffsets reserves the space under each item, and onDraw
 * paints a rectangle into it. The rectangle is inset by the parent's padding plus the start
 * margins. showLastDivide decides whether the last item also gets a divider.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ListDividerDecoration extends RecyclerView.ItemDecoration {
    private Context context;
    private Paint dividerPaint;
    private int mSpace;
    private int color;
    private int startMarginLeft;
    private int startMarginRight;
    private boolean showLastDivide;

    public ListDividerDecoration(Context context, int color) {
        this.context = context;
        this.mSpace = 1;
        this.color = color;
        dividerPaint = new Paint();
        // color is a resource id, so it is resolved through the context's resources before it is
        // given to the paint.
        dividerPaint.setColor(context.getResources().getColor(color));
    }

    private ListDividerDecoration(Builder builder) {
        this.context = builder.context;
        this.mSpace = 1;
        this.color = builder.color;
        this.showLastDivide = builder.showLastDivider;
        dividerPaint = new Paint();
        dividerPaint.setColor(builder.color);
    }

    /**
     * Builds a divider from a resolved color (not a resource id), e.g. a skin color; reset gives
     * a light grey line that the last item does not get.
     */
    public static final class Builder {
        private final Context context;
        private int color;
        private boolean showLastDivider;

        public Builder(Context context) {
            this.context = context;
            reset();
        }

        public Builder reset() {
            this.color = 0xFFE5E5E5;
            this.showLastDivider = false;
            return this;
        }

        public Builder setColor(int color) {
            this.color = color;
            return this;
        }

        public Builder enableLastDivider() {
            this.showLastDivider = true;
            return this;
        }

        public ListDividerDecoration build() {
            return new ListDividerDecoration(this);
        }
    }

    // 设置item底部偏移
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemCount = parent.getAdapter().getItemCount();
        int itemPosition = parent.getChildAdapterPosition(view);
        int type = parent.getAdapter().getItemViewType(itemPosition);
        if (showLastDivide) {
            //底部线
            outRect.bottom = mSpace;
        } else {
            // The pre-decrement turns the count into the last index, so with 5 items the item at
            // position 4 gets no bottom offset. Other items get an offset only when their view
            // type is 0.
            if (--itemCount == itemPosition) {// 最后一个item
            } else {
                if (type == 0) {
                    outRect.bottom = mSpace;
                }
            }
        }
    }

    // 绘制分隔线
    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int childCount = parent.getChildCount();
        int left = parent.getPaddingLeft();
        left += this.startMarginLeft;
        int right = parent.getWidth() - parent.getPaddingRight();
        right -= this.startMarginRight;
        if (showLastDivide) {
            for (int i = 0; i < childCount; i++) {
                View childView = parent.getChildAt(i);
                if (childView == null)
                    continue;
                // The rectangle runs from the child's bottom edge down by mSpace pixels, which is
                // the same height that getItemOffsets reserves.
                canvas.drawRect(left, childView.getBottom(), right, childView.getBottom() + mSpace, dividerPaint);
            }
        } else {
            // Stopping at childCount - 1 leaves the last attached child without a divider.
            for (int i = 0; i < childCount - 1; i++) {
                View childView = parent.getChildAt(i);
                if (childView == null)
                    continue;
                canvas.drawRect(left, childView.getBottom(), right, childView.getBottom() + mSpace, dividerPaint);
            }
        }
    }
}
