/*
 * Text avatar: inflates a name label over a background image and, at construction, colours the
 * background with one of six fixed colours picked at random. setText only changes the label, so
 * the colour has no link to the text.
 */
package com.yuntongxun.plugin.conference.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yuntongxun.plugin.R;

import java.util.Random;

/**
 * 文字头像
 */

public class YtxTextHeadImgView extends FrameLayout {

    private ImageView mIvBg;
    private TextView mTvName;

    private int[] colors = {
            Color.parseColor("#aabbbb"),
            Color.parseColor("#778899"),
            Color.parseColor("#005599"),
            Color.parseColor("#dd9988"),
            Color.parseColor("#303030"),
            Color.parseColor("#c0c0c0")
    };

    public YtxTextHeadImgView(Context context) {
        // The shorter constructors delegate with null attrs and 0 defStyleAttr, so the layout is
        // inflated only once.
        this(context, null);
    }

    public YtxTextHeadImgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YtxTextHeadImgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // 加载布局
        LayoutInflater.from(context).inflate(R.layout.view_head_img, this);

        // 读取自定义属性
        context.getTheme().obtainStyledAttributes(attrs, R.styleable.EmptyView, defStyleAttr, R.style.HeadViewDefStyle).recycle();


        // 找出我们的子控件
        mTvName = (TextView) findViewById(R.id.tv_name);

        mIvBg = (ImageView) findViewById(R.id.iv_bg);

        // Each instance picks its colour independently, so the same name may show different
        // colours in different views.
        mIvBg.setBackgroundColor(getRandomColor());
    }

    public int getRandomColor() {

        // Returns colors[i], with i drawn uniformly from 0 to 5.
        Random random = new Random();
        int i = random.nextInt(colors.length);
        return colors[i];
    }

    public void setText(String text) {
        mTvName.setText(text);
    }
}
