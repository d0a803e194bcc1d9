/*
 * Builds a settings row from an inflated layout. Its initial title, detail text, content text,
 * accessory, divider, avatar, colors and detail line count come from the setting_info styleable
 * attributes. The accessory type is the central state. It chooses the check mark drawable of a
 * CheckedTextView and decides whether the checked state can be read, toggled or set; only checkbox
 * (2) and radio (3) are checkable. Color setters treat -1 as "leave unchanged", which matches the
 * default the constructor passes for an absent color attribute. Background changes keep the row's
 * current padding.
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

import androidx.constraintlayout.widget.ConstraintLayout;

import com.yuntongxun.plugin.common.R;

public class SettingItem extends RelativeLayout {

    /**
     * -1 clears the check mark. The value 0 has no constant, and setAccessoryType ignores it.
     */
    public static final int ACCESSORY_TYPE_DEFAULT = -1;
    public static final int ACCESSORY_TYPE_ARROW = 1;
    public static final int ACCESSORY_TYPE_CHECKBOX = 2;
    public static final int ACCESSORY_TYPE_RADIO = 3;
    public static final int ACCESSORY_TYPE_FILE = 4;

    private final TextView mTitle;
    private final TextView mSummary;
    private final TextView mContentTv;
    private final TextView mNewUpdate;
    private final CheckedTextView mCheckedTextView;
    private final View mDividerView;
    private final ImageView titleImg;
    private final View redDotView;
    /**
     * Holds the left, top, right and bottom insets used by setSettingBackground. If any entry is
     * positive, the background is wrapped in an InsetDrawable.
     */
    private final int[] mInsetDrawableRect = new int[]{0,0,0,0};
    private String mTitleText;
    private boolean mShowDivider;
    private int mAccessoryType;
    private String mSummaryText;
    private int mDetailTextLines;
    private int mDetailTextColor;
    private final LinearLayout mContent;
    public final ConstraintLayout rootView;
    TextView title_top;

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        final LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.detaillist_item_common, this, true);
        rootView = (ConstraintLayout) findViewById(R.id.rootview);
        mContent = (LinearLayout)findViewById(R.id.content);
        title_top = (TextView) findViewById(R.id.title_top);
        mTitle = (TextView) findViewById(android.R.id.title);
        mSummary = (TextView) findViewById(android.R.id.summary);
        mContentTv = (TextView) findViewById(R.id.content_tv);
        mNewUpdate = (TextView) findViewById(R.id.text_tv_one);
        mCheckedTextView = (CheckedTextView) findViewById(R.id.accessory_checked);
        mDividerView = findViewById(R.id.item_bottom_divider);
        titleImg = (ImageView)findViewById(R.id.title_iv);
        redDotView = findViewById(R.id.red_dot_view);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.setting_info);
        setTitleText(typedArray.getString(R.styleable.setting_info_item_titleText));
        setDetailText(typedArray.getString(R.styleable.setting_info_item_detailText));
        setContent(typedArray.getString(R.styleable.setting_info_item_content));
        // The default 0 matches no case in setAccessoryType. An item without this attribute
        // therefore keeps mAccessoryType at 0 and the layout's own check mark.
        setAccessoryType(typedArray.getInt(R.styleable.setting_info_item_accessoryType, 0));
        setShowDivider(typedArray.getBoolean(R.styleable.setting_info_item_showDivider, true));
        setAvatar(typedArray.getDrawable(R.styleable.setting_info_item_avatar));
        // -1 is the "no color given" value that the color setters skip.
        setContentTextColor(typedArray.getColor(R.styleable.setting_info_item_content_color, -1));
        setCheckTextColor(typedArray.getColor(R.styleable.setting_info_item_checkedtext_color, -1));
        setDetailTextColor(typedArray.getColor(R.styleable.setting_info_item_detailText_color, -1));
        // The default 1 makes setDetailTextLines return early, which keeps the layout's line
        // settings.
        setDetailTextLines(typedArray.getInt(R.styleable.setting_info_item_detailText_lines, 1));
        // Recycled only after every attribute has been read, because a TypedArray must not be used
        // after recycle.
        typedArray.recycle();

        // The new-update badge always starts hidden; setNewUpdateVisibility is the way to show it.
        mNewUpdate.setVisibility(GONE);
    }

    private void setAvatar(Drawable drawable) {

        // A missing avatar attribute yields null, and the image view then keeps its visibility
        // from the layout.
        if (drawable==null)return;

        titleImg.setVisibility(VISIBLE);
        titleImg.setImageDrawable(drawable);


    }

    private void setSettingBackground(int resid){
        // Padding is captured first because setting a background can replace it with the
        // drawable's own padding. It is restored at the end.
        int[] padding = {getPaddingLeft(), getPaddingTop(), getPaddingRight(), getPaddingBottom()};
        // 有非零内边距时使用InsetDrawable,否则直接设置背景资源
        boolean inset = false;
        // The loop only looks for any positive inset. The first one found wraps the drawable with
        // all four insets and ends the loop.
        for (int i = 0; i < mInsetDrawableRect.length; i++) {
            if (mInsetDrawableRect[i] > 0) {
                setBackgroundDrawable(new InsetDrawable(getContext().getResources().getDrawable(resid), mInsetDrawableRect[0], mInsetDrawableRect[1], mInsetDrawableRect[2], mInsetDrawableRect [3]));
                inset = true;
                break;
            }
        }
        if (!inset) {
            setBackgroundResource(resid);
        }
        setPadding(padding[0], padding[1], padding[2], padding[3]);
    }

    public final void setCheckMarkRes(int checkmarkResId) {
        mCheckedTextView.setCheckMarkDrawable(checkmarkResId);
        // Clears the compound drawables so that only the check mark shows. This also drops any
        // drawable set through setCheckTextDrawable.
        mCheckedTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        setSettingBackground(0);
    }

    public final boolean isAccessoryChecked() {
        // Non-checkable types always report true. For example, the arrow type 1 returns true
        // whatever the view's checked state is.
        return (this.mAccessoryType == 2 || this.mAccessoryType == 3) ? this.mCheckedTextView.isChecked() : true;
    }

    public final void setDividerVisible(boolean visible) {
        mDividerView.setVisibility(visible ? VISIBLE : GONE);
    }

    public final void toggleChecked() {
        if (mAccessoryType == 2 || mAccessoryType == 3) {
            // Has no effect unless the type is checkbox or radio.
            mCheckedTextView.toggle();
        }
    }


    private void setShowDivider(boolean showDivider) {
        mShowDivider = showDivider;
        mDividerView.setVisibility(showDivider ? VISIBLE : GONE);
    }

    public void setNewUpdateVisibility(boolean visible) {
        if(mNewUpdate != null) {
            mNewUpdate.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    public CheckedTextView getCheckTextView() {
        return  mCheckedTextView;
    }

    public CheckedTextView getCheckedTextView(){
        return mCheckedTextView;
    }

    public TextView getContentTv(){
        return mContentTv;
    }

    public void setCheckText(String text) {
        if(text == null) {
            mCheckedTextView.setText("");
        } else {
            mCheckedTextView.setText(text);
        }
    }

    public void setContent(String textcontent){
        if(textcontent == null) {
            mContentTv.setText("");
        } else {
            mContentTv.setText(textcontent);
        }
    }

    public void setTitleText(String titleText) {
        this.mTitleText = titleText;
        if(titleText == null) {
            mTitle.setText("");
        } else {
            mTitle.setText(titleText);
        }
    }

    public void setTitleText(int resId){
        setTitleText(this.getResources().getString(resId));
    }

    public void setDetailText(String summaryText) {
        this.mSummaryText = summaryText;
        // Null or empty text hides the summary with GONE, so it takes no space.
        if(summaryText != null && !TextUtils.isEmpty(summaryText)) {
            mSummary.setText(mSummaryText);
            mSummary.setVisibility(View.VISIBLE);
        } else {
            mSummary.setText("");
            mSummary.setVisibility(View.GONE);
        }

    }
    public void setCheckTextDrawable(int id) {

        Drawable drawable = getResources().getDrawable(id);
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mCheckedTextView.setCompoundDrawables(drawable,null,null,null);
        return;
    }

    public void setAccessoryType(int accessoryType) {
        // Values outside -1 to 4, including 0, fall to default. In that case neither
        // mAccessoryType nor the check mark changes.
        switch (accessoryType){
            case -1:
                mAccessoryType = ACCESSORY_TYPE_DEFAULT;
                // This case clears the check mark directly rather than through setCheckMarkRes, so
                // compound drawables are kept.
                mCheckedTextView.setCheckMarkDrawable(null);
                setSettingBackground(0);
                break;
            case ACCESSORY_TYPE_ARROW:
                mAccessoryType = ACCESSORY_TYPE_ARROW;
                int arrowResId = R.drawable.enter;
                setCheckMarkRes(arrowResId);
                break;
            case ACCESSORY_TYPE_CHECKBOX:
                mAccessoryType = ACCESSORY_TYPE_CHECKBOX;
                int checkResId = R.drawable.switch_style;
                setCheckMarkRes(checkResId);
                break;
            case ACCESSORY_TYPE_RADIO:
                mAccessoryType = ACCESSORY_TYPE_RADIO;
                int radioId = R.drawable.choose_style_s;
                setCheckMarkRes(radioId);
                break;
            case ACCESSORY_TYPE_FILE:
                mAccessoryType = ACCESSORY_TYPE_FILE;
                int fileId = R.drawable.elec_msg_attach_file;
                setCheckMarkRes(fileId);
                break;
            default:
                break;
        }


    }

    public void setDetailTextColor(int textColor){
        // -1 leaves the current color in place, the same rule the other color setters follow.
        if (textColor == -1)
            return;
        mSummary.setTextColor(textColor);
    }

    public void setContentTextColor(int textColor){
        if (textColor == -1)
            return;
        mContentTv.setTextColor(textColor);
    }

    public void setCheckTextColor(int textColor){
        if (textColor == -1) {
            return;
        }
        mCheckedTextView.setTextColor(textColor);
    }

    public void setDetailTextLines(int lines) {
        // 1 keeps the layout's setting. Any other value lifts single-line mode and caps the line
        // count; for example, 3 lets the summary wrap over at most three lines.
        if (lines == 1)
            return;
        mSummary.setMaxLines(lines);
        mSummary.setSingleLine(false);
    }
    public void setChecked(boolean isChecked) {
        // Ignored unless the type is checkbox or radio, so other types never gain a checked state
        // here.
        if (mAccessoryType == 2 || mAccessoryType == 3) {
            mCheckedTextView.setChecked(isChecked);
        }
    }

    public void setRedDotViewVisibility(int visibility) {
        if(null != redDotView) {
            redDotView.setVisibility(visibility);
        }
    }

    public void setTitleTextColor(int color) {
        if(color == -1)
            return;
        mTitle.setTextColor(color);
    }

    public void setTitleTopText(String text){
        // Null or empty text hides the top title; any other text shows it.
        if (TextUtils.isEmpty(text)){
            title_top.setVisibility(GONE);
        }else {
            title_top.setVisibility(VISIBLE);
            title_top.setText(text);
        }

    }
}
