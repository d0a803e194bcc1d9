/*
 * TypeEvaluator that computes, for an animation fraction, a position, rotation and scale and
 * writes them into the end AnimEvent, returning that same object. Coordinates arrive as ratios and
 * are converted to pixels when isPositionInScreen is set. Two or more path points are combined as
 * a curve by the recursive interpolate methods; otherwise a straight line is computed through
 * CompositeHelper.lerp. An optional listener fades the animated view out over the last part of the
 * fraction range.
 */
package app.core;

import android.animation.TypeEvaluator;
import android.graphics.PointF;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 路径估值器，根据时间因子计算出动画所在的地点
 */

public class PathEvaluator implements TypeEvaluator {

    /**
     * Only ever cast to AlphaTriggerListener in evaluate, so any other BackListener set here fails
     * that cast.
     */
    private BackListener backListener;


    @Override
    public Object evaluate(float fraction, Object startValue, Object endValue) {
        AnimEvent start = (AnimEvent) startValue;
        AnimEvent end = (AnimEvent) endValue;
        if(backListener != null) {
            AlphaTriggerListener alphaListener = (AlphaTriggerListener) backListener;
            // Past alphaTrigger the alpha falls linearly from 1 to 0: with a trigger of 0.8, a
            // fraction of 0.9 gives 0.1 / 0.2 = 0.5 and a fraction of 1 gives 0.
            if(fraction > alphaListener.alphaTrigger) {
                BSRGiftAnimator.viewOf(alphaListener.animator).setAlpha(1/(1-alphaListener.alphaTrigger)*(1-fraction));
            }
        }
        PointF point = new PointF(end.getStartPoint().x, end.getStartPoint().y);  //传递过来的都是比例数值
        PointF operation = new PointF(end.getOperationPoint().x, end.getOperationPoint().y);
        List<PointF> points = end.getPathPoints(); // 其它点
        // Ratios are scaled by the screen size, so x = 0.5 on a 1080-pixel-wide screen becomes
        // 540; fresh PointF objects are built so the stored ratios stay unchanged.
        if(end.isPositionInScreen){
            //按屏幕尺寸换算坐标
            point = new PointF(end.getStartPoint().x*end.screenWidth, end.getStartPoint().y*end.screenHeight);
            operation = new PointF(end.getOperationPoint().x*end.screenWidth, end.getOperationPoint().y*end.screenHeight);
            points = new ArrayList<>();
            for(PointF temp : end.getPathPoints()){
                points.add(new PointF(temp.x * end.screenWidth, temp.y * end.screenHeight));
            }
        }

        List<Float> rotations = end.getRotations();
        List<Float> scaleValues = end.getScaleValues();

        // Fewer than two points cannot form a curve, and this guard also keeps the degree passed
        // to the interpolate methods at 1 or more.
        if (points != null && points.size() >= 2) {//有预定义的路径点
            float x = interpolateX(points, points.size() - 1, 0, fraction);
            // Coordinates are rounded half-up to two decimal places before being stored.
            float indexX = new BigDecimal(x).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            float y = interpolateY(points, points.size() - 1, 0, fraction);
            float indexY = new BigDecimal(y).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();

            end.truePointX = indexX;
            end.truePointY = indexY;
        } else {
            //直线路径
            float indexX = CompositeHelper.lerp(operation.x, point.x, fraction, point.x);

            float indexY = CompositeHelper.lerp(operation.y, point.y, fraction, point.y);

            end.truePointX = indexX;
            end.truePointY = indexY;
        }

        // Rotation is left untouched when disabled. With fewer than two keyframes it is
        // interpolated linearly, so a start of 0 and an end of 90 give 45 at fraction 0.5;
        // getRotations must not return null whenever rotation is enabled.
        if (!end.isRotationDisabled() && rotations.size() < 2) {
            //参数化的旋转组件
            float indexR = end.getStartRotation() + (end.getEndRotation() - end.getStartRotation()) * fraction;
            end.trueRotation = indexR;
        } else if (!end.isRotationDisabled() && rotations.size() >= 2) {
            //关键帧旋转值变化
            float r = interpolateFloat(rotations, rotations.size() - 1, 0, fraction);
            float indexRotation = new BigDecimal(r).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
            end.trueRotation = indexRotation;
        }

        // Scale keyframes take priority; otherwise scale is interpolated linearly unless
        // getEndScale equals the constant tested, and if neither branch applies trueScaleValue
        // keeps its previous value.
        if (scaleValues != null && scaleValues.size() >= 2) {
            //有缩放值的关键帧呈现
            float s = interpolateFloat(scaleValues, scaleValues.size() - 1, 0, fraction);
            end.trueScaleValue = s;
        } else if (end.getEndScale() != -2.1474836E09F) {
            //参数化缩放值
            float indexScale = end.getStartScale() + (end.getEndScale() - end.getStartScale()) * fraction;
            end.trueScaleValue = indexScale;
        }
        // The same end instance is mutated and returned on every frame, so callers read the true*
        // fields from it.
        return end;
    }

    public final void setBackListener(BackListener listener) {
        backListener = listener;
    }



    public interface BackListener {
        //后置回调
    }

    /**
     * Each degree blends two results of degree minus one that start one index apart, which is de
     * Casteljau's construction. For keyframes 0, 10, 20 at fraction 0.5 the two degree-1 blends
     * give 5 and 15, and 5 * 0.5 + 15 * 0.5 = 10. The call needs degree of at least 1 and index +
     * degree inside the list; every level makes two calls, so the work grows as 2 to the power of
     * degree.
     */
    public static float interpolateFloat(List<Float> path, int degree, int index, float fraction) {

        if (degree == 1) {
            //前项和后项
            float x0 = path.get(index);
            float x1 = path.get(index + 1);
            return x0 * (1 - fraction) + x1 * fraction;
        } else {

            float x0 = interpolateFloat(path, degree - 1, index, fraction);
            float x1 = interpolateFloat(path, degree - 1, index + 1, fraction);

            return x0 * (1 - fraction) + x1 * fraction;

        }
    }

    /**
     * The same recursion as interpolateFloat applied to point y values: points (0,0), (10,0),
     * (10,10) give 0, then 5, then 2.5 at fraction 0.5.
     */
    public static float interpolateY(List<PointF> path, int degree, int index, float fraction) {

        if (degree == 1) {
            //前项和后项
            float x0 = path.get(index).y;
            float x1 = path.get(index + 1).y;

            return x0 * (1 - fraction) + x1 * fraction;
        } else {

            float x0 = interpolateY(path, degree - 1, index, fraction);
            float x1 = interpolateY(path, degree - 1, index + 1, fraction);

            return x0 * (1 - fraction) + x1 * fraction;

        }
    }

    /**
     * The same recursion on x values: points (0,0), (10,0), (10,10) give 5 and 10 at the first
     * level and 7.5 at fraction 0.5.
     */
    public static float interpolateX(List<PointF> path, int degree, int index, float fraction) {

        if (degree == 1) {
            //前项和后项
            float x0 = path.get(index).x;
            float x1 = path.get(index + 1).x;

            return x0 * (1 - fraction) + x1 * fraction;
        } else {

            float x0 = interpolateX(path, degree - 1, index, fraction);
            float x1 = interpolateX(path, degree - 1, index + 1, fraction);

            return x0 * (1 - fraction) + x1 * fraction;

        }
    }


}
