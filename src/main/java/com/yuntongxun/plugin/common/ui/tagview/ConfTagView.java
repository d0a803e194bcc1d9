/*
 * Flow of member tags on the conference detail screens: each ConfMember is a rounded label in its
 * layoutColor with its tagTextColor text, placed left to right and wrapped onto new lines
 * (tagMargin between tags, lineMargin between lines, textPadding* inside a tag, from the view's
 * attributes). A deletable tag ends with a "×" mark: tapping the mark hands the tag and its position
 * to the delete listener, tapping the rest of the tag hands it to the click listener.
 */
package com.yuntongxun.plugin.common.ui.tagview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.common.R;

import java.util.ArrayList;
import java.util.List;

import app.core.ConfMember;
import app.core.ItemEventListener;
import app.core.MemberActionListener;

public class ConfTagView extends ViewGroup {

    private final List<ConfMember> mTags = new ArrayList<>();
    private ItemEventListener mDeleteListener;
    private MemberActionListener mClickListener;
    private int lineMargin;
    private int tagMargin;
    private int textPaddingLeft;
    private int textPaddingRight;
    private int textPaddingTop;
    private int textPaddingBottom;

    public ConfTagView(Context context) {
        this(context, null);
    }

    public ConfTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConfTagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int fiveDp = dp(5);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ConfTagView, defStyleAttr, 0);
        lineMargin = a.getDimensionPixelSize(R.styleable.ConfTagView_lineMargin, fiveDp);
        tagMargin = a.getDimensionPixelSize(R.styleable.ConfTagView_tagMargin, fiveDp);
        textPaddingLeft = a.getDimensionPixelSize(R.styleable.ConfTagView_textPaddingLeft, dp(8));
        textPaddingRight = a.getDimensionPixelSize(R.styleable.ConfTagView_textPaddingRight, dp(8));
        textPaddingTop = a.getDimensionPixelSize(R.styleable.ConfTagView_textPaddingTop, fiveDp);
        textPaddingBottom = a.getDimensionPixelSize(R.styleable.ConfTagView_textPaddingBottom, fiveDp);
        a.recycle();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnTagDeleteListener(ItemEventListener listener) {
        this.mDeleteListener = listener;
    }

    public void setOnTagClickListener(MemberActionListener listener) {
        this.mClickListener = listener;
    }

    /** The tags in the order shown; changing the list does not change the view. */
    public List<ConfMember> getTags() {
        return new ArrayList<>(mTags);
    }

    public void addTag(ConfMember tag) {
        mTags.add(tag);
        addView(createTagView(tag));
    }

    public void removeAllTags() {
        mTags.clear();
        removeAllViews();
    }

    /** Adds the tags of the list, in its order, after the ones shown. */
    public void addTags(List<ConfMember> tags) {
        for (ConfMember tag : tags) {
            addTag(tag);
        }
    }

    /** Shows exactly the tags of the list, in its order. */
    public void setData(List<ConfMember> tags) {
        removeAllTags();
        addTags(tags);
    }

    /** Removes the tag at position; an index outside the tags is ignored. */
    public void remove(int position) {
        if (position < 0 || position >= mTags.size()) {
            return;
        }
        mTags.remove(position);
        removeViewAt(position);
    }

    private View createTagView(final ConfMember tag) {
        LinearLayout layout = new LinearLayout(getContext());
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(textPaddingLeft, textPaddingTop, textPaddingRight, textPaddingBottom);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(dp(100));
        // A tag without its own colour takes the blue the detail screens give member tags.
        background.setColor(tag.layoutColor != 0 ? tag.layoutColor : 0xFF2D36D4);
        layout.setBackground(background);
        TextView text = new TextView(getContext());
        text.setText(tag.text);
        text.setTextColor(tag.tagTextColor);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        layout.addView(text);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onMemberClick(tag);
                }
            }
        });
        if (tag.isDeletable) {
            TextView delete = new TextView(getContext());
            delete.setText(" ×");
            delete.setTextColor(tag.tagTextColor);
            delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mDeleteListener != null) {
                        mDeleteListener.onItemEvent(mTags.indexOf(tag), tag);
                    }
                }
            });
            layout.addView(delete);
        }
        return layout;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int widest = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(maxWidth == Integer.MAX_VALUE ? 0 : maxWidth,
                    maxWidth == Integer.MAX_VALUE ? MeasureSpec.UNSPECIFIED : MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (lineWidth > 0 && lineWidth + tagMargin + w > maxWidth) {
                totalHeight += lineHeight + lineMargin;
                widest = Math.max(widest, lineWidth);
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? tagMargin : 0) + w;
            lineHeight = Math.max(lineHeight, h);
        }
        totalHeight += lineHeight;
        widest = Math.max(widest, lineWidth);
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(widest + getPaddingLeft() + getPaddingRight(), widthMode == MeasureSpec.AT_MOST ? widthSize : Integer.MAX_VALUE);
        setMeasuredDimension(width, resolveSize(totalHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + lineMargin;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + tagMargin;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
