/*
 * Derives color state lists whose alphas are doubled and capped at 255, and supplies a transparent
 * list in place of null. createColorStateList reads three source states through
 * getColorForStateWithAlpha and rebuilds them under selected, focused and default specs.
 */
package app.core;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.StateSet;

/**
 * A helper class that modifies alpha of color states.
 */
public final class ColorStateListHelper
{
	public static final int[] STATE_SELECTED = {android.R.attr.state_selected};
	public static final int[] STATE_PRESSED = {android.R.attr.state_pressed};
	public static final int[] STATE_FOCUSED = {android.R.attr.state_focused};
	public static final int[] STATE_SELECTED_PRESSED = {android.R.attr.state_selected, android.R.attr.state_pressed};
	
	/**
	 * Builds a color state list for the selected, focused and default states from the colors of the given list
	 * for the selected-pressed, focused and pressed states, each with doubled alpha.
	 */
	public static ColorStateList createColorStateList(ColorStateList baseColor)
	{
		int[][] states = new int[3][];
		int[] colors = new int[3];
		int i = 0;
		states[i] = STATE_SELECTED;
		colors[i] = getColorForStateWithAlpha(baseColor, STATE_SELECTED_PRESSED);
		i++;
		states[i] = STATE_FOCUSED;
		colors[i] = getColorForStateWithAlpha(baseColor, STATE_FOCUSED);
		i++;
		// StateSet.NOTHING matches every state, and ColorStateList uses the first matching spec,
		// so this entry must stay last as the fallback.
		states[i] = StateSet.NOTHING;
		colors[i] = getColorForStateWithAlpha(baseColor, STATE_PRESSED);
		return new ColorStateList(states, colors);
	}
	
	public static int getColorForStateWithAlpha(ColorStateList baseColor, int[] state)
	{
		int color;
		// A null base list gives color 0, whose alpha stays 0 after doubling.
		if( baseColor != null )
			color = baseColor.getColorForState(state, baseColor.getDefaultColor());
		else color = 0;
		int multExpr = 2;
		int multOperand = Color.alpha(color);
		// Example: alpha 64 becomes 128; alpha 200 would be 400 and is capped to 255.
		int alpha = Math.min((multExpr * multOperand), 255);
		return androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha);
	}
	
	public static ColorStateList nonNullColorStateList(ColorStateList colorStateList)
	{
		ColorStateList nonNullColorStateList;
		// Null becomes a fully transparent single-color list, so callers never receive null.
		if( colorStateList != null )
			nonNullColorStateList = colorStateList;
		else nonNullColorStateList = ColorStateList.valueOf(Color.TRANSPARENT);
		return nonNullColorStateList;
	}
}
