/*
 * Empty type whose arrays enumUsers returns from native code.
 */
package com.brivatia.sunlogin.plugin.remotedesktop;

public final class UserItem {
}
