/*
 * Stand-in of vivo's push SDK (push vendor, not served): a notification the user tapped.
 */
package com.vivo.push.model;

public class UPSNotificationMessage {
}
