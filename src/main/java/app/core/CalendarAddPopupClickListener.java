/*
 * Opens a popup menu above the calendar screen's floating action button when clicked. It inflates
 * the popup layout, starts a fade and slide-up animation, and measures the content so it can
 * compute offsets. It then wires both menu items to one CalendarHomeClickListener through
 * PopupDismissClickListener, dims the activity window, registers a dismiss listener, and shows the
 * popup. Measuring has to happen before the offsets are computed because they use the measured
 * size.
 */
package app.core;

import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;

import com.yuntongxun.plugin.im.R;
import com.yuntongxun.plugin.im.ui.calendar.ui.YtxCalendarHomeActivity;

public final class CalendarAddPopupClickListener implements View.OnClickListener {

        final YtxCalendarHomeActivity activity;

        public CalendarAddPopupClickListener(YtxCalendarHomeActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {

            YtxCalendarHomeActivity instance = activity;

            // The floating action button is the anchor, and its height feeds the vertical offset
            // below.
            View fab = YtxCalendarHomeActivity.getFloatingActionButton(instance);
            // Despite its name, popAnimationStyle holds a layout resource, and it is inflated as
            // the popup content.
            int popAnimationStyle = R.layout.activity_ytx_calendar_popupwindow;

            DensityUtils.dpToPx(60.0F);

            CalendarHomeClickListener mItemsOnClick =
                    new CalendarHomeClickListener(instance);
            // Only these two ids get click handling; an id missing from the layout is skipped by
            // the null check in the loop.
            int[] aid = {R.id.create_calendar_tv, R.id.create_meeting_tv};

            View view_custom = View.inflate(instance, popAnimationStyle, null);
            Animation translateAnimation;

            // 淡入并自下而上滑入
            AnimationSet mAnimationSet = new AnimationSet(false);

            Animation animation1 = new AlphaAnimation(0.0F, 1.0F);
            animation1.setDuration(300); // 设置动画持续时间

            // The Y delta goes from 1.0 to 0.0 of the view's own height, so the content slides up
            // from one full height below its place while the alpha animation fades it in over the
            // same 300 ms.
            translateAnimation = new TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 1.0f, Animation.RELATIVE_TO_SELF, 0.0f);
            translateAnimation.setDuration(300);
            mAnimationSet.addAnimation(animation1);
            mAnimationSet.addAnimation(translateAnimation);
            view_custom.startAnimation(mAnimationSet); // 播放动画

            PopupWindow popupWindow = new PopupWindow(view_custom,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            final PopupWindow finalPopUpWindow = popupWindow;
            View contentView = finalPopUpWindow.getContentView();
            // The popup is WRAP_CONTENT in both directions, so both specs use UNSPECIFIED and the
            // content reports its natural size in getMeasuredWidth and getMeasuredHeight.
            int widthMeasureSpec = finalPopUpWindow.getWidth() == ViewGroup.LayoutParams.WRAP_CONTENT
                    ? View.MeasureSpec.UNSPECIFIED
                    : View.MeasureSpec.EXACTLY;
            int heightMeasureSpec = finalPopUpWindow.getHeight() == ViewGroup.LayoutParams.WRAP_CONTENT
                    ? View.MeasureSpec.UNSPECIFIED
                    : View.MeasureSpec.EXACTLY;
            contentView.measure(
                    View.MeasureSpec.makeMeasureSpec(
                            View.MeasureSpec.getSize(finalPopUpWindow.getWidth()),
                            widthMeasureSpec),
                    View.MeasureSpec.makeMeasureSpec(
                            View.MeasureSpec.getSize(finalPopUpWindow.getHeight()),
                            heightMeasureSpec));

            // 处理点击事件
            for (int i = 0; i < aid.length; i++) {
                // Each item gets its own wrapper, but all wrappers share the same click handler
                // and popup instance.
                View tmp_view = view_custom.findViewById(aid[i]);
                if (tmp_view != null) {
                    tmp_view.setOnClickListener(
                            new PopupDismissClickListener(mItemsOnClick, finalPopUpWindow));
                }
            }

            // A negative width offset puts the popup to the left of the anchor's start edge. The Y
            // offset lifts the popup by its own height plus the button height, so its bottom sits
            // at the top of the button.
            int menu_p_x = -contentView.getMeasuredWidth();
            int menu_p_y = -(contentView.getMeasuredHeight() + fab.getHeight());
            // Lowers the popup by a quarter of the button height. For example, content height 200
            // and button height 160 give -(200+160) + 40 = -320.
            menu_p_y = menu_p_y + fab.getHeight()/4;

            // 透明背景
            finalPopUpWindow.setBackgroundDrawable(new ColorDrawable(0));
            // 设置外部是否可点击
            finalPopUpWindow.setOutsideTouchable(false);
            // Focusable lets the popup take key and touch focus; with outside touch turned off,
            // touches outside are not passed to the popup. update applies these settings before
            // showing.
            finalPopUpWindow.setFocusable(true);
            finalPopUpWindow.update();

            // 弹出时背景半透明
            WindowManager.LayoutParams params = instance.getWindow().getAttributes();
            // Sets the whole activity window to 70% opacity while the popup is open.
            params.alpha = 0.7f;
            instance.getWindow().setAttributes(params);

            // 设置关闭回调
            finalPopUpWindow.setOnDismissListener(new PopupDismissListener5(instance));

            // Gravity.START aligns the offsets to the anchor's start edge.
            popupWindow.showAsDropDown(fab, menu_p_x, menu_p_y, Gravity.START);
        }
    }
