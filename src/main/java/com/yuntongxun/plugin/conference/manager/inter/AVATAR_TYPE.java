/*
 * Where a member avatar is shown: the running meeting's member grid, the member control list,
 * the hardware meeting room member lists, or the list of meetings now in progress. Avatar
 * builders pick size and decoration from it.
 */
package com.yuntongxun.plugin.conference.manager.inter;

public enum AVATAR_TYPE {
    CONF_RUNNING_MEMBER,
    CONF_CONTROL_MEMBER,
    CONF_CONTROL_HARDWARE_MEMBER,
    CONF_HARDWARE_MEMBER,
    CONF_NOW_LIST
}
