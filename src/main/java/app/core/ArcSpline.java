/*
 * Builds a 2D path through a list of points, one segment per pair of neighbouring knots, where
 * each segment is either a straight line or a quarter ellipse, and evaluates it at a knot
 * parameter. The constructor turns each mode code into a segment kind and precomputes an
 * arc-length table for each elliptic segment, so that moving along the parameter gives constant
 * speed along the curve. The evaluation methods find the segment whose range holds the parameter,
 * call updateAngle to set its angle state, and then read the position or the tangent. Outside the
 * knot range the point methods extend the path linearly, while the derivative methods clamp the
 * parameter.
 */
package app.core;

import java.util.Arrays;

public final class ArcSpline extends CurveFitter {

    /**
     * One entry per interval knots[i]..knots[i+1]. Knots must ascend, because lookups take the
     * first segment whose endX is at least the parameter.
     */
    public final Segment[] segments;

    public final double[] knots;

    /**
     * points[i] holds (x, y) at knots[i], and modes needs one entry per segment. With fewer than
     * two knots, segments is empty and every evaluation fails on segments[0].
     */
    public ArcSpline(
            int[] modes, double[] knots, double[][] points) {
        this.knots = knots;
        this.segments = new Segment[knots.length - 1];
        int i = 0;
        // lastArcMode remembers the last arc direction so mode 3 can alternate. Starting from 1,
        // the first mode 3 segment gets 2 and the next gets 1.
        int lastArcMode = 1;
        int mode = 1;
        while (i < this.segments.length) {
            // Codes: 0 is a straight line, 1 a reversed arc, 2 an arc that is not reversed, 3
            // alternates, and 4 and 5 pick the direction from the sign of dy. Any other code keeps
            // the previous segment's kind, or 1 for the first segment.
            switch (modes[i]) {
                case 0: {
                    mode = 3;
                    break;
                }
                case 1: {
                    lastArcMode = 1;
                    mode = lastArcMode;
                    break;
                }
                case 2: {
                    lastArcMode = 2;
                    mode = lastArcMode;
                    break;
                }
                case 3: {
                    lastArcMode = lastArcMode == 1 ? 2 : 1;
                    mode = lastArcMode;
                    break;
                }
                case 4: {
                    mode = 4;
                    break;
                }
                case 5: {
                    mode = 5;
                    break;
                }
            }
            double startX = knots[i];
            int next = i + 1;
            double endX = knots[next];
            double x1 = points[i][0];
            double y1 = points[i][1];
            double x2 = points[next][0];
            double y2 = points[next][1];
            Segment segment = new Segment();
            segment.linear = false;
            double dx = x2 - x1;
            double dy = y2 - y1;
            // When not reversed, the arc leaves point i moving along x and reaches point i+1
            // moving along y; reversed swaps this. Mode 4 reverses when y rises, and mode 5 when y
            // falls.
            switch (mode) {
                case 1: {
                    segment.reversed = true;
                    break;
                }
                case 4: {
                    segment.reversed = dy > 0.0;
                    break;
                }
                case 5: {
                    segment.reversed = dy < 0.0;
                    break;
                }
                default: {
                    segment.reversed = false;
                    break;
                }
            }
            segment.startX = startX;
            segment.endX = endX;
            double span = endX - startX;
            double invSpan = segment.invSpan = 1.0 / span;
            // Besides mode 3, a segment with |dx| or |dy| under 0.001 also takes the straight
            // branch, because such a flat ellipse gets no arc table.
            if (3 == mode) {
                segment.linear = true;
            }
            if (!segment.linear && !(Math.abs(dx) < 0.001) && !(Math.abs(dy) < 0.001)) {
                double[] table = new double[101];
                segment.table = table;
                boolean reversed = segment.reversed;
                // The signs and the base point make pointX and pointY start at (x1, y1) and end at
                // (x2, y2) in both directions. Not reversed, theta 0 gives (x1, y2 - dy), which is
                // (x1, y1), and theta pi/2 gives (x2, y2).
                segment.scaledDx = (reversed ? -1 : 1) * dx;
                segment.scaledDy = (reversed ? 1 : -1) * dy;
                segment.baseX = reversed ? x2 : x1;
                segment.baseY = reversed ? y1 : y2;
                double height = y1 - y2;
                double total = 0.0;
                double previousX = 0.0;
                double previousY = 0.0;
                // Segment.arcTable is one static scratch array shared by every segment and
                // instance. It is overwritten for each arc segment, and only the derived table is
                // kept.
                double[] arcTable = Segment.arcTable;
                // cumulative arc length of the quarter ellipse, sampled per degree
                for (int step = 0; step < 91; step++) {
                    // step * 90.0 / 90 equals step degrees, so the 91 samples cover 0 through 90
                    // degrees.
                    double angle = Math.toRadians(step * 90.0 / 90);
                    double sin = Math.sin(angle);
                    double cos = Math.cos(angle);
                    double pointX = dx * sin;
                    double pointY = cos * height;
                    // arcTable[0] is never written and stays 0, both at creation and after each
                    // normalization, so the cumulative table starts at 0.
                    if (step > 0) {
                        total += Math.hypot(pointX - previousX, pointY - previousY);
                        arcTable[step] = total;
                    }
                    previousX = pointX;
                    previousY = pointY;
                }
                // length is the quarter-ellipse length taken as a sum of 90 chords. Dividing by it
                // makes arcTable rise from 0 to exactly 1, which keeps the table sorted for
                // binarySearch.
                segment.length = total;
                for (int k = 0; k < 91; k++) {
                    arcTable[k] /= total;
                }
                // inverse lookup: normalized arc length to normalized angle
                for (int k = 0; k < 101; k++) {
                    // table[k] is the fraction of 90 degrees at which the arc has covered k
                    // percent of its length.
                    double position = (double) k / 100;
                    int found = Arrays.binarySearch(arcTable, position);
                    if (found >= 0) {
                        table[k] = (double) found / 90;
                    } else if (found == -1) {
                        table[k] = 0.0;
                    } else {
                        // On a miss, binarySearch returns -(insertion point) - 1, so insertion - 1
                        // is the first entry above position and lower is the entry below. Example:
                        // position 0.5 between arcTable[44] = 0.49 and arcTable[45] = 0.51 gives
                        // found -46, lower 44, and (0.5 + 44) / 90 ≈ 0.494.
                        int insertion = -found;
                        int lower = insertion - 2;
                        double lowerValue = arcTable[lower];
                        table[k] = ((position - lowerValue) / (arcTable[insertion - 1] - lowerValue) + lower) / 90;
                    }
                }
                // scale is arc length per unit of knot parameter. The derivative methods stretch
                // the unit tangent to this length, which gives constant speed along the arc.
                segment.scale = segment.length * segment.invSpan;
            } else {
                segment.linear = true;
                segment.linearX0 = x1;
                segment.linearX1 = x2;
                segment.linearY0 = y1;
                segment.linearY1 = y2;
                segment.scale = (segment.length = Math.hypot(dy, dx)) * invSpan;
                // In the straight branch, baseX and baseY hold the slopes dx/span and dy/span
                // rather than a point, and the extrapolation and derivative methods use them as
                // slopes.
                segment.baseX = dx / span;
                segment.baseY = dy / span;
            }
            segments[i] = segment;
            i = next;
        }
    }

