/*
 * Long press on the detail header's content text passes the header's current post to onContentLongClick,
 * skipping the call when no action listener is set.
 */
package com.yuntongxun.plugin.circle.view;

public final class CollapsibleTextLongClickListener implements ExpandableTextView.OnCollapsibleTextLongClickListener {
    final MomentDetailHeadView headView;

    public CollapsibleTextLongClickListener(MomentDetailHeadView momentDetailHeadView) {
        this.headView = momentDetailHeadView;
    }

    @Override
    public final void onTextLongClick() {
        if (MomentDetailHeadView.getMomentView(headView) != null) {
            MomentDetailHeadView.getMomentView(headView).onContentLongClick(MomentDetailHeadView.getPost(headView));
        }
    }
}
