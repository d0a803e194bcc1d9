/*
 * Kind of conference being started: a normal, voice-only, video, live, secured (password) or
 * chat-group conference.
 */
package com.yuntongxun.plugin.conference.manager.inter;

public enum CONF_TYPE {
    CONF_NORMAL,
    CONF_VOICE,
    CONF_VIDEO,
    CONF_LIVE,
    CONF_SAFE,
    CONF_GROUP
}
