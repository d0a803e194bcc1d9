/*
 * Holds the search activity so the adapter can reach its views.
 */
package com.yuntongxun.plugin.rxcontacts.search;

public final class ActivityCallback implements SearchAdapter.Callback2 {

	public ActivityCallback(SearchNewActivity act) {
		this.activity = act;
	}

	final SearchNewActivity activity;

}
