/*
 * Answer to a request to join a group or to an invitation into one.
 */
package com.yuntongxun.ecsdk.im;

public enum ECAckType {
    REJECT, AGREE
}
