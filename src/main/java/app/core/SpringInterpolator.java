/*
 * Integrates a damped spring that moves position toward targetPosition, with the interpolation
 * input treated as time. Each call advances the spring by the time elapsed since lastInputTime,
 * using midpoint sub-steps. Optional flags reflect the motion at 0 and 1. Once the energy-based
 * rest test passes, position snaps to the target. All state lives in public fields, and the caller
 * must set them before the first call.
 */
package app.core;

public final class SpringInterpolator implements StoppableInterpolator {
    public double targetPosition;
    public float mass;
    /**
     * Holds the input of the previous call, so the first call integrates from time 0 unless the
     * caller sets this field.
     */
    public float lastInputTime;
    public float velocity;
    public double stiffness;
    public double damping;
    public float threshold;
    public float position;
    /**
     * Bit 1 reflects position and velocity when position drops below 0; bit 2 reflects them when
     * position rises above 1.
     */
    public int flags;

    @Override
    public final float getInitialValue() {
        return 0.0f;
    }

    @Override
    public final boolean isAtRest() {
        // sqrt((k*x^2 + m*v^2)/k) is the amplitude the spring would reach if all its energy were
        // potential. For example, k=100, m=1, x=0.01 and v=0 give 0.01, which counts as rest when
        // threshold is at least 0.01.
        double offset = position - targetPosition;
        double currentVelocity = velocity;
        // 以弹簧势能与动能之和估算是否已静止
        return Math.sqrt((stiffness * offset * offset + currentVelocity * currentVelocity * mass) / stiffness) <= threshold;
    }

    @Override
    public final float getInterpolation(float input) {
        double delta = input - lastInputTime;
        if (delta > 0.0) {
            double springStiffness = stiffness;
            double springDamping = damping;
            // The sub-step count grows with the natural frequency sqrt(k/m). For example, k=100,
            // m=1 and delta=0.016 give 9*(10*0.016*4)+1 = 6.76, so 6 steps of about 0.00267
            // each.
            int steps = (int) (9.0 * (Math.sqrt(springStiffness / mass) * delta * 4.0) + 1.0);
            double dt = delta / steps;
            for (int i = 0; i < steps; i++) {
                float oldPosition = position;
                double x = oldPosition;
                double target = targetPosition;
                float oldVelocity = velocity;
                double v = oldVelocity;
                double m = mass;
                // 半步速度（中点法积分）
                double halfVelocity = (((-springStiffness) * (x - target)) - (springDamping * v)) / m * dt / 2.0 + v;
                // Takes the acceleration at the midpoint state (position advanced by half a step
                // at halfVelocity) and multiplies it by dt to get the full velocity change.
                double deltaVelocity = (-((dt * halfVelocity) / 2.0 + x - target) * springStiffness
                        - halfVelocity * springDamping) / m * dt;
                float newVelocity = velocity = oldVelocity + ((float) deltaVelocity);
                // Position advances by the average of the old and new velocity times dt, using the
                // float position from before this step.
                float newPosition = oldPosition + ((float) ((deltaVelocity / 2.0 + v) * dt));
                position = newPosition;
                int mode = flags;
                if (mode > 0) {
                    // 在边界 0 和 1 处反弹
                    if (newPosition < 0.0f && (mode & 1) == 1) {
                        position = -newPosition;
                        velocity = -newVelocity;
                    }
                    float current = position;
                    if (current > 1.0f && (mode & 2) == 2) {
                        position = 2.0f - current;
                        velocity = -velocity;
                    }
                }
            }
        }
        // Recorded even when delta is zero or negative, so a backward jump in input does no
        // integration and resets the time base.
        lastInputTime = input;
        if (isAtRest()) {
            // Snapping to the target stops tiny residual oscillation from being returned once the
            // spring is judged at rest.
            position = (float) targetPosition;
        }
        return position;
    }
}
