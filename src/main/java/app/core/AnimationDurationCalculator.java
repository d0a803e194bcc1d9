/*
 * Sums a source's values lazily, walking getCount() entries once and keeping the total in
 * totalDuration for later calls.
 */
package app.core;

public final class AnimationDurationCalculator {

    public final IndexedSource animationInfo;
    /**
     * -1 means not computed yet; any other value is returned as is.
     */
    public long totalDuration;

    public AnimationDurationCalculator(DelayedStopDrawable animationInformation) {
        this.animationInfo = animationInformation;
        this.totalDuration = -1;
    }

    // Sums the durations once and caches the result.
    public final long getTotalDuration() {
        if (this.totalDuration != -1) {
            return this.totalDuration;
        } else {
            // Reset to 0 first because the loop adds into the field itself.
            this.totalDuration = 0;
            IndexedSource animationInfo = this.animationInfo;
            int n = animationInfo.getCount();

            for (int i = 0; i < n; ++i) {
                this.totalDuration += (long) animationInfo.getValueAt(i);
            }

            return this.totalDuration;
        }
    }
}
