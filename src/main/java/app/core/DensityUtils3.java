/*
 * Converts dp to rounded whole pixels: 40 dp at density 1.5 gives 60.
 */
package app.core;

import android.content.Context;

public final class DensityUtils3 {
	public static int dpToPx(Context context, double dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		return (int) (dp * scale + 0.5f);
	}
}
