/*
 * Text of a moment that folds to a few lines and unfolds again through a "全文"/"收起" label below
 * it. setContentText shows the text; when it may fold and runs past the line limit, the label
 * appears and the text starts folded. Each toggle tells the OnExpandListener the new state, and a
 * long press on the text goes to the OnCollapsibleTextLongClickListener.
 */
package com.yuntongxun.plugin.circle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.plugin.circle.R;

public class ExpandableTextView extends LinearLayout {
    /** Lines shown while folded. */
    private static final int MAX_COLLAPSED_LINES = 6;

    private final TextView content;
    private final TextView toggle;
    private boolean collapsible;
    private boolean expanded;
    private OnExpandListener onExpandListener;
    private OnCollapsibleTextLongClickListener onLongClickListener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        content = new TextView(context);
        toggle = new TextView(context);
        toggle.setVisibility(GONE);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(toggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        toggle.setOnClickListener(v -> setExpanded(!expanded, true));
        content.setOnLongClickListener(v -> {
            if (onLongClickListener != null) {
                onLongClickListener.onTextLongClick();
                return true;
            }
            return false;
        });
    }

    /**
     * Shows text; with collapsible true, text longer than the line limit is folded once laid out.
     */
    public void setContentText(CharSequence text, boolean collapsible) {
        this.collapsible = collapsible;
        this.expanded = false;
        content.setMaxLines(Integer.MAX_VALUE);
        content.setText(text);
        toggle.setVisibility(GONE);
        if (collapsible) {
            content.post(() -> {
                if (content.getLineCount() > MAX_COLLAPSED_LINES) {
                    setExpanded(false, false);
                }
            });
        }
    }

    public CharSequence getText() {
        return content.getText();
    }

    public boolean isExpanded() {
        return expanded;
    }

    /** Folds or unfolds the text; notify tells the OnExpandListener. */
    public void setExpanded(boolean expanded, boolean notify) {
        if (!collapsible) {
            return;
        }
        this.expanded = expanded;
        content.setMaxLines(expanded ? Integer.MAX_VALUE : MAX_COLLAPSED_LINES);
        toggle.setVisibility(VISIBLE);
        toggle.setText(expanded ? R.string.desc_shrinkup : R.string.desc_spread);
        if (notify && onExpandListener != null) {
            onExpandListener.onExpandedChanged(expanded);
        }
    }

    public void setOnExpandListener(OnExpandListener listener) {
        this.onExpandListener = listener;
    }

    public void setOnCollapsibleTextLongClickListener(OnCollapsibleTextLongClickListener listener) {
        this.onLongClickListener = listener;
    }

    public interface OnExpandListener {
        void onExpandedChanged(boolean expanded);
    }

    public interface OnCollapsibleTextLongClickListener {
        void onTextLongClick();
    }
}
