/*
 * A configurable menu row: the two-argument constructor inflates a fixed layout into itself, reads
 * the SuperMenuItemView styleable attributes once into fields, and pushes them onto two labels,
 * two edit fields, a left icon and a right arrow. An integer view type then decides which of those
 * children are shown. After construction the fields are not read again. The getters and setters
 * work directly on the child views, so what they return can differ from the attribute values after
 * user input or setter calls.
 */
package com.yuntongxun.plugin.conference.view.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.core.StringUtil;

import com.yuntongxun.plugin.R;

public class SuperMenuItemView extends FrameLayout {


    private View mVDivide;
    private TextView mTvCenterLeft;
    private TextView mTvCenterRight;
    private RelativeLayout mRlCenterLeft;
    private RelativeLayout mRlCenterRight;
    private AppCompatEditText mEtCenterRight;
    private ImageView mIvCenterArrow;
    private AppCompatEditText mEtCenterLeft;
    private ImageView mIvCenterLeft;

    private Context mContext;
    /**
     * 中间部分样式
     */
    private int sCenterViewType;
    /**
     * 中间左侧标题
     */
    private String sCenterLeftText;
    /**
     * Hint for the left label, applied only when the attribute is non-empty.
     */
    private String sCenterLeftTextHint;
    /**
     * 中间右侧内容
     */
    private String sCenterRightText;
    private String sCenterRightTextHint;
    /**
     * 中间左侧内容
     */
    private String sCenterLeftEditText;
    private String sCenterLeftEditHint;
    /**
     * 中间右侧输入框Hint
     */
    private String sCenterRightEditHint;
    /**
     * 中间右侧输入框内容
     */
    private String sCenterRightEditText;
    /**
     * 是否显示右侧箭头
     */
    private boolean sCenterRightArrowIsShow;
    /**
     * CenterLeftEditLength输入框的长度
     */
    private int sCenterLeftEditLength;

    /**
     * 颜色控制
     */
    private int sCenterLeftTextColor;
    private int sCenterRightTextColor;
    private int sCenterLeftEditColor;
    private int sCenterRightEditColor;

    /**
     * Whether the left icon is shown; the attribute defaults to false, so the icon stays hidden
     * unless requested.
     */
    private boolean sCenterLeftIvIsShow;
    /**
     * Drawable for the left icon. It is always set on the icon, even when hidden, and falls back
     * to default_file_upload_icon from the wbss resources.
     */
    private int sCenterLeftIvIcon;

    /**
     * Used by layout inflation. This is the only constructor that builds and finds the child
     * views, so every getter and setter below depends on it having run.
     */
    public SuperMenuItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        mContext = context;

        // Attaches the layout to this FrameLayout so the findViewById calls below can resolve the
        // children.
        inflate(mContext, R.layout.view_super_menu_item, this);

