/*
 * Keeps fixed-size count, histogram, weight and ratio buffers for subclasses, and has static
 * helpers that adjust a count at the index of the highest or lowest value or check a four-value
 * count for balance.
 */
package app.core;

import com.google.zxing.oned.OneDReader;

public abstract class ColorBlobDetector extends OneDReader {
	
	public final int[] counts = new int[4];
	public final int[] histogram = new int[8];
	
	public final float[] weights = new float[4];
	public final float[] ratios = new float[4];
	public final int[] minIndexes = new int[histogram.length / 2];
	public final int[] maxIndexes = new int[histogram.length / 2];
	
	
	/**
	 * Ties keep the earliest index. Only the first indexes.length entries of values are read, so
	 * values must be at least that long.
	 */
	public static void incrementMax(int[] indexes, float[] values) {
		int maxIndex = 0;
		float max = values[0];
		for (int i = 1; i < indexes.length; i++) {
			float v = values[i];
			if (v > max) {
				max = v;
				maxIndex = i;
			}
		}
		
		indexes[maxIndex]++;
	}

	
	/**
	 * Example: {4,4,1,1} has first-pair sum 8 and total 10, so the ratio is 0.8 and inside the
	 * range; max 4 < min 1 * 10, so the result is true. A total of zero gives NaN, which fails the
	 * range check and returns false.
	 */
	public static boolean isBalanced(int[] values) {
		int leftSum = values[0] + values[1];
		int middleSum = leftSum + values[2] + values[3];
		float ratio = (float)leftSum / (float)middleSum;
		
		if (!(ratio >= 0.7916667F && ratio <= 0.89285713F)) {
			return false;
		}
		
		int minValue = Integer.MAX_VALUE;
		int maxValue = Integer.MIN_VALUE;
		for (int v : values) {
			if (v > maxValue) {
				maxValue = v;
			}
			if (v < minValue) {
				minValue = v;
			}
		}
		
		// The largest value must be under ten times the smallest value.
		return maxValue < minValue * 10;
	}


	/**
	 * Mirror of incrementMax: ties keep the earliest index, and that slot is decremented.
	 */
	public static void decrementMin(int[] indexes, float[] values) {
		int minIndex = 0;
		float min = values[0];
		for (int i = 1; i < indexes.length; i++) {
			float v = values[i];
			if (v < min) {
				min = v;
				minIndex = i;
			}
		}
		
		indexes[minIndex]--;
	}
}
