/*
 * Watches the friend-search input and reveals the activity's cancel text once any text is typed.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import android.view.View;
import com.yuntongxun.plugin.rxcontacts.myfriend.SelectFriendListActivity;

public final class SearchTextWatcher3 implements TextWatcher {
   public SearchTextWatcher3(SelectFriendListActivity activity) {
      this.activity = activity;
   }

   final SelectFriendListActivity activity;

   public void afterTextChanged(Editable s) {
      // 8 and 0 are View.GONE and View.VISIBLE; clearing the input does not hide the view again
      // here.
      if(s.toString().length() > 0 && SelectFriendListActivity.getCancelTextView(activity).getVisibility() == View.GONE) {
         SelectFriendListActivity.getCancelTextView(activity).setVisibility(View.VISIBLE);
      }

   }

   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   public void onTextChanged(CharSequence s, int start, int before, int count) {
   }
}
