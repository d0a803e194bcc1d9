/*
 * Draws a downward arrow as one closed path made of a rectangular shaft and a triangular head,
 * with the head's tip always at the bottom center of the bounds. draw rebuilds the path only when
 * the bounds width or height differs from the cached pair, and otherwise reuses it. Shaft width
 * and head inset both come from the bounds width, so the shape scales horizontally.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

// 向下箭头，尺寸变化时重建路径
public final class ArrowDrawable2 extends mj3
    {
        /**
         * Both start at 0, so the first draw with non-empty bounds builds the path, while 0x0
         * bounds match the cache and draw the still-empty path.
         */
        public int cachedWidth = 0;
        public int cachedHeight = 0;
        public final Path path = new Path();

        @Override
        public void draw(Canvas canvas) {
            Rect bounds = this.getBounds();
            int width = bounds.width();
            int height = bounds.height();
            if (this.cachedWidth != width || this.cachedHeight != height) {

                // 箭杆宽度按宽度比例计算
                int topTriangleHeight = width * 30 / 225;
                this.path.reset();

                // 0.70710677 is cos 45°, so the head's inner corners step in and up by equal
                // amounts; a value of 30 gives about 21.2.
                float arrowHorizontalLength = topTriangleHeight * 0.70710677F;

                float centerX = (float) width / 2F;

                //----------------------------------------------------
                float lineLengthHalf = (float) topTriangleHeight / 2F;
                float arrowTop = centerX - lineLengthHalf;

                //---- arrow
                Path arrowPath = this.path;  // 箭头路径
                arrowPath.moveTo(centerX, height); // 底部尖点

                float centerY = height / 2f;

                arrowPath.lineTo(0, centerY); // 左角点
                arrowPath.lineTo(arrowHorizontalLength, centerY - arrowHorizontalLength); // 左内角点

                float arrowLineLeft = arrowTop; // 箭杆左边

                // 箭杆底部
                float lineBottom = (float) height - (float) topTriangleHeight / 0.70710677F - lineLengthHalf;

                arrowPath.lineTo(arrowLineLeft, lineBottom); // 箭杆 - 左底点
                arrowPath.lineTo(arrowLineLeft, 0); // 箭杆 - 左顶点
                arrowPath.lineTo(centerX + lineLengthHalf, 0); // 箭杆 - 右顶点
                arrowPath.lineTo(centerX + lineLengthHalf, lineBottom); // 箭杆 - 右底点

                //------------------------------------------------
                float arrowRightLine = (float) width - (float) topTriangleHeight * 0.70710677F;
                arrowPath.lineTo(arrowRightLine, centerY - arrowHorizontalLength); // 右内角点
                arrowPath.lineTo((float) width, centerY); // 右角点

                arrowPath.close(); // 终点
                // The size is cached only after the path is complete, so the next draw at the same
                // size reuses it.
                this.cachedWidth = width;
                this.cachedHeight = height;
            }

            canvas.drawPath(this.path, d); // 画箭头
        }
    }
