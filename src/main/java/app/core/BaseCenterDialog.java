/*
 * Base for dialogs that fill the screen width, wrap their height, sit at the gravity from
 * getGravity and use an entry animation. onCreate applies the cancel flags, calls beforeInitView
 * and then initView, and only after that sizes and positions the window. Subclasses therefore set
 * their content in initView before the window is laid out.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.yuntongxun.plugin.common.R;

public abstract class BaseCenterDialog extends Dialog {

    private boolean isCanCancel = true;  //点击外部和返回键是否可以取消
    private boolean isCanCanceledOnTouchOutside = true;//点击外部是否取消
    private int gravity = Gravity.CENTER;

    public BaseCenterDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * 设置Dialog显示动画
     *
     * @return 0：使用默认动画
     */
    public int getAnimationStyle() {
        // Overriding this to return 0 keeps the window's default animation, because onCreate skips
        // setWindowAnimations for 0.
        return R.style.CenterDialogAnimation;
    }


    /**
     * 在 {@link #initView()} 方法之前调用
     */
    public  void beforeInitView(){

    }

    /**
     * 初始化Dialog
     */
    public abstract void initView();


    public int getGravity() {
        return gravity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置点击外部区域和返回键是否取消
        setCancelable(isCanCancel);
        setCanceledOnTouchOutside(isCanCanceledOnTouchOutside);

        beforeInitView();

        initView();

        // If getWindow returns null, the animation, size and gravity are all left unchanged.
        Window window = getWindow();
        if (null != window) {
            // 设置动画
            if (getAnimationStyle() != 0) {
                window.setWindowAnimations(getAnimationStyle());
            }

            // 设置Dialog宽度
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // 设置Dialog显示样式
            window.setGravity(getGravity());
        }
    }
}
