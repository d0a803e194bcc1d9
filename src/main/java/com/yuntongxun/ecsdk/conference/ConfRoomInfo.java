/*
 * A conference room that a notification names.
 */
package com.yuntongxun.ecsdk.conference;

public class ConfRoomInfo implements java.io.Serializable {
}
