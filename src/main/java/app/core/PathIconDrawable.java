/*
 * Draws filled paths parsed from SVG-style path strings, with one fill colour per path, and
 * rescales them whenever its bounds change size. setPathData tokenises each string into
 * PathSegment commands, builds a Path from them, and records the union of all path bounds as the
 * natural size (baseWidth, baseHeight) and the offset. setBounds rebuilds scaledPaths from the
 * unscaled paths at the ratio of new size to natural size. draw shifts scaledPaths so the union's
 * top-left lands at the bounds' top-left. An opaque paint draws straight to the canvas; a
 * translucent one goes through a cached bitmap reused while its size is unchanged.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Region;

import com.brivatia.sunlogin.entity.EntityUtils;

import java.util.ArrayList;

/**
 * A drawable that draws multiple paths, each with their own fill colors. If the drawable is stretched or scaled,
 * the paths themselves are scaled accordingly.
 *
 */
public final class PathIconDrawable extends BasePaintDrawable {
    /**
     * Shared by every instance and overwritten for each path while bounds are measured.
     */
    public static final Region    scratchRegion = new Region();
    /**
     * Spans the whole integer plane, so converting a path to a region never crops it.
     */
    public static final Region    clipRegion    = new Region(Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MAX_VALUE);
    public              ArrayList<Path>    paths;
    public              ArrayList<Path>    scaledPaths;
    public              ArrayList<String>  pathStrings;
    public              ArrayList<Integer> fillColors;
    /**
     * baseWidth and baseHeight are the size of the unscaled paths; width, height, offsetX and
     * offsetY describe the current scaled union of path bounds.
     */
    public int baseWidth, baseHeight, width = 1, height = 1, offsetX = 0, offsetY = 0;
    public Bitmap cachedBitmap;
    public boolean bitmapDirty;

    @Override
    public final void setBounds(int left, int top, int right, int bottom) {
        final int newWidth = right - left, newHeight = bottom - top;
        // Rescaling runs only when paths exist and the size really changes. It always starts from
        // the unscaled paths, so repeated resizes do not compound; a 24 x 24 base with 48 x 48
        // bounds scales by 2.
        if (paths != null && paths.size() > 0 && (newWidth != width || newHeight != height)) {
            final int oldOffsetX = offsetX, oldOffsetY = offsetY;
            scaledPaths = transformPathsWithScale(paths, newWidth * 1f / baseWidth, newHeight * 1f / baseHeight);
            // A non-empty union resizes the bounds itself but keeps the existing left and top
            // rather than the requested ones. Only an empty union uses the requested rectangle,
            // with the offset scaled alike: 3 with base 24 and width 48 becomes 6.
            if (!updateBoundsFromPaths()) {
                // 路径没有有效边界时按新尺寸设置
                width = newWidth;
                height = newHeight;
                offsetX = (int) (oldOffsetX * 1f * newWidth / baseWidth);
                offsetY = (int) (oldOffsetY * 1f * newHeight / baseHeight);
                super.setBounds(left, top, right, bottom);
            }
        } else {
            super.setBounds(left, top, right, bottom);
        }
    }

