/*
 * Serves the pages of the new-feature guide to a Gallery inside WhatsNewActivity, one inflated
 * layout per entry of mWizzard. Each position reports its own view type, so a recycled convertView
 * always already holds the layout for that position and is returned as is. When a page has a start
 * button, its click handler may send a local action for new users, disables the button, and then
 * finishes the activity after a delay. The constructor also looks up the activity's root view, so
 * the activity must have its content view set before the adapter is built.
 */
package app.core;

import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.Gallery;

import com.yuntongxun.plugin.login.R;
import com.yuntongxun.plugin.login.pcenter.WhatsNewActivity;

/**
 * 新功能引导图适配器
 */
public final class WhatsNewGalleryAdapter extends BaseAdapter {

    private static final String TAG = WhatsNewGalleryAdapter.class.getSimpleName();

    private WhatsNewActivity mContext;

    private int[] mWizzard = {
            R.layout.whats_news_gallery_one, R.layout.whats_news_gallery_two,
            R.layout.whats_news_gallery_three
    };

    /**
     * Writes into the activity's mRootView field as a side effect; findViewById returns null if
     * main_layout is not yet in the activity's content view.
     */
    public WhatsNewGalleryAdapter(WhatsNewActivity context) {
        this.mContext = context;
        mContext.mRootView = mContext.findViewById(R.id.main_layout);
    }


    @Override
    public final int getCount() {
        return mWizzard.length;
    }

    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * Together with getViewTypeCount returning mWizzard.length, every page is its own view type,
     * so the Gallery only hands back a convertView built from the same layout.
     */
    @Override
    public final int getItemViewType(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        Logger6.logVerboseTagged(TAG, " position " + position + ", convertView:" + convertView);
        // Only a fresh view needs inflating and wiring; a recycled one already carries its layout
        // and click listener from its first inflation.
        if (null == convertView) {
            final View rootView = View.inflate(mContext, mWizzard[position], null);
            // Both -1 values mean match parent, so each page fills the Gallery.
            rootView.setLayoutParams(new Gallery.LayoutParams(Gallery.LayoutParams.MATCH_PARENT, Gallery.LayoutParams.MATCH_PARENT));
            // Only layouts that contain whats_new_start_btn get a handler; the other pages are
            // shown without one.
            final Button enterButton = (Button) rootView.findViewById(R.id.whats_new_start_btn);
            if (enterButton != null) {
                enterButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The local action is sent only when the activity flags a new user, and it
                        // is sent before the button is disabled.
                        if (mContext.mNewUser) {
                            AppContextHolder.sendLocalActionByName("com.egfbank.imhengxin_action_firstuser");
                        }
                        // 防止快速点击
                        enterButton.setClickable(false);
                        // Clears the keep-lock-while-screen-on window flag before the activity
                        // closes.
                        mContext.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
                        final Animation toAlphaAnim = AnimationUtils.loadAnimation(mContext, R.anim.whats_new_fade);
                        final Animation fadeAnim = AnimationUtils.loadAnimation(mContext,
                                com.yuntongxun.plugin.common.R.anim.faded_out);
                        // The fade listener gets this adapter and the page view so the page can be
                        // handled once the fade-out animation ends.
                        fadeAnim.setAnimationListener(new HideAnimationListener(WhatsNewGalleryAdapter.this,rootView));
                        // A returning user sees the fade start after 200 ms, with finish called in
                        // the same runnable. A new user gets no fade and the activity finishes
                        // after 800 ms.
                        if (!mContext.mNewUser) {
                            rootView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    rootView.startAnimation(fadeAnim);
                                    mContext.finish();
                                }
                            }, 200);
                        } else {
                            rootView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mContext.finish();
                                }
                            }, 800);
                        }
                    }
                });
            }
            return rootView;
        } else {
            // Because view types match positions, the recycled view is already the right page and
            // needs no rebinding.
            return convertView;
        }
    }

    @Override
    public final int getViewTypeCount() {
        return mWizzard.length;
    }
}