    @Override
    public double[] getKnots() {
        return this.knots;
    }

    @Override
    public double valueAt(double xvalue) {
        // Returns only the x coordinate. Before the first knot it extends from the start, a line
        // by its slope baseX and an arc along its tangent at the start angle.
        Segment first = segments[0];
        double start = first.startX;
        if (xvalue < start) {
            double offset = xvalue - start;
            if (first.linear) {
                return offset * segments[0].baseX + first.interpolateX(start);
            }
            first.updateAngle(start);
            return segments[0].derivativeX() * offset + segments[0].pointX();
        }
        if (xvalue > segments[segments.length - 1].endX) {
            double end = segments[segments.length - 1].endX;
            int lastIndex = segments.length - 1;
            if (segments[lastIndex].linear) {
                return (xvalue - end) * segments[lastIndex].baseX + segments[lastIndex].interpolateX(end);
            }
            segments[lastIndex].updateAngle(xvalue);
            return segments[lastIndex].derivativeX() * (xvalue - end) + segments[lastIndex].pointX();
        }
        // Segments are scanned in order, so a parameter equal to a shared knot resolves to the
        // earlier segment. A NaN parameter fails every comparison and returns NaN.
        for (int i = 0; i < segments.length; i++) {
            Segment segment = segments[i];
            if (xvalue <= segment.endX) {
                if (segment.linear) {
                    return segment.interpolateX(xvalue);
                }
                segment.updateAngle(xvalue);
                return segments[i].pointX();
            }
        }
        return Double.NaN;
    }

