/*
 * Stand-in for AISubtitle of Tencent's TUI call kit (TUICallKit), an outside call service that no
 * registry serves (../shared/DEPENDENCIES.md). It has only the members the app's code calls,
 * written from those callers. The views only keep the state they are told and show or hide themselves.
 */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.aisubtitle;

import android.content.Context;
import android.view.View;
import android.text.SpannableStringBuilder;
import android.widget.TextView;

public class AISubtitle extends TextView {

    public AISubtitle(Context context) {
        super(context);
    }

    public static void a(AISubtitle s) {
        s.setText("");
        s.setVisibility(View.GONE);
    }

    public static void b(AISubtitle s, SpannableStringBuilder text) {
        s.setText(text);
        s.setVisibility(View.VISIBLE);
    }
}
