/*
 * Linear container for a post's comments. It holds the callbacks for comment taps, comment long
 * presses and the two kinds of name taps. setAdapter hands this view to the adapter, which can
 * then read the callbacks through the getters; the view keeps no reference to the adapter itself.
 */
package com.yuntongxun.plugin.circle.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.core.ColorSelectionListener;
import app.core.CommentListAdapter;

public class CommentListView extends LinearLayout {
    /**
     * Separate listeners for the commenter's name and the replied-to name, although both share the
     * ColorSelectionListener type.
     */
    private ColorSelectionListener commentNameClickListener;
    private ColorSelectionListener replyCommentNameClickListener;
    private CommentClickListener commentClickListener;
    private CommentLongClickListener commentLongClickListener;

    public CommentListView(Context context) {
        super(context);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAdapter(CommentListAdapter adapter) {
        // The adapter only gets a reference to this view. Each getter returns the listener current
        // at call time, or null if it was never set.
        adapter.setListView(this);
    }

    public void setCommentNameClickListener(ColorSelectionListener onColorSelectionListener) {
        this.commentNameClickListener = onColorSelectionListener;
    }

    public void setReplyCommentNameClickListener(ColorSelectionListener onColorSelectionListener) {
        this.replyCommentNameClickListener = onColorSelectionListener;
    }

    public void setCommentClickListener(CommentClickListener listener) {
        this.commentClickListener = listener;
    }

    public void setCommentLongClickListener(CommentLongClickListener listener) {
        this.commentLongClickListener = listener;
    }

    public ColorSelectionListener getCommentNameClickListener() {
        return this.commentNameClickListener;
    }

    public ColorSelectionListener getReplyCommentNameClickListener() {
        return this.replyCommentNameClickListener;
    }

    public CommentClickListener getCommentClickListener() {
        return this.commentClickListener;
    }

    public CommentLongClickListener getCommentLongClickListener() {
        return this.commentLongClickListener;
    }

    public interface CommentLongClickListener {
    }

    public interface CommentClickListener {
    }
}
