/*
 * A tap on a search result of the pick screen: the search panel closes and the map centres on
 * the place, whose nearby places then fill the list with it chosen first.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.yuntongxun.plugin.location.ui.RongXinProxyUI;

public final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    final RongXinProxyUI proxyUI;

    public SearchItemClickListener(RongXinProxyUI proxyUI) {
        this.proxyUI = proxyUI;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        int index = position - ((android.widget.ListView) parent).getHeaderViewsCount();
        NearbyLocation item = RongXinProxyUI.getSearchAdapter(proxyUI) == null ? null
                : RongXinProxyUI.getSearchAdapter(proxyUI).getItem(index);
        if (item == null || item.location == null) {
            return;
        }
        proxyUI.toggleSearchView(true);
        RongXinProxyUI.getTencentMap(proxyUI).animateCamera(CameraUpdateFactory.newLatLng(item.location));
        proxyUI.showNearByLocation((float) item.location.latitude, (float) item.location.longitude, item.title, item.address);
    }
}
