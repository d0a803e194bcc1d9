/*
 * Builds a horizontal bar of four equal-width image buttons: forward, favorite, delete and revoke.
 * The constructor creates and adds the buttons. A caller then attaches click handlers by index
 * through setButtonListener, switches all four on or off with setButtonsEnabled from a
 * selected-item count, and can hide the revoke button. The background colour and icons are
 * resolved through SkinCompatResources, and applySkin resolves them again so a skin change
 * repaints the bar.
 */
package com.yuntongxun.plugin.im.ui.chatting;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;


import app.core.BackwardSupportUtil;
import app.core.Logger6;

import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatLinearLayout;

public class ChattingFooterMoreBtnBar extends SkinCompatLinearLayout {
    private static final String TAG = "RongXin.ChattingFooterMoreBtnBar";
    private ImageButton mForwardView;
    private ImageButton mFavoriteView;
    private ImageButton mDelView;
    private ImageButton mRevokeView;
    /**
     * One params object is shared by all four buttons: width 0 with weight 1 splits the bar's
     * width evenly, and the height is the SmallListHeight dimension.
     */
    private LinearLayout.LayoutParams layoutParams;


    public ChattingFooterMoreBtnBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(SkinCompatResources.getColor(context, com.yuntongxun.plugin.common.R.color.fill_grey_grey2));
        int height = getResources().getDimensionPixelSize(com.yuntongxun.plugin.common.R.dimen.SmallListHeight);
        // With width 0 the weight decides the size, so four visible buttons each get a quarter of
        // the width, and three get a third.
        layoutParams = new LayoutParams(0, height, 1);
        layoutParams.topMargin = BackwardSupportUtil.dipToPx(0, getContext());

        mForwardView = new ImageButton(getContext());
        mForwardView.setImageDrawable(SkinCompatResources.getDrawable(context, com.yuntongxun.plugin.im.R.drawable.more_forward_icon_selector));
        mForwardView.setScaleType(ImageView.ScaleType.CENTER);
        // Resource id 0 clears the default button background, so only the selector drawable shows.
        mForwardView.setBackgroundResource(0);
        mForwardView.setContentDescription(context.getString(com.yuntongxun.plugin.common.R.string.app_forward));

        mFavoriteView = new ImageButton(getContext());
        mFavoriteView.setImageDrawable(SkinCompatResources.getDrawable(context, com.yuntongxun.plugin.im.R.drawable.more_favorite_icon_selector));
        mFavoriteView.setScaleType(ImageView.ScaleType.CENTER);
        mFavoriteView.setBackgroundResource(0);
        mFavoriteView.setContentDescription(context.getString(com.yuntongxun.plugin.common.R.string.app_favorite));

        mDelView = new ImageButton(getContext());
        mDelView.setImageDrawable(SkinCompatResources.getDrawable(context, com.yuntongxun.plugin.im.R.drawable.more_delete_icon_selector));
        mDelView.setScaleType(ImageView.ScaleType.CENTER);
        mDelView.setBackgroundResource(0);
        mDelView.setContentDescription(context.getString(com.yuntongxun.plugin.common.R.string.app_delete));

        mRevokeView = new ImageButton(getContext());
        mRevokeView.setImageDrawable(SkinCompatResources.getDrawable(context, com.yuntongxun.plugin.im.R.drawable.more_revoke_icon_selector));
        mRevokeView.setScaleType(ImageView.ScaleType.CENTER);
        mRevokeView.setBackgroundResource(0);
        mRevokeView.setContentDescription(context.getString(com.yuntongxun.plugin.common.R.string.app_revoke));

        // Clears any existing children so the bar holds exactly these four buttons, in this order.
        removeAllViews();
        addView(mForwardView, layoutParams);
        addView(mFavoriteView, layoutParams);
        addView(mDelView, layoutParams);
        addView(mRevokeView, layoutParams);
    }

    /**
     * Indices match the order the buttons were added: 0 forward, 1 favorite, 2 delete, 3 revoke.
     * Passing null through setOnClickListener detaches the handler.
     */
    public void setButtonListener(int btnIndex, View.OnClickListener l) {
        switch (btnIndex) {
            case 0:
                mForwardView.setOnClickListener(l);
                break;

            case 1:
                mFavoriteView.setOnClickListener(l);
                break;

            case 2:
                mDelView.setOnClickListener(l);
                break;
            case 3:
                mRevokeView.setOnClickListener(l);
                break;
            // An out-of-range index changes nothing and is only logged.
            default:
                Logger6.logErrorTagged(TAG, "set button listener error button index " + btnIndex);
                break;
        }
    }

    /**
     * Any count above zero enables all four buttons, and zero or a negative count disables them;
     * for example 3 enables and 0 disables. No button is enabled on its own.
     */
    public void setButtonsEnabled(int checkedItemCount) {
        boolean enable = checkedItemCount > 0;
        mForwardView.setClickable(enable);
        mForwardView.setEnabled(enable);
        mDelView.setClickable(enable);
        mDelView.setEnabled(enable);
        mFavoriteView.setClickable(enable);
        mFavoriteView.setEnabled(enable);
        mRevokeView.setClickable(enable);
        mRevokeView.setEnabled(enable);
    }

    /**
     * GONE takes the revoke button out of the layout, so the remaining weighted buttons widen to
     * fill the bar.
     */
    public void setRevokeVisible(boolean show) {
        mRevokeView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void applySkin() {
        super.applySkin();
        // The colour and drawables were fixed when the view was built, so each one is looked up
        // again here to pick up the new skin.
        setBackgroundColor(SkinCompatResources.getColor(getContext(), com.yuntongxun.plugin.common.R.color.fill_grey_grey2));
        mForwardView.setImageDrawable(SkinCompatResources.getDrawable(getContext(), com.yuntongxun.plugin.im.R.drawable.more_forward_icon_selector));
        mFavoriteView.setImageDrawable(SkinCompatResources.getDrawable(getContext(), com.yuntongxun.plugin.im.R.drawable.more_favorite_icon_selector));
        mDelView.setImageDrawable(SkinCompatResources.getDrawable(getContext(), com.yuntongxun.plugin.im.R.drawable.more_delete_icon_selector));
        mRevokeView.setImageDrawable(SkinCompatResources.getDrawable(getContext(), com.yuntongxun.plugin.im.R.drawable.more_revoke_icon_selector));
    }
}
