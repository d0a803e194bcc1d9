/*
 * Turns one feature vector into class probabilities, then reweights them with shared matrices.
 * computeProbabilities scores every class pair with a linear model and a logistic squash, couples
 * the pairwise results into per-class probabilities, and writes them into column 0 of
 * probabilityMatrix. It then calls updateProbabilities. That method weights probabilityMatrix
 * against designMatrix, gradientMatrix and resultMatrix and can multiply in a three-component
 * prior on scale. It publishes the results into ArSdkCore.classScores and output. Every matrix and
 * array is a field that each call overwrites in place.
 */
package app.core;

import app.rtk.a3;
import com.google.common.primitives.Bytes;

import java.util.Arrays;

public final class SvmProbabilityModel {
    public CompositeSequence model;
    public a3 designMatrix;
    public a3 gradientMatrix;
    public a3 probabilityMatrix;
    public a3 resultMatrix;
    public a3 priorMatrix;
    public a3 scratchMatrix;
    public double[] priors;
    /**
     * Volatile like lastUpdateTime, so a value written on another thread is seen by the next
     * updateProbabilities call.
     */
    public volatile double scale;
    public boolean fitted;
    /**
     * Filled from index 1 by updateProbabilities; slot 0 is never written here.
     */
    public double[] output;
    public volatile long lastUpdateTime;
    public ProcessState callback;
    public TiltDetector solver;
    public boolean initialized;
    public double defaultValue;

    /**
     * Divides every entry by the column-0 sum over the first e rows, so column 0 then sums to 1; a
     * zero sum gives an infinite factor and turns entries into infinities or NaN.
     */
    public static void normalize(a3 matrix) {
        double sum = 0.0;
        for (int i = 0; i < matrix.e; i++) {
            sum += matrix.d[i][0];
        }
        double scale = 1.0 / sum;
        for (int i = 0; i < matrix.e; i++) {
            for (int j = 0; j < matrix.f; j++) {
                matrix.d[i][j] *= scale;
            }
        }
    }

    /**
     * Only the first and last entries are tested, so a NaN elsewhere does not lead to the call to
     * a.
     */
    public static void fillIfNaN(a3 matrix, double value) {
        if (Double.isNaN(matrix.d[0][0]) ||
                Double.isNaN(matrix.d[matrix.e - 1][matrix.f - 1])) {
            matrix.a(value);
        }
    }

    public final double[] computeProbabilities(double[] inputVector) {
        CompositeSequence model = this.model;
        double[] probabilities = model.getTotalVotesPredicted();

        Arrays.fill(probabilities, 0.0);

        PairwiseItem pairwise = model.getPairwise();
        double[][] resultMatrix = pairwise.getValues();
        double[] totalVotesPredicted = pairwise.getVotes();
        int numClasses = pairwise.getNumClasses();

        double[][] weightVectors = PairwiseItem.getPairwiseMatrix();
        double[] classWeights = PairwiseItem.getVectorValues();

        // Sigmoid output of each pairwise classifier
        for (int i = 0; i < numClasses - 1; i++) {
            for (int j = i + 1; j < numClasses; j++) {

                // Maps pair (i, j) with i < j to its row in the upper-triangle listing; for three
                // classes (0,1)→0, (0,2)→1, (1,2)→3+2−3=2.
                int index = (numClasses * i + j - ((i + 2) * (i + 1) / 2));

                double[] weights = weightVectors[index];
                double dotProduct = 0.0;
                int featureCount = inputVector.length;

                for (int k = 0; k < featureCount; k++) {
                    dotProduct += inputVector[k] * weights[k];
                }

                dotProduct += classWeights[index];
                // Clamping to [-100, 100] keeps both logistic halves above exact 0, so the 1/r
                // division in the coupling step stays finite.
                if (dotProduct > 100) {
                    dotProduct = 100.0;
                }

                if (dotProduct < -100) {
                    dotProduct = -100.0;
                }

                double expTerm = -dotProduct / 1.0;
                expTerm = Math.exp(expTerm);

                expTerm = 1 / (1 + expTerm);

                // r[j][i] is the complement 1/(1+e^d) of r[i][j]; a score of 0 gives 0.5 to both.
                resultMatrix[i][j] = expTerm;
                resultMatrix[j][i] = 1 / (Math.exp(dotProduct / 1.0) + 1);
            }
        }

        double totalVotes = 0.0;

        // Pairwise coupling into per-class probabilities
        for (int i = 0; i < numClasses; i++) {
            totalVotesPredicted[i] = 0.0;

            for (int j = 0; j < numClasses; j++) {
                if (i != j) {
                    totalVotesPredicted[i] += 1 / resultMatrix[i][j];
                }
            }

            // Each class gets 1/(Σ 1/r[i][j] − (k−2)); with three classes and every r at 0.5 that
            // is 1/(4−1)=1/3, and with two classes it reduces to r[i][j] itself.
            totalVotes += totalVotesPredicted[i] = 1 / (totalVotesPredicted[i] - (double) (numClasses - 2));
        }

        for (int i = 0; i < numClasses; i++) {
            totalVotesPredicted[i] /= totalVotes;
        }

        AppLog.debug("ArAlgoProxy", "pObserver SVM," + Bytes.arrayToString(totalVotesPredicted, false));

        System.arraycopy(totalVotesPredicted, 0, probabilities, 0, probabilities.length);
        for (int i = 0; i < probabilities.length; i++) {
            // Only column 0 is filled, which is the column normalize sums over.
            probabilityMatrix.d[i][0] = probabilities[i];
        }

        return updateProbabilities();
    }

