/*
 * View contract for a moment list: show, append, refresh, empty state and load completion, plus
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
}
