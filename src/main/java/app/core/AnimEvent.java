/*
 * State of one path animation (a gift flying over the live screen): where it starts, where it
 * goes (an end point, or curve points), how it turns and scales on the way, how long it runs, and
 * the listeners told when it ends. PathEvaluator writes the current point, rotation and scale into
 * the true* fields on each frame; ViewTransformUpdater and BitmapSprite read them. Points are in
 * pixels, or in fractions of the screen when isPositionInScreen is set. The unset markers are the
 * ones the readers test: Integer.MIN_VALUE for scaleInScreen, endScale and trueRotation (the last
 * one meaning "turn with the motion"), -1 for trueScaleValue.
 */
package app.core;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class AnimEvent {

    /** Told with this event when its animation ends. */
    protected final List<ResultListener> endListeners = new ArrayList<>();
    /** Duration in milliseconds. */
    protected long during = 1000L;

    private PointF startPoint = new PointF();
    private PointF operationPoint = new PointF();
    private List<PointF> pathPoints = new ArrayList<>();
    private List<Float> rotations = new ArrayList<>();
    private List<Float> scaleValues = new ArrayList<>();
    private boolean rotationDisabled;
    private float startRotation;
    private float endRotation;
    private float startScale = 1.0f;
    private float endScale = (float) Integer.MIN_VALUE;
    private float rotationOffset;

    boolean isPositionInScreen;
    float screenWidth;
    float screenHeight;
    float truePointX;
    float truePointY;
    float trueRotation = (float) Integer.MIN_VALUE;
    float trueScaleValue = -1.0f;
    /** Pivot of scale and rotation, as a fraction of the view's size. */
    float xPercent = 0.5f;
    float yPercent = 0.5f;
    /** The point of the view placed on the path, as a fraction of its size. */
    float xPositionPercent = 0.5f;
    float yPositionPercent = 0.5f;
    boolean isCenterInside;
    float scaleInScreen = (float) Integer.MIN_VALUE;
    /** Another event this one rides on, offset by attachDx / attachDy. */
    AnimEvent attachPathBase;
    float attachDx;
    float attachDy;
    PointF lastPoint;

    public final PointF getStartPoint() {
        return startPoint;
    }

    public final void setStartPoint(float x, float y) {
        startPoint = new PointF(x, y);
    }

    /** End point of a straight path. */
    public final PointF getOperationPoint() {
        return operationPoint;
    }

    public final void setOperationPoint(float x, float y) {
        operationPoint = new PointF(x, y);
    }

    /** Curve points; two or more make the path a curve through them instead of a line. */
    public final List<PointF> getPathPoints() {
        return pathPoints;
    }

    public final void setPathPoints(List<PointF> pathPoints) {
        this.pathPoints = pathPoints == null ? new ArrayList<PointF>() : pathPoints;
    }

    public final List<Float> getRotations() {
        return rotations;
    }

    public final List<Float> getScaleValues() {
        return scaleValues;
    }

    public final boolean isRotationDisabled() {
        return rotationDisabled;
    }

    public final void setRotationDisabled(boolean rotationDisabled) {
        this.rotationDisabled = rotationDisabled;
    }

    public final float getStartRotation() {
        return startRotation;
    }

    public final float getEndRotation() {
        return endRotation;
    }

    public final void setRotation(float startRotation, float endRotation) {
        this.startRotation = startRotation;
        this.endRotation = endRotation;
    }

    public final float getStartScale() {
        return startScale;
    }

    public final float getEndScale() {
        return endScale;
    }

    public final void setScale(float startScale, float endScale) {
        this.startScale = startScale;
        this.endScale = endScale;
    }

    public final void setDuring(long during) {
        this.during = during;
    }

    public final void setPositionInScreen(boolean positionInScreen) {
        this.isPositionInScreen = positionInScreen;
    }

    /** Added to the angle of motion when the event turns with its motion. */
    public final float getRotationOffset() {
        return rotationOffset;
    }

    /** Same value as getRotationOffset. */
    public final float getRotationValue() {
        return rotationOffset;
    }

    /** Angle in degrees of the move from (x1, y1) to (x2, y2); 0 points right, 90 down. */
    public final float computeAngle(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
