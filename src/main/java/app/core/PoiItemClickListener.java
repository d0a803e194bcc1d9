/*
 * A tap on a row of the nearby-place list of the pick screen: that place becomes the selection
 * (ticked in the list) and the map flies to it.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.yuntongxun.plugin.location.ui.RongXinProxyUI;

public final class PoiItemClickListener implements AdapterView.OnItemClickListener {
    final RongXinProxyUI proxyUI;

    public PoiItemClickListener(RongXinProxyUI proxyUI) {
        this.proxyUI = proxyUI;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Header rows shift the adapter positions.
        int index = position - ((android.widget.ListView) parent).getHeaderViewsCount();
        NearbyLocation item = RongXinProxyUI.getPoiAdapter(proxyUI).getItem(index);
        if (item == null) {
            return;
        }
        RongXinProxyUI.getPoiAdapter(proxyUI).setSelectedPosition(index);
        RongXinProxyUI.setNearByLocation(proxyUI, item);
        if (item.location != null) {
            RongXinProxyUI.getTencentMap(proxyUI).animateCamera(CameraUpdateFactory.newLatLng(item.location));
        }
    }
}
