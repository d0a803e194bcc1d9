/*
 * Forwards every scroll event of a RecyclerView to ImageSelectorActivity.onListScrolled for one
 * activity.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView;

import cn.selrovel.imageselector.ImageSelectorActivity;

public final class ImageSelectorScrollListener extends RecyclerView.OnScrollListener
{
	public final ImageSelectorActivity activity;
	
	public ImageSelectorScrollListener(ImageSelectorActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public final void onScrollStateChanged(RecyclerView recyclerView, int newState)
	{
		super.onScrollStateChanged(recyclerView, newState);
		// State changes and each scroll delta both call this, so it runs repeatedly during a fling
		// and once more when scrolling settles.
		ImageSelectorActivity.onListScrolled(activity);
	}
	
	@Override
	public final void onScrolled(RecyclerView recyclerView, int dx, int dy)
	{
		super.onScrolled(recyclerView, dx, dy);
		ImageSelectorActivity.onListScrolled(activity);
	}
}
