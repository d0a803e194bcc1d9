/*
 * Turns a seven-score vector into a main type and a subType, each with a confidence. evaluate
 * copies the scores and handles certainty in score 0 or 6 as special cases. Otherwise the main
 * type is the best of score 1 and two summed pairs, and the subType is the best single score from
 * 1 to 5. Either falls to 0 below 0.4.
 */
package app.core;

import android.os.Bundle;

import java.util.Arrays;
import java.util.Locale;

public final class TlbsArEvent implements MetricSource {

    /**
     * Holds the last accepted scores. evaluate copies seven entries, so a shorter input array
     * throws ArrayIndexOutOfBoundsException.
     */
    public final double[] values;
    public final Bundle extras;
    public final long timestamp;
    public int type;
    public double confidence;
    public int subType;
    public double subConfidence;

    public TlbsArEvent() {
        double[] initial = new double[7];
        this.values = initial;
        this.extras = new Bundle();
        this.timestamp = System.currentTimeMillis();
        Arrays.fill(initial, 0.0d);
        // An all-zero vector leaves both types 0 and both confidences 0, so getValue starts at
        // 1.0.
        evaluate(initial);
        extras.clear();
    }

    public static boolean hasNaN(double[] scores) {
        for (int i = 0; i < scores.length; i++) {
            if (Double.isNaN(scores[i])) {
                return true;
            }
        }
        return false;
    }

    @Override // app.core.MetricSource
    public final double getValue() {
        int i = subType;
        double d = subConfidence;
        // When subType is 0 the confidence is inverted. A subConfidence of 0.3 then reports 0.7.
        return i == 0 ? 1.0d - d : d;
    }

    @Override // app.core.MetricSource
    public final int getCount() {
        return subType;
    }

    public final void evaluate(double[] scores) {
        boolean containsNaN = hasNaN(scores);
        int result = 0;
        // Any NaN keeps the previous values. containsNaN is true here, so each condition holds and
        // every result resets to zero.
        if (containsNaN) {
            double first = this.values[0];
            this.type = (first == 1.0d || containsNaN) ? 0 : 400;
            this.confidence = (first == 1.0d || containsNaN) ? 0.0d : 1.0d;
            this.subType = (first == 1.0d || containsNaN) ? 0 : 6;
            this.subConfidence = (first == 1.0d || containsNaN) ? 0.0d : 1.0d;
            return;
        }
        System.arraycopy(scores, 0, values, 0, values.length);
        double leading = this.values[0];
        // A certain score 0 sets everything to zero. Otherwise a certain score 6 gives type 400,
        // subType 6 and both confidences 1.
        if (leading == 1.0d || values[6] == 1.0d) {
            this.type = leading != 1.0d ? 400 : 0;
            this.confidence = leading != 1.0d ? 1.0d : 0.0d;
            this.subType = leading != 1.0d ? 6 : 0;
            this.subConfidence = leading != 1.0d ? 1.0d : 0.0d;
            return;
        }
        double best = values[1];
        double sumThreeFour = values[3] + values[4];
        double sumTwoFive = values[2] + values[5];
        int bestIndex = 1;
        int candidateType = 100;
        // Strict comparisons mean ties keep the earlier candidate. For scores 1-5 of 0.2, 0.1,
        // 0.1, 0.3, 0.1, the pair 3+4 sums to 0.4 and wins, giving type 300 with confidence 0.4.
        if (sumThreeFour > best) {
            candidateType = 300;
            best = sumThreeFour;
        }
        if (sumTwoFive > best) {
            candidateType = 200;
            best = sumTwoFive;
        }
        this.confidence = best;
        this.type = best >= 0.4d ? candidateType : 0;
        int index = 2;
        // Searches indices 2 to 5 against the best so far, starting from index 1. In the example
        // above index 4 wins with 0.3, which is below 0.4, so subType is 0.
        while (index <= 5) {
            if (values[index] > values[bestIndex]) {
                bestIndex = index;
            }
            index++;
        }
        double bestSubConfidence = values[bestIndex];
        this.subConfidence = bestSubConfidence;
        if (bestSubConfidence >= 0.4d) {
            result = bestIndex;
        }
        this.subType = result;
    }

    @Override
    public final String toString() {
        // The main confidence is inverted when type is 0, matching the rule getValue uses for
        // subType.
        return String.format(Locale.ENGLISH, "TLBSArEvent{time=%d, type=%d, conf=%.4f, desc=%s, subType=%d, subConf=%.4f, subDesc=%s}", Long.valueOf(this.timestamp), Integer.valueOf(this.type), Double.valueOf(this.type == 0 ? 1.0d - this.confidence : this.confidence), TiltDetector.describe(this.type), Integer.valueOf(this.subType), Double.valueOf(getValue()), TiltDetector.describe(this.subType));
    }
}
