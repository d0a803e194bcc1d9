/*
 * Whether a conference being set up starts at once (Start) or is booked for a later time
 * (Reserve); the start-and-reserve screen switches between the two.
 */
package com.yuntongxun.plugin.conference.bean;

public enum ConfType {
    Start,
    Reserve
}