    @Override
    public void valueAndDerivative(
            double xvalue,
            double[] dest) {
        // Despite the name, dest receives the point itself, x in dest[0] and y in dest[1], so dest
        // needs at least two entries. Beyond either end, the point moves from the end point along
        // that segment's direction by the offset.
        Segment first = segments[0];
        double start = first.startX;
        if (xvalue < start) {
            double offset = xvalue - start;
            if (first.linear) {
                dest[0] = segments[0].baseX * offset + first.interpolateX(start);
                dest[1] = offset * segments[0].baseY + segments[0].interpolateY(start);
                return;
            }
            first.updateAngle(start);
            dest[0] = segments[0].derivativeX() * offset + segments[0].pointX();
            dest[1] = segments[0].derivativeY() * offset + segments[0].pointY();
            return;
        }
        if (xvalue > segments[segments.length - 1].endX) {
            double end = segments[segments.length - 1].endX;
            double offset = xvalue - end;
            int lastIndex = segments.length - 1;
            Segment last = segments[lastIndex];
            if (last.linear) {
                dest[0] = last.baseX * offset + last.interpolateX(end);
                dest[1] = offset * segments[lastIndex].baseY + segments[lastIndex].interpolateY(end);
                return;
            }
            // updateAngle clamps a parameter past endX to the end angle, so the extension uses the
            // tangent at the last point.
            last.updateAngle(xvalue);
            dest[0] = segments[lastIndex].derivativeX() * offset + segments[lastIndex].pointX();
            dest[1] = segments[lastIndex].derivativeY() * offset + segments[lastIndex].pointY();
            return;
        }
        for (int i = 0; i < segments.length; i++) {
            Segment segment = segments[i];
            if (xvalue <= segment.endX) {
                if (segment.linear) {
                    dest[0] = segment.interpolateX(xvalue);
                    dest[1] = segments[i].interpolateY(xvalue);
                    return;
                }
                segment.updateAngle(xvalue);
                dest[0] = segments[i].pointX();
                dest[1] = segments[i].pointY();
                return;
            }
        }
    }

    @Override
    public void valueAndDerivativeFloat(
            double xvalue,
            float[] dest) {
        // Same lookup as valueAndDerivative, written as floats. Past the last knot, an arc segment
        // extends from its end point along the tangent there.
        Segment first = segments[0];
        double start = first.startX;
        if (xvalue < start) {
            double offset = xvalue - start;
            if (first.linear) {
                dest[0] = (float) (segments[0].baseX * offset + first.interpolateX(start));
                dest[1] = (float) (offset * segments[0].baseY + segments[0].interpolateY(start));
                return;
            }
            first.updateAngle(start);
            dest[0] = (float) (segments[0].derivativeX() * offset + segments[0].pointX());
            dest[1] = (float) (segments[0].derivativeY() * offset + segments[0].pointY());
            return;
        }
        if (xvalue > segments[segments.length - 1].endX) {
            double end = segments[segments.length - 1].endX;
            double offset = xvalue - end;
            int lastIndex = segments.length - 1;
            Segment last = segments[lastIndex];
            if (last.linear) {
                dest[0] = (float) (last.baseX * offset + last.interpolateX(end));
                dest[1] = (float) (offset * segments[lastIndex].baseY + segments[lastIndex].interpolateY(end));
                return;
            }
            last.updateAngle(xvalue);
            dest[0] = (float) (segments[lastIndex].derivativeX() * offset + segments[lastIndex].pointX());
            dest[1] = (float) (segments[lastIndex].derivativeY() * offset + segments[lastIndex].pointY());
            return;
        }
        for (int i = 0; i < segments.length; i++) {
            Segment segment = segments[i];
            if (xvalue <= segment.endX) {
                if (segment.linear) {
                    dest[0] = (float) segment.interpolateX(xvalue);
                    dest[1] = (float) segments[i].interpolateY(xvalue);
                    return;
                }
                segment.updateAngle(xvalue);
                dest[0] = (float) segments[i].pointX();
                dest[1] = (float) segments[i].pointY();
                return;
            }
        }
    }

    @Override
    public double derivativeAt(double xPosition) {
        // Clamps the parameter into the knot range, so outside it the slope equals the slope at
        // the nearest end. For a line from x 0 to 10 over knots 0 to 2, the result is 5.
        if (xPosition < segments[0].startX) {
            xPosition = segments[0].startX;
        }

        int lastIndex = segments.length - 1;

        if (xPosition > segments[lastIndex].endX) {
            xPosition = segments[lastIndex].endX;
        }

        for (int i = 0; i < segments.length; i++) {
            Segment segment = segments[i];

            if (xPosition > segment.endX) {
                continue;
            }

            if (segment.linear) {
                return segment.baseX;
            } else {
                segment.updateAngle(xPosition);
                return segments[i].derivativeX();
            }
        }

        // Reached only for a NaN parameter, which returns NaN.
        return 0.0D / 0.0;
    }

