/*
 * Callback reporting whether a configuration change ended in error; it is declared Serializable.
 */
package com.yuntongxun.wbss.main.callback;

import java.io.Serializable;

public interface OnWbssConfigListener extends Serializable {
    void onConfigChanged(boolean isError);
}
