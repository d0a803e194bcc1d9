/*
 * Handles the comment and like actions from a moment's popup menu by updating the fragment's state
 * or calling the moment API.
 */
package app.core;

import com.yuntongxun.plugin.circle.dao.bean.Moment;

public final class MomentActionListener3 implements CommentPopupWindow.ItemClickListener {
    final MomentFragment fragment;

    public MomentActionListener3(MomentFragment fragment) {
        this.fragment = fragment;
    }

    // 点击回复图标输入评论
    @Override
    public final void onItemComment(Moment moment, int position) {
        // Clears any comment targeted earlier, so the input dialog opens for this moment alone.
        MomentFragment.setCurrentMoment(fragment, moment);
        MomentFragment.setCurrentComment(fragment, null);

        MomentFragment.showInputDialog(fragment, position, "");
    }

    // 点击回赞
    @Override
    public final void onItemPraise(Moment moment) {
        // The cast assumes the tab's presenter is a MomentPresenter. The like result comes back
        // through MomentDeleteCallback2 with that presenter and the moment.
        MomentPresenter presenter = (MomentPresenter) MomentFragment.getPresenterForTab(fragment);
        MomentApi.praise(moment, new MomentDeleteCallback2(presenter, moment));
    }
}
