/*
 * A skinnable tab label for the emoji panel. It inflates a layout that holds one image view and
 * shows either a drawable resource or a URI in it. It keeps its background on the grey fill color.
 * It registers a skin observer only while attached to a window, and applySkin reapplies the
 * background after each skin change.
 */
package com.yuntongxun.plugin.uikit.view;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.facebook.drawee.view.SimpleDraweeView;
import com.yuntongxun.pluginuikit.R;

import app.core.EmojiGroupLabelSkinObserver;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatResources;
import skin.support.observe.SkinObserver;
import skin.support.widget.SkinCompatFrameLayout;

public class EmojiGroupLabel extends SkinCompatFrameLayout {

    /**
     * Assigned once in setup from the inflated layout; the null checks in the show methods guard
     * against the layout lacking this id.
     */
    private SimpleDraweeView mImage;

    /**
     * One observer per label, registered with the global SkinCompatManager while attached; add and
     * delete must receive this same instance.
     */
    private final SkinObserver mSkinObserver = new EmojiGroupLabelSkinObserver(this);

    public EmojiGroupLabel(Context context) {
        super(context);
        setup(context);
    }

    public EmojiGroupLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(context);
    }

    public EmojiGroupLabel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(context);
    }

    /**
     * All three constructors route here. Inflating with this view as root attaches the layout's
     * children to the label before the image lookup runs.
     */
    private void setup(Context context) {
        LayoutInflater.from(getContext()).inflate(R.layout.ytx_emoji_group_item_layout, this);
        mImage = findViewById(R.id.image);
        setBackgroundColor(SkinCompatResources.getColor(context,com.yuntongxun.plugin.common.R.color.fill_grey_grey1));
    }

    public final void showResourceImage(int iconRes) {
        if(getContext() == null || null == mImage) {
            return;
        }
        int id = iconRes;
        Uri uri = Uri.parse("res:///" + id);
        mImage.setImageURI(uri);
    }

    @Override
    public final void applySkin() {
        super.applySkin();
        // Same color as in setup, resolved again so the value from the active skin is used.
        setBackgroundColor(SkinCompatResources.getColor(getContext(),com.yuntongxun.plugin.common.R.color.fill_grey_grey1));
    }

    public final void showImageUri(String uri) {
        Context context = getContext();
        // 页面已结束时不再加载图片
        if(context == null || null == mImage || (context instanceof Activity && ((Activity)context).isFinishing())) {
            return;
        }
        mImage.setImageURI(uri);
    }


    public final void setImageBackgroundResource(int res) {
        if(getContext() == null || null == mImage) {
            return;
        }
        mImage.setBackgroundResource(res);
    }

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        SkinCompatManager.getInstance().addObserver(mSkinObserver);
    }

    @Override
    public final void onDetachedFromWindow() {
        // Pairs with the registration in onAttachedToWindow, so a detached label gets no further
        // skin callbacks.
        SkinCompatManager.getInstance().deleteObserver(mSkinObserver);
        super.onDetachedFromWindow();
    }

}
