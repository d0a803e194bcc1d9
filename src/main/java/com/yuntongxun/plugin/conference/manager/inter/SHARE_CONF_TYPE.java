/*
 * Channel through which a meeting invitation is shared: inside the app (RongXin chat), by SMS,
 * WeChat or QQ.
 */
package com.yuntongxun.plugin.conference.manager.inter;

public enum SHARE_CONF_TYPE {
    RONGZIN,
    SMS,
    WEIXIN,
    QQ
}