    @Override
    public final void setBounds(Rect bounds) {
        setBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    /**
     * 设置偏移和尺寸
     */
    public final void setOffsetAndSize(int x, int y, int w, int h) {
        // Replaces the natural size too, so later setBounds calls scale relative to w and h, and
        // keeps the current left and top.
        offsetX = x;
        offsetY = y;
        width = baseWidth = w;
        height = baseHeight = h;
        final Rect bounds = getBounds();
        final int left = bounds.left, top = bounds.top;
        super.setBounds(left, top, left + width, top + height);
    }

    //返回按缩放因子变换后的新路径集合。
    private static ArrayList<Path> transformPathsWithScale(ArrayList<Path> paths, final float scaleX, final float scaleY) {
        // Scaling is about the origin, so path offsets scale as well; updateBoundsFromPaths
        // therefore re-measures afterwards.
        final Matrix matrix = new Matrix();
        matrix.setScale(scaleX, scaleY);
        final ArrayList<Path> result = new ArrayList<>();
        for (Path path : paths) {
            if (path == null) {
                result.add(null);
                continue;
            }
            final Path scaled = new Path();
            path.transform(matrix, scaled);
            result.add(scaled);
        }
        return result;
    }

    public final boolean updateBoundsFromPaths() {
        // null marks an edge not yet seen, so the first path's rectangle seeds the union.
        Integer top = null, left = null, right = null, bottom = null;
        if (scaledPaths != null) {
            for (Path path : scaledPaths) {
                if (path == null)
                    continue;
                final Region region = scratchRegion;
                region.setPath(path, clipRegion);
                final Rect pathRect = region.getBounds();
                //计算所有路径的联合
                top = Math.min(top == null ? pathRect.top : top, pathRect.top);
                left = Math.min(left == null ? pathRect.left : left, pathRect.left);
                right = Math.max(right == null ? pathRect.right : right, pathRect.right);
                bottom = Math.max(bottom == null ? pathRect.bottom : bottom, pathRect.bottom);
            }
        }
        offsetX = left == null ? 0 : left;
        offsetY = top == null ? 0 : top;
        width = right == null ? 0 : (right - offsetX);
        height = bottom == null ? 0 : (bottom - offsetY);
        // The natural size is taken only when it was reset to 0, as setPathData does; later
        // resizes keep the original base.
        if (baseWidth == 0)
            baseWidth = width;
        if (baseHeight == 0)
            baseHeight = height;

        final Rect bounds = getBounds();
        // An empty union leaves size 1 x 1 and a base of at least 1, keeping the newWidth /
        // baseWidth ratios in setBounds finite; false reports that no area was found.
        if (width != 0 && height != 0) {
            super.setBounds(bounds.left, bounds.top, bounds.left + width, bounds.top + height);
            return true;
        } else {
            if (baseWidth == 0)
                baseWidth = 1;
            if (baseHeight == 0)
                baseHeight = 1;

            width = height = 1;
            return false;
        }
    }

    public final boolean setPathData(String... data) {
        pathStrings = new ArrayList<>();
        bitmapDirty = true;
        baseWidth = baseHeight = 0;
        // Until the first resize, scaledPaths is the same list as paths, so drawing uses the
        // unscaled paths.
        paths = scaledPaths = new ArrayList<>();
        for (String d : data) {
            pathStrings.add(d);
            final ArrayList<Path> targetPaths = paths;
            Path path = new Path();
            PathSegment[] segments;
            if (d == null) {
                segments = null;
            } else {
                final ArrayList<PathSegment> list = new ArrayList<>();
                int start = 0;
                int end;
                // Splits at each command letter: "M10 20L5 5Z" yields "M10 20" and "L5 5", and the
                // trailing Z is added after the loop. The outer increment steps past the letter at
                // start, so a letter never ends its own command.
                for (end = 1; end < d.length(); end++) {
                    // 查找下一个命令字母，指数符号 e/E 除外
                    for (; end < d.length(); end++) {
                        final char c = d.charAt(end);
                        // Each product is at most zero only for a character from A to Z or from a
                        // to z; e and E are excluded because they occur in exponents such as 1e-3.
                        if (((c - 'Z') * (c - 'A') <= 0 || (c - 'z') * (c - 'a') <= 0) && c != 'e' && c != 'E') {
                            break;
                        }
                    }
                    final String command = d.substring(start, end).trim();
                    if (command.length() > 0) {
                        float[] values;
                        if (command.charAt(0) == 'z' | command.charAt(0) == 'Z') {
                            values = new float[0];
                        } else {
                            try {
                                // Every number takes at least one character, so the command's
                                // length caps how many values it can hold.
                                final int bufferLength = command.length();
                                final float[] buffer = new float[bufferLength];
                                final int totalLength = command.length();
                                int count = 0;
                                // Index 0 is the command letter, so number scanning starts at 1.
                                int startPosition = 1;
                                while (startPosition < totalLength) {
                                    int current = startPosition;
                                    boolean previousIsExponent = false;
                                    boolean seenDot = false;
                                    boolean foundEnd = false;
                                    boolean startsNextNumber = false;
                                    // 查找当前数字的结束位置
                                    for (; current < command.length(); current++) {
                                        final char ch = command.charAt(current);
                                        // Spaces and commas end a number; empty runs between
                                        // repeated separators produce no value at the parse step.
                                        if (ch == ' ' || ch == ',') {
                                            previousIsExponent = false;
                                            foundEnd = true;
                                        } else if (ch == 'E' || ch == 'e') {
                                            previousIsExponent = true;
                                        } else if (ch == '-') {
                                            // 不在开头且不紧跟指数符号的负号开始下一个数字
                                            if (current != startPosition && !previousIsExponent) {
                                                // A minus or a second dot starts a new number with
                                                // no separator: "-5-3.5.5" gives -5, -3.5 and .5,
                                                // while the minus in "1e-3" follows an exponent and
                                                // stays in the number.
                                                foundEnd = true;
                                                startsNextNumber = true;
                                            }
                                            previousIsExponent = false;
                                        } else if (ch == '.') {
                                            if (!seenDot) {
                                                seenDot = true;
                                            } else {
                                                // 第二个小数点开始下一个数字
                                                foundEnd = true;
                                                startsNextNumber = true;
                                            }
                                            previousIsExponent = false;
                                        } else {
                                            previousIsExponent = false;
                                        }
                                        if (foundEnd) {
                                            break;
                                        }
                                    }
                                    if (startPosition < current) {
                                        buffer[count++] = Float.parseFloat(command.substring(startPosition, current));
                                    }
                                    if (startsNextNumber) {
                                        // A number split off by a minus or dot is rescanned from
                                        // that character, whereas a separator is skipped.
                                        startPosition = current;
                                    } else {
                                        startPosition = current + 1;
                                    }
                                }
                                values = new float[count];
                                System.arraycopy(buffer, 0, values, 0, Math.min(count, bufferLength));
                            } catch (NumberFormatException e) {
                                throw new RuntimeException(StringConcat.concat("error in parsing \"", command, "\""), e);
                            }
                        }
                        final PathSegment segment = new PathSegment();
                        segment.type = command.charAt(0);
                        segment.params = values;
                        list.add(segment);
                    }
                    start = end;
                }
                // 末尾只剩单个命令字母
                if (end - start == 1 && start < d.length()) {
                    final PathSegment segment = new PathSegment();
                    segment.type = d.charAt(start);
                    segment.params = new float[0];
                    list.add(segment);
                }
                segments = list.toArray(new PathSegment[0]);
            }
            if (segments != null) {
                try {
                    PathSegment.nodesToPath(segments, path);
                } catch (RuntimeException e) {
                    throw new RuntimeException(EntityUtils.concat("Error in parsing ", d), e);
                }
            } else {
                // A null string adds a null entry, keeping each path's position aligned with
                // fillColors.
                path = null;
            }
            targetPaths.add(path);
        }
        return updateBoundsFromPaths();
    }

    public final void scaleToWidth(int w) {
        final Rect bounds = getBounds();
        // Scales every bounds edge by one ratio, so bounds 0,0,24,24 with w = 48 become 0,0,48,48,
        // and setBounds then rescales the paths.
        final float scale = 1f * w / bounds.width();
        setBounds((int) (bounds.left * scale), (int) (bounds.top * scale), (int) (bounds.right * scale), (int) (bounds.bottom * scale));
    }

    public final void setFillColors(int... fillColors) {
        this.fillColors = new ArrayList<>();
        bitmapDirty = true;
        // Colours pair with paths by position; paths past the end of the list reuse whatever
        // colour the paint last held.
        for (int color : fillColors)
            this.fillColors.add(color);
    }

    @Override
    public final void draw(Canvas canvas) {
        final Rect bounds = getBounds();
        final int width = bounds.width(), height = bounds.height();
        final Paint paint = this.paint;
        // At full opacity paths draw directly, translated so that the union's corner (offsetX,
        // offsetY) in path space lands at the bounds' top-left.
        if (paint.getAlpha() == 255) {
            canvas.save();
            canvas.translate(bounds.left - offsetX, bounds.top - offsetY);
            if (scaledPaths != null)
                for (int i = 0; i < scaledPaths.size(); i++) {
                    if (fillColors != null && i < fillColors.size())
                        paint.setColor(fillColors.get(i));
                    if (scaledPaths.get(i) != null)
                        canvas.drawPath(scaledPaths.get(i), paint);
                }
            paint.setAlpha(255);
            canvas.restore();
        } else {
            // A new bitmap is created only when the bounds size changes; otherwise the cached
            // pixels are redrawn only while bitmapDirty is true.
            if (cachedBitmap == null || width != cachedBitmap.getWidth() || height != cachedBitmap.getHeight()) {
                cachedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                bitmapDirty = true;
            }
            final int alpha = paint.getAlpha();
            if (bitmapDirty) {
                cachedBitmap.eraseColor(0);
                paint.setAlpha(255);
                final Canvas bitmapCanvas = new Canvas(cachedBitmap);
                bitmapCanvas.translate(-offsetX, -offsetY);
                if (scaledPaths != null)
                    for (int i = 0; i < scaledPaths.size(); i++) {
                        if (fillColors != null && i < fillColors.size())
                            paint.setColor(fillColors.get(i));
                        if (scaledPaths.get(i) != null)
                            bitmapCanvas.drawPath(scaledPaths.get(i), paint);
                    }

                bitmapDirty = false;
            }
            paint.setAlpha(alpha);
            canvas.drawBitmap(cachedBitmap, bounds.left, bounds.top, paint);
        }
    }
}
