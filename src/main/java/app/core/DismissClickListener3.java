/*
 * Dialog click handler that closes the dialog, whichever button was pressed.
 */
package app.core;

import android.content.DialogInterface;

import com.yuntongxun.plugin.conference.view.activity.ConfNewMembersActivity;

public final class DismissClickListener3 implements DialogInterface.OnClickListener {
   @Override
    public final void onClick(DialogInterface dialog, int which) {
       String pageType = ConfNewMembersActivity.PAGE_TYPE;
       dialog.dismiss();
   }
}
