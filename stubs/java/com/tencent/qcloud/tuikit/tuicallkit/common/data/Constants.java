/*
 * Stand-in for Constants of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. 
 */
package com.tencent.qcloud.tuikit.tuicallkit.common.data;


public class Constants {

    public enum NetworkQualityHint { None, LocalNetworkLowQuality, RemoteNetworkLowQuality }
}
