/*
 * Builds an alert dialog whose views are all inflated once in the constructor and then shown,
 * hidden or filled by applyParams. Callers fill an AlertParams through Builder, and create() makes
 * a new dialog and runs applyParams. applyParams walks the params in a fixed order: title, sub and
 * custom views, checkboxes, message and summaries, then the avatar or member grid in the shared
 * ViewStub, media bitmap, source, edit fields, buttons, listeners and cancel flags. Later steps
 * can hide or override what earlier ones showed. Image loading is left to a caller-supplied
 * OnLoadListener, and text can be rewritten through OnBindTextListener before it is bound.
 */
package com.yuntongxun.plugin.common.common.dialog;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Looper;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.yuntongxun.ecsdk.platformtools.ECHandlerHelper;
import com.yuntongxun.plugin.common.R;

import app.core.BackwardSupportUtil;
import app.core.ButtonClickListener;
import app.core.CompositeHelper;
import app.core.DimenUtil2;
import app.core.InputCharFilter;
import app.core.Logger6;
import app.core.NoOpDialogClickListener;
import app.core.StringUtils2;

import java.io.File;
import java.util.List;

/**
 * Every view field points into the one mContentView tree built in the constructor. The exceptions
 * are mPositive and mNegative, which applyParams repoints at a separate footer when navigator is
 * set.
 */
public final class RXAlertDialog extends Dialog {
    /**
     * Holds the last custom view that applyParams placed into mCustomViewGroup.
     */
    private View mCustomView;
    private final TextView mMessageTitle;
    private final TextView mMessageContentView;
    private final TextView mMessageContentSecondView;
    private final TextView mSource;
    /**
     * Public so callers can read the typed text from a button listener. It stays hidden until a
     * hint or initial text is applied.
     */
    public EditText mEditText;
    public EditText mSubEditText;
    private final ImageView mCdbImageView;
    private final Display display;
    private final View mTitleLayout;
    /**
     * Shared stub for either the avatar/name layout or the member grid. A ViewStub can be inflated
     * only once, so when both are requested the second inflate in applyParams fails and lands in
     * its catch.
     */
    private final ViewStub mViewStub;
    private final ViewGroup mCustomViewGroup;
    private final LinearLayout mAlertView;
    private final ViewGroup mBottomViewGroup;
    private final View mRXBottomContainer;
    private final LinearLayout mSubLayout;
    private final LinearLayout mAlertParent;
    private final View mContentView;
    public Context mContext;
    private final LinearLayout mMessageLayout;
    private final CheckBox mainBox;
    private final CheckBox subBox;
    private final TextView mTitle;
    /**
     * The fades come in pairs so that only mAlphaIn and mAlphaOut ever carry the toggle listeners.
     * Their twins run on the message area without triggering those listeners.
     */
    private final Animation mAlphaIn;
    private final Animation mAlphaOut;
    private final Animation _mAlphaIn;
    private final Animation _mAlphaOut;
    /**
     * Package-visible. When set, title, message and summary texts pass through it before binding.
     * applyParams assigns the params listener only near its end, so that listener affects setTitle
     * and setMessage calls made afterwards, not the texts applyParams binds earlier.
     */
    OnBindTextListener mOnBindTextListener;
    /**
     * Last view given to setSubView. While it is non-null, the drawable and icon steps in
     * applyParams leave mCdbImageView hidden.
     */
    private View mSubView;
    private Button mPositive;
    private Button mNegative;
    private boolean mCancelable;
    /**
     * Nine avatar slots for the member grid, indexed by list position. applyParams fills at most
     * this many.
     */
    private final int[] mMemberIds = {R.id.ytx_img_one, R.id.ytx_img_two, R.id.ytx_img_three, R.id.ytx_img_four,
            R.id.ytx_img_five, R.id.ytx_img_six, R.id.ytx_img_seven, R.id.ytx_img_eight, R.id.ytx_img_nine};
    /**
     * Becomes true once applyParams shows a source line. setContentVisibility then toggles mSource
     * only when it actually carries text.
     */
    private boolean mSourceSet = false;
    /**
     * Inflates the whole layout up front so applyParams and the setters can configure views before
     * show. The content view is attached later, in onCreate.
     */
    public RXAlertDialog(Context context) {
        super(context, R.style.ccpalertdialog);
        mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        mContentView = View.inflate(context, R.layout.ytx_alert_confirm, null);
        mPositive = (Button) mContentView.findViewById(R.id.ytx_positive_btn);
        mNegative = (Button) mContentView.findViewById(R.id.ytx_negative_btn);
        mTitle = (TextView) mContentView.findViewById(R.id.ytx_alert_title);
        mMessageTitle = (TextView) mContentView.findViewById(R.id.ytx_alert_msg_title);
        mMessageContentView = (TextView) mContentView.findViewById(R.id.ytx_alert_msg_content);
        mMessageContentSecondView = (TextView) mContentView.findViewById(R.id.ytx_alert_msg_content_two);
        mSource = (TextView) mContentView.findViewById(R.id.ytx_dialog_source);
        mEditText = (EditText) mContentView.findViewById(R.id.ytx_dialog_et);
        mSubEditText = (EditText) mContentView.findViewById(R.id.ytx_dialog_sub_et);
        // Only the second edit field filters its input through InputCharFilter.
        mSubEditText.setFilters(new InputFilter[]{new InputCharFilter()});
        mCdbImageView = (ImageView) mContentView.findViewById(R.id.ytx_dialog_cdn_img);
        mTitleLayout = mContentView.findViewById(R.id.ytx_alert_title_area);
        mViewStub = (ViewStub) mContentView.findViewById(R.id.ytx_dialog_vs);
        mMessageLayout = (LinearLayout) mContentView.findViewById(R.id.ytx_alert_msg_area);
        mBottomViewGroup = (ViewGroup) mContentView.findViewById(R.id.ytx_alert_bottom_ll);
        mRXBottomContainer = mContentView.findViewById(R.id.ytx_btn_ll);
        mSubLayout = (LinearLayout) mContentView.findViewById(R.id.ytx_sub_layout);
        mCustomViewGroup = (ViewGroup) mContentView.findViewById(R.id.ytx_alert_custom_fl);
        // This is only the starting value. applyParams always calls setCancelable, which resets
        // touch-outside cancel to params.cancelable.
        setCanceledOnTouchOutside(true);
        mAlertView = (LinearLayout) mContentView.findViewById(R.id.ytx_alert_content_view);
        mAlertParent = (LinearLayout) mContentView.findViewById(R.id.ytx_alert_parent);
        mainBox = (CheckBox) mContentView.findViewById(R.id.main_checkbox);
        subBox = (CheckBox) mContentView.findViewById(R.id.sub_checkbox);
        mAlphaIn = AnimationUtils.loadAnimation(getContext(), R.anim.ytx_alpha_in);
        _mAlphaIn = AnimationUtils.loadAnimation(getContext(), R.anim.ytx_alpha_in);
        mAlphaOut = AnimationUtils.loadAnimation(getContext(), R.anim.ytx_alpha_out);
        _mAlphaOut = AnimationUtils.loadAnimation(getContext(), R.anim.ytx_alpha_out);
    }

