/*
 * Actions that the moment detail screen takes from its header (the post, its pictures, link,
 * sight and praise users) and from its comment rows (commenter, reply target, tap and long press).
 * MomentDetailsActivity implements it and hands it to the header and the comment adapter.
 */
package app.core;

import android.view.View;

import com.yuntongxun.plugin.circle.dao.bean.Moment;

public interface MomentDetailActionListener {
    void onSightLongClick(Moment moment);

    void onContentLongClick(Moment moment);

    void onDeleteClick(Moment moment, int position);

    void onAccepterClick(CircleComment comment);

    void onCommentClick(Moment moment, CircleComment comment, int position);

    void onLinkClick(Moment moment);

    void onCommenterClick(CircleComment comment);

    void onCommentButtonClick(View parent, Moment moment, int position);

    void onPictureLongClick(Moment moment, int position);

    void onPraiserClick(CirclePraise praise);

    void onUrlLongClick(Moment moment);

    void onCommentLongClick(Moment moment, CircleComment comment, int position);

    void onMomentClick(Moment moment);

    void onPictureClick(View view, Moment moment, int imageIndex);

    void onItemClick(int position);
}
