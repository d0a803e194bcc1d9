/*
 * Limits the conference theme text to 20 characters: any edit that leaves more shows a toast,
 * keeps only the first 20 characters and moves the cursor to the end.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.yuntongxun.plugin.common.R;
import com.yuntongxun.plugin.conference.view.activity.YHCReserConfActivity;

public final class ConferenceNameLimitWatcher implements TextWatcher {
   final YHCReserConfActivity activity;

   public ConferenceNameLimitWatcher(YHCReserConfActivity activity) {

      this.activity = activity;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      if (editable.length() > 20) {
         ToastUtil.showMessage(this.activity.getString(R.string.str_up_to_twenty_characters), 0);
         // Example: pasting 25 characters keeps the first 20; when this method runs again on the
         // trimmed text, the length is 20 and nothing happens.
         YHCReserConfActivity.getThemeEditText(this.activity).setText(editable.subSequence(0, 20));
         // Puts the cursor after the last character of the trimmed text.
         YHCReserConfActivity.getThemeEditText(this.activity).setSelection(YHCReserConfActivity.getThemeEditText(this.activity).getText().toString().length());
      }

   }

   @Override
   public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
   }
}