        TypedArray typedArray = mContext.obtainStyledAttributes(attrs, R.styleable.SuperMenuItemView);
        // Defaults to type 1, two plain labels, when the attribute is absent.
        sCenterViewType = typedArray.getInt(R.styleable.SuperMenuItemView_sCenterViewType, 1);
        sCenterLeftText = typedArray.getString(R.styleable.SuperMenuItemView_sCenterLeftText);
        sCenterLeftTextHint = typedArray.getString(R.styleable.SuperMenuItemView_sCenterLeftTextHint);
        sCenterRightText = typedArray.getString(R.styleable.SuperMenuItemView_sCenterRightText);
        sCenterRightTextHint = typedArray.getString(R.styleable.SuperMenuItemView_sCenterRightTextHint);
        sCenterLeftEditText = typedArray.getString(R.styleable.SuperMenuItemView_sCenterLeftEditText);
        sCenterLeftEditHint = typedArray.getString(R.styleable.SuperMenuItemView_sCenterLeftEditHint);
        sCenterRightEditHint = typedArray.getString(R.styleable.SuperMenuItemView_sCenterRightEditHint);
        sCenterRightEditText = typedArray.getString(R.styleable.SuperMenuItemView_sCenterRightEditText);
        // All four colours fall back to the conf_333435 color resource when unset.
        sCenterLeftTextColor = typedArray.getColor(R.styleable.SuperMenuItemView_sCenterLeftTextColor, mContext.getResources().getColor(R.color.conf_333435));
        sCenterRightTextColor = typedArray.getColor(R.styleable.SuperMenuItemView_sCenterRightTextColor, mContext.getResources().getColor(R.color.conf_333435));
        sCenterLeftEditColor = typedArray.getColor(R.styleable.SuperMenuItemView_sCenterLeftEditColor, mContext.getResources().getColor(R.color.conf_333435));
        sCenterRightEditColor = typedArray.getColor(R.styleable.SuperMenuItemView_sCenterRightEditColor, mContext.getResources().getColor(R.color.conf_333435));
        sCenterRightArrowIsShow = typedArray.getBoolean(R.styleable.SuperMenuItemView_sCenterRightArrowIsShow, false);
        // Maximum characters for the left edit field: 30 unless the attribute overrides it.
        sCenterLeftEditLength = typedArray.getInteger(R.styleable.SuperMenuItemView_sCenterLeftEditLength, 30);
        sCenterLeftIvIsShow = typedArray.getBoolean(R.styleable.SuperMenuItemView_sCenterLeftIvIsShow, false);
        sCenterLeftIvIcon = typedArray.getResourceId(R.styleable.SuperMenuItemView_sCenterLeftIvIcon, com.yuntongxun.wbss.R.drawable.default_file_upload_icon);

        // The TypedArray must be recycled once every attribute is read; nothing is read from it
        // after this point.
        typedArray.recycle();

        // The divider id comes from the common module's resources, not this module's R.
        mVDivide = findViewById(com.yuntongxun.plugin.common.R.id.v_divide);

        mTvCenterLeft = findViewById(R.id.tv_center_left);
        mTvCenterRight = findViewById(R.id.tv_center_right);
        mEtCenterRight = findViewById(R.id.et_center_right);
        mIvCenterArrow = findViewById(R.id.iv_center_arrow);
        mEtCenterLeft = findViewById(R.id.et_center_left);

        mRlCenterLeft = findViewById(R.id.rl_center_left);
        mRlCenterRight = findViewById(R.id.rl_center_right);

        mIvCenterLeft = findViewById(R.id.iv_center_left);

        // Strings are only pushed when StringUtil.isEmpty reports them non-empty, so a missing
        // attribute leaves the layout's own text or hint in place.
        if (!StringUtil.isEmpty(sCenterLeftText)) {
            mTvCenterLeft.setText(sCenterLeftText);
        }

        if (!StringUtil.isEmpty(sCenterLeftTextHint)) {
            mTvCenterLeft.setHint(sCenterLeftTextHint);
        }

        if (!StringUtil.isEmpty(sCenterRightText)) {
            mTvCenterRight.setText(sCenterRightText);
        }

        if (!StringUtil.isEmpty(sCenterRightTextHint)) {
            mTvCenterRight.setHint(sCenterRightTextHint);
        }

        if (!StringUtil.isEmpty(sCenterLeftEditHint)) {
            mEtCenterLeft.setHint(sCenterLeftEditHint);
        }

        if (!StringUtil.isEmpty(sCenterLeftEditText)) {
            mEtCenterLeft.setText(sCenterLeftEditText);
        }

        if (!StringUtil.isEmpty(sCenterRightEditHint)) {
            mEtCenterRight.setHint(sCenterRightEditHint);
        }

        if (!StringUtil.isEmpty(sCenterRightEditText)) {
            mEtCenterRight.setText(sCenterRightEditText);
        }


