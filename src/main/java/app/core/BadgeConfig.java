/*
 * Exposes a badge anchor and offset through getters only; with no setters they stay null and zero.
 */
package app.core;

import com.yuntongxun.plugin.common.view.work_conf.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;

public final class BadgeConfig {

    private BadgeAnchor mAnchor;
    private int mOffset;

    public BadgeConfig() {

    }

    public BadgeAnchor getAnchor() {
        return mAnchor;
    }

    public int getOffset() {
        return mOffset;
    }
}
