/*
 * Runs a group of view animators as one set with a shared duration, interpolator and start/end
 * listener. start applies the shared settings to each animator and starts them all.
 * listenerAdapter counts ends; after the last one it reports completion and clears the started
 * flag, so the set can run again.
 */
package app.core;

import android.view.View;
import com.google.common.primitives.Bytes;
import android.view.animation.Interpolator;

import java.util.ArrayList;

public final class AnimatorSetHelper {
    public final ArrayList<ViewAnimatorWrapper> animators = new ArrayList<>();
    /**
     * -1 leaves each animator's own duration unchanged.
     */
    public long duration = -1L;
    public Interpolator interpolator;
    public AnimationCallback listener;
    public boolean started;
    public final Bytes listenerAdapter = new Bytes() {
        int finishedCount = 0;
        // Separate from the outer started flag; it limits onAnimationStart to one call per run.
        boolean started = false;

        @Override
        public void onAnimationEnd(View view) {
            finishedCount += 1;
            // With three animators, the third end triggers onHide(null) and resets both flags and
            // the counter.
            if (finishedCount == animators.size()) {
                if (listener != null) {
                    AnimatorSetHelper.this.listener.onHide(null);
                }

                finishedCount = 0;
                started = false;
                AnimatorSetHelper.this.started = false;
            }

        }

        @Override
        public void onAnimationStart() {
            if (!started) {
                started = true;
                if (listener != null) {
                    listener.onAnimationStart();
                }
            }

        }
    };

    public AnimatorSetHelper() {
    }

    public void cancel() {
        // A cancel before start, or after completion, does nothing.
        if (!started) {
            return;
        }
        int size = animators.size();
        for (int i = 0; i < size; i++) {
            ViewAnimatorWrapper animator = animators.get(i);
            animator.cancel();
        }

        started = false;
    }

    public void start() {
        // A second start while the set is running is ignored.
        if (started) {
            return;
        }
        int size = animators.size();
        for (int i = 0; i < size; i++) {
            ViewAnimatorWrapper animator = animators.get(i);
            if (duration >= 0L) {
                animator.setDuration(duration);
            }

            if (interpolator != null) {
                View view = animator.viewRef.get();
                if (view != null) {
                    view.animate().setInterpolator(interpolator);
                }
            }

            animator.setListener(listenerAdapter);

            animator.start();
        }

        started = true;
    }
}
