/*
 * Screen orientation policy that the host app asks the conference screens to use; SENSOR lets
 * the device sensor turn the meeting screen.
 */
package com.yuntongxun.plugin.conference.manager.inter;

public enum ScreenTypeEnum {
    SENSOR
}
