/*
 * Load-more listener for FurtherSearchUI's adapter: when the adapter reports load-more state 2 and
 * the screen still allows more, it fetches the next page of enterprise contacts. Other search
 * types are ignored.
 */
package com.yuntongxun.plugin.search.ui.search;

import app.core.BaseLoadMoreAdapter;

public final class FurtherSearchListener implements BaseLoadMoreAdapter.LoadMoreListener {
   final FurtherSearchUI ui;

   public FurtherSearchListener(FurtherSearchUI ui) {
      this.ui = ui;
   }

   @Override
   public final void onResultsUpdated() {

      // Both conditions must hold, so a page that says nothing more is available stops further
      // requests.
      if (FurtherSearchUI.getAdapter(this.ui).getLoadMoreState() == 2 && FurtherSearchUI.isCanLoadMore(this.ui)) {
         SearchResultEntry.Type type = FurtherSearchUI.getSearchType(this.ui);

         if (type == SearchResultEntry.Type.CONTACT) {
            this.ui.searchEnterpriseContacts(null);
         }
      }

   }
}
