/*
 * Builds a single-line text button with an ellipsis at the end, whose text colour and rounded
 * background change when it is enabled, pressed or selected. All values are read from XML
 * attributes once, in the constructor. Colours and the corner radius are stored in fields and then
 * turned into a ColorStateList for the text and a StateListDrawable of three GradientDrawables for
 * the background. Changing the fields later has no visible effect because nothing rebuilds these
 * objects.
 */
package com.yuntongxun.plugin.common.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import android.view.Gravity;
import androidx.appcompat.widget.AppCompatTextView;

import com.yuntongxun.plugin.common.R;

import app.core.ContextColors;

/**
 * 按钮控件。
 */
public class YtxCustomizedButton extends AppCompatTextView {
    private Context mContext;
    private int btnType = 0;
    private int textColor;
    int bgColor;
    private int btnPressedColor;

    private int btnUnableColor;
    private float corner;
    int bgPressedColor;
    int bgUnableColor;
    public static final int TYPE_ONE = 0;
    public static final int TYPE_SECOND = 1;
    public static final int TYPE_THIRD = 2;
    public static final int TYPE_NONE = 3;

    /**
     * Both shorter constructors chain to the three-argument one, passing null attributes and a 0
     * default style, so all setup happens there.
     */
    public YtxCustomizedButton(Context paramContext) {
        this(paramContext, (AttributeSet) null);
    }

    public YtxCustomizedButton(Context paramContext, AttributeSet paramAttributeSet) {
        this(paramContext, paramAttributeSet, 0);
    }

    public YtxCustomizedButton(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
        this.mContext = paramContext;

        setLines(1);
        setEllipsize(TextUtils.TruncateAt.END);
        // With no attributes, every colour field stays 0 and the corner stays 0, which makes both
        // the text and the background transparent with square corners.
        if (paramAttributeSet != null) {
            TypedArray typedArray = paramContext.obtainStyledAttributes(paramAttributeSet, R.styleable.CustomizedButton);
            this.btnType = typedArray.getInteger(R.styleable.CustomizedButton_btn_type, 0);
            // Only the normal text colour defaults to white; the pressed and disabled text colours
            // and all three background colours default to transparent.
            this.textColor = typedArray.getColor(R.styleable.CustomizedButton_text_normal_color, ContextColors.getColor(paramContext, R.color.white));

            this.btnPressedColor = typedArray.getColor(R.styleable.CustomizedButton_text_press_color, ContextColors.getColor(paramContext, R.color.transparent));
            this.btnUnableColor = typedArray.getColor(R.styleable.CustomizedButton_text_unable_color, ContextColors.getColor(paramContext, R.color.transparent));

            this.bgColor = typedArray.getColor(R.styleable.CustomizedButton_bg_color, ContextColors.getColor(paramContext, R.color.transparent));
            this.bgPressedColor = typedArray.getColor(R.styleable.CustomizedButton_bg_press_color, ContextColors.getColor(paramContext, R.color.transparent));
            this.bgUnableColor = typedArray.getColor(R.styleable.CustomizedButton_bg_unable_color, ContextColors.getColor(paramContext, R.color.transparent));

            // getDimension converts the unit to pixels as a float, for example 4dp at density 2
            // gives 8.0.
            this.corner = typedArray.getDimension(R.styleable.CustomizedButton_corner, 0.0F);
            typedArray.recycle();
        }

        setGravity(Gravity.CENTER);
        int[] arrayOfInt = new int[3];
        arrayOfInt[0] = this.btnPressedColor;
        arrayOfInt[1] = this.btnUnableColor;
        arrayOfInt[2] = this.textColor;
        // ColorStateList uses the colour of the first state set that matches, so the order of the
        // sets decides the result. The empty set comes last and matches any state, which makes
        // textColor the fallback.
        int[][] arrayOfInt1 = new int[][]{new int[]{16842919, 16842910}, new int[]{-16842910}, new int[0]};
        this.setTextColor(new ColorStateList(arrayOfInt1, arrayOfInt));

        // GradientDrawable takes eight radii, an x and y pair for each corner, so repeating corner
        // eight times gives four equal circular corners.
        float[] arrayOfFloat1 = new float[]{this.corner, this.corner, this.corner, this.corner, this.corner, this.corner, this.corner, this.corner};

        // Each state needs its own drawable instance; the three drawables differ only in colour.
        GradientDrawable gradientDrawable3 = new GradientDrawable();
        gradientDrawable3.setCornerRadii(arrayOfFloat1);
        gradientDrawable3.setColor(this.bgUnableColor);

        float[] arrayOfFloat2 = new float[]{this.corner, this.corner, this.corner, this.corner, this.corner, this.corner, this.corner, this.corner};

        GradientDrawable gradientDrawable1 = new GradientDrawable();
        gradientDrawable1.setCornerRadii(arrayOfFloat2);
        gradientDrawable1.setColor(this.bgPressedColor);


        float[] arrayOfFloat3 = new float[]{this.corner, this.corner, this.corner, this.corner, this.corner, this.corner, this.corner, this.corner};

        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setCornerRadii(arrayOfFloat3);
        gradientDrawable2.setColor(this.bgColor);

        StateListDrawable stateListDrawable = new StateListDrawable();
        // StateListDrawable also picks the first entry that matches, so the disabled state wins
        // over selected and pressed. The empty set is added last as the normal background; adding
        // it first would hide every other state.
        stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, gradientDrawable3);
        stateListDrawable.addState(new int[]{android.R.attr.state_selected}, gradientDrawable1);
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, gradientDrawable1);
        stateListDrawable.addState(new int[0], gradientDrawable2);
        setBackgroundDrawable(stateListDrawable);
    }

}