    @Override
    public void derivativeVector(
            double xvalue,
            double[] dest) {
        // Same clamping as derivativeAt, but fills both tangent components; a line gives (dx/span,
        // dy/span).
        if (xvalue < segments[0].startX) {
            xvalue = segments[0].startX;
        } else if (xvalue > segments[segments.length - 1].endX) {
            xvalue = segments[segments.length - 1].endX;
        }

        for (int i = 0; i < segments.length; i++) {
            Segment segment = segments[i];
            if (xvalue > segment.endX) {
                continue;
            }

            if (segment.linear) {
                dest[0] = segment.baseX;
                dest[1] = segment.baseY;
                return;
            } else {
                segment.updateAngle(xvalue);
                dest[0] = segments[i].derivativeX();
                dest[1] = segments[i].derivativeY();
                return;
            }
        }
    }

    public static final class Segment {

        public static final double[] arcTable = new double[91];

        public double startX;
        public double endX;
        public double length;
        /**
         * updateAngle sets sinTheta and cosTheta, and pointX, pointY and the derivative methods
         * read them. updateAngle must therefore run first for the wanted parameter, and all
         * evaluation calls on one spline share this state.
         */
        public double sinTheta;
        public double cosTheta;
        public double scaledDx;
        public double scaledDy;
        public double baseX;
        public double baseY;
        public double linearX0;
        public double linearX1;
        public double linearY0;
        public double linearY1;
        public double invSpan;
        /**
         * Maps arc-length fraction in 101 steps to angle fraction. It is null for straight
         * segments, so updateAngle is called only on arc segments.
         */
        public double[] table;

        public boolean linear;
        public double scale;
        public boolean reversed;

        /**
         * Straight segments only: passes the segment fraction (x - startX) / span and the end
         * values to LogUtil.mapRange.
         */
        public double interpolateX(double x) {
            double inpValue = (x - startX) * invSpan;
            return LogUtil.mapRange(linearX1, linearX0, inpValue, linearX0);
        }

        public double interpolateY(double x) {
            double inpValue = (x - startX) * invSpan;
            return LogUtil.mapRange(linearY1, linearY0, inpValue, linearY0);
        }

        public double pointX() {
            return baseX + scaledDx * sinTheta;
        }

        public double pointY() {
            return baseY + scaledDy * cosTheta;
        }

        /**
         * The tangent (scaledDx cos, -scaledDy sin) is divided by its own length and multiplied by
         * scale. The sign flips when reversed, because the angle then falls as the parameter
         * grows.
         */
        public double derivativeX() {
            double dx = scaledDx * cosTheta;
            double dy = -scaledDy * sinTheta;
            double hypot = Math.hypot(dx, dy);
            double temp = scale / hypot;
            return reversed ? -dx * temp : dx * temp;
        }

        public double derivativeY() {
            double dx = scaledDx * cosTheta;
            double dy = -scaledDy * sinTheta;
            double hypot = Math.hypot(dx, dy);
            double temp = scale / hypot;
            return reversed ? -dy * temp : dy * temp;
        }

        // maps x to an angle on the quarter ellipse through the lookup table
        public void updateAngle(double x) {
            // span is the covered fraction of the segment, measured from endX when reversed.
            // Values outside 0..1 are clamped, so parameters outside the segment give the end
            // angles.
            double span = (reversed ? endX - x : x - startX) * invSpan;
            double angle;

            if (span <= 0.0D) {
                angle = 0.0D;
            } else if (span >= 1.0D) {
                angle = 1.0D;
            } else {
                // Example: span 0.255 gives position 25.5 and index 25, with fraction 0.5 between
                // table[25] and table[26]. Since span is below 1, index stays at most 99 and index
                // + 1 is in range.
                double position = span * (table.length - 1);
                int index = (int) position;
                angle = table[index];
                angle = LogUtil.mapRange(table[index + 1], angle, position - index, angle);
            }

            // angle is a fraction of a quarter turn, so theta runs from 0 to pi/2.
            double theta = angle * (Math.PI / 2);
            sinTheta = Math.sin(theta);
            cosTheta = Math.cos(theta);
        }
    }
}
