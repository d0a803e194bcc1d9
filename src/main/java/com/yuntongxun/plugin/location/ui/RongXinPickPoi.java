/*
 * The pin drawn over the centre of the map while the user picks a place: a layer the size of the
 * map with the pin image in its middle. mPointTranslate is the hop the pin makes when the map
 * centre changes.
 */
package com.yuntongxun.plugin.location.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.yuntongxun.plugin.location.R;

public class RongXinPickPoi extends FrameLayout {
    public final Animation mPointTranslate;
    private final ImageView mPointIv;

    public RongXinPickPoi(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.location_poi_pick, this, true);
        mPointIv = (ImageView) findViewById(R.id.point_iv);
        mPointTranslate = AnimationUtils.loadAnimation(context, R.anim.translate_map);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLocationArrow(int resId) {
        mPointIv.setImageResource(resId);
    }
}
