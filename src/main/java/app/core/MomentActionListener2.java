/*
 * Callback contract through which moment list items report user actions on posts, comments, media,
 * praise users and paging. Most methods pass the Moment together with its list position, so the
 * implementer can refresh or act on that exact row.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.circle.dao.bean.Moment;

public interface MomentActionListener2 {
    void onMomentLike(Moment moment);

    void onMomentComment(Moment moment, int position);

    void onReplyClick(Moment moment, CircleComment comment, int position);

    void onCommentClick(CircleComment comment);

    void onCommentLongClick(Moment moment, CircleComment comment, int position);

    void onMomentDelete(Moment moment);

    void onCommentDelete(CircleComment comment);

    void onMomentShare(Moment moment);

    void onMomentReport(Moment moment);

    void onImageClick(View view, Moment moment, int position);

    void onVideoClick(View view, Moment moment, int position);

    void onPageChanged(int page);

    void onUserClick(CirclePraise user);

    void onMomentOpen(Moment moment);

    void onMomentUpdate(Moment moment, int updateType);
}
