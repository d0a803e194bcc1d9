/*
 * Two "try again" hooks in one class, told apart by the owner it was built with. For the bank card
 * list, a click shows the loading state again and sends the card list request anew, as the
 * fragment's first load does. For the face attendance screen, the dismissal of its network error
 * dialog clears that dialog, so the screen shows no further one.
 */
package app.core;

import android.content.DialogInterface;
import android.view.View;

import com.yuntongxun.plugin.workattendance.location.FaceAttendanceActivity;

public final class RetryClickListener implements View.OnClickListener, DialogInterface.OnDismissListener {
    public final Object owner;

    public RetryClickListener(BankCardListFragment fragment) {
        this.owner = fragment;
    }

    public RetryClickListener(FaceAttendanceActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        BankCardListFragment fragment = (BankCardListFragment) owner;
        fragment.showLoading(true);
        new RedPacketCallback(fragment.mContext, fragment, null).requestData();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        ((FaceAttendanceActivity) owner).clearErrorNetWorkDialog();
    }
}
