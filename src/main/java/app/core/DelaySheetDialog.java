/*
 * Shows a dialog anchored to the bottom of the screen that lets the user pick a delay of 0, 15,
 * 30, 45 or 60 minutes and confirm it. showDelaySheet inflates the layout and animates it in. It
 * wires each option so that a tap recolours the options through updateDelayViews and records the
 * minutes in delayDuration. It also greys out options according to endMinute through
 * setDismissOnClick, which replaces an option's listener with one that only closes the dialog. The
 * confirm button passes delayDuration to conf.a.K and shows a toast from the result.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yuntongxun.ecsdk.ECConferenceInfo;
import com.yuntongxun.ecsdk.ECConferenceManager;
import com.yuntongxun.ecsdk.ECError;
import com.yuntongxun.plugin.yhc.common.R;

/**
 * 会议延时选择底部弹窗
 */
public class DelaySheetDialog {
    private Activity mActivity;
    private Dialog mMPopWindow;
    /**
     * Shared between the option listeners, which write it, and the confirm listener, which reads
     * it; it starts at 0 and is not reset on a later showDelaySheet call on the same instance.
     */
    private int delayDuration = 0;
    private int mEndMinute = -1;

    public final void showDelaySheet(final Activity activity, int endMinute) {
        mActivity = activity;
        mEndMinute = endMinute;
        View view = View.inflate(activity, R.layout.delay_sheet_dialog, null);
        LinearLayout layout = view.findViewById(R.id.linearlayout);
        // A new Dialog is created on every call and stored in the field; listeners that read
        // mMPopWindow use whatever dialog the field holds when they run.
        mMPopWindow = new Dialog(activity, R.style.AlertDialogStyle);
        mMPopWindow.getWindow().setGravity(Gravity.BOTTOM);

        mMPopWindow.setContentView(view);

        // Passing false lets each child keep its own interpolator; both run for 300 ms together,
        // fading in while sliding up from one full view height below its place.
        AnimationSet animationSet = new AnimationSet(false);
        //渐变透明度动画效果
        Animation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(300);
        //位移动画效果
        Animation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,    //X轴的开始位置
                Animation.RELATIVE_TO_SELF, 0,  //X轴的结束位置
                Animation.RELATIVE_TO_SELF, 1,   //Y轴开始位置
                Animation.RELATIVE_TO_SELF, 0);  //Y轴结束位置
        translateAnimation.setDuration(300);

        //添加动画效果
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(translateAnimation);
        //调用View.startAnimation方法开始执行动画。
        view.startAnimation(animationSet);

