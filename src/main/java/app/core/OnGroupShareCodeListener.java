/*
 * Shares a group's QR code picture (saved at path) to the moments, set by the app on GroupQRUI.
 */
package app.core;

import android.content.Context;

public interface OnGroupShareCodeListener {
    void onGroupShareCode(Context context, String path);
}
