/*
 * Action bar for acting on selected meeting members. It has a select-all button, three action
 * buttons and a more button, and the action labels and icons depend on a numeric control type.
 * setControlType relabels the actions, with action 2 shown only for type 18, while action 3 is
 * always set to kick out. Clicks are forwarded to the registered callback, which must also be a
 * MemberControlClickHandler, because each click casts the callback to that type.
 */
package com.yuntongxun.plugin.conference.view.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.R;

import java.util.List;

import app.core.DensityUtils;
import app.core.MenuItemInfo2;

public class ConfMemberControlBar extends RelativeLayout implements View.OnClickListener {
    private TextView mAction1;
    private TextView mAction2;
    private TextView mAction3;
    private TextView mMore;
    public TextView mSelectAll;
    /**
     * Last applied control type. It starts at 0, so setControlType(0) on a new bar changes nothing
     * but the select-all text.
     */
    private int controlType;
    private List<MenuItemInfo2> infos;
    private MemberControlCallback callBack;

    public ConfMemberControlBar(Context context) {
        this(context, null);
    }

    public ConfMemberControlBar(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public ConfMemberControlBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.yh_conf_member_control_bar, this);
        LinearLayout controlBarRootView = findViewById(R.id.yh_conf_control_bar_root_view);
        mSelectAll = findViewById(R.id.conf_member_control_select_all);
        mAction1 = findViewById(R.id.conf_member_control_action_1);
        mAction2 = findViewById(R.id.conf_member_control_action_2);
        mAction3 = findViewById(R.id.conf_member_control_action_3);
        mMore = findViewById(R.id.conf_member_control_more_tv);
        mAction1.setOnClickListener(this);
        mSelectAll.setOnClickListener(this);
        mAction2.setOnClickListener(this);
        mAction3.setOnClickListener(this);
        mMore.setOnClickListener(this);

    }

    /**
     * A null button is ignored. An icon of -1 sets only the title and leaves any earlier icon in
     * place. Icons are forced to 15 dp square whatever the drawable's own size, and drawn above
     * the text with 5 dp padding.
     */
    public final void setActionButton(TextView button, String title, int icon) {
        if (button != null) {
            button.setText(title);
            if (icon == -1) {
                return;
            }
            Drawable drawable = getResources().getDrawable(icon);
            int rightDrawableWidth = DensityUtils.dpToPx(15);
            drawable.setBounds(0, 0, rightDrawableWidth, rightDrawableWidth);
            button.setCompoundDrawablePadding(DensityUtils.dpToPx(5));
            button.setCompoundDrawables(null, drawable, null, null);
            button.requestLayout();
        }

    }

    /**
     * The select-all label is reset on every call, even when an unchanged type returns early. Type
     * 18 sets action 1 to allow and shows action 2 as refuse. Types 17 and 19 hide action 2 and
     * set action 1 to dismiss speaker or roll call. Any other new type leaves actions 1 and 2 as
     * they were but still relabels action 3.
     */
    public final void setControlType(int controlType) {
        mSelectAll.setText(getResources().getString(R.string.yhc_select_all));
        if (this.controlType == controlType) {
            return;
        }
        this.controlType = controlType;
        switch (controlType) {
            case 18:
                setActionButton(mAction1, getResources().getString(R.string.yhc_allow), R.drawable.yhc_conf_agree_member_to_spokes);
                mAction2.setVisibility(View.VISIBLE);
                setActionButton(mAction2, getResources().getString(R.string.yhc_refuse), R.drawable.yhc_conf_reject_member_to_spokes);
                break;
            case 17:
                mAction2.setVisibility(View.GONE);
                setActionButton(mAction1, getResources().getString(R.string.yhc_dismiss_speaker), R.drawable.yhc_conf_cancel_member_spokes);
                break;
            case 19:
                mAction2.setVisibility(View.GONE);
                setActionButton(mAction1, getResources().getString(R.string.yhc_roll_call), R.drawable.yhc_conf_request_member_to_spokes);
                break;
            default:
                break;
        }
        setActionButton(mAction3, getResources().getString(R.string.yhc_str_kick_out), R.drawable.yhc_conf_kick_out_member);
    }

    public int getControlType() {
        return controlType;
    }

    /**
     * With no callback, every button does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.conf_member_control_action_2) {
            if (callBack != null) {
                callBack.onAction2Click();
            }
        } else if (id == R.id.conf_member_control_select_all) {
            if (callBack != null) {
                callBack.onSelectAllClick();
            }
        } else if (id == R.id.conf_member_control_action_1) {
            if (callBack != null) {
                callBack.onAction1Click();
            }
        } else if (id == R.id.conf_member_control_more_tv) {
            if (callBack != null) {
                callBack.onMoreClick();
            }
        } else if (id == R.id.conf_member_control_action_3) {
            if (callBack != null) {
                callBack.onAction3Click();
            }
        }
    }

    /**
     * Holds a single callback; a later call replaces it.
     */
    public void setOnControlMemberClickListener(MemberControlCallback callBack) {
        this.callBack = callBack;
    }

    /**
     * The bar's buttons: the three actions, select-all and more.
     */
    public interface MemberControlCallback {
        void onAction1Click();

        void onAction2Click();

        void onAction3Click();

        void onSelectAllClick();

        void onMoreClick();
    }
}
