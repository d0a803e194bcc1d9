/*
 * Serializable value that holds a reminder's duration, position and hint text, all set once in the
 * constructor and read through getters.
 */
package com.yuntongxun.plugin.conference.bean.eventdata;

import java.io.Serializable;

public class EventRemindNoteBean implements Serializable {
    private int remindDuration;
    private String remindHintText;
    private int remindPosition;

    public EventRemindNoteBean(int remindDuration, int remindPosition, String remindHintText) {
        this.remindDuration = remindDuration;
        this.remindPosition = remindPosition;
        this.remindHintText = remindHintText;
    }

    public final int getRemindDuration() {
        return remindDuration;
    }

    public final String getRemindHintText() {
        // A null hint returns a fixed default label instead of null, so callers can display the
        // result directly.
        return remindHintText == null ? "10分钟前" : remindHintText;
    }

    public final int getRemindPosition() {
        return remindPosition;
    }
}
