/*
 * A settings row that inflates a fixed layout holding a title, an optional subtitle, a divider and
 * one right-side control: a SwitchButton, an arrow or a CheckBox. The two-argument constructor
 * finds the child views, reads the styled attributes and passes each one to a setter. Most setters
 * apply a value only when it differs from its sentinel default, and they stay public so the row
 * can be changed at run time. Switch changes go straight to a listener set through
 * setDoggleChangeListener. Check box changes go to a CheckedChangeListener created with this item,
 * and the stored CheckChangeListener is reachable through the static getCheckChangeListener.
 */
package com.yuntongxun.plugin.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.common.view.switchbtn.SwitchButton;
import com.yuntongxun.plugin.yhc.common.R;

public class ConfSettingItem extends RelativeLayout {

    private TextView textView;

    private TextView subTextView;

    private SwitchButton switchButton;

    private String titleText;

    private String subTitleText;

    private View divider;

    private RelativeLayout rootView;

    /**
     * Only stored here; setOnCheckBoxChangeListener does not touch the check box, whose own
     * listener was bound in the constructor.
     */
    private CheckChangeListener checkChangeListener;

    private LinearLayout info_view;

    private CheckBox mCheckBox;

    private ImageView conf_setting_arrow;

    /**
     * Only calls super: nothing is inflated, so every child field stays null, and the guarded
     * methods do nothing.
     */
    public ConfSettingItem(Context context) {
        super(context);
    }

    /**
     * Static accessor that returns the listener stored by setOnCheckBoxChangeListener, or null if
     * none was set.
     */
    public static CheckChangeListener getCheckChangeListener(ConfSettingItem item) {
        return item.checkChangeListener;
    }

    public ConfSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attaching to this makes the layout's views children of this row, which the findViewById
        // calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.item_conf_setting, this, true);

