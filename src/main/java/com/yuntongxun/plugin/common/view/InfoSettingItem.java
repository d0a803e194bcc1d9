/*
 * Builds a settings-style row by inflating a fixed layout into this RelativeLayout, then reads XML
 * attributes in the constructor and routes each one through the same public setters callers use
 * later. The row shows a title, an optional top title, detail text, content text, an optional
 * leading image, a bottom divider and an accessory on a CheckedTextView whose check-mark drawable
 * is picked by an accessory type. That type is stored so that later calls such as setChecked know
 * whether the row can be checked at all. The color setters treat -1 as "not set" and leave the
 * layout's color in place.
 */
package com.yuntongxun.plugin.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.common.R;

public class InfoSettingItem extends RelativeLayout {

    public final LinearLayout rootView;
    TextView title_top;


    private final TextView mTitle;
    private final TextView mSummary;
    private final LinearLayout mContent;

    private final ImageView titleImg;
    /**附件类型：箭头*/
    public static final int ACCESSORY_TYPE_ARROW = 1;

    /**复选按钮*/
    public static final int ACCESSORY_TYPE_CHECKBOX = 2;
    /**列表单选按钮*/
    public static final int ACCESSORY_TYPE_RADIO = 3;
    /**文件附件*/
    public static final int ACCESSORY_TYPE_FILE = 4;
    /**默认*/
    public static final int ACCESSORY_TYPE_DEFAULT = -1;
    private final CheckedTextView mCheckedTextView;
    private final TextView mContentTv;
    private final TextView mNewUpdate;
    private final View mDividerView;
    private final View redDotView;
    private String mTitleText;
    private String mSummaryText;
    private int mAccessoryType;
    private int mDetailTextColor;
    private int mDetailTextLines;
    private boolean mShowDivider;

    /**
     * Insets for the background. Nothing here writes to this array, so all four stay zero and
     * setSettingBackground always takes the plain setBackgroundResource path.
     */
    private final int[] mInsetDrawableRect = {0, 0, 0, 0};

    public void setTitleText(int resId) {
        setTitleText(getResources().getString(resId));
    }

    /**
     * Keeps the raw title in mTitleText, while the view gets an empty string for null so that a
     * previous title is cleared.
     */
    public void setTitleText(String title) {
        mTitleText = title;
        if (title == null) {
            mTitle.setText("");
        } else {
            mTitle.setText(title);
        }
    }

    public InfoSettingItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // Attaching with true makes this view the parent, so the findViewById calls on this below
        // find the inflated children.
        LayoutInflater.from(context).inflate(R.layout.info_detaillist_item, this, true);

        rootView = this.findViewById(R.id.rootview);
        mContent = this.findViewById(R.id.content);
        title_top = this.findViewById(R.id.title_top);
        mTitle = this.findViewById(android.R.id.title);
        mSummary = this.findViewById(android.R.id.summary);
        mContentTv = this.findViewById(R.id.content_tv);
        mNewUpdate = this.findViewById(R.id.text_tv_one);
        mCheckedTextView = (CheckedTextView)this.findViewById(R.id.accessory_checked);
        mDividerView = this.findViewById(R.id.item_bottom_divider);//分割线。
        titleImg = findViewById(R.id.title_iv);
        redDotView = findViewById(R.id.red_dot_view);


