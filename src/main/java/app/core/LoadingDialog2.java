/*
 * Modal loading dialog that spins an image while it is showing, with a message taken from a string
 * resource or from setMessage. Cancelling it runs mCancelListener, which cancels whatever
 * AsyncTask is stored in mAsyncTask. show starts the rotation and dismiss stops it, so the
 * animation runs only between those two calls.
 */
package app.core;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.yuntongxun.plugin.phonemeeting.R;

/**
 * Loading dialog with a rotating image and a message; cancelling it cancels the attached task.
 */
public final class LoadingDialog2 extends Dialog {

    private TextView mTextView;
    private View mImageView;

    /**
     * Reads mAsyncTask into a local once, so the null check and the cancel act on the same
     * reference; cancel(true) also lets a running task be interrupted.
     */
    private final DialogInterface.OnCancelListener mCancelListener
            = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialogInterface) {
            AsyncTask asyncTask = mAsyncTask;
            if (asyncTask != null) {
                asyncTask.cancel(true);
            }
        }
    };

    AsyncTask mAsyncTask = null;

    public LoadingDialog2(FragmentActivity context, int resId) {
        super(context, R.style.Theme_Light_CustomDialog_Blue);
        setCancelable(true);
        setContentView(R.layout.phone_common_loading_diloag);
        mTextView = (TextView) findViewById(R.id.textview);
        mTextView.setText(R.string.phone_be_disable);
        mImageView = findViewById(R.id.imageview);

        setOnCancelListener(mCancelListener);
        // Touches outside do not cancel, so only the back key, allowed by setCancelable(true)
        // above, reaches mCancelListener.
        setCanceledOnTouchOutside(false);
        mTextView.setText(resId);
    }

    public void setMessage(String text) {
        mTextView.setText(text);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        mImageView.clearAnimation();
    }

    @Override
    public void show() {
        super.show();
        Animation rotateAnim = AnimationUtils.loadAnimation(getContext(), R.anim.ld_loading);
        mImageView.startAnimation(rotateAnim);
    }
}
