/*
 * View contract for a moment list: show, append, refresh, empty state, load completion, a failed
 * load, the end of the list, a moment's comments or the moment itself gone, plus
 * MomentActionListener callbacks.
 */
package app.core;

import com.yuntongxun.plugin.circle.dao.bean.Moment;

import java.util.List;

public interface MomentListView extends MomentActionListener {
    void showMoments(List<Moment> moments);

    void appendMoments(List<Moment> moments);

    void showEmptyView();

    void onLoadComplete();

    void refreshMoments(List<Moment> moments);

    void showLoadFailed();

    void showNoMoreData();

    void onCommentDeleted(Moment moment);

    void onMomentDeleted(Moment moment);
}
