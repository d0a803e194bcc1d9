/*
 * Makes the host view report, to accessibility services, that it is labeled by the EditText inside
 * the helper's TextInputLayout. The EditText is looked up again on every node initialization, so
 * one attached later is picked up; while none exists, the node gets no label.
 */
package app.core;

import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.EditText;

public final class LabelAccessibilityDelegate extends View.AccessibilityDelegate {
    public final TextInputCaptionHelper this$0;

    public LabelAccessibilityDelegate(TextInputCaptionHelper textInputCaptionHelper) {
        this.this$0 = textInputCaptionHelper;
    }

    @Override
    public final void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        EditText editText = this.this$0.textInputLayout.getEditText();
        if (editText != null) {
            info.setLabeledBy(editText);
        }
    }
}
