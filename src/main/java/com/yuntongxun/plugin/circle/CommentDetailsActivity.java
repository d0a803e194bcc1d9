/*
 * Shows the full text of a comment, passed in as the "comment" intent extra, in a scrollable text
 * view under a fixed title.
 */
package com.yuntongxun.plugin.circle;

import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;

import com.yuntongxun.plugin.common.ui.ECSuperActivity;
import com.yuntongxun.plugin.emoji.CCPTextView;

public class CommentDetailsActivity extends ECSuperActivity {
    private CCPTextView commentTv;
    private String videoUrl;

    @Override
    public final int getLayoutId() {
        return R.layout.layout_comment_details_item;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActionBarTitle("全文");
        commentTv = (CCPTextView) findViewById(R.id.commentTv);
        // The scrolling movement method lets long text scroll inside the view instead of being cut
        // off.
        commentTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        String comment = getIntent().getStringExtra("comment");
        // A null or empty extra leaves the layout's own text in place.
        if (!TextUtils.isEmpty(comment)) {
            commentTv.setText(comment);
        }
    }
}
