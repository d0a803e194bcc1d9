/*
 * Two-level immutable wrapper: InputContentWrapper holds a platform InputContentInfo, and
 * InputContentHolder holds that wrapper. Both references are set once in the constructors.
 */
package app.core;

import android.view.inputmethod.InputContentInfo;

public final class InputContentHolder {

    public final InputContentWrapper info;

    public InputContentHolder(InputContentWrapper info) {
        this.info = info;
    }

    public static final class InputContentWrapper {

        public final InputContentInfo content;

        public InputContentWrapper(InputContentInfo content) {
            this.content = content;
        }
    }
}