        info_view = findViewById(R.id.info_view);
        textView = findViewById(R.id.conf_setting_text);
        subTextView = findViewById(R.id.conf_setting_sub_text);
        switchButton = findViewById(R.id.conf_setting_switch);
        divider = findViewById(R.id.conf_item_divider);
        rootView = findViewById(R.id.conf_setting_rootview);
        conf_setting_arrow = findViewById(R.id.conf_setting_arrow);
        mCheckBox = findViewById(R.id.conf_item_checkbox);
        // The check box listener is bound once here and holds a reference back to this item.
        mCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this));

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.conf_setting_info);
        String titleText = typedArray.getString(R.styleable.conf_setting_info_item_titleText_conf);
        setTitleText(titleText);
        String subTitleText = typedArray.getString(R.styleable.conf_setting_info_item_sub_titleText_conf);
        setSubTitleText(subTitleText);
        // The divider shows by default; only an explicit false hides it.
        boolean isShowDivider = typedArray.getBoolean(R.styleable.conf_setting_info_item_show_divider_conf, true);

        if (!isShowDivider) {
            divider.setVisibility(GONE);
        }
        Drawable drawable = typedArray.getDrawable(R.styleable.conf_setting_info_item_thumb_drawable);
        setThumbDrawable(drawable);
        // -1 marks "not set" for the tint, back and divider colors; it equals opaque white
        // 0xFFFFFFFF, so white given in these attributes is ignored too.
        int color = typedArray.getColor(R.styleable.conf_setting_info_item_tint_color, -1);
        setTintColor(color);
        int backColor = typedArray.getColor(R.styleable.conf_setting_info_item_back_color, -1);
        setBackColor(backColor);
        // Black is both the default and the value setTextColor skips, which leaves the layout's
        // own text color in place.
        int titleTextColor = typedArray.getColor(R.styleable.conf_setting_info_item_titleTextColor_conf, Color.BLACK);
        setTextColor(titleTextColor);
        boolean isNoItemPadding = typedArray.getBoolean(R.styleable.conf_setting_info_item_no_padding, false);
        // Both padding flags clear the switch's padding, so either one is enough for that.
        setItemPadding(isNoItemPadding);
        boolean isNoSwitchBtnPadding = typedArray.getBoolean(R.styleable.conf_setting_info_item_no_switchbtn_padding, false);
        setSwitchBtnPadding(isNoSwitchBtnPadding);
        setRootBackground(typedArray.getDrawable(R.styleable.conf_setting_info_item_root_background));
        int showType = typedArray.getInteger(R.styleable.conf_setting_info_item_show_type, 0);
        setItemShowType(showType);
        setDividerColor(typedArray.getColor(R.styleable.conf_setting_info_item_divider_color, -1));
        typedArray.recycle();
    }

    /**
     * 设置布局padding
     *
     * @param isNoItemPadding 是否去掉padding
     */
    private void setItemPadding(boolean isNoItemPadding) {
        if (isNoItemPadding) {

            if (info_view != null) {
                // The cast assumes info_view sits in a RelativeLayout in the inflated layout; the
                // divider cast below makes the same assumption.
                RelativeLayout.LayoutParams laparam =
                        (RelativeLayout.LayoutParams) info_view.getLayoutParams();
                laparam.leftMargin = 0;
                info_view.setLayoutParams(laparam);
                info_view.setPadding(0, 0, 0, 0);
            }

            if (divider != null) {
                RelativeLayout.LayoutParams rLayoutParams =
                        (LayoutParams) divider.getLayoutParams();
                rLayoutParams.leftMargin = 0;
                divider.setLayoutParams(rLayoutParams);
            }
            if (switchButton != null) {
                switchButton.setPadding(0, 0, 0, 0);
            }

        }
    }

    /**
     * 设置item右边显示。
     * 0. SWITCH按钮
     * 1. 箭头
     * 2. checkbox
     *
     * @param showType 显示类型
     */
    private void setItemShowType(int showType) {
        // 0 shows only the switch, 1 only the arrow and 2 only the check box. For other values, 3
        // keeps the switch visible because showType <= 2 fails, while -1 hides all three since it
        // is non-zero and at most 2.
        switchButton.setVisibility(showType != 0 && showType <= 2 ? GONE : VISIBLE);
        conf_setting_arrow.setVisibility(showType == 1 ? VISIBLE : GONE);
        mCheckBox.setVisibility(showType != 2 ? GONE : VISIBLE);
    }

    private void setSwitchBtnPadding(boolean isNoSwitchBtnPadding) {
        if (isNoSwitchBtnPadding) {
            if (switchButton != null) {
                switchButton.setPadding(0, 0, 0, 0);
            }
        }
    }

    public void setRootBackground(Drawable backgraound) {
        // A null drawable leaves the existing background unchanged.
        if (backgraound != null && rootView != null) {
            rootView.setBackground(backgraound);
        }
    }

    public void setTextColor(int titleTextColor) {
        // Black is skipped, so this method cannot set black text explicitly.
        if (textView != null && titleTextColor != Color.BLACK) {
            textView.setTextColor(titleTextColor);
        }
    }

    public void setBackColor(int backColor) {
        if (backColor != -1 && rootView != null) {
            rootView.setBackgroundColor(backColor);
        }
    }

    private void setTintColor(int color) {
        if (color == -1) {
            return;
        }
        switchButton.setTintColor(color);
    }

    private void setThumbDrawable(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        switchButton.setThumbDrawable(drawable);
    }

    /**
     * Unlike setBackColor, this applies any color, including -1, and does not check rootView.
     */
    public void setSettingBackground(int color) {
        rootView.setBackgroundColor(color);
    }

    public void setTitleText(String title) {
        this.titleText = title;
        // Null shows as empty text, while the field keeps null.
        if (title == null) {
            textView.setText("");
        } else {
            textView.setText(titleText);
        }
    }

    public void setSubTitleText(String subTitleText) {
        this.subTitleText = subTitleText;
        // Null empties the text but leaves its visibility as it is; a non-null value also makes
        // the view visible.
        if (subTitleText == null) {
            subTextView.setText("");
        } else {
            subTextView.setVisibility(VISIBLE);
            subTextView.setText(this.subTitleText);
        }
    }

    public void setDividerColor(int dividerColor) {
        if (dividerColor != -1 && divider != null) {
            divider.setBackgroundColor(dividerColor);
        }
    }

    public void setDoggleChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // Replaces any listener set earlier on the switch.
        switchButton.setOnCheckedChangeListener(listener);
    }

    public void setOnCheckBoxChangeListener(CheckChangeListener listener) {
        this.checkChangeListener = listener;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        // Delegates to RelativeLayout, so the whole row is the click target.
        super.setOnClickListener(listener);
    }

    public SwitchButton getSwitchButton() {
        return switchButton;
    }

    /**
     * Does nothing when the switch was never found.
     */
    public void setCheck(boolean isOpen) {
        if (switchButton == null) {
            return;
        }
        switchButton.setChecked(isOpen);
    }

    public void setCheckBoxCheck(boolean isCheck) {
        if (mCheckBox != null) {
            mCheckBox.setChecked(isCheck);
        }
    }

    /**
     * Returns false rather than failing when the view is missing; isCheckBoxChecked follows the
     * same rule.
     */
    public final boolean isSwitchChecked() {
        if (switchButton != null) {
            return switchButton.isChecked();
        }
        return false;
    }

    public final boolean isCheckBoxChecked() {
        if (mCheckBox != null) {
            return mCheckBox.isChecked();
        }
        return false;
    }

    /**
     * 显示箭头，隐藏switch
     */
    public final void showArrowHideSwitch() {
        // Leaves the check box visibility unchanged.
        switchButton.setVisibility(GONE);
        conf_setting_arrow.setVisibility(VISIBLE);
    }

    /**
     * Callback stored by setOnCheckBoxChangeListener and exposed through getCheckChangeListener.
     */
    public interface CheckChangeListener {
        void onCheckChanged(boolean isOpen);
    }

}
