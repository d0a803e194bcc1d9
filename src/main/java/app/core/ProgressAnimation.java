/*
 * Drives one frame of a spinning ring per call, writing trims and rotation into the ring and the
 * drawable. While finishing, the arc's start closes toward its end and the rotation tweens up to
 * floor(startingRotation / 0.8) + 1. Otherwise the start trim advances in the first half of the
 * cycle and the end trim in the second, while the rotation keeps advancing.
 */
package app.core;

import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ProgressAnimation extends Animation {
    public final ProgressDrawable progress;
    public final ProgressDrawable.Ring ring;

    public ProgressAnimation(final ProgressDrawable progress, final ProgressDrawable.Ring ring) {
        this.progress = progress;
        this.ring = ring;
    }

    @Override
    public final void applyTransformation(final float interpolatedTime, final Transformation t) {
        if (this.progress.finishing) {
            ProgressDrawable.updateRing(interpolatedTime, this.ring);
            // Example: a starting rotation of 0.5 gives floor(0.625) + 1 = 1, so the rotation
            // tweens from 0.5 to 1.
            final float targetRotation = (float) (Math.floor(this.ring.startingRotation / 0.8f) + 1.0);
            final float minArc = (float) Math.toRadians(this.ring.strokeWidth / (this.ring.centerRadius * 6.283185307179586));
            final float startingStartTrim = this.ring.startingStartTrim;
            final float startingEndTrim = this.ring.startingEndTrim;
            // The start trim moves from its starting value to minArc short of the end trim, and
            // the end trim stays fixed.
            this.progress.setStartEndTrim((startingEndTrim - minArc - startingStartTrim) * interpolatedTime + startingStartTrim, startingEndTrim);
            final float startingRotation = this.ring.startingRotation;
            this.progress.setProgressRotation((targetRotation - startingRotation) * interpolatedTime + startingRotation);
        } else {
            final float minArc = (float) Math.toRadians(this.ring.strokeWidth / (this.ring.centerRadius * 6.283185307179586));
            final float startingEndTrim = this.ring.startingEndTrim;
            final float startingStartTrim = this.ring.startingStartTrim;
            final float startingRotation = this.ring.startingRotation;
            ProgressDrawable.updateRing(interpolatedTime, this.ring);
            // Each half of the cycle feeds the interpolator its own 0-to-1 input; at
            // interpolatedTime 0.75 the end trim uses input 0.5.
            if (interpolatedTime <= 0.5f) {
                this.ring.startTrim = startingStartTrim + (0.8f - minArc) * ProgressDrawable.interpolator.getInterpolation(interpolatedTime / 0.5f);
            }
            if (interpolatedTime > 0.5f) {
                this.ring.endTrim = startingEndTrim + (0.8f - minArc) * ProgressDrawable.interpolator.getInterpolation((interpolatedTime - 0.5f) / 0.5f);
            }
            this.progress.setProgressRotation(startingRotation + interpolatedTime * 0.25f);
            final ProgressDrawable progress2 = this.progress;
            // Example: rotationCount 2 at interpolatedTime 0.5 gives 2 / 5 * 1080 + 108 = 540
            // degrees.
            progress2.rotation = progress2.rotationCount / 5.0f * 1080.0f + 216.0f * interpolatedTime;
            this.progress.invalidateSelf();
        }
    }
}
