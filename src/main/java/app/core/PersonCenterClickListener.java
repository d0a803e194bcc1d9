/*
 * Click handler that opens PasswordLockActivity from the given PersonCenterFragment, using the
 * fragment's activity as the intent's context; the clicked view is not used.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.login.passwordlock.PasswordLockActivity;
import com.yuntongxun.plugin.login.pcenter.PersonCenterFragment;

public final class PersonCenterClickListener implements View.OnClickListener {
   final PersonCenterFragment fragment;

   public PersonCenterClickListener(PersonCenterFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View v) {
      fragment.startActivity(new Intent(fragment.getActivity(), PasswordLockActivity.class));
   }
}
