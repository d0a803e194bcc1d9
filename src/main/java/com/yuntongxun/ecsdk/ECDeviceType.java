/*
 * Kind of device an account is logged in on, as the engine reports it for accounts, conference
 * members and multi-device logins.
 */
package com.yuntongxun.ecsdk;

public enum ECDeviceType {
    UN_KNOW, ANDROID_PHONE, IPHONE, WEB, PC, MAC, IPAD, ANDROID_PAD, ANDROID_TV, ANDROID_BOX, ANDROID_LANDLINE, WE_CHAT, WebPage
}
