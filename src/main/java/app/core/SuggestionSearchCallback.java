/*
 * Handles the result of a place-suggestion search for one page. On success it hides the progress
 * view and turns each result into a NearbyLocation for the search adapter. On failure it posts a
 * SuggestionFailureRunnable to the UI thread, which hides progress and shows the empty view.
 */
package app.core;

import android.view.View;
import com.tencent.lbssearch.httpresponse.HttpResponseListener;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.location.ui.RongXinProxyUI;

import java.util.ArrayList;

public final class SuggestionSearchCallback implements HttpResponseListener {

    final RongXinProxyUI ui;
    final int pageIndex;

    public SuggestionSearchCallback(RongXinProxyUI rongXinProxyUI, int pageIndex) {
        this.ui = rongXinProxyUI;
        this.pageIndex = pageIndex;
    }

    @Override
    public final void onFailure(int i, String str, Throwable throwable) {
        Logger6.logVerboseTagged("doSuggestion", "onFailure");
        ECHandlerHelper.postRunnOnUI(new SuggestionFailureRunnable(this));
    }

    @Override
    public final void onSuccess(int i, Object obj) {
        ArrayList poiArrayList;
        SearchResultObject resultObject = (SearchResultObject) obj;
        RongXinProxyUI.getSearchProgress(this.ui).setVisibility(View.GONE);
        // A null result, null data and an empty list all count as empty.
        boolean empty = resultObject == null || resultObject.data == null || resultObject.data.size() == 0;
        if (!empty) {
            Logger6.logVerboseTagged("doSuggestion", "onSuccess");
            poiArrayList = new ArrayList();
            // Copies the title, address and coordinates of each entry. Other result fields are
            // dropped.
            for (SearchResultObject.SearchResultData resultData : resultObject.data) {
                NearbyLocation poiBean = new NearbyLocation();
                poiBean.title = resultData.title;
                poiBean.address = resultData.address;
                poiBean.location = resultData.latLng;
                poiArrayList.add(poiBean);
            }
            RongXinProxyUI.getSearchAdapter(this.ui).addItems(poiArrayList);
        } else {
            // An empty page after the first leaves the list untouched. Only an empty first page
            // shows the empty view.
            if (pageIndex != 1) {
                return;
            }
            RongXinProxyUI.getEmptyView(this.ui).setVisibility(View.VISIBLE);
        }
    }
}
