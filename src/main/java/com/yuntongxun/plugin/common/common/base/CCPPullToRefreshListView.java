package com.yuntongxun.plugin.common.common.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

/**
 * Binds the pull-to-refresh behaviour to a ListView. inflateListView builds the list from a layout
 * resource and hands it to setRefreshableListView.
 */
public class CCPPullToRefreshListView extends CCPPullToRefreshBase<ListView> {

	public CCPPullToRefreshListView(Context context) {
		super(context);
	}

	public CCPPullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void inflateListView(FragmentActivity context, int resourceID, boolean enableRefresh) {
		// The layout is inflated with no parent and cast, so the resource's root view must be a
		// ListView.
		ListView listView = (ListView)((LayoutInflater)context.getSystemService("layout_inflater")).inflate(resourceID, null);
		this.setRefreshableListView(listView, enableRefresh);
	}

}
