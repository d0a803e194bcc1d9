/*
 * Holds one keyframe of a motion path: bounds, time, visibility, rotation and custom attributes
 * copied from a constraint. Points sort by time through compareTo. setupPathRelative turns the
 * bounds into a radius and angle around another point's center and records an anchor. After that,
 * getCenter reads posX and posY as polar values around the anchor's center at a given time.
 * Interpolated values arrive as parallel arrays, where codes 1 to 4 in the int array select x, y,
 * width and height.
 */
package app.core;

import androidx.constraintlayout.widget.ConstraintAttribute;

import java.util.LinkedHashMap;

public final class MotionPoint implements Comparable {
    public static final String[] ATTRIBUTE_NAMES = {"position", "x", "y", "width", "height", "pathRotate"};
    public EasingCurve easingCurve;
    public float position;
    public float time;
    public float posX;
    public float posY;
    public float width;
    public float height;
    public int type;
    public float rotation;
    public int startVisibility;
    public int endVisibility;
    public float pathRotate;
    public MotionAnchor path;
    public LinkedHashMap<String, ConstraintAttribute> customAttributes;
    public int customCount;
    public double[] valueBuffer;
    public double[] derivativeBuffer;

    public MotionPoint() {
        this.type = 0;
        // NaN means no rotation was set.
        this.rotation = Float.NaN;
        this.startVisibility = -1;
        this.endVisibility = -1;
        this.pathRotate = Float.NaN;
        this.path = null;
        this.customAttributes = new LinkedHashMap<>();
        this.customCount = 0;
        this.valueBuffer = new double[18];
        this.derivativeBuffer = new double[18];
    }

    public MotionPoint(int i) {
    }

    /**
     * Two NaNs count as equal, and NaN against a number counts as different. Otherwise the values
     * differ only if they are more than 1e-6 apart.
     */
    public static boolean isDifferent(float f, float f2) {
        return (Float.isNaN(f) || Float.isNaN(f2)) ? Float.isNaN(f) != Float.isNaN(f2) : Math.abs(f - f2) > 1.0E-6f;
    }

    /**
     * Codes in iArr pick which dArr value becomes x (1), y (2), width (3) or height (4); other
     * codes are ignored, and a repeated code keeps the last value. The result is x + width * f and
     * y + height * f2. With x 10, width 20 and f 0.5, fArr[0] is 20, the horizontal center.
     */
    public static void computeCenterPoint(float f, float f2, float[] fArr, int[] iArr, double[] dArr, double[] dArr2) {
        int length = iArr.length;
        float f3 = 0.0f;
        float f4 = 0.0f;
        float f5 = 0.0f;
        float f6 = 0.0f;
        for (int i = 0; i < length; i++) {
            float f7 = (float) dArr[i];
            double d = dArr2[i];
            int i2 = iArr[i];
            if (i2 == 1) {
                f3 = f7;
            } else if (i2 == 2) {
                f5 = f7;
            } else if (i2 == 3) {
                f4 = f7;
            } else if (i2 == 4) {
                f6 = f7;
            }
        }
        float f8 = f3 - ((0.0f * f4) / 2.0f);
        float f9 = f5 - ((0.0f * f6) / 2.0f);
        fArr[0] = ((f4 * 1.0f + f8) * f) + ((1.0f - f) * f8) + 0.0f;
        fArr[1] = ((f6 * 1.0f + f9) * f2) + ((1.0f - f2) * f9) + 0.0f;
    }

    /**
     * Starts from the stored bounds and overrides them with the coded values, as
     * computeCenterPoint does. Writes the center into fArr at index i and i + 1, so fArr needs at
     * least i + 2 slots.
     */
    public final void getCenter(double d, int[] iArr, double[] dArr, float[] fArr, int i) {
        float f = this.posX;
        float f2 = this.posY;
        float f3 = this.width;
        float f4 = this.height;
        for (int i2 = 0; i2 < iArr.length; i2++) {
            float f5 = (float) dArr[i2];
            int i3 = iArr[i2];
            if (i3 == 1) {
                f = f5;
            } else if (i3 == 2) {
                f2 = f5;
            } else if (i3 == 3) {
                f3 = f5;
            } else if (i3 == 4) {
                f4 = f5;
            }
        }
        MotionAnchor anchor = this.path;
        if (anchor != null) {
            float[] fArr2 = new float[2];
            anchor.getCenter(d, fArr2, new float[2]);
            float f6 = fArr2[0];
            float f7 = fArr2[1];
            // With an anchor, f is the radius and f2 the angle in radians. Radius 10 and angle 0
            // place the center 10 above the anchor's center, since y uses minus cosine. The half
            // width and half height subtracted here are added back when the center is written.
            double d2 = f;
            double d3 = f2;
            // Position is stored as radius and angle around the anchor.
            f = (float) (((Math.sin(d3) * d2) + f6) - (f3 / 2.0f));
            f2 = (float) ((f7 - (Math.cos(d3) * d2)) - (f4 / 2.0f));
        }
        fArr[i] = (f3 / 2.0f) + f + 0.0f;
        fArr[i + 1] = (f4 / 2.0f) + f2 + 0.0f;
    }

    /**
     * Orders points by time only, so points with equal time compare as 0. Passing a
     * non-MotionPoint throws ClassCastException.
     */
    @Override
    public final int compareTo(Object obj) {
        return Float.compare(this.time, ((MotionPoint) obj).time);
    }

    public final void setBounds(float f, float f2, float f3, float f4) {
        this.posX = f;
        this.posY = f2;
        this.width = f3;
        this.height = f4;
    }

    /**
     * Both centers are taken as top-left plus half size, so both points' bounds must be set first.
     * A quarter turn is added to the angle so it matches getCenter. A point 10 to the right of the
     * other center gives radius 10 and angle π/2, which getCenter maps back to 10 to the right.
     * When pathRotate is set, its degrees replace the computed angle. posX and posY are
     * overwritten with polar values.
     */
    public final void setupPathRelative(MotionAnchor anchor, MotionPoint motionPoint) {
        double d = ((this.posX + (this.width / 2.0f)) - motionPoint.posX) - (motionPoint.width / 2.0f);
        double d2 = ((this.posY + (this.height / 2.0f)) - motionPoint.posY) - (motionPoint.height / 2.0f);
        this.path = anchor;
        this.posX = (float) Math.hypot(d2, d);
        if (Float.isNaN(this.pathRotate)) {
            this.posY = (float) (Math.atan2(d2, d) + 1.5707963267948966d);
        } else {
            this.posY = (float) Math.toRadians(this.pathRotate);
        }
    }

    public final void setupFromConstraint(androidx.constraintlayout.widget.a.a_2 constraint) {
        this.easingCurve = EasingCurve.create(constraint.d.d);
        androidx.constraintlayout.widget.a.c_2 motion = constraint.d;
        this.startVisibility = motion.e;
        this.endVisibility = motion.b;
        this.rotation = motion.h;
        this.type = motion.f;
        this.pathRotate = constraint.e.C;
        // Custom attributes whose c ordinal is 4, 5 or 7 are skipped. An existing entry with the
        // same key is replaced, and the LinkedHashMap keeps insertion order.
        for (String str : constraint.g.keySet()) {
            ConstraintAttribute constraintAttribute = constraint.g.get(str);
            if (constraintAttribute != null) {
                int ordinal = constraintAttribute.c.ordinal();
                if (ordinal != 4 && ordinal != 5 && ordinal != 7) {
                    this.customAttributes.put(str, constraintAttribute);
                }
            }
        }
    }
}
