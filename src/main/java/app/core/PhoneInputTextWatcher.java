/*
 * Keeps the next button on the phone-number input screen enabled exactly while the field holds any
 * text.
 */
package app.core;

import android.text.TextUtils;

import com.yuntongxun.plugin.login.pcenter.SettingPhoneNumInputActivity;

public final class PhoneInputTextWatcher extends SimpleTextWatcher {
   final SettingPhoneNumInputActivity activity;

   public PhoneInputTextWatcher(SettingPhoneNumInputActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      // Any non-empty text counts, including spaces; no number format is checked here.
      if (TextUtils.isEmpty(text)) {
         SettingPhoneNumInputActivity.getNextButton(activity).setEnabled(false);
      } else {
         SettingPhoneNumInputActivity.getNextButton(activity).setEnabled(true);
      }
   }
}