    /**
     * Resource titles skip mOnBindTextListener. The title is capped at two lines unless
     * applyParams later overrides the cap.
     */
    @Override
    public final void setTitle(int titleId) {
        mTitleLayout.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        mTitle.setMaxLines(2);
        mTitle.setText(titleId);
    }

    /**
     * With a bind listener set, the title is rewritten at the title view's text size, and a null
     * title throws at toString.
     */
    @Override
    public final void setTitle(CharSequence title) {
        mTitleLayout.setVisibility(View.VISIBLE);
        mTitle.setVisibility(View.VISIBLE);
        if (null != mOnBindTextListener) {
            title = mOnBindTextListener.onBindText(title.toString(), mTitle.getTextSize());
        }
        mTitle.setMaxLines(2);
        mTitle.setText(title);
    }

    /**
     * Binds msg into mMessageTitle and shows the message area. When a bind listener is set, msg is
     * rewritten first, and a null msg throws at toString.
     */
    public final void setMessage(CharSequence msg) {
        mMessageLayout.setVisibility(View.VISIBLE);
        mMessageTitle.setVisibility(View.VISIBLE);
        if (null != mOnBindTextListener) {
            msg = mOnBindTextListener.onBindText(msg.toString(), mMessageTitle.getTextSize());
        }
        mMessageTitle.setText(msg);
    }