    public final double[] updateProbabilities() {
        long timeDiff = System.currentTimeMillis() - lastUpdateTime;
        boolean isRecent = timeDiff <= 5000L;
        // The prior applies only when the last update is at most 5000 ms old and scale lies
        // strictly between 2.5 and 1000.
        boolean filter = isRecent && scale > 2.5 && scale < 1000.0;
        double scale2 = scale == 0.0 ? 1e-5 : scale;

        fillIfNaN(designMatrix, defaultValue);
        fillIfNaN(gradientMatrix, defaultValue);
        fillIfNaN(probabilityMatrix, defaultValue);
        fillIfNaN(resultMatrix, defaultValue);
        fillIfNaN(priorMatrix, defaultValue);
        // priors is reset every call, so a prior from an earlier call never carries over.
        Arrays.fill(priors, defaultValue);

        normalize(probabilityMatrix);

        // Both matrices get the same pass: scratchMatrix is built from designMatrix and the
        // matrix, weighted entry by entry by probabilityMatrix back into it, then normalized;
        // scratchMatrix is reused between passes.
        CommonUtils3.multiplyMatrix(scratchMatrix, designMatrix, gradientMatrix);
        CommonUtils3.multiplyElementwise(gradientMatrix, scratchMatrix, probabilityMatrix);
        normalize(gradientMatrix);

        CommonUtils3.multiplyMatrix(scratchMatrix, designMatrix, resultMatrix);
        CommonUtils3.multiplyElementwise(resultMatrix, scratchMatrix, probabilityMatrix);
        normalize(resultMatrix);

        double[] classScores = ArSdkCore.classScores;
        for (int i = 0; i < gradientMatrix.e; i++) {
            // Results start at index 1, leaving index 0 untouched.
            classScores[i + 1] = gradientMatrix.d[i][0];
        }

        if (filter) {
            // Log-normal mixture prior on the scale
            double logScale = Math.log(scale2);
            for (int i = 0; i < 3; i++) {
                double[] prior = AesCipher.GAUSSIAN_PARAMS[i];
                double diff = logScale - prior[1];
                // Each term is weight prior[0] times the normal density of log(scale) with mean
                // prior[1] and deviation prior[2], divided by scale: a log-normal density in
                // scale.
                priors[i] = prior[0]
                        * Math.exp(-diff * diff / (2.0 * prior[2] * prior[2]))
                        / AesCipher.GAUSSIAN_PARAMS[i][2]
                        / Math.sqrt(2.0 * Math.PI)
                        / scale2;
            }

            double totalPrior = 0.0;
            // Sums the whole array, so any entries past index 2 that still hold defaultValue also
            // count.
            for (double priorValue : priors) {
                totalPrior += priorValue;
            }

            for (int i = 0; i < 3; i++) {
                priors[i] /= totalPrior;
                priorMatrix.d[i][0] = priors[i];
            }

            CommonUtils3.multiplyElementwise(resultMatrix, resultMatrix, priorMatrix);
            normalize(resultMatrix);
        }

        double[] output = this.output;

        for (int i = 0; i < resultMatrix.e; i++) {
            output[i + 1] = resultMatrix.d[i][0];
        }

        // Returns the field itself, so the next call overwrites what callers hold.
        return this.output;
    }
}
