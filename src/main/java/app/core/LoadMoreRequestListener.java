/*
 * When the adapter's load-more status is 2 and the fragment already has a data list, this logs the
 * request and asks the fragment to load more data.
 */
package app.core;

/**
 * 加载更多请求监听器.
 */
public final class LoadMoreRequestListener implements BaseLoadMoreAdapter.OnLoadMoreListener {

	 final LiveChannelFragment fragment;

	 /**
	  * 构造加载更多请求监听器.
	  * @param fragment live channel fragment
	  */
	 public LoadMoreRequestListener(LiveChannelFragment fragment) {
		  this.fragment = fragment;
	 }

	 /**
	  * On load more.
	  */
	 @Override
	 public void onLoadMore() {
		  if (LiveChannelFragment.getAdapter(fragment).getLoadMoreState() == 2) {
			   Logger6.logDebugTagged(LiveChannelFragment.getLogTag(), "onLoadMoreRequested");
			   if (LiveChannelFragment.getDataList(fragment) != null)
					fragment.loadData();
		  }
	 }
}
