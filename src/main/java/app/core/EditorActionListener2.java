/*
 * Reruns the file list fragment's file query when its search field fires an editor action, and
 * always returns false so the action is never consumed.
 */
package app.core;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 处理搜索按键事件
 */
public final class EditorActionListener2 implements TextView.OnEditorActionListener {
    final FileListFragment dialog;

    public EditorActionListener2(FileListFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public final boolean onEditorAction(TextView view, int i, KeyEvent keyEvent) {
        // Ids 0 and 3 are EditorInfo.IME_NULL and IME_ACTION_SEARCH; a null key event is ignored.
        if(0 == i || 3 == i) {
            if(null != keyEvent) {
                dialog.dismissDialog();

                // The clear button is hidden whenever the field is empty.
                FileListFragment.getClearBtn(dialog).setVisibility(
                                  (TextUtils.isEmpty(view.getText().toString())) ? View.GONE : View.VISIBLE);
                FileListFragment.getListRequests(dialog).clear();
                dialog.loadFiles(FileListFragment.getType(dialog),
                                                        view.getText().toString());
            }
        }

        return false;
    }
}
