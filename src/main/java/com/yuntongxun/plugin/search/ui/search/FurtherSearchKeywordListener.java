/*
 * Pairs a FurtherSearchUI with the keyword a query was issued for, as a SearchQuery.ResultCallback
 * that declares no methods of its own.
 */
package com.yuntongxun.plugin.search.ui.search;

public final class FurtherSearchKeywordListener implements SearchQuery.FurtherSearchListener {
   final FurtherSearchUI ui;
   final String keyword;

   public FurtherSearchKeywordListener(FurtherSearchUI ui, String keyword) {
      this.ui = ui;
      this.keyword = keyword;
   }
}