        // Every attribute goes through the public setters, so XML and code set the row the same
        // way; recycle must come after the last read.
        TypedArray attr = context.obtainStyledAttributes(attributeSet, R.styleable.setting_info);
        setTitleText(attr.getString(R.styleable.setting_info_item_titleText));
        setDetailText(attr.getString(R.styleable.setting_info_item_detailText));
        setContent(attr.getString(R.styleable.setting_info_item_content));
        // The fallback 0 matches no case in setAccessoryType, so a row without this attribute gets
        // no accessory drawable and mAccessoryType stays 0.
        setAccessoryType(attr.getInt(R.styleable.setting_info_item_accessoryType,0));
        setShowDivider(attr.getBoolean(R.styleable.setting_info_item_showDivider,true));
        Drawable avatar = attr.getDrawable(R.styleable.setting_info_item_avatar);
        setAvatar(avatar);
        // -1 is the fallback so that the color setters see "absent" and keep the layout's own
        // color.
        setContentTextColor(attr.getColor(R.styleable.setting_info_item_content_color,-1));
        setCheckTextColor(attr.getColor(R.styleable.setting_info_item_checkedtext_color,-1));
        setDetailTextColor(attr.getColor(R.styleable.setting_info_item_detailText_color,-1));
        // The fallback 1 makes setDetailTextLines return early, leaving the summary's single-line
        // settings from the layout untouched.
        setDetailTextLines(attr.getInt(R.styleable.setting_info_item_detailText_lines,1));
        attr.recycle();

