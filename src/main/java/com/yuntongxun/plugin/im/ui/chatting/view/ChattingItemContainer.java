/*
 * Builds one chat row as a RelativeLayout whose children are placed by id-based rules: a hidden
 * history tip on top, a centered time label below it, a hidden selection checkbox at the left
 * below the time, the inflated content view to the right of the checkbox, and a hidden mask that
 * spans the content's height. Every child gets an id before it is added, because later rules refer
 * to those ids. When asked, the constructor also puts a read-status label inside the content view
 * if the layout lacks one. It logs how long construction took.
 */
package com.yuntongxun.plugin.im.ui.chatting.view;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;


import app.core.ContextColors;
import app.core.AppConfig;

public class ChattingItemContainer extends RelativeLayout {

    public static final String TAG = "ChattingItemContainer";

    /**
     * Layout resource inflated as the row's content area; it is read only in the constructor.
     */
    private int mResource;
    private LayoutInflater mInflater;

    public ChattingItemContainer(LayoutInflater inflater, int resource, boolean isReadMsg) {
        super(inflater.getContext());

        mInflater = inflater;
        mResource = resource;
        // Start time in milliseconds; the final log prints the elapsed time from this value.
        final long s = System.currentTimeMillis();
        // Inflated with a null parent, so the root's XML layout params are dropped and lp below
        // supplies them.
        View histroyTipView = mInflater.inflate(com.yuntongxun.plugin.im.R.layout.chatting_history_msg_tip_layout, null);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The time label is laid out BELOW this id, so the id must be set before that rule is
        // used.
        histroyTipView.setId(com.yuntongxun.plugin.im.R.id.chatting_histroy_msg_tip);
        int normalPadding = getResources().getDimensionPixelSize(com.yuntongxun.plugin.common.R.dimen.NormalPadding);
        lp.setMargins(0, normalPadding, 0, normalPadding);
        histroyTipView.setVisibility(View.GONE);
        addView(histroyTipView, lp);

        TextView mTimeView = new TextView(getContext(), null, 0, com.yuntongxun.plugin.im.R.style.ChattingUISplit);
        mTimeView.setBackgroundResource(com.yuntongxun.plugin.common.R.drawable.time_bg);
        mTimeView.setId(com.yuntongxun.plugin.im.R.id.chatting_time_tv);
        // Text size of 12sp, set after construction so it replaces whatever size the style gives.
        mTimeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

        LayoutParams timeParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        timeParams.addRule(RelativeLayout.BELOW, com.yuntongxun.plugin.im.R.id.chatting_histroy_msg_tip);
        timeParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        normalPadding = getResources().getDimensionPixelSize(com.yuntongxun.plugin.common.R.dimen.NormalPadding);
        timeParams.setMargins(0, normalPadding, 0, normalPadding);

        addView(mTimeView, timeParams);

        CheckBox mCheckBox = new CheckBox(getContext());
        mCheckBox.setId(com.yuntongxun.plugin.im.R.id.chatting_checkbox);
        mCheckBox.setVisibility(View.GONE);
        RelativeLayout.LayoutParams checkParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // Removing the button drawable leaves the background drawable as the checkbox's only
        // visible state.
        mCheckBox.setButtonDrawable(null);
        mCheckBox.setBackgroundResource(com.yuntongxun.plugin.common.R.drawable.choose_style);

        checkParams.addRule(RelativeLayout.BELOW, com.yuntongxun.plugin.im.R.id.chatting_time_tv);
        checkParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        int smallPadding = getResources().getDimensionPixelSize(com.yuntongxun.plugin.common.R.dimen.SmallPadding);
        // Margins only on the left and top, both SmallPadding.
        checkParams.setMargins(smallPadding, smallPadding, 0, 0);
        addView(mCheckBox, checkParams);

        // The cast requires the resource's root element to be a ViewGroup, or a ClassCastException
        // is thrown.
        ViewGroup mContentView = (ViewGroup) mInflater.inflate(mResource, null);
        int id = mContentView.getId();
        // The mask view aligns its top and bottom to this id, so a content view without an id gets
        // chatting_content_area.
        if (id == View.NO_ID) {
            app.core.Logger6.logWarn(TAG, "content view has no id, use defaul id");
            id = com.yuntongxun.plugin.im.R.id.chatting_content_area;
            mContentView.setId(id);
        }
        // The label is added only when isReadMsg is true and the layout has no chatting_read view,
        // so a row never gets two.
        if (null == mContentView.findViewById(com.yuntongxun.plugin.im.R.id.chatting_read) && isReadMsg) {
            RelativeLayout.LayoutParams lpRead;
            TextView readView = new TextView(getContext());
            // AppConfig.MESSAGE_READ_STATUS decides whether the added label starts VISIBLE or
            // GONE.
            int visibility = AppConfig.MESSAGE_READ_STATUS ? View.VISIBLE : View.GONE;
            readView.setVisibility(visibility);
            readView.setGravity(Gravity.CENTER);
            readView.setId(com.yuntongxun.plugin.im.R.id.chatting_read);
            ViewGroup.LayoutParams readViewLp = new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            readView.setTextColor(ContextColors.getColor(getContext(), com.yuntongxun.plugin.common.R.color.ytx_not_read_color));
            readView.setText(ContextColors.getString(getContext(), com.yuntongxun.plugin.im.R.string.ytx_un_read));
            // The 10 of right padding is in raw pixels, not dp.
            readView.setPadding(0, 0, 10, 0);
            readView.setSingleLine(true);
            // In a RelativeLayout the label is centered vertically between layout_content_from and
            // layout_content_to; a rule whose anchor id is not in the layout is ignored.
            if (mContentView instanceof RelativeLayout) {
                lpRead = new RelativeLayout.LayoutParams(readViewLp);
                lpRead.setMargins(0, 0, 10, 0);
                lpRead.addRule(RelativeLayout.CENTER_VERTICAL);
                lpRead.addRule(RelativeLayout.LEFT_OF, com.yuntongxun.plugin.im.R.id.layout_content_to);
                lpRead.addRule(RelativeLayout.RIGHT_OF, com.yuntongxun.plugin.im.R.id.layout_content_from);
                mContentView.addView(readView, lpRead);
            } else if (mContentView instanceof LinearLayout) {
                LinearLayout.LayoutParams lpReadR = new LinearLayout.LayoutParams(readViewLp);
                lpReadR.gravity = Gravity.CENTER_VERTICAL;
                // Index 0 makes the label the first child, so it comes before the rest of the
                // LinearLayout's content.
                mContentView.addView(readView, 0, lpReadR);
            } else {
                // Any other ViewGroup gets the label appended with plain wrap-content params.
                mContentView.addView(readView, readViewLp);
            }
        }

        // Full width to the right of the checkbox and below the time label.
        RelativeLayout.LayoutParams contentParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        contentParams.addRule(RelativeLayout.BELOW, com.yuntongxun.plugin.im.R.id.chatting_time_tv);
        contentParams.addRule(RelativeLayout.RIGHT_OF, com.yuntongxun.plugin.im.R.id.chatting_checkbox);
        addView(mContentView, contentParams);

        View maskView = new View(getContext());
        maskView.setId(com.yuntongxun.plugin.im.R.id.chatting_maskview);
        maskView.setVisibility(View.GONE);

        // MATCH_PARENT is limited by ALIGN_TOP and ALIGN_BOTTOM on the content id, so the mask
        // covers exactly the content's vertical span across the full row width.
        LayoutParams maskParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        maskParams.addRule(RelativeLayout.ALIGN_TOP, id);
        maskParams.addRule(RelativeLayout.ALIGN_BOTTOM, id);
        addView(maskView, maskParams);

        app.core.Logger6.logInfoTagged(TAG, "init ChattingItemContainer " + (System.currentTimeMillis() - s));
    }

}