    /**
     * Wraps listener in ButtonClickListener together with this dialog. The call does nothing when
     * mNegative is null, as it would be if the current footer lacks that id.
     */
    public final void setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        if (mNegative != null) {
            mNegative.setVisibility(View.VISIBLE);
            mNegative.setText(text);
            mNegative.setOnClickListener(new ButtonClickListener(this, listener));
        }
    }

    /**
     * The click handler reports BUTTON_POSITIVE to the listener and then dismisses only when
     * mOkDismiss is true. With mOkDismiss false, closing the dialog is left to the listener.
     */
    public final void setPositiveButton(CharSequence text, final DialogInterface.OnClickListener onPositiveListener
            , final boolean mOkDismiss) {
        if (mPositive != null) {
            mPositive.setVisibility(View.VISIBLE);
            mPositive.setText(text);
            mPositive.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (onPositiveListener != null) {
                        onPositiveListener.onClick(RXAlertDialog.this, DialogInterface.BUTTON_POSITIVE);
                    }
                    if (mOkDismiss) {
                        dismiss();
                    }
                }
            });
        }
    }

    /**
     * Reads the live checked state, so call it from a button listener to get the user's choice. It
     * returns false when the box is absent.
     */
    public final boolean isMainBoxChecked() {
        return null != mainBox && mainBox.isChecked();
    }

    public final boolean isSubBoxChecked() {
        return null != subBox && subBox.isChecked();
    }

    /**
     * Fields left at their zero, -1, null or empty defaults are skipped, which leaves the inflated
     * layout as it was. Later blocks read state left by earlier ones, such as mSubView or the
     * message area's visibility, so reordering blocks changes the result.
     */
    public final void applyParams(final AlertParams params) {

        if (params.title != null && params.title.length() > 0) {
            setTitle(params.title);
        }

        // Zero means unset, so a fully transparent title colour cannot be requested here.
        if (params.mTitleColor != 0) {
            mTitle.setTextColor(ColorStateList.valueOf(params.mTitleColor));
        }

        // Runs after setTitle's two-line cap, so a caller value replaces it.
        if (params.mTitleMaxLines != 0) {
            mTitle.setMaxLines(params.mTitleMaxLines);
        }

        if (params.mMsgTitleMaxLines != 0) {
            mMessageTitle.setMaxLines(params.mMsgTitleMaxLines);
        }


        // Runs before the drawable and icon steps, so a caller sub view keeps mCdbImageView
        // hidden.
        if (params.subView != null) {
            setSubView(LinearLayout.LayoutParams.MATCH_PARENT, params.subView);
        }

        // With isHasPadding off, the message area loses its margins, the content loses its
        // padding, and the parent switches to another background drawable.
        if (!params.isHasPadding) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                    .MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(0, 0, 0, 0);
            mMessageLayout.setLayoutParams(layoutParams);
            mAlertView.setPadding(0, 0, 0, 0);
            mAlertParent.setBackgroundResource(R.drawable.dialog_appupdate_backgroud);
        }

        // A custom view replaces the message, source and edit fields and is added hidden. With
        // padding false it is shown at once on its own, with title and buttons hidden. With
        // padding true it stays hidden until the showDetail toggle reveals it. Later steps that
        // show the message area can still bring that area back.
        if (params.customView != null) {
            mCustomView = params.customView;
            mMessageLayout.setVisibility(View.GONE);
            mSource.setVisibility(View.GONE);
            mEditText.setVisibility(View.GONE);
            mSubEditText.setVisibility(View.GONE);
            mCustomViewGroup.removeAllViews();
            mCustomViewGroup.addView(mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            mCustomViewGroup.setVisibility(View.GONE);
            if (!params.padding) {
                mTitleLayout.setVisibility(View.GONE);
                mBottomViewGroup.setVisibility(View.GONE);
                mCustomViewGroup.setVisibility(View.VISIBLE);
            }
        }

        // The box title replaces the layout text only when non-empty.
        if (params.isShowMainBox) {
            mainBox.setVisibility(View.VISIBLE);
            if (!StringUtils2.isEmpty(params.mainBoxTitle)) {
                mainBox.setText(params.mainBoxTitle);
            }
        }

        // Independent of isShowMainBox, so the button drawable and checked state apply even while
        // the box stays hidden.
        if (params.isSetMainBoxButton) {
            mainBox.setButtonDrawable(params.mainBoxButton);
            mainBox.setChecked(params.isCheckMainBoxButton);
        }

        if (params.isShowSubBox) {
            subBox.setVisibility(View.VISIBLE);
            if (!StringUtils2.isEmpty(params.subBoxTitle)) {
                subBox.setText(params.subBoxTitle);
            }
        }

        if (params.mDrawable != null && null == mSubView) {
            mMessageLayout.setVisibility(View.VISIBLE);
            mCdbImageView.setVisibility(View.VISIBLE);
            mCdbImageView.setBackgroundDrawable(params.mDrawable);
        }

        if (null != params.message && params.message.length() > 0) {
            setMessage(params.message);
        }

        // Pads the message area by 8dp, converted to pixels, on every side and gives it its own
        // background.
        if (params.mReferenceStyle) {
            int p = BackwardSupportUtil.dipToPx(8, mContext);
            mMessageLayout.setVisibility(View.VISIBLE);
            mMessageLayout.setPadding(p, p, p, p);
            mMessageLayout.setBackgroundResource(R.drawable.ytx_reference_style_bg);
        }

        if (params.mCdnUrl != null) {
            int w = BackwardSupportUtil.dipToPx(120, mContext);
            mMessageLayout.setVisibility(View.VISIBLE);
            mCdbImageView.setVisibility(View.VISIBLE);
        }

        // Plain layout, used only when neither icon side is set: summary and subSummary fill the
        // two content lines of the message area.
        if (!params.iconLeft && !params.iconRight) {
            if (null != params.message && params.message.length() > 0) {
                setMessage(params.message);
            }

            if (null != params.summary && params.summary.length() > 0) {
                mMessageLayout.setVisibility(View.VISIBLE);
                mMessageContentView.setVisibility(View.VISIBLE);
                // The summary line is capped at two lines and, unlike subSummary, is bound without
                // the bind listener.
                mMessageContentView.setMaxLines(2);
                mMessageContentView.setText(params.summary);
            }

            if (null != params.subSummary && params.subSummary.length() > 0) {
                CharSequence secondDesc = params.subSummary;
                if (null != secondDesc) {
                    mMessageLayout.setVisibility(View.VISIBLE);
                    mMessageContentSecondView.setVisibility(View.VISIBLE);
                    if (null != mOnBindTextListener) {
                        secondDesc = mOnBindTextListener.onBindText(secondDesc.toString(), mMessageContentSecondView
                                .getTextSize());
                    }
                    mMessageContentSecondView.setText(secondDesc);
                }
            }

            // The bitmap icon shows only while no sub view has been set.
            if (null != params.icon && mSubView == null) {
                mMessageLayout.setVisibility(View.VISIBLE);
                mCdbImageView.setVisibility(View.VISIBLE);
                mCdbImageView.setImageBitmap(params.icon);
            }
        }

        // Icon layouts: when both flags are set, iconLeft wins. The chosen layout gets the icon,
        // summary and subSummary and then becomes the sub view, replacing any earlier one. Only
        // null is checked here, so an empty summary still shows its line.
        if (params.iconLeft || params.iconRight) {
            View contentView = null;
            if (params.iconLeft) {
                contentView = LayoutInflater.from(mContext).inflate(R.layout.ytx_dialog_content_v1, null);
            } else if (params.iconRight) {
                contentView = LayoutInflater.from(mContext).inflate(R.layout.ytx_dialog_content_v2, null);
            }

            if (null != contentView) {
                if (null != params.icon) {
                    ImageView imgView = (ImageView) contentView.findViewById(R.id.ytx_imageView);
                    imgView.setVisibility(View.VISIBLE);
                    imgView.setImageBitmap(params.icon);
                }

                if (null != params.summary) {
                    TextView txt = (TextView) contentView.findViewById(R.id.ytx_msg_title);
                    txt.setVisibility(View.VISIBLE);
                    CharSequence charSequence = params.summary;
                    if (null != mOnBindTextListener) {
                        charSequence = mOnBindTextListener.onBindText(charSequence, txt.getTextSize());
                    }
                    txt.setText(charSequence);
                }

                if (null != params.subSummary) {
                    TextView txt = (TextView) contentView.findViewById(R.id.ytx_msg_content);
                    txt.setVisibility(View.VISIBLE);
                    CharSequence subS = params.subSummary;
                    if (null != mOnBindTextListener) {
                        subS = mOnBindTextListener.onBindText(subS, txt.getTextSize());
                    }
                    txt.setText(subS);
                }
                setSubView(LinearLayout.LayoutParams.MATCH_PARENT, contentView);
            }
        }
        // Inflates the avatar/name row into the shared stub. If the stub was already inflated,
        // inflate throws and the catch only makes the stub visible. relativeLayout then stays
        // null, so nothing below is filled.
        if (params.photoUrl != null || params.userName != null) {
            LinearLayout relativeLayout = null;
            mViewStub.setLayoutResource(R.layout.ytx_dialog_chatroom);
            try {
                relativeLayout = (LinearLayout) mViewStub.inflate();
            } catch (Exception e) {
                mViewStub.setVisibility(View.VISIBLE);
            }
            if (null != relativeLayout) {
                if (params.photoUrl != null) {
                    ImageView img = (ImageView) relativeLayout.findViewById(R.id.ytx_avatar);
                    img.setVisibility(View.VISIBLE);
                    // The dialog only reveals the avatar slot. A picture appears only if
                    // mLoadListener loads photoUrl into it.
                    if (params.mLoadListener != null) {
                        params.mLoadListener.onLoad(params.photoUrl, img);
                    }
                }

                if (params.userName != null) {
                    TextView img = (TextView) relativeLayout.findViewById(R.id.ytx_nickname);
                    img.setVisibility(View.VISIBLE);
                    CharSequence u = params.userName;
                    if (null != mOnBindTextListener) {
                        u = mOnBindTextListener.onBindText(u, img.getTextSize());
                    }
                    img.setText(u);
                } else if (params.photoUrl != null) {
                    TextView img = (TextView) relativeLayout.findViewById(R.id.ytx_nickname);
                    img.setVisibility(View.VISIBLE);
                    img.setText(params.photoUrl);
                }

                // An image file takes the place of the message area and is loaded by Glide from
                // its absolute path.
                if (params.mImagmeFile != null) {
                    ImageView imageView = (ImageView) relativeLayout.findViewById(R.id.imageView);
                    imageView.setVisibility(View.VISIBLE);
                    mMessageLayout.setVisibility(View.GONE);
                    Glide.with(getContext()).load(params.mImagmeFile.getAbsoluteFile()).into(imageView);
                }

                // A video time shows the duration overlay and hides the message area. setVideo
                // stores the file in the same field, so it loads through the image step above.
                if (params.videoTime != null) {
                    View videoLayout = relativeLayout.findViewById(R.id.video_layout);
                    TextView timeTv = (TextView) relativeLayout.findViewById(R.id.video_duration);
                    videoLayout.setVisibility(View.VISIBLE);
                    mMessageLayout.setVisibility(View.GONE);
                    timeTv.setText(params.videoTime);
                }

                // Clicking the avatar row switches between the message content and the custom
                // view. The arrow's selected state records which one is showing: selected means
                // the custom view is expanded.
                if (params.showDetail) {
                    final ImageView imageView = (ImageView) relativeLayout.findViewById(R.id.ytx_detail_down);
                    imageView.setVisibility(View.VISIBLE);
                    // Starts collapsed, with the message content showing.
                    setContentVisibility(View.VISIBLE);
                    relativeLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null != params.mOnExtendUnfoldListener) {
                                params.mOnExtendUnfoldListener.onExtendUnfold();
                            }
                            // Collapse: fade the custom group out while the message area fades in,
                            // hide the group when the fade ends, and rotate the arrow from 180
                            // back to 0 degrees over 200 ms.
                            if (imageView.isSelected()) {
                                mCustomViewGroup.startAnimation(mAlphaOut);
                                // The listener is replaced on every click, so only the latest one
                                // reacts when the fade ends.
                                mAlphaOut.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                        mMessageLayout.startAnimation(_mAlphaIn);
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        mCustomViewGroup.setVisibility(View.GONE);
                                        setContentVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });

                                ObjectAnimator.ofFloat(imageView, "rotation", 180, 0).setDuration(200).start();
                                imageView.setSelected(false);
                            } else {
                                mCustomViewGroup.setVisibility(View.VISIBLE);
                                mCustomViewGroup.startAnimation(mAlphaIn);
                                mAlphaIn.setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation animation) {
                                        mMessageLayout.startAnimation(_mAlphaOut);
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation animation) {
                                        mCustomViewGroup.setVisibility(View.VISIBLE);
                                        setContentVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation animation) {

                                    }
                                });
                                ObjectAnimator.ofFloat(imageView, "rotation", 0, 180).setDuration(200).start();
                                imageView.setSelected(true);
                            }
                        }
                    });
                }

            }
        }

        // Attaches only if the message area is visible at this point. The same check repeats after
        // the media step, which can make the area visible.
        if (params.mSubViewClickListener != null) {
            if (null != mMessageLayout && mMessageLayout.getVisibility() == View.VISIBLE) {
                mMessageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != params.mSubViewClickListener) {
                            params.mSubViewClickListener.onSubViewClick();
                        }

                    }
                });
            }
        }

        // Uses the same stub as the avatar row, so when both are set this inflate throws and the
        // grid is skipped.
        if (params.mList != null) {
            OnLoadListener load = params.mLoadListener;
            mViewStub.setLayoutResource(R.layout.ytx_dialog_members_list);
            LinearLayout relativeLayout = null;
            try {
                relativeLayout = (LinearLayout) mViewStub.inflate();
            } catch (Exception e) {
                mViewStub.setVisibility(View.VISIBLE);
            }
            if (null != relativeLayout) {
                // Stops at index 8, the last of the nine slots. For example, 12 addresses fill
                // slots 0 to 8 and the rest are dropped. A null entry at index 3 leaves that slot
                // hidden.
                for (int i = 0; i < params.mList.size() && i <= 8; i++) {
                    String url = params.mList.get(i);
                    if (url == null) {
                        continue;
                    }
                    // A slot missing from the inflated layout is skipped rather than failing.
                    ImageView img = (ImageView) relativeLayout.findViewById(mMemberIds[i]);
                    if (img == null) {
                        continue;
                    }
                    img.setVisibility(View.VISIBLE);
                    if (load != null) {
                        load.onLoad(url, img);
                    }
                }
            }
        }

        // A recycled bitmap is skipped because it can no longer be drawn. Otherwise the bitmap
        // goes into a media layout that becomes the sub view at wrap-content size.
        if (null != params.mBitmap && !params.mBitmap.isRecycled() && null != params.mBitmap) {
            mMessageLayout.setVisibility(View.VISIBLE);
            mMessageLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            mMessageLayout.setPadding(0, 0, 0, 0);
            View view = View.inflate(mContext, R.layout.ytx_dialog_media_layout, null);
            Bitmap tmp = params.mBitmap;
            ImageView img = (ImageView) view.findViewById(R.id.ytx_media_img);
            if (AlertParams.isDoScaleImage(params)) {
                int w = tmp.getWidth();
                int h = tmp.getHeight();
                // ratio is the source height over its width. width and height start at the two
                // dimen sizes and are then reshaped by ratio.
                float ratio = h / (float) w;
                int width = DimenUtil2.getPixelSize(R.dimen.YuntxDialogMediaWidth, mContext);
                int height = DimenUtil2.getPixelSize(R.dimen.YuntxDialogMediaHeight, mContext);

                // Example, with the width dimen at 200 px and the height dimen at 300 px. Ratio
                // 0.4 sets height to 500, giving a 500 wide by 200 tall result. Ratio 0.75 sets
                // width to 225, giving 300 wide by 225 tall. Ratio 1.5 sets width to 200 and then
                // swaps, giving 200 wide by 300 tall. Ratio 3 swaps directly, also giving 200 wide
                // by 300 tall.
                if (ratio > 0 && ratio < 0.5) {
                    height = (int) (width / ratio);
                } else if (ratio >= 0.5 && ratio < 1) {
                    width = (int) (height * ratio);
                } else if (ratio >= 1 && ratio < 2) {
                    width = (int) (height / ratio);
                    int tmpWidth = width;
                    width = height;
                    height = tmpWidth;
                } else if (ratio >= 2) {
                    int tmpWidth = width;
                    width = height;
                    height = tmpWidth;
                } else {
                    width = 0;
                    height = 0;
                }

                if (width > 0 && height > 0) {
                    // "height" is used as the target width and "width" as the target height
                    Bitmap newB = Bitmap.createScaledBitmap(tmp, height, width, true);
                    // The layout params use the same swapped order, so the view matches the scaled
                    // bitmap.
                    img.setLayoutParams(new FrameLayout.LayoutParams(height, width));
                    tmp = newB;
                }
            }

            img.setImageBitmap(tmp);
            ImageView img1 = (ImageView) view.findViewById(R.id.ytx_media_icon);
            // type 0 hides the overlay icon and type 2 shows the camera drawable. Other non-zero
            // types show the icon view without that drawable.
            if (params.type == 0) {
                img1.setVisibility(View.GONE);
            } else {
                img1.setVisibility(View.VISIBLE);
                if (params.type == 1) {
                    img1.setImageResource(0);
                } else if (params.type == 2) {
                    img1.setImageResource(R.drawable.ytx_camera_white);
                }
            }
            setSubView(LinearLayout.LayoutParams.WRAP_CONTENT, view);
        }

        // Repeats the click wiring now that the media step may have shown the message area. With a
        // live bitmap, the sub layout holding the media also becomes clickable.
        if (params.mSubViewClickListener != null) {
            if (null != mMessageLayout && mMessageLayout.getVisibility() == View.VISIBLE) {
                mMessageLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != params.mSubViewClickListener) {
                            params.mSubViewClickListener.onSubViewClick();
                        }

                    }
                });
            }
            if (null != params.mBitmap && !params.mBitmap.isRecycled() && null != mSubLayout) {
                mSubLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != params.mSubViewClickListener) {
                            params.mSubViewClickListener.onSubViewClick();
                        }

                    }
                });
            }
        }

        // Marks the source as set so setContentVisibility may toggle it later. Its gravity comes
        // from params, which defaults to LEFT.
        if (null != params.source && params.source.length() > 0) {
            if (params.source != null) {
                mSource.setVisibility(View.VISIBLE);
                mSource.setText(params.source);
            }
            mSourceSet = true;

            if (null != mSource) {
                mSource.setGravity(params.mSourceGravity);
            }
        }

        if (null != params.hint && params.hint.length() > 0) {
            mEditText.setVisibility(View.VISIBLE);
            mEditText.setHint(params.hint);
        }

        if (null != params.subHint && params.subHint.length() > 0) {
            mSubEditText.setVisibility(View.VISIBLE);
            mSubEditText.setHint(params.subHint);
        }

        // -1 keeps the layout's own input type.
        if (params.editInputType != -1) {
            mEditText.setInputType(params.editInputType);
        }

        // Prefilled text also shows the field, places the cursor after the last character and
        // requests focus.
        if (!TextUtils.isEmpty(params.text)) {
            mEditText.setVisibility(View.VISIBLE);
            mEditText.setText(params.text);
            mEditText.setSelection(params.text.toString().length());
            mEditText.requestFocus();
        }

        if (!TextUtils.isEmpty(params.subText)) {
            mSubEditText.setVisibility(View.VISIBLE);
            mSubEditText.setText(params.subText);
        }

        if (null != params.positive && params.positive.length() > 0) {
            setPositiveButton(params.positive, params.onPositiveListener, params.okDismiss);
            // -1 means keep the default colour. Because opaque white is also -1 as an int, that
            // colour cannot be chosen here.
            if (params.mColor != -1) {
                mPositive.setTextColor(params.mColor);
            }
        }

        if (null != params.negative && params.negative.length() > 0) {
            setNegativeButton(params.negative, params.onNegativeListener);
        }

        if (params.onCancelListener != null) {
            setOnCancelListener(params.onCancelListener);
        }

        if (null != params.onDismissListener) {
            setOnDismissListener(params.onDismissListener);
        }

        if (params.onBindTextListener != null) {
            mOnBindTextListener = params.onBindTextListener;
        }

        // setCancelable also sets touch-outside cancel. For a non-cancelable dialog,
        // super.setCancelable then turns back-key cancel on again if onCancelBackKey is true,
        // while outside touches stay disabled.
        setCancelable(params.cancelable);
        mCancelable = params.cancelable;
        if (!params.cancelable) {
            super.setCancelable(params.onCancelBackKey);
        }

		// Swaps the horizontal buttons for a vertical footer. The button fields are repointed at
		// the footer's buttons and configured again. The original row is hidden, and the bottom
		// group is emptied and given the footer. Later setPositiveButton and setNegativeButton
		// calls therefore target the footer.
		if (params.navigator) {
			View bt = LayoutInflater.from(mContext)
					.inflate(R.layout.ytx_dialog_footer_vertical, null);
			mNegative = (Button) bt.findViewById(R.id.ytx_negative_btn);
			mPositive = (Button) bt.findViewById(R.id.ytx_positive_btn);
			if (null != params.positive && params.positive.length() > 0) {
				setPositiveButton(params.positive, params.onPositiveListener, params.okDismiss);
				if (params.mColor != -1) {
					mPositive.setTextColor(params.mColor);
				}
			}

			if (null != params.negative && params.negative.length() > 0) {
				setNegativeButton(params.negative, params.onNegativeListener);
			}
			ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT);
			mRXBottomContainer.setVisibility(View.GONE);
			mBottomViewGroup.removeAllViews();
			mBottomViewGroup.addView(bt, layoutParams);
		}
		// Runs last, so showButton false hides the buttons even after a footer is added. When
		// true, it reshows the group that a padding-free custom view hid.
		mBottomViewGroup.setVisibility(params.showButton ? View.VISIBLE : View.GONE);
    }

    /**
     * Dismisses on the main thread; calls from other threads are posted to it.
     */
    @Override
    public final void dismiss() {
        // Looper.myLooper is null on a thread without a looper, which also differs from the main
        // looper, so such calls are posted too. The posted run re-enters this method on the main
        // thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            ECHandlerHelper.postRunnOnUI(new Runnable() {

                @Override
                public void run() {
                    RXAlertDialog.this.dismiss();
                }
            });
            Logger6.logDebugTagged(TAG, "RXAlert dismiss");
            return;
        }
        // Any exception from super.dismiss is logged and does not propagate to the caller.
        try {
            super.dismiss();
        } catch (Exception e) {
            CompositeHelper.logError(e, new StringBuilder("dismiss exception, e = "), "MicroMsg.MMAlertDialog");
        }
    }

    /**
     * Replaces any earlier sub view in mSubLayout, centres it, and uses the given size for both
     * width and height. A null view only clears mSubView and leaves the layout untouched.
     */
    public final void setSubView(int wrapContent, View subView) {
        mSubView = subView;
        if (mSubView != null) {
            mMessageLayout.setVisibility(View.VISIBLE);
            mSubLayout.setVisibility(View.VISIBLE);
            mSubLayout.removeAllViews();
            mSubLayout.setGravity(Gravity.CENTER_HORIZONTAL);
            mSubLayout.addView(mSubView, new LinearLayout.LayoutParams(wrapContent,
                    wrapContent));
        }
    }

    /**
     * The detail toggle uses this to swap the message content with the custom view. mSource
     * follows only if a source was set.
     */
    public final void setContentVisibility(int visibility) {
        if (null != mMessageLayout) {
            mMessageLayout.setVisibility(visibility);
        }
        if (null != mSubLayout) {
            mSubLayout.setVisibility(visibility);
        }

        if (null != mSource && mSourceSet) {
            mSource.setVisibility(visibility);
        }
    }

    /**
     * The content view is attached here rather than in the constructor. The views were already
     * configured, so they appear as set up when show first runs.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(mContentView);
    }

    /**
     * Keeps touch-outside cancel in step with the cancelable flag. super.setCancelable is the way
     * to change only the back key.
     */
    @Override
    public final void setCancelable(boolean flag) {
        super.setCancelable(flag);
        mCancelable = flag;
        setCanceledOnTouchOutside(flag);
    }

    /**
     * Exceptions from super.show are logged rather than thrown, and the dialog then does not
     * appear.
     */
    @Override
    public final void show() {
        try {
            super.show();
        } catch (Exception e) {
            CompositeHelper.logError(e, new StringBuilder("Exception "), TAG);
        }
    }

    private static final String TAG = "RongXin.RXAlertDialog";

    /**
     * Called on every click of the avatar row when showDetail is on, before the toggle runs, for
     * both expanding and collapsing.
     */
    public interface OnExtendUnfoldListener {
        void onExtendUnfold();
    }

    /**
     * Called when the visible message area is clicked, or, when a media bitmap is set, the sub
     * layout.
     */
    public interface OnSubViewClickListener {
        void onSubViewClick();
    }

    /**
     * Receives each image address from applyParams together with the ImageView to fill. The dialog
     * itself loads nothing.
     */
    public interface OnLoadListener {
        void onLoad(String phoneNum, ImageView mImageView);
    }

    /**
     * Returns the text to display in place of text. textSize is the target view's text size in
     * pixels.
     */
    public interface OnBindTextListener {
        CharSequence onBindText(CharSequence text, float textSize);
    }

    /**
     * Collects settings in mAlertParams, which is public so fields without a setter can be filled
     * directly. Each create() builds a new dialog from the params as they stand at that moment.
     */
    public static final class Builder {
        public AlertParams mAlertParams;
        private final Context mContext;

        public Builder(Context context) {
            mContext = context;
            mAlertParams = new AlertParams();
        }

        public final RXAlertDialog create() {
            final RXAlertDialog dialog = new RXAlertDialog(mContext);
            dialog.applyParams(mAlertParams);
            return dialog;
        }

        /**
         * Once applied, this flag also governs cancelling by touching outside the dialog.
         */
        public final void setCancelable2(boolean cancelable) {
            mAlertParams.cancelable = cancelable;
        }

        /**
         * Either an address or a name alone is enough to inflate the avatar row. showDetail adds
         * the expand toggle that reveals customView.
         */
        public final void setAvatarAndName(String photoUrl, String userName, boolean showDetail, OnExtendUnfoldListener
                extendUnfold) {
            mAlertParams.photoUrl = photoUrl;
            mAlertParams.userName = userName;
            mAlertParams.showDetail = showDetail;
            mAlertParams.mOnExtendUnfoldListener = extendUnfold;
        }

        public final void setHint(String hint) {
            mAlertParams.hint = hint;
        }

        public final void setImageFile(File file) {
            mAlertParams.mImagmeFile = file;
        }

        /**
         * Shares the image-file field, so the file loads through the same Glide step as
         * setImageFile, with the duration overlay added on top.
         */
        public final void setVideo(File file, String time) {
            mAlertParams.mImagmeFile = file;
            mAlertParams.videoTime = time;
        }

        public final void setLayoutParams(LinearLayout.LayoutParams layoutParams) {
            mAlertParams.LayoutParams = layoutParams;
        }


        /**
         * scale asks applyParams to reshape the bitmap using the media dimens. type picks the
         * overlay icon, with 0 meaning none.
         */
        public final void setMedia(Bitmap bmp, boolean scale, int type) {
            mAlertParams.mBitmap = bmp;
            AlertParams.setDoScaleImage(mAlertParams, scale);
            mAlertParams.type = type;
        }

        /**
         * Resolves the string at once with the builder's context, so the params always hold text.
         */
        public final void setMessageRes(int msg) {
            mAlertParams.message = mContext.getString(msg);
        }

        public final void setMessage(CharSequence msg) {
            mAlertParams.message = msg;
        }

        public final void setNegativeButtonRes(int text, OnClickListener listener) {
            setNegativeButton(mContext.getString(text), listener);
        }

        public final void setNegativeButton(CharSequence text, OnClickListener listener) {
            mAlertParams.negative = text;
            mAlertParams.onNegativeListener = listener;
        }

        /**
         * Consulted only when cancelable is false.
         */
        public final void setCancelOnBackKey(boolean cancelable) {
            mAlertParams.onCancelBackKey = cancelable;
        }

        public final void setOnCancelListener2(OnCancelListener listener) {
            mAlertParams.onCancelListener = listener;
        }

        public final void setOnDismissListener2(OnDismissListener listener) {
            mAlertParams.onDismissListener = listener;
        }

        public final void setOnPositiveListener(NoOpDialogClickListener onClickListener) {
            mAlertParams.onPositiveListener = onClickListener;
        }

        public final void setPositiveButtonRes(int press, OnClickListener listener) {
            setPositiveButton(mContext.getString(press), listener);
        }

        /**
         * Sets no label, so the button appears only if positive text is supplied elsewhere, for
         * example through setPositiveTextRes. Its clicks then leave the dialog open.
         */
        public final void setPositiveButtonNoDismiss(OnClickListener listener) {
            mAlertParams.onPositiveListener = listener;
            mAlertParams.okDismiss = false;
        }

        /**
         * okDismiss keeps its current value, which is true unless setPositiveButtonNoDismiss has
         * run.
         */
        public final void setPositiveButton(CharSequence press, OnClickListener listener) {
            mAlertParams.positive = press;
            mAlertParams.onPositiveListener = listener;
        }

        /**
         * A value of -1 is ignored by applyParams.
         */
        public final void setColor(int color) {
            mAlertParams.mColor = color;
        }

        public final void setPositiveTextRes(int id) {
            mAlertParams.positive = mContext.getString(id);
        }

        public final void setReferenceStyle(boolean enable) {
            mAlertParams.mReferenceStyle = enable;
        }

        public final void setSubView(View view) {
            mAlertParams.subView = view;
        }

        public final void setTitle2(CharSequence title) {
            mAlertParams.title = title;
        }

        public final void setTitleRes(int title) {
            mAlertParams.title = mContext.getString(title);
        }
    }

    /**
     * Holder of dialog settings. Each default is the value that applyParams treats as unset.
     */
    public static class AlertParams {
        /**
         * The only field reached through the static accessors below.
         */
        private boolean doScaleImage = false;
        Drawable mDrawable;
        Bitmap mBitmap;
        /**
         * Overlay icon selector for the media bitmap: 0 hides the icon and 2 shows the camera
         * drawable.
         */
        int type = 0;
        public boolean iconRight = false;
        public boolean navigator = false;
        public boolean padding = true;
        public boolean isHasPadding = true;
        public boolean showButton = true;
        public boolean isShowMainBox = false;
        public boolean isShowSubBox = false;
        public boolean isSetMainBoxButton = false;
        public String mCdnUrl;
        public int mCdn = 0;
        /**
         * Cancelable by default. onCancelBackKey defaults to false, so a non-cancelable dialog
         * also ignores the back key unless it is enabled.
         */
        boolean cancelable = true;
        boolean superCancelable = false;
        ViewGroup.LayoutParams LayoutParams;
        ViewGroup.LayoutParams bottomLayoutParams;
        public View customView;
        int mColor = -1;
        CharSequence title;
        CharSequence message;
        Drawable messageIcon;
        CharSequence subMessage;
        boolean showDetail;
        CharSequence negative;
        String photoUrl;
        boolean onCancelBackKey = false;
        DialogInterface.OnCancelListener onCancelListener;
        DialogInterface.OnDismissListener onDismissListener;
        DialogInterface.OnClickListener onNegativeListener;
        DialogInterface.OnClickListener onPositiveListener;
        CharSequence positive;
        boolean okDismiss = true;
        boolean mReferenceStyle = false;
        View subView;
        public OnExtendUnfoldListener mOnExtendUnfoldListener;
        CharSequence userName;
        String videoTime;
        File mImagmeFile;
        public OnSubViewClickListener mSubViewClickListener;
        public OnLoadListener mLoadListener;
        public List<String> mList;
        public int mTitleColor = 0;
        public int mTitleMaxLines = 0;
        public int mMsgTitleMaxLines = 0;
        public String mainBoxTitle;
        public boolean isCheckMainBoxButton = false;
        public String subBoxTitle;
        public int mainBoxButton;
        public OnBindTextListener onBindTextListener;
        CharSequence text;
        CharSequence hint;
        CharSequence subText;
        CharSequence subHint;
        public CharSequence source;
        /**
         * The -1 sentinel leaves the edit field's input type unchanged.
         */
        int editInputType = -1;
        int mSourceGravity = Gravity.LEFT;
        public CharSequence summary;
        public CharSequence subSummary;
        /**
         * Takes precedence over iconRight when both are set. Either flag sends summary, subSummary
         * and icon into the icon layout instead of the message area.
         */
        boolean iconLeft = false;
        public Bitmap icon;

        public static boolean isDoScaleImage(AlertParams param) {
            return param.doScaleImage;
        }

        public static void setDoScaleImage(AlertParams param, boolean scale) {
            param.doScaleImage = scale;
        }
    }
}
