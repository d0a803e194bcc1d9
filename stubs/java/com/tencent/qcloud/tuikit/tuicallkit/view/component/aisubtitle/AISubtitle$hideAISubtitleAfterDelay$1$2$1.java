/*
 * Stand-in for the delayed hide step of AISubtitle in Tencent's TUI call kit (TUICallKit), an
 * outside call service that no registry serves (../shared/DEPENDENCIES.md). It has only the
 * member the app's code calls: a hides the subtitle, as AISubtitle.a does.
 */
package com.tencent.qcloud.tuikit.tuicallkit.view.component.aisubtitle;

public class AISubtitle$hideAISubtitleAfterDelay$1$2$1 {

    public static void a(AISubtitle subtitle) {
        AISubtitle.a(subtitle);
    }
}
