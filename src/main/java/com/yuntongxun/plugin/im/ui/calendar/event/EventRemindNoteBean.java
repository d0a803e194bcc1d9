/*
 * Serializable reminder choice fixed at construction: a duration, a list position and hint text.
 */
package com.yuntongxun.plugin.im.ui.calendar.event;

import java.io.Serializable;

public class EventRemindNoteBean implements Serializable {
    public EventRemindNoteBean(int remindDuration, int remindPosition, String remindHintText) {
        this.remindDuration = remindDuration;
        this.remindPosition = remindPosition;
        this.remindHintText = remindHintText;
    }

    private int remindDuration;
    private int remindPosition;

    public String getRemindHintText() {
        // A null hint falls back to a fixed ten-minutes-before label, so callers always get text.
        return remindHintText == null ? "10分钟前" : remindHintText;
    }

    public int getRemindPosition() {
        return remindPosition;
    }

    private String remindHintText;
}