        mNewUpdate.setVisibility(GONE);
    }


    /**
     * A null drawable leaves the image view as the layout declared it; only a real drawable makes
     * it visible.
     */
    private void setAvatar(Drawable avatar) {

        if (null == avatar) {
            return;
        }

        titleImg.setVisibility(View.VISIBLE);
        titleImg.setImageDrawable(avatar);

    }
    /**
     * Padding is read first and written back last because setting a background can replace the
     * view's padding with the drawable's own. With the inset array all zero, the loop never finds
     * a positive entry and the resource is applied directly; an id of 0 removes the background.
     */
    private void setSettingBackground(int clickableBackgroundResId) {
        int[] mPadding = new int[4];
        mPadding[0] = this.getPaddingLeft();
        mPadding[1] = this.getPaddingTop();
        mPadding[2] = this.getPaddingRight();
        mPadding[3] = this.getPaddingBottom();
        byte index = 0;

        int i = 0;
        while (i < this.mInsetDrawableRect.length) {
            if (this.mInsetDrawableRect[i] > 0) {
                this.setBackgroundDrawable(new InsetDrawable(this.getContext().getResources().getDrawable(clickableBackgroundResId), this.mInsetDrawableRect[0], this.mInsetDrawableRect[1], this.mInsetDrawableRect[2], this.mInsetDrawableRect[3]));
                index = 1;
                break;
            }
            ++i;
        }
        if (index == 0) {
            setBackgroundResource(clickableBackgroundResId);
        }
        setPadding(mPadding[0], mPadding[1], mPadding[2], mPadding[3]);
    }

    private void setShowDivider(boolean showDivider) {
        this.mShowDivider = showDivider;
        mDividerView.setVisibility(showDivider ?  View.VISIBLE : View.GONE);
    }
    /**
     * Sets the resource as the check mark, drops any compound drawables set by
     * setCheckTextDrawable, and clears the row background through setSettingBackground(0).
     */
    public final void applyAccessoryDrawable(int resId) {
        this.mCheckedTextView.setCheckMarkDrawable(resId);
        this.mCheckedTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        this.setSettingBackground(0);
    }

    public CheckedTextView getCheckTextView(){
        return this.mCheckedTextView;
    }
    public CheckedTextView getCheckedTextView() {
        return this.mCheckedTextView;
    }

    public TextView getContentTv() {
        return mContentTv;
    }


    /**
     * Values other than -1 and 1 to 4 match no case and change nothing, not even mAccessoryType.
     * For example, 2 stores the checkbox type and applies the switch drawable, which later lets
     * setChecked take effect.
     */
    public void setAccessoryType(int accessoryType) {

        switch(accessoryType) {
            case ACCESSORY_TYPE_FILE:
                this.mAccessoryType = ACCESSORY_TYPE_FILE;
                this.applyAccessoryDrawable(R.drawable.elec_msg_attach_file);
                return;
            case ACCESSORY_TYPE_CHECKBOX:
                this.mAccessoryType = 2;
                this.applyAccessoryDrawable(R.drawable.switch_style);
                return;
            case ACCESSORY_TYPE_RADIO:
                this.mAccessoryType = 3;
                this.applyAccessoryDrawable(R.drawable.choose_style_s);
                return;
            case 1:
                this.mAccessoryType = 1;
                this.applyAccessoryDrawable(R.drawable.enter);
                return;
            // The default type removes the check mark instead of applying a drawable, but clears
            // the background just as the other types do.
            case ACCESSORY_TYPE_DEFAULT:
                this.mAccessoryType = ACCESSORY_TYPE_DEFAULT;
                this.mCheckedTextView.setCheckMarkDrawable((Drawable)null);
                this.setSettingBackground(0);
                return;
        }

    }

    /**
     * Writes to the same content TextView as setContent, not to the CheckedTextView.
     */
    public void setCheckText(String text) {
        if (text == null) {
            this.mContentTv.setText("");
        } else {
            this.mContentTv.setText(text);
        }

    }


    /**
     * -1 means no color was given, so the current text color stays.
     */
    public void setCheckTextColor(int color){

        if (color == -1){
            return;

        }

        this.mCheckedTextView.setTextColor(color);
    }
    public void setCheckTextDrawable(int resId) {
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size first.
        Drawable drawable = this.getResources().getDrawable(resId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        this.mCheckedTextView.setCompoundDrawables(drawable,  null, null, null);
    }

    /**
     * Only checkbox and radio rows take the checked state; for any other type the call is ignored.
     */
    public void setChecked(boolean checked) {
        if (this.mAccessoryType != ACCESSORY_TYPE_CHECKBOX && this.mAccessoryType != ACCESSORY_TYPE_RADIO) {

        } else {
            this.mCheckedTextView.setChecked(checked);
        }
    }

    public void setContent(String text) {
        if (text == null) {
            this.mContentTv.setText("");
        } else {
            this.mContentTv.setText(text);
        }

    }

    public void setContentTextColor(int color){

        if (color == -1){
            return;

        }

        this.mContentTv.setTextColor(color);
    }

    /**
     * A null detail hides the summary line entirely so it takes no space, while any non-null text,
     * even an empty one, shows it.
     */
    public void setDetailText(String detailText) {
        this.mSummaryText = detailText;
        if (detailText == null) {
            this.mSummary.setText("");
            this.mSummary.setVisibility(GONE);
        } else {
            this.mSummary.setText(detailText);
            this.mSummary.setVisibility(VISIBLE);
        }

    }

    /**
     * 1 is treated as the default and leaves the summary as the layout built it; any other count
     * allows wrapping up to that many lines.
     */
    public void setDetailTextLines(int lines){

        if (lines == 1){
            return;
        }

        mSummary.setMaxLines(lines);
        mSummary.setSingleLine(false);


    }
    public void setDetailTextColor(int color){

        if (color == -1){
            return;
        }

        this.mSummary.setTextColor(color);
    }

    /**
     * The constructor hides this badge, so it stays hidden until this is called with true.
     */
    public void setNewUpdateVisibility(boolean needUp) {
        if (mNewUpdate != null) {
            this.mNewUpdate.setVisibility(needUp ? View.VISIBLE : View.GONE);
        }
    }

    public void setRedDotViewVisibility(int visibility) {
        if (redDotView != null) {
            this.redDotView.setVisibility(visibility);
        }
    }


    public void setTitleTextColor(int color){

        if (color == -1){
            return;

        }

        this.mTitle.setTextColor(color);
    }

    /**
     * Null or empty text hides the top title so it takes no space; otherwise the title is shown
     * with the text.
     */
    public void setTitleTopText(String charSequence){

        if (TextUtils.isEmpty(charSequence)){
            title_top.setVisibility(GONE);
        }else{
            title_top.setVisibility(VISIBLE);
            title_top.setText(charSequence);
        }
    }

}
