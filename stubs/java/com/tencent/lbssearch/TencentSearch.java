/*
 * Stand-in for the map SDK's place search client (its web service can't be reached here). It
 * answers from the request alone, on the main looper as the client does: a reverse geocode names
 * the point by its coordinates and lists places at fixed distances and bearings around it; a
 * keyword search returns up to RESULTS places named after the keyword, paged by page_index and
 * page_size, placed around a centre taken from the region's coordinates or, for a city name,
 * computed from that name.
 */
package com.tencent.lbssearch;

import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.tencent.lbssearch.httpresponse.Poi;
import com.tencent.lbssearch.object.param.Geo2AddressParam;
import com.tencent.lbssearch.object.param.SearchParam;
import com.tencent.lbssearch.object.result.AddressComponent;
import com.tencent.lbssearch.object.result.Geo2AddressResultObject;
import com.tencent.lbssearch.object.result.SearchResultObject;
import com.tencent.map.tools.net.http.HttpResponseListener;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class TencentSearch {
    /** How many places one keyword search finds in all its pages. */
    public static final int RESULTS = 30;
    /** How many places a reverse geocode lists around the point. */
    public static final int NEARBY = 5;
    private static final String[] BEARINGS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};

    private final Handler handler = new Handler(Looper.getMainLooper());

    public TencentSearch(Context context) {
    }

    public void geo2address(Geo2AddressParam param, final HttpResponseListener listener) {
        Map<String, String> q = params(param.buildParameters().toString());
        final Geo2AddressResultObject result = new Geo2AddressResultObject();
        String location = q.get("location");
        if (location == null || !location.contains(",")) {
            fail(listener, 310, "location is missing");
            return;
        }
        String[] ll = location.split(",");
        double lat = Double.parseDouble(ll[0].trim());
        double lng = Double.parseDouble(ll[1].trim());
        result.status = 0;
        result.message = "query ok";
        result.result = new Geo2AddressResultObject.ReverseAddressResult();
        result.result.address = describe(lat, lng);
        result.result.formatted_addresses = new Geo2AddressResultObject.ReverseAddressResult.FormatterAddress();
        result.result.formatted_addresses.recommend = result.result.address;
        result.result.formatted_addresses.rough = result.result.address;
        result.result.address_component = new AddressComponent();
        result.result.pois = new ArrayList<>();
        if ("1".equals(q.get("get_poi"))) {
            for (int i = 0; i < NEARBY; i++) {
                double distance = 100d * (i + 1);
                double bearing = 360d * i / NEARBY;
                LatLng p = offset(lat, lng, distance, bearing);
                Poi poi = new Poi();
                poi.id = String.format(Locale.US, "%.5f,%.5f", p.latitude, p.longitude);
                poi.title = BEARINGS[(int) Math.round(bearing / 45d) % 8] + (int) distance + "米";
                poi.address = describe(p.latitude, p.longitude);
                poi.latLng = p;
                poi._distance = (float) distance;
                result.result.pois.add(poi);
            }
        }
        result.result.poi_count = result.result.pois.size();
        post(listener, result);
    }

    public void search(SearchParam param, final HttpResponseListener listener) {
        Map<String, String> q = params(param.buildParameters().toString());
        String keyword = q.get("keyword");
        if (keyword == null || keyword.trim().isEmpty()) {
            fail(listener, 301, "keyword is missing");
            return;
        }
        int pageIndex = parseInt(q.get("page_index"), 1);
        int pageSize = parseInt(q.get("page_size"), 10);
        String city = "";
        LatLng center = null;
        String boundary = q.get("boundary");
        if (boundary != null && boundary.indexOf('(') > 0 && boundary.endsWith(")")) {
            String[] parts = boundary.substring(boundary.indexOf('(') + 1, boundary.length() - 1).split(",");
            if (boundary.startsWith("region")) {
                city = parts[0];
                if (parts.length >= 4) {
                    center = new LatLng(Double.parseDouble(parts[2]), Double.parseDouble(parts[3]));
                }
            } else if (parts.length >= 2) {
                center = new LatLng(Double.parseDouble(parts[0]), Double.parseDouble(parts[1]));
            }
        }
        if (center == null) {
            // A city name alone gives a centre inside 20..45 N, 100..125 E computed from it.
            int h = city.hashCode() & 0x7fffffff;
            center = new LatLng(20d + (h % 25000) / 1000d, 100d + ((h / 25000) % 25000) / 1000d);
        }
        SearchResultObject result = new SearchResultObject();
        result.status = 0;
        result.message = "query ok";
        result.count = RESULTS;
        result.data = new ArrayList<>();
        int from = (Math.max(1, pageIndex) - 1) * pageSize;
        for (int i = from; i < Math.min(RESULTS, from + pageSize); i++) {
            LatLng p = offset(center.latitude, center.longitude, 200d * (i + 1), 37d * i);
            SearchResultObject.SearchResultData d = new SearchResultObject.SearchResultData();
            d.id = keyword + "-" + (i + 1);
            d.title = keyword + (i + 1);
            d.address = city + keyword + (i + 1) + "号";
            d.latLng = p;
            result.data.add(d);
        }
        post(listener, result);
    }

    /** Names a point by hemisphere and degrees, e.g. 北纬39.90870 东经116.39750. */
    static String describe(double lat, double lng) {
        return String.format(Locale.US, "%s%.5f %s%.5f", lat >= 0 ? "北纬" : "南纬", Math.abs(lat),
                lng >= 0 ? "东经" : "西经", Math.abs(lng));
    }

    /** The point at a distance (metres) and bearing (degrees from north) from another. */
    static LatLng offset(double lat, double lng, double metres, double bearing) {
        double r = Math.toRadians(bearing);
        double dLat = metres * Math.cos(r) / 111320d;
        double dLng = metres * Math.sin(r) / (111320d * Math.max(0.01, Math.cos(Math.toRadians(lat))));
        return new LatLng(lat + dLat, lng + dLng);
    }

    static float distance(LatLng a, LatLng b) {
        float[] d = new float[1];
        Location.distanceBetween(a.latitude, a.longitude, b.latitude, b.longitude, d);
        return d[0];
    }

    private static int parseInt(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static Map<String, String> params(String query) {
        Map<String, String> m = new HashMap<>();
        for (String kv : query.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) {
                m.put(kv.substring(0, eq), kv.substring(eq + 1));
            }
        }
        return m;
    }

    @SuppressWarnings("unchecked")
    private void post(final HttpResponseListener listener, final Object result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(0, result);
            }
        });
    }

    private void fail(final HttpResponseListener listener, final int code, final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(code, message, null);
            }
        });
    }
}