        // Replaces any layout filters with a single length limit. TextView runs setText through
        // its filters, so later setCenterLeftEditText calls are cut too: with the default 30, a
        // 40-character string keeps only its first 30. The attribute text above was set before
        // this filter, so it is not cut.
        mEtCenterLeft.setFilters(new InputFilter[]{new InputFilter.LengthFilter(sCenterLeftEditLength)});

        // Colours are applied unconditionally because each one has a default.
        mTvCenterLeft.setTextColor(sCenterLeftTextColor);
        mTvCenterRight.setTextColor(sCenterRightTextColor);
        mEtCenterLeft.setTextColor(sCenterLeftEditColor);
        mEtCenterRight.setTextColor(sCenterRightEditColor);

        // Type 1 shows both labels. Type 2 shows the left label and the right edit field. Type 3
        // keeps only the left label and hides the whole right container. Type 4 keeps only the
        // left edit field. Any other value leaves every child as the layout defines it. Types 1
        // and 2 never touch the right container, so it keeps its layout visibility.
        switch (sCenterViewType) {
            case 1:
                mEtCenterLeft.setVisibility(GONE);
                mEtCenterRight.setVisibility(GONE);

                mTvCenterLeft.setVisibility(VISIBLE);
                mTvCenterRight.setVisibility(VISIBLE);

                break;

            case 2:
                mEtCenterLeft.setVisibility(GONE);
                mEtCenterRight.setVisibility(VISIBLE);

                mTvCenterLeft.setVisibility(VISIBLE);
                mTvCenterRight.setVisibility(GONE);

                break;

            case 3:
                mEtCenterLeft.setVisibility(GONE);
                mEtCenterRight.setVisibility(GONE);

                mTvCenterLeft.setVisibility(VISIBLE);
                mTvCenterRight.setVisibility(GONE);
                mRlCenterRight.setVisibility(GONE);

                break;
            case 4:
                mEtCenterLeft.setVisibility(VISIBLE);
                mEtCenterRight.setVisibility(GONE);

                mTvCenterLeft.setVisibility(GONE);
                mTvCenterRight.setVisibility(GONE);
                mRlCenterRight.setVisibility(GONE);
                break;

            default:
                break;
        }

        // Arrow and left icon visibility are set independently of the view type.
        if (sCenterRightArrowIsShow) {
            mIvCenterArrow.setVisibility(VISIBLE);
        } else {
            mIvCenterArrow.setVisibility(GONE);
        }

        if (sCenterLeftIvIsShow) {
            mIvCenterLeft.setVisibility(VISIBLE);
        } else {
            mIvCenterLeft.setVisibility(GONE);
        }

        mIvCenterLeft.setImageResource(sCenterLeftIvIcon);

    }

    /**
     * Programmatic constructor: it delegates to the attribute constructor with no attributes, so
     * the layout is inflated with every default.
     */
    public SuperMenuItemView(Context context) {
        this(context, null);
    }

    /**
     * Returns the edit field's current content, including user edits, not the stored attribute
     * value.
     */
    public String getCenterLeftEditText() {
        return mEtCenterLeft.getText().toString();
    }

    public String getCenterLeftText() {
        return mTvCenterLeft.getText().toString();
    }

    public String getCenterRightEditText() {
        return mEtCenterRight.getText().toString();
    }

    public String getCenterRightText() {
        return mTvCenterRight.getText().toString();
    }

    /**
     * Setters write straight to the child views and do not update the fields read at construction.
     */
    public void setCenterLeftEditText(String centerLeftEditText) {
        mEtCenterLeft.setText(centerLeftEditText);
    }

    public void setCenterLeftText(String centerLeftText) {
        mTvCenterLeft.setText(centerLeftText);
    }

    public void setCenterRightEditText(String centerRightEditText) {
        mEtCenterRight.setText(centerRightEditText);
    }

    public void setCenterRightText(String centerRightText) {
        mTvCenterRight.setText(centerRightText);
    }
}
