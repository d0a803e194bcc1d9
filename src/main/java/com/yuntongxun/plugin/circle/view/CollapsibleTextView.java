/*
 * Shows text that can be folded to a short preview and unfolded again by tapping a toggle label
 * below it. The state is NONE, SHRINKUP or SPREAD, kept through setNowType on the coTextView
 * reference. onClick and SpreadToggleRunnable switch between SHRINKUP and SPREAD, and text no
 * longer than maxLineCount lines drops to NONE with the toggle hidden. onLayout repeats the check
 * after layout and posts the toggle instead of running it inside the layout pass. Long presses on
 * the text go to the shared movement method.
 */
package com.yuntongxun.plugin.circle.view;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.circle.R;
import com.yuntongxun.plugin.emoji.CCPTextView;

import app.core.CircleMovementMethod;

public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {
    /**
     * 展开，折叠按钮可见，全文最大显示行数
     */
    private int maxLineCount = 10;
    /**
     * 全文非选中状态下，显示的行数
     */
    private int defaultLineCount = 6;
    /**
     * Set false at the start of onClick and true again at its end; onLayout does its check only
     * while this is false.
     */
    private boolean flag = true;
    private Context context;
    private CCPTextView content;
    private TextView operateIcon;
    private CollapsibleTextView coTextView;
    /**
     * Collapse state, one of the COLLAPSIBLE_STATE constants.
     */
    private int nowType;
    private final CircleMovementMethod circleMovementMethod;
    private CollapsibleTextView.OnCollapsibleTextViewSpreadListener onCollapsibleTextViewSpreadListener;
    private CollapsibleTextView.OnCollapsibleTextLongClickListener onCollapsibleTextLongClickListener;
    private CollapsibleTextView.OnCollapsibleStateUpdateListener onCollapsibleStateUpdateListener;
    public static final int COLLAPSIBLE_STATE_NONE = 0;
    public static final int COLLAPSIBLE_STATE_SHRINKUP = 1;
    public static final int COLLAPSIBLE_STATE_SPREAD = 2;

    public void setNowType(int state) {
        this.nowType = state;
    }

    public int getNowType() {
        return this.nowType;
    }

    public void setMaxLineCount(int lineCount) {
        this.maxLineCount = lineCount;
    }

    public void setDefaultLineCount(int lineCount) {
        this.defaultLineCount = lineCount;
    }

    public void setOnCollapsibleTextViewSpreadListener(CollapsibleTextView.OnCollapsibleTextViewSpreadListener l) {
    }

    public void setOnCollapsibleTextLongClickListener(CollapsibleTextView.OnCollapsibleTextLongClickListener listener) {
    }

    public void setOnCollapsibleStateUpdateListener(CollapsibleTextView.OnCollapsibleStateUpdateListener l) {
    }

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.circleMovementMethod = new CircleMovementMethod(R.color.name_selector_color, R.color.name_selector_color);
        this.context = context;
        this.coTextView = this;
        // With a non-null root, View.inflate attaches the layout and returns this view, so the
        // padding below applies to the container itself.
        View view = View.inflate(context, R.layout.collapsible_textview, this);
        view.setPadding(0, -1, 0, 0);
        this.content = (CCPTextView) view.findViewById(R.id.desc_tv);
        this.content.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public final boolean onLongClick(View v) {
                // The cast needs content's text to be a Spannable. Returning true consumes the
                // long press, so no click follows it.
                circleMovementMethod.handleLongClick((Spannable) content.getText(), content);
                return true;
            }
        });
        this.operateIcon = (TextView) view.findViewById(R.id.desc_op_tv);
        this.operateIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        this.flag = false;
        // Text that fits in maxLineCount lines needs no toggle, so the label hides and the state
        // becomes NONE. Otherwise the tap flips the state: with maxLineCount 10 and
        // defaultLineCount 6, a 15-line text in SHRINKUP shows all its lines and becomes SPREAD,
        // and the next tap cuts it to 6 lines and returns to SHRINKUP. Long text in the NONE state
        // is left unchanged.
        if (this.content.getLineCount() <= this.maxLineCount) {
            this.operateIcon.setVisibility(View.GONE);
            this.content.setMaxLines(this.maxLineCount);
            this.coTextView.setNowType(COLLAPSIBLE_STATE_NONE);
        } else if (this.coTextView.getNowType() == COLLAPSIBLE_STATE_SPREAD) {
            this.content.setMaxLines(this.defaultLineCount);
            this.operateIcon.setVisibility(View.VISIBLE);
            this.operateIcon.setText(R.string.desc_spread);
            this.coTextView.setNowType(COLLAPSIBLE_STATE_SHRINKUP);
        } else if (this.coTextView.getNowType() == COLLAPSIBLE_STATE_SHRINKUP) {
            this.content.setMaxLines(Integer.MAX_VALUE);
            this.operateIcon.setVisibility(View.VISIBLE);
            this.operateIcon.setText(R.string.desc_shrinkup);
            this.coTextView.setNowType(COLLAPSIBLE_STATE_SPREAD);
        }

        this.flag = true;
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Resetting flag first means the check runs once for this pass, not on every later layout.
        if (!this.flag) {
            this.flag = true;
            if (this.content.getLineCount() <= this.maxLineCount) {
                this.operateIcon.setVisibility(View.GONE);
                // Here the limit is maxLineCount + 1, one more than onClick uses for the same
                // case.
                this.content.setMaxLines(this.maxLineCount + 1);
                this.coTextView.setNowType(COLLAPSIBLE_STATE_NONE);
            } else {
                // Posting defers the max-lines change until this layout pass has finished.
                this.post(new SpreadToggleRunnable());
            }
        }

    }

    public interface OnCollapsibleTextViewSpreadListener {
    }

    public interface OnCollapsibleStateUpdateListener {
    }

    public interface OnCollapsibleTextLongClickListener {
    }

    /**
     * Same SPREAD/SHRINKUP flip as onClick, run from the message queue after layout; the NONE
     * state is left alone.
     */
    public final class SpreadToggleRunnable implements Runnable {
        @Override
        public final void run() {
            if (coTextView.getNowType() == COLLAPSIBLE_STATE_SPREAD) {
                content.setMaxLines(defaultLineCount);
                operateIcon.setVisibility(View.VISIBLE);
                operateIcon.setText(R.string.desc_spread);
                coTextView.setNowType(COLLAPSIBLE_STATE_SHRINKUP);
            } else if (coTextView.getNowType() == COLLAPSIBLE_STATE_SHRINKUP) {
                content.setMaxLines(Integer.MAX_VALUE);
                operateIcon.setVisibility(View.VISIBLE);
                operateIcon.setText(R.string.desc_shrinkup);
                coTextView.setNowType(COLLAPSIBLE_STATE_SPREAD);
            }
        }
    }

    /**
     * Static accessors that expose private fields to code outside this class; each returns the
     * field's current value.
     */
    public static CCPTextView getContent(CollapsibleTextView view) {
        return view.content;
    }

    public static CircleMovementMethod getCircleMovementMethod(CollapsibleTextView view) {
        return view.circleMovementMethod;
    }

    public static CollapsibleTextView getCoTextView(CollapsibleTextView view) {
        return view.coTextView;
    }

    public static int getDefaultLineCount(CollapsibleTextView view) {
        return view.defaultLineCount;
    }

    public static TextView getOperateIcon(CollapsibleTextView view) {
        return view.operateIcon;
    }
}
