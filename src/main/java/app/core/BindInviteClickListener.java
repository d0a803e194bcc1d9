/*
 * Click handler for the person-center fragment. It opens the bind-invite-code screen, using the
 * fragment's host activity as the intent's context.
 */
package app.core;

import android.content.Intent;
import android.view.View;

import com.yuntongxun.plugin.login.pcenter.BindInviteCodeActivity;
import com.yuntongxun.plugin.login.pcenter.PersonCenterFragment;

public final class BindInviteClickListener implements View.OnClickListener {
   final PersonCenterFragment fragment;

   public BindInviteClickListener(PersonCenterFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onClick(View view) {
      PersonCenterFragment fragment = this.fragment;
      // startActivity is called on the fragment, so the result is delivered to the fragment, not
      // directly to the activity.
      fragment.startActivity(new Intent(fragment.getActivity(), BindInviteCodeActivity.class));
   }
}
