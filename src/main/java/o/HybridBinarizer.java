/*
 * Derives a BitMatrix from a luminance source by local thresholding. For images at least 40 pixels on
 * each side, the image is split into 8x8 blocks. calculateBlackPoints gives each block one value,
 * and calculateThresholdForBlock averages a 5x5 window of those values. It then sets the matrix bit
 * of every pixel at or below that average. Smaller images use the superclass getBlackMatrix. The
 * result is cached in matrix, so repeated getBlackMatrix calls return the same object.
 */
package o;

import com.google.zxing.Binarizer;
import com.google.zxing.LuminanceSource;
import com.google.zxing.NotFoundException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.GlobalHistogramBinarizer;

public final class HybridBinarizer extends GlobalHistogramBinarizer {
    /**
     * Cached result of getBlackMatrix; it stays null until the first call.
     */
    public BitMatrix matrix;

    @Override
    public final Binarizer createBinarizer(LuminanceSource source) {
        return new HybridBinarizer(source);
    }

    public HybridBinarizer(LuminanceSource source) {
        super(source);
    }

    @Override
    public final BitMatrix getBlackMatrix() throws NotFoundException {
        if (this.matrix != null) {
            return this.matrix;
        }
        LuminanceSource source = getLuminanceSource();
        int width = source.getWidth();
        int height = source.getHeight();
        // Images below 40 pixels on either side use super.getBlackMatrix, and that result is cached in matrix the
        // same way.
        if (width < 40 || height < 40) {
            this.matrix = super.getBlackMatrix();
        } else {
            byte[] luminances = source.getMatrix();
            // Block counts round up: for a width of 50, 50 >> 3 = 6, plus one for the 2 leftover
            // pixels, gives 7 columns.
            int subWidth = width >> 3;
            if ((width & 7) != 0) {
                subWidth++;
            }
            int subHeight = height >> 3;
            if ((height & 7) != 0) {
                subHeight++;
            }
            int[][] blackPoints = HybridBinarizer.calculateBlackPoints(luminances, subWidth, subHeight, width, height);
            BitMatrix newMatrix = new BitMatrix(width, height);
            HybridBinarizer.calculateThresholdForBlock(luminances, subWidth, subHeight, width, height, blackPoints, newMatrix);
            this.matrix = newMatrix;
        }
        return this.matrix;
    }

    private static void calculateThresholdForBlock(byte[] luminances, int subWidth, int subHeight, int width,
                                                   int height, int[][] blackPoints, BitMatrix matrix) {
        // Blocks that would run past the edge start at width - 8 or height - 8 instead. With a
        // width of 50, the seventh block starts at 42 rather than 48, overlapping its neighbour.
        int maxYOffset = height - 8;
        int maxXOffset = width - 8;

        for (int y = 0; y < subHeight; ++y) {
            int yOffset = y << 3;
            if (yOffset > maxYOffset) {
                yOffset = maxYOffset;
            }

            // Clamping to 2..subHeight-3 keeps the 5x5 window inside blackPoints; edge blocks
            // reuse the window of the nearest interior block.
            int top = HybridBinarizer.cap(y, 2, subHeight - 3);

            for (int x = 0; x < subWidth; ++x) {
                int xOffset = x << 3;
                if (xOffset > maxXOffset) {
                    xOffset = maxXOffset;
                }

                int left = HybridBinarizer.cap(x, 2, subWidth - 3);
                int sum = 0;

                for (int z = -2; z <= 2; ++z) {
                    int[] blackRow = blackPoints[top + z];
                    sum += blackRow[left - 2] + blackRow[left - 1] + blackRow[left] + blackRow[left + 1] + blackRow[left + 2];
                }

                // The integer mean of the 25 surrounding black points becomes the threshold for
                // every pixel of this block.
                int average = sum / 25;
                // Mark every pixel of the 8x8 block at or below the local threshold
                int offset = yOffset * width + xOffset;
                for (int row = 0; row < 8; row++, offset += width) {
                    for (int col = 0; col < 8; col++) {
                        if ((luminances[offset + col] & 255) <= average) {
                            matrix.set(xOffset + col, yOffset + row);
                        }
                    }
                }
            }
        }

    }

    /**
     * Returns min when value is below it, otherwise the smaller of value and max.
     */
    private static int cap(int value, int min, int max) {
        return value < min ? min : Math.min(value, max);
    }

    private static int[][] calculateBlackPoints(byte[] luminances, int subWidth, int subHeight, int width,
                                                int height) {
        int maxYOffset = height - 8;
        int maxXOffset = width - 8;
        int[][] blackPoints = new int[subHeight][subWidth];

        for (int y = 0; y < subHeight; ++y) {
            int yoffset = y << 3;
            if (yoffset > maxYOffset) {
                yoffset = maxYOffset;
            }

            for (int x = 0; x < subWidth; ++x) {
                int xoffset = x << 3;
                if (xoffset > maxXOffset) {
                    xoffset = maxXOffset;
                }

                // left ends up as this block's black point; top tracks the lowest luminance seen
                // and max the highest.
                int left = 0;
                int top = 255;
                int sum = 0;
                int max = 0;
                int offset = yoffset * width + xoffset;

                int row;
                int pixel;
                for (row = 0; row < 8; ++row) {
                    for (int z = 0; z < 8; ++z) {
                        pixel = luminances[offset + z] & 255;
                        sum += pixel;
                        if (pixel < top) {
                            top = pixel;
                        }

                        if (pixel > max) {
                            max = pixel;
                        }
                    }

                    // Once a row pushes the range above 24, only the remaining rows' sums still
                    // matter. The inner loop adds them, leaves row at 8, and the outer loop exits
                    // after one more offset step.
                    if (max - top > 24) {
                        for (++row; row < 8; ++row) {
                            offset += width;

                            for (int z = 0; z < 8; ++z) {
                                sum += luminances[offset + z] & 255;
                            }
                        }
                    }

                    offset += width;
                }

                // sum >> 6 divides by the 64 pixels of the block, giving its mean luminance.
                left = sum >> 6;
                // A block with a range of 24 or less uses half its minimum instead, so 100 gives
                // 50. When the neighbours above, to the left and above-left exist, their weighted
                // mean (left counted twice) replaces that value if the block's minimum is below
                // it.
                if (max - top <= 24) {
                    left = top / 2;
                    if (y > 0 && x > 0) {
                        int averageNeighborBlackPoint = (blackPoints[y - 1][x] + 2 * blackPoints[y][x - 1] + blackPoints[y - 1][x - 1]) / 4;
                        if (top < averageNeighborBlackPoint) {
                            left = averageNeighborBlackPoint;
                        }
                    }
                }

                blackPoints[y][x] = left;
            }
        }

        return blackPoints;
    }
}
