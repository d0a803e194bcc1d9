/*
 * Watches the rich editor's text and, whenever it becomes null or empty, has the summary activity
 * reset its list styles; non-empty text is ignored.
 */
package app.core;

import android.text.TextUtils;

import com.yuntongxun.plugin.conference.view.activity.ConfMineSumaryActivity;
import com.yuntongxun.plugin.conference.view.widget.YHCRichEditor;

public final class ConfSummaryEmptyListener implements YHCRichEditor.OnTextChangeListener {

   final ConfMineSumaryActivity activity;

   public ConfSummaryEmptyListener(ConfMineSumaryActivity confmineSumaryActFromMine) {
      this.activity = confmineSumaryActFromMine;
   }

   @Override
   public final void onTextChange(String s) {
      if (TextUtils.isEmpty(s)) ConfMineSumaryActivity.resetListStyle(activity);
   }
}
