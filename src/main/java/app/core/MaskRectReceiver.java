/*
 * Callback contract for receiving a mask rectangle as a RectF.
 */
package app.core;

import android.graphics.RectF;

public interface MaskRectReceiver {

    void setMaskRectF(RectF rectF);
}
