/*
 * A member invited into a group by a batch invitation.
 */
package com.yuntongxun.ecsdk.im.group;

public class ECInviteMember implements java.io.Serializable {
}
