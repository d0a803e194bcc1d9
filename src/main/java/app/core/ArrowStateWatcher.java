/*
 * Swaps the login arrow icon whenever the watched text changes, choosing the pressed arrow or the
 * disabled arrow from the plugin's resources.
 */
package app.core;

import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ImageView;

import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.account.LoginActivityOfConfPlugin;

public final class ArrowStateWatcher implements TextWatcher {
   final LoginActivityOfConfPlugin plugin;

   public ArrowStateWatcher(LoginActivityOfConfPlugin plugin) {
      this.plugin = plugin;
   }

   @Override
   public final void afterTextChanged(Editable editable) {
      ImageView loginIv = LoginActivityOfConfPlugin.getLoginIv(this.plugin);
      Resources resources;
      int drawableId;
      // Both conditions must hold: at least 8 characters typed and a non-empty previous-number
      // view. For example, 8 characters with an empty previous-number view still show the disabled
      // arrow.
      if (editable.length() > 7 && LoginActivityOfConfPlugin.getPreviousNumTv(this.plugin).getText().length() > 0) {
         resources = this.plugin.getResources();
         drawableId = R.mipmap.arrow_press;
      } else {
         resources = this.plugin.getResources();
         drawableId = R.mipmap.arrow_disable;
      }

      loginIv.setImageDrawable(resources.getDrawable(drawableId));
   }

   /**
    * Only the final text matters, so this callback and onTextChanged do nothing.
    */
   @Override
   public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
   }

   @Override
   public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
   }
}
