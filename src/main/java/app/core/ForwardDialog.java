/*
 * Dialog offering three forwarding choices: one by one, combined, or cancel. initView inflates the
 * layout, requires all three text views to be present, and attaches a click class with a numeric
 * code to each. The one-by-one and combine handlers pass 1 or 2 to the listener set through
 * setOnItemClickListener, then dismiss the dialog.
 */
package app.core;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;


public final class ForwardDialog extends BaseCenterDialog {

    public static final Companion Companion = new Companion(0);
    /**
     * 80 equals Android's Gravity.BOTTOM; getGravity returns it to the base dialog.
     */
    private int gravity = Gravity.BOTTOM;
    private DialogForwardBinding binding;
    /**
     * Optional; while it is null, the option clicks still dismiss the dialog but report nothing.
     */
    private AppConfig2<? super Integer, KotlinUnit> onItemClickListener;

    public ForwardDialog(FragmentActivity fragmentActivity) {
        super(fragmentActivity, com.yuntongxun.plugin.common.R.style.CommonDialogTheme);
    }

    @Override
    public final int getAnimationStyle() {
        return com.yuntongxun.plugin.common.R.style.BottomDialogAnimation;
    }

    @Override
    public final int getGravity() {
        return this.gravity;
    }

    @Override
    public final void initView() {
        View view = getLayoutInflater().inflate(com.yuntongxun.plugin.im.R.layout.dialog_forward, null, false);
        // i always holds the id looked up last, so when a view is missing the exception below
        // names that exact view's resource.
        int i = com.yuntongxun.plugin.im.R.id.tv_cancel;
        TextView textView = (TextView) ViewBindingUtils.findChildViewById(i, view);
        if (textView != null) {
            i = com.yuntongxun.plugin.im.R.id.tv_combine;
            TextView textView2 = (TextView) ViewBindingUtils.findChildViewById(i, view);
            if (textView2 != null) {
                i = com.yuntongxun.plugin.im.R.id.tv_one_by_one;
                TextView textView3 = (TextView) ViewBindingUtils.findChildViewById(i, view);
                if (textView3 != null) {
                    this.binding = new DialogForwardBinding((LinearLayout) view, textView, textView2, textView3);
                    setContentView(this.binding.getRoot());
                    this.binding.tvOneByOne.setOnClickListener(new ClickDispatcher(this, 7));
                    this.binding.tvCombine.setOnClickListener(new DelegatingClickListener(this, 8));
                    this.binding.tvCancel.setOnClickListener(new ClickRouter(this, 7));
                    return;
                }
            }
        }
        String resourceName = view.getResources().getResourceName(i);
        // A layout missing any of the three views fails here, when the dialog builds its view,
        // instead of later on a click.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Reports 2 for combined forwarding, then dismisses whether or not a listener is set.
     */
    public static void onCombineClick(ForwardDialog forwardDialog) {
        AppConfig2<? super Integer, KotlinUnit> appConfig2 = forwardDialog.onItemClickListener;
        if (appConfig2 != null) {
            appConfig2.invoke(2);
        }
        forwardDialog.dismiss();
    }

    /**
     * Reports 1 for one-by-one forwarding; null handling is the same as in onCombineClick.
     */
    public static void onOneByOneClick(ForwardDialog forwardDialog) {
        AppConfig2<? super Integer, KotlinUnit> appConfig2 = forwardDialog.onItemClickListener;
        if (appConfig2 != null) {
            appConfig2.invoke(1);
        }
        forwardDialog.dismiss();
    }



    public static final void setOnItemClickListener(ForwardDialog forwardDialog, AppConfig2<? super Integer, KotlinUnit> function1) {
        forwardDialog.onItemClickListener = function1;
    }


    /**
     * Holds no state; the int constructor argument is ignored.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(int i) {
            this();
        }
    }

}