        //获取控件
        TextView delayNo = (TextView) (view.findViewById(R.id.delay_no));
        final TextView delay15 = (TextView) (view.findViewById(R.id.delay_15));
        final TextView delay30 = (TextView) (view.findViewById(R.id.delay_30));
        final TextView delay45 = (TextView) (view.findViewById(R.id.delay_45));
        final TextView delay60 = (TextView) (view.findViewById(R.id.delay_60));
        TextView delayConfirm = (TextView) (view.findViewById(R.id.ok));
        view.findViewById(R.id.cancel).setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                mMPopWindow.dismiss();
            }
        });
        //设置不延时时间点点击事件
        delayNo.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        delayNo.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Each option passes itself as the view to highlight and the other four as the
                // array to reset; colorNo is the plain colour given to every reset entry except
                // delay_no.
                int colorNo = activity.getResources().getColor(R.color.delay_time);
                updateDelayViews(DelaySheetDialog.this, activity, mMPopWindow, delayNo, view, colorNo, new TextView[]{delay15, delay30, delay45, delay60});
                delayDuration = 0;
            }
        });
        delay15.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                int colorNo = activity.getResources().getColor(R.color.delay_time);
                updateDelayViews(DelaySheetDialog.this, activity, mMPopWindow, delay15, view, colorNo, new TextView[]{delayNo, delay30, delay45, delay60});
                delayDuration = 15;
            }
        });
        delay30.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                int colorNo = activity.getResources().getColor(R.color.delay_time);
                updateDelayViews(DelaySheetDialog.this, activity, mMPopWindow, delay30, view, colorNo, new TextView[]{delay15, delayNo, delay45, delay60});
                delayDuration = 30;
            }
        });
        delay45.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                int colorNo = activity.getResources().getColor(R.color.delay_time);
                updateDelayViews(DelaySheetDialog.this, activity, mMPopWindow, delay45, view, colorNo, new TextView[]{delay15, delay30, delayNo, delay60});
                delayDuration = 45;
            }
        });
        delay60.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                int colorNo = activity.getResources().getColor(R.color.delay_time);
                updateDelayViews(DelaySheetDialog.this, activity, mMPopWindow, delay60, view, colorNo, new TextView[]{delay15, delay30, delay45, delayNo});
                delayDuration = 60;
            }
        });

        for (int i = 0; i <= 14; i++) {
        }
        //根据会议时间禁用相应的延时时间点
        if (endMinute >= 0 && endMinute <= 14) {
            // Each 15-minute band of endMinute disables one fewer option: 0 to 14 disables 15
            // through 60, and 45 to 59 only 60. For example, endMinute 20 falls in 15 to 29 and
            // leaves no delay and 15 selectable. Values below 0 or above 59 disable none.
            setDismissOnClick(activity, mMPopWindow, delay15, delay30, delay45, delay60);
        } else if (endMinute >= 15 && endMinute <= 29) {
            setDismissOnClick(activity, mMPopWindow, delay30, delay45, delay60);
        } else if (endMinute >= 30 && endMinute <= 44) {
            setDismissOnClick(activity, mMPopWindow, delay45, delay60);
        } else if (endMinute >= 45 && endMinute <= 59) {
            setDismissOnClick(activity, mMPopWindow, delay60);
        }
        //设置延时按钮点击事件
        delayConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // delayDuration is read at click time, so it holds the last option tapped; 0 is
                // sent when nothing or no delay was chosen.
                com.yuntongxun.plugin.conference.conf.ConferenceService.extendDuration(delayDuration, new ECConferenceManager.OnExtendDurationInConferenceListener() {
                    @Override
                    public void onExtendDurationInConference(final ECError error, ECConferenceInfo conferenceInfo) {
                        // Success is decided only by errorCode 200; every other code takes the
                        // failure string.
                        if (error.errorCode == 200) {
                            ToastUtil.showSuccess(activity.getString(com.yuntongxun.plugin.common.R.string.yhc_str_delay_success));
                        } else {
                            ToastUtil.showSuccess(activity.getString(com.yuntongxun.plugin.common.R.string.yhc_str_delay_failure));
                        }
                    }
                });
                // The dialog closes right after the request is issued, without waiting for the
                // result listener.
                mMPopWindow.dismiss();
            }
        });
        // The content width is fixed to the smaller of the two default screen sizes from
        // conf.a.m0(); for example, 1080 and 2340 give 1080, and the height wraps the content.
        int min = Math.min(com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().defaultScreenWidth, com.yuntongxun.plugin.conference.conf.ConferenceService.getInstance().defaultScreenHeight);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(min, ViewGroup.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(lp);
        layout.invalidate();
        // A dialog is shown only while the activity is not finishing; otherwise the wired views
        // are simply never displayed.
        if (!activity.isFinishing()) {
            mMPopWindow.show();
        }
    }

    /** Closes the sheet when it is showing (the meeting's 15 s auto-close). */
    public final void dismiss() {
        if (mMPopWindow != null && mMPopWindow.isShowing()) {
            mMPopWindow.dismiss();
        }
    }

    //禁用相应的时间点
    public final void setDismissOnClick(final Context context, final Dialog dialog, TextView... textViews) {
        // Each given option gets the dialog source colour and a listener that only dismisses the
        // dialog, so tapping it no longer changes delayDuration.
        for (TextView delayTime : textViews) {
            // delay_no is always skipped here, so the no-delay option can never be disabled.
            if (delayTime.getId() == R.id.delay_no) {
                continue;
            }
            int colorText = context.getResources().getColor(com.yuntongxun.plugin.common.R.color.ytx_dialog_source_color);
            delayTime.setTextColor(colorText);
            delayTime.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
        }
    }

    //刷新view
    public static void updateDelayViews(DelaySheetDialog delaySheet, Context context, Dialog dialog, TextView textView, View view, int no, TextView[] textViews) {
        //全部置灰
        for (TextView delayTime : textViews) {
            // delay_no in the array is reset to ksw_md_solid_checked, and every other entry to the
            // passed colour no.
            if (delayTime.getId() == R.id.delay_no) {
                int textColor = context.getResources().getColor(com.yuntongxun.plugin.yhc.common.R.color.ksw_md_solid_checked);
                delayTime.setTextColor(textColor);
            } else {
                delayTime.setTextColor(no);
            }
        }
        // 根据会议时间禁用相应的延时时间点
        if (delaySheet.mEndMinute >= 15 && delaySheet.mEndMinute <= 59) {
            // These calls look up the option views by id in the inflated view. They grey again
            // only the options that the end minute given to showDelaySheet disables, each with
            // only a dismiss listener.
            delaySheet.setDismissOnClick(context, dialog, (TextView) view.findViewById(R.id.delay_60));
        }
        if (delaySheet.mEndMinute >= 0 && delaySheet.mEndMinute <= 44) {
            delaySheet.setDismissOnClick(context, dialog, (TextView) view.findViewById(R.id.delay_45), (TextView) view.findViewById(R.id.delay_60));
        }
        if (delaySheet.mEndMinute >= 0 && delaySheet.mEndMinute <= 29) {
            delaySheet.setDismissOnClick(context, dialog, (TextView) view.findViewById(R.id.delay_30), (TextView) view.findViewById(R.id.delay_45), (TextView) view.findViewById(R.id.delay_60));
        }
        if (delaySheet.mEndMinute >= 0 && delaySheet.mEndMinute <= 14) {
            delaySheet.setDismissOnClick(context, dialog, (TextView) view.findViewById(R.id.delay_15), (TextView) view.findViewById(R.id.delay_30), (TextView) view.findViewById(R.id.delay_45), (TextView) view.findViewById(R.id.delay_60));
        }
        // The tapped option is painted red last, after the loops, so it stays red even when it was
        // among the views just greyed.
        int textColor = context.getResources().getColor(com.yuntongxun.plugin.common.R.color.red);
        textView.setTextColor(textColor);
    }
}
