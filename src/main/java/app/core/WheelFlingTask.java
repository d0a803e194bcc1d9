/*
 * Advances a picker wheel's fling by one step each time a Timer runs it, and slows it by 20 per
 * run until it stops. The first run clamps the starting velocity. Each run then changes
 * wheelView.I, reverses at the computed bounds unless wheelView.E is set, and posts message 1000
 * to wheelView.f.
 */
package app.core;

import com.bigkoo.pickerview.lib.WheelView;

import java.util.TimerTask;

public final class WheelFlingTask extends TimerTask {
    public final float initialVelocity;
    /**
     * A sentinel meaning the first run has not happened yet; at that run a start of 3500 is
     * clamped to 2000, while -500 is kept.
     */
    public float velocity = 2.14748365E9f;
    public final WheelView wheelView;

    public WheelFlingTask(WheelView wheelView, float velocityY) {
        this.wheelView = wheelView;
        initialVelocity = velocityY;
    }

    @Override
    public void run() {

        if (velocity == 2.14748365E9f) {
            if (Math.abs(initialVelocity) > 2000F) {
                if (initialVelocity > 0.0F) {
                    velocity = 2000F;
                } else {
                    velocity = -2000F;
                }
            } else {
                velocity = initialVelocity;
            }
        }
        // At 20 or below, the fling ends with a() and message 2000 instead of another step.
        if (Math.abs(velocity) >= 0.0F && Math.abs(velocity) <= 20F) {
            wheelView.a();
            wheelView.f
                    .sendEmptyMessage(2000);
            return;
        }
        // The step is velocity × 10 / 1000, so 2000 moves 20 per run; with a decay of 20 per run,
        // it stops after about 100 runs.
        int i = (int) ((velocity * 10F) / 1000F);
        wheelView.I -= i;
        if (!wheelView.E) {
            float lineSpace = wheelView.y;
            float top = (-wheelView.J) * lineSpace;
            float bottom = (wheelView.getItemsCount() - 1 - wheelView.J) * lineSpace;
            if (wheelView.I - (double) (lineSpace * 0.25F) < top) {
                top = wheelView.I + i;
            } else if (wheelView.I + (double) (lineSpace * 0.25F) > bottom) {
                bottom = wheelView.I + i;
            }

            // Reaching a bound pins the value there and sets a reversing velocity of ±40.
            if (wheelView.I <= top) {
                velocity = 40F;
                wheelView.I = (int) top;
            } else if (wheelView.I >= bottom) {
                wheelView.I = (int) bottom;
                velocity = -40F;
            }
        }

        if (velocity < 0.0F) {
            velocity += 20F;
        } else {
            velocity -= 20F;
        }
        // 刷新UI
        wheelView.f.sendEmptyMessage(1000);
    }
}
