/*
 * Expand toggle of one comment row of a CommentListAdapter: a tap shows the whole comment (the
 * toggle then reads "收起") or folds it back to the two lines the adapter starts with ("全文").
 * The row's comment text view is the toggle's sibling commentTv.
 */
package app.core;

import android.view.View;
import android.widget.TextView;

import com.yuntongxun.plugin.circle.R;

public final class TelescopicClickListener implements View.OnClickListener {
    final CommentListAdapter adapter;
    /** The comment the row shows. */
    final CircleComment comment;
    private boolean expanded;

    public TelescopicClickListener(CommentListAdapter adapter, CircleComment comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public void onClick(View view) {
        View row = (View) view.getParent();
        TextView commentTv = row == null ? null : (TextView) row.findViewById(R.id.commentTv);
        if (commentTv == null) {
            return;
        }
        expanded = !expanded;
        commentTv.setMaxLines(expanded ? Integer.MAX_VALUE : 2);
        ((TextView) view).setText(expanded ? R.string.desc_shrinkup : R.string.desc_spread);
    }
}
