/*
 * Stand-in of the MagicIndicator library's BadgeAnchor (repackaged here; not served): the edges a
 * badge on a tab title can be anchored to.
 */
package com.yuntongxun.plugin.common.view.work_conf.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    LEFT, TOP, RIGHT, BOTTOM, CONTENT_LEFT, CONTENT_TOP, CONTENT_RIGHT, CONTENT_BOTTOM, CENTER_X, CENTER_Y
}
