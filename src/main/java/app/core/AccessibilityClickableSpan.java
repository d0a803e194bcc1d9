/*
 * Lets a tap on a span of text trigger an accessibility action. onClick performs the stored action
 * id on the stored AccessibilityNodeInfoCompat and passes the span id in a Bundle under
 * ACCESSIBILITY_CLICKABLE_SPAN_ID.
 */
package app.core;

import android.os.Bundle;
import android.text.style.ClickableSpan;
import android.view.View;

public final class AccessibilityClickableSpan extends ClickableSpan {
    public final int spanId;
    public final androidx.core.view.accessibility.AccessibilityNodeInfoCompat nodeInfo;
    public final int actionId;

    public AccessibilityClickableSpan(int spanId, androidx.core.view.accessibility.AccessibilityNodeInfoCompat accessibilityNodeInfo, int actionId) {
        this.spanId = spanId;
        this.nodeInfo = accessibilityNodeInfo;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View view) {
        // The clicked View is ignored. The action always goes to the node captured at
        // construction.
        Bundle bundle = new Bundle();
        bundle.putInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", this.spanId);
        androidx.core.view.accessibility.AccessibilityNodeInfoCompat accessibilityNodeInfo = this.nodeInfo;
        accessibilityNodeInfo.performAction(this.actionId, bundle);
    }
}
