/*
 * Builds a horizontal title bar by inflating a layout into itself and caching its child views: a
 * left image and text, a title with a subtitle, two right images and a right text. Callers either
 * fetch these children through getters or change them through setters, which choose visibility
 * from the value passed in. initViews runs in both constructors, so every cached field is filled
 * before any setter runs. The setters expect the layout to contain each id, and only
 * setMiddleBtnPadding checks for null.
 */
package com.yuntongxun.plugin.common.view;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.common.R;

import app.core.TouchAreaExpander;

public class TopBarView extends LinearLayout {
    public static final int SHOW_SUTITLE = 2;
    private final Context mContext;
    private LinearLayout rootView;
    private ImageView mLeftButton;
    private TextView mLeftText;

    private TextView mMiddleButton;
    private TextView mMiddleSub;

    private ImageView mRightButton;
    private TextView mRightText;

    private ImageView mRightButton2;

    private View.OnLongClickListener mLongClickListener;
    private View.OnClickListener mClickListener;
    private boolean mArrowUp = true;

    public TopBarView(Context context) {
        super(context);
        mContext = context;
        initViews();
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initViews();
    }


    /**
     * Orientation is set before inflating so the inflated children are laid out in a row.
     * Inflation uses attachToRoot true, so the layout's views become children of this bar and
     * findViewById can find them; the lookups must come after inflation or they return null.
     */
    public final void initViews() {

        setOrientation(HORIZONTAL);
        rootView = this;
        LayoutInflater.from(getContext())
                .inflate(R.layout.common_view_top_bar, this, true);
        mLeftButton = findViewById(R.id.btn_left);
        mMiddleButton = findViewById(R.id.btn_middle);
        mMiddleSub = findViewById(R.id.btn_middle_sub);
        mRightButton = findViewById(R.id.btn_right);
        mLeftText = findViewById(R.id.text_left);
        mRightText = findViewById(R.id.text_right);
        mRightButton2 = findViewById(R.id.btn_right2);
    }

    public ImageView getLeftButton() {
        return mLeftButton;
    }

    public TextView getLeftText() {
        return mLeftText;
    }

    public ImageView getRightButton() {
        return mRightButton;
    }

    public ImageView getRightButton2() {
        return mRightButton2;
    }

    public TextView getRightText() {
        return mRightText;
    }

    public LinearLayout getTopWrapper() {
        return rootView;
    }

    /**
     * Only left and right padding are applied; top and bottom are reset to 0.
     */
    public void setMiddleBtnPadding(int padding) {
        if (mMiddleButton == null) {
            return;
        }
        mMiddleButton.setPadding(padding, 0, padding, 0);
    }

    public void setMiddleSubTitle(String text) {
        // TextUtils.isEmpty treats null and "" alike, so both hide the subtitle, and GONE frees
        // the space it took.
        if (TextUtils.isEmpty(text)) {
            mMiddleSub.setVisibility(View.GONE);
        } else {
            mMiddleSub.setText(text);
            mMiddleSub.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置右边按钮是否可点击
     *
     * @param b true : 可点击 ; false : 不可点击
     */
    public void setRightBtnEnable(boolean b) {
        mRightButton.setEnabled(b);
        mRightText.setEnabled(b);
    }

    public void setRightButtonRes(int res) {

        // Only -1 hides the button; any other value, including 0, is passed to setImageResource
        // and the button is shown.
        if (-1 == res) {
            mRightButton.setVisibility(View.GONE);
        } else {
            Resources resources = getContext().getResources();
            // The padding is read from dimens in pixels on each call and applied horizontally
            // only, so any vertical padding is reset to 0.
            final int padding = resources.getDimensionPixelSize(R.dimen.btn_topbar_paddingHorizontal);
            mRightButton.setVisibility(View.VISIBLE);
            mRightButton.setImageResource(res);
            mRightButton.setPadding(padding, 0, padding, 0);
        }
    }

    public void setRightButtonText(String text) {
        // Only null hides the text; an empty string is set as it is, and any other text makes the
        // view VISIBLE again.
        if (null == text) {
            mRightText.setVisibility(View.GONE);
            return;
        }
        mRightText.setText(text);
        mRightText.setVisibility(View.VISIBLE);
        return;
    }

    public void setTitle(String title) {
        // Unlike the subtitle, an empty title uses INVISIBLE, so the title keeps its space and the
        // rest of the bar does not shift.
        if (TextUtils.isEmpty(title)) {
            mMiddleButton.setVisibility(View.INVISIBLE);
        } else {
            mMiddleButton.setText(title);
            mMiddleButton.setVisibility(View.VISIBLE);
            // The listener is attached again on every non-empty title, using whatever
            // mClickListener holds at that moment.
            mMiddleButton.setOnClickListener(mClickListener);
            TextView textView = mMiddleButton;
            // post runs TouchAreaExpander later on the UI thread, after the title has been laid
            // out with its new text.
            post(new TouchAreaExpander(this, textView));
        }
    }

    public void setTitleDrawable(int res) {
        // Only positive ids load a drawable, placed in the left slot at its intrinsic size; 0 or a
        // negative value clears all four compound drawables.
        if (res > 0) {
            mMiddleButton.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(res), null, null, null);
        } else {
            mMiddleButton.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
    }

    public static TextView getMiddleSub(TopBarView view) {
        return view.mMiddleSub;
    }


    public void setTopbarRightPoint(boolean show) {
        // The dot is looked up on each call instead of being cached in initViews.
        View view = findViewById(R.id.right_point);
        if (show) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    public void setTopbarUpdatePoint(boolean show) {
        View view = findViewById(R.id.topbar_update_point);
        if (show) {
            view.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
