/*
 * Holds an animator and an alpha threshold for a path evaluator's back callback.
 */
package app.core;

public final class AlphaTriggerListener implements PathEvaluator.BackListener {
    final BSRGiftAnimator animator;
    final float alphaTrigger;

    public AlphaTriggerListener(BSRGiftAnimator animator, float alphaTrigger) {
        this.animator = animator;
        this.alphaTrigger = alphaTrigger;
    }
}
