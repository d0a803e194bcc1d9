/*
 * Stand-in for ViewState of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. 
 */
package com.tencent.qcloud.tuikit.tuicallkit.state;


public class ViewState {

    public enum ViewRouter { None, FullView, FloatView, Banner }
}
