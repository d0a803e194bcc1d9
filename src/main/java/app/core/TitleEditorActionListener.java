/*
 * Editor action of the title field in the live info dialog: on done or send it takes the typed
 * title, hands a non-empty one to the host's LiveActivity and closes the keyboard; an empty title is
 * ignored and the field stays open.
 */
package app.core;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.yuntongxun.plugin.live2.ui.activity.live.LiveActivity;

public final class TitleEditorActionListener implements TextView.OnEditorActionListener {
    final LiveCoverEditDialog dialog;
    final LiveActivity activity;
    final Context context;

    public TitleEditorActionListener(LiveCoverEditDialog dialog, LiveActivity activity, Context context) {
        this.dialog = dialog;
        this.activity = activity;
        this.context = context;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_ACTION_SEND) {
            return false;
        }
        EditText titleEt = LiveCoverEditDialog.getTitleEditText(dialog);
        String title = titleEt.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            return true;
        }
        activity.updateLiveTitle(title);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(titleEt.getWindowToken(), 0);
        titleEt.clearFocus();
        return true;
    }
}
