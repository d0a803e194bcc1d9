/*
 * The header of the map screen in view mode: the address of the place shown, and its
 * coordinates under it (the address line falls back to the coordinates when there is none).
 */
package com.yuntongxun.plugin.location.ui;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.location.R;

import java.util.Locale;

public class RXPoiHeaderView extends LinearLayout {
    private TextView mHeaderText;
    private TextView mDescText;
    private double mLat;
    private double mLng;

    public RXPoiHeaderView(Context context) {
        super(context);
        init(context);
    }

    public RXPoiHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.rx_poi_header_view, this, true);
        mHeaderText = (TextView) findViewById(R.id.header_text);
        mDescText = (TextView) findViewById(R.id.desc_text);
    }

    public void showLocation(double lat, double lng, String address) {
        mLat = lat;
        mLng = lng;
        String coordinates = String.format(Locale.US, "%.6f, %.6f", lat, lng);
        mHeaderText.setText(TextUtils.isEmpty(address) ? coordinates : address);
        mDescText.setText(coordinates);
    }

    public double getLatitude() {
        return mLat;
    }

    public double getLongitude() {
        return mLng;
    }
}
