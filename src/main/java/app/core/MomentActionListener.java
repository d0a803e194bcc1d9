/*
 * Callbacks for clicking, long-clicking and setting the liked state of a moment.
 */
package app.core;

import com.yuntongxun.plugin.circle.dao.bean.Moment;

public interface MomentActionListener {
    void onMomentClick(Moment moment);

    void onMomentLongClick(Moment moment);

    void setMomentLiked(Moment moment, boolean like);

}
