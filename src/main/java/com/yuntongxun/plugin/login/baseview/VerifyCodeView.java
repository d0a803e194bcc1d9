/*
 * Composite view showing a verification-code picture with a refresh area and a progress spinner.
 * Both constructors inflate the same child layout into this RelativeLayout and cache its three
 * children. After that, startLoading and stopLoading toggle the refresh area and the spinner as a
 * pair, and callers fill the picture through getVerifyCodePic.
 */
package com.yuntongxun.plugin.login.baseview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.yuntongxun.plugin.login.R;

import app.core.Logger6;

/**
 * @desc : 验证码View
 */
public class VerifyCodeView extends RelativeLayout {

    private static final String TAG = "VerifyCodeView";

    private OnVerifyCodeClickListener mOnClickListener;
    private View mRefreshVerifyCodeLayout;
    private ImageView mVerifyCodePic;
    private ProgressBar mVerifyProgress;
    
    public VerifyCodeView(Context context) {
        super(context);
        initViews(context);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }
    
    /**
     * Blocks repeat refresh taps while loading by disabling the refresh area, dimming it to half
     * opacity and showing the spinner; stopLoading undoes all three.
     */
    public final void startLoading() {
        mRefreshVerifyCodeLayout.setEnabled(false);
        mRefreshVerifyCodeLayout.setAlpha(0.5f);
        mVerifyProgress.setVisibility(VISIBLE);
    }

    public final void stopLoading() {
        mRefreshVerifyCodeLayout.setEnabled(true);
        mRefreshVerifyCodeLayout.setAlpha(1);
        // INVISIBLE rather than GONE keeps the spinner's space, so the layout does not shift
        // between the two states.
        mVerifyProgress.setVisibility(INVISIBLE);
    }
    
    
    public ImageView getVerifyCodePic() {
        return mVerifyCodePic;
    }
    
    public final void initViews(Context context) {
        // With attachToRoot true the children are added to this view, so the findViewById calls
        // below can only find them after this line.
        LayoutInflater.from(context).inflate(R.layout.child_refresh_verify, this, true);
        mRefreshVerifyCodeLayout = findViewById(R.id.refreshVerifyCode);
        mVerifyCodePic = findViewById(R.id.verifyCodePic);
        mVerifyProgress = findViewById(R.id.verifyProgress);
        Logger6.logVerboseTagged(TAG, mRefreshVerifyCodeLayout  + " " + mVerifyCodePic + " " + mVerifyProgress);
    }
    
    public interface OnVerifyCodeClickListener {

    }

}
