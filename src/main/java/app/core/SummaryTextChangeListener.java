/*
 * Watches the meeting-minutes editor of a running conference and, whenever its text becomes null
 * or empty, has the minutes tab reset its list-style buttons; non-empty text is ignored.
 */
package app.core;

import android.text.TextUtils;

import com.yuntongxun.plugin.conference.view.widget.YHCRichEditor;

public final class SummaryTextChangeListener implements YHCRichEditor.OnTextChangeListener {

    final ConfSummaryFragment fragment;

    public SummaryTextChangeListener(ConfSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTextChange(String text) {
        if (TextUtils.isEmpty(text)) {
            ConfSummaryFragment.resetClickStates(fragment);
        }
    }
}
