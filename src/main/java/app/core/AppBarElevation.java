/*
 * Installs a StateListAnimator on an AppBarLayout that animates its elevation between 0 and the
 * given lifted elevation as its liftable and lifted states change.
 */
package app.core;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;

import com.google.android.material.R;
import com.google.android.material.appbar.AppBarLayout;

public final class AppBarElevation
{
	public static final int[] STATE_LIST_ANIMATOR = {android.R.attr.stateListAnimator};
	
	public static void applyElevationAnimator(final AppBarLayout abl, float liftedAppBarLayoutElevation)
	{
		int duration = abl.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
		StateListAnimator stateListAnimator = new StateListAnimator();
		// A negative attribute requires that state to be absent, so this matches an enabled,
		// liftable bar that is not lifted.
		int[] neverLiftedState = {android.R.attr.state_enabled, R.attr.state_liftable, -R.attr.state_lifted};
		ObjectAnimator neverLiftedAnim = ObjectAnimator.ofFloat(abl, "elevation", 0).setDuration(duration);
		stateListAnimator.addState(neverLiftedState, neverLiftedAnim);
		// StateListAnimator uses the first matching state, so this broader enabled-only entry must
		// follow the not-lifted one.
		int[] expandedState = {android.R.attr.state_enabled};
		ObjectAnimator expandedAnim = ObjectAnimator.ofFloat(abl, "elevation", liftedAppBarLayoutElevation).setDuration(duration);
		stateListAnimator.addState(expandedState, expandedAnim);
		int[] defaultState = {};
		// The empty state matches anything left, such as a disabled bar, and drops elevation to 0
		// with no animation.
		ObjectAnimator defaultAnim = ObjectAnimator.ofFloat(abl, "elevation", 0).setDuration(0);
		stateListAnimator.addState(defaultState, defaultAnim);
		abl.setStateListAnimator(stateListAnimator);
	}
}
