/*
 * Exposes a view's boolean state from ViewTags.FrameworkAccess as a tag property, reading and
 * writing it there whatever key was given to the constructor.
 */
package app.core;

import android.view.View;

public final class BooleanViewTagProperty extends ViewTags.TagProperty
{
	public BooleanViewTagProperty(int key, Class type, int frameworkMinimumSdkInt, int appCompatMinimumSdkInt)
	{
		super(key, type, frameworkMinimumSdkInt, appCompatMinimumSdkInt);
	}
	
	@Override
	public final Object getValue(View view)
	{
		return ViewTags.FrameworkAccess.getBooleanState(view);
	}
	
	@Override
	public final void setValue(View view, Object value)
	{
		// Unboxes directly, so a null value throws NullPointerException instead of clearing the
		// state.
		ViewTags.FrameworkAccess.setBooleanState(view, ((Boolean)value).booleanValue());
	}
	
	// null counts as false
	@Override
	public final boolean areValuesDifferent(Object first, Object second)
	{
		Boolean firstValue = (Boolean)first;
		Boolean secondValue = (Boolean)second;
		// Example: null against Boolean.FALSE is no difference, while null against Boolean.TRUE is
		// one.
		boolean v1 = firstValue != null && firstValue.booleanValue();
		boolean v2 = secondValue != null && secondValue.booleanValue();
		return v1 != v2;
	}
}
