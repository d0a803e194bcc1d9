/*
 * Stand-in for RecentCallsFragment of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. 
 */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.recents;

import android.view.View;

import androidx.fragment.app.Fragment;

public class RecentCallsFragment extends Fragment {

    public volatile boolean editing;
    public volatile boolean missedOnly;

    public static void b1(RecentCallsFragment fragment, View clicked) {
        fragment.missedOnly = false;
    }

    public static void d1(View clicked) {
        clicked.setSelected(!clicked.isSelected());
    }

    public static void h1(RecentCallsFragment fragment, View clicked) {
        fragment.missedOnly = true;
    }

    public static void i1(RecentCallsFragment fragment, View clicked) {
        fragment.editing = !fragment.editing;
    }
}
